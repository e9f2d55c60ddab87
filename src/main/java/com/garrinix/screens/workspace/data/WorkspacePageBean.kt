/*
 * Immutable model of a workspace page read from JSON; its ten members are all non-null with no
 * defaults, so every key is required when reading.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this class through WorkspacePageBeanJsonAdapter, which it finds by appending
 * JsonAdapter to the class name.
 */
@JsonClass(generateAdapter = true)
data class WorkspacePageBean(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "type") val type: String,
        @Json(name = "updatedBy") val updatedBy: String,
        @Json(name = "updatedOn") val updatedOn: UpdatedOn,
        @Json(name = "createdOn") val createdOn: UpdatedOn,
        @Json(name = "createdBy") val createdBy: CreatedBy,
        @Json(name = "status") val status: String,
        @Json(name = "statusDisplayName") val statusDisplayName: String,
        @Json(name = "socialProfileDetail") val socialProfileDetail: SocialProfileDetail
)
