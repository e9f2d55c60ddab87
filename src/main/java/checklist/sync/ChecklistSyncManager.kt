/*
 * Schedules background upload of each checklist a user has, then tracks progress in the repository
 * and tells the app to refresh once every checklist finishes. execute reads the checklist ids,
 * adds their count to a shared pending counter, and starts one startSyncProcess per id. Each
 * process enqueues a WorkManager chain of six workers under a name unique to that checklist and
 * user. A LiveData observer on that chain writes a sync status row as the work states change. When
 * a chain is fully finished, the observer counts it down, and it broadcasts a learning refresh
 * once the counter reaches zero.
 */
package checklist.sync

import android.app.Activity
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import androidx.lifecycle.Observer
import app.actions.LearningStatusMapper
import app.providers.ChecklistRepositoryRetro
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.screens.learning.checklist_new.sync.ChecklistAttachmentSyncWorker
import com.garrinix.screens.learning.checklist_new.sync.ChecklistFinalSubmitSyncWorker
import com.garrinix.screens.learning.checklist_new.sync.ChecklistItemCheckboxSyncWorker
import com.garrinix.screens.learning.checklist_new.sync.ChecklistItemRatingSyncWorker
import com.garrinix.screens.learning.checklist_new.sync.ChecklistOverallCommentSyncWorker
import com.garrinix.screens.learning.checklist_new.sync.ItemDetailCommentsSyncWorker
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Keeps one pending counter for all calls on the same instance, so a manager should be shared for
 * its countdown to cover every running chain.
 */
class ChecklistSyncManager(private val repository: ChecklistRepositoryRetro) {

    companion object

    /**
     * Joins the two ids with no separator, e.g. checklist "12" and user "u7" give the unique work
     * name "12u7".
     */
    private fun buildWorkName(checklistId: String, userId: String) = checklistId + userId

    /**
     * Number of checklist chains started by execute that have not yet reached six finished
     * workers; it is read and written only inside synchronized blocks on this manager, from both
     * IO and main threads.
     */
    private var pendingWorkerCount = 0

    /**
     * Any exception while building or enqueueing is caught and logged here, so a failure for one
     * checklist does not reach the coroutine that launched it.
     */
    private suspend fun startSyncProcess(checklistId: String, userId: String, mainActivity: Activity) {
        try {
            withContext(Dispatchers.IO) {
                LogUtil.logLong("ChecklistSyncManager","workManager start")
                val workManager = WorkManager.getInstance(mainActivity.applicationContext)
                // Define constraints (optional, e.g., network availability)
                val constraints = Constraints.Builder().build()
                // Every worker in the chain gets the same two inputs under these keys, so they all
                // act on the same checklist and user.
                val dataMap = workDataOf("CHECKLIST_ID" to checklistId,"USER_ID" to userId)
                // Build worker requests
                val fetchAtachmentsRequest = OneTimeWorkRequestBuilder<ChecklistAttachmentSyncWorker>()
                    .setConstraints(constraints)
                    .setInputData(dataMap)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.NANOSECONDS)
                    .apply {
                        // On Android 12 and newer the request asks to run expedited, and it falls
                        // back to ordinary work when the app's expedited quota is used up instead
                        // of failing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()

                val fetchItemDetailCommentsRequest = OneTimeWorkRequestBuilder<ItemDetailCommentsSyncWorker>()
                    .setConstraints(constraints)
                    .setInputData(dataMap)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.NANOSECONDS)
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()

                val fetchOverAllCommentRequest = OneTimeWorkRequestBuilder<ChecklistOverallCommentSyncWorker>()
                    .setConstraints(constraints)
                    .setInputData(dataMap)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.NANOSECONDS)
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()

                val rateChecklistItemRequest = OneTimeWorkRequestBuilder<ChecklistItemRatingSyncWorker>()
                    .setConstraints(constraints)
                    .setInputData(dataMap)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.NANOSECONDS)
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()

