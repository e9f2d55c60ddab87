package app.resource

import api.ApiException
import app.contenttype.MessageLogger
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import http.HttpException
import java.nio.channels.UnresolvedAddressException
import serialization.SerializationException
import transform.TransformationException

/**
 * Logs the exception message, then maps known exception types to a NetworkError. Any other
 * exception becomes UNKNOWN.
 */
fun mapExceptionToNetworkError(exception: Exception): NetworkResult.Error<NetworkError> {
    MessageLogger.log("KMP_API_Call, " + " -> (mapExceptionToNetworkError) " + exception.message )
    // Branches are tested from top to bottom, so an exception matching two types gets the first
    // mapping.
    return when (exception) {
        is UnresolvedAddressException -> NetworkResult.Error(NetworkError.NO_INTERNET)
        is SerializationException -> NetworkResult.Error(NetworkError.SERIALIZATION)
        is HttpException -> NetworkResult.Error(NetworkError.ILLEGAL_TOKEN_VALUE)
        is ApiException -> NetworkResult.Error(NetworkError.JSON_CONVERT_EXCEPTION)
        is TransformationException -> NetworkResult.Error(NetworkError.NO_TRANSFORMATION_FOUND)
        else -> NetworkResult.Error(NetworkError.UNKNOWN)
    }
}
