package com.garrinix.screens.learning.checklist_new.data.model

/**
 * Type of an attachment, identified by this int:
 * attachmentType: '10' => admin
 * attachmentType: '20' => evaluation
 */
enum class AttachmentType(val id: Int) {
    ADMIN(10),
    EVALUATION(20),
    /**
     * Id 30 marks item-level attachments, next to the two listed above.
     */
    ITEM_LEVEL(30)
}
