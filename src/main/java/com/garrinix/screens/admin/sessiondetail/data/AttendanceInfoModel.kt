/*
 * Data class for one learner's attendance record as exchanged in JSON; every field is nullable
 * except the @type tag, which defaults to a fixed class-name string when the JSON omits it.
 */
package com.garrinix.screens.admin.sessiondetail.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttendanceInfoModel(
    @Json(name = "classId")
    val classId: String?,
    @Json(name = "classSessionId")
    val classSessionId: String?,
    @Json(name = "durationInMinutes")
    val durationInMinutes: List<Any>?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "learnerId")
    val learnerId: String?,
    @Json(name = "registrationId")
    val registrationId: String?,
    @Json(name = "@type")
    val type: String = "com.garrinix.learning.services.registration.AttendanceInfo"
)
