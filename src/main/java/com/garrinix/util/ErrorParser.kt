package com.garrinix.util

import org.json.JSONException
import org.json.JSONObject

/**
 * ErrorParser utility object for parsing and extracting error information from errors.
 * Supports these error formats:
 * 1. JSON wrapped: {"SabaException": {"errorCode":6001,"errorMessage":"Operation failed","apiErrorCode":6001}}
 * 2. JSONObject directly: {"errorCode":6001,"errorMessage":"Operation failed","apiErrorCode":6001}
 * Anything else yields the default values.
 *
 */
object ErrorParser {

    /**
     * Parses error details and extracts error code, message, and error code separately.
     *
     * @param errorString The error string to parse
     * @return Triple containing (errorCode, errorMessage, errorCodeValue)
     *         - errorCode: apiErrorCode if present, otherwise errorCode
     *         - errorMessage: errorMessage from the response
     *         - errorCodeValue: The numeric errorCode value
     */
    @JvmStatic
    fun parseErrorDetails(errorString: String?): Triple<Int, String?, Int> {
        // Null, blank and unparsable input all give (-1, null, -1), so callers cannot tell them
        // apart.
        if (errorString.isNullOrBlank()) {
            return Triple(-1, null, -1)
        }

        return try {
            val jsonObject = unwrapSabaException(errorString)
            // -1 doubles as "absent", so an actual apiErrorCode of -1 falls back to errorCode.
            val apiErrorCode = jsonObject.optInt("apiErrorCode", -1)
            val errorCode = jsonObject.optInt("errorCode", -1)
            val errorMessage = jsonObject.optString("errorMessage", "")

            // E.g. errorCode 6001 with apiErrorCode 7002 gives (7002, msg, 6001); without
            // apiErrorCode, (6001, msg, 6001).
            val finalErrorCode = if (apiErrorCode != -1) apiErrorCode else errorCode

            Triple(
                finalErrorCode,
                errorMessage.takeIf { it.isNotBlank() },
                errorCode
            )
        } catch (e: Exception) {
            Triple(-1, null, -1)
        }
    }

    /**
     * Gets only the error message from the error string.
     *
     * @param errorString The error string to parse
     * @return The error message if available, null otherwise
     */
    @JvmStatic
    fun getErrorMessage(errorString: String?): String? {
        if (errorString.isNullOrBlank()) {
            return null
        }

        return try {
            val jsonObject = unwrapSabaException(errorString)
            jsonObject.optString("errorMessage", "").takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unwraps SabaException wrapper if present and returns the error JSON object.
     * @param errorString The error string to unwrap
     * @return JSONObject containing the unwrapped error data
     * @throws JSONException if JSON parsing fails
     */
    @Throws(JSONException::class)
    private fun unwrapSabaException(errorString: String): JSONObject {
        // Throws JSONException for text that is not a JSON object, such as an array; both callers
        // catch it.
        var jsonObject = JSONObject(errorString)
        // Only one wrapper level is removed; a non-object SabaException value leaves the outer
        // object in use.
        val sabaException = jsonObject.optJSONObject("SabaException")
        if (sabaException != null) {
            jsonObject = sabaException
        }
        return jsonObject
    }

    /**
     * Converts a string message into a JSON error object and wraps it in a Throwable.
     * Creates a standardized JSON error structure with the provided message and passes it to Throwable.
     */
    @JvmStatic
    fun toThrowable(message: String): Throwable {
        // Produces the direct format, so getErrorMessage on the throwable's message returns the
        // original text.
        val errorJson = JSONObject().apply {
            put("errorMessage", message)
        }
        return Throwable(errorJson.toString())
    }
}
