/*
 * Callbacks the goals adapter fires for a category header tap, a goal row tap and a goal's
 * more-options tap.
 */
package app.review2

import com.garrinix.screens.obdalia.data.ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail

interface ReviewActionListener {

    fun onCategoryToggled(categoryItem: CategoryGroupItem)

    fun onGoalClicked(goalItem: FutureGoalBasicDetail)

    fun onGoalActionClicked(goalItem: FutureGoalBasicDetail)
}
