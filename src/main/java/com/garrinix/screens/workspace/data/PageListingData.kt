/*
 * One page of WorkspacePageBean children plus an optional after value.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PageListingData(
    val children: List<WorkspacePageBean>,
    val after: Int?
)
