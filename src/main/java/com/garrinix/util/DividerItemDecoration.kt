/*
 * Draws the theme's list divider drawable between RecyclerView items, as horizontal lines under
 * items, as vertical lines at their right edge, or both. The constructor reads the drawable and
 * validates the orientation. getItemOffsets reserves room for one divider per item, and onDraw
 * picks the drawing passes from the orientation. Without a themed divider no space is reserved and
 * nothing is drawn.
 */
package com.garrinix.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    private val bounds: Rect = Rect()
    private var orientation = 0

    companion object {
        private val TAG: String = "DividerItem"
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        private val HORIZONTAL = 0
        private val VERTICAL = 1
        private val BOTH = 2
        const val DEFAULT_SIZE = 8
    }

    init {
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        if (divider == null) {
            LogUtil.logLong(TAG, "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        a.recycle()
        // Here orientation is the constructor argument, which shadows the property; values other
        // than 0, 1 or 2 throw.
        setOrientation(orientation)
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        // With clipToPadding, lines span only the padded area and the canvas is clipped to it;
        // otherwise they run the full height of the list.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }
        var childCount = parent.childCount
        if (parent.layoutManager is GridLayoutManager) {
            // In a grid only the first spanCount children are visited, one per column: spanCount 3
            // draws lines right of children 0 and 1, each spanning the whole list height.
            childCount = (parent.layoutManager as GridLayoutManager).spanCount
        }
        // The last column gets no divider
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i) ?: break
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right + Math.round(child.translationX)
            // The line ends at the item's decorated right edge, shifted by any horizontal
            // translation.
            val left = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }
        var childCount = parent.childCount
        // In a grid the items of the last row get no divider
        if (parent.layoutManager is GridLayoutManager) {
            // This subtracts the remainder, or a whole span when the count divides evenly. For
            // example, 10 children with spanCount 3 become 9, so lines go under indices 0 to 7; 9
            // children become 6, so lines go under 0 to 4.
            childCount -= childCount % (parent.layoutManager as GridLayoutManager).spanCount + if (childCount % (parent.layoutManager as GridLayoutManager).spanCount == 0) (parent.layoutManager as GridLayoutManager).spanCount else 0
        }
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i) ?: return
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight

            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // VERTICAL reserves the divider's height below each item; HORIZONTAL and BOTH reserve only
        // its width on the right.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) return

        // The mapping is crosswise: VERTICAL draws horizontal lines under items, and HORIZONTAL
        // draws vertical lines.
        if (orientation == BOTH) {
            drawHorizontal(c, parent)
            drawVertical(c, parent)
        } else if (orientation == VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }


    fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL && orientation != VERTICAL && orientation != BOTH) {
            throw IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        this.orientation = orientation
    }
}
