/*
 * Turns Retrofit calls into Resource2 values so that no exception reaches the caller. A successful
 * response becomes a success carrying the body. An HTTP error becomes an error whose message is a
 * JSON string with an apiErrorCode field. A thrown exception becomes an error with a localized
 * message. onlineSafeApiCall checks connectivity and then goes through safeApiCall, both share
 * buildExceptionResponse, and every error path logs its message through LogUtil before returning
 * it.
 */
package app.core

import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Subclasses call these suspend helpers from their own repository methods, and the only state the
 * class keeps is the log tag.
 */
abstract class BaseRepository {
    private val tag = BaseRepository::class.simpleName

    /**
     * Any exception is caught and mapped by buildExceptionResponse, including one thrown while
     * reading the error body. A successful response with no body still yields a success, carrying
     * null.
     */
    public suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource2<out T> {
        return try {
            val response = apiCall.invoke()
            when {
                response.isSuccessful -> Resource2.success(response.body())
                else -> {
                    val errorBody = response.errorBody()
                    // A missing error body gives an empty message, which buildErrorResponse turns
                    // into its default JSON message.
                    val errorMessage = errorBody?.string() ?: ""
                    buildErrorResponse(response.code(), errorMessage)
                }
            }
        } catch (e: Exception) {
            buildExceptionResponse(e)
        }
    }

    /**
     * When the device is offline, apiCall is never invoked and the error carries the network error
     * string with null data.
     */
    public suspend fun <T> onlineSafeApiCall(apiCall: suspend () -> Response<T>): Resource2<out T> {
        return try {
            if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                Resource2.error(AppContext.resources().getString(R.string.err_network_error), null)
            } else {
                safeApiCall { apiCall() }
            }
        } catch (e: Exception) {
            buildExceptionResponse(e)
        }
    }

    /**
     * Branch order matters because Kotlin's when takes the first match. UnknownHostException,
     * ConnectException, EOFException, FileNotFoundException and SSLException all extend
     * IOException, so they must come before the generic IOException branch.
     */
    private fun <T> buildExceptionResponse(exception: Exception): Resource2<out T> {
        val errorMessage: String?
        when (exception) {
            is UnknownHostException, is ConnectException -> {
                errorMessage = AppContext.resources().getString(R.string.base_repository_error_message)
            }
            is EOFException -> {
                errorMessage = AppContext.resources().getString(R.string.err_unspecified_error)
            }
            is FileNotFoundException -> {
                errorMessage = AppContext.resources().getString(R.string.err_network_error)
            }
            is SSLException -> {
                errorMessage = AppContext.resources().getString(R.string.err_server_unavailable)
            }
            is IOException -> {
                // A message such as "Hostname x was not verified" maps to the server-unavailable
                // text, and any other IOException maps to the network error text.
                val regex = Regex("Hostname (.*) was not verified")
                val matchResult = regex.find(exception.message ?: "")
                errorMessage = if (matchResult != null) {
                    AppContext.resources().getString(R.string.err_server_unavailable)
                } else AppContext.resources().getString(R.string.err_network_error)
            }
            is NullPointerException -> {
                errorMessage = AppContext.resources().getString(R.string.err_network_error)
            }
            else -> errorMessage = exception.message
        }
        // When the mapped message is null, exception.toString() is used for both the log and the
        // returned error.
        LogUtil.logLong(tag, errorMessage ?: exception.toString())
        return Resource2.error(errorMessage ?: exception.toString(), null)
    }

    private fun <T> buildErrorResponse(originResCode: Int, message: String): Resource2<out T> {
        try {
            // A 401 is reported as 500 in apiErrorCode, and every other code passes through
            // unchanged, so a 404 stays 404.
            val code = when (originResCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> HttpURLConnection.HTTP_INTERNAL_ERROR
                else -> originResCode
            }
            if (message.isNotBlank()) {
                // A non-blank body that is not a JSON object throws JSONException, and the error
                // then carries the parser's message instead of JSON.
                val errorMsg = JSONObject(message)
                errorMsg.put("apiErrorCode", code)
                // isNull is true for a missing key, which keeps getInt from throwing. A
                // non-numeric errorCode still throws JSONException and is handled below.
                if (!errorMsg.isNull("errorCode") && errorMsg.getInt("errorCode") == 123) {
                    // error code 123 keeps the original response code
                    errorMsg.put("apiErrorCode", originResCode)
                }
                LogUtil.logLong(tag, errorMsg.toString())
                return Resource2.error(errorMsg.toString(), null)
            } else {
                // A blank body gives {"errorMessage": <err_msg text>, "apiErrorCode": code}, so a
                // bodiless 401 yields apiErrorCode 500.
                val defaultErrorMsg =
                    JSONObject().apply {
                        put("errorMessage", AppContext.resources().getString(R.string.err_msg))
                        put("apiErrorCode", code)
                    }
                LogUtil.logLong(tag, defaultErrorMsg.toString())
                return Resource2.error(defaultErrorMsg.toString(), null)
            }
        } catch (e: JSONException) {
            LogUtil.logLong(tag, e.message ?: e.toString())
            return Resource2.error(e.message ?: e.toString(), null)
        } catch (e: NullPointerException) {
            LogUtil.logLong(tag, e.message ?: e.toString())
            return Resource2.error(e.message ?: e.toString(), null)
        }

    }
}
