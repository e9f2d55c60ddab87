/*
 * Callback for a tapped goal row; the goal may be null.
 */
package app.goals.list

import com.garrinix.screens.goals.goalList.GoalListBean.GoalListResult

interface GoalListListener {
    fun onGoalClick(goalItem: GoalListResult?)
}
