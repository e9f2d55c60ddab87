package com.garrinix.screens.learning.certification_curriculam.register.data

import app.model2.LocalizedDate
import reflect.a_2
import reflect.b_2

/**
 * Every mapped property is nullable, so any field may be absent and callers must handle null.
 * isSelected is the only property with no name mapping and defaults to false. Because it is a
 * data-class property, it counts in equals, hashCode and copy, so selected and unselected copies
 * of one offering are unequal. Counts, credits, score and units are Strings, and waitListedCount
 * is Any?, so convert them before doing arithmetic. That property's mapped name is spelled
 * "waitlistedCount".
 */
@b_2(generateAdapter = true)
data class SuggestedOfferingModel(
    @a_2(name = "adhocCompletion") val adhocCompletion: Boolean?,
    @a_2(name = "assignedOn") val assignedOn: LocalizedDate?,
    @a_2(name = "assignmentId") val assignmentId: String?,
    @a_2(name = "associatedCredits") val associatedCredits: String?,
    @a_2(name = "completed") val completed: Boolean?,
    @a_2(name = "completedByEquivalent") val completedByEquivalent: Boolean?,
    @a_2(name = "completionDate") val completionDate: LocalizedDate?,
    @a_2(name = "courseEnrollmentStatus") val courseEnrollmentStatus: CourseEnrollmentStatus?,
    @a_2(name = "courseName") val courseName: String?,
    @a_2(name = "deliveryType") val deliveryType: DeliveryType?,
    @a_2(name = "earnedCredits") val earnedCredits: String?,
    @a_2(name = "endDate") val endDate: LocalizedDate?,
    @a_2(name = "enrolledCount") val enrolledCount: String?,
    @a_2(name = "equivalentInfo") val equivalentInfo: String?,
    @a_2(name = "eventId") val eventId: String?,
    @a_2(name = "grade") val grade: String?,
    @a_2(name = "hasMoreClasses") val hasMoreClasses: Boolean?,
    @a_2(name = "hideLaunchBySequencing") val hideLaunchBySequencing: Boolean?,
    @a_2(name = "inProgressRegistration") val inProgressRegistration: Boolean?,
    @a_2(name = "language") val language: Language?,
    @a_2(name = "learningEventId") val learningEventId: String?,
    @a_2(name = "location") val location: Location?,
    @a_2(name = "mandatory") val mandatory: Boolean?,
    @a_2(name = "maximumCount") val maximumCount: String?,
    @a_2(name = "offeringId") val offeringId: String?,
    @a_2(name = "previousExpiredOn") val previousExpiredOn: String?,
    @a_2(name = "price") val price: Price?,
    @a_2(name = "score") val score: String?,
    @a_2(name = "sessionTemplate") val sessionTemplate: String?,
    @a_2(name = "startDate") val startDate: LocalizedDate?,
    @a_2(name = "status") val status: Int?,
    @a_2(name = "statusDescription") val statusDescription: String?,
    @a_2(name = "trainingUnits") val trainingUnits: String?,
    @a_2(name = "transcriptId") val transcriptId: String?,
    @a_2(name = "version") val version: String?,
    @a_2(name = "waitlistedCount") val waitListedCount: Any?,
    @a_2(name = "waivedTranscript") val waivedTranscript: Boolean?,

    val isSelected: Boolean = false
) {
    // statusValue is a String while the outer status is an Int, so the two cannot be compared
    // directly.
    @b_2(generateAdapter = true)
    data class CourseEnrollmentStatus(
        @a_2(name = "name") val name: String?,
        @a_2(name = "statusValue") val statusValue: String?
    )

    @b_2(generateAdapter = true)
    data class DeliveryType(
        @a_2(name = "baseDeliveryType") val baseDeliveryType: Int?,
        @a_2(name = "displayName") val displayName: String?,
        @a_2(name = "id") val id: String?
    )

    @b_2(generateAdapter = true)
    data class Language(
        @a_2(name = "displayName") val displayName: String?,
        @a_2(name = "id") val id: String?
    )

    @b_2(generateAdapter = true)
    data class Location(
        @a_2(name = "displayName") val displayName: String?
    )

    // amount is a list of strings, not one number. priceDisplay is mapped from the name "string",
    // not from its own name.
    @b_2(generateAdapter = true)
    data class Price(
        @a_2(name = "amount") val amount: List<String>?,
        @a_2(name = "string") val priceDisplay: String?
    )
}
