/*
 * Declares poll submission for one card, reporting success as Unit or failure as a NetworkError.
 */
package app.feed.repository

import app.poll.SubmitPollPostBodyData
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

interface PollRepository {
    suspend fun submitPoll(
        cardId: String,
        postBody: SubmitPollPostBodyData,
    ): NetworkResult<Unit, NetworkError>
}
