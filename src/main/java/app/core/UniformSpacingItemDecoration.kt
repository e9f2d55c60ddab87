/*
 * Gives every RecyclerView item the same offsets, spaceHeight above and below and spaceWidth on
 * each side, so neighbouring items are separated by twice each value.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UniformSpacingItemDecoration(
    private val spaceHeight: Int,
    private val spaceWidth: Int = spaceHeight
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            top = spaceHeight
            left = spaceWidth
            right = spaceWidth
            bottom = spaceHeight
        }
    }
}
