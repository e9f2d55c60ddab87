package app.factories

import app.async.BackgroundTask
import app.goal.update.GoalRepository

/**
 * An empty list throws, since the action is read at index size - 1. track_progress needs four
 * arguments, mark_complete two and the other actions one, or indexing throws. An unknown action
 * returns an empty string. Each action name is also passed on as the taskId.
 */
class GoalActionRunner : BackgroundTask<ArrayList<String>, String>() {
    // The last parameter names the action; the ones before it are its arguments.
    override fun compute(parameters: ArrayList<String>): String =
        when (parameters[parameters.size - 1]) {
            "track_progress" -> GoalRepository.postProgress(
                goalId = parameters[0],
                textProgress = parameters[1],
                percentProgress = parameters[2],
                activityId = parameters[3],
                taskId = "track_progress"
            )
            "mark_complete" -> GoalRepository.setOverridePercentage(
                goalId = parameters[0],
                overridePercentage = parameters[1],
                taskId = "mark_complete"
            )
            "mark_archive" -> GoalRepository.setArchived(
                goalId = parameters[0],
                taskId = "mark_archive"
            )
            "mark_unarchive" -> GoalRepository.setUnarchived(
                goalId = parameters[0],
                taskId = "mark_unarchive"
            )
            "mark_active" -> GoalRepository.setCompletedStatus(
                goalId = parameters[0],
                taskId = "mark_active"
            )
            "mark_inactive" -> GoalRepository.setInProgressStatus(
                goalId = parameters[0],
                taskId = "mark_inactive"
            )
            "delete_goal" -> GoalRepository.deleteGoal(
                goalId = parameters[0],
                taskId = "delete_goal"
            )
            else -> ""
        }
}
