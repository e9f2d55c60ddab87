/*
 * Holds one checklist item's stored state for one user, carrying section, attachment,
 * section-detail and held-checklist ids. It keeps separate sync statuses for the checkbox, the
 * rated level and the item comments. toItemDetails turns the record into the bean's ItemDetails,
 * and the caller must pass in the attachment list. Of the two statuses, only the current status is
 * copied; originalStatus stays in the record.
 */
package app.checklist.model

import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus

/**
 * status, ratedLevel and itemComments are var, and the generated equals and hashCode include them.
 * Changing any of them alters equality and hash for a record already placed in a hash-based
 * collection.
 */
data class ChecklistItemRecord(
    val sectionUniqueId: String,
    val attachmentUniqueId: String,
    val itemId: String,
    val checklistSectionDetailId: String,
    val heldChecklistId: String,
    val userId: String,
    val originalStatus: String?,
    var status: String?,
    val checkBoxSyncStatus: ChecklistSyncStatus,
    var ratedLevel: ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel?,
    val ratedLevelSyncStatus: ChecklistSyncStatus,
    var itemComments: List<ChecklistDetailBean.Comments>?,
    val itemCommentSyncStatus: ChecklistSyncStatus,
    val taskEvaluators: List<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators>?,
    val actions: List<String>?,
    val forceEvaluationItemComment: Boolean?,
    val allowEvaluationItemAttachments: Boolean?,
    val allowOverallItemComment: Boolean?,
    val taskName: String?,
    val taskDescription: String?
) {
    /**
     * Of the id fields, only itemId is passed to ItemDetails. The arguments are positional, so
     * they must follow the ItemDetails constructor order, with attachments placed after
     * itemCommentSyncStatus. The mutable fields are read at call time.
     */
    fun toItemDetails(
        attachments: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>
    ): ChecklistDetailBean.SectionDetails.ItemDetails {
        return ChecklistDetailBean.SectionDetails.ItemDetails(
            itemId,
            status,
            checkBoxSyncStatus,
            ratedLevel,
            ratedLevelSyncStatus,
            itemComments,
            itemCommentSyncStatus,
            attachments,
            taskEvaluators,
            actions,
            forceEvaluationItemComment,
            allowEvaluationItemAttachments,
            allowOverallItemComment,
            taskName,
            taskDescription
        )
    }

    override fun toString(): String {
        // Each field is listed by hand, so a new constructor field must be added here as well, or
        // it will be missing from the output.
        return "ChecklistItemDetailTable(sectionUniqueId=$sectionUniqueId, " +
            "attachmentUniqueId=$attachmentUniqueId, itemId=$itemId, " +
            "checklistSectionDetailId=$checklistSectionDetailId, heldChecklistId=$heldChecklistId, " +
            "userId=$userId, originalStatus=$originalStatus, status=$status, " +
            "checkBoxSyncStatus=$checkBoxSyncStatus, ratedLevel=$ratedLevel, " +
            "ratedLevelSyncStatus=$ratedLevelSyncStatus, itemComments=$itemComments, " +
            "itemCommentSyncStatus=$itemCommentSyncStatus, taskEvaluators=$taskEvaluators, " +
            "actions=$actions, forceEvaluationItemComment=$forceEvaluationItemComment, " +
            "allowEvaluationItemAttachments=$allowEvaluationItemAttachments, " +
            "allowOverallItemComment=$allowOverallItemComment, taskName=$taskName, " +
            "taskDescription=$taskDescription)"
    }
}
