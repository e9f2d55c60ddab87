/*
 * Models a JSON object holding two required lists, errors and success details, whose entries are
 * the nested types below. Moshi reads and writes it through the adapter classes beside it, one per
 * nested type. Non-null properties must appear in the JSON or parsing fails, while nullable ones
 * may be absent.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessFailureBean(
        @Json(name = "errors") val errors: List<Errors>,
        @Json(name = "successDetail") val successDetail: List<SuccessDetail>
) {
    @JsonClass(generateAdapter = true)
    data class Errors(
            @Json(name = "assigneeId") val assigneeId: String,
            @Json(name = "learningEventId") val learningEventId: String,
            @Json(name = "errWarnObj") val errWarnObj: ErrWarnObj?,
            @Json(name = "assigneeName") var assigneeName: String? = null,
            @Json(name = "learningTitle") var learningTitle: String? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class ErrWarnObj(
                @Json(name = "displayName") val displayName: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class SuccessDetail(
            @Json(name = "learningEvent") val learningEvent: LearningEvent,
            @Json(name = "targetDate")val targetDate: SabaDateMoshi?,
            @Json(name = "totalAssign") var totalAssign: Int = 0
    ) {
        @JsonClass(generateAdapter = true)
        data class LearningEvent(
                @Json(name = "@type") val type: String,
                @Json(name = "id") val id: String,
                @Json(name = "displayName") val displayName: String?
        )
    }
}
