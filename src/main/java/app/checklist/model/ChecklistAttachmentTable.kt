/*
 * Holds one stored checklist attachment row, tied to a held checklist and user and optionally to a
 * checklist item, and converts it into the attachment model used by the checklist detail data.
 */
package app.checklist.model

import com.garrinix.screens.learning.checklist_new.data.model.AttachmentType
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus

data class ChecklistAttachmentTable(
    val attachmentUniqueId: String,
    val attachmentId: String,
    val heldChecklistId: String,
    val userId: String,
    val checklistItemId: String?,
    val extension: String?,
    val file: String?,
    val url: String?,
    val itemExpired: Boolean?,
    val resourceStream: ResourceStream?,
    val name: String?,
    val isUrlAttachment: Boolean,
    val attachmentType: AttachmentType,
    val attachmentSyncStatus: ChecklistSyncStatus,
) {

    /**
     * Only nine fields are passed on: attachmentUniqueId, heldChecklistId, userId, checklistItemId
     * and attachmentType are dropped, so the resulting model cannot identify its owning checklist
     * or item.
     */
    fun toAttachmentModel(): ChecklistAttachmentModel {
        // Arguments are positional, so their order must match the model constructor's parameter
        // order; swapping two fields of the same type would compile and silently mix values.
        return ChecklistAttachmentModel(
            extension,
            file,
            attachmentId,
            url,
            itemExpired,
            resourceStream,
            name,
            isUrlAttachment,
            attachmentSyncStatus
        )
    }
}
