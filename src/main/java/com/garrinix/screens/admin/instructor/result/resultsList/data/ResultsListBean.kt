/*
 * Describes one page of learner results as JSON decoded by Moshi through generated adapters, with
 * an outer page wrapper holding a list of per-learner records and small nested objects. Every
 * field read from JSON is nullable, so a missing or null key yields null instead of a decoding
 * error. The selectMode, checked and cancelled fields have no JSON name annotation and carry
 * defaults, so they hold screen state the payload may omit.
 */
package com.garrinix.screens.admin.instructor.result.resultsList.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultsListBean(
    @Json(name = "hasMoreResults")
    val hasMoreResults: Boolean?,
    @Json(name = "itemsPerPage")
    val itemsPerPage: Int?,
    @Json(name = "results")
    val results: List<Result>?,
    @Json(name = "startIndex")
    val startIndex: Int?,
    @Json(name = "totalResults")
    val totalResults: Int?,
    @Json(name = "@type")
    val type: String?,
    var selectMode: Boolean? = false
) {
    /**
     * One learner's registration and result. The checked and cancelled defaults apply when the
     * JSON lacks those keys, so an item decoded without them starts as checked = false and
     * cancelled = false. Both are mutable constructor properties, so toggling one makes the item
     * unequal to an otherwise identical copy.
     */
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "attendance")
        val attendance: String?,
        @Json(name = "canViewLearnerResult")
        val canViewLearnerResult: String?,
        @Json(name = "cancelledRegistrationsCount")
        val cancelledRegistrationsCount: Int?,
        @Json(name = "classRegisteredBeforeReacquisition")
        val classRegisteredBeforeReacquisition: Boolean?,
        @Json(name = "completionStatus")
        val completionStatus: CompletionStatus?,
        @Json(name = "confirmedRegistrationsCount")
        val confirmedRegistrationsCount: Int?,
        @Json(name = "createdOn")
        val createdOn: SabaDateMoshi?,
        @Json(name = "duration")
        val duration: String?,
        @Json(name = "grade")
        val grade: String?,
        @Json(name = "id")
        val id: Id?,
        @Json(name = "isStopProcess")
        val isStopProcess: String?,
        @Json(name = "learner")
        val learner: Learner?,
        @Json(name = "learnerFirstName")
        val learnerFirstName: String?,
        @Json(name = "learnerLastName")
        val learnerLastName: String?,
        @Json(name = "learnerPictureURL")
        val learnerPictureURL: String?,
        @Json(name = "noShow")
        val noShow: Boolean?,
        @Json(name = "offeredRegistrationsCount")
        val offeredRegistrationsCount: Int?,
        @Json(name = "offeringActionId")
        val offeringActionId: String?,
        @Json(name = "offeringId")
        val offeringId: OfferingId?,
        @Json(name = "orderApprovalStatus")
        val orderApprovalStatus: Int?,
        @Json(name = "orderItemStatus")
        val orderItemStatus: Int?,
        @Json(name = "orderStatus")
        val orderStatus: Int?,
        @Json(name = "participationStatus")
        val participationStatus: Int?,
        @Json(name = "recurringCourse")
        val recurringCourse: Boolean?,
        @Json(name = "registrationStatus")
        val registrationStatus: Int?,
        @Json(name = "score")
        val score: Double?,
        @Json(name = "@type")
        val type: String?,
        @Json(name = "unassignedLearner")
        val unassignedLearner: Boolean?,
        @Json(name = "userName")
        val userName: String?,
        @Json(name = "waitlistedRegistrationsCount")
        val waitlistedRegistrationsCount: Int?,
        @Json(name = "walkIn")
        val walkIn: Boolean?,
        var checked: Boolean = false,
        var cancelled: Boolean = false
    ) {

        // A description plus a numeric key: for example, {"desc": "x", "key": 2} decodes to
        // CompletionStatus("x", 2), and a missing "key" gives null.
        @JsonClass(generateAdapter = true)
        data class CompletionStatus(
            @Json(name = "desc")
            val desc: String?,
            @Json(name = "key")
            val key: Int?
        )

        // A reference made of a display name, an id string and a "@type" tag, all nullable.
        @JsonClass(generateAdapter = true)
        data class Id(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "@type")
            val type: String?
        )

        // Has the same three fields as Id but is a separate type, so the two cannot be swapped for
        // each other.
        @JsonClass(generateAdapter = true)
        data class Learner(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "@type")
            val type: String?
        )

        // Has the same fields as Id and Learner and is decoded the same way.
        @JsonClass(generateAdapter = true)
        data class OfferingId(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "@type")
            val type: String?
        )
    }
}
