package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.feed3.LxpRootItemModel
import app.feed3.getFeedLabel

/**
 * Carousels match only when fully equal. Their contents then compare just the label from feeds.
 */
class CarouselDiffCallback : DiffUtil.ItemCallback<LxpRootItemModel>() {
    override fun areItemsTheSame(oldItem: LxpRootItemModel, newItem: LxpRootItemModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LxpRootItemModel, newItem: LxpRootItemModel): Boolean {
        return getFeedLabel(oldItem.feed) == getFeedLabel(newItem.feed)
    }
}
