/*
 * Posts locally stored item comments for one checklist and user, and records each item's sync
 * status through the repository. doWork runs the posting on the IO dispatcher, with one concurrent
 * job per comment, and waits for all of them. Two flags carry the outcome out of that block. A
 * failed or skipped post asks for a retry while the network is up; reaching the attempt limit or
 * being offline marks every remaining comment SYNC_FAILED and ends in failure.
 */
package com.garrinix.screens.learning.checklist_new.sync

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.spc.SCApplication
import com.garrinix.util.AppshellConfiguration
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ItemDetailCommentsSyncWorker(
    context: Context,
    params: WorkerParameters
) : ChecklistSyncWorkerParent(context, params) {

    companion object {}

    init {
        // Injection runs at construction, so dependencies are in place before doWork runs.
        SCApplication.getSharedAppComponent().inject(this)
    }


    override suspend fun doWork(): Result {
        val userId = inputData.getString("USER_ID")
        val checklistId = inputData.getString("CHECKLIST_ID")
        // Without both ids nothing can be looked up, so the work fails for good instead of
        // retrying.
        if (userId.isNullOrBlank() || checklistId.isNullOrBlank()) {
            return Result.failure()
        }

        // Only ever set to true and never reset, so one failed or skipped item is enough to
        // request a retry.
        var handleSaveOrSubmitFail = false
        var handleFetchComments = false

        withContext(Dispatchers.IO) {
            // If Whole worker runs for more than one time then there will be no retry for fetch comments
            if (runAttemptCount > 1 || !AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                handleFetchComments = true
            } else {
                val allComments = repository.getItemComments(
                    checklistId = checklistId,
                    userId = userId
                )
                val deferredList = mutableListOf<Deferred<Unit>>()
                for (comment in allComments) {
                    if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                        handleSaveOrSubmitFail = true
                        // No Item Level Save or Submit for further items but at the end we will update all the statuses
                        continue
                    }
                    // Each item is marked in progress before its post and marked completed only on
                    // SUCCESS, so any other response leaves it in progress.
                    val saveOrSubmitJob = async {
                        repository.saveItemSyncStatus(
                            checklistId = checklistId,
                            itemId = comment.itemId,
                            userId = userId,
                            syncStatus = ChecklistSyncStatus.SYNC_IN_PROGRESS
                        )
                        val response = repository.postItemComment(
                            checklistId,
                            comment.itemId,
                            comment.itemComments?.firstOrNull()?.comment ?: ""
                        )
                        if (response.status == Status.SUCCESS) {
                            repository.saveItemSyncStatus(
                                checklistId = checklistId,
                                itemId = comment.itemId,
                                userId = userId,
                                syncStatus = ChecklistSyncStatus.SYNC_COMPLETED
                            )
                        }
                        if (response.status == Status.ERROR) {
                            handleSaveOrSubmitFail = true
                        }
                    }
                    deferredList.add(saveOrSubmitJob)
                }
                deferredList.awaitAll()
            }
        }

        if (handleSaveOrSubmitFail) {
            // When offline, no retry is requested; control falls through to the check below, which
            // then marks the items as failed.
            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                return Result.retry()
            }
        }

        if (handleFetchComments || !AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {

            val remainingComments = repository.getItemComments(
                checklistId = checklistId,
                userId = userId
            )
            if (remainingComments.isEmpty()) {
                return Result.success()
            }
            // Every comment the repository still returns is marked SYNC_FAILED, whatever status it
            // had before.
            for (comment in remainingComments) {
                repository.saveItemSyncStatus(
                    checklistId = checklistId,
                    itemId = comment.itemId,
                    userId = userId,
                    syncStatus = ChecklistSyncStatus.SYNC_FAILED
                )
            }
            return Result.failure()
        }

        // Reached only when the last network check saw a connection and no job flagged a failure.
        return Result.success()
    }
}
