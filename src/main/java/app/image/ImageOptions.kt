package app.image

import coil.decode.ExifOrientationPolicy

/**
 * Setting networkObserverEnabled to false makes MemoryPressureListener use a no-op observer
 * instead of watching connectivity.
 */
class ImageOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,
    /**
     * Enables or disables network observations.
     */
    val networkObserverEnabled: Boolean = true,
    /**
     * Enables or disables network cache headers.
     */
    val respectCacheHeaders: Boolean = true,
    /**
     * The maximum number of bitmaps that can be decoded in parallel.
     */
    val bitmapFactoryMaxParallelism: Int = 4,
    /**
     * The mode for handling exif orientation when decoding a bitmap.
     */
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE
)
