/*
 * Holds the state of a single checklist detail screen. Setting an id on checklistIdLive makes its
 * switchMap ask the repository for details. setupChecklistDetailBean takes a loaded bean, works
 * out its sync status, keeps section expansion, and posts it to checklistDetailLive. Most
 * permission and progress checks read actions, status and flags from that posted bean and return
 * false or zero while it is null. Write calls forward to the repository with the stored userId and
 * the current syncStatus, so setUserId must run before any of them, or before a load, or the
 * lateinit userId throws.
 */
package checklist.detail

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.core.Resource2
import app.providers.ChecklistDetailRepository
import app.providers.ChecklistRepositoryRetro
import checklist.sync.ChecklistSyncManager
import checklist.util.ChecklistHelper
import com.garrinix.screens.learning.checklist_new.data.model.AttachmentType
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.Rating.RatingLevel
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus
import com.garrinix.screens.learning.checklist_new.ui.screens.ChecklistState
import com.garrinix.screens.learning.checklist_new.ui.screens.CommentState
import com.garrinix.util.AppshellConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.io.InputStream
import java.text.DecimalFormat
import kotlin.math.roundToInt

class CheckListDetailViewModel(private val checklistDetailRepo: ChecklistDetailRepository, private val checklistRepositoryRetro: ChecklistRepositoryRetro, private val checklistSyncManager: ChecklistSyncManager): ViewModel() {
    /**
     * Reset to 0 whenever a different checklist is selected.
     */
    val completedCount = MutableLiveData<Int>()
    val loading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    private val checklistDetailLive = MutableLiveData<ChecklistDetailBean>()
    var commentState: CommentState = CommentState.INIT
    private val attachmentsLive = MutableLiveData<MutableList<ChecklistAttachmentModel>>()
    var isFirstPage: Boolean = true
    private val checklistIdLive = MutableLiveData<String?>()
    /**
     * Every value set on checklistIdLive, including the same id set again by
     * refreshChecklistDetails, starts a new repository load, and switchMap stops observing the
     * previous one.
     */
    val checklistDetailResult = checklistIdLive.switchMap {
        loadChecklistDetail(it)
    }
    /**
     * Reads attachmentFile and isRefreshing as they are at the moment of the call. A null id
     * throws NullPointerException here.
     */
    private fun loadChecklistDetail(checklistId: String?): LiveData<Resource2<ChecklistDetailBean>> {
        fetching = true
        return checklistDetailRepo.getChecklistDetails(checklistId!!, userId, viewModelScope, attachmentFile, isRefreshing)
    }

    /**
     * Reading this before setUserId throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    /**
     * Created on first access as a flow holding false. setupChecklistDetailBean sets it to true
     * when the checklist status changes, and nothing in this class sets it back to false.
     */
    val submitEnabledState by lazy { createBooleanState() }
    val syncStatusLive = MutableLiveData(ChecklistSyncStatus.NONE)
    /**
     * Plain copy of the last computed sync status, which is passed to every repository write. It
     * is written from Dispatchers.Default in setupChecklistDetailBean.
     */
    var syncStatus: ChecklistSyncStatus = ChecklistSyncStatus.NONE
    var isInitialLoad: Boolean = true
    var isRefreshing: Boolean = false
    var isEditing: Boolean = false
    /**
     * Status of the last bean processed. While it is null, as before the first load, a bean never
     * flips submitEnabledState.
     */
    var cachedStatus: String? = null
    /**
     * Set to true by each load and to false by selectChecklist. Nothing in this class resets it
     * when a load finishes.
     */
    var fetching: Boolean = false
        private set
    var registrationId: String? = null
        private set
    /**
     * hasLastPostedComment reports whether this has been assigned.
     */
    lateinit var lastPostedComment: String
    var dirty: Boolean = false
        private set
    /**
     * Guards the single forced reload after a completed sync. It is cleared whenever the sync
     * status is anything else.
     */
    private var reloadPending: Boolean = false
    /**
     * Handed to the repository on the next load.
     */
    private var attachmentFile : File?=null

    /**
     * Joins every item's names with commas, then splits, trims and deduplicates. For example,
     * items "A, B" and "B" build "A, B, B", which becomes "A, B".
     */
    fun getItemNamesSummary(): String {
        val sb = StringBuilder()

        checklistDetailLive.value?.sectionDetails?.forEach { section ->
            section.itemDetails?.forEach { item ->
                if (item.taskEvaluatorNames.isNotEmpty()) {
                    if (sb.isNotEmpty()) sb.append(", ")
                    sb.append(item.taskEvaluatorNames)
                }
            }
        }

        // Returns an empty string when no item has evaluator names. distinct removes only entries
        // that are exactly equal after the split and trim.
        return sb.toString().split(",").map { it.trim() }.distinct().joinToString(", ")
    }

