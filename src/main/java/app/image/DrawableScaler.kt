/*
 * Converts a Drawable into a Bitmap sized for a request. A BitmapDrawable is returned as it is
 * when its bitmap already has the wanted config and needs no rescaling. Otherwise the drawable is
 * mutated and drawn onto a new bitmap. That bitmap's size is the drawable's own size, or 512px for
 * a missing dimension, times the scale Sampler computes against the request's target.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.size.Scale
import decode.Sampler
import kotlin.math.roundToInt
import request.HttpRequest
import request.isOriginal

internal object DrawableScaler {
    private fun isConfigMatching(bitmap: Bitmap, config: Bitmap.Config) = bitmap.config == config.toNativeConfig()

    private fun isSizeSufficient(
        allowInexactSize: Boolean,
        bitmap: Bitmap,
        size: HttpRequest,
        scale: Scale
    ): Boolean {
        // Inexact sizes accept any existing bitmap, so only exact requests are checked against the
        // scale below.
        if (allowInexactSize) return true

        val scale = Sampler.calculateScale(
            vWidth = bitmap.width,
            vHeight = bitmap.height,
            hWidth = if (size.isOriginal) bitmap.width else size.width.scaledDimension(scale),
            hHeight = if (size.isOriginal) bitmap.height else size.height.scaledDimension(scale),
            scale = scale
        )
        // A scale of exactly 1.0 means the bitmap already matches the target, so reusing it avoids
        // a redraw.
        return scale == 1.0
    }

    fun Drawable.toBitmap(
        config: Bitmap.Config,
        size: HttpRequest,
        scale: Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        // Fast path: return the underlying bitmap if the size, scale, and config are sufficient.
        if (this is BitmapDrawable) {
            val bitmap = bitmap
            if (isConfigMatching(bitmap, config) && isSizeSufficient(allowInexactSize, bitmap, size, scale)) {
                return bitmap
            }
        }

        // Slow path: render the drawable into a new bitmap.
        val drawable = mutate()

        val dstWidth = when (val width = drawable.width) {
            in Int.MIN_VALUE..0 -> /* Fall back to 512px when the drawable has no usable width. */
                512
            else -> width
        }

        val dstHeight = when (val height = drawable.height) {
            in Int.MIN_VALUE..0 -> /* Fall back to 512px when the drawable has no usable height. */
                512
            else -> height
        }

        val scale = Sampler.calculateScale(
            vWidth = dstWidth,
            vHeight =  dstHeight,
            hWidth = when {
                // An original-size request uses the drawable's own dimensions as the target.
                size.isOriginal -> dstWidth
                else -> size.width.scaledDimension(scale)
            },
            hHeight =  when {
                size.isOriginal -> dstHeight
                else -> size.height.scaledDimension(scale)
            },
            scale = scale,
        )

        // For example, a 100x50 drawable with a computed scale of 2.0 gives a 200x100 bitmap, and
        // roundToInt rounds any fractional result.
        val bitmap = Bitmap.createBitmap(
            (dstWidth * scale).roundToInt(),
            (dstHeight * scale).roundToInt(),
            config.toNativeConfig(),
        )
        val canvas = Canvas(bitmap)

        // The old bounds are saved and restored below so that drawing into this canvas leaves the
        // drawable's bounds as they were.
        val oldLeft = drawable.bounds.left
        val oldTop = drawable.bounds.top
        val oldRight = drawable.bounds.right
        val oldBottom = drawable.bounds.bottom
        // Stretching the bounds over the whole canvas makes the drawable fill the scaled bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return bitmap
    }
}
