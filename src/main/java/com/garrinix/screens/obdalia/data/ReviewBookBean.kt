/*
 * Decodes a review-book JSON payload into nested immutable Kotlin models through Moshi-generated
 * adapters. Data nests from the top-level ReviewBook object into its sections, then each section's
 * items, then an item's question detail, its choices, and finally a choice's date. Rating scales
 * share one type, used both for the whole cycle and for each section. Every decoded property is
 * nullable, so callers must null-check at each level. There is no shared state or call order; the
 * one mutable value is a choice's selection flag.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewBookBean(@Json(name = "ReviewBook") val reviewBook: ReviewBook?) {


    @JsonClass(generateAdapter = true)
    data class ReviewBook(
            @Json(name = "canHaveRaterOverallScore") val canHaveRaterOverallScore: Boolean?,
            @Json(name = "canHaveReviewOverallScore") val canHaveReviewOverallScore: Boolean?,
            @Json(name = "canRevieweeSeeApprovalComments") val canRevieweeSeeApprovalComments: Boolean?,
            @Json(name = "cycleRatingScale") val cycleRatingScale: List<Section.CycleRatingScale>?,
            @Json(name = "isGridViewForSkill") val isGridViewForSkill: Boolean?,
            @Json(name = "isNewReviewHeaderEnabled") val isNewReviewHeaderEnabled: Boolean?,
            @Json(name = "isNumericRatingEnabled") val isNumericRatingEnabled: Boolean?,
            @Json(name = "isWeightEnabled") val isWeightEnabled: Boolean?,
            @Json(name = "languageCheckOn") val languageCheckOn: Boolean?,
            @Json(name = "rateInGrid") val rateInGrid: Boolean?,
            @Json(name = "sections") val sections: List<Section>?,
            @Json(name = "showOverallScoreAsPercent") val showOverallScoreAsPercent: Boolean?,
            @Json(name = "showFinalizeDateAndComment") val showFinalizeDateAndComments: Boolean?,
            @Json(name = "mandateFinalizeDateAndComment") val mandateFinalizeDateAndComment: Boolean?
    ) {


        /**
         * One review section. Its weight and weightPercent are Doubles, unlike the String weight
         * on FutureGoalBasicDetail. itemCount comes from the snake_case key "item_count" and is
         * decoded separately from items, so nothing here ties it to items.size. Goals may arrive
         * flat in futureGoalBasicDetail or grouped under futureGoalCategories. minGoalCount and
         * maxGoalCount are plain nullable Ints with no range check here.
         */
        @JsonClass(generateAdapter = true)
        data class Section(
                @Json(name = "actions") val actions: List<String>?,
                @Json(name = "canViewOtherReviewersResponses") val canViewOtherReviewersResponses: Boolean?,
                @Json(name = "futureGoalCount") val futureGoalCount: Int?,
                @Json(name = "id") val id: String?,
                @Json(name = "instruction") val instruction: String?,
                @Json(name = "type") val type: String?,
                @Json(name = "isCommentEnabled") val isCommentEnabled: Boolean?,
                @Json(name = "isEachItemRequired") val isEachItemRequired: Boolean?,
                @Json(name = "isItemWeightEnabled") val isItemWeightEnabled: Boolean?,
                @Json(name = "isLoggedInPersonRater") val isLoggedInPersonRater: Boolean?,
                @Json(name = "isRatingEnabled") val isRatingEnabled: Boolean?,
                @Json(name = "isSectionOverrideRating") val isSectionOverrideRating: Boolean?,
                @Json(name = "isSectionRequired") val isSectionRequired: Boolean?,
                @Json(name = "isSectionSummaryEnabled") val isSectionSummaryEnabled: Boolean?,
                @Json(name = "isSectionSupportsComment") val isSectionSupportsComment: Boolean?,
                @Json(name = "isSectionSupportsRating") val isSectionSupportsRating: Boolean?,
                @Json(name = "isSuggestedCommentsEnabled") val isSuggestedCommentsEnabled: Boolean?,
                @Json(name = "item_count") val itemCount: Int?,
                @Json(name = "items") val items: List<Item>?,
                @Json(name = "maxGoalCount") val maxGoalCount: Int?,
                @Json(name = "minGoalCount") val minGoalCount: Int?,
                @Json(name = "name") val name: String?,
                @Json(name = "ratingInherited") val ratingInherited: Boolean?,
                @Json(name = "sectionRatingScale") val sectionRatingScale: List<CycleRatingScale>?,
                @Json(name = "weight") val weight: Double?,
                @Json(name = "weightPercent") val weightPercent: Double?,
                @Json(name = "makeCommentsOptional") val makeCommentsOptional: Boolean?,
                @Json(name = "categoryBasedZaldeNor") val categoryBasedZaldeNor: Boolean?,
                @Json(name = "futureGoalBasicDetail") val futureGoalBasicDetail: List<FutureGoalBasicDetail>?,
                @Json(name = "futureGoalCategories") val futureGoalCategories: List<FutureGoalCategory>?
        ) {
            // One level of a rating scale: an id, a name, an Int value and a minimum/maximum score
            // range in Doubles. The fields typed Any? take whatever Moshi decodes for arbitrary
            // JSON: a Map, List, String, Boolean, null, or a Double for any number. For example, a
            // JSON 3 in numberOfReviews comes back as 3.0, not as an Int.
            @JsonClass(generateAdapter = true)
            data class CycleRatingScale(
                    @Json(name = "actualDistribPercentage") val actualDistribPercentage: Any?,
                    @Json(name = "correlatedLvlId") val correlatedLvlId: Any?,
                    @Json(name = "correlatedLvlName") val correlatedLvlName: Any?,
                    @Json(name = "correlatedLvlValue") val correlatedLvlValue: Any?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "maximumScore") val maximumScore: Double?,
                    @Json(name = "minimumScore") val minimumScore: Double?,
                    @Json(name = "name") val name: String?,
                    @Json(name = "numberOfReviews") val numberOfReviews: Any?,
                    @Json(name = "percentage") val percentage: Int?,
                    @Json(name = "value") val value: Int?
            )

            // A single goal entry, shared between a section's flat list and each
            // FutureGoalCategory. weight and dueDate stay Strings here, so any numeric or date
            // parsing falls to the caller. A JSON number in weight is not coerced into a String by
            // Moshi, so the adapter can reject it.
            @JsonClass(generateAdapter = true)
            data class FutureGoalBasicDetail(@Json(name = "id") val id: String?,
                                             @Json(name = "title") val title: String?,
                                             @Json(name = "description") val description: String?,
                                             @Json(name = "weight")         val weight: String?,
                                             @Json(name = "dueDate") val dueDate: String?,
                                             @Json(name = "itemId") val itemId: String?,
                                             @Json(name = "actions") val actions: List<String>?,
                                             @Json(name = "categoryName")         val categoryName: String?,
                                             @Json(name = "visibility") val visibility: String?)

            // Each category carries its own zaldeNor list, using the same type as
            // Section.futureGoalBasicDetail. Goals can therefore come grouped here or flat on the
            // section.
            @JsonClass(generateAdapter = true)
            data class FutureGoalCategory(@Json(name = "categoryId") val categoryId: String?,
                                          @Json(name = "categoryName") val categoryName: String?,
                                          @Json(name = "isEnabled") val isEnabled: Boolean?,
                                          @Json(name = "minimumGoals") val minimumGoals: Int?,
                                          @Json(name = "maximumGoals")         val maximumGoals: Int?,
                                          @Json(name = "zaldeNor")         val zaldeNor: List<FutureGoalBasicDetail>?)

            // A rated item. Both questionDetail and subjectBasicDetail are nullable, so code
            // reading an item must handle either being absent. weight and weightPercent are
            // Doubles, matching the section-level fields.
            @JsonClass(generateAdapter = true)
            data class Item(
                    @Json(name = "id") val id: String?,
                    @Json(name = "questionDetail") val questionDetail: QuestionDetail?,
                    @Json(name = "subjectBasicDetail") val subjectBasicDetail: SubjectBasicDetail?,
                    @Json(name = "weight") val weight: Double?,
                    @Json(name = "weightPercent") val weightPercent: Double?
            ) {
                // One answer option for a question. isSelected is kotlin.jvm.Transient, so Moshi
                // neither reads nor writes it and every decoded choice starts unselected. The
                // generated adapter needs the default value to build the object, so it must stay.
                // Because isSelected is a constructor property of a data class, changing it
                // changes equals and hashCode. A choice toggled while held as a key in a HashSet
                // or HashMap can then no longer be found there.
                @JsonClass(generateAdapter = true)
                data class Choice(
                        @Json(name = "questionId") val questionId: String?,
                        @Json(name = "choiceId") val choiceId: String?,
                        @Json(name = "choiceText") val choiceText: String?,
                        @Json(name = "choiceDate")
                val choiceDate: ChoiceDate?,
                        @Json(name = "sequence") val sequence: Int?,
                        @Json(name = "value") val value: String?,
                        @Json(name = "localeId") val localeId: String?,
                        @Json(name = "isYes") val isYes: Boolean?,
                        @Transient var isSelected: Boolean = false
                ) {
                    /**
                     * Wraps the date in an object keyed "DateWithLocale" because the JSON nests it
                     * one level deeper. Decoding of the inner value is left to whatever adapter
                     * the Moshi instance has for the imported date type.
                     */
                    @JsonClass(generateAdapter = true)
                    data class ChoiceDate(
                            @Json(name = "DateWithLocale") val dateWithLocale: SabaDateMoshi?
                    )
                }

                // Describes a question and its choices. mandatory is a String rather than a
                // Boolean, and questionType is an Int code. Callers therefore compare raw values,
                // since nothing here converts them. ratingLevels, selected and sequence are Any?,
                // so a numeric sequence decodes as a Double.
                @JsonClass(generateAdapter = true)
                data class QuestionDetail(
                        @Json(name = "allowMultipleResponses") val allowMultipleResponses: Boolean?,
                        @Json(name = "associationId") val associationId: String?,
                        @Json(name = "choices") val choices: List<Choice>?,
                        @Json(name = "datePolicyType") val datePolicyType: String?,
                        @Json(name = "description") val description: String?,
                        @Json(name = "displayOrientation") val displayOrientation: String?,
                        @Json(name = "displayType") val displayType: String?,
                        @Json(name = "localeId") val localeId: String?,
                        @Json(name = "mandatory") val mandatory: String?,
                        @Json(name = "name") val name: String?,
                        @Json(name = "ownerId") val ownerId: String?,
                        @Json(name = "questionContext") val questionContext: String?,
                        @Json(name = "questionId") val questionId: String?,
                        @Json(name = "questionStatusKey") val questionStatusKey: String?,
                        @Json(name = "questionText") val questionText: String?,
                        @Json(name = "questionType") val questionType: Int?,
                        @Json(name = "questionTypeDisplay") val questionTypeDisplay: String?,
                        @Json(name = "ratingLevels") val ratingLevels: Any?,
                        @Json(name = "selected") val selected: Any?,
                        @Json(name = "sequence") val sequence: Any?
                )

                // Details of what an item is about. The Any? fields hold untyped JSON, such as
                // Maps or Lists, that callers must inspect before casting. goalProgressPercent is
                // a Double with no range enforced here. hasPrivilegeToSee is only decoded and is
                // never checked within this model.
                @JsonClass(generateAdapter = true)
                data class SubjectBasicDetail(
                        @Json(name = "competencyHeldLevel") val competencyHeldLevel: Any?,
                        @Json(name = "competencyProficiencyLevelDetail") val competencyProficiencyLevelDetail: Any?,
                        @Json(name = "competencyRequiredLevel") val competencyRequiredLevel: Any?,
                        @Json(name = "description") val description: String?,
                        @Json(name = "goalProgressPercent") val goalProgressPercent: Double?,
                        @Json(name = "hasPrivilegeToSee") val hasPrivilegeToSee: Boolean?,
                        @Json(name = "id") val id: String?,
                        @Json(name = "name") val name: String?,
                        @Json(name = "planSubject") val planSubject: Any?,
                        @Json(name = "sabaGoalRestDetail") val sabaGoalRestDetail: Any?
                )
            }
        }
    }
}
