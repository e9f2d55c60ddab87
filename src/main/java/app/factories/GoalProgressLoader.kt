/*
 * Fetches the list of goal progress entries from GoalRepository for the given progress id, as a
 * BackgroundTask computation.
 */
package app.factories

import app.async.BackgroundTask
import app.goal.update.GoalRepository
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse

class GoalProgressLoader : BackgroundTask<String, ArrayList<GoalDetailResponse.GoalDetail.GoalProgress>>() {
    override fun compute(progressId: String): ArrayList<GoalDetailResponse.GoalDetail.GoalProgress> {
        return GoalRepository.getGoalProgress(progressId = progressId)
    }
}
