package com.garrinix.screens.dashboard.dashboardRebuild.learnings

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Wraps a horizontally scrolling list (a dashboard ribbon) that sits inside a scrolling parent:
 * while the finger moves mostly sideways and the list can still scroll that way, the parents are
 * asked not to take the gesture, so the ribbon scrolls instead of the page.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val list = child ?: return
        // Nothing to hand on when the list cannot move sideways at all.
        if (!list.canScrollHorizontally(-1) && !list.canScrollHorizontally(1)) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    // A mostly vertical move goes to the parents; a sideways one stays here while
                    // the list can still scroll in that direction.
                    val sideways = abs(dx) > abs(dy)
                    val keep = sideways && list.canScrollHorizontally(if (dx > 0) -1 else 1)
                    parent.requestDisallowInterceptTouchEvent(keep)
                }
            }
        }
    }
}
