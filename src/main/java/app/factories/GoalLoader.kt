/*
 * Fetches one goal's details from GoalRepository for the given goal id, as a BackgroundTask
 * computation.
 */
package app.factories

import app.async.BackgroundTask
import app.goal.update.GoalRepository
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse

class GoalLoader : BackgroundTask<String, GoalDetailResponse>() {
    override fun compute(goalId: String): GoalDetailResponse {
        return GoalRepository.getGoalDetail(goalId = goalId)
    }
}
