/*
 * Holds the state of one checklist item's detail screen and forwards item comment and attachment
 * uploads to the repository. The selected item lives in LiveData, and the flag checks read its
 * current value, returning false when nothing is selected. Setters must run before the calls that
 * read their lateinit fields, or those reads throw. Call setUserId before uploadItemAttachment or
 * postComment. Call selectItem or setSectionItemId before getSectionItemId.
 */
package checklist.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import app.providers.ChecklistDetailRepository
import com.garrinix.screens.learning.checklist_new.data.model.AttachmentType
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.checklist_new.ui.screens.CommentState
import java.io.InputStream

class ChecklistItemDetailViewModel(private val checklistDetailRepo: ChecklistDetailRepository) : ViewModel() {

        /**
         * Written only by selectItem. It is read through getSelectedItem and by the flag checks
         * below.
         */
        private val selectedItem: MutableLiveData<ChecklistDetailBean.SectionDetails.ItemDetails> = MutableLiveData()

        /**
         * Starts at INIT, and only setCommentState changes it.
         */
        private var commentState: CommentState = CommentState.INIT

        private lateinit var userId: String

        private lateinit var sectionItemId: String

        private var heldChecklistId: String? = null

        /**
         * Unset until setLastPostedItemComment runs. getLastPostedItemComment throws before then,
         * so check hasLastPostedComment first.
         */
        private lateinit var lastPostedItemComment: String

        fun getCommentState(): CommentState {
            return commentState
        }

        fun getLastPostedItemComment(): String {
            return lastPostedItemComment
        }

        fun getSelectedItem(): LiveData<ChecklistDetailBean.SectionDetails.ItemDetails> {
            return selectedItem
        }

        fun getSectionItemId(): String {
            return sectionItemId
        }

        /**
         * Needs both the exact action string in the item's actions and
         * allowEvaluationItemAttachments set to true. With no selected item, both sides are null
         * and the result is false.
         */
        fun canAddAttachment(): Boolean {
            return selectedItem.value?.actions?.contains("HELDCHECKLIST_ITEM_ADD_ATTACHMENT") == true &&
                    selectedItem.value?.allowEvaluationItemAttachments == true
        }

        fun isItemEditable(): Boolean {
            return selectedItem.value?.allowEvaluationItemAttachments == true
        }

        fun isItemFlagged(): Boolean {
            return selectedItem.value?.allowOverallItemComment == true
        }

        fun isItemCompleted(): Boolean {
            return selectedItem.value?.isForceEvaluationItemComment() ?: false
        }

        fun isItemSuccessful(): Boolean {
            // Kotlin's nullable equals gives false when there is no item or no status. The match
            // is case-sensitive, so "successful" also gives false.
            return selectedItem.value?.status.equals("SUCCESSFUL")
        }

        // Empty when the item has no comments or its latest comment has no text
        fun isCommentEmpty(): Boolean {
            val itemComments = selectedItem.value?.itemComments
            // isNullOrEmpty smart-casts the list, so last() is reached only when at least one
            // comment exists.
            return itemComments.isNullOrEmpty() ||
                    itemComments.last().comment.isNullOrEmpty()
        }

        fun selectItem(sectionItem: ChecklistDetailBean.SectionDetails.ItemDetails) {
            // Setting value directly requires the main thread. The next line keeps sectionItemId
            // in step with the selected item.
            selectedItem.value = sectionItem
            setSectionItemId(sectionItem.id)
        }

        fun uploadItemAttachment(
                checklistId: String,
                path: String,
                imageInputStream: InputStream,
                uploadFileName: Array<String>,
                fileType: String,
                overallSyncStatus: ChecklistSyncStatus
        ):
                LiveData<Resource2<String>> {
            // The item id comes from the selected item and userId from setUserId. The repository
            // takes the file names before the stream, unlike this method's parameter order.
            return checklistDetailRepo.addAttachments(checklistId,
                    getSectionItemId(),
                    userId,
                    path,
                    uploadFileName,
                    imageInputStream,
                    fileType,
                    AttachmentType.ITEM_LEVEL,
                    overallSyncStatus
            )
        }

        fun postComment(
                heldChecklistId: String,
                heldChecklistItemId: String,
                comment: String,
                overallSyncStatus: ChecklistSyncStatus
        ): LiveData<Resource2<String>> {
            // Both ids come from the caller, not from stored fields; only userId is read from
            // state.
            return checklistDetailRepo.postItemComment(
                    heldChecklistId,
                    heldChecklistItemId,
                    comment,
                    userId,
                    overallSyncStatus
            )
        }

        fun setCommentState(commentState: CommentState) {
            this.commentState = commentState
        }

        fun setLastPostedItemComment(comment: String) {
            lastPostedItemComment = comment
        }

        fun setHeldChecklistId(checklistId: String) {
            this.heldChecklistId = checklistId

        }

        fun setSectionItemId(sectionItemId: String) {
            this.sectionItemId = sectionItemId
        }

        fun setUserId(userId: String) {
            this.userId = userId
        }

        fun hasLastPostedComment(): Boolean {
            return this::lastPostedItemComment.isInitialized
        }
    }
