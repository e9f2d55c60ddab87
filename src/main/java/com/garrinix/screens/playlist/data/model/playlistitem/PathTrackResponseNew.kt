/*
 * Models a JSON object whose learningModules key holds one LearningModule instead of a list; it is
 * null when the key is absent.
 */
package com.garrinix.screens.playlist.data.model.playlistitem

import com.garrinix.screens.playlist.data.model.common.LearningModule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathTrackResponseNew(
    @Json(name = "learningModules")
    val learningModules: LearningModule?
)
