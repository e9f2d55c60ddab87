package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.feed3.LxpRootItemModel
import app.feed3.getFeedLabel

/**
 * Carousels match by the label from feeds. Their contents then compare the whole carousel.
 */
class CarouselDiffCallback : DiffUtil.ItemCallback<LxpRootItemModel>() {
    override fun areItemsTheSame(oldItem: LxpRootItemModel, newItem: LxpRootItemModel): Boolean {
        return getFeedLabel(oldItem.feed) == getFeedLabel(newItem.feed)
    }

    override fun areContentsTheSame(oldItem: LxpRootItemModel, newItem: LxpRootItemModel): Boolean {
        return oldItem == newItem
    }
}
