/*
 * Maps the JSON payload of a review's rating information onto Kotlin data classes whose Moshi
 * adapters are generated at build time. Parsing starts at ReviewRatingInfoBean, which reads one
 * object under the key "ReviewRatingInfo". That object holds cycle and form settings, the two
 * cycle dates and a list of per-person entries. Each entry carries that person's overall and
 * section ratings, and section ratings nest recursively through child maps. Nested types such as
 * Locale, PrimaryKey and the DateWithLocale wrappers are reused across several parents, so a
 * change to one affects every field typed with it.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property is non-null and has no default, so the generated adapter throws a JsonDataException
 * when the "ReviewRatingInfo" key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class ReviewRatingInfoBean(
    @Json(name = "ReviewRatingInfo")
    val reviewRatingInfo: ReviewRatingInfoData
) {
    /**
     * Every property except cyclePeriodEnd is nullable, so only a missing or null cyclePeriodEnd
     * makes parsing of the whole bean fail. cyclePeriodStart may be null even when cyclePeriodEnd
     * is present. An absent reviewUserIndices arrives as null rather than as an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class ReviewRatingInfoData(
        @Json(name = "cycleInstruction")
        val cycleInstruction: String?,

        @Json(name = "canHaveRaterOverallScore")
        val canHaveRaterOverallScore: Boolean?,

        @Json(name = "cyclePeriodEnd")
        val cyclePeriodEnd: CyclerPeriod,

        @Json(name = "cyclePeriodStart")
        val cyclePeriodStart: CyclerPeriod?,

        @Json(name = "formInstruction")
        val formInstruction: String?,

        @Json(name = "isNumericRatingEnabled")
        val isNumericRatingEnabled: Boolean?,

        @Json(name = "showOverallScoreAsPercent")
        val showOverallScoreAsPercent: Boolean?,

        @Json(name = "canHaveReviewOverallScore")
        val canHaveReviewOverallScore: Boolean?,

        @Json(name = "isManuallySetOverallScore")
        val isManuallySetOverallScore: Boolean?,

        @Json(name = "reviewUserIndices")
        val reviewUserIndices: List<ReviewUserIndices>?
    ) {
        /**
         * Holds one entry of reviewUserIndices, with person details, role flags and ratings.
         * sectionRatings is keyed by string, and each value can hold its own
         * childObservableRatings, so reading a full rating walks a tree. oneOnOneDate and
         * submitForApprovalDate share the SubmitForApprovalDate wrapper type. overallRatingValue
         * decodes JSON numbers as Float, while percentRating keeps its values as strings.
         */
        @JsonClass(generateAdapter = true)
        data class ReviewUserIndices(

            @Json(name = "approverComment")
            val approverComment: String?,

            @Json(name = "businessCardTitle")
            val businessCardTitle: String?,

            @Json(name = "isApprover")
            val isApprover: Boolean?,

            @Json(name = "isReviewer")
            val isReviewer: Boolean?,

            @Json(name = "isReviewOwner")
            val isReviewOwner: Boolean?,

            @Json(name = "personName")
            val personName: String?,

            @Json(name = "pictureURL")
            val pictureURL: String?,

            @Json(name = "userId")
            val userId: String?,

            @Json(name = "accountabilityType")
            val accountabilityType: AccountabilityType?,

            @Json(name = "overallRatingLevel")
            val overallRatingLevel: OverallRatingLevel?,

            @Json(name = "overallRatingValue")
            val overallRatingValue: List<Float>?,

            @Json(name = "overridenComments")
            val overridenComments: String?,

            @Json(name = "percentRating")
            val percentRating: List<String>?,

            @Json(name = "raterStatus")
            val raterStatus: String?,

            @Json(name = "sectionRatings")
            val sectionRatings: Map<String, RatingItemDetail>?,

            @Json(name = "groupedSectionRatings")
            val groupedSectionRatings: String?,

            @Json(name = "lastRatedObject")
            val lastRatedObject: String?,

            @Json(name = "oneOnOneComment")
            val oneOnOneComment: String?,

            @Json(name = "oneOnOneDate")
            val oneOnOneDate: SubmitForApprovalDate?,

            @Json(name = "submitForApprovalComments")
            val submitForApprovalComments: String?,

            @Json(name = "submitForApprovalDate")
            val submitForApprovalDate: SubmitForApprovalDate?,

            @Json(name = "overallRatingLevelValue")
            val overallRatingLevelValue: Int?
        ) {
            // Groups the descriptive fields of an accountability type. resolverSql and ruleSql
            // decode as Int, so a non-integer JSON number in either key makes the adapter throw.
            @JsonClass(generateAdapter = true)
            data class AccountabilityType(
                @Json(name = "description")
                val description: String?,

                @Json(name = "displayName")
                val displayName: String?,

                @Json(name = "id")
                val id: String?,

                @Json(name = "name")
                val name: String?,

                @Json(name = "auditReason")
                val auditReason: String?,

                @Json(name = "componentName")
                val componentName: String?,

                @Json(name = "locale")
                val locale: Locale?,

                @Json(name = "primaryKey")
                val primaryKey: PrimaryKey?,

                @Json(name = "resolverClass")
                val resolverClass: String?,

                @Json(name = "resolverSql")
                val resolverSql: Int?,

                @Json(name = "ruleClass")
                val ruleClass: String?,

                @Json(name = "ruleSql")
                val ruleSql: Int?,

                @Json(name = "securityDomain")
                val securityDomain: SecurityDomain?,

                @Json(name = "updateMetadata")
                val updateMetadata: UpdateMetaData?,

                @Json(name = "usesResolver")
                val usesResolver: Boolean?,

                @Json(name = "usesRule")
                val usesRule: Boolean?
            ) {
                /**
                 * Names this scope's Locale, so inside AccountabilityType and its nested types a
                 * bare Locale means this class and not java.util.Locale.
                 */
                @JsonClass(generateAdapter = true)
                data class Locale(
                    @Json(name = "displayName")
                    val displayName: String?,

                    @Json(name = "id")
                    val id: String?
                )

                /**
                 * Has the same two fields as Locale but is a separate type, so values of one
                 * cannot be assigned to a property of the other.
                 */
                @JsonClass(generateAdapter = true)
                data class PrimaryKey(
                    @Json(name = "displayName")
                    val displayName: String?,

                    @Json(name = "id")
                    val id: String?
                )

                /**
                 * Reuses Locale and PrimaryKey from the enclosing AccountabilityType scope.
                 * timestamp stays a raw string, and no date parsing happens here.
                 */
                @JsonClass(generateAdapter = true)
                data class UpdateMetaData(
                    @Json(name = "locale")
                    val locale: Locale?,

                    @Json(name = "primaryKey")
                    val primaryKey: PrimaryKey?,

                    @Json(name = "timestamp")
                    val timestamp: String?
                )

                /**
                 * Repeats the displayName and id pair, and also nests the shared Locale and
                 * PrimaryKey types.
                 */
                @JsonClass(generateAdapter = true)
                data class SecurityDomain(
                    @Json(name = "displayName")
                    val displayName: String?,

                    @Json(name = "id")
                    val id: String?,

                    @Json(name = "locale")
                    val locale: Locale?,

                    @Json(name = "primaryKey")
                    val primaryKey: PrimaryKey?
                )
            }

            // Unwraps a date nested under the "DateWithLocale" key into a SabaDateMoshi, so the
            // Moshi instance must be able to build an adapter for that type. The wrapper itself
            // may be null, and so may its inner date.
            @JsonClass(generateAdapter = true)
            data class SubmitForApprovalDate(
                @Json(name = "DateWithLocale")
                val dateWithLocale: SabaDateMoshi?
            )

            // Keeps only the id and displayName of the overall level. The separate
            // overallRatingLevelValue in the parent holds the numeric value as an Int.
            @JsonClass(generateAdapter = true)
            data class OverallRatingLevel(
                @Json(name = "id")
                val id: String?,

                @Json(name = "displayName")
                val displayName: String?
            )

            // Every property has a default of null, so the constructor can be called with named
            // arguments only. Keys missing from the JSON leave their property null. comment,
            // ratingLevel, questionEssayResponse and ratingLevelValue are var, so they can be
            // reassigned after parsing. Because equals and hashCode include them, reassigning one
            // changes the instance's hash.
            @JsonClass(generateAdapter = true)
            data class RatingItemDetail(
                @Json(name = "comment")
                var comment: String? = null,

                @Json(name = "isCalculated")
                val isCalculated: Boolean? = null,

                @Json(name = "observableId")
                val observableId: String? = null,

                @Json(name = "ratingLevel")
                var ratingLevel: RatingLevel? = null,

                @Json(name = "ratingValue")
                val ratingValue: List<String>? = null,

                @Json(name = "childObservableRatings")
                val childObservableRatings: Map<String, RatingItemDetail>? = null,

                @Json(name = "questionDateResponse")
                val questionDateResponse: QuestionDateResponse? = null,

                @Json(name = "questionChoiceResponse")
                val questionChoiceResponse: List<String>? = null,

                @Json(name = "questionEssayResponse")
                var questionEssayResponse: String? = null,

                @Json(name = "ratingLevelValue")
                var ratingLevelValue: String? = null
            ) {
                // Has the same shape as OverallRatingLevel but is a distinct type scoped to a
                // single rating item.
                @JsonClass(generateAdapter = true)
                data class RatingLevel(
                    @Json(name = "displayName")
                    val displayName: String?,

                    @Json(name = "id")
                    val id: String?
                )

                // dateWithLocale is var, unlike the other DateWithLocale wrappers, so a parsed
                // date response can be replaced in place.
                @JsonClass(generateAdapter = true)
                data class QuestionDateResponse(
                    @Json(name = "DateWithLocale")
                    var dateWithLocale: SabaDateMoshi?
                )
            }
        }

        /**
         * Wraps the cycle start and end dates under the "DateWithLocale" key. The wrapper for
         * cyclePeriodEnd is required, but the date inside it may still be null.
         */
        @JsonClass(generateAdapter = true)
        data class CyclerPeriod(
            @Json(name = "DateWithLocale")
            val dateWithLocale: SabaDateMoshi?
        )
    }
}
