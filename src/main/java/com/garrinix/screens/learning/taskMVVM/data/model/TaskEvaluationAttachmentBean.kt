/*
 * Holds one attachment record read from JSON with Moshi. Every field except id may be null, and
 * the nested ResourceStream carries an optional name and content type.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskEvaluationAttachmentBean(
        @Json(name = "extension") val extension: String?,
        @Json(name = "file") val file: String?,
        @Json(name = "id") val id: String,
        @Json(name = "locked") val locked: Boolean?,
        @Json(name = "uRL") val url: String?,
        @Json(name = "itemExpired") val itemExpired: Boolean?,
        @Json(name = "resourceStream") val resourceStream: ResourceStream?,
        @Json(name = "name") val name: String?,
        val isUrlAttachment: Boolean = false
) {

    @JsonClass(generateAdapter = true)
    data class ResourceStream(
            @Json(name = "name") val name: String?,
            @Json(name = "contentType") val contentType: String?
    )
}
