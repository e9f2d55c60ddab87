/*
 * Callback for a tapped action card, called with the item bound to it.
 */
package dashboard.actions

import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean

interface ActionItemClickListener {
    fun onActionItemSelected(actionItem: ActionItemsBean)
}
