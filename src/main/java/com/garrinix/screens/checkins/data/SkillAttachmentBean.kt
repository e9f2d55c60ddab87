/*
 * Describes one skill attachment; every field is required and non-null when Moshi reads it, and
 * isPrivate maps to the JSON key private.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillAttachmentBean(val attachmentName: String,
                               val fileExtension: String,
                               val id: String,
                               val isUrlAttachment: Boolean,
                               val mimeType: String,
                               @Json(name = "private") val isPrivate: Boolean,
                               val url: String)
