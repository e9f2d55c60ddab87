/*
 * Declares one suspend call that posts a poll body for a card, returning NetworkResult.
 */
package app.api2

import app.poll.SubmitPollPostBodyData
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

interface CardPostApi {
    suspend fun postCard(
        cardId: String,
        postBody: SubmitPollPostBodyData
    ) : NetworkResult<Unit, NetworkError>
}
