/*
 * Shows rating comments in a paged RecyclerView list. Each row inflates a data-bound layout and
 * gets its theme colors once, when it is created. On bind, the row just hands its item to the
 * binding. Rows are matched across list updates by id, and a matched row is redrawn only when its
 * toString text changes.
 */
package playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails
import com.garrinix.util.ThemeUtil
import app.binding2.RatingCommentBinding
import paging.BasePagingAdapter

class CommentAdapter :
    BasePagingAdapter<RatingCommentsDetails, CommentAdapter.CommentViewHolder>(CommentDiffCallback()) {
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // The item can be null, because bind takes a nullable value and passes it straight to the
        // binding.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder.create(parent)

    class CommentViewHolder(private val binding: RatingCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            ratingCommentsDetails: RatingCommentsDetails?
        ) {
            binding.ratingDetails = ratingCommentsDetails
            // Applies the new item now rather than on the next frame, so a recycled row does not
            // briefly show the previous comment.
            binding.executePendingBindings()

        }

        companion object {
            fun create(parent: ViewGroup): CommentViewHolder =
                RatingCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // Tinting is done once per inflated row, not on each bind, because it does not
                    // depend on the item.
                    commentText.setTextColor(ThemeUtil.primaryColor)
                    TextViewCompat.setCompoundDrawableTintList(commentText, ThemeUtil.primaryTint)
                }
                    .run(::CommentViewHolder)
        }
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<RatingCommentsDetails>() {
        override fun areItemsTheSame(
            oldItem: RatingCommentsDetails,
            newItem: RatingCommentsDetails
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RatingCommentsDetails,
            newItem: RatingCommentsDetails
        ): Boolean {
            // Two items whose toString text matches are treated as unchanged and are not redrawn.
            return oldItem.toString() == newItem.toString()
        }
    }
}
