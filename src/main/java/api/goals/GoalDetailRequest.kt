/*
 * Issues a GET for one goal's detail, asking for ten progress entries and learning associations,
 * and passes the raw response string to the command's render.
 */
package api.goals

import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter

class GoalDetailRequest(
    goalId: String,
    requestCommand: RemainingTimeFormatter
) : SabaMobileRequest(
    GoalDetailUrls.buildUrl(goalId),
    "GET",
    null,
    true,
    requestCommand,
    false
) {
    override fun onResponse(response: String?, reqCommand: RemainingTimeFormatter?) {
        reqCommand?.render(response)
    }

    object GoalDetailUrls {
        fun buildUrl(goalId: String) =
            "/Saba/api/performance/goals/goalDetail/$goalId?progressCount=10&associationParam=learning"
    }
}
