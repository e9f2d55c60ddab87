/*
 * Holds a list of TaskCommentsBean children and an optional integer after, read from JSON by
 * ListingDataJsonAdapter.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ListingData(val children: List<TaskCommentsBean>, val after: Int?)
