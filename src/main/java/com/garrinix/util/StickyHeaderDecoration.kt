/*
 * Draws, over the top of a RecyclerView, the header of the section that the first attached child
 * belongs to. On each onDrawOver call, the HeaderListener maps that child's position to its header
 * position. A fresh view holder is then created and bound for that position, measured, laid out at
 * the origin and drawn. When the child at the header's bottom edge is itself a header, the current
 * header is drawn shifted up, so the next one appears to push it out.
 */
package com.garrinix.util

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.R

class StickyHeaderDecoration(recyclerView: RecyclerView, private val mListener: HeaderListener) :
    RecyclerView.ItemDecoration() {
    /**
     * Measured height of the most recent header, written in measureHeader and used there for its
     * layout.
     */
    private var headerHeight = 0

    private fun drawHeader(
        c: Canvas,
        header: View
    ) {
        // save and restore keep the canvas state unchanged for the drawing that follows.
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun measureHeader(
        recyclerView: RecyclerView,
        header: View
    ) {
        // The width is fixed to the list width and the height left unbounded, so after the padding
        // is taken off the header gets its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)

        val childWidth =
            ViewGroup.getChildMeasureSpec(
                widthSpec,
                recyclerView.paddingLeft + recyclerView.paddingRight,
                header.layoutParams.width
            )
        val childHeight =
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                recyclerView.paddingTop + recyclerView.paddingBottom,
                header.layoutParams.height
            )

        header.measure(childWidth, childHeight)

        headerHeight = header.measuredHeight
        header.layout(0, 0, header.measuredWidth, headerHeight)
    }

    /**
     * Returns the first child whose span covers contactPoint, with the top inclusive and the
     * bottom exclusive. With contactPoint 120, a child spanning 100 to 200 matches.
     */
    private fun findChildAtContactPoint(
        recyclerView: RecyclerView,
        contactPoint: Int
    ): View? {
        val count = recyclerView.childCount
        for (i in 0 until count) {
            val child = recyclerView.getChildAt(i)
            if (child.bottom > contactPoint) {
                if (child.top <= contactPoint) {
                    return child
                }
            }
        }
        return null
    }

    private fun getHeaderView(
        itemPosition: Int,
        parent: RecyclerView
    ): View? {
        val headerPosition = mListener.getHeaderPosition(itemPosition)
        // Without an adapter the fallback view type 1001 is used, but the create call below is
        // then null too, so no header view is returned.
        val viewType = parent.adapter?.getItemViewType(headerPosition) ?: 1001

        //  Lay the header out right-to-left when the RTL flag is set
        val header = parent.adapter?.onCreateViewHolder(parent, viewType)
        if (AppContext.getResources().getBoolean(R.bool.is_rtl)) {
            header?.let {
                it.itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

        header?.let {
            @Suppress("UNCHECKED_CAST")
            (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.onBindViewHolder(it, headerPosition)
        }
        // Measured after the bind call so the size reflects what that call set on the view.
        header?.let { measureHeader(recyclerView = parent, header = it.itemView) }
        return header?.itemView
    }

    private fun drawPushedHeader(
        c: Canvas,
        currentHeader: View,
        nextHeader: View
    ) {
        c.save()
        // Example: a header 120 tall with the next header's top at 80 gives a shift of -40, so the
        // current header is drawn 40 pixels above the top. The matched header's top is never below
        // the current header's bottom, so the shift is never positive.
        val shouldTranslate = (nextHeader.top - currentHeader.height).toFloat()

        c.translate(0f, shouldTranslate)
        currentHeader.draw(c)
        c.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // -1 means the child has no adapter position, so nothing is drawn in this pass.
        if (topChildPosition == -1) {
            return
        }

        val currentHeader = getHeaderView(topChildPosition, parent) ?: return
        measureHeader(parent, currentHeader)

        // If no child covers the header's bottom edge, neither header variant is drawn.
        findChildAtContactPoint(parent, currentHeader.bottom)?.let {
            if (mListener.isHeader(parent.getChildAdapterPosition(it))) {
                drawPushedHeader(c, currentHeader, it)
            } else {
                drawHeader(c, currentHeader)
            }
        }
    }

    /**
     * isHeader reports whether an adapter position is a header row, and getHeaderPosition gives
     * the header's adapter position for an item.
     */
    interface HeaderListener {
        fun isHeader(itemPosition: Int): Boolean
        fun getHeaderPosition(itemPosition: Int): Int
    }
}
