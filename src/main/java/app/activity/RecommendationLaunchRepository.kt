/*
 * Sends a GET to the launch path for one recommendation on the network executor and reports no
 * result to the caller.
 */
package app.activity

import app.constants.SabaMobileRequest
import app.core.AppExecutors

class RecommendationLaunchRepository(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    fun launch(recommendationId: String) {
        executors.networkIO().execute {
            // No callback is passed, so neither the response nor a failure reaches the caller, and
            // launch returns once the task is queued.
            sendRequest(
                String.format("/Saba/api/common/recommendations/launch/%s", recommendationId),
                "GET",
                null,
                null,
                null,
                null,
                "application/json",
                true,
                null,
                null,
                false,
                true,
                null
            )
        }
    }

    companion object

}
