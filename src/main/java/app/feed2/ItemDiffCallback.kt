package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.feed.model.FeedItemUiModel

/**
 * Items match only when fully equal. Their contents then compare just the id.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<FeedItemUiModel>() {
    override fun areItemsTheSame(oldItem: FeedItemUiModel, newItem: FeedItemUiModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FeedItemUiModel, newItem: FeedItemUiModel): Boolean {
        return oldItem.id == newItem.id
    }
}
