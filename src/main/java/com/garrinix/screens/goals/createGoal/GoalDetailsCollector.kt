/*
 * Feeds each emission of the goal-details flow into currentGoalState, which is the same LiveData
 * as the view model's goalState, after the attribute defaults are filled in. The value is set on
 * viewModelScope's main thread.
 */
package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GoalDetailsCollector(
    private val model: CreateGoalViewModel
) : FlowCollector<Resource2<GoalResponse>> {

    override suspend fun emit(value: Resource2<GoalResponse>) = handleGoalResponse(value)

    private suspend fun handleGoalResponse(r: Resource2<GoalResponse>) {
        val attributeList = r.data?.map?.goalBasic?.attributeList
        // Record each field's loaded value as its default API value
        attributeList?.values?.forEach { it.defaultApiValue = it.value }
        model.currentGoalState.value = r
    }
}
