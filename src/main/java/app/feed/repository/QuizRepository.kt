/*
 * Declares quiz submission for one card, reporting success as Unit or failure as a NetworkError.
 */
package app.feed.repository

import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import detailviewmodel.SubmitQuizPostBodyData

interface QuizRepository {
    suspend fun submitQuiz(
        cardId: String,
        postBody: SubmitQuizPostBodyData,
    ): NetworkResult<Unit, NetworkError>
}
