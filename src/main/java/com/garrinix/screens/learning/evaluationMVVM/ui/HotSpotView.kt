/*
 * Shows a hotspot question: a background image scaled to the view width, with answer shapes and
 * selected coordinates drawn on top. loadQuestionAsync starts an ImageLoader thread, which polls
 * for the question's pending image, records loading, success or error on the question bean, and
 * scales the image through setupQuestion. It then parses responses and shapes and asks for a
 * redraw on the UI thread. The thread field names the current loader; starting a new one
 * interrupts the old one, and a superseded loader skips its error updates. Layout refresh waits on
 * shouldRefreshLayout, which setupQuestion sets and a configuration change clears.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import assessment.ui.AssessmentUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.util.AppshellConfiguration
import app.core.Resource2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotSpotView : HotSpotViewParent {
    /**
     * Current loader; it is set before the thread starts and cleared by that thread in finally
     * only while it is still current.
     */
    var thread: Thread? = null
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every event is consumed, even before the image loads; only ACTION_UP acts, by calling
        // performClick.
        if (! imageLoaded || event == null)
            return true // do nothing
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        return true
    }

   class ImageLoader(
       private val bean: AssessmentBeanMVVM.PlayerExam.QuestionBean,
       private val view: HotSpotView,
       private val properties: AssessmentMVVMViewModel.ReviewSettings,
   ) : Thread() {
       override fun run() {
            try {
                // Marked LOADING first; later paths replace it with SUCCESS in setupQuestion or
                // with ERROR.
                bean.currentLoadState =
                    Resource2(
                        Status.LOADING,
                        null,
                        null
                    )

                view.reset()
                view.item = bean
                var pendingImage = AssessmentUtil.findPendingImage(bean.questionId)
                if (pendingImage == null) {
                    val timeNow = System.currentTimeMillis()
                    val stopWatch = 10000   // 10 seconds

                    var stopFlag = false
                    // Polls every 250 ms for at most about 10 seconds, roughly 40 lookups; the
                    // loop ends early once the image is found and returns with ERROR as soon as
                    // the network is disconnected.
                    while (! stopFlag) {
                        if (!AppshellConfiguration.instance.isNetworkConnectedWithContext) {
                            bean.currentLoadState =
                                Resource2(
                                    Status.ERROR,
                                    null,
                                    null
                                )
                            return
                        }
                        // An interrupt from loadQuestionAsync arrives here as
                        // InterruptedException, which the catch does not record as an error.
                        sleep(250)

                        pendingImage =
                            AssessmentUtil.findPendingImage(bean.questionId)
                        if (pendingImage != null) {
                            view.mBackgroundImage = pendingImage.bitmap
                            view.imageLoaded = pendingImage.imageLoaded && view.mBackgroundImage != null
                            stopFlag = true
                        }
                        // abort if we waited too long
                        val newTime = System.currentTimeMillis()
                        if (newTime - timeNow > stopWatch) stopFlag = true
                    }
                } else {
                    // found it without sleep delay
                    view.mBackgroundImage = pendingImage.bitmap
                    view.imageLoaded = pendingImage.imageLoaded && view.mBackgroundImage != null
                }
                // If the image loaded but the view width is still 0, setupQuestion is left to
                // surfaceChanged, which calls it with the stored item once the size is known.
                if (view.imageLoaded && view.viewWidth > 0) {
                    view.setupQuestion(bean)
                } else {
                    if (! view.imageLoaded) {
                        val mediaId: String? = bean.mediaUrl
                        if (!(mediaId == null || mediaId.isBlank())) {
                            // fetch the question image
                            AssessmentUtil.fetchQuestionImage(bean)
                        }

                        // A loader superseded during the fetch returns here instead of writing the
                        // view's image.
                        if (view.thread !== this) return

                        val pendingImage2 =
                            AssessmentUtil.findPendingImage(bean.questionId)

                        view.mBackgroundImage = pendingImage2?.bitmap
                        view.imageLoaded =
                            pendingImage2 != null && pendingImage2.imageLoaded && view.mBackgroundImage != null

                        if (view.imageLoaded && view.viewWidth > 0) {
                            view.setupQuestion(bean)
                        } else if (! view.imageLoaded){
                            bean.currentLoadState =
                                Resource2(
                                    Status.ERROR,
                                    null,
                                    null
                                )
                        }
                    }
                }


            // Runs after every load outcome except the early returns and exceptions; shapes are
            // parsed only for viewed questions whose review settings do not hide answers.
            view.parseSelectedCoordinates(bean.responseValue)
            if (bean.viewed && ! properties.hideAnswersInReview) {
                view.parseShapes(bean.choices)
                view.setupPaints()
            }
            view.invalidateOnUiThread()
            } catch (e: Exception) {
                // Only the current loader records an error, and never for an interruption, since
                // an interrupt means a newer load took over.
                if (view.thread === this && e !is InterruptedException) {
                    bean.currentLoadState =
                        Resource2(
                            Status.ERROR,
                            null,
                            null
                        )
                }
            } finally {
                // The identity check leaves a newer loader's reference in place.
                if (view.thread === this) view.thread = null
            }

        }
    }

    /**
     * Resets the view state and the scale factor.
     */
    override fun reset() {
        super.reset()
        // Otherwise the previous image's scale would apply until setupQuestion recomputes it.
        mScaleFactor = 1f
    }


    fun loadQuestionAsync(
        item: AssessmentBeanMVVM.PlayerExam.QuestionBean,
        properties: AssessmentMVVMViewModel.ReviewSettings
    ) {
        // The old loader may keep running until it next reaches an interruptible wait such as
        // sleep.
        thread?.interrupt()
        // thread is assigned before start, so the new loader's own identity checks find it
        // current.
        ImageLoader(item, this, properties).also { thread = it }.start()
    }

    /**
     * Canvas method which draws all the parts of the image and the hotspot shapes.
     * Defensive  logic put in place to make sure canvas is created before drawing.
     */
    override fun onDraw(canvas: Canvas) {
        // The canvas is kept in appCanvas for drawHotSpots; scaling first makes a bitmap drawn at
        // 0,0 fill the view width.
        appCanvas = canvas
        synchronized(this) {
            val canvasNonNull = appCanvas ?: return
            // Fill color
            canvasNonNull.drawColor(Color.WHITE)
            canvasNonNull.scale(mScaleFactor, mScaleFactor)
            // Reset on every draw and grown in drawHotSpots to the bitmap size, so no larger value
            // from an earlier image remains.
            drawAreaHeight = 0f
            drawAreaWidth = 0f
            drawHotSpots()
        }
    }

    /**
     * Draws all parts of the Hotspot question on the surfaceView.
     */
    private fun drawHotSpots() {
        synchronized(this) {
            val bitmap = mBackgroundImage
            // Until a bitmap is set, nothing but the white fill is drawn.
            bitmap?.let { bm ->
                // draw the background image
                appCanvas?.drawBitmap(bm, 0f, 0f, null)

                // draw the shapes on top of background image
                for (shapes in shapeOnImage) drawShape(mScrollRect, shapes)
                drawSelectedCoordinates(mScrollRect)
                if (drawAreaWidth < bm.width.toFloat()) {
                    drawAreaWidth = bm.width.toFloat()
                }
                if (drawAreaHeight < bm.height.toFloat()) {
                    drawAreaHeight = bm.height.toFloat()
                }
            }
        }

    }

    private fun invalidateOnUiThread() {
        // With no activity available, the redraw request is dropped.
        val mainActivity = AppshellConfiguration.instance.spcActivity
        mainActivity?.runOnUiThread { invalidate() }
    }

    /**
     * Scales the loaded image to the view width and resizes the view to the scaled image height.
     */
    private fun setupQuestion(item: AssessmentBeanMVVM.PlayerExam.QuestionBean) {
        if (imageLoaded) {
            item.currentLoadState =
                Resource2(
                    Status.SUCCESS,
                    true,
                    null
                )
            val imageHeight = mBackgroundImage?.height ?: 0
            val imageWidth = mBackgroundImage?.width ?: 0
            // Example: a view width of 1080 and an image of 540 by 400 give scale 2.0 and layout
            // height 800; a zero image width keeps the old scale.
            if (imageWidth > 0) {
                mScaleFactor = viewWidth.toFloat() / imageWidth
            }
            val scaledHeight = (imageHeight * mScaleFactor).toInt()
            if (scaledHeight > 0) {
                layoutParams.height = scaledHeight
            }
        }
        // Releases the wait in refreshPageLayout, even when no image was loaded.
        shouldRefreshLayout = true
        invalidateOnUiThread()
    }


    private fun refreshPageLayout() {
        lifecycleScope?.launch(Dispatchers.Default) {
            // Loops without pausing on a background thread until setupQuestion sets the flag; a
            // null lifecycleScope skips the refresh entirely.
            while (!shouldRefreshLayout) {
              // Empty body means busy-spin.
            }
            // request layout on main thread. Changing the layout from a background thread throws exception.
            withContext(Dispatchers.Main) {
                requestLayout()
                parent?.requestLayout()
                // for the image to be redrawn using the new layout, need to invalidate the view
                invalidateOnUiThread()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Clearing the flag makes the next refreshPageLayout wait for setupQuestion to run again.
        shouldRefreshLayout = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // mScrollRect is the area passed to the shape and coordinate drawing.
        mScrollRect.set(0, 0, viewWidth, viewHeight)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        mScrollRect.set(0, 0, width, height)

        // Started before the setupQuestion call below, which sets the flag the coroutine waits
        // for.
        refreshPageLayout()

        val question = item ?: return
        setupQuestion(question)
    }

    /**
     * Makes the view focusable and registers it as the callback of its own surface holder, so the
     * surface callbacks below are called for it.
     */
    private fun initView() {
        isFocusable = true
        // Adding the callback for the surface
        holder.addCallback(this)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        setWillNotDraw(false) // Allows us to use invalidate() to call onDraw
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
