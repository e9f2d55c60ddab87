/*
 * Nullable data classes describe a JSON object whose one key, "ReviewBasicDetail", wraps a
 * review's cycle, status, people, overall rating and available actions. Moshi annotations tie each
 * property to its JSON key. Decoding runs outer class first, then the nested classes for each
 * sub-object. The cycle start and end reuse the period type nested in ReviewRatingInfoBean, so
 * both responses share one date shape.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi expects an adapter class named ReviewBasicDetailBeanJsonAdapter,
 * which the sibling file supplies. That adapter fills reviewBasicDetail with null when the key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class ReviewBasicDetailBean(
    @Json(name = "ReviewBasicDetail")
    val reviewBasicDetail: ReviewBasicDetailData?
) {
    /**
     * Every property is nullable, so callers must handle a missing key or JSON null for any field.
     * isCanceled and isRevoked are Boolean? and can be null as well as true or false.
     * overallRatingValue decodes a JSON number array into floats, and actions maps each key string
     * to its own flag object.
     */
    @JsonClass(generateAdapter = true)
    data class ReviewBasicDetailData(
        @Json(name = "cycleId")
        val cycleId: String?,
        @Json(name = "cycleName")
        val cycleName: String?,
        @Json(name = "cycleType")
        val cycleType: String?,
        @Json(name = "formName")
        val formName: String?,
        @Json(name = "isCanceled")
        val isCanceled: Boolean?,
        @Json(name = "isRevoked")
        val isRevoked: Boolean?,
        @Json(name = "reviewStatus")
        val reviewStatus: String?,
        @Json(name = "reviewStatusKey")
        val reviewStatusKey: String?,
        @Json(name = "cyclePeriodEnd")
        val cyclePeriodEnd: ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod?,
        @Json(name = "cyclePeriodStart")
        val cyclePeriodStart: ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod?,
        @Json(name = "reviewee")
        val reviewee: Reviewee?,
        @Json(name = "reviewOwner")
        val reviewOwner: Reviewee?,
        @Json(name = "overallRatingLevel")
        val overallRatingLevel: OverallRatingLevel?,
        @Json(name = "overallRatingLevelDetailDTO")
        val overallRatingLevelDetailDTO: OverallRatingLevelDetailDTO?,
        @Json(name = "overallRatingValue")
        val overallRatingValue: List<Float>?,
        @Json(name = "actions")
        val actions: Map<String, PerformAction>?
    ) {

        /**
         * One shape serves both the reviewee and the review owner, so person fields read the same
         * for either role.
         */
        @JsonClass(generateAdapter = true)
        data class Reviewee(
            @Json(name = "jobTitle")
            val jobTitle: String?,
            @Json(name = "personId")
            val personId: String?,
            @Json(name = "personName")
            val personName: String?
        )

        /**
         * Only identifiers and text are kept here; numeric detail for the level lives in
         * OverallRatingLevelDetailDTO.
         */
        @JsonClass(generateAdapter = true)
        data class OverallRatingLevel(
            @Json(name = "displayName")
            val displayName: String?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "locale")
            val locale: String?
        )

        /**
         * Types follow the JSON as sent: percentages, counts and correlated values stay strings
         * and are not parsed, while the score bounds are Float and value is Int. A quoted number
         * in JSON for value or the scores would not fit these types.
         */
        @JsonClass(generateAdapter = true)
        data class OverallRatingLevelDetailDTO(
            @Json(name = "actualDistribPercentage")
            val actualDistribPercentage: String?,
            @Json(name = "correlatedLvlId")
            val correlatedLvlId: String?,
            @Json(name = "correlatedLvlName")
            val correlatedLvlName: String?,
            @Json(name = "correlatedLvlValue")
            val correlatedLvlValue: String?,
            @Json(name = "numberOfReviews")
            val numberOfReviews: String?,
            @Json(name = "percentage")
            val percentage: String?,
            @Json(name = "id")
            val id: String?,
            @Json(name = "maximumScore")
            val maximumScore: Float?,
            @Json(name = "minimumScore")
            val minimumScore: Float?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "value")
            val value: Int?
        )

        /**
         * Only the primary-action flag is read from each entry of the actions map; other keys in
         * an entry are dropped.
         */
        @JsonClass(generateAdapter = true)
        data class PerformAction(
            @Json(name = "isPrimaryAction")
            val isPrimaryAction: Boolean?
        )
    }
}