    fun canRequestReevaluation(): Boolean {
        return hasAction("HELDCHECKLIST_REREQUESTEVALUATION")
    }

    fun canRequestAll(): Boolean {
        return hasAction("HELDCHECKLIST_REQUEST_ALL")
    }

    /**
     * True for either the first request or a re-request action.
     */
    fun canRequestEvaluation(): Boolean {
        return hasAction("HELDCHECKLIST_REQUESTEVALUATION") || hasAction("HELDCHECKLIST_REREQUESTEVALUATION")
    }

    /**
     * Also true once the successful-submit action is present, not only while a submit is pending.
     */
    fun canSubmit(): Boolean {
        return checklistDetailLive.value?.actions?.let {
            it.contains("HELDCHECKLIST_SUBMIT") || it.contains("HELDCHECKLIST_SUBMIT_SUCCESSFUL")
        } ?: false
    }

    fun syncWithActivity(activity: Activity) {
        checklistSyncManager.execute(activity)
    }

    /**
     * Delegates to the repository's submitChecklist with the stored user and current sync status.
     */
    fun updateHeldChecklistStatus(
        heldChecklistId: String,
        status: OfflineSubmitActionStatus
    ): LiveData<Resource2<String>> = checklistDetailRepo.submitChecklist(heldChecklistId, userId, status, syncStatus)

    suspend fun countChecklistItems(checklistId: String): Int = checklistDetailRepo.countItemComments(checklistId)

    suspend fun countItemResponses(itemId: String): Int = checklistDetailRepo.countItemRatings(itemId)

    /**
     * An item with a null status counts as pending. A status of "UNSUCCESSFUL" contains
     * "SUCCESSFUL", so such an item is not pending. Sections with null item lists add nothing.
     */
    fun hasPendingItems(): Boolean = checklistDetailLive.value?.sectionDetails?.any { section ->
        section.itemDetails?.any { item -> item.status?.contains("SUCCESSFUL") != true } == true
    } == true

    fun isEvaluatedBy(checklistId: String, userId: String): Boolean = checklistRepositoryRetro.isChecklistCompleted(checklistId, userId)

    fun hasLastPostedComment(): Boolean = ::lastPostedComment.isInitialized

    /**
     * Looks only at the last overall comment. Returns true when there is no bean, no list, an
     * empty list, or a null or empty comment.
     */
    fun isOverallCommentEmpty(): Boolean {
        return checklistDetailLive.value?.overallComments?.lastOrNull()?.comment.isNullOrEmpty()
    }

    fun canAddComment(): Boolean {
        val checklist = checklistDetailLive.value ?: return false
        return checklist.actions?.contains("HELDCHECKLIST_ADD_COMMENT") == true &&
                checklist.allowOverallComment == true
    }

    /**
     * Selecting the current id again does nothing, so it neither reloads nor replaces
     * registrationId. The state is reset before the id is set because setting it starts the load
     * through switchMap. setValue requires the main thread.
     */
    fun selectChecklist(checkListID: String, regId: String?) {
        if (checklistIdLive.value != checkListID) {
            registrationId = regId
            fetching = false
            completedCount.value = 0
            isFirstPage = true
            reloadPending = false
            checklistIdLive.value = checkListID
        }
    }

    fun updateChecklistStatus(heldChecklistId: String, status: String): LiveData<Resource2<String>> {
        return checklistDetailRepo.updateHeldChecklistStatus(heldChecklistId, status)
    }

    fun updateItemStatus(
        heldChecklistId: String,
        heldChecklistItemId: String,
        status: String
    ): LiveData<Resource2<String>> {
        return checklistDetailRepo.updateHeldChecklistItemStatus(
            heldChecklistId,
            status,
            heldChecklistItemId
        )
    }

    fun postComment(heldChecklistId: String, comment: String): LiveData<Resource2<String>> {
        return checklistDetailRepo.postOverallComment(heldChecklistId, comment, userId, syncStatus)
    }

    fun getChecklistDetails(): LiveData<ChecklistDetailBean> = checklistDetailLive

    fun getCurrentChecklistId(): MutableLiveData<String?> = checklistIdLive

