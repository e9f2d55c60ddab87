/*
 * Base for surface views that draw a hotspot question: polygons taken from the choices and the
 * points a learner picked, both laid over a background image. Subclasses fill shapeOnImage through
 * parseShapes and selectedCoordinate through parseSelectedCoordinates, and set appCanvas, the
 * scroll rect and the scale factor. They then call drawShape and drawSelectedCoordinates, which
 * shift stored image coordinates by the scroll rect's top-left corner before drawing. setupPaints
 * should run before drawing so the fill and stroke use theme colors, and reset clears both lists
 * and the image state. Subclasses supply the SurfaceHolder.Callback methods.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garrinix.R
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.util.ThemeUtil

abstract class HotSpotViewParent : SurfaceView, SurfaceHolder.Callback {

    protected var viewWidth: Int = 0
    protected var viewHeight: Int = 0
    protected var drawAreaWidth: Float = 0.toFloat()
    protected var drawAreaHeight: Float = 0.toFloat()
    protected var mBackgroundImage: Bitmap? = null
    protected var imageLoaded: Boolean = false
    protected var shouldRefreshLayout: Boolean = false

    protected var item: AssessmentBeanMVVM.PlayerExam.QuestionBean? = null

    protected var properties: AssessmentMVVMViewModel.ReviewSettings? = null


    protected var scrollRectX: Int = 0
    protected var scrollRectY: Int = 0

    protected var scrollByX: Float = 0.toFloat()
    protected var scrollByY: Float = 0.toFloat()

    protected var dummyOrdinal: Int = 0

    /**
     * Base radius in pixels for the selection markers; the drawn radii are divided by
     * mScaleFactor.
     */
    private var circleRadius = 15f
    protected var mScaleFactor = 1f

    private val strokePaint: Paint by lazy { createStrokePaint() }


    protected var mScrollRect = Rect()


    protected var appCanvas: Canvas? = null

    protected val paint: Paint by lazy { createPaint() }

    /**
     * Each inner list is one polygon's vertices in image coordinates, in the order of the choices.
     */
    protected val shapeOnImage: ArrayList<ArrayList<Pair<Int, Int>>> by lazy { createShapeList() }

    /**
     * Null when no lifecycle owner is attached to the view tree at first access; being lazy, that
     * first result is kept.
     */
    protected val lifecycleScope: LifecycleCoroutineScope? by lazy { createLifecycleScope(this) }

    /**
     * Holds (ordinal, x, y) per selected point; x and y of 0 mark an entry without a point.
     */
    protected val selectedCoordinate: ArrayList<Triple<Int, Int, Int>> by lazy { createSelectedCoordinateList() }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Scales only the alpha channel: an opaque color with alpha 255 and the default factor 0.5
     * yields alpha 127, since 127.5 is truncated.
     */
    private fun applyAlphaToColor(color: Int, alphaFactor: Float = 0.5f): Int {
        return Color.argb(
            (Color.alpha(color) * alphaFactor).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * Outlines a small black square from (x-1, y-1) to (x+2, y+2) to mark a vertex; nothing is
     * drawn while appCanvas is null.
     */
    private fun drawPoint(x: Float, y: Float) {
        val offsetLeft = 1f
        val offsetTop = 1f
        val offsetRight = 2f
        val offsetBottom = 2f
        val paint = Paint()
        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        this.appCanvas?.drawRect(
            x - offsetLeft,
            y - offsetTop,
            x + offsetRight,
            y + offsetBottom,
            paint
        )
    }


    /**
     * Uses the view tree's lifecycle owner, so the result depends on the view being attached.
     */
    private fun createLifecycleScope(hotSpotViewParent: HotSpotViewParent) =
        hotSpotViewParent.findViewTreeLifecycleOwner()?.lifecycleScope

    private fun createStrokePaint(): Paint {
        return Paint()
    }

    private fun createPaint(): Paint {
        return Paint()
    }

    private fun createSelectedCoordinateList(): ArrayList<Triple<Int, Int, Int>> {
        return arrayListOf()
    }

    private fun createShapeList(): ArrayList<ArrayList<Pair<Int, Int>>> {
        return arrayListOf()
    }


    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun onDialogShow(dialog: AlertDialog, di: DialogInterface) {
        // Text size is in scaled pixels, the TextView default unit.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize = 15f
    }


    protected fun drawSelectedCoordinates(scrollRect: Rect) {
        val scrollRectLeft = scrollRect.left
        val scrollRectTop = scrollRect.top

        // Entries with either coordinate 0, the placeholders from parsing, are skipped.
        selectedCoordinate.forEach { coordinate ->
            if (coordinate.second != 0 && coordinate.third != 0) {
                // Shifts from image to screen coordinates: a point at (120, 80) with the scroll
                // rect at (100, 50) lands at (19, 29) after the extra -1.
                val x = (coordinate.second - scrollRectLeft - 1).toFloat()
                val y = (coordinate.third - scrollRectTop - 1).toFloat()
                val paintForCircle = Paint().apply {
                    color = Color.WHITE
                    style = Paint.Style.FILL
                }

                appCanvas?.let {

                    // Radii and blur shrink as scale grows: at scale 2 the white halo has radius
                    // 12.5 with a 17.5 gray shadow blur, and the gray dot on top has radius 7.5.
                    val circleRadiusShadow = (circleRadius + 10) / mScaleFactor
                    paintForCircle.color = Color.WHITE
                    paintForCircle.setShadowLayer(
                        (circleRadius + 20) / mScaleFactor,
                        0f,
                        0f,
                        Color.GRAY
                    )
                    it.drawCircle(x, y, circleRadiusShadow, paintForCircle)
                }

                appCanvas?.apply {
                    val circleRadiusDark = circleRadius / mScaleFactor
                    paintForCircle.color = Color.GRAY
                    drawCircle(x, y, circleRadiusDark, paintForCircle)
                }
            }
        }
    }

    protected fun drawShape(scrollRect: Rect, shape: ArrayList<Pair<Int, Int>>) {
        // An empty polygon draws nothing.
        if (shape.isNotEmpty()) {
            val scrollRectX = scrollRect.left
            val scrollRectY = scrollRect.top
            val path = Path()
            val initialX = shape[0].first - scrollRectX
            val initialY = shape[0].second - scrollRectY
            drawPoint(initialX.toFloat(), initialY.toFloat())
            path.moveTo(initialX.toFloat(), initialY.toFloat())

            for (i in 1 until shape.size) {
                val pointToDraw = shape[i]
                val pointX = pointToDraw.first - scrollRectX
                val pointY = pointToDraw.second - scrollRectY
                path.lineTo(pointX.toFloat(), pointY.toFloat())
                drawPoint(pointX.toFloat(), pointY.toFloat())
            }
            // Closing joins the last vertex back to the first; the path is filled with the
            // translucent paint and then outlined with strokePaint in the same color at full
            // alpha.
            path.close()
            appCanvas?.drawPath(path, paint)
            appCanvas?.drawPath(path, strokePaint)
        }
    }

    // Response holds "x,y" points separated by ";"; entries without a point are stored as (0, 0).
    protected fun parseSelectedCoordinates(response: String?) {
        // A null response adds nothing. Entries are appended, so reset must run before parsing a
        // new response to avoid duplicates.
        response?.let {
            response.split(";").forEachIndexed { index, selectedResponse ->
                val dummyOrdinal = index + 1
                // The ordinal is the 1-based entry position, and the local value hides the field
                // of the same name, which stays unchanged. Values go through Double, so
                // "12.7,30.2" as the second entry becomes (2, 12, 30); text that is not a number
                // throws NumberFormatException.
                val coordinate = selectedResponse.split(",")
                if (coordinate.size > 1) {
                    selectedCoordinate.add(
                        Triple(
                            dummyOrdinal,
                            coordinate[0].toDouble().toInt(),
                            coordinate[1].toDouble().toInt()
                        )
                    )
                } else {
                    selectedCoordinate.add(Triple(dummyOrdinal, 0, 0))
                }

            }
        }

    }

    // Each choice text is a polygon given as "x,y" points separated by ";".
    protected fun parseShapes(choices: List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>) {
        // Each choice text must hold points with two whole-number parts; a point like "3.5,4" or
        // one without a comma throws. Polygons are appended without clearing.
        choices.forEach { hotSpotChoice ->
            val polyArray = arrayListOf<Pair<Int, Int>>()
            hotSpotChoice.text.split(";").forEach { polyPoint ->
                val pair = polyPoint.split(",")
                polyArray.add(Pair(pair[0].toInt(), pair[1].toInt()))
            }
            this.shapeOnImage.add(polyArray)
        }
    }

    protected fun isImageLoaded(): Boolean {
        return imageLoaded
    }

    /**
     * Clearing the lazy lists creates them if they were not yet used; overrides should call this
     * to drop parsed data.
     */
    protected open fun reset() {
        item = null
        shouldRefreshLayout = false
        imageLoaded = false
        mBackgroundImage = null
        shapeOnImage.clear()
        selectedCoordinate.clear()
    }

    protected fun setupPaints() {
        paint.apply {
            style = Paint.Style.FILL
            // Fill uses the primary color at half its alpha, so the image shows through the
            // polygons.
            color = applyAlphaToColor(ThemeUtil.primaryColor)
        }

        strokePaint.apply {
            style = Paint.Style.STROKE
            color = ThemeUtil.primaryColor
            strokeWidth = 1f
            strokeCap = Paint.Cap.ROUND
        }
    }

    protected fun showErrorDialog(message: String) {
        // Not cancelable, so the only way out is the OK button, which dismisses it. The show
        // listener resizes that button once it exists, and ThemeUtil styles the dialog after show.
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.app_name_default))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.ok)) { di, i -> dismissDialog(di, i) }
            .create()

        dialog.setOnShowListener { onDialogShow(dialog, it) }
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)
    }

}
