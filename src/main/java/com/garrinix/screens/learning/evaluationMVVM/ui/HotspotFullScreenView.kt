/*
 * Shows a question image full screen with its hotspot shapes and the points the user has tapped,
 * lets the user pan and pinch-zoom it, and turns taps into a stored coordinate response. loadItem
 * starts a loader thread that resets the view, parses the item's saved coordinates and shapes
 * under the view's lock, finds or fetches the bitmap and fits the initial scale. onDraw applies
 * pending scroll deltas, clamps them to the image area, then scales the canvas and draws the
 * scene. GestureListener writes the scroll deltas and edits the tapped points, and ScaleListener
 * changes the zoom. The listeners and drawing talk only through shared fields such as
 * scrollByX/scrollByY, mScaleFactor and selectedCoordinate, and each change is followed by a
 * redraw posted to the UI thread.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import assessment.ui.AssessmentUtil
import app.core.showSnackbar
import com.garrinix.R
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import kotlin.math.pow
import kotlin.math.sqrt

class HotspotFullScreenView : HotSpotViewParent {
    /**
     * The area the user picked; when forceAreaName is set, each tap is stored under this choice's
     * ordinal, and loadItem returns early without one.
     */
    private var selectedChoice: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice? = null
    private var localeUtil: AssessmentLocaleUtil? = null
    private var drawThread: Thread? = null
    /**
     * True until fitToView has set the initial scale; loadItem and onConfigurationChanged set it
     * again.
     */
    private var needsFit: Boolean = true

    private val gestureDetector by lazy {
        GestureDetector(context, GestureListener(this))
    }
    /**
     * The fitted scale, which ScaleListener uses as the lowest zoom, with lastScale + 5 as the
     * highest.
     */
    private var lastScale = 1f
    private val scaleDetector by lazy {
        ScaleGestureDetector(context, ScaleListener(this))
    }

    /**
     * The current loader thread; a finished loader sets this to null only if it is still the
     * current one.
     */
    var thread: Thread?
        get() = drawThread
        set(value) {
            drawThread = value
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Registers the view as its own holder callback, so that surfaceCreated and surfaceChanged
     * below are called.
     */
    private fun initView() {
        isFocusable = true
        holder.addCallback(this)
    }

    /**
     * The verdict label carries the closing parenthesis, so answer "Heart" marked correct becomes
     * "Heart (<correctLabel>)". When hideAnswersInReview is true, the verdict is left out and the
     * neutral colour is used.
     */
    private fun showFeedback(answer: String, correct: Boolean) {
        var message = answer
        val color =
            if (correct)
                R.color.color_correct
            else
                R.color.color_incorrect

        val clr =
            if (properties?.hideAnswersInReview == true)
                R.color.color_neutral
            else
                color

        if (properties?.hideAnswersInReview != true) {
            val verdictLabel =
                if (correct)
                    "${localeUtil?.correctLabel})"
                else
                    "${localeUtil?.incorrectLabel})"
            message = "$message ($verdictLabel"
        }
        rootView.showSnackbar(message, ContextCompat.getColor(context, clr))
    }

    /**
     * Example on a phone with viewWidth 1000: a bitmap 800 wide gives 1.25, and since 800 >= 500
     * it is halved to 0.625. A bitmap 400 wide gives 2.5, then min(1.5, 1.25) = 1.25. On a tablet
     * the full-width ratio is kept.
     */
    private fun fitToView() {
        // The fit runs once per needsFit. A configuration change or a new item sets it again, so
        // later size changes do not undo the user's zoom.
        if (needsFit && imageLoaded && viewWidth > 0) {
            needsFit = false

            var scaleRatio = viewWidth.toFloat() / (mBackgroundImage?.width ?: 0)
            val fullSizeLandscape = (mBackgroundImage?.width ?: 0) >= (viewWidth / 2)
            if (!AppshellConfiguration.getInstance().isTablet) {
                if (fullSizeLandscape) {
                    scaleRatio /= 2f
                } else {
                    scaleRatio = 1.5f.coerceAtMost(scaleRatio / 2)
                }
            }
            mScaleFactor = scaleRatio
            lastScale = mScaleFactor
        }
        // Runs even when no fit was due, so every call asks for a layout refresh and a redraw.
        shouldRefreshLayout = true
        invalidateOnUiThread();
    }

    /**
     * If the item requires an area name and none is selected, nothing is loaded and the previous
     * item stays on screen.
     */
    fun loadItem(
        ansBean: AssessmentBeanMVVM.PlayerExam.QuestionBean,
        properties: AssessmentMVVMViewModel.ReviewSettings,
        selectedUserChoice: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice?,
        localeUtil: AssessmentLocaleUtil
    ) {
        if ((ansBean.forceAreaName == true) && selectedUserChoice == null) {
            return
        }
        // Any earlier loader is interrupted. Loaders take turns, and one interrupted before its
        // turn does nothing, so that two loads do not write the same fields at once and the latest
        // item wins. The parsed fields that drawing reads are written under the view's lock.
        drawThread?.interrupt()
        drawThread = object : Thread() {
            override fun run() {
                synchronized(selectedCoordinate) {
                    if (isInterrupted) return
                    synchronized(this@HotspotFullScreenView) {
                        reset()
                        needsFit = true
                        item = ansBean
                        selectedChoice = selectedUserChoice
                        this@HotspotFullScreenView.properties = properties
                        this@HotspotFullScreenView.localeUtil = localeUtil
                        parseSelectedCoordinates(ansBean.responseValue)
                        // Shapes and paints are prepared only for an item already viewed whose
                        // answers are not hidden.
                        if (ansBean.viewed && (properties.hideAnswersInReview != true)) {
                            parseShapes(ansBean.choices)
                            setupPaints()
                        }
                    }
                    // The cache of pending images is checked first. Only if that yields no loaded
                    // bitmap is the image fetched, when a mediaUrl is present, and looked up
                    // again.
                    var bean = AssessmentUtil.findPendingImage(ansBean.questionId)
                    if (bean != null) {
                        mBackgroundImage = bean.bitmap
                        imageLoaded = bean.imageLoaded && mBackgroundImage != null
                    }
                    // With a loaded image but no known width yet, no fit happens here;
                    // surfaceChanged calls fitToView once the size arrives.
                    if (imageLoaded && viewWidth > 0) {
                        fitToView()
                    } else if (!imageLoaded) {
                        if (!ansBean.mediaUrl.isNullOrBlank())
                            AssessmentUtil.fetchQuestionImage(ansBean)
                        bean = AssessmentUtil.findPendingImage(ansBean.questionId)
                        mBackgroundImage = bean?.bitmap
                        imageLoaded = (bean?.imageLoaded ?: false) && mBackgroundImage != null
                        // Called even when the image is still missing; fitToView then skips the
                        // fit but keeps needsFit set and still asks for a redraw.
                        fitToView()
                    }
                    if (ansBean.forceAreaName != true)
                        // Starts numbering after the highest stored ordinal. For example, points
                        // with ordinals 1 and 3 give 3, so the next tap is numbered 4.
                        dummyOrdinal = selectedCoordinate.maxOfOrNull { it.first } ?: 0
                    // Clears the reference once loading finishes, unless a newer loader holds it.
                    if (thread === this) thread = null
                }
            }
        }
        // Started only after the field is assigned, so the loader's own thread === this check can
        // match.
        drawThread?.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The next surfaceChanged with a loaded image refits to the new size.
        needsFit = true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        setWillNotDraw(false)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // A new surface size puts the scroll position back at the image origin.
        viewWidth = width
        viewHeight = height
        mScrollRect.set(0, 0, viewWidth, viewHeight)
        scrollRectX = 0
        scrollRectY = 0
        if (imageLoaded) {
            fitToView()
        }
    }

    override fun onDraw(canvas: Canvas) {
        appCanvas = canvas
        synchronized(this) {
            if (scrollByX != 0f || scrollByY != 0f) {
                // Scroll deltas are in screen pixels and are divided by the scale to get image
                // pixels. A negative delta from onScroll moves the visible window right or down.
                var newLeft = scrollRectX - ((scrollByX / mScaleFactor).toInt())
                var newTop = scrollRectY - ((scrollByY / mScaleFactor).toInt())
                scrollByX = 0f
                scrollByY = 0f
                // Uses the draw area from the previous frame, because it is zeroed below and
                // rebuilt in drawScene. Example: image 800 wide at scale 2 in a 1000 px view gives
                // maxX = (1600 - 1000) / 2 = 300. An image narrower than the view gives a negative
                // maxX, and the next check pins the window to 0.
                val maxX = (drawAreaWidth * mScaleFactor - viewWidth) / mScaleFactor
                if (newLeft > maxX) newLeft = maxX.toInt()
                if (newLeft < 0) newLeft = 0
                val maxY = (drawAreaHeight * mScaleFactor - viewHeight) / mScaleFactor
                if (newTop > maxY) newTop = maxY.toInt()
                if (newTop < 0) newTop = 0

                mScrollRect.set(newLeft, newTop, viewWidth + newLeft, viewHeight + newTop)
                scrollRectX = newLeft
                scrollRectY = newTop
            }
            appCanvas?.apply {
                drawColor(Color.WHITE)
                // The canvas is scaled before drawScene, so the scene is drawn in image
                // coordinates and mScrollRect holds image-space offsets.
                scale(mScaleFactor, mScaleFactor)
                drawAreaHeight = 0f
                drawAreaWidth = 0f
                drawScene(mScrollRect)
            }
        }
    }

    /**
     * Draws the bitmap shifted by the scroll offset, then the shapes and the selected points, and
     * grows the draw area to the bitmap's size. Without a bitmap nothing is drawn and the draw
     * area stays 0.
     */
    private fun drawScene(scrollRect: Rect) {
        synchronized(this) {
            val backgroundImage = mBackgroundImage
            if (backgroundImage != null) {
                appCanvas?.apply {
                    drawBitmap(
                        backgroundImage,
                        (0 - scrollRect.left).toFloat(),
                        (0 - scrollRect.top).toFloat(),
                        null
                    )
                }
                shapeOnImage.forEach {
                    drawShape(scrollRect, it)
                }
                drawSelectedCoordinates(scrollRect)
                if (drawAreaWidth < backgroundImage.width) {
                    drawAreaWidth = backgroundImage.width.toFloat()
                }
                if (drawAreaHeight < backgroundImage.height) {
                    drawAreaHeight = backgroundImage.height.toFloat()
                }
            }
        }
    }

    /**
     * Both detectors see every event, and the view always consumes it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            gestureDetector.onTouchEvent(it)
            scaleDetector.onTouchEvent(it)
        }
        return true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        //No implementation
    }

    /**
     * Updates the size and window but keeps scrollRectX/scrollRectY and does not refit.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        mScrollRect.set(0, 0, viewWidth, viewHeight)
    }

    /**
     * Callable from the loader thread, because invalidate is posted to the UI thread of the
     * activity held by AppshellConfiguration. When that activity is null, no redraw is requested.
     */
    private fun invalidateOnUiThread() {
        AppshellConfiguration.getInstance().spcActivity?.apply {
            runOnUiThread{
                invalidate()
            }
        }
    }

    /**
     * Clears the review state this class adds on top of the parent's reset.
     */
    override fun reset() {
        super.reset()
        selectedChoice = null
        properties = null
        localeUtil = null
    }

    class GestureListener(private val view: HotspotFullScreenView) : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return true; //No implementation
        }

        override fun onShowPress(e: MotionEvent) {
            //No implementation
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (!view.imageLoaded) {
                return false
            }
            // Compares raw screen coordinates with the scaled bitmap size, ignoring the scroll
            // offset.
            if (e.x > (view.mBackgroundImage?.width ?: 0) * view.mScaleFactor || e.y > (view.mBackgroundImage?.height ?: 0) * view.mScaleFactor) {
                return true
            }
            val rect = view.mScrollRect
            val touchRadiusPx: Float = 30f
            // The hit radius is fixed in screen pixels; at scale 1.5 the 30 px radius is 20 image
            // pixels.
            val touchRadius: Float = touchRadiusPx / (view.mScaleFactor)
            val x0: Int = rect.left
            val y0: Int = rect.top
            // The counter moves forward before the outcome is known; only the max-reached branch
            // below takes it back.
            ++view.dummyOrdinal
            var ordinalArea: Int = if (view.item?.forceAreaName == true) view.selectedChoice?.ordinal
                ?: view.dummyOrdinal else view.dummyOrdinal

            var currZ: Triple<Int, Int, Int> =
                Triple(ordinalArea, (e.x / view.mScaleFactor + x0).toInt(), (e.y / view.mScaleFactor + y0).toInt())
            var oldZ: Triple<Int, Int, Int>? = null
            var index = -1
            // When several points are within reach, the last one in the list wins.
            for (z in view.selectedCoordinate) {
                /* a tap within radius touchRadius of an existing point hits that point */
                val dx = currZ.second - z.second // new touch coordinate with the original selected coordinate
                val dy = currZ.third - z.third
                if (sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0)) <= touchRadius) {
                    oldZ = z
                    index = z.first
                }
            }

            // A viewed item is read-only. A tap on an area's point only shows feedback:
            // partsResult "c,i,c" with choice ordinal 2 reads "i", which is reported as incorrect.
            if (view.item?.viewed == true) {
                if (view.item?.forceAreaName == true && index != -1) {
                    val currChoice: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice? =
                        view.item?.choices?.find { it.ordinal == index }
                    val chose: String? = currChoice?.name
                    val ordinal: Int = currChoice?.ordinal ?: 1
                    var foundLoc: String? = null
                    if (chose != null) {
                        val mPartsResultArr: List<String>? = view.item?.partsResult?.split(",")
                        foundLoc = mPartsResultArr?.getOrNull(ordinal - 1) // To get the correct score based on choice ordinal
                        view.showFeedback(chose, foundLoc == "c")
                    }
                }
                return true
            }

            // Marked items ignore taps.
            if (view.item?.marked == true) {
                return true
            }

            if (view.item?.forceAreaName == true &&  view.selectedChoice == null){
                val mensaje = view.localeUtil?.selectAreaNameMessage ?: AppContext.getContext().getString(R.string.description_hotspot)
                view.showErrorDialog(mensaje)
                return true
            }
            // In area mode, tapping an existing point changes nothing; otherwise the area's old
            // point is replaced. In free mode, tapping an existing point removes it.
            if (view.item?.forceAreaName == true) {
                if (oldZ == null) {
                    view.selectedCoordinate.removeIf { it.first == ordinalArea }
                    view.selectedCoordinate.add(currZ)
                }
            } else if (oldZ != null) {
                view.selectedCoordinate.remove(oldZ)
            } else {
                // Points with a zero x or y are not counted. A new point is refused once the count
                // equals the number of choices.
                val coordinatesCount = view.selectedCoordinate.filter { it.second != 0 && it.third != 0 }.count()
                if (coordinatesCount >= (view.item?.choices?.size ?: 0)) {
                    val mensaje = view.localeUtil?.maxHotspotsReachedMessage ?: AppContext.getContext().getString(R.string.assessment_hotspot_max_coordinates_reached)
                    view.showErrorDialog(mensaje)
                    --view.dummyOrdinal
                    return true
                }
                view.selectedCoordinate.removeIf { currZ.first == it.first }
                view.selectedCoordinate.add(currZ)
            }
            // Rebuilds the response with choices ordered by ordinal. In area mode each choice gets
            // its own point by ordinal; otherwise the nth choice gets the nth nonzero point.
            // Example: three choices and points (10,20),(30,40) give "10,20;30,40;0,0".
            val originalResponse: MutableList<String> = mutableListOf()
            var offset = -1
            val filteredList = view.selectedCoordinate.filter { it.second != 0 && it.third != 0 }
            if (filteredList.isNotEmpty()) {
                view.item?.choices?.sortedWith(ChoiceOrdinalComparator<Any?>())?.forEach {
                    val findPair = if (view.item?.forceAreaName == true) {
                        view.selectedCoordinate.find { cordinate -> it.ordinal == cordinate.first }?.let { zz -> "${zz.second},${zz.third}" }
                    } else {
                        ++offset
                        filteredList.getOrNull(offset)?.let { dd -> "${dd.second},${dd.third}" }
                    }
                    originalResponse.add(findPair ?: "0,0") // Positional support
                }
            }

            // Null when no nonzero point remains.
            view.item?.responseWithBackup = if (filteredList.isNotEmpty()) originalResponse.joinToString(";") else null

            // When the item has no stored responseValue, the points and the ordinal counter are
            // cleared after this tap.
            if (view.item?.responseValue.isNullOrBlank()) {
                view.selectedCoordinate.clear()
                view.dummyOrdinal = 0
            }

            view.invalidateOnUiThread()

            return true
        }

        /**
         * Orders choices by ordinal; a null element throws through !!.
         */
        class ChoiceOrdinalComparator<T> : Comparator<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice?> {
            override fun compare(
                o1: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice?,
                o2: AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice?
            ): Int {
                return compareValues(o1!!.ordinal, o2!!.ordinal)
            }
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (view.imageLoaded) {
                synchronized(this) {
                    // Only the latest deltas are kept; a newer scroll event overwrites them before
                    // the frame that applies them.
                    view.scrollByX = (distanceX * -1.0).toFloat()
                    view.scrollByY = (distanceY * -1.0).toFloat()
                }
                view.invalidateOnUiThread()
            }
            return view.imageLoaded
        }

        override fun onLongPress(e: MotionEvent) {
            //No implementation
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true //No implementation
        }
    }

    class ScaleListener(private val view: HotspotFullScreenView) : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (view.imageLoaded) {
                // The zoom is multiplied by the gesture factor and kept within [lastScale,
                // lastScale + 5]. After a fit of 0.625, zoom stays between 0.625 and 5.625, so the
                // user cannot zoom out past the fit.
                view.mScaleFactor *= detector.scaleFactor
                view.mScaleFactor = view.mScaleFactor.coerceIn(view.lastScale, view.lastScale + 5)
                view.invalidateOnUiThread()
            }
            return view.imageLoaded
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            //No implementation
        }
    }
}
