/*
 * Sends training registration requests over an authenticated Ktor client and turns every outcome
 * into a NetworkResult. Each method builds the path by substituting the training ID, then sends
 * the request. On a 2xx status it decodes the body; otherwise it maps selected statuses to
 * NetworkError values. Thrown exceptions are converted through NetworkErrorMapper. A 401 also
 * calls ModuleConfig.markUnauthorized before the error is returned.
 */
package app.api2

import app.attendees.AttendeesActionRequest
import app.attendees.AttendeesApiModel
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.resource.ApiResponseProcessor
import app.resource.NetworkErrorMapper
import app.resource.NetworkResult
import sharedmodule.ModuleConfig
import sharedmodule.createAuthenticatedClient

class AttendeesApiImpl(private val processApiResponse: ApiResponseProcessor) : AttendeesApi {
    /**
     * Built once per instance; the base URL and token passed in are whatever ModuleConfig holds
     * when this object is constructed.
     */
    private val httpClient = createAuthenticatedClient(
        ModuleConfig.getConfig().baseUrl,
        "X-Api-Token",
        ModuleConfig.getConfig().jwtToken,
    )

    /**
     * POST: Performs a bulk action on the training's registrations.
     */
    override
    @Suppress("TooGenericExceptionCaught")
    suspend fun postTrainingAction(
        trainingID: String,
        postBody: AttendeesActionRequest,
    ): NetworkResult<Any, NetworkError> {
        try {
            // The training ID is inserted as given, e.g. "42" gives
            // "/api/v2/trainings/42/registrations/bulk_action".
            val url = "/api/v2/trainings/{trainingID}/registrations/bulk_action".replace("{trainingID}", trainingID)
            val response = httpClient.post(url) {
                contentType(ContentType.Application.Json)
                setBody(postBody)
            }
            val status = response.status.value
            // Any 2xx status, such as 201 or 204, counts as success, and the body is decoded as an
            // untyped value.
            if (status in 200..299) {
                return NetworkResult.Success(response.body<Any>())
            }
            // Statuses not listed, such as 403 or 404, fall to UNKNOWN, while every 5xx, such as
            // 503, becomes SERVER_ERROR.
            return when (status) {
                401 -> {
                    // Lets the shared module react before the failure is reported.
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (exception: Exception) {
            // Exceptions from sending the request or decoding the body end up here instead of
            // propagating to the caller.
            return NetworkErrorMapper.mapExceptionToNetworkError(exception)
        }
    }

    /**
     * GET: Fetches attendees list.
     * The "limit" defines maximum number of records to fetch.
     * The "offset" defines the number of records to skip.
     */
    override
    @Suppress("TooGenericExceptionCaught")
    suspend fun getAttendeesListByState(
        trainingID: String,
        state: String,
        limit: Int,
        offset: Int,
    ): NetworkResult<AttendeesApiModel, NetworkError> {
        try {
            // This uses the same path scheme as the bulk action, without the suffix; e.g. ID "42"
            // gives "/api/v2/trainings/42/registrations".
            val url = "/api/v2/trainings/{trainingID}/registrations".replace("{trainingID}", trainingID)
            val response = httpClient.get(url) {
                // State, limit and offset go in the query string; with limit 20 and offset 40 the
                // request asks for records 41 to 60 in that state.
                parameter("state", state)
                parameter("limit", limit)
                parameter("offset", offset)
            }
            val status = response.status.value
            if (status in 200..299) {
                // The body must decode as AttendeesApiModel; a mismatch throws and is handled by
                // the catch below.
                return NetworkResult.Success(response.body<AttendeesApiModel>())
            }
            return when (status) {
                401 -> {
                    // Lets the shared module react before the failure is reported.
                    ModuleConfig.markUnauthorized()
                    NetworkResult.Error(NetworkError.UNAUTHORIZED)
                }
                409 -> NetworkResult.Error(NetworkError.CONFLICT)
                408 -> NetworkResult.Error(NetworkError.REQUEST_TIMEOUT)
                413 -> NetworkResult.Error(NetworkError.PAYLOAD_TOO_LARGE)
                422 -> NetworkResult.Error(NetworkError.UNPROCESSABLE_ENTITY)
                in 500..599 -> NetworkResult.Error(NetworkError.SERVER_ERROR)
                else -> NetworkResult.Error(NetworkError.UNKNOWN)
            }
        } catch (exception: Exception) {
            return NetworkErrorMapper.mapExceptionToNetworkError(exception)
        }
    }
}
