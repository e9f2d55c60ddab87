/*
 * Lazily builds one disk cache in an image_cache folder under the context's cache directory. The
 * object lock makes concurrent callers share that instance.
 */
package app.image

import android.content.Context
import app.diskcache.Cache

object DiskCacheProvider {

    private var diskCache: Cache? = null

    @Synchronized
    fun getDiskCache(context: Context): Cache {
        val diskCache = diskCache ?: Cache.Builder()
            .directory(
                context.cacheDirectory().resolve("image_cache")
            )
            .build()
        this.diskCache = diskCache
        return diskCache
    }
}
