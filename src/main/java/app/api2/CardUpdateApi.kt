/*
 * Declares one suspend call that sends a quiz body for a card, returning NetworkResult.
 */
package app.api2

import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import detailviewmodel.SubmitQuizPostBodyData

interface CardUpdateApi {
    suspend fun updateCard(
        cardId: String,
        postBody: SubmitQuizPostBodyData
    ) : NetworkResult<Unit, NetworkError>
}
