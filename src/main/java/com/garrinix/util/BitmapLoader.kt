/*
 * Decodes image files into Bitmaps at reduced resolution and shows them in an ImageView.
 * loadFileImage first calls calculateInSampleSize, which reads only the file's bounds. That method
 * picks a power-of-two sample size from the orientation and the stored aspect-ratio preference.
 * downSampleImage then decodes the pixels at that size. When a background view is given, the
 * bitmap's dominant Palette color is applied to it asynchronously, with a theme color as the
 * fallback.
 */
package com.garrinix.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import com.garrinix.R
import com.garrinix.screens.login.LoginActivity
import androidx.palette.graphics.Palette
import java.io.File

/**
 * Class is used to maintain and guide Decoding Bitmaps efficiently
 */
object BitmapLoader {
    private val TAG = BitmapLoader::class.java.simpleName

    @JvmStatic
    fun downSampleImage(powerOf2: Int, file: File): Bitmap? {

        LogUtil.logLong(TAG, "downSampleImage --> $powerOf2")
        // Sample sizes outside 1..32 are rejected without decoding and return null: 0 or less
        // would not downsample, and more than 32 is treated as excessive.
        val max = 32

        if (powerOf2 in 1..max) {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = false
                inSampleSize = powerOf2
            }

            val downSampledImage = BitmapFactory.decodeFile(file.absolutePath, options)

            // After a full decode these fields hold the sampled size, so the estimate at 4 bytes
            // per pixel is for the decoded bitmap; for example, 1280×720 gives about 3.5 MB.
            val height: Float = options.outHeight.toFloat()
            val width: Float = options.outWidth.toFloat()
            val bytes: Float =
                height * width * 4f
            LogUtil.logLong(
                TAG,
                "imageWidth = $width imageHeight = $height mimietype = ${options.outMimeType}"
            )
            LogUtil.logLong(
                TAG,
                "Estimated memory = " + (bytes / (1024 * 1024))
            )
            return downSampledImage
        }
        LogUtil.logLong(TAG, "failure :: trying to upscale or excessive downSample image")
        return null
    }

    @JvmStatic
    fun loadFileImage(imageView: ImageView, imgFile: File, progressBar: ProgressBar?, backgroundView: ViewGroup? = null) {
        LogUtil.logLong(TAG, "loadFileImage exists--> " + imgFile.isFile + " & " + imgFile.exists())
        val powerOf2 = calculateInSampleSize(imgFile)
        // A null bitmap leaves every view untouched, so the progress bar keeps showing.
        val myBitmap = downSampleImage(powerOf2, imgFile)
        if (myBitmap != null) {
            LogUtil.logLong(
                TAG,
                "loadFileImage --> notNull bitmap"
            )
            // The background is set from the Palette callback, which can run after the image is
            // already visible.
            backgroundView?.let { viewGroup ->
                Palette.from(myBitmap)
                    .generate { palette -> applyPaletteBackground(viewGroup, palette) }
            }
            imageView.setImageBitmap(myBitmap)
            imageView.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
    }

    private fun applyPaletteBackground(
        viewGroup: ViewGroup,
        palette: Palette?
    ) {
        // A missing palette or a missing dominant swatch yields 0, and 0 selects
        // navigation_background instead.
        val swatch = palette?.getDominantColor(0) ?: 0
        val drawable2 = if (swatch != 0) swatch else ResourcesCompat.getColor(
            AppContext.getResources(),
            R.color.navigation_background,
            null
        )
        viewGroup.setBackgroundColor(drawable2)
    }

    @JvmStatic
    fun calculateInSampleSize(file: File): Int {
        LogUtil.logLong(LoginActivity.TAG, "readBitmapInfo -->")
        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
            // A bounds-only decode fills in the size and mime type without allocating pixels.
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, this)
        }

        val height: Float = options.outHeight.toFloat()
        val width: Float = options.outWidth.toFloat()
        val mimetype: String? = options.outMimeType
        val bytes: Float =
            height * width * 4f
        LogUtil.logLong(TAG, "imageWidth = $width imageHeight = $height mimietype = $mimetype")
        LogUtil.logLong(
            TAG,
            "Estimated memory = " + (bytes / (1024 * 1024))
        )
        // in portrait mode width and height are swapped, so the height is compared instead of the width
        val aspectRatio = if (AppshellConfiguration.getInstance().isPortraitMode()) height else width
        // The compared side must exceed 2560 when the stored ratio is exactly "16:9", and 960
        // otherwise.
        var expectedWidth = if (SecurePrefs.getInstance().getString("ASPECT_RATIO") == "16:9") 2560 else 960


        var inSampleSize = 1

        if (aspectRatio > expectedWidth) {
            // Example: a side of 4000 against 960 gives a half of 2000. Since 2000 ≥ 960 the size
            // becomes 2, since 1000 ≥ 960 it becomes 4, and at 500 the loop stops, so 4 is
            // returned. Any side at or below the limit keeps 1.
            val halfHeight: Int = (aspectRatio / 2).toInt()
            // double the sample size while half the compared side still reaches the expected width
            while (halfHeight / inSampleSize >= expectedWidth) {
                inSampleSize *= 2
            }
        }
        LogUtil.logLong(TAG, "in sample size = $inSampleSize")
        return inSampleSize
    }


}
