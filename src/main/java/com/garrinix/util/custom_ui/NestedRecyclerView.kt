package com.garrinix.util.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that lets a vertically nested scrolling child handle a gesture first
 * and hands the touch back to the parent once the child stops consuming the scroll.
 */
open class NestedRecyclerView : RecyclerView {
    private var scrolled = false
    private var nestedScrollTarget: View? = null
    private var overscrolled = false
    private var dispatchingTouch = false

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * When overscrolled but there is still unprocessed touch events in
     * the queue, we continue to send them here.
     */
    /**
     * Keep track if we are dispatching the touch event so we know whether or
     * not to intercept events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val consumed: Boolean
        val forwarding = nestedScrollTarget != null
        if (forwarding) {
            // While set, onInterceptTouchEvent returns false, so the event reaches the nested
            // child.
            dispatchingTouch = true
        }
        consumed = super.dispatchTouchEvent(ev)
        if (forwarding) {
            dispatchingTouch = false
            // If the child ignored the event or has overscrolled, the same event is dispatched
            // again without the flag. This lets this view intercept and scroll itself.
            if (!consumed || overscrolled) {
                return super.dispatchTouchEvent(ev)
            }
        }
        return consumed
    }

    /**
     * Don't intercept while we are dispatching a touch event to the nested child.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (dispatchingTouch) {
            false
        } else super.onInterceptTouchEvent(e)
    }

    /**
     * If we get a scroll we let our children handle it unless we are
     * already overscrolled or they have responded to scrolling once.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
                                dyUnconsumed: Int) {
        // Only the first scroll of a gesture decides, because scrolled stays true until the next
        // accept or stop.
        if (target === nestedScrollTarget && !scrolled) {
            if (dyConsumed != 0) {
                // The child consumed the scroll. Let it keep handling touch / stealing scrolls.
                scrolled = true
                overscrolled = false
            } else if (dyConsumed == 0 && dyUnconsumed != 0) {
                // The child not consumed the scroll. Let parent handle touch / stealing scrolls.
                overscrolled = true
                val parent = target.parent
                if (parent != null) {
                    // Lets the child's parent intercept again, so the rest of the gesture can move
                    // up the hierarchy.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * Store the view we are nested scrolling so we are able to stop the
     * scroll.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        // A scroll with no vertical axis leaves the stored target and flags unchanged.
        if (axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0) {
            nestedScrollTarget = target
            scrolled = false
            overscrolled = false
        }
        super.onNestedScrollAccepted(child, target, axes)
    }

    /**
     * Accept only vertical nested scrolls.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // A scroll that includes the vertical axis is accepted even when it is also horizontal.
        if (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0) {
            return true
        }
        return false
    }

    /**
     * Forget the nested scroll target since we are not
     * interested in these events anymore.
     */
    override fun onStopNestedScroll(child: View) {
        // Clearing the target means the next gesture isn't treated as forwarded until a new
        // vertical scroll is accepted.
        nestedScrollTarget = null
        scrolled = false
        overscrolled = false
    }
}
