/*
 * Describes one workspace in full as decoded by a Moshi-generated adapter. Child workspaces reuse
 * the WorkspaceBean summary shape, while owner, coOwners and contributors are InfoObject entries.
 * Only avgRating, announcementText and text may be null.
 */
package com.garrinix.screens.workspace.data

import com.garrinix.screens.workspace.data.moshi.InfoObject
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkspaceDetailBean(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "updatedOn")
    val updatedOn: DateUpdatedOn,
    @Json(name = "avgRating")
    val avgRating: Float?,
    @Json(name = "totalPageCount")
    val totalPageCount: Int,
    @Json(name = "announcementText")
    val announcementText: String?,
    @Json(name = "text")
    val homeText: String?,
    @Json(name = "owner")
    val author: InfoObject,
    @Json(name = "childWorkspaces")
    val childWorkspaces: List<WorkspaceBean>,
    @Json(name = "coOwners")
    val coOwners: List<InfoObject>,
    @Json(name = "contributors")
    val contributors: List<InfoObject>

) {
    /**
     * Unwraps one nested level: the date sits under the key DateWithLocale and is decoded as
     * SabaDateMoshi.
     */
    @JsonClass(generateAdapter = true)
    data class DateUpdatedOn(
        @Json(name = "DateWithLocale")
        val date: SabaDateMoshi
    )
}
