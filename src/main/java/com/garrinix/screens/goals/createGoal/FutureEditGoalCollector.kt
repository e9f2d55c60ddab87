/*
 * Stores each loaded attribute's value as its defaultApiValue, then publishes the response to
 * futureEditGoal. Collection runs in viewModelScope on the main thread, where setting
 * LiveData.value is allowed.
 */
package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FutureEditGoalCollector(
    private val model: CreateGoalViewModel
) : FlowCollector<Resource2<GoalResponse>> {

    override suspend fun emit(value: Resource2<GoalResponse>) = handleGoalResponse(value)

    private suspend fun handleGoalResponse(r: Resource2<GoalResponse>) {
        val attributeList = r.data?.map?.goalBasic?.attributeList
        attributeList?.values?.forEach { it.defaultApiValue = it.value }
        model.futureEditGoal.value = r
    }
}
