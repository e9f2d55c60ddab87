/*
 * On every click, records the tapped custom field and its position in the view model. It opens
 * value binding in the fragment only for list-of-values fields.
 */
package com.garrinix.screens.goals.createGoal

import com.garrinix.screens.goals.createGoal.adapter.GoalCustomFieldsAdapter
import com.garrinix.screens.goals.createGoal.model.GoalResponse

class GoalCustomFieldClickListener(private val fragment: CreateGoalFragment): GoalCustomFieldsAdapter.ItemClickHandler {

    override fun onItemClick(item: GoalResponse.GoalMap.GoalBasic.ObjectDetail, position: Int) {
       fragment.viewModel.setSelectedCustomField(item)
       fragment.viewModel.setSelectedFieldPosition(position)
        if (item.lov) {
            fragment.bindObjectDetail(item)
        }
    }
}
