/*
 * Shows feed items as avatar rows in a diffed list and reports taps through the callback. Holders
 * are created as LxpFeedItemViewHolder and bound per position. Pending Picasso loads on their
 * status icon are cancelled when a holder is recycled or detached.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AvatarListItemBinding
import app.feed.model.FeedItemUiModel
import app.lxp.feeds.LxpFeedItemViewHolder
import com.squareup.picasso.Picasso

class ClickableListAdapter(private val callback: (FeedItemUiModel) -> Unit) :
    ListAdapter<FeedItemUiModel, RecyclerView.ViewHolder>(ItemDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates LxpFeedItemViewHolder.
        val itemHolder = holder as LxpFeedItemViewHolder
        itemHolder.bind(item)
        // The listener is set again on every bind, so a reused view reports the item it now shows.
        holder.itemView.setOnClickListener {
            callback(item)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val itemHolder = holder as LxpFeedItemViewHolder
        // This stops a late image load from landing on a view that is reused for another item.
        Picasso.get().cancelRequest(itemHolder.binding.statusIcon)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val itemHolder = holder as LxpFeedItemViewHolder
        Picasso.get().cancelRequest(itemHolder.binding.statusIcon)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LxpFeedItemViewHolder {
        val binding = AvatarListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LxpFeedItemViewHolder(binding)
    }
}
