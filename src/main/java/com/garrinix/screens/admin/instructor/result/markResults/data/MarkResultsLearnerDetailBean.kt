/*
 * Models a JSON payload holding a results array, where each entry carries a learner's attendance,
 * score, grade, completion, session and registration state plus lists of actions. Nested classes
 * map the sub-objects, and Moshi annotations name each JSON key, so a missing key takes its
 * default while an explicit null stays null.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * results is non-null and has no default, so a payload that lacks it or holds null for it cannot
 * be read into this class.
 */
@JsonClass(generateAdapter = true)
data class MarkResultsLearnerDetailBean(
    @Json(name = "results") val results: List<Result>
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "attendanceMap") val attendanceMap: Map<String, String>?,
        @Json(name = "learnerPictureURL") val learnerPictureURL: String? = "",
        @Json(name = "jobType") val jobType: String? = "",
        @Json(name = "learnerFirstName") val learnerFirstName: String? = "",
        @Json(name = "learnerLastName") val learnerLastName: String? = "",
        @Json(name = "learner") val learner: Learner?,
        @Json(name = "offeringId") val offeringId: OfferingId?,
        @Json(name = "grade") val grade: String? = "",
        @Json(name = "score") val _score: Double? = 0.0,
        @Json(name = "completionStatus") val completionStatus: CompletionStatus?,
        @Json(name = "attendanceCountMap") val attendanceCount: AttendanceCount?,
        @Json(name = "allSessionStatus") val overallSessionStatusMap: Map<String, OverallSessionStatus?>?,
        @Json(name = "overallSessionStatus") val overallSessionStatus: OverallSessionStatus?,
        @Json(name = "registrationStatus") val registrationStatus: RegistrationStatus?,
        @Json(name = "actionsOnRegistration") val actionsList: List<String?>?,
        @Json(name = "possibleActions") val possibleActions: List<PossibleAction?> = ArrayList(),
        var orderApprovalStatus: Short? = 0,
        var regId: String? = ""
    ) {

        fun getScoreInt(): Int {
            // Truncates toward zero, so 87.9 gives 87 and -2.5 gives -2, and a null score gives 0.
            return _score?.toInt() ?: 0
        }

        @JsonClass(generateAdapter = true)
        data class AttendanceCount(
            @Json(name = "AttendedSessionCount") val _attendedSessionCount: Int? = 0,
            @Json(name = "TotalSessionCount") val _totalSessionCount: Int? = 0
        ) {
            /**
             * Both getters return 0 for a null count, so callers always get a plain Int.
             */
            fun getAttendedSessionCountValue() = _attendedSessionCount ?: 0

            fun getTotalSessionCountValue() = _totalSessionCount ?: 0
        }

        @JsonClass(generateAdapter = true)
        data class CompletionStatus(
            @Json(name = "desc") val desc: String? = "",
            @Json(name = "key") val key: Int? = 0
        )

        @JsonClass(generateAdapter = true)
        data class Learner(
            @Json(name = "displayName") val displayName: String? = "",
            @Json(name = "id") val id: String? = ""
        )

        @JsonClass(generateAdapter = true)
        data class OfferingId(
            @Json(name = "displayName") val displayName: String? = "",
            @Json(name = "id") val id: String? = ""
        )

        @JsonClass(generateAdapter = true)
        data class OverallSessionStatus(
            @Json(name = "statusIntValue") val statusIntValue: Int? = 0
        )

        @JsonClass(generateAdapter = true)
        data class PossibleAction(
            @Json(name = "actionKey") val actionKey: String? = ""
        )

        @JsonClass(generateAdapter = true)
        data class RegistrationStatus(
            @Json(name = "registrationStatus") val registrationStatus: Int? = 0
        )
    }
}
