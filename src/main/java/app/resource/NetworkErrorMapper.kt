/*
 * Turns an exception from a ktor network call into a NetworkResult.Error carrying one NetworkError
 * code, so callers branch on a code instead of on exception types.
 */
package app.resource

import app.contenttype.MessageLogger
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.http.IllegalHeaderValueException
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.SerializationException
import java.nio.channels.UnresolvedAddressException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Logs the exception message, then maps known exception types to a NetworkError. Any other
 * exception becomes UNKNOWN, except a cancellation, which is rethrown.
 */
object NetworkErrorMapper {
fun mapExceptionToNetworkError(exception: Exception): NetworkResult.Error<NetworkError> {
    // The message is logged before the cancellation check, so cancelled calls are logged too.
    MessageLogger.log("KMP_API_Call, " + " -> (mapExceptionToNetworkError) " + exception.message )
    // Rethrowing lets coroutine cancellation keep propagating instead of becoming an error result.
    if (exception is CancellationException) throw exception
    // The when branches are tested in order, and the first matching type decides the code.
    return when (exception) {
        is UnresolvedAddressException -> NetworkResult.Error(NetworkError.NO_INTERNET)
        is SerializationException -> NetworkResult.Error(NetworkError.SERIALIZATION)
        is IllegalHeaderValueException -> NetworkResult.Error(NetworkError.ILLEGAL_TOKEN_VALUE)
        is JsonConvertException -> NetworkResult.Error(NetworkError.JSON_CONVERT_EXCEPTION)
        is NoTransformationFoundException -> NetworkResult.Error(NetworkError.NO_TRANSFORMATION_FOUND)
        else -> NetworkResult.Error(NetworkError.UNKNOWN)
    }
}
}
