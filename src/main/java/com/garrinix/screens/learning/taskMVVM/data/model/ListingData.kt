package com.garrinix.screens.learning.taskMVVM.data.model

import reflect.JsonClass

/**
 * children is required and non-null; after may be absent or null.
 */
@JsonClass(generateAdapter = true)
class ListingData(val children: List<TaskCommentsBean>, val after: Int?)
