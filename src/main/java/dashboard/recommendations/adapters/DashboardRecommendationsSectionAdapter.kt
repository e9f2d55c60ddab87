/*
 * Shows the learnings recommendation ribbon: each Recommendation in the submitted list becomes one
 * section with a title, an AI tag and a nested RecyclerView of its recommended items.
 * onCreateViewHolder inflates the section layout and sets up its fixed parts once per holder:
 * accessibility on the title and the subtitle text, and the subtitle click. bind then fills the
 * parts that change with each item. The constructor listener is shared downward: the subtitle
 * click calls onDismiss, and the same listener is handed to each nested
 * RecommendedItemsListAdapter so item taps reach onRecommendationClick.
 */
package dashboard.recommendations.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.compose.PoweredByAITag
import app.compose.setContentAsLifecycleAware
import app.binding2.LearningsDashboardBinding
import com.garrinix.R
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter.LearningsItemsListener
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil

/**
 * This adapter is used to show learnings recommendation
 */
class DashboardRecommendationsSectionAdapter(private val listener: LearningsItemsListener.LearningsRecommendationListener) :
    ListAdapter<DashboardLearningsApiResponseBean.Recommendation, DashboardRecommendationsSectionAdapter.LearningsViewHolder>(
        LearningsDiffCallback()
    ) {

    /**
     * Holds one ribbon section; it keeps the listener only to pass it on to the nested item
     * adapter it builds in bind.
     */
    class LearningsViewHolder(
        private val binding: LearningsDashboardBinding,
        private val listener: LearningsItemsListener.LearningsRecommendationListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DashboardLearningsApiResponseBean.Recommendation) {
            binding.titleText.text = AppContext.get().getString(R.string.lbl_recommended_for_you)
            val composeView = binding.composeView
            // The Compose tag is set again on every bind, so a recycled holder always gets fresh
            // tag content.
            composeView.setContentAsLifecycleAware {
                PoweredByAITag(Modifier.wrapContentSize())
            }
            // A new nested adapter is created on each bind, so the item list is never diffed
            // against the previous section's items.
            val adapter = RecommendedItemsListAdapter(listener)
            binding.recyclerView.adapter = adapter
            // When recommendedItems is null, nothing is submitted and the fresh adapter stays
            // empty, so a recycled holder never shows another section's items.
            item.recommendedItems?.let { adapter.submitList(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = DataBindingUtil.inflate<LearningsDashboardBinding>(
            inflater,
            R.layout.learnings_recommendation_ribbon_section,
            parent,
            false
        )

        // Set accessibility properties for the ribbon name text
        AccessibilityUtil.setHeading(binding.titleText)
        // The description is set once per holder because the title is always the same string
        // resource.
        binding.titleText.contentDescription =
            AppContext.get().getString(R.string.lbl_recommended_for_you)

        // Set accessibility properties for the view all text
        AccessibilityUtil.enlargeTouchTarget(binding.subtitleText)
        AccessibilityUtil.setRoleDescription(binding.subtitleText, "button")

        binding.subtitleText.setTextColor(ThemeUtil.primaryColor)
        // Built once at creation from two strings plus the subtitle's text at that moment, so
        // later changes to subtitleText.text are not reflected here.
        binding.subtitleText.contentDescription =
            AppContext.get().getString(R.string.lbl_view_all) + " " + AppContext.get()
                .getString(R.string.tab_dashboard) + binding.subtitleText.text
        // Wired once per holder, not per item, so the tap does not depend on which recommendation
        // is bound.
        binding.subtitleText.setOnClickListener { listener.onDismiss() }

        return LearningsViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: LearningsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class LearningsDiffCallback :
        DiffUtil.ItemCallback<DashboardLearningsApiResponseBean.Recommendation>() {
        override fun areItemsTheSame(
            oldItem: DashboardLearningsApiResponseBean.Recommendation,
            newItem: DashboardLearningsApiResponseBean.Recommendation
        ): Boolean {
            // Both callbacks use equals, so a changed recommendation fails areItemsTheSame and is
            // handled as a removal plus an insertion, not as an in-place change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DashboardLearningsApiResponseBean.Recommendation,
            newItem: DashboardLearningsApiResponseBean.Recommendation
        ): Boolean {
            return oldItem == newItem
        }
    }
}
