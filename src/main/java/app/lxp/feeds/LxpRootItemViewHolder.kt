/*
 * Binds one feed section: its label as title, an AI tag only for TodayUserLearning, a nested
 * ClickableListAdapter for the section's items, and emptyText as the view all trigger. Item clicks
 * report the item with the section label, and view all clicks report the feed's type, id and
 * label. setSectionVisibility shows or hides the header parts depending on whether the section has
 * items.
 */
package app.lxp.feeds

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.compose.PoweredByAITag
import app.compose.setContentAsLifecycleAware
import app.feed.model.FeedItemUiModel
import app.feed2.ClickableListAdapter
import app.feed2.ShimmerHandler
import app.feed3.LxpRootItemModel
import app.feed3.Feeds
import app.feed3.getFeedLabel
import app.binding2.LearningListBinding
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType
import android.view.View

class LxpRootItemViewHolder(private val binding: LearningListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Adds the section label to the clicked item, since the nested adapter only knows the item.
     */
    private fun onItemClicked(
        onItemClickedCallback: (FeedItemUiModel, String) -> Unit,
        lxpRootItemModel: LxpRootItemModel, it: FeedItemUiModel
    ) {
        onItemClickedCallback.invoke(it, getFeedLabel(lxpRootItemModel.feed))
    }

    private fun onViewAllClicked(
        onViewAllClickedCallback: (FeedType, String, String) -> Unit,
        lxpRootItemModel: LxpRootItemModel, it: View
    ) {
        onViewAllClickedCallback.invoke(
            lxpRootItemModel.feed.feedType,
            lxpRootItemModel.feed.feedId, getFeedLabel(lxpRootItemModel.feed)
        )
    }

    fun bind(
        lifecycle: Lifecycle?,
        lxpRootItemModel: LxpRootItemModel,
        onItemClickedCallback: (FeedItemUiModel, String) -> Unit,
        onViewAllClickedCallback: (FeedType, String, String) -> Unit,
        iNowShouldHandleShimmerView: ShimmerHandler, removeCarouselFromList: (Feeds, Int) -> Unit
    ) {
        val feedTitle: String = getFeedLabel(lxpRootItemModel.feed)
        binding.titleText.text = feedTitle
        binding.titleText.contentDescription = feedTitle
        // The powered-by-AI tag is only shown for the today's user learning feed
        if (lxpRootItemModel.feed.feedType == FeedType.TodayUserLearning) {
            binding.composeViewPoweredByAi.visibility = View.VISIBLE
            setContentAsLifecycleAware(binding.composeViewPoweredByAi) {
                PoweredByAITag()
            }
        } else {
            binding.composeViewPoweredByAi.visibility = View.GONE
        }
        val dataList: List<FeedItemUiModel> = lxpRootItemModel.items
        // A new adapter is created on every bind, so a recycled holder never keeps the previous
        // section's items.
        val adapter: ClickableListAdapter =
            ClickableListAdapter({ onItemClicked(onItemClickedCallback, lxpRootItemModel, it) })
        binding.listView.adapter = adapter
        // With items, the header is shown, the list submitted and the shimmer handler told
        // setVisible; with none, the header parts are hidden and the adapter stays empty.
        if (dataList.isNotEmpty()) {
            setSectionVisibility(true, lxpRootItemModel.feed.feedType)
            adapter.submitList(dataList)
            iNowShouldHandleShimmerView.setVisible()
        } else {
            setSectionVisibility(false, lxpRootItemModel.feed.feedType)
        }

        // emptyText acts as the view all control for this section.
        binding.emptyText.setOnClickListener {
            onViewAllClicked(onViewAllClickedCallback, lxpRootItemModel, it)
        }

    }

    /**
     * Hiding always hides the AI tag; showing brings it back only for TodayUserLearning, the same
     * rule bind applies first.
     */
    fun setSectionVisibility(isVisible: Boolean, feedType: FeedType) {
        if (isVisible) {
            binding.titleText.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            if (feedType == FeedType.TodayUserLearning) {
                binding.composeViewPoweredByAi.visibility = View.VISIBLE
            } else {
                binding.composeViewPoweredByAi.visibility = View.GONE
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.composeViewPoweredByAi.visibility = View.GONE
        }
    }
}
