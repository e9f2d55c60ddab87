/*
 * Holds one evaluation record, with every property nullable so an absent key reads as null;
 * @JsonClass(generateAdapter = true) makes Moshi use EvaluationJsonAdapter and
 * Evaluation_HeldCertificationJsonAdapter instead of reflection.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Evaluation(
  @Json(name = "heldCertification") val heldCertification: HeldCertification?,
  @Json(name = "id") val id: String?,
  @Json(name = "status") val status: Int?,
  @Json(name = "contentFormat") val contentFormat: Int?,
  @Json(name = "subscriptionId") val subscriptionId: String?,
  @Json(name = "contextId") val contextId: String?,
  @Json(name = "itemId") val itemId: Int? = null
) {
  /**
   * The nested object carries only an "id" key.
   */
  @JsonClass(generateAdapter = true)
  data class HeldCertification(
    @Json(name = "id") val id: String?
  )
}
