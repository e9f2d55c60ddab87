/*
 * Models the dashboard goals response as one nullable summary under the MobileGoalDashboardDTO
 * key, which holds summary rows and goal items.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.goals.goalList.GoalListBean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardGoalsApiResponse(
        @Json(name = "MobileGoalDashboardDTO") val dashboardSummary: DashboardSummary?
){
        /**
         * Both lists are nullable, so a key missing from the JSON gives null, not an empty list.
         */
        @JsonClass(generateAdapter = true)
        data class DashboardSummary(
                @Json(name = "summaryDetails") val summary: List<Summary>?,
                @Json(name = "itemDetails") val goalItems: List<GoalListBean.GoalListResult>?
        )
}
