/*
 * One page of WorkspaceBean children plus an optional after value.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ListingData(
    val children: List<WorkspaceBean>,
    val after: Int?
)
