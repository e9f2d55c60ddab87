/*
 * Wraps any view binding as a RecyclerView row holder by using its root view.
 */
package app.checkins2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CheckInViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun setItemHeight(height: Int) {
    }
}
