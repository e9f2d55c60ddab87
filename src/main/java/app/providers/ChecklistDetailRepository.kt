/*
 * Serves checklist details and checklist edits to callers as LiveData of Resource2, choosing per
 * call between a server request and a local Room write. Reading goes through NetworkBoundResource:
 * rows observed from the DAO are mapped to ChecklistDetailBean, and a server fetch is made when
 * forced or when online sync is allowed, with its result written back through the helper. Each
 * edit wraps its work in a NetworkOnlyBoundResource whose createCall checks shouldSyncOnline. When
 * that check fails, the edit is written through the DAO inside a liveData block. Most of these
 * offline branches emit success when the DAO returns a count above zero. Callers pass the current
 * overall sync status into every call, and the repository holds no state beyond its three injected
 * collaborators.
 */
package app.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import app.checklist.ChecklistOfflineDataDao
import app.checklist.model.ChecklistAttachmentTable
import app.core.AppExecutors
import app.core.NetworkBoundResource
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import checklist.BulkAttachmentUpload
import checklist.ChecklistDetailParser
import checklist.CompleteItem
import checklist.DeleteAttachment
import checklist.HeldChecklistCommentRepository
import checklist.HeldChecklistRateRepository
import checklist.MarkCompleteRepository
import checklist.NotifyEvaluators
import checklist.NotifyItemEvaluators
import checklist.PostComment
import checklist.util.ChecklistHelper
import com.garrinix.screens.learning.checklist_new.data.model.AttachmentType
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus
import com.garrinix.util.AppshellConfiguration
import di.listener.ChecklistDetailHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStream

/**
 * The DAO supplies the offline reads and writes, the helper converts between stored rows and
 * ChecklistDetailBean, and the executors are handed to every network request object.
 */
