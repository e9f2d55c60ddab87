/*
 * Holds the share targets found under the capitalised JSON key "List"; the list is never null.
 */
package com.garrinix.screens.playlist.shareFeature.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToShareWithApiResponseBean(
    @Json(name = "List")
    val list: List<ToShareWithApiResponseListBean>,
)
