package imaging

import android.graphics.Bitmap
import sizing.TargetSize

/** Transforms a [Bitmap] for the requested [TargetSize]. */
interface BitmapTransformer {
    fun key(): String
    /**
     * Suspends, so it can only be called from a coroutine.
     */
    suspend fun transform(input: Bitmap, size: TargetSize): Bitmap
}
