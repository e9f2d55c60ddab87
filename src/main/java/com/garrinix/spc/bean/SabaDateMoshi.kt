/*
 * Immutable snapshot of one date as the JSON supplies it: an optional Long date, an optional Int,
 * and six preformatted date, time and locale strings. All are nullable, so any key may be absent.
 */
package com.garrinix.spc.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SabaDateMoshi(
      @Json(name = "customTimeZoneDate") val customTimeZoneDate: Int?,
      @Json(name = "date") val date: Long?,
      @Json(name = "dateInStandardFormat") val dateInStandardFormat: String?,
      @Json(name = "dateInUserTimeZone") val dateInUserTimeZone: String?,
      @Json(name = "locale") val locale: String?,
      @Json(name = "timeInLocale") val timeInLocale: String?,
      @Json(name = "timeInStandardFormat") val timeInStandardFormat: String?,
      @Json(name = "timeInUserTimeZone") val timeInUserTimeZone: String?
)
