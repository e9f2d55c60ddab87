/*
 * Holds a response's searchResults list, which stays null when the key is absent.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObdaLiaBean(
		@Json(name = "searchResults") val searchResult: List<SearchResults>?
)