    fun getAttachments(): LiveData<MutableList<ChecklistAttachmentModel>> = attachmentsLive

    /**
     * isRefreshing is set before the id is emitted so loadChecklistDetail passes it on. It is not
     * reset here, so later loads keep it until the next call with false. The switch to Main allows
     * this to be called from setupChecklistDetailBean on Dispatchers.Default.
     */
    fun refreshChecklistDetails(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            isRefreshing = forceRefresh
            // re-emitting the current id makes switchMap load the details again
            withContext(Dispatchers.Main) {
                getCurrentChecklistId().apply { value = value }
            }
        }
    }

    /**
     * Removes only the first matching attachment. It changes the caller's list in place and posts
     * that same instance.
     */
    fun removeAttachment(list: MutableList<ChecklistAttachmentModel>, attachmentID: String) {
        list.firstOrNull { it.attachmentId == attachmentID }?.let {
            list.remove(it)
        }
        attachmentsLive.postValue(list)
    }

    /**
     * Rounds to two decimals, then formats to at most one, with no percent conversion. For
     * example, 45.678 gives 4568, then 45.68, then "45.7%", and 50.0 gives "50%".
     */
    fun formatProgress(progress: Double): String {
        val percentage = (progress * 100.0).roundToInt() / 100.0
        val format = DecimalFormat("#.#")
        return "${format.format(percentage)}%"
    }

    fun updateHeldItemStatus(
        heldChecklistId: String,
        heldChecklistItemId: String,
        status: String
    ): LiveData<Resource2<String>> {
        // Unlike updateItemStatus, this sends the user and sync status to the repository's
        // setChecklistCompleteStatus.
        val mutableLiveData: LiveData<Resource2<String>> = checklistDetailRepo.setChecklistCompleteStatus(
            heldChecklistId,
            heldChecklistItemId,
            status,
            userId,
            syncStatus
        )
            return mutableLiveData
    }

    fun uploadAttachment(
        checklistId: String,
        path: String,
        imageInputStream: InputStream,
        uploadFileName: Array<String>,
        fileType: String
    ): LiveData<Resource2<String>> {
        // The attachment is always sent as AttachmentType.EVALUATION, with null as the
        // repository's second argument.
        return checklistDetailRepo.addAttachments(
            checklistId,
            null,
            userId,
            path,
            uploadFileName,
            imageInputStream,
            fileType,
            AttachmentType.EVALUATION,
            syncStatus
        )
    }

    fun submitRating(
        heldChecklistId: String,
        itemId: String,
        heldChecklistRateId: String,
        selectedRatingItem: RatingLevel?
    ): LiveData<Resource2<String>> {
        // A null selectedRatingItem is forwarded unchanged.
        return checklistDetailRepo.setChecklistRating(
            heldChecklistId,
            itemId,
            heldChecklistRateId,
            userId,
            selectedRatingItem,
            syncStatus
        )
    }

    fun getEvaluationProgress(): String {
        // For example, an item whose status lacks "NOT_EVALUATED" and whose checkBoxSyncStatus is
        // in ChecklistHelper.defaultStatuses counts. A "NOT_EVALUATED" item with such a sync
        // status does not.
        val checklist = checklistDetailLive.value
        // an item counts when its "NOT_EVALUATED" state and its sync status in the default set disagree
        val remaining = checklist?.sectionDetails?.flatMap { sectionDetails ->
            sectionDetails?.itemDetails?.map { item ->
                (item.status?.contains("NOT_EVALUATED") != true) == ChecklistHelper.defaultStatuses.contains(item.checkBoxSyncStatus) 
            } ?: emptyList()
        }?.count { it } ?: 0

        // Sums item list sizes and skips null lists. Sections with 3 and 2 items and 4 counted
        // items give "4/5". With no bean the result is "0/0".
        val total = checklist?.sectionDetails?.mapNotNull {
            it?.itemDetails?.size
        }?.sum() ?: 0

        return "$remaining/$total"
    }

    /**
     * True only when completeBeforeSubmit is set and hasPendingItems finds at least one pending
     * item.
     */
    fun isSubmitReady(): Boolean = checklistDetailLive.value?.completeBeforeSubmit == true && hasPendingItems()

    fun setAttachmentFile(attachmentFile: File?) {
        this.attachmentFile = attachmentFile
    }

    fun isChecklistFinished(): Boolean {
        val state = checklistDetailLive.value?.status
        // Compares the raw status string with the two ChecklistState values.
        return state == ChecklistState.UNSUCCESSFUL.value || state == ChecklistState.SUCCESSFUL.value
    }

    fun isUnsuccessful(): Boolean {
        return checklistDetailLive.value?.status == ChecklistState.UNSUCCESSFUL.value
    }

    fun canSubmitWithComment(overallCommentEmpty: Boolean): Boolean {
        // True only when the bean forces an overall comment and the caller's flag is true.
        return isSubmitEnabled() && overallCommentEmpty
    }

    private fun isSubmitEnabled(): Boolean {
        return checklistDetailLive.value?.forceEvaluationOverallComment == true
    }

    fun hasIncompleteItems(): Boolean {
        // Items are checked only when the bean sets forceRating. Otherwise this returns false.
        if (!isCompletionAllowed()) return false
        val sections = checklistDetailLive.value?.sectionDetails ?: return false
        return sections.any { section ->
            section?.itemDetails?.any { item ->
                with(ChecklistHelper) { item.canRate() } && item.ratedLevel == null
            } == true
        }
    }

    private fun isCompletionAllowed(): Boolean {
        return checklistDetailLive.value?.forceRating == true
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Runs on Dispatchers.Default, so results go out with postValue. checklistDetailLive.value
     * still holds the previous bean until the posted one is delivered on the main thread.
     */
    suspend fun setupChecklistDetailBean(detail: ChecklistDetailBean) = withContext(Dispatchers.Default) {
        syncStatus = ChecklistHelper.computeSyncStatus(detail)
        syncStatusLive.postValue(syncStatus)

        // reload once from the server after a completed sync while online
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext() &&
            syncStatus == ChecklistSyncStatus.SYNC_COMPLETED && !reloadPending) {
            // Set before the refresh so the reloaded bean, which is also SYNC_COMPLETED, does not
            // trigger a second reload.
            reloadPending = true
            isInitialLoad = true
            refreshChecklistDetails(true)
        }

        if (syncStatus != ChecklistSyncStatus.SYNC_COMPLETED) {
            // Clearing the flag allows a later completed sync to reload again.
            reloadPending = false
        }

        // Changes detail in place and returns the same object.
        val updatedBean = markEvaluatorSelected(detail)

        // keep the expanded state of sections already shown
        updatedBean.sectionDetails?.forEach { section ->
            val existingSection = checklistDetailLive.value?.sectionDetails?.firstOrNull { it.id == section.id }
            // Sections absent from the previous bean start collapsed.
            section.shouldExpand = existingSection?.shouldExpand ?: false
        }

        checklistDetailLive.postValue(updatedBean)

        // the checklist status changed since the last load
        if (cachedStatus != null && cachedStatus != updatedBean.status) {
            var oldValue: Boolean
            do {
                // Retries compareAndSet until it succeeds, leaving the flow at true whatever its
                // previous value.
                oldValue = submitEnabledState.value
            } while (!submitEnabledState.compareAndSet(oldValue, true))
        }
        // Stored after the comparison so the next bean is compared with this one.
        cachedStatus = updatedBean.status
    }

    fun canAddAttachment(): Boolean = checklistDetailLive.value?.let {
        it.actions?.contains("HELDCHECKLIST_ADD_ATTACHMENT") == true &&
                it.allowEvaluationAttachments == true
    } == true

    /**
     * Delegates to the repository's deleteAttachments, and the LiveData carries its Boolean
     * result.
     */
    fun fetchAttachmentStatus(attachmentId: String): LiveData<Resource2<Boolean>> {
        return checklistDetailRepo.deleteAttachments(attachmentId, userId, syncStatus)
    }

    /**
     * Sets isEvaluator to true when any evaluator id equals userId. It never sets it to false, so
     * a bean already marked stays marked.
     */
    private fun markEvaluatorSelected(bean: ChecklistDetailBean) = bean.apply {
        evaluators?.forEach { evaluator ->
            if (evaluator?.id == userId) this.isEvaluator = true
        }
    }

    fun canDeleteAttachment(): Boolean = hasAction("HELDCHECKLIST_DELETE_ATTACHMENT")

    /**
     * False when there is no bean or no actions.
     */
    private fun hasAction(action: String): Boolean = checklistDetailLive.value?.actions?.contains(action) == true

    private fun createBooleanState(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun deleteAttachmentFromDB(attachmentId: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            checklistDetailRepo.countAttachments(attachmentId, userId)
        }
    }

    fun isSubmittedSuccessfully(): Boolean = hasAction("HELDCHECKLIST_SUBMIT_SUCCESSFUL")

}