                val checklistItemCompleteRequest = OneTimeWorkRequestBuilder<ChecklistItemCheckboxSyncWorker>()
                    .setConstraints(constraints)
                    .setInputData(dataMap)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.NANOSECONDS)
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()
                val checklistSubimtRequest = OneTimeWorkRequestBuilder<ChecklistFinalSubmitSyncWorker>()
                    .setConstraints(constraints)
                    .setInputData(dataMap)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.NANOSECONDS)
                    .apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        }
                    }
                    .build()


                // Chain the workers (Runs sequentially within each learning item)
                val workContinuation = workManager
                    .beginUniqueWork(
                        buildWorkName(checklistId, userId),
                        ExistingWorkPolicy.REPLACE,
                        listOf(fetchAtachmentsRequest,fetchOverAllCommentRequest,fetchItemDetailCommentsRequest,rateChecklistItemRequest)
                    )
                    .then(checklistItemCompleteRequest)
                    .then(checklistSubimtRequest)


                // LiveData.observeForever must be called on the main thread. It receives the whole
                // chain's WorkInfo list each time any worker in it changes state.
                launch(Dispatchers.Main) {
                    val workRequests = workContinuation.workInfosLiveData
                    workRequests.observeForever(object : Observer<List<WorkInfo>> {
                        override fun onChanged(value: List<WorkInfo>) {
                        val workInfo = value

                        // If state == Running OR Enqueued OR Blocked ==> Sync In Progress..
                        val isSyncInProgress = workInfo.any {
                            // Status is chosen in priority order: any unfinished worker means in
                            // progress, then any failed or cancelled worker means failed, and only
                            // then does a success mean completed. For example, with five workers
                            // SUCCEEDED and one RUNNING, the status is still in progress.
                            it.state in listOf(WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED,WorkInfo.State.ENQUEUED)
                        }
                        if (isSyncInProgress) {
                            // Each status write gets its own IO coroutine, because onChanged runs
                            // on the main thread and the repository call is a suspend function.
                            CoroutineScope(Dispatchers.IO).launch {
                                repository.insertChecklistSyncStatus(checklistId,userId,ChecklistSyncStatus.SYNC_IN_PROGRESS)
                            }
                        }

                        // If state == Failed ==> Sync Failed..
                        else if (workInfo.any { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }) {
                            CoroutineScope(Dispatchers.IO).launch {
                                repository.insertChecklistSyncStatus(checklistId,userId,ChecklistSyncStatus.SYNC_FAILED)
                            }
                        }

                        // If state == Success ==> Sync Completed..
                        else if (workInfo.any { it.state == WorkInfo.State.SUCCEEDED }) {

                            CoroutineScope(Dispatchers.IO).launch {
                                repository.insertChecklistSyncStatus(checklistId,userId,ChecklistSyncStatus.SYNC_COMPLETED)
                            }
                        }
                        // If all the workers finished then send broadcast for refresh the list
                        val finishedWorker = workInfo.filter { it.state.isFinished }
                        // Six equals the number of requests in the chain, so this is true only
                        // once every worker has reached a terminal state. The observer then
                        // unregisters itself, which stops any further calls for this chain.
                        if (finishedWorker.size == 6) {
                            workRequests.removeObserver(this)
                            synchronized(this@ChecklistSyncManager) { pendingWorkerCount -= 1 }
                        }

                        // This is checked on every change, not only when a chain completes. For
                        // example, with three checklists the counter goes 3, 2, 1, 0, and the
                        // broadcast is sent when the last chain finishes.
                        if (synchronized(this@ChecklistSyncManager) { pendingWorkerCount == 0 }) {
                            LearningStatusMapper.broadcastLearningRefresh(mainActivity)
                        }
                    }
                    })
                }

                // Enqueue the work
                workContinuation.enqueue()
            }
        }
        catch (e: Exception){
            LogUtil.logLong("ChecklistSyncManager", "Inside exception")
            LogUtil.logLong("ChecklistSyncManager",e.stackTrace.toString())
        }
    }

    /**
     * The userId parameter defaults to the value stored in SecurePrefs. It returns at once and
     * does all the work in a coroutine on the given scope.
     */
    fun execute(
        activity: Activity,
        userId: String = SecurePrefs.getInstance().getString("userId"),
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    ) {

        try{
            coroutineScope.launch(Dispatchers.IO) {
                val checklistList = try {
                    // A blank userId makes the filter drop every id, so nothing is counted or
                    // started. Blank checklist ids are dropped as well.
                    repository.getChecklistIdsForUser(userId).filter { userId.isNotBlank() && it.isNotBlank() }
                } catch (e: Exception) {
                    LogUtil.logLong("ChecklistSyncManager","ex: "+ e.stackTrace.toString())
                    // If reading the ids fails, the counter is left unchanged and no chain starts.
                    return@launch
                }
                // Added before any chain starts, so the observers count down from the full
                // total.
                synchronized(this@ChecklistSyncManager) { pendingWorkerCount += checklistList.size }

                LogUtil.logLong("ChecklistSyncManager","totalWorker : "+ pendingWorkerCount)
                checklistList.forEach { checklistId ->
                    if(userId.isNotBlank() && checklistId.isNotBlank()){
                        // Each child launch inherits the IO dispatcher, so the chains are set up
                        // concurrently, and the outer coroutine completes only after all of them.
                        launch {
                            startSyncProcess(checklistId,userId ,activity)
                        }
                    }

                }
            }
            // This runs as soon as the coroutine is launched, before any sync work is done.
            LogUtil.logLong("ChecklistSyncManager","end of coroutineScope block");
        }
        catch (e: Exception){

            LogUtil.logLong("ChecklistSyncManager", "Inside first exception block")
            LogUtil.logLong("ChecklistSyncManager","ex: "+ e.stackTrace.toString())
            // Cancelling the passed scope also stops any other coroutines that the caller runs in
            // it.
            coroutineScope.cancel()
        }
    }
}
