package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import reflect.JsonField
import reflect.JsonModel

/**
 * This is a plain class, not a data class, so equality is by identity. restReviewDetail is the
 * only non-null property in this tree.
 */
@JsonModel(generateAdapter = true)
class RestReviewDetailsModel(
    @JsonField(name = "RestReviewDetail")
    val restReviewDetail: RestReviewDetail
) {
    /**
     * JSON names differ from property names here: "loggedInPersonRaterDetail" and "reviewDetail".
     */
    @JsonModel(generateAdapter = true)
    data class RestReviewDetail(
        @JsonField(name = "reviewScoreMethod")
        val reviewScoreMethod: String?,
        @JsonField(name = "loggedInPersonRaterDetail")
        val loggedPersonRaterDetail: LoggedPersonRaterDetail?,
        @JsonField(name = "reviewDetail")
        val reviewDetailModel: ReviewDetailModel?
    ) {
        @JsonModel(generateAdapter = true)
        data class LoggedPersonRaterDetail(
            @JsonField(name = "evaluationDueDate")
            val evaluationDueDate: EvaluationDueDate?
        ) {
            @JsonModel(generateAdapter = true)
            data class EvaluationDueDate(
                @JsonField(name = "DateWithLocale")
                val dateWithLocale: SabaDateMoshi?
            )
        }

        @JsonModel(generateAdapter = true)
        data class ReviewDetailModel(
            @JsonField(name = "finalizationComments")
            val finalizationComments: String?
        )
    }
}
