/*
 * Parses the dashboard learnings JSON response into nested immutable data classes, with Moshi
 * generating an adapter for each class marked @JsonClass. The response splits into three
 * independent sections: per-key learning counts, not-completed learning cards grouped into
 * in-progress, not-started and priority lists, and one page of recommended items. Data only flows
 * in from the parser, and no class here holds behaviour or shared state.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generated adapters a missing key falls back to the constructor default, so id becomes 0 and
 * nullable fields without defaults become null; an explicit JSON null for a non-null Int or
 * Boolean makes parsing fail instead.
 */
@JsonClass(generateAdapter = true)
data class DashboardLearningsApiResponseBean(
    val id:Int=0,
    @Json(name = "CountInfo")
    val countInfo: CountInfo?,
    @Json(name = "LearningData")
    val learningData: LearningData?,
    @Json(name = "Recommendation")
    val recommendation: Recommendation?
) {
    /**
     * Each Summary pairs a count with its key, and the list elements may themselves be null.
     */
    @JsonClass(generateAdapter = true)
    data class CountInfo(
        @Json(name = "learning")
        val learning: List<Summary?>?
    ) {
        @JsonClass(generateAdapter = true)
        data class Summary(
            @Json(name = "count")
            val count: Int = 0,
            @Json(name = "key")
            val key: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class LearningData(
        @Json(name = "NOTCOMPLETED")
        val nOTCOMPLETED: List<NOTCOMPLETED?>?
    ) {
        /**
         * All three buckets share the LearningsRibbonCardsBean shape, and NOTCOMPLETED is itself a
         * list, so several bucket groups may arrive.
         */
        @JsonClass(generateAdapter = true)
        data class NOTCOMPLETED(
            @Json(name = "INPROGRESS")
            val iNPROGRESS: List<LearningsRibbonCardsBean?>?,
            @Json(name = "NOTSTARTED")
            val nOTSTARTED: List<LearningsRibbonCardsBean?>?,
            @Json(name = "PRIORITY")
            val pRIORITY: List<LearningsRibbonCardsBean?>?
        ) {
            /**
             * dueInDays is a nullable Int with no default, so unlike Summary.count an absent value
             * reads as null rather than 0.
             */
            @JsonClass(generateAdapter = true)
            data class LearningsRibbonCardsBean(
                @Json(name = "additionalInfo")
                val additionalInfo: AdditionalInfo?,
                @Json(name = "associatedObjectId")
                val associatedObjectId: String?,
                @Json(name = "dueDate")
                val dueDate: DueDate?,
                @Json(name = "dueInDays")
                val dueInDays: Int?,
                @Json(name = "imageURL")
                val imageURL: String?,
                @Json(name = "planItemType")
                val planItemType: String?,
                @Json(name = "title")
                val title: String?
            ) {
                @JsonClass(generateAdapter = true)
                data class AdditionalInfo(
                    @Json(name = "addonData")
                    val addonData: AddonData?,
                    @Json(name = "id")
                    val id: String?
                ) {
                    @JsonClass(generateAdapter = true)
                    data class AddonData(
                        @Json(name = "statusDescription")
                        val statusDescription: String?
                    )
                }

                /**
                 * The due date arrives as an object holding only a locale string.
                 */
                @JsonClass(generateAdapter = true)
                data class DueDate(
                    @Json(name = "locale")
                    val locale: String?
                )
            }
        }
    }

    /**
     * Paging fields default to 0 or false when absent, so a missing next flag reads as no further
     * page.
     */
    @JsonClass(generateAdapter = true)
    data class Recommendation(
        @Json(name = "currentPageNumber")
        val currentPageNumber: Int = 0,
        @Json(name = "currentPageSize")
        val currentPageSize: Int = 0,
        @Json(name = "next")
        val next: Boolean = false,
        @Json(name = "previous")
        val previous: Boolean = false,
        @Json(name = "recommendedItems")
        val recommendedItems: List<RecommendedItem?>?,
        @Json(name = "size")
        val size: Int = 0
    ) {
        @JsonClass(generateAdapter = true)
        data class RecommendedItem(
            @Json(name = "extendedData")
            val extendedData: ExtendedData?,
            @Json(name = "itemId")
            val itemId: String?,
            @Json(name = "name")
            val name: String?
        ) {
            /**
             * Holds only the ownerPicture string of the recommended item.
             */
            @JsonClass(generateAdapter = true)
            data class ExtendedData(
                @Json(name = "ownerPicture")
                val ownerPicture: String?
            )
        }
    }
}
