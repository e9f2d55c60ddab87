package com.garrinix.screens.learning.course.data

import ft.t_2
import reflect.a_2
import reflect.b_2

class AttachmentModel : ArrayList<AttachmentModel.AttachmentModelItem>() {
    @b_2(generateAdapter = true)
    data class AttachmentModelItem(
        @a_2(name = "attachment-name") val attachmentName: String,
        @a_2(name = "category") val category: String,
        @a_2(name = "fileExtension") val fileExtension: String?,
        @a_2(name = "file-name") val fileName: String?,
        @a_2(name = "id") val id: String?,
        @a_2(name = "is-private") val isPrivate: Boolean?,
        @a_2(name = "is-url") val isUrl: Boolean?,
        @a_2(name = "mime-type") val mimeType: String,
        @a_2(name = "url") val url: String,
        @Transient
        val isCourseAttachment : Boolean = true
    )

    /**
     * Gets all attacment files by category, removing all non files from the list
     * @return a list of categories with all private and non file attachments removed
     */
    fun getMultipleAttachmentsByCategory(): List<t_2<String, List<AttachmentModelItem>>> {
        /**
         * LinkedHashMap keeps categories in first-seen order, so the output groups follow the list
         * order.
         */
        val map = LinkedHashMap<String, MutableList<AttachmentModelItem>>()
        for (attachment in this) {
            //check is a file before adding
            if (attachment.isPrivate == null || !attachment.isPrivate) {
                // Only extensions starting with a dot are kept, so null or dotless extensions are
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
         * Each pair holds one category and its attachments in their original order; an empty list
         * gives an empty output.
         */
        val output = ArrayList<t_2<String, List<AttachmentModelItem>>>()
        for ((category, categoryAttachments) in map.entries) {
            output.add(t_2(category, categoryAttachments))
        }
        return output
    }

}
