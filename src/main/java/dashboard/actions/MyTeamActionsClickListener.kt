/*
 * Receives team action taps: view-all with its list key, or one action item.
 */
package dashboard.actions

import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean

interface MyTeamActionsClickListener {
    fun onViewAllClick(viewAllItemType: String)
    fun onActionItemClicked(actionItem: ActionItemsBean)
}
