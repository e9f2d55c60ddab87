package app.factories

import app.async.BackgroundTask
import app.goal.update.GoalRepository

/**
 * An empty list throws, since the action is read at index size - 1. track_progress needs four
 * arguments, mark_complete two and the other actions one, or indexing throws. An unknown action
 * returns an empty string. Each action name is also passed on as the action.
 */
class GoalActionRunner : BackgroundTask<ArrayList<String>, String>() {
    // The last parameter names the action; the ones before it are its arguments.
    override fun compute(parameters: ArrayList<String>): String =
        when (parameters[parameters.size - 1]) {
            "track_progress" -> GoalRepository.postProgress(
                goalId = parameters[0],
                progress = parameters[1],
                comments = parameters[2],
                status = parameters[3],
                action = "track_progress"
            )
            "mark_complete" -> GoalRepository.setOverridePercentage(
                goalId = parameters[0],
                overridePercentage = parameters[1],
                action = "mark_complete"
            )
            "mark_archive" -> GoalRepository.setArchived(
                goalId = parameters[0],
                action = "mark_archive"
            )
            "mark_unarchive" -> GoalRepository.setUnarchived(
                goalId = parameters[0],
                action = "mark_unarchive"
            )
            "mark_active" -> GoalRepository.setCompletedStatus(
                goalId = parameters[0],
                action = "mark_active"
            )
            "mark_inactive" -> GoalRepository.setInProgressStatus(
                goalId = parameters[0],
                action = "mark_inactive"
            )
            "delete_goal" -> GoalRepository.deleteGoal(
                goalID = parameters[0],
                action = "delete_goal"
            )
            else -> ""
        }
}
