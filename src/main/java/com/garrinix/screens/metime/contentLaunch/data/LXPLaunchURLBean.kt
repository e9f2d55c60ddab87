/*
 * Holds a decoded launch response: optional cookies, an error value of any JSON shape, the launch
 * URL, a timeout kept as text and the "@type" tag.
 */
package com.garrinix.screens.metime.contentLaunch.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LXPLaunchURLBean(

    @Json(name = "cookieMap")
    val cookieMap: Map<String, String>?,

    @Json(name = "errorMsg")
    val errorMsg: Any?,

    @Json(name = "launchURL")
    val launchURL: String?,

    @Json(name = "timeout")
    val timeout: String?,

    @Json(name = "@type")
    val type: String?
)
