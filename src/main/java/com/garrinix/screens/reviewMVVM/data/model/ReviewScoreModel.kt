/*
 * Nested data classes that Moshi maps to and from a review score payload, using the JSON key names
 * given in each @Json annotation. The single top-level key "RestReviewScore" holds two things: a
 * list of per-rater scores and an overall score under "DEFAULT". Both use the same Score shape,
 * and each Score can carry a ReviewRater with that rater's party, accountability type, state and
 * due date. Apart from the root wrapper, every property is nullable, so absent keys give null
 * rather than a parse error.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root wrapper whose only property is non-nullable. With the shown adapter, a payload with no
 * "RestReviewScore" key, or with that key set to null, fails to parse instead of yielding an empty
 * model.
 */
@JsonClass(generateAdapter = true)
data class ReviewScoreModel(
    @Json(name = "RestReviewScore")
    val restReviewScore: RestReviewScore
) {
    /**
     * Both members are optional, and the list type allows null entries. A payload such as
     * {"ratersScoreSummary":[null]} therefore keeps a one-element list that holds null.
     */
    @JsonClass(generateAdapter = true)
    data class RestReviewScore(
        @Json(name = "ratersScoreSummary")
        val ratersScoreSummary: List<Score?>?,
        @Json(name = "reviewScore")
        val reviewScore: ReviewScore?
    ) {
        /**
         * Wraps the single Score found under the JSON key "DEFAULT". Callers reach it through
         * reviewScore?.defaultScore.
         */
        @JsonClass(generateAdapter = true)
        data class ReviewScore(
            @Json(name = "DEFAULT")
            val defaultScore: Score?
        )

        /**
         * One score record, used both for each rater's entry and for the overall default score.
         * percentRating is an untyped list, so its elements keep whatever JSON types the payload
         * holds.
         */
        @JsonClass(generateAdapter = true)
        data class Score(
            @Json(name = "feedbackScore")
            val feedbackScore: Double?,
            @Json(name = "percentRating")
            val percentRating: List<Any?>?,
            @Json(name = "ratingLevelId")
            val ratingLevelId: String?,
            @Json(name = "ratingLevelName")
            val ratingLevelName: String?,
            @Json(name = "ratingLvlIntegerValue")
            val ratingLvlIntegerValue: Int?,
            @Json(name = "reviewRater")
            val reviewRater: ReviewRater?,
            @Json(name = "scoreOverridden")
            val scoreOverridden: Boolean?,
            @Json(name = "comments")
            val comments: String?
        ) {
            /**
             * Describes who gave a score: identity, owner flag, state, evaluation due date,
             * picture and anonymity flag. Every field is optional.
             */
            @JsonClass(generateAdapter = true)
            data class ReviewRater(
                @Json(name = "accountabilityType")
                val accountabilityType: AccountabilityType?,
                @Json(name = "evaluationDueDate")
                val evaluationDueDate: EvaluationDueDate?,
                @Json(name = "id")
                val id: String?,
                @Json(name = "isReviewOwner")
                val isReviewOwner: Boolean?,
                @Json(name = "party")
                val party: Party?,
                @Json(name = "pictureURL")
                val pictureURL: String?,
                @Json(name = "reviewRaterState")
                val reviewRaterState: ReviewRaterState?,
                @Json(name = "resultAnonymous")
                val resultAnonymous: Boolean?,
            ) {

                /**
                 * The state is exposed only through its "key" string.
                 */
                @JsonClass(generateAdapter = true)
                data class ReviewRaterState(
                    @Json(name = "key")
                    val key: String?
                )

                /**
                 * Same displayName/id shape as AccountabilityType, but kept as a separate type.
                 */
                @JsonClass(generateAdapter = true)
                data class Party(
                    @Json(name = "displayName")
                    val displayName: String?,
                    @Json(name = "id")
                    val id: String?
                )

                /**
                 * The date sits one level down under "DateWithLocale", so callers unwrap
                 * evaluationDueDate?.dateWithLocale to reach the SabaDateMoshi value.
                 */
                @JsonClass(generateAdapter = true)
                data class EvaluationDueDate(
                    @Json(name = "DateWithLocale")
                    val dateWithLocale: SabaDateMoshi?
                )

                /**
                 * Holds a display name and id for the rater's accountability type, each optional.
                 */
                @JsonClass(generateAdapter = true)
                data class AccountabilityType(
                    @Json(name = "displayName")
                    val displayName: String?,
                    @Json(name = "id")
                    val id: String?
                )
            }
        }
    }
}
