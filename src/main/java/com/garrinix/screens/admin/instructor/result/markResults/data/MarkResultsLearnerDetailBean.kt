package com.garrinix.screens.admin.instructor.result.markResults.data

import reflect.a_2
import reflect.b_2

@b_2(generateAdapter = true)
data class MarkResultsLearnerDetailBean(
    @a_2(name = "results") val results: List<Result>
) {
    /**
     * Most fields default to an empty string or 0. attendanceMap, learner, offeringId,
     * completionStatus, the status objects and actionsList have no default and must be passed in.
     */
    @b_2(generateAdapter = true)
    data class Result(
        @a_2(name = "attendanceMap") val attendanceMap: Map<String, String>?,
        @a_2(name = "learnerPictureURL") val learnerPictureURL: String? = "",
        @a_2(name = "jobType") val jobType: String? = "",
        @a_2(name = "learnerFirstName") val learnerFirstName: String? = "",
        @a_2(name = "learnerLastName") val learnerLastName: String? = "",
        @a_2(name = "learner") val learner: Learner?,
        @a_2(name = "offeringId") val offeringId: OfferingId?,
        @a_2(name = "grade") val grade: String? = "",
        @a_2(name = "score") val _score: Double? = 0.0,
        @a_2(name = "completionStatus") val completionStatus: CompletionStatus?,
        @a_2(name = "attendanceCountMap") val attendanceCount: AttendanceCount?,
        @a_2(name = "allSessionStatus") val overallSessionStatusMap: Map<String, OverallSessionStatus?>?,
        @a_2(name = "overallSessionStatus") val overallSessionStatus: OverallSessionStatus?,
        @a_2(name = "registrationStatus") val registrationStatus: RegistrationStatus?,
        @a_2(name = "actionsOnRegistration") val actionsList: List<String?>?,
        @a_2(name = "possibleActions") val possibleActions: List<PossibleAction?> = ArrayList(),
        var orderApprovalStatus: Short? = 0,
        var regId: String? = ""
    ) {

        /**
         * toInt() truncates toward zero, so a score of 87.9 shows as 87, and a null score shows as
         * 0.
         */
        fun getScoreInt(): Int {
            return _score?.toInt() ?: 0
        }

        /**
         * Either count may be null in the data. Read them through the getters, which substitute 0;
         * a null attended count with a total of 5 reads as 0 of 5.
         */
        @b_2(generateAdapter = true)
        data class AttendanceCount(
            @a_2(name = "AttendedSessionCount") val _attendedSessionCount: Int? = 0,
            @a_2(name = "TotalSessionCount") val _totalSessionCount: Int? = 0
        ) {
            fun getAttendedSessionCountValue() = _attendedSessionCount ?: 0

            fun getTotalSessionCountValue() = _totalSessionCount ?: 0
        }

        @b_2(generateAdapter = true)
        data class CompletionStatus(
            @a_2(name = "desc") val desc: String? = "",
            @a_2(name = "key") val key: Int? = 0
        )

        @b_2(generateAdapter = true)
        data class Learner(
            @a_2(name = "displayName") val displayName: String? = "",
            @a_2(name = "id") val id: String? = ""
        )

        @b_2(generateAdapter = true)
        data class OfferingId(
            @a_2(name = "displayName") val displayName: String? = "",
            @a_2(name = "id") val id: String? = ""
        )

        @b_2(generateAdapter = true)
        data class OverallSessionStatus(
            @a_2(name = "statusIntValue") val statusIntValue: Int? = 0
        )

        @b_2(generateAdapter = true)
        data class PossibleAction(
            @a_2(name = "actionKey") val actionKey: String? = ""
        )

        @b_2(generateAdapter = true)
        data class RegistrationStatus(
            @a_2(name = "registrationStatus") val registrationStatus: Int? = 0
        )
    }
}
