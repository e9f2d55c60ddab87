/*
 * Adapts the plain list of RecommendedItem entries for one recommendation to badge cards inflated
 * from recommendation_card_item. Unlike the paged adapter, every item here is non-null and the
 * click is wired in bind, not in onCreateViewHolder. Each bind sets the name, the owner picture
 * and a click that reports the bound item to the shared listener. Both diff checks rely on equals.
 */
package dashboard.recommendations.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.util.ImageBindings
import app.binding2.BadgeItemBinding
import com.garrinix.R
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter.LearningsItemsListener
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean

class RecommendedItemsListAdapter(private val listener: LearningsItemsListener.LearningsRecommendationListener) :
    ListAdapter<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem, RecommendedItemsListAdapter.RecommendedItemListViewHolder>(
        ListItemDiffCallback()
    ) {

    /**
     * Keeps the listener so bind can attach a click for whichever item the holder currently shows.
     */
    class RecommendedItemListViewHolder(
        private val binding: BadgeItemBinding,
        private val listener: LearningsItemsListener.LearningsRecommendationListener,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem) {
            binding.subtitleText.text = item.name
            // The name doubles as the accessibility description, so screen readers announce the
            // same text that is shown.
            binding.subtitleText.contentDescription = item.name
            ImageBindings.loadImageWithError(
                imageView = binding.iconImage,
                url = item.extendedData?.ownerPicture,
                errorResource = R.drawable.courseimage
            )
            // The lambda captures this item, and every rebind replaces the listener, so a recycled
            // holder reports its new item.
            binding.root.setOnClickListener { listener.onRecommendationClick(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendedItemListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // BadgeItemBinding is bound to the recommendation_card_item layout, and attachToParent is
        // false as RecyclerView requires.
        val binding = DataBindingUtil.inflate<BadgeItemBinding>(
            inflater,
            R.layout.recommendation_card_item,
            parent,
            false
        )
        return RecommendedItemListViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecommendedItemListViewHolder, position: Int) {
        // ListAdapter items are non-null here, so bind is called without a null check.
        holder.bind(getItem(position))
    }

    private class ListItemDiffCallback :
        DiffUtil.ItemCallback<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>() {
        override fun areItemsTheSame(
            oldItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem,
            newItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem
        ): Boolean {
            // Identity is full equality, so any change to an item makes DiffUtil remove the old
            // row and insert a new one.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem,
            newItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
