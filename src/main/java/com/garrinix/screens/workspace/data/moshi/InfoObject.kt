package com.garrinix.screens.workspace.data.moshi

import serialization.JsonField
import serialization.JsonModel

/**
 * role and pictureUrl may be absent or null; id, name and type are required.
 */
@JsonModel(generateAdapter = true)
data class InfoObject(
    @JsonField(name = "id")
    val id: String,
    @JsonField(name = "name")
    val name: String,
    @JsonField(name = "type")
    val type: String,
    @JsonField(name = "role")
    val role: String?,
    @JsonField(name = "pictureUrl")
    val pictureUrl: String?
)
