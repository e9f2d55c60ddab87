/*
 * Draws a full-size translucent overlay with a square window at the centre and a scan-frame image
 * around that window. Each draw builds the picture in an offscreen bitmap: fill it with the
 * overlay color, erase a centred square with the destination-out paint, draw the frame image, then
 * copy the bitmap onto the view canvas. The view measures itself to whatever size its parent
 * offers.
 */
package com.garrinix.screens.login.qr_login

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.garrinix.R
import com.garrinix.util.AppContext

class CameraPreview : View {

    /**
     * Built once in the constructor; with DST_OUT, anything drawn with it removes destination
     * alpha in proportion to the source's alpha instead of adding color.
     */
    private var paint: Paint? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        this.initPaint()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
        }
        paint?.style = Paint.Style.FILL
        paint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {

            // A new bitmap is allocated on every draw, and a zero width or height makes
            // createBitmap throw, which the catch below absorbs so nothing is drawn.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val tempCanvas = Canvas(bitmap)

            val minDimen = width.coerceAtMost(height)

            // Example for a 1080x1920 view: minDimen 1080, rectSize 740, centre (540, 960), so the
            // window's left edge (rectCenterX) is 170 and its top edge (rectCenterY) is 590.
            val rectSize = minDimen / 2 + 200
            val center = Point(width / 2, height / 2)

            val rectCenterX = center.x - rectSize / 2
            val rectCenterY = center.y - rectSize / 2
            val color = AppContext.getResources().getColor(R.color.transparent_black_color, null)
            tempCanvas.drawColor(color)
            paint?.let {
                // Punches a transparent window through the overlay using the DST_OUT paint
                val cameraPreviewBitmap = Bitmap.createScaledBitmap(bitmap, rectSize, rectSize, false)
                tempCanvas.drawBitmap(
                    cameraPreviewBitmap, rectCenterX.toFloat(), rectCenterY.toFloat(), it
                )
                val scanImageMain = BitmapFactory.decodeResource(
                    resources, R.drawable.ic_scan_qr
                )
                // The frame image is 80 px larger than the window, 820 in the 1080-wide example,
                // and the 40 px offsets below put it at (130, 550), so it overhangs the window by
                // 40 px on every side.
                val scanImageSize = minDimen / 2 + 280

                val scanImage = Bitmap.createScaledBitmap(
                    scanImageMain, scanImageSize, scanImageSize, false
                )

                val qrScannerRectCenterX = rectCenterX - 40
                val qrScannerRectCenterY = rectCenterY - 40

                // The paint carries the overlay color, so the frame bitmap is drawn with that
                // color's alpha.
                tempCanvas.drawBitmap(
                    scanImage, qrScannerRectCenterX.toFloat(), qrScannerRectCenterY.toFloat(),
                    Paint().apply {
                        this.color = color
                    })
                canvas.drawBitmap(bitmap, 0F, 0F, null)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Takes the offered sizes whatever the measure mode, so an unspecified spec can give this view
     * zero size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
