package imaging

import android.graphics.Bitmap
import coil.size.Size

/** Transforms a [Bitmap] for the requested [Size]. */
interface BitmapTransformer {
    fun key(): String
    /**
     * Suspends, so it can only be called from a coroutine.
     */
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
