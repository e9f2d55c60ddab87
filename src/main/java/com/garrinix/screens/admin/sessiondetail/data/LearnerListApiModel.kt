/*
 * Wrapper for a list response whose results hold per-learner registration and attendance rows;
 * each LearnerModel also carries a mutable isChecked flag alongside the JSON fields.
 */
package com.garrinix.screens.admin.sessiondetail.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearnerListApiModel(
    @Json(name = "results")
    val results: List<LearnerModel>? = null
) {
    @JsonClass(generateAdapter = true)
    data class LearnerModel(
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "classId")
        val classId: String? = null,
        @Json(name = "classSessionId")
        val classSessionId: String? = null,
        @Json(name = "durationInMinutes")
        val durationInMinutes: List<Any>? = null,
        @Json(name = "durationString")
        val durationString: String? = null,
        @Json(name = "fname")
        val firstName: String? = null,
        @Json(name = "learnerId")
        val learnerId: String? = null,
        @Json(name = "learnerName")
        val learnerName: String? = null,
        @Json(name = "learnerPictureUrl")
        val learnerPictureUrl: String? = null,
        @Json(name = "lname")
        val lastName: String? = null,
        @Json(name = "registrationDate")
        val registrationDate: SabaDateMoshi? = null,
        @Json(name = "registrationId")
        val registrationId: String? = null,
        var isChecked: Boolean? = false,
        val diffUtil: Long? = 0L
    ) {
        /**
         * String templates render a null name part as the text null, so this never returns null.
         */
        val fullName get() = "$firstName $lastName"

        /**
         * True only with an id, at least two duration entries and a second entry above zero: [x,
         * 45.0] gives true, while [x, 0.0] and [45.0] give false. The cast relies on Moshi reading
         * untyped JSON numbers as Double.
         */
        fun hasPositiveDuration() = id != null && durationInMinutes != null && durationInMinutes.size > 1 && (durationInMinutes[1] as Double) > 0.0
    }
}
