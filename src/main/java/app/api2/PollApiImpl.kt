/*
 * Sends a poll answer for one card as a POST to the v2 polls endpoint and turns the outcome into a
 * NetworkResult. The request uses a client built once per instance from the module config's base
 * URL and token. The reply's status code picks either success or a NetworkError, and any exception
 * thrown along the way is passed to NetworkErrorMapper so that it does not escape.
 */
package app.api2

import app.poll.SubmitPollPostBodyData
import app.resource.ApiResponseProcessor
import app.resource.NetworkErrorMapper
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import sharedmodule.ModuleConfig
import sharedmodule.createAuthenticatedClient

/** Posts the answer of a poll card */
class PollApiImpl(private val processApiResponse: ApiResponseProcessor) : CardPostApi {

    /**
     * Built once when the instance is created, so a base URL or token changed in ModuleConfig
     * later is not seen by this instance.
     */
    private val httpClient = createAuthenticatedClient(
        ModuleConfig.getConfig().baseUrl,
        "X-Api-Token",
        ModuleConfig.getConfig().jwtToken
    )

    override suspend fun postCard(
        cardId: String,
        postBody: SubmitPollPostBodyData
    ): NetworkResult<Unit, NetworkError> {
        return try {
            val response = run {
                // The card id is inserted as given, with no encoding; for example, id 42 gives
                // /api/v2/polls/42/answer.
                val _url = "/api/v2/polls/{Id}/answer".replace("{Id}", cardId)
                val _httpRequest = HttpRequestBuilder().apply {
                    url(_url)

                    setBody(postBody)
                    method = HttpMethod.Post

                }

                HttpStatement(_httpRequest, httpClient).execute()
            }

            // Maps the HTTP status to a result; a 401 is reported to the module config first
            val status = response.status.value
            when {
                // Any 2xx status, such as 204, counts as success, and the body is read as Unit.
                status in 200..299 -> NetworkResult.Success(response.body<Unit>())
                // markUnauthorized runs before the error is returned, so the module config records
                // the rejection even if the caller ignores the result.
                status == 401 -> {
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                status == 409 -> NetworkResult.Error(NetworkError.CONFLICT)
                status == 408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                status == 413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                status == 422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                status in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (e: Exception) {
            // Failures in sending or reading come back as an error result from the mapper, so
            // callers get a result instead of an exception.
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }
}
