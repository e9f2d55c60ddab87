/*
 * Wraps a Retrofit service for check-in questions. The nested interface declares two GET
 * endpoints, and the service is built through NetworkClient the first time it is used. Both
 * suspend functions pass their arguments straight through and return the raw Response, so callers
 * must check the status and body themselves.
 */
package app.checkin.genai

import app.core.BaseRepository
import app.network.NetworkClient
import com.garrinix.screens.checkins.data.CheckInGenerateAIQuestionBean
import com.garrinix.screens.checkins.data.CheckInStarterQuestionBeanForRetro
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class CheckInQuestionsRepository : BaseRepository() {

    interface CheckInQuestionsApi {

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * The conversation id fills the path segment, and Retrofit leaves out the topicId query
         * parameter when it is null.
         */
        @GET("/Saba/api/performance/checkin-genai/generateQuestions/{conversationId}")
        suspend fun generateQuestions(
            @Path("conversationId") convoID: String,
            @Query("topicId") topicId: String?,
            @Query("counter") counter: Int
        ): Response<CheckInGenerateAIQuestionBean>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * Paging is fixed in the URL to the first page, with up to 999 entries.
         */
        @GET("/Saba/api/ConversationStarterQuestions/search?startPage=1&count=999")
        suspend fun getStarterQuestions(): Response<CheckInStarterQuestionBeanForRetro>
    }

    /**
     * The service is only created when one of the fetch functions first runs.
     */
    private val api by lazy { NetworkClient.createService(CheckInQuestionsApi::class.java) }

    suspend fun fetchGeneratedQuestions(
        conversationId: String,
        topicId: String?,
        counter: Int
    ): Response<CheckInGenerateAIQuestionBean> {
        return api.generateQuestions(conversationId, topicId, counter)
    }

    suspend fun fetchStarterQuestions(): Response<CheckInStarterQuestionBeanForRetro> {
        return api.getStarterQuestions()
    }

    companion object
}
