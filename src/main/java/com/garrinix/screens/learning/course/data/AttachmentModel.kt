/*
 * Models a JSON array of attachments and groups them for display. isCourseAttachment is marked
 * Transient and defaults to true. getMultipleAttachmentsByCategory keeps non-private items whose
 * fileExtension starts with a dot. It then groups them by category and keeps the categories in the
 * order they first appear.
 */
package com.garrinix.screens.learning.course.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class AttachmentModel : ArrayList<AttachmentModel.AttachmentModelItem>() {
    @JsonClass(generateAdapter = true)
    data class AttachmentModelItem(
        @Json(name = "attachment-name") val attachmentName: String,
        @Json(name = "category") val category: String,
        @Json(name = "fileExtension") val fileExtension: String?,
        @Json(name = "file-name") val fileName: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "is-private") val isPrivate: Boolean?,
        @Json(name = "is-url") val isUrl: Boolean?,
        @Json(name = "mime-type") val mimeType: String,
        @Json(name = "url") val url: String,
        @Transient
        val isCourseAttachment : Boolean = true
    )

    /**
     * Gets all attacment files by category, removing all non files from the list
     * @return a list of categories with all private and non file attachments removed
     */
    fun getMultipleAttachmentsByCategory(): List<Pair<String, List<AttachmentModelItem>>> {
        /**
         * LinkedHashMap keeps the order in which categories first appear: items in categories B,
         * A, B give [(B,[b1,b2]),(A,[a1])].
         */
        val map = LinkedHashMap<String, MutableList<AttachmentModelItem>>()
        for (attachment in this) {
            //check is a file before adding
            if (attachment.isPrivate == null || !attachment.isPrivate) {
                // Items with no extension, or with one lacking a leading dot such as "pdf", are
                // dropped.
                if (attachment.fileExtension != null && attachment.fileExtension.startsWith(".")) {
                    if (map.containsKey(attachment.category)) {
                        map[attachment.category]?.add(attachment)
                    } else {
                        map[attachment.category] = mutableListOf(attachment)
                    }
                }
            }
        }
        /**
         * Each pair holds the map's own mutable list, exposed here as a read-only List.
         */
        val output = ArrayList<Pair<String, List<AttachmentModelItem>>>()
        for ((category, categoryAttachments) in map.entries) {
            output.add(Pair(category, categoryAttachments))
        }
        return output
    }

}
