/*
 * Describes the team ordering configuration as an immutable data class that Moshi binds through an
 * adapter, with each @Json name equal to its property name. Only defaultManager and
 * defaultSortOrder are nullable, and no parameter has a default, so every other key must be
 * present.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamOrderConfigBean(
    @Json(name = "enableDueDate")
    val enableDueDate: Boolean,
    @Json(name = "isAlternateManager")
    val isAlternateManager: Boolean,
    @Json(name = "isOrgManager")
    val isOrgManager: Boolean,
    @Json(name = "isPayableUser")
    val isPayableUser: Boolean,
    @Json(name = "isPositionManager")
    val isPositionManager: Boolean,
    @Json(name = "defaultTab")
    val defaultTab: Int,
    @Json(name = "defaultManager")
    val defaultManager: String?,
    @Json(name = "defaultSortOrder")
    val defaultSortOrder: String?,
    @Json(name = "isPriceOn")
    val isPriceOn: Boolean,
    @Json(name = "isManager")
    val isManager: Boolean,
    @Json(name = "sortByOptions")
    val sortByOptions: List<SortOptions>
    ) {
    /**
     * One entry of sortByOptions, holding three non-null strings.
     */
    @JsonClass(generateAdapter = true)
    data class SortOptions(
        @Json(name = "name")
        val name: String,
        @Json(name = "label")
        val label: String,
        @Json(name = "value")
        val value: String
    )
}
