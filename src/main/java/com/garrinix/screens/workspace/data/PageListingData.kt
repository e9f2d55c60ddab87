package com.garrinix.screens.workspace.data

import reflect.JsonClass

@JsonClass(generateAdapter = true)
class PageListingData(
    val children: List<WorkspacePageBean>,
    val after: Int?
)
