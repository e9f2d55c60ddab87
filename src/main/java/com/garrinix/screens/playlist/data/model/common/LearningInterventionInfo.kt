/*
 * Models two registration records, one in progress and one completed, each with an optional nested
 * enrollment status.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key for in-progress registrations is spelled with a lowercase p, unlike the property
 * name, and the adapter must use the same spelling.
 */
@JsonClass(generateAdapter = true)
data class LearningInterventionInfo(
    @Json(name = "inprogressRegistrations") val inProgressRegistrations : RegistrationsObj?,
    @Json(name = "completedRegistrations") val completedRegistrations : RegistrationsObj?,
) {
    @JsonClass(generateAdapter = true)
    data class RegistrationsObj(
        @Json(name = "assignmentId") val assignmentId: String?,
        @Json(name = "courseEnrollmentStatus") val courseEnrollmentStatus: CourseEnrollmentStatus?,
        @Json(name = "inProgressRegistration") val inProgressRegistration: Boolean?,
        @Json(name = "learningEventId") val learningEventId: String?,
        @Json(name = "offeringId") val offeringId: String?,
        @Json(name = "status") val status: Int?,
        @Json(name = "statusDescription") val statusDescription: String?
    ) {

        /**
         * Both values are kept as raw strings, and nothing here maps them to fixed values.
         */
        @JsonClass(generateAdapter = true)
        data class CourseEnrollmentStatus(
            @Json(name = "name") val name: String?,
            @Json(name = "statusValue") val statusValue: String?
        )
    }
}