class ChecklistDetailRepository(
    private val appExecutors: AppExecutors,
    private val dao: ChecklistOfflineDataDao,
    private val checklistHelper: ChecklistDetailHelper,
) {

    // Server calls are made only when online and the sync status allows it; otherwise changes are stored locally.
    private fun shouldSyncOnline(overallSyncStatus: ChecklistSyncStatus) =
        AppshellConfiguration.instance.isNetworkConnectedWithContext &&
                overallSyncStatus in ChecklistHelper.defaultStatuses

    fun getChecklistDetails(
        id: String,
        userId: String,
        lifecycleScope: CoroutineScope,
        fileParentDirectory: File?,
        shouldForceChecklistAPICall: Boolean,
    ): LiveData<Resource2<ChecklistDetailBean>> =
        object :
            NetworkBoundResource<ChecklistDetailBean, ChecklistDetailBean>(appExecutors) {

            override fun saveCallResult(item: ChecklistDetailBean) {
                // The insert is launched in lifecycleScope and not awaited, so it is cancelled
                // with that scope and may still be running when the cached data is next read. Room
                // refuses the main thread, so it runs on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    checklistHelper.insertOrUpdateDataIntoDB(item, userId, fileParentDirectory)
                }
            }

            // Fetches whenever the caller forces it. Otherwise it fetches only when the device is
            // online and the status that ChecklistHelper computes from the cached bean is in its
            // default statuses. The cached bean may be null here.
            override fun shouldFetch(data: ChecklistDetailBean?) =
                shouldForceChecklistAPICall || shouldSyncOnline(
                    ChecklistHelper.computeSyncStatus(data)
                )

            // The DAO's observed row is re-emitted as a mapped bean. A missing row sets the value
            // to null instead of skipping the emission.
            override fun loadFromDb(): LiveData<ChecklistDetailBean> =
                MediatorLiveData<ChecklistDetailBean>().apply {
                    addSource(dao.observeChecklistDetail(id, userId)) {
                        value = if (it == null) null else
                            checklistHelper.toChecklistDetailBean(it)
                    }
                }

            // This is the checklist package's class of the same simple name, fully qualified so it
            // does not resolve to this repository. Its request uses only the checklist id, not the
            // user id.
            override fun createCall(): LiveData<Resource<ChecklistDetailBean>> =
                checklist.ChecklistDetailRepository(appExecutors, ChecklistDetailParser())
                    .fetchTransferDetail(id)
        }.result

    /**
     * Returns the DAO's countPendingSync result for the given item id.
     */
    suspend fun countItemComments(itemId: String) =
        dao.countPendingSync(itemId)

    suspend fun countItemRatings(itemId: String) =
        dao.countItemRatings(itemId)

    /**
     * Has no offline branch and does not consult shouldSyncOnline, so the server is called on
     * every invocation.
     */
    fun updateHeldChecklistStatus(
        heldChecklistId: String,
        status: String,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> =
            NotifyEvaluators(appExecutors).notifyEvaluators(heldChecklistId, status)
    }.result

    /**
     * Like updateHeldChecklistStatus, this always calls the server, here with the item id added.
     */
    fun updateHeldChecklistItemStatus(
        heldChecklistId: String,
        status: String,
        heldChecklistItemId: String,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> =
            NotifyItemEvaluators(appExecutors).notifyItemEvaluators(
                heldChecklistId,
                status,
                heldChecklistItemId
            )
    }.result

    fun postItemComment(
        heldChecklistId: String,
        heldChecklistItemId: String,
        postComment: String,
        userId: String,
        overallSyncStatus: ChecklistSyncStatus,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> =
            if (shouldSyncOnline(overallSyncStatus)) {
                PostComment(appExecutors).postComment(
                    heldChecklistId, heldChecklistItemId,
                    postComment
                )
            } else
                liveData {
                    // The item is looked up by checklist, user and item id. A missing item leads
                    // to a fresh single-comment list, because a null item makes itemComments count
                    // as null or empty.
                    val item =
                        dao.getChecklistItem(heldChecklistId, userId, heldChecklistItemId)
                    // Only one comment per item is kept offline. When comments already exist, the
                    // first one's text is replaced in place and any others are kept unchanged.
                    // When there are none, a new comment with a generated id and a null third
                    // field is created.
                    val itemComments =
                        if (item?.itemComments.isNullOrEmpty()) listOf(
                            ChecklistDetailBean.Comments(
                                ChecklistHelper.generateUniqueId(),
                                postComment, null
                            )
                        )
                        else item?.itemComments?.apply { firstOrNull()?.comment = postComment }
                    val result = dao.updateComments(
                        heldChecklistId, userId, heldChecklistItemId,
                        itemComments.orEmpty()
                    )
                    // The DAO's result is treated as a row count, so zero updated rows is reported
                    // as an error with an empty Throwable.
                    emit(
                        if (result > 0) Resource.ResourceFactory.success("") else
                            Resource.ResourceFactory.error(Throwable())
                    )
                }
    }.result

    fun postOverallComment(
        heldChecklistId: String,
        postComment: String,
        userId: String,
        overallSyncStatus: ChecklistSyncStatus,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> =
            if (shouldSyncOnline(overallSyncStatus)) {
                HeldChecklistCommentRepository(appExecutors)
                    .postComment(heldChecklistId, postComment)
            } else
                liveData {
                    // Mirrors the item-comment path at checklist level: the first overall comment
                    // is overwritten, or a new one is created when there are none or no detail row
                    // exists. The result is written with insertComments instead of updateComments.
                    val item =
                        dao.getChecklistDetail(heldChecklistId, userId)
                    val overallComments =
                        if (item?.overallComments.isNullOrEmpty()) listOf(
                            ChecklistDetailBean.Comments(
                                ChecklistHelper.generateUniqueId(),
                                postComment, null
                            )
                        ) else item?.overallComments?.apply {
                            firstOrNull()?.comment = postComment
                        }
                    val result = dao.insertComments(heldChecklistId, userId, overallComments.orEmpty())
                    emit(
                        if (result > 0) Resource.ResourceFactory.success("") else
                            Resource.ResourceFactory.error(Throwable())
                    )
                }
    }.result

    fun setChecklistCompleteStatus(
        heldChecklistId: String,
        heldChecklistItemId: String,
        status: String,
        userId: String,
        overallSyncStatus: ChecklistSyncStatus,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> =
            if (shouldSyncOnline(overallSyncStatus)) {
                CompleteItem(appExecutors).completeItem(
                    heldChecklistId,
                    heldChecklistItemId,
                    status
                )
            } else
                liveData {
                    val item =
                        dao.getChecklistItem(heldChecklistId, userId, heldChecklistItemId)
                    // The incoming status code is converted to its stored name before it is
                    // compared or saved. When no item is found, the assignment is skipped.
                    item?.status = ChecklistHelper.statusCodeToName(status)
                    // A missing item is saved as NOT_EVALUATED. Because originalStatus and status
                    // are then both null, the sync status below becomes NONE.
                    val itemStatus = item?.status ?: "NOT_EVALUATED"
                    // Setting an item back to its original status marks it NONE, while any other
                    // value marks it SYNC_PENDING. For example, original PASSED set to PASSED
                    // gives NONE, and original PASSED set to FAILED gives SYNC_PENDING.
                    val result = saveChecklistItemStatus(
                        heldChecklistId, heldChecklistItemId, itemStatus,
                        userId,
                        if (item?.originalStatus == item?.status) ChecklistSyncStatus.NONE
                        else ChecklistSyncStatus.SYNC_PENDING
                    )
                    emit(
                        if (result > 0) Resource.ResourceFactory.success("") else
                            Resource.ResourceFactory.error(Throwable())
                    )
                }
    }.result

    fun setChecklistRating(
        heldChecklistId: String, itemId: String, heldChecklistRateId: String,
        userId: String, selectedRatingItem: ChecklistDetailBean.Rating.RatingLevel?,
        overallSyncStatus: ChecklistSyncStatus,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        // The online call sends only the rate id. The offline branch instead stores the selected
        // level's fields and ignores heldChecklistRateId.
        override fun createCall(): LiveData<Resource<String>> =
            if (shouldSyncOnline(overallSyncStatus)) {
                HeldChecklistRateRepository(appExecutors).rateItem(
                    heldChecklistId, itemId,
                    heldChecklistRateId
                )
            } else
                liveData {
                    val result = saveChecklistRating(
                        selectedRatingItem, itemId, heldChecklistId,
                        userId, ChecklistSyncStatus.SYNC_PENDING
                    )
                    emit(
                        if (result > 0) Resource.ResourceFactory.success("") else
                            Resource.ResourceFactory.error(Throwable())
                    )
                }
    }.result

    fun submitChecklist(
        heldChecklistId: String,
        userId: String,
        status: OfflineSubmitActionStatus,
        overallSyncStatus: ChecklistSyncStatus,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        // Online, the submit status is sent as the string form of its value. Offline, the
        // OfflineSubmitActionStatus itself is stored for the checklist and user.
        override fun createCall(): LiveData<Resource<String>> =
            if (shouldSyncOnline(overallSyncStatus)) {
                MarkCompleteRepository(appExecutors).markComplete(
                    heldChecklistId,
                    status.value.toString()
                )
            } else
                liveData {
                    val result = dao.updateOfflineSubmitStatus(
                        heldChecklistId,
                        userId, status
                    )
                    emit(
                        if (result > 0) Resource.ResourceFactory.success("") else
                            Resource.ResourceFactory.error(Throwable())
                    )
                }
    }.result

    fun addAttachments(
        checklistId: String,
        heldChecklistItemId: String?,
        userId: String,
        path: String,
        uploadFileName: Array<String>,
        imageInputStream: InputStream,
        fileType: String,
        attachmentType: AttachmentType,
        overallSyncStatus: ChecklistSyncStatus,
    ): LiveData<Resource2<String>> = object : NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> =
            if (shouldSyncOnline(overallSyncStatus)) {
                // The upload targets the item id when one is given and falls back to the checklist
                // id. The spread operator copies the names into the Array<String?> that
                // uploadAttachments takes.
                BulkAttachmentUpload(appExecutors)
                    .uploadAttachments(
                        heldChecklistItemId
                            ?: checklistId, arrayOf<String?>(*uploadFileName), imageInputStream, fileType
                    )
            } else
                liveData {
                    // Offline rows for item attachments are keyed by the checklist and item ids
                    // combined through concatIds. Checklist-level attachments use the bare
                    // checklist id.
                    val checklistItemId = heldChecklistItemId?.let {
                        ChecklistHelper.concatIds(checklistId, heldChecklistItemId)
                    } ?: checklistId
                    // Only the first file name is recorded, for the extension, the resource stream
                    // and the name field. An empty uploadFileName array makes first() throw
                    // NoSuchElementException.
                    dao.insertAttachments(listOf(ChecklistAttachmentTable(
                        checklistItemId,
                        ChecklistHelper.generateUniqueId(),
                        checklistId,
                        userId,
                        heldChecklistItemId,
                        ChecklistHelper.getFileExtension(uploadFileName.first()),
                        null,
                        path,
                        false,
                        ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel
                            .ResourceStream(
                                uploadFileName.first(),
                                fileType
                            ),
                        uploadFileName.first(),
                        false,
                        attachmentType,
                        ChecklistSyncStatus.SYNC_PENDING
                    )))

                    // An empty resource is emitted after the insert whatever the DAO returns. An
                    // exception thrown by the insert propagates out of the liveData block instead.
                    emit(Resource.ResourceFactory.empty())
                }
    }.result

    /**
     * Calls the DAO's deleteAttachment for this attachment and user and returns its result.
     * deleteAttachments reads that result as a count.
     */
    suspend fun countAttachments(attachmentId: String, userId: String) =
        dao.deleteAttachment(attachmentId, userId)

    fun deleteAttachments(
        attachmentId: String,
        userId: String,
        overallSyncStatus: ChecklistSyncStatus,
    ): LiveData<Resource2<Boolean>> = object : NetworkOnlyBoundResource<Boolean>() {
        // The online path deletes by attachment id alone. Offline, the local delete also needs the
        // user id, and success is reported as an empty resource rather than success.
        override fun createCall(): LiveData<Resource<Boolean>> =
            if (shouldSyncOnline(overallSyncStatus)) {
                DeleteAttachment(appExecutors)
                    .deleteAttachment(attachmentId)
            } else liveData {
                val result = countAttachments(attachmentId, userId)
                emit(if (result > 0) Resource.ResourceFactory.empty() else
                    Resource.ResourceFactory.error(Throwable()))
            }
    }.result

    /**
     * The parameters are passed to the DAO in a different order: checklistId, userId, itemId,
     * status, then syncStatus. Keep this order when changing either signature.
     */
    suspend fun saveChecklistItemStatus(
        checklistId: String, itemId: String, status: String,
        userId: String, syncStatus: ChecklistSyncStatus,
    ) = dao.updateItemStatus(checklistId, userId, itemId, status, syncStatus)

    /**
     * A null rating level stores nulls for the name, value, rating id and integer value, while the
     * item, checklist, user and sync status are still written.
     */
    suspend fun saveChecklistRating(
        selectedRatingItem: ChecklistDetailBean.Rating.RatingLevel?,
        itemId: String, heldChecklistId: String, userId: String, syncStatus: ChecklistSyncStatus,
    ) = dao.insertItemRate(
        selectedRatingItem?.name,
        selectedRatingItem?.value,
        selectedRatingItem?.ratingId,
        selectedRatingItem?.integerValue,
        itemId,
        heldChecklistId,
        userId,
        syncStatus
    )
}
