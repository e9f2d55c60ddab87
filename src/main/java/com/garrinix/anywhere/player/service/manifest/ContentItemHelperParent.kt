/*
 * Models a JSON tree for Moshi: each node holds one optional item whose children are nodes again,
 * and every field is nullable.
 */
package com.garrinix.anywhere.player.service.manifest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentItemHelperParent(
    @Json(name = "contentItem") val contentItem: ContentItemHelper?
) {
    @JsonClass(generateAdapter = true)
    data class ContentItemHelper(
        @Json(name = "title") val title: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "children") val childrenList: List<ContentItemHelperParent>?
    )
}
