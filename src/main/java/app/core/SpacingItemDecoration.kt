package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spaceHeight: Int,
    private val spaceWidth: Int = spaceHeight,
    private val isOrientationVertical: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            if (isOrientationVertical) {
                // Only for the first item is the leading edge offset; the others are spaced by the
                // previous item's trailing offset, so gaps are not doubled.
                if (parent.getChildAdapterPosition(view) == 0) top = spaceHeight
                left = spaceWidth
                right = spaceWidth
                bottom = spaceHeight
            } else {
                // In the horizontal case the leading gap uses spaceHeight.
                if (parent.getChildAdapterPosition(view) == 0) left = spaceHeight
                top = spaceHeight
                right = spaceWidth
                bottom = spaceHeight

            }
        }
    }
}
