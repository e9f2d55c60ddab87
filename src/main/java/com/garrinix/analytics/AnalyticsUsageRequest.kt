/*
 * Sends a POST to the mobile usage endpoint with a JSON map body built from string templates.
 * buildBody adds contentFormat only when it is non-null and non-empty.
 */
package com.garrinix.analytics

import app.constants.SabaMobileRequest

/**
 * Represents the network analytics usage request.
 */
class AnalyticsUsageRequest(
    postBody: String
) : SabaMobileRequest(
    "/Saba/api/analytics/mobileUsage",
    "POST",
    postBody,
    true,
    null,
    false
) {
    companion object BodyBuilder {
        fun buildBody(deviceIdentifier: String,
            moduleType: String,
            personId: String,
            deviceType: String,
            contentFormat: String? = null) : String {
            // For example, contentFormat "video" adds a sixth field, while null or "" gives the
            // five-field body.
            return if (!contentFormat.isNullOrEmpty()) {
                """{
"@type": "map",
"deviceIdentifier": "$deviceIdentifier",
"moduleType": "$moduleType",
"personId": "$personId",
"deviceType": "$deviceType",
"contentFormat": "$contentFormat"
}"""
            } else {
                """{
"@type": "map",
"deviceIdentifier": "$deviceIdentifier",
"moduleType": "$moduleType",
"personId": "$personId",
"deviceType": "$deviceType"
}"""
            }
        }
    }
}
