package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.feed3.FeedCarouselItem
import app.feed3.getFeedLabel

/**
 * Carousels match only when fully equal. Their contents then compare just the label from feeds.
 */
class CarouselDiffCallback : DiffUtil.ItemCallback<FeedCarouselItem>() {
    override fun areItemsTheSame(oldItem: FeedCarouselItem, newItem: FeedCarouselItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FeedCarouselItem, newItem: FeedCarouselItem): Boolean {
        return oldItem.feeds.getFeedLabel() == newItem.feeds.getFeedLabel()
    }
}
