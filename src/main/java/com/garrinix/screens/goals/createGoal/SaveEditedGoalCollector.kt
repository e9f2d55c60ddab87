/*
 * Forwards each save result emitted by the edit-save flow to saveGoalResultSource unchanged, on
 * viewModelScope's main thread where LiveData.value may be set.
 */
package com.garrinix.screens.goals.createGoal

import app.core.Resource2
import kotlinx.coroutines.flow.FlowCollector

internal class SaveEditedGoalCollector(
    private val model: CreateGoalViewModel
) : FlowCollector<Resource2<String>> {

    override suspend fun emit(value: Resource2<String>) = handleSaveResult(value)

    private suspend fun handleSaveResult(r: Resource2<String>) {
        model.saveGoalResultSource.value = r
    }
}
