/*
 * Adapts a paged stream of RecommendedItem entries to icon cards, where any position may hold a
 * null item that has not loaded yet. Clicks are wired once per holder in onCreateViewHolder and
 * look up the current item at tap time. bind only runs for non-null items and shows the owner
 * picture and the item name. Rows are matched by itemId, and their contents are compared through
 * toString.
 */
package dashboard.recommendations.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.util.ImageBindings
import app.binding2.IconCardBinding
import com.garrinix.R
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter.LearningsItemsListener
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean

class RecommendedItemsAdapter(private val listener: LearningsItemsListener.LearningsRecommendationListener) :
    PagingDataAdapter<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem, RecommendedItemsAdapter.RecommendedItemViewHolder>(
        RecommendedItemDiffCallback()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendedItemViewHolder {
        // Inflation goes through the holder's companion create, so the holder always owns an
        // IconCardBinding built without attaching to the parent.
        val recommendedViewHolder = RecommendedItemViewHolder.create(parent)
        // The item is looked up when the click happens, using recommendedViewHolder.bindingAdapterPosition, so a
        // recycled holder reports its current item. A null item makes the click do nothing.
        recommendedViewHolder.itemView.setOnClickListener {
            val position = recommendedViewHolder.bindingAdapterPosition
            // NO_POSITION appears while a holder is being removed or before its position is known.
            // Without this check, getItem would be called with -1.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            getItem(
                position
            )?.let { item ->
                listener.onRecommendationClick(item)
            }
        }
        return recommendedViewHolder
    }

    override fun onBindViewHolder(holder: RecommendedItemViewHolder, position: Int) {
        // A null item leaves the holder showing whatever it showed last, because bind is skipped.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    class RecommendedItemViewHolder(private val binding: IconCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(recommendedItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem) {
            // The url is null whenever extendedData is null. R.drawable.courseimage is passed as
            // the error image.
            ImageBindings.loadImageWithError(
                imageView = binding.icon,
                url = recommendedItem.extendedData?.ownerPicture,
                errorResource = R.drawable.courseimage
            )
            binding.title.text = recommendedItem.name
            binding.title.contentDescription = recommendedItem.name
            // Applies the binding changes right away instead of on the next frame, so the row is
            // complete before RecyclerView measures it.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): RecommendedItemViewHolder {
                return RecommendedItemViewHolder(
                    IconCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }

    class RecommendedItemDiffCallback :
        DiffUtil.ItemCallback<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>() {
        override fun areItemsTheSame(
            oldItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem,
            newItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem
        ): Boolean {
            // itemId decides identity, so an item whose name changes but whose itemId stays the
            // same is updated in place, not moved.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem,
            newItem: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem
        ): Boolean {
            // Contents count as the same only when the two string forms match. Which fields take
            // part depends on what toString includes.
            return oldItem.toString() == newItem.toString()
        }
    }
}
