/*
 * One page of dashboard search results; hasMoreResults is false when the JSON leaves it out.
 */
package com.garrinix.screens.fendaRio.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FendaRioResultBean(
    @Json(name = "hasMoreResults")
    val hasMoreResults: Boolean = false,
    @Json(name = "results")
    val results: List<FendaRioSearchResultBean>?,
)
