/*
 * Holds a checklist detail read from JSON through Moshi, along with its nested sections, items,
 * attachments, comments and ratings, and turns these into storage records. Parsing fills the
 * JSON-bound fields. Every @Transient field instead takes its declared default, so after a parse
 * the local sync statuses read NONE and the flags read false. A caller then stores the parts
 * separately: toHeldChecklist for the header, toSectionWithUser and toItemBean for each section
 * and item, and toAttachmentBean for each attachment. Each of these takes a userId. Section, item
 * and attachment keys are built by joining heldChecklistId with a child id through
 * ChecklistHelper.concatIds, which lets the stored rows find each other.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import app.checklist.model.ChecklistAttachmentTable
import app.checklist.model.ChecklistDetailRecord
import app.checklist.model.ChecklistItemRecord
import app.checklist.model.ChecklistSectionKey
import checklist.util.ChecklistHelper
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistDetailBean(
    @Transient val overallChecklistSyncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE,
    @Json(name = "checklistName") val checklistName: String?,
    @Json(name = "id") val heldChecklistId: String,
    @Json(name = "description") val description: String?,
    @Json(name = "instructions") val instructions: String?,
    @Json(name = "rating") val rating: Rating?,
    @Json(name = "checklistType") val checklistType: String?,
    @Json(name = "forceEvaluationOverallComment") val forceEvaluationOverallComment: Boolean?,
    @Json(name = "forceRating") val forceRating: Boolean?,
    @Json(name = "completeBeforeSubmit") val completeBeforeSubmit: Boolean?,
    @Json(name = "allowEvaluationAttachments") val allowEvaluationAttachments: Boolean?,
    @Json(name = "allowOverallComment") val allowOverallComment: Boolean?,
    @Json(name = "learner") val learner: Learner?,
    @Json(name = "status") var status: String?,
    @Json(name = "completedOn") val completedOn: SabaDateMoshi?,
    @Json(name = "dueDate") val dueDate: SabaDateMoshi?,
    @Json(name = "lockedBy") val lockedBy: LockedBy?,
    @Json(name = "actions") val actions: List<String>?,
    @Json(name = "percentComplete") val percentComplete: List<Double>?,
    @Json(name = "comments") val overallComments: List<Comments>?,
    @Transient val overallCommentSyncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE,
    @Json(name = "evaluators") val evaluators: List<Evaluators>?,
    @Json(name = "sectionDetails") val sectionDetails: List<SectionDetails>?,
    @Json(name = "locked") val locked: Boolean,
    @Json(name = "adminAttachments") val adminAttachments: List<SectionDetails.ItemDetails.ChecklistAttachmentModel>?,
    @Json(name = "evaluationAttachments") val evaluationAttachments: List<SectionDetails.ItemDetails.ChecklistAttachmentModel>?,
    @Json(name = "imageURL") val imageUrl: String?,
    @Json(name = "drivenType") val drivenType: String?,
    @Json(name = "assignedByDetails") val assignedByDetails: List<AssignedByDetails>?,
    @Transient var isEvaluator: Boolean = false,
    @Transient var isNotify: Boolean = false,
    @Transient val submitActionStatus: OfflineSubmitActionStatus = OfflineSubmitActionStatus.NONE,
    @Transient val submitSyncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE,
) {

    // Only the exact strings "NOT_EVALUATED" and "INPROGRESS" count as pending. A null status
    // gives false, and so does any other string such as "COMPLETED".
    val isPendingEvaluation: Boolean
        get() = status?.let { it == "NOT_EVALUATED" || it == "INPROGRESS" } ?: false

    // A null or empty evaluators list gives "". Otherwise each name comes from describeEvaluator,
    // and the names are joined with ", ", so two evaluators give "A, B".
    val evaluatorNames: String
        get() = evaluators.takeIf { !it.isNullOrEmpty() }
            ?.joinToString(separator = ", ") { it.describeEvaluator() }.orEmpty()


    // Calling toString on a null fullName yields the text "null" rather than an empty string, so
    // that text appears inside evaluatorNames.
    private fun Evaluators.describeEvaluator(): String {
        return this.fullName.toString()
    }

    // Copies the header fields into a ChecklistDetailRecord and adds userId. sectionDetails,
    // adminAttachments, evaluationAttachments and isNotify are not passed. Sections, items and
    // attachments reach storage only through toSectionWithUser, toItemBean and toAttachmentBean.
    fun toHeldChecklist(userId: String) = ChecklistDetailRecord(
        overallChecklistSyncStatus = overallChecklistSyncStatus,
        checklistName = checklistName,
        heldChecklistId = heldChecklistId,
        userId = userId,
        description = description,
        instructions = instructions,
        rating = rating,
        checklistType = checklistType,
        forceEvaluationOverallComment = forceEvaluationOverallComment,
        forceRating = forceRating,
        completeBeforeSubmit = completeBeforeSubmit,
        allowEvaluationAttachments = allowEvaluationAttachments,
        allowOverallComment = allowOverallComment,
        learner = learner,
        status = status,
        completedOn = completedOn,
        dueDate = dueDate,
        lockedBy = lockedBy,
        actions = actions,
        percentComplete = percentComplete,
        overallComments = overallComments,
        overallCommentSyncStatus = overallCommentSyncStatus,
        evaluators = evaluators,
        locked = locked,
        imageUrl = imageUrl,
        drivenType = drivenType,
        assignedByDetails = assignedByDetails,
        isEvaluator = isEvaluator,
        submitActionStatus = submitActionStatus,
        submitSyncStatus = submitSyncStatus
    )


    // A null ratingLevels list stays null after parsing.
    @JsonClass(generateAdapter = true)
    data class Rating(
        @Json(name = "ratingLevels") val ratingLevel: List<RatingLevel>?
    ) {
        // ratingId is non-null, so the generated adapter rejects a level whose "id" is missing.
        // isSelected is in-memory selection state and is false after each parse.
        @JsonClass(generateAdapter = true)
        data class RatingLevel(
            @Json(name = "integerValue") val integerValue: Int?,
            @Json(name = "name") val name: String?,
            @Json(name = "value") val value: Int?,
            @Json(name = "id") val ratingId: String,
            @Transient var isSelected: Boolean = false,
        )
    }

    // The JSON key "personId" maps to id.
    @JsonClass(generateAdapter = true)
    data class Learner(
        @Json(name = "fullName") val fullName: String?,
        @Json(name = "personId") val id: String?,
    )

    // lockId is non-null with no default, so a lockedBy object without "id" fails the whole parse.
    @JsonClass(generateAdapter = true)
    data class LockedBy(
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "id") val lockId: String,
    )

    // comment is a var, so its text can be changed on the existing object.
    @JsonClass(generateAdapter = true)
    data class Comments(
        @Json(name = "id") val id: String?,
        @Json(name = "comment") var comment: String?,
        @Json(name = "createdOn") val createdOn: SabaDateMoshi?,
    ) {
        // Date and time joined as "date | time"; falls back to the date alone
        fun getCreatedOnLabel(): String? {
            val date = createdOn?.dateInUserTimeZone
            val time = createdOn?.timeInUserTimeZone

            // For date D and time T the label is "D | T". A missing time gives just D, and a
            // missing date and time give null.
            return when {
                date.isNullOrEmpty() && time.isNullOrEmpty() -> null
                time.isNullOrEmpty() -> date
                else -> buildString {
                    // With no date, the time is appended alone, without the " | " separator.
                    if (!date.isNullOrEmpty()) append("$date | ")
                    append(time)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Evaluators(
        @Json(name = "fullName") val fullName: String?,
        @Json(name = "id") val id: String?,
    )

    // shouldExpand is an in-memory expansion flag that starts false after parsing.
    @JsonClass(generateAdapter = true)
    data class SectionDetails(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String?,
        @Json(name = "itemDetails") val itemDetails: List<ItemDetails>?,
        @Transient var shouldExpand: Boolean = false,
    ) {

        /**
         * The stored sectionId is concatIds(heldChecklistId, id) and the raw id is kept in id.
         * toItemBean builds sectionUniqueId the same way, so items stored with this section's id
         * point at this row.
         */
        fun toSectionWithUser(heldChecklistId: String, userId: String): ChecklistSectionKey = ChecklistSectionKey(
            sectionId = ChecklistHelper.concatIds(heldChecklistId, id),
            id = id,
            sectionName = name,
            heldChecklistId = heldChecklistId,
            userId = userId
        )

        /**
         * The checkbox, rated level and comment each carry their own transient sync status, which
         * starts at NONE after parsing. toItemBean copies them into the stored item.
         */
        @JsonClass(generateAdapter = true)
        data class ItemDetails(
            @Json(name = "id") val id: String,
            @Json(name = "status") val status: String?,
            @Transient val checkBoxSyncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE,
            @Json(name = "ratedLevel") var ratedLevel: RatedLevel?,
            @Transient val ratedLevelSyncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE,
            @Json(name = "comments") var itemComments: List<Comments>?,
            @Transient val itemCommentSyncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE,
            @Json(name = "attachments") val attachments: List<ChecklistAttachmentModel>?,
            @Json(name = "taskEvaluators") val taskEvaluators: List<TaskEvaluators>?,
            @Json(name = "actions") val actions: List<String>?,
            @Json(name = "forceEvaluationItemComment") val forceEvaluationItemComment: Boolean?,
            @Json(name = "allowEvaluationItemAttachments") val allowEvaluationItemAttachments: Boolean?,
            @Json(name = "allowOverallItemComment") val allowOverallItemComment: Boolean?,
            @Json(name = "taskName") val taskName: String?,
            @Json(name = "taskDescription") val taskDescription: String?,
        ) {

            // A missing forceEvaluationItemComment flag is read as false.
            fun isForceEvaluationItemComment(): Boolean = forceEvaluationItemComment ?: false

            fun isCommentsEmpty(): Boolean {
                val comments = itemComments
                // Only the first comment is checked. If the first comment has null or empty text,
                // the item counts as empty even when later comments have text.
                return comments.isNullOrEmpty() || comments.first().comment.isNullOrEmpty()
            }

            // Works like evaluatorNames over taskEvaluators. A null or empty list gives "", and a
            // null fullName shows up as "null".
            val taskEvaluatorNames: String get() = taskEvaluators.takeIf { !it.isNullOrEmpty() }
                ?.joinToString(separator = ", ") { it.describeTaskEvaluator() }.orEmpty()

            private fun TaskEvaluators.describeTaskEvaluator(): String {
                return this.fullName.toString()
            }

            // A null actions list gives false. Otherwise the list must contain that exact action
            // string.
            fun hasAddCommentAction(): Boolean {
                return actions?.contains("HELDCHECKLIST_ITEM_ADD_COMMENT")?:false
            }

            // The JSON key "uRL" maps to url. isUrlAttachment and attachmentSyncStatus are
            // local-only and default to false and NONE after parsing.
            @JsonClass(generateAdapter = true)
            data class ChecklistAttachmentModel(
                @Json(name = "extension") val extension: String?,
                @Json(name = "file") val file: String?,
                @Json(name = "id") val attachmentId: String,
                @Json(name = "uRL") val url: String?,
                @Json(name = "itemExpired") val itemExpired: Boolean?,
                @Json(name = "resourceStream") val resourceStream: ResourceStream?,
                @Json(name = "name") val name: String?,
                @Transient val isUrlAttachment: Boolean = false,
                @Transient val attachmentSyncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE
            ) {

                /**
                 * The attachmentSyncStatus parameter shadows the property of the same name, so the
                 * stored status is whatever the caller passes, not this object's field.
                 */
                fun toAttachmentBean(
                    heldChecklistId: String,
                    attachmentType: AttachmentType,
                    attachmentSyncStatus: ChecklistSyncStatus,
                    userId: String,
                    itemId: String?,
                ): ChecklistAttachmentTable {
                    // For an item attachment the unique id is concatIds(heldChecklistId, itemId),
                    // the same value toItemBean stores as attachmentUniqueId, which links the two.
                    // With a null itemId the checklist id itself is used. Every attachment of one
                    // item shares this value and differs only by attachmentId.
                    val attachId = itemId?.let { ChecklistHelper.concatIds(heldChecklistId, it) } ?: heldChecklistId
                    return ChecklistAttachmentTable(
                        attachmentUniqueId = attachId,
                        attachmentId = attachmentId,
                        heldChecklistId = heldChecklistId,
                        userId = userId,
                        checklistItemId = itemId,
                        extension = extension,
                        file = file,
                        url = url,
                        itemExpired = itemExpired,
                        resourceStream = resourceStream,
                        name = name,
                        isUrlAttachment = isUrlAttachment,
                        attachmentType = attachmentType,
                        attachmentSyncStatus = attachmentSyncStatus
                    )
                }

                /**
                 * Both fields may be null; the object is passed unchanged into the stored
                 * attachment.
                 */
                @JsonClass(generateAdapter = true)
                data class ResourceStream(
                    @Json(name = "name") val name: String?,
                    @Json(name = "contentType") val contentType: String?,
                )
            }

            // Both composite keys are built with ChecklistHelper.concatIds from heldChecklistId.
            // The raw item id and raw section id are kept separately in itemId and
            // checklistSectionDetailId.
            fun toItemBean(heldChecklistId: String, userId: String, sectionId: String): ChecklistItemRecord = ChecklistItemRecord(
                sectionUniqueId = ChecklistHelper.concatIds(heldChecklistId, sectionId),
                attachmentUniqueId = ChecklistHelper.concatIds(heldChecklistId, id),
                itemId = id,
                checklistSectionDetailId = sectionId,
                heldChecklistId = heldChecklistId,
                userId = userId,
                originalStatus = status,
                status = status,
                checkBoxSyncStatus = checkBoxSyncStatus,
                ratedLevel = ratedLevel,
                ratedLevelSyncStatus = ratedLevelSyncStatus,
                itemComments = itemComments,
                itemCommentSyncStatus = itemCommentSyncStatus,
                taskEvaluators = taskEvaluators,
                actions = actions,
                forceEvaluationItemComment = forceEvaluationItemComment,
                allowEvaluationItemAttachments = allowEvaluationItemAttachments,
                allowOverallItemComment = allowOverallItemComment,
                taskName = taskName,
                taskDescription = taskDescription
            )


            // Every property is a var, so a rated level can be edited in place. id is non-null, so
            // a ratedLevel object without "id" fails the parse.
            @JsonClass(generateAdapter = true)
            data class RatedLevel(
                @Json(name = "name") var name: String?,
                @Json(name = "value") var value: Int?,
                @Json(name = "id") var id: String,
                @Json(name = "integerValue") var integerValue: Int?,
            )

            // Supplies the names joined by taskEvaluatorNames.
            @JsonClass(generateAdapter = true)
            data class TaskEvaluators(
                @Json(name = "fullName") val fullName: String?,
                @Json(name = "id") val id: String?,
            )
        }
    }

    // assignee and assignedOn may each be null. The list of these is copied as a whole by
    // toHeldChecklist.
    @JsonClass(generateAdapter = true)
    data class AssignedByDetails(
        @Json(name = "assignee") val assignee: Assignee?,
        @Json(name = "assignedOn") val assignedOn: SabaDateMoshi?,
    ) {
        @JsonClass(generateAdapter = true)
        data class Assignee(
            @Json(name = "displayName") val displayName: String?,
        )
    }
}
