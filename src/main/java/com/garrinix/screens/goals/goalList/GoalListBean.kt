/*
 * Holds one page of goal list results read from JSON, with a flag that says whether more results
 * exist. A null list is allowed.
 */
package com.garrinix.screens.goals.goalList

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoalListBean(
    val hasMoreResult: Boolean,
    val goalListResultList: List<GoalListResult>?
) {
    /**
     * One goal row as the list adapter reads it. weight is Any? so it can hold whatever JSON value
     * arrives, and overdue may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class GoalListResult(
        @Json(name = "itemId")
        val itemId: String,
        @Json(name = "itemName")
        var itemName: String,
        @Json(name = "startDate")
        val startDate: String,
        @Json(name = "dueDate")
        var dueDate: String,
        @Json(name = "assigneeId")
        val assigneeId: String,
        @Json(name = "itemDisplayStatus")
        var itemDisplayStatus: String,
        @Json(name = "weight")
        var weight: Any?,
        @Json(name = "overdue")
        val overdue: Boolean?,
        @Json(name = "percentage")
        var percentage: Int,
        @Json(name = "statusId")
        var statusId: String
    )
}
