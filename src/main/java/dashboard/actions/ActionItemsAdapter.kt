/*
 * Shows action items as cards in a RecyclerView and reports a tapped card to an
 * ActionItemClickListener. onCreateViewHolder inflates the card and tints its icon with the
 * theme's primary color once per holder. bind then fills the name, icon, click handler and due
 * date for each item. Items arrive through ListAdapter's submitList, and ActionItemDiffCallback
 * decides how the old and new lists line up.
 */
package dashboard.actions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionItemsUiHelper
import app.actions.LearningStatusMapper
import app.binding2.ItemCardBindingBase
import app.dashboard.DashboardRebuildViewModel
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean
import com.garrinix.util.ThemeUtil

class ActionItemsAdapter(
        val listener: ActionItemClickListener,
        private val viewmodel: DashboardRebuildViewModel
) : ListAdapter<ActionItemsBean, ActionItemsAdapter.ActionItemViewHolder>(
        ActionItemDiffCallback()
) {
    override fun onBindViewHolder(holder: ActionItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionItemViewHolder {
        val binding: ItemCardBindingBase = ItemCardBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
        )

        // The tint is set only at creation, so a theme color change reaches only holders created
        // afterwards.
        binding.iconImage.imageTintList = ColorStateList.valueOf(ThemeUtil.primaryColor)

        return ActionItemViewHolder(binding)
    }

    /**
     * Returning the position gives every position its own view type, so a holder is only recycled
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ActionItemDiffCallback : DiffUtil.ItemCallback<ActionItemsBean>() {
        override fun areItemsTheSame(
            oldItem: ActionItemsBean,
            newItem: ActionItemsBean
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ActionItemsBean,
            newItem: ActionItemsBean
        ) = oldItem.itemId == newItem.itemId
    }

    inner class ActionItemViewHolder(
        private val binding: ItemCardBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActionItemsBean) {
            binding.primaryText.text = item.itemName
            // The route is a pair; for COURSE_APPROVAL the icon is looked up by its second value
            // instead of its first.
            val route = ActionItemsUiHelper.resolveDetailsRoute(item)
            binding.iconImage.setImageResource(
                LearningStatusMapper.getItemTypeIconRes(
                    if (route.first == "COURSE_APPROVAL") route.second else route.first
                )
            )
            // Reset on every bind so the listener always receives the item currently shown in this
            // holder.
            binding.root.setOnClickListener { listener.onActionItemSelected(item) }
            // Here the due date goes into the secondary text using the outer locale.
            ActionItemsUiHelper.bindDueDate(item, binding.secondaryText, shouldUseOuterLocale = true)
            binding.executePendingBindings()
        }
    }
}
