/*
 * Describes a JSON object whose required "RestReviewDetail" member carries an optional
 * score-method string, an optional rater detail and an optional review detail. The rater detail
 * nests a due date under "DateWithLocale", and the review detail holds finalization comments.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * restReviewDetail is the only non-nullable property in this model, so its adapter rejects a
 * "RestReviewDetail" member that is missing or null.
 */
@JsonClass(generateAdapter = true)
class RestReviewDetailsModel(
    @Json(name = "RestReviewDetail")
    val restReviewDetail: RestReviewDetail
) {
    /**
     * Two members are read from JSON keys that differ from their property names:
     * loggedInPersonRaterDetail and reviewDetail.
     */
    @JsonClass(generateAdapter = true)
    data class RestReviewDetail(
        @Json(name = "reviewScoreMethod")
        val reviewScoreMethod: String?,
        @Json(name = "loggedInPersonRaterDetail")
        val loggedPersonRaterDetail: LoggedPersonRaterDetail?,
        @Json(name = "reviewDetail")
        val reviewDetailModel: ReviewDetailModel?
    ) {
        @JsonClass(generateAdapter = true)
        data class LoggedPersonRaterDetail(
            @Json(name = "evaluationDueDate")
            val evaluationDueDate: EvaluationDueDate?
        ) {
            @JsonClass(generateAdapter = true)
            data class EvaluationDueDate(
                @Json(name = "DateWithLocale")
                val dateWithLocale: SabaDateMoshi?
            )
        }

        @JsonClass(generateAdapter = true)
        data class ReviewDetailModel(
            @Json(name = "finalizationComments")
            val finalizationComments: String?
        )
    }
}
