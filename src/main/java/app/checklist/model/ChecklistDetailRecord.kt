/*
 * Holds one held checklist's header fields for one user, with separate sync statuses for the
 * checklist, its overall comment and its submit action. toDetailBean builds a ChecklistDetailBean
 * from this record. The caller must supply the section details and both attachment lists, because
 * the record has no fields for them. status and isEvaluator are var and can change after
 * construction, and the bean takes whatever values they hold when toDetailBean is called. toString
 * is overridden to print every field under its own label.
 */
package app.checklist.model

import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus
import com.garrinix.spc.bean.SabaDateMoshi

/**
 * As a data class, its equals and hashCode use every constructor value, including the mutable
 * status and isEvaluator. Changing either one after the record is stored in a hash-based set, or
 * used as a map key, changes its hash.
 */
data class ChecklistDetailRecord (
    val overallChecklistSyncStatus: ChecklistSyncStatus,
    val checklistName: String?,
    val heldChecklistId: String,
    val userId: String,
    val description: String?,
    val instructions: String?,
    val rating: ChecklistDetailBean.Rating?,
    val checklistType: String?,
    val forceEvaluationOverallComment: Boolean?,
    val forceRating: Boolean?,
    val completeBeforeSubmit: Boolean?,
    val allowEvaluationAttachments: Boolean?,
    val allowOverallComment: Boolean?,
    val learner: ChecklistDetailBean.Learner?,
    var status: String?,
    val completedOn: SabaDateMoshi?,
    val dueDate: SabaDateMoshi?,
    val lockedBy: ChecklistDetailBean.LockedBy?,
    val actions: List<String>?,
    val percentComplete: List<Double>?,
    val overallComments: List<ChecklistDetailBean.Comments>?,
    val overallCommentSyncStatus: ChecklistSyncStatus,
    val evaluators: List<ChecklistDetailBean.Evaluators>?,
    val locked: Boolean,
    val imageUrl: String?,
    val drivenType: String?,
    val assignedByDetails: List<ChecklistDetailBean.AssignedByDetails>?,
    var isEvaluator: Boolean,
    val submitActionStatus: OfflineSubmitActionStatus,
    val submitSyncStatus: ChecklistSyncStatus
) {

    // userId is not part of the bean; the argument after isEvaluator keeps its default
    fun toDetailBean(
        adminAttachments: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>,
        evaluationAttachments: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>,
        sectionDetails: List<ChecklistDetailBean.SectionDetails>
    ): ChecklistDetailBean {
        // Every argument up to isEvaluator is positional, so their order must match the bean
        // constructor's parameters exactly. A reordered or inserted bean parameter shifts every
        // later value, and neighbours of the same type, such as the Boolean? flags, would swap
        // without a compile error. Note that sectionDetails goes between evaluators and locked,
        // and the two attachment lists follow locked.
        return ChecklistDetailBean(
            overallChecklistSyncStatus,
            checklistName,
            heldChecklistId,
            description,
            instructions,
            rating,
            checklistType,
            forceEvaluationOverallComment,
            forceRating,
            completeBeforeSubmit,
            allowEvaluationAttachments,
            allowOverallComment,
            learner,
            status,
            completedOn,
            dueDate,
            lockedBy,
            actions,
            percentComplete,
            overallComments,
            overallCommentSyncStatus,
            evaluators,
            sectionDetails,
            locked,
            adminAttachments,
            evaluationAttachments,
            imageUrl,
            drivenType,
            assignedByDetails,
            isEvaluator,
            submitActionStatus = submitActionStatus,
            submitSyncStatus = submitSyncStatus
        )
    }

    /**
     * This replaces the generated toString and writes out each constructor field, userId included.
     * A field added to the constructor will not appear in the output unless it is also added here
     * by hand.
     */
    override fun toString(): String {
        // Nullable fields that are unset print as the text null.
        return "ChecklistDetailDBTable(overallChecklistSyncStatus=$overallChecklistSyncStatus, " +
            "checklistName=$checklistName, heldChecklistId=$heldChecklistId, userId=$userId, " +
            "description=$description, instructions=$instructions, rating=$rating, " +
            "checklistType=$checklistType, forceEvaluationOverallComment=$forceEvaluationOverallComment, " +
            "forceRating=$forceRating, completeBeforeSubmit=$completeBeforeSubmit, " +
            "allowEvaluationAttachments=$allowEvaluationAttachments, allowOverallComment=$allowOverallComment, " +
            "learner=$learner, status=$status, completedOn=$completedOn, dueDate=$dueDate, lockedBy=$lockedBy, " +
            "actions=$actions, percentComplete=$percentComplete, overallComments=$overallComments, " +
            "overallCommentSyncStatus=$overallCommentSyncStatus, evaluators=$evaluators, locked=$locked, " +
            "imageUrl=$imageUrl, drivenType=$drivenType, assignedByDetails=$assignedByDetails, " +
            "isEvaluator=$isEvaluator, submitActionStatus=$submitActionStatus, " +
            "submitSyncStatus=$submitSyncStatus)"
    }
}
