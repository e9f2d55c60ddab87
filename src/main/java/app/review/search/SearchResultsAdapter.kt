package app.review.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.setRoleDescription
import app.binding2.ItemCardBindingBase
import com.garrinix.R
import com.garrinix.screens.obdalia.data.SearchResults
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext

/**
 * A [RecyclerView.Adapter] implementation to hold the filtered list of review items.
 *
 * @param clickListener The listener to be notified of item clicks
 */
class SearchResultsAdapter(
    private val clickListener: OnReviewClickListener
) : ListAdapter<SearchResults, SearchResultsAdapter.ReviewViewHolder>(ReviewDiffCallback()) {

    // Interfaces

    /**
     * A listener to be notified of review item clicks.
     */
    interface OnReviewClickListener {
        /**
         * Called when a review with ID [reviewId] has been clicked.
         */
        fun onReviewClick(reviewId: String)
    }

    // region Overrides of ListAdapter<SearchResults, ReviewViewHolder>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder =
        ReviewViewHolder.create(parent)

    /**
     * Binds only a non-null item; a null at this position leaves the holder's previous content in
     * place.
     */
    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, clickListener)
        }
    }

    // endregion

    // region Utility classes

    class ReviewViewHolder(private val binding: ItemCardBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set the content of this [ReviewViewHolder]'s layout elements using the provided
         * [reviewItem], and register [clickListener] to be notified if this item is clicked.
         */
        fun bind(
            reviewItem: SearchResults,
            clickListener: OnReviewClickListener
        ) {

            // Every view is set on every bind, so a recycled holder carries nothing over from the
            // item it showed before.
            binding.apply {
                // The whole card is clickable (see the root listener below), so accessibility
                // services announce it as a button.
                root.setRoleDescription("button")
                iconImage.imageTintList = ThemeUtil.primaryTint
                primaryText.text = reviewItem.itemName
                secondaryText.text =
                    reviewItem.additionalInfo?.revieweeName

                secondaryText.contentDescription =
                    AppContext.getContext().getString(R.string.review_for_content_description) +
                    " " + (reviewItem.additionalInfo?.revieweeName ?: "")

                // Both the due date and its locale text must be present. Otherwise the title shows
                // the due-by label followed by the not-scheduled text.
                if (reviewItem.dueDate != null && reviewItem.dueDate.locale != null) {
                    titleText.text =
                        AppContext.getContext().getString(R.string.due_by) +
                        " " +
                            reviewItem.dueDate.locale
                } else {
                    titleText.text =
                        AppContext.getContext().getString(R.string.due_by) +
                        " " +
                            AppContext.getContext().getString(R.string.not_scheduled)
                }

                // Set again on each bind so a recycled holder reports the itemId of the item it
                // now shows.
                root.setOnClickListener { clickListener.onReviewClick(reviewItem.itemId) }
            }
        }

        companion object ViewHolderFactory {

            fun create(parent: ViewGroup): ReviewViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches item views itself. The
                // parent is passed only to build layout params.
                return ReviewViewHolder(ItemCardBindingBase.inflate(layoutInflater, parent, false))
            }
        }
    }

    /**
     * Callback for calculating the diff between two non-null items in a list.
     *
     * Used by ListAdapter to calculate the minimum number of changes between
     * an old list and a new list that's been passed to [submitList].
     */
    class ReviewDiffCallback : DiffUtil.ItemCallback<SearchResults>() {

        /**
         * Identity is by itemId alone, so an edited item is treated as the same row and rebound
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SearchResults, newItem: SearchResults): Boolean =
            oldItem.itemId == newItem.itemId

        /**
         * Relies on SearchResults equality. Any differing field triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: SearchResults, newItem: SearchResults): Boolean =
            oldItem == newItem
    }

    // endregion
}
