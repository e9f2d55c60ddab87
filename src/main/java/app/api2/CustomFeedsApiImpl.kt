/*
 * Fetches feed and bookmark data with GET requests to URLs supplied by the caller, using an
 * authenticated Ktor client built once per instance from ModuleConfig. Both methods decode the
 * body on a 2xx status and map known failure statuses to NetworkError values. They call
 * ModuleConfig.markUnauthorized on a 401 before returning, and turn thrown exceptions into error
 * results through NetworkErrorMapper.
 */
package app.api2

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import app.feed.model.BookmarkApiModel
import app.feed.model.UserDailyLearningApiModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import app.resource.ApiResponseProcessor
import app.resource.NetworkErrorMapper
import app.resource.NetworkResult
import sharedmodule.ModuleConfig
import sharedmodule.createAuthenticatedClient

class CustomFeedsApiImpl(private val processApiResponse: ApiResponseProcessor) : CustomFeedsApi {
    private val httpClient = createAuthenticatedClient(
        ModuleConfig.getConfig().baseUrl,
        "X-Api-Token",
        ModuleConfig.getConfig().jwtToken,
    )

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getCustomFeedByUrl(
        url: String,
    ): NetworkResult<UserDailyLearningApiModel, NetworkError> {
        try {
            // The URL is used exactly as given, with no path segments or query parameters added
            // here.
            val response = httpClient.get(url)
            val status = response.status.value
            // Success covers the whole 2xx range; the body must decode as
            // UserDailyLearningApiModel, or the catch below handles the exception.
            if (status in 200..299) {
                return NetworkResult.Success(response.body<UserDailyLearningApiModel>())
            }
            // For example, 401 calls ModuleConfig.markUnauthorized and then returns UNAUTHORIZED,
            // 502 returns SERVER_ERROR, and 404 returns UNKNOWN.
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
            // This covers failures such as connection errors or decode errors; NetworkErrorMapper
            // chooses the resulting error.
            return NetworkErrorMapper.mapExceptionToNetworkError(exception)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getBookMark(url: String): NetworkResult<BookmarkApiModel, NetworkError> {
        try {
            // This follows the same flow as the feed fetch and differs only in decoding the body
            // as BookmarkApiModel.
            val response = httpClient.get(url)
            val status = response.status.value
            if (status in 200..299) {
                return NetworkResult.Success(response.body<BookmarkApiModel>())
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
