/*
 * Shows play items in a paged RecyclerView list and reports row taps to a listener. The rating
 * setting is read from configuration once, when the adapter is built, and passed to every bind.
 * Rows are themed once at inflation, matched across updates by id, and redrawn only when their
 * toString text changes.
 */
package playlist

import app.accessibility.AccessibilityUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.R
import com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import app.core.loadImage
import app.binding2.PlaylistItemBinding2
import paging.BasePagingAdapter

class PlaylistAdapter(private val listener: OnPlayItemClickListener) :
    BasePagingAdapter<PlayItem, PlaylistAdapter.PlayItemViewHolder>(PlayItemDiffCallback()) {
    /**
     * This value is nullable. onBindViewHolder compares it with true, so null counts as rating
     * off.
     */
    private val ratingAvailable = AppshellConfiguration.getInstance().funcBean.isRatingEnabled

    override fun onBindViewHolder(holder: PlayItemViewHolder, position: Int) {
        holder.bind(getItem(position), ratingAvailable == true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayItemViewHolder =
        PlayItemViewHolder.create(parent).apply {
            itemView.setOnClickListener {
                // The position is looked up at tap time. The tap is skipped when the holder no
                // longer has an adapter position, so a stale tap sends nothing.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener.select(getItem(bindingAdapterPosition))
            }
        }

    interface OnPlayItemClickListener {
        fun select(playItem: PlayItem?)
    }

    class PlayItemViewHolder(private val binding: PlaylistItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): PlayItemViewHolder =
                PlaylistItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    durationView.setTextColor(ThemeUtil.primaryColor)
                    durationView.compoundDrawableTintList = ThemeUtil.primaryTint
                }
                    .run(::PlayItemViewHolder)
        }

        fun bind(playItem: PlayItem?, isRatingAvailable: Boolean) {
            binding.setPlayItem(playItem)
            // The rating flag is passed to the binding's selected variable.
            binding.setSelected(isRatingAvailable)
            // Clip the image to its outline
            binding.icon.clipToOutline = true
            binding.icon.loadImage(playItem?.imageUrl, R.drawable.ic_play_placeholder)
            binding.executePendingBindings()
            // The role description is set on every bind so that screen readers announce the card
            // as a button.
            AccessibilityUtil.setRoleDescription(binding.cardView, "button")

        }
    }

    class PlayItemDiffCallback : DiffUtil.ItemCallback<PlayItem>() {
        override fun areItemsTheSame(oldItem: PlayItem, newItem: PlayItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PlayItem, newItem: PlayItem): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }
}
