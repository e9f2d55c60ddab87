/*
 * Keeps goal details in a StateFlow fed from the repository. loadGoalDetails resets the state to
 * loading, then collects the repository flow in viewModelScope and writes every emission through
 * GoalDetailCollector. requestGoalDetail only returns the repository's deleteGoalItem flow, so
 * nothing happens until the caller collects it.
 */
package app.obdalia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResource
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import review.ReviewDetailsRepository

/**
 * ViewModel for Future Goal Detail screen using repository pattern.
 */
class ReviewFutureGoalDetailViewModel(
    val repository: ReviewDetailsRepository
) : ViewModel() {

    var showLoading = false
    var dirty = false

    /**
     * Starts at loading(null) so a collector sees a state before any load has run.
     */
    private val goalDetailState = MutableStateFlow<ApiResource<GoalDetailResponse>>(
        ApiResource.loading(null)
    )
    val goalDetail = goalDetailState

    suspend fun requestGoalDetail(
        reviewId: String,
        sectionId: String,
        itemId: String,
        goalId: String
    ): Flow<ApiResource<*>> {
        return repository.deleteGoalItem(reviewId, sectionId, itemId, goalId)
    }

    fun loadGoalDetails(goalId: String) {
        goalDetailState.value = ApiResource.loading(null)
        
        // Each call starts another collection, which lasts until its flow ends or the ViewModel is
        // cleared.
        viewModelScope.launch {
            repository.getGoalDetails(goalId).collect(GoalDetailCollector())
        }
    }

    private inner class GoalDetailCollector : FlowCollector<ApiResource<GoalDetailResponse>> {
        override suspend fun emit(value: ApiResource<GoalDetailResponse>) {
            goalDetailState.value = value
        }
    }
}
