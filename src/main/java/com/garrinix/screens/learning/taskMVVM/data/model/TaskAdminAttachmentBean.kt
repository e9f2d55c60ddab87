/*
 * Models an attachment record read from JSON, mapping hyphenated keys such as attachment-name and
 * is-url to camel-case properties through @Json.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id is the only non-null property; every other field is nullable.
 */
@JsonClass(generateAdapter = true)
data class TaskAdminAttachmentBean(
        @Json(name = "id")
        val id: String,
        @Json(name = "url")
        val url: String?,
        @Json(name = "fileExtension")
        val fileExtension: String?,
        @Json(name = "attachment-name")
        val attachmentName: String?,
        @Json(name = "is-url")
        val isUrl: Boolean?,
        @Json(name = "is-private")
        val isPrivate: Boolean?,
        @Json(name = "mime-type")
        val mimeType: String?,
        @Json(name = "file-name")
        val fileName: String?
)
