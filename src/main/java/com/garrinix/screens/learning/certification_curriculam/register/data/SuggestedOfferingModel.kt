/*
 * Holds one suggested course offering as decoded from JSON by Moshi's generated adapters, with the
 * offering's structured sub-objects modelled as nested classes. Every JSON-backed field is
 * nullable, so a missing or null key decodes to null rather than failing the whole parse, and
 * callers must null-check before use.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import app.model2.LocalizedDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedOfferingModel(
    @Json(name = "adhocCompletion") val adhocCompletion: Boolean?,
    @Json(name = "assignedOn") val assignedOn: LocalizedDate?,
    @Json(name = "assignmentId") val assignmentId: String?,
    @Json(name = "associatedCredits") val associatedCredits: String?,
    @Json(name = "completed") val completed: Boolean?,
    @Json(name = "completedByEquivalent") val completedByEquivalent: Boolean?,
    @Json(name = "completionDate") val completionDate: LocalizedDate?,
    @Json(name = "courseEnrollmentStatus") val courseEnrollmentStatus: CourseEnrollmentStatus?,
    @Json(name = "courseName") val courseName: String?,
    @Json(name = "deliveryType") val deliveryType: DeliveryType?,
    @Json(name = "earnedCredits") val earnedCredits: String?,
    @Json(name = "endDate") val endDate: LocalizedDate?,
    @Json(name = "enrolledCount") val enrolledCount: String?,
    @Json(name = "equivalentInfo") val equivalentInfo: String?,
    @Json(name = "eventId") val eventId: String?,
    @Json(name = "grade") val grade: String?,
    @Json(name = "hasMoreClasses") val hasMoreClasses: Boolean?,
    @Json(name = "hideLaunchBySequencing") val hideLaunchBySequencing: Boolean?,
    @Json(name = "inProgressRegistration") val inProgressRegistration: Boolean?,
    @Json(name = "language") val language: Language?,
    @Json(name = "learningEventId") val learningEventId: String?,
    @Json(name = "location") val location: Location?,
    @Json(name = "mandatory") val mandatory: Boolean?,
    @Json(name = "maximumCount") val maximumCount: String?,
    @Json(name = "offeringId") val offeringId: String?,
    @Json(name = "previousExpiredOn") val previousExpiredOn: String?,
    @Json(name = "price") val price: Price?,
    @Json(name = "score") val score: String?,
    @Json(name = "sessionTemplate") val sessionTemplate: String?,
    @Json(name = "startDate") val startDate: LocalizedDate?,
    @Json(name = "status") val status: Int?,
    @Json(name = "statusDescription") val statusDescription: String?,
    @Json(name = "trainingUnits") val trainingUnits: String?,
    @Json(name = "transcriptId") val transcriptId: String?,
    @Json(name = "version") val version: String?,
    @Json(name = "waitlistedCount") val waitListedCount: Any?,
    @Json(name = "waivedTranscript") val waivedTranscript: Boolean?,

    val isSelected: Boolean = false
) {
    // Enrollment status as a pair of text fields, the name and its statusValue, both kept as
    // strings.
    @JsonClass(generateAdapter = true)
    data class CourseEnrollmentStatus(
        @Json(name = "name") val name: String?,
        @Json(name = "statusValue") val statusValue: String?
    )

    // Delivery type pairs a numeric baseDeliveryType with a display name and a string id.
    @JsonClass(generateAdapter = true)
    data class DeliveryType(
        @Json(name = "baseDeliveryType") val baseDeliveryType: Int?,
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "id") val id: String?
    )

    // Language is identified by a string id alongside its display name.
    @JsonClass(generateAdapter = true)
    data class Language(
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "id") val id: String?
    )

    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "displayName") val displayName: String?
    )

    // The JSON key "string" is read into priceDisplay, and amount arrives as a list of strings,
    // not a single number.
    @JsonClass(generateAdapter = true)
    data class Price(
        @Json(name = "amount") val amount: List<String>?,
        @Json(name = "string") val priceDisplay: String?
    )
}
