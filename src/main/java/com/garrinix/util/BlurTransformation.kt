package com.garrinix.util

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that scales the bitmap by [scale] and blurs it with a box blur of
 * [radius] pixels (three passes, close to a Gaussian blur). The source bitmap is left as it is:
 * callers keep showing it beside the blurred copy.
 */
class BlurTransformation(private val scale: Float, private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val width = Math.max(1, Math.round(source.width * scale))
        val height = Math.max(1, Math.round(source.height * scale))
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        if (radius > 0) {
            val buffer = IntArray(pixels.size)
            repeat(3) {
                boxBlur(pixels, buffer, width, height, true)
                boxBlur(buffer, pixels, width, height, false)
            }
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        if (scaled != source) {
            scaled.recycle()
        }
        return result
    }

    override fun key(): String = "blur(scale=$scale, radius=$radius)"

    /**
     * One pass of a running-sum box blur along rows (horizontal) or columns, from [src] to [dst];
     * edge pixels are repeated past the border.
     */
    private fun boxBlur(src: IntArray, dst: IntArray, width: Int, height: Int, horizontal: Boolean) {
        val length = if (horizontal) width else height
        val lines = if (horizontal) height else width
        val window = radius * 2 + 1
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val p = Math.min(length - 1, Math.max(0, i))
                return if (horizontal) line * width + p else p * width + line
            }
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val c = src[index(i)]
                a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            for (i in 0 until length) {
                dst[index(i)] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                val out = src[index(i - radius)]
                val inn = src[index(i + radius + 1)]
                a += (inn ushr 24) - (out ushr 24)
                r += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }
}
