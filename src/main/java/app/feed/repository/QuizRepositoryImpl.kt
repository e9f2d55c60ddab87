/*
 * Submits a quiz by sending the prepared body for the given card id through the card update API.
 * The API's NetworkResult is passed back untouched.
 */
package app.feed.repository

import app.api2.CardUpdateApi
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import detailviewmodel.SubmitQuizPostBodyData

class QuizRepositoryImpl(
    private val quizApi: CardUpdateApi,
) : QuizRepository {
    override suspend fun submitQuiz(
        cardId: String,
        postBody: SubmitQuizPostBodyData,
    ): NetworkResult<Unit, NetworkError> {
        return quizApi.updateCard(
            cardId = cardId,
            postBody = postBody,
        )
    }
}
