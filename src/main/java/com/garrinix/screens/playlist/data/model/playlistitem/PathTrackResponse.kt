/*
 * Models a JSON object holding a learningModules list, which stays null when the key is absent.
 */
package com.garrinix.screens.playlist.data.model.playlistitem

import com.garrinix.screens.playlist.data.model.common.LearningModule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PathTrackResponse(
    @Json(name = "learningModules") val learningModules: List<LearningModule>?
)
