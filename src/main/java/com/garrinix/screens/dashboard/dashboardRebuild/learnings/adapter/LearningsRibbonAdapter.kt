/*
 * Shows the cards of one learnings section, one card per list entry, all inflated from the same
 * layout. Each adapter is built for a single CellType and passes that type, with the tapped card,
 * to LearningsItemsListener.onCardClick. RibbonCardViewHolder.bind fills in the title, the image,
 * a status line built from the status description and the mapped label, and a due chip whose tint
 * comes from dueInDays. RibbonCardDiffCallback matches cards by associatedObjectId.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.setRoleDescription
import app.actions.LearningStatusMapper
import app.core.boldPrefixSpan
import app.core.loadImage
import app.binding2.SocialItemBinding
import com.garrinix.screens.dashboard.dashboardRebuild.learnings.adapter.LearningsAdapter.CellType
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.util.AppContext
import com.garrinix.spc.R

/**
 * Nested adapter that displays learning cards within a section.
 * Used as the adapter of the list in LearningsViewHolder.
 * Each item represents a learning with title, image, status, due date, and click action.
 */
class LearningsRibbonAdapter(
    private val cellType: LearningsAdapter.CellType,
    private val learningsItemsListener: LearningsItemsListener
) : ListAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean, LearningsRibbonAdapter.RibbonCardViewHolder>(RibbonCardDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RibbonCardViewHolder {
        val binding = DataBindingUtil.inflate<SocialItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.learnings_card_item_layout,
            parent,
            false
        )
        return RibbonCardViewHolder(binding, learningsItemsListener)
    }

    /**
     * Every card is bound with the section this adapter was built for, whatever its position.
     */
    override fun onBindViewHolder(holder: RibbonCardViewHolder, position: Int) {
        holder.bind(getItem(position), cellType)
    }

    class RibbonCardViewHolder(
        private val binding: SocialItemBinding,
        private val learningsItemsListener: LearningsItemsListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean, cellType: CellType) {
            // Set title
            binding.labelText.apply {
                text = item.title
                contentDescription = item.title

            }

            // Hide the due date text view
            binding.countText.visibility = View.INVISIBLE

            // Load image
            binding.iconView.loadImage(
                item.imageURL,
                R.drawable.default_module_bg
            )

            // Get status for display
            val status = LearningStatusMapper.getRibbonCardLabel(item).second
            // A missing addonData or statusDescription gives an empty string, which drops both the
            // separator and the status part of the spoken text.
            val statusDescription = item.additionalInfo?.addonData?.statusDescription ?: ""
            // With description A and label B, the line reads "A  |  B"; with no description it is
            // just B.
            val separator = if(statusDescription.isEmpty()) "" else "  |  "
            val statusText = "$statusDescription$separator$status"
            binding.valueText.text = statusText

            // With a description, the spoken text is the status label, the description and a
            // period, then the due-date label, the mapped label and a period. Without one, it is
            // only the due-date label followed by the mapped label.
            binding.valueText.contentDescription = if(statusDescription.isNotEmpty()) {
                AppContext.getResources().getString(R.string.a11y_catalog_status) + "$statusDescription." + AppContext.getResources().getString(R.string.a11y_due_date) + "$status."
            } else {
                AppContext.getResources().getString(R.string.a11y_due_date) + status
            }

            // A new listener is set on each bind and captures this item, so a recycled holder
            // reports the card it currently shows.
            binding.root.setOnClickListener {
                onCardClicked(cellType, item, it)
            }
            // The tint is chosen from dueInDays. Below 0 gives dially_tag_update, 1 to 3 gives
            // dially_tag_favorite, and above 3 or null gives dially_tag_delete. Exactly 0 leaves
            // it null. For example, -2 gives dially_tag_update and 2 gives dially_tag_favorite.
            var dueDateColor: Int? = null

            val dueInDays = item.dueInDays
            if (dueInDays != null) {
                when {
                    dueInDays < 0 -> {
                        // Past due
                        dueDateColor = AppContext.getResources().getColor(R.color.dially_tag_update,null)
                    }
                    dueInDays > 3 -> {
                        // Upcoming (>3 days)
                        dueDateColor = AppContext.getResources().getColor(R.color.dially_tag_delete,null)
                    }
                    dueInDays in 1..3 -> {
                        // Due soon (1-3 days)
                        dueDateColor = AppContext.getResources().getColor(R.color.dially_tag_favorite,null)
                    }
                    else -> {
                        // dueInDays == 0: no tint
                        dueDateColor = null
                    }
                }
            } else {
                // No due days
                dueDateColor = AppContext.getResources().getColor(R.color.dially_tag_delete,null)
            }

            // Only dueDate's locale text is shown, and a null dueDate or a null locale both take
            // the placeholder branch.
            val dueDateText = item.dueDate?.locale

            if (dueDateText != null) {
                binding.countText.apply {
                    visibility = View.VISIBLE

                    // The visible text passes the due label and a trailing space to boldPrefixSpan
                    // with the date, while the spoken text joins the same two parts with a space.
                    text = "${AppContext.getResources().getString(R.string.due_inline)} ".boldPrefixSpan(dueDateText, true)
                    this.contentDescription = "${AppContext.getResources().getString(R.string.due_inline)} $dueDateText"
                    // When dueInDays is 0, no tint is applied here, so backgroundTintList keeps
                    // the value it already had.
                    dueDateColor?.let {
                        backgroundTintList = ColorStateList.valueOf(it)
                    }
                }
            } else {
                // No due date: show a placeholder label
                binding.countText.backgroundTintList =
                    ColorStateList.valueOf(AppContext.getResources().getColor(R.color.dially_tag_delete, null))
                // The placeholder joins review_goals_adapter and n_a with a space and always uses
                // the dially_tag_delete tint, whatever dueInDays holds.
                binding.countText.visibility = View.VISIBLE
                binding.countText.text = "${AppContext.getResources().getString(R.string.review_goals_adapter)} " + AppContext.getResources().getString(R.string.n_a)
            }

            binding.root.setRoleDescription("button")

        }

        private fun onCardClicked(cellType: CellType,
                                  cardBean: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean,
                                  view: View) {
            learningsItemsListener.onCardClick(cellType, cardBean)
        }
    }

    /**
     * Cards with the same associatedObjectId count as one card, so a changed field on an existing
     * learning rebinds that row in place instead of removing and inserting it.
     */
    private class RibbonCardDiffCallback : DiffUtil.ItemCallback<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean>() {
        override fun areItemsTheSame(
            oldItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean,
            newItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean
        ): Boolean = oldItem.associatedObjectId == newItem.associatedObjectId

        override fun areContentsTheSame(
            oldItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean,
            newItem: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean
        ): Boolean = oldItem == newItem
    }
}
