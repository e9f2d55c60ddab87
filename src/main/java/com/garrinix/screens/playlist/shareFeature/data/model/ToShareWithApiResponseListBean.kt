package com.garrinix.screens.playlist.shareFeature.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToShareWithApiResponseListBean(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "pictureUrl")
    val pictureUrl: String,
    @Json(name = "resourceUrl")
    val resourceUrl: String?,
    @Json(name = "@type")
    val type: String,
    @Json(name = "type")
    val typeActual: String,
    @Json(name = "typeLabel")
    val typeLabel: String,
)
