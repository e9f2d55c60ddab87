/*
 * Checks a decoded Play Integrity verdict against the request that produced it. isComplete only
 * tests that the request, app and device sections exist. verifyResponse then checks, in order,
 * that the device verdict lists MEETS_DEVICE_INTEGRITY or MEETS_STRONG_INTEGRITY, that nonce and
 * package name equal the request's and the timestamp is fresh, and that the app verdict is
 * PLAY_RECOGNIZED or UNRECOGNIZED_VERSION. The first failed check is logged and gives false.
 */
package com.garrinix.playintegrity

import app.core.parseLongSafe
import com.garrinix.util.LogUtil
import security.integrity.PlayIntegrityRequest

/**
 * A null receiver returns false; the whole response is logged before the check.
 */
internal fun PlayIntegrityResponse?.isComplete(): Boolean {
    LogUtil.logLong(PlayIntegrityResponse.tag, "Integrity Response ${ this.toString()}")
    return this != null && this.requestDetails != null && this.appIntegrity != null && this.deviceIntegrity != null
}

private fun PlayIntegrityResponse.isTimestampFresh(requestTimestamp: Long): Boolean {
    // The fold keeps the last entry that parses as a Long, so ["x","1500","y"] yields 1500; a null
    // or empty list gives 0.
    val timestampFromResponse: Long = this.requestDetails?.timestampMillis
        ?.takeIf(Collection<String?>::isNotEmpty)
        ?.fold(0L) { acc, str ->
            val valueParser = str.parseLongSafe()
            if (valueParser.first) valueParser.second else acc
        } ?: 0L

    // Zero or a negative value means no usable timestamp, so freshness fails.
    if (timestampFromResponse <= 0L) {
        return false
    }

    val difference = timestampFromResponse - requestTimestamp

    // The window is 120000 ms either side and inclusive: a response 120000 ms after the request
    // passes, 120001 ms fails.
    return difference >= -2 * 60 * 1000 && difference <= 2 * 60 * 1000
}

internal infix fun PlayIntegrityResponse.verifyResponse(reqObj: PlayIntegrityRequest): Boolean {

    LogUtil.logLong(PlayIntegrityResponse.tag, "Play Request Fields $reqObj")
    return if(this.deviceIntegrity != null &&
        this.deviceIntegrity.deviceRecognitionVerdict != null &&
        this.deviceIntegrity.deviceRecognitionVerdict.isNotEmpty() &&
        (this.deviceIntegrity.deviceRecognitionVerdict.contains("MEETS_DEVICE_INTEGRITY") ||
                this.deviceIntegrity.deviceRecognitionVerdict.contains("MEETS_STRONG_INTEGRITY"))) {

        val request = this.requestDetails
        // Nonce and package name use equals, so a null on either side counts as a mismatch unless
        // both are null.
        if(request == null ||
            !request.nonce.equals(reqObj.reqNonce) ||
            !request.requestPackageName.equals(reqObj.reqPackageName) ||
            !this.isTimestampFresh(reqObj.reqTimestamp)) {
            LogUtil.logLong(PlayIntegrityResponse.tag, "Device Request Failed ${this.requestDetails}")
            return false
        }

        if (this.appIntegrity != null && this.appIntegrity.appRecognitionVerdict != null &&
            (this.appIntegrity.appRecognitionVerdict == "PLAY_RECOGNIZED" ||
                    this.appIntegrity.appRecognitionVerdict == "UNRECOGNIZED_VERSION")) {
            true
        }else {
            LogUtil.logLong(PlayIntegrityResponse.tag, "App Integrity Failed ${this.appIntegrity?.appRecognitionVerdict}")
            false
        }
    }else {
        LogUtil.logLong(PlayIntegrityResponse.tag, "Device Integrity Failed ${this.deviceIntegrity?.deviceRecognitionVerdict}")
        false
    }

}
