package com.garrinix.screens.admin.sessiondetail.data

import com.garrinix.spc.bean.SabaDateMoshi
import reflect.a_2
import reflect.b_2

/**
 * Every property has a default, so an empty JSON object decodes with null results.
 */
@b_2(generateAdapter = true)
data class LearnerListApiModel(
    @a_2(name = "results")
    val results: List<LearnerModel>? = null
) {
    @b_2(generateAdapter = true)
    data class LearnerModel(
        @a_2(name = "id")
        val id: String? = null,
        @a_2(name = "classId")
        val classId: String? = null,
        @a_2(name = "classSessionId")
        val classSessionId: String? = null,
        @a_2(name = "durationInMinutes")
        val durationInMinutes: List<Any>? = null,
        @a_2(name = "durationString")
        val durationString: String? = null,
        @a_2(name = "fname")
        val firstName: String? = null,
        @a_2(name = "learnerId")
        val learnerId: String? = null,
        @a_2(name = "learnerName")
        val learnerName: String? = null,
        @a_2(name = "learnerPictureUrl")
        val learnerPictureUrl: String? = null,
        @a_2(name = "lname")
        val lastName: String? = null,
        @a_2(name = "registrationDate")
        val registrationDate: SabaDateMoshi? = null,
        @a_2(name = "registrationId")
        val registrationId: String? = null,
        var isChecked: Boolean? = false,
        val diffUtil: Long? = 0L
    ) {
        /**
         * A null name appears as the text "null" in the result.
         */
        fun getFullName() = "$firstName $lastName"

        /**
         * Moshi decodes numbers inside List<Any> as Double, hence the cast. The element at index 1
         * must exceed zero.
         */
        fun hasPositiveDuration() = id != null && durationInMinutes != null && durationInMinutes.isNotEmpty() && (durationInMinutes[1] as Double) > 0.0
    }
}
