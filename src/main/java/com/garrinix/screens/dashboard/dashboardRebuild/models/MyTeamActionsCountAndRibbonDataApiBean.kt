/*
 * Holds the team activity payload: a wrapper whose single JSON key MobileTeamActivityDTO carries
 * overdue, pending and upcoming lists of ActionItemsBean, each with its own count. The counts are
 * read from their own keys rather than computed from list sizes, so a count and its list can
 * disagree. All six inner fields are non-null.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyTeamActionsCountAndRibbonDataApiBean(
    @Json(name = "MobileTeamActivityDTO")
    val myTeamActionsCountAndRibbonDataInternalApiBean:MyTeamActionsCountAndRibbonDataInternalApiBean
) {
    @JsonClass(generateAdapter = true)
    data class MyTeamActionsCountAndRibbonDataInternalApiBean(
        @Json(name = "overdueActivities")
        val overdueActivities:List<ActionItemsBean>,

        @Json(name = "overdueActivityCount")
        val overdueActivityCount:Int,

        @Json(name = "pendingActivities")
        val pendingActivities:List<ActionItemsBean>,

        @Json(name = "pendingActivityCount")
        val pendingActivityCount:Int,

        @Json(name = "upcomingActivities")
        val upcomingActivities:List<ActionItemsBean>,

        @Json(name = "upcomingActivityCount")
        val upcomingActivityCount:Int
    )
}
