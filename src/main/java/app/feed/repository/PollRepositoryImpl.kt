/*
 * Submits a poll by posting the prepared body for the given card to the card post API. The API's
 * result is returned unchanged, without retries.
 */
package app.feed.repository

import app.api2.CardPostApi
import app.poll.SubmitPollPostBodyData
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

class PollRepositoryImpl(
    private val pollApi: CardPostApi,
) : PollRepository {
    override suspend fun submitPoll(
        cardId: String,
        postBody: SubmitPollPostBodyData,
    ): NetworkResult<Unit, NetworkError> {
        return pollApi.postCard(
            cardId = cardId,
            postBody = postBody,
        )
    }
}
