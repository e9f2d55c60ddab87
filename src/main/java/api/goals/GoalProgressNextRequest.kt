/*
 * Issues a GET for the next page of a goal's progress entries and passes the raw response to the
 * command's render, skipping it when the command is null.
 */
package api.goals

import app.constants.SabaMobileRequest
import app.handler.RemainingTimeFormatter

class GoalProgressNextRequest(
    goalProgressId: String?,
    requestCommand: RemainingTimeFormatter
) : SabaMobileRequest(
    ProgressUrls.buildUrl(goalProgressId),
    "GET",
    null,
    true,
    requestCommand,
    false
) {
    override fun onResponse(
        response: String?,
        reqCommand: RemainingTimeFormatter?
    ) {
        reqCommand?.render(response)
    }

    object ProgressUrls {
        private const val PAGE_SIZE = 10

        /**
         * A null id is written into the path as the text null.
         */
        fun buildUrl(goalProgressId: String?) =
            "/Saba/api/performance/goals/progressDetail/$goalProgressId/next/$PAGE_SIZE"
    }
}
