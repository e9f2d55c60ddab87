/*
 * Lists action items inside one ribbon of the team actions section and forwards taps to a
 * MyTeamActionsClickListener. Holders inflate the item_my_team_actions_view_for_ribbon layout and
 * bind the name, icon, spacer and due date for each item. MyTeamActionsAdapter creates two of
 * these for each ribbon, one for overdue items and one for pending items.
 */
package dashboard.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionItemsUiHelper
import app.actions.LearningStatusMapper
import app.binding2.CardSpaceBinding
import app.dashboard.DashboardRebuildViewModel
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean

class ActionItemsListAdapter(
    private val viewmodel: DashboardRebuildViewModel,
    private val myTeamActionsClickListener: MyTeamActionsClickListener
) : ListAdapter<ActionItemsBean, ActionItemsListAdapter.ActionItemsViewHolder>(
    ActionItemsDiffCallback()
) {
    override fun onBindViewHolder(holder: ActionItemsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionItemsViewHolder {
        val binding = DataBindingUtil.inflate<CardSpaceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_my_team_actions_view_for_ribbon, parent, false
        )

        return ActionItemsViewHolder(binding, viewmodel, myTeamActionsClickListener)
    }

    /**
     * Each position gets its own view type, so holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ActionItemsViewHolder(
        private val binding: CardSpaceBinding,
        private val viewModel: DashboardRebuildViewModel,
        private val myTeamActionsClickListener: MyTeamActionsClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActionItemsBean) {
            binding.bodyText.text = item.itemName
            // The name is also the content description, so a screen reader announces the item's
            // name.
            binding.bodyText.contentDescription = item.itemName

            // For COURSE_APPROVAL the icon comes from the route's second value, otherwise from its
            // first.
            val route = ActionItemsUiHelper.resolveDetailsRoute(item)
            binding.iconImage.setImageResource(
                LearningStatusMapper.getItemTypeIconRes(
                    if (route.first == "COURSE_APPROVAL") route.second else route.first
                )
            )

            binding.root.setOnClickListener {
                myTeamActionsClickListener.onActionItemClicked(item)
            }

            // The spacer shows only for the two approval types; every other type sets it to GONE,
            // which also clears a spacer left visible on a recycled holder.
            binding.spacer.visibility = if (item.itemType == "TRANSCRIPT_APPROVALS" || item.itemType == "SELF_ASSESSMENTS_APPROVALS") View.VISIBLE else View.GONE

            // The list card shows the date with its own locale, not the outer one.
            ActionItemsUiHelper.bindDueDate(item, binding.titleText, shouldUseOuterLocale = false)

            binding.executePendingBindings()
        }
    }

    private class ActionItemsDiffCallback : DiffUtil.ItemCallback<ActionItemsBean>() {
        override fun areItemsTheSame(oldItem: ActionItemsBean, newItem: ActionItemsBean): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ActionItemsBean, newItem: ActionItemsBean): Boolean =
            oldItem.itemId == newItem.itemId
    }
}
