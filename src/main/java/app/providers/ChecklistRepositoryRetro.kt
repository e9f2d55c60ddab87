/*
 * Connects checklist screens to local storage and to the remote checklist service. Reads and
 * sync-status changes go through the DAO and are keyed by checklist id and user id (or by item id
 * for some updates); server writes go through ChecklistSubmitter inside safeApiCall and come back
 * as Resource2 values. getChecklistSyncStatusLive is the one reactive path: it watches a stored
 * checklist detail and turns each change into a single sync status.
 */
package app.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.checklist.ChecklistOfflineDataDao
import app.checklist.model.ChecklistAttachmentTable
import app.checklist.model.ChecklistDetailRecord
import app.checklist.model.ChecklistItemRecord
import app.core.BaseRepository
import app.core.Resource2
import checklist.ChecklistSubmitter
import checklist.util.ChecklistHelper
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus
import di.listener.ChecklistDetailHelper
import java.io.File

class ChecklistRepositoryRetro(
    private val checklistApiServices: ChecklistSubmitter,
    private val checklistHelper: ChecklistDetailHelper,
    private val dao: ChecklistOfflineDataDao) : BaseRepository() {

    suspend fun insertChecklistSyncStatus(
        checklistId: String,
        userId: String,
        syncStatus: ChecklistSyncStatus
    ) {
        // Forwards to dao.updateSyncStatusForChecklist; this method and the next two take the same
        // arguments and differ only in which DAO update they call, so choose among them by the DAO
        // method rather than by these names.
        dao.updateSyncStatusForChecklist(checklistId, userId, syncStatus)
    }

    suspend fun resetChecklistSyncStatus(
        checklistId: String,
        userId: String,
        syncStatus: ChecklistSyncStatus
    ) {
        // Uses the section-level DAO update, not the checklist-level one used above.
        dao.updateSectionSyncStatus(checklistId, userId, syncStatus)
    }

    suspend fun clearChecklistSyncStatus(
        checklistId: String,
        userId: String,
        syncStatus: ChecklistSyncStatus
    ) {
        dao.updateChecklistSyncStatus(checklistId, userId, syncStatus)
    }

    suspend fun uploadAttachment(checklistId: String, file: File): Resource2<String> {
        // safeApiCall wraps the result, so a failure reaches the caller inside the returned Resource2
        // value.
        return safeApiCall { checklistApiServices.uploadFile(checklistId, file) }
    }

    suspend fun getChecklistIdsForUser(userId: String): List<String> {
        // Returns whatever ids the DAO holds for this user, without filtering them further.
        return dao.getHeldChecklistIds(userId)
    }

    fun getChecklistSyncStatusLive(checklistId: String, userId: String): LiveData<ChecklistSyncStatus> {
        // A MediatorLiveData lets this method derive a status from the DAO's stream; the DAO
        // source is only observed while the returned LiveData has an active observer.
        val liveData = MediatorLiveData<ChecklistSyncStatus>()
        // Runs on every emission of the stored detail, including a null one when no row matches.
        liveData.addSource(dao.observeChecklistDetail(checklistId, userId)) { details ->
            val status = (if (details != null) {
                // Converts the record through checklistHelper before computing, and falls back to
                // NONE when the helper returns null.
                ChecklistHelper.computeSyncStatus(checklistHelper.toChecklistDetailBean(details)) ?: ChecklistSyncStatus.NONE
            } else ChecklistSyncStatus.NONE)
            // postValue hands the value to the main thread asynchronously, so rapid emissions may
            // collapse into the last one.
            liveData.postValue(status)
        }
        return liveData
    }

    suspend fun getOfflineSubmitStatus(checklistId: String, userId: String): OfflineSubmitActionStatus? {
        return dao.getOfflineSubmitStatus(checklistId, userId)
    }

    // --- Read-path operations ---

    suspend fun getChecklistDetail(checklistId: String, userId: String): ChecklistDetailRecord? {
        return dao.getChecklistDetail(checklistId, userId)
    }

    /** The attachments still to upload (added offline, or left mid-sync); those read from the server have no file here. */
    suspend fun getChecklistItems(checklistId: String, userId: String): List<ChecklistAttachmentTable> {
        return dao.getAttachments(checklistId, userId).filter {
            // Only rows in the two unfinished states survive; for example, if three attachments
            // are SYNC_PENDING, SYNC_IN_PROGRESS and any other status, two are returned.
            it.attachmentSyncStatus == ChecklistSyncStatus.SYNC_PENDING || it.attachmentSyncStatus == ChecklistSyncStatus.SYNC_IN_PROGRESS
        }
    }

    suspend fun getItemComments(checklistId: String, userId: String): List<ChecklistItemRecord> {
        return dao.getItemsForChecklist(checklistId, userId)
    }

    suspend fun getOverallComments(checklistId: String, userId: String): List<ChecklistItemRecord> {
        // Despite the name, this returns the DAO's unsynced item records for the checklist.
        return dao.getUnsyncedItems(checklistId, userId)
    }

    suspend fun getChecklistAttachments(checklistId: String, userId: String): List<ChecklistItemRecord> {
        return dao.getItemDetails(checklistId, userId)
    }

    fun isChecklistCompleted(checklistId: String, userId: String): Boolean {
        // Not suspend, so the DAO query runs on whichever thread calls this method.
        return dao.hasChecklistData(checklistId, userId)
    }

    // --- Write-path operations ---

    suspend fun postItemComment(
        checklistItemId: String,
        learningObjectId: String,
        message: String
    ): Resource2<String> {
        // Comment text is sent as given, keyed by item id and learning object id.
        return safeApiCall { checklistApiServices.addItemComment(checklistItemId, learningObjectId, message) }
    }

    suspend fun postOverallComment(
        learningObjectId: String,
        message: String
    ): Resource2<String> {
        // Checklist-level comment: only the learning object id identifies the target.
        return safeApiCall { checklistApiServices.addChecklistComment(learningObjectId, message) }
    }

    suspend fun setChecklistCompleteStatus(
        learningObjectId: String,
        checklistItemId: String,
        status: String
    ): Resource2<String> {
        // The status string is passed through unchanged for the service to interpret.
        return safeApiCall { checklistApiServices.updateItemStatus(learningObjectId, checklistItemId, status) }
    }

    suspend fun setChecklistRating(
        learningObjectId: String,
        checklistItemId: String,
        status: String
    ): Resource2<String> {
        // The rating value travels in the parameter named status.
        return safeApiCall { checklistApiServices.rateItem(learningObjectId, checklistItemId, status) }
    }

    suspend fun submitChecklist(
        learningObjectId: String,
        checklistStatus: OfflineSubmitActionStatus
    ): Resource2<String> {
        // Sends the stored offline submit status object as the checklist's new status.
        return safeApiCall { checklistApiServices.updateChecklistStatus(learningObjectId, checklistStatus) }
    }

    // Item-level attachment when an item id is given, checklist-level otherwise
    suspend fun removeAttachment(
        checklistId: String,
        itemId: String?,
        attachmentId: String,
        userId: String,
        syncStatus: ChecklistSyncStatus
    ) {
        // isNullOrEmpty treats an empty item id like null, so itemId "" updates by checklistId
        // instead.
        if (itemId.isNullOrEmpty()) {
            dao.updateAttachmentSyncState(checklistId, attachmentId, userId, syncStatus)
        } else {
            dao.updateAttachmentSyncStatus(itemId, attachmentId, userId, syncStatus)
        }
    }

    suspend fun saveItemSyncStatus(
        checklistId: String,
        itemId: String,
        userId: String,
        syncStatus: ChecklistSyncStatus
    ) {
        // Uses dao.updateItemStatusSync; the next method has the same arguments but a different
        // DAO update.
        dao.updateItemStatusSync(checklistId, itemId, userId, syncStatus)
    }

    suspend fun updateItemSyncStatus(
        checklistId: String,
        itemId: String,
        userId: String,
        syncStatus: ChecklistSyncStatus
    ) {
        dao.updateItemSyncState(checklistId, itemId, userId, syncStatus)
    }

    suspend fun updateAttachmentSyncStatus(
        checklistId: String,
        itemId: String?,
        userId: String,
        syncStatus: ChecklistSyncStatus
    ) {
        // itemId may be null and is passed to the DAO unchanged.
        dao.updateItemSyncStatus(checklistId, itemId, userId, syncStatus)
    }
}
