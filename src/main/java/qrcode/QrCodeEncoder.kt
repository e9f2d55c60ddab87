package qrcode

import android.graphics.Bitmap
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Draws [data] as a square QR code of [dimension] pixels. Only the text type ("TEXT_TYPE") is
 * used, so [bundle] and [type] carry nothing more for it.
 */
class QrCodeEncoder(
    private val data: String,
    private val bundle: Bundle?,
    private val type: String,
    private val dimension: Int
) {

    /** The QR code as a bitmap, or null when the text is empty. */
    fun encode(): Bitmap? {
        if (data.isEmpty()) return null
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension, hints)
        return BarcodeEncoder().createBitmap(matrix)
    }
}
