/*
 * Models a response whose "body" object carries "access_token" and "url". Because the Kotlin names
 * differ from the JSON keys, the adapters match the @Json names.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LXPAuthBeanResponse(
  @Json(name = "body") val lxpAuthBean: LXPAuthBean?
) {
  @JsonClass(generateAdapter = true)
  data class LXPAuthBean(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "url") val url: String?
  )
}
