/*
 * Submits a quiz answer for one card as a JSON POST to the v2 quizzes endpoint and returns a
 * NetworkResult. The client is created once per instance from ModuleConfig's base URL and token.
 * The response status is mapped to success or a NetworkError, and exceptions are converted by
 * NetworkErrorMapper, so the suspend call returns a result instead of throwing.
 */
package app.api2

import app.resource.ApiResponseProcessor
import app.resource.NetworkErrorMapper
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import detailviewmodel.SubmitQuizPostBodyData
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import sharedmodule.ModuleConfig
import sharedmodule.createAuthenticatedClient

/** Posts the answer of a quiz card */
class QuizApiImpl(private val processApiResponse: ApiResponseProcessor) : CardUpdateApi {

    /**
     * The config is read only at construction, so a later change to the token or base URL needs a
     * new instance.
     */
    private val httpClient = createAuthenticatedClient(
        ModuleConfig.getConfig().baseUrl,
        "X-Api-Token",
        ModuleConfig.getConfig().jwtToken
    )

    override suspend fun updateCard(
        cardId: String,
        postBody: SubmitQuizPostBodyData
    ): NetworkResult<Unit, NetworkError> {
        return try {
            val response = run {
                // The card id is substituted unencoded; for example, id q7 gives
                // /api/v2/quizzes/q7/answer.
                val _url = "/api/v2/quizzes/{Id}/answer".replace("{Id}", cardId)
                val _httpRequest = HttpRequestBuilder().apply {
                    url(_url)
                    // The body is declared as application/json before the object is attached.
                    contentType(ContentType.Application.Json)

                    setBody(postBody)
                    method = HttpMethod.Post

                }

                HttpStatement(_httpRequest, httpClient).execute()
            }

            // Maps the HTTP status to a result; a 401 is reported to the module config first
            val status = response.status.value
            when {
                // Statuses 200 through 299 are treated as success, and the response body is read
                // only as Unit.
                status in 200..299 -> NetworkResult.Success(response.body<Unit>())
                status == 401 -> {
                    // The 401 is reported to the module config before the UNAUTHORIZED result is
                    // returned.
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                status == 409 -> NetworkResult.Error(NetworkError.CONFLICT)
                status == 408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                status == 413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                status == 422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                // Any status from 500 to 599 maps to SERVER_ERROR, and any status not listed, such
                // as 404, falls through to UNKNOWN.
                status in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }
}
