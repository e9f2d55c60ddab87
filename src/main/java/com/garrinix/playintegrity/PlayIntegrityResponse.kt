package com.garrinix.playintegrity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.json2.JsonParser

/**
 * Data class representing the response from the Play Integrity API.
 *
 * This class is used to parse the JSON response from the Play Integrity API and
 * contains details about the device's integrity test results.
 *
 * @property accountDetails Details about the user's app licensing verdict.
 * @property appIntegrity Information about the app's recognition verdict and certificate details.
 * @property deviceIntegrity Information about the device's recognition verdict.
 * @property requestDetails Details about the request including nonce and timestamp.
 */
@JsonClass(generateAdapter = true)
data class PlayIntegrityResponse(
    @Json(name = "accountDetails") val accountDetails: AccountDetails?,
    @Json(name = "appIntegrity") val appIntegrity: AppIntegrity?,
    @Json(name = "deviceIntegrity") val deviceIntegrity: DeviceIntegrity?,
    @Json(name = "requestDetails") val requestDetails: RequestDetails?
) {
    /**
     * Data class representing the user's app licensing verdict.
     *
     * @property appLicensingVerdict The app licensing verdict as a string.
     */
    @JsonClass(generateAdapter = true)
    data class AccountDetails(
        @Json(name = "appLicensingVerdict") val appLicensingVerdict: String?
    )

    /**
     * Data class representing the app's integrity details.
     *
     * @property appRecognitionVerdict The verdict about the app recognition.
     * @property certificateSha256Digest The list of SHA-256 digests of the app's certificate.
     * @property packageName The package name of the app.
     * @property versionCode A list of version codes of the app.
     */
    @JsonClass(generateAdapter = true)
    data class AppIntegrity(
        @Json(name = "appRecognitionVerdict") val appRecognitionVerdict: String?,
        @Json(name = "certificateSha256Digest") val certificateSha256Digest: List<String?>?,
        @Json(name = "packageName") val packageName: String?,
        @Json(name = "versionCode") val versionCode: List<String?>?
    )

    /**
     * Data class representing the device's integrity details.
     *
     * @property deviceRecognitionVerdict The verdict about the device recognition.
     */
    @JsonClass(generateAdapter = true)
    data class DeviceIntegrity(
        @Json(name = "deviceRecognitionVerdict") val deviceRecognitionVerdict: List<String?>?
    )

    /**
     * Data class representing the details of the API request.
     *
     * @property nonce The nonce used in the request.
     * @property requestPackageName The package name of the requesting app.
     * @property timestampMillis A list of timestamps in milliseconds when the request was made.
     */
    @JsonClass(generateAdapter = true)
    data class RequestDetails(
        @Json(name = "nonce") val nonce: String?,
        @Json(name = "requestPackageName") val requestPackageName: String?,
        @Json(name = "timestampMillis") val timestampMillis: List<String?>?
    )

    /**
     * Holds the tag and the string entry point that cleans the raw text before handing it to
     * Moshi.
     */
    companion object {
        /**
         * The simple name of this class.
         */
        private val TAG = PlayIntegrityResponse::class.java.simpleName

        /**
         * Returns the simple name of this class.
         */
        val tag: String
            get() = TAG

        /**
         * Parses a JSON string into a [PlayIntegrityResponse] object.
         *
         * The "list" markers and doubled brackets are stripped from the string
         * before it is parsed; parsing errors are printed and swallowed.
         *
         * @param response The JSON string to parse.
         * @return A [PlayIntegrityResponse] object if parsing is successful, otherwise null.
         */
        @JvmStatic
        fun fromJson(response: String?): PlayIntegrityResponse? {
            try {
                // Null or whitespace-only input skips parsing and falls through to the null
                // return.
                if (response != null && !response.isBlank()) {
                    // Flattens wrapped lists so they fit the List<String?> fields, e.g.
                    // ["list",["A","B"]] becomes [["A","B"]], then ["A","B"]. The replacements run
                    // over the whole text, string values included.
                    val responseString = response.replace("\"list\",", "")
                        .replace("[[", "[")
                        .replace("]]", "]")
                    // Any JSON error thrown here is caught below, so callers see null for
                    // malformed input just as for blank input.
                    return JsonParser.moshi
                        .adapter(PlayIntegrityResponse::class.java)
                        .fromJson(responseString)
                }
            } catch (e: Exception) {
                // The stack trace is printed and the exception is not rethrown.
                e.printStackTrace()
            }

            // Return null if response is null or blank, or if parsing fails
            return null
        }
    }
}
