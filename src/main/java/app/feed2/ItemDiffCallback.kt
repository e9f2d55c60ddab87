package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.feed.model.FeedItemUiModel

/**
 * Items match by id. Their contents then compare the whole item.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<FeedItemUiModel>() {
    override fun areItemsTheSame(oldItem: FeedItemUiModel, newItem: FeedItemUiModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FeedItemUiModel, newItem: FeedItemUiModel): Boolean {
        return oldItem == newItem
    }
}
