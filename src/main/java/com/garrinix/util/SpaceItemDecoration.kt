package com.garrinix.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that puts the same space on every side of each item.
 **/
class SpaceItemDecoration(private val mItemOffset: Int) : RecyclerView.ItemDecoration() {

    /**
     * itemOffsetId is a dimension resource, converted to pixels once here.
     */
    constructor(
        context: Context,
        itemOffsetId: Int
    ) : this(context.resources.getDimensionPixelSize(itemOffsetId))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each item gets the offset on all four sides, so neighbours are twice apart. For example,
        // an 8px offset gives 16px between items and 8px at the outer edges.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset)
    }

}
