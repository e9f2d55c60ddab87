/*
 * Holds the site name and token parsed from the JSON keys sitename and token; either may be null.
 */
package com.garrinix.screens.login.qr_login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrCodeResponseModel(
        @Json(name = "sitename") val siteName: String?,
        @Json(name = "token") val qrToken: String?
)
