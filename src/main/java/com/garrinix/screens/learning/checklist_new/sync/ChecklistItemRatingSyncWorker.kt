/*
 * Pushes locally stored checklist item ratings to the server, one coroutine per item, and records
 * each item's sync status in the repository along the way. Two flags set inside the IO block pick
 * the result. An error while online asks WorkManager to retry. A skipped run or a lost connection
 * marks every listed item failed and fails the work.
 */
package com.garrinix.screens.learning.checklist_new.sync

import android.content.Context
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

class ChecklistItemRatingSyncWorker(
    context: Context,
    params: WorkerParameters
) : ChecklistSyncWorkerParent(context, params) {

    init {
        // repository is lateinit in the parent and can only be used after this injection, so
        // doWork relies on it having run.
        SCApplication.getSharedAppComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        val userId = params.inputData.getString("USER_ID")
        val checklistId = params.inputData.getString("CHECKLIST_ID")

        if (userId.isNullOrBlank() || checklistId.isNullOrBlank()) {
            return Result.failure()
        }

        var isNetWorkFailure = false
        var isRetryAttempted = false

        withContext(Dispatchers.IO) {
            // Retry attempted
            if (runAttemptCount > 1 || !AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                isRetryAttempted = true
                return@withContext
            }

            val list = repository.getOverallComments(checklistId, userId)
            val deferredList = mutableListOf<Deferred<Unit>>()
            list.forEach { itemBean ->
                if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    isNetWorkFailure = true
                    // This skips only the current item and the loop goes on, so a later item can
                    // still be sent if the connection is back by then.
                    return@forEach
                }

                deferredList.add(async {

                    repository.updateItemSyncStatus(
                        checklistId = checklistId,
                        itemId = itemBean.itemId,
                        userId = userId,
                        syncStatus = ChecklistSyncStatus.SYNC_IN_PROGRESS
                    )

                    // With no rated level, the literal text "null" is sent as the status rather
                    // than a Kotlin null.
                    val ratingId = itemBean.ratedLevel?.id ?: "null"
                    val res = repository.setChecklistRating(
                        learningObjectId = checklistId,
                        checklistItemId = itemBean.itemId,
                        status = ratingId
                    )
                    if (res.status == Status.SUCCESS) {
                        repository.updateItemSyncStatus(
                            checklistId = checklistId,
                            itemId = itemBean.itemId,
                            userId = userId,
                            syncStatus = ChecklistSyncStatus.SYNC_COMPLETED
                        )
                    }
                    // An item that ends in error keeps the in-progress status set above, and only
                    // the flag records the problem.
                    if (res.status == Status.ERROR) {
                        isNetWorkFailure = true
                    }
                })
            }
            deferredList.awaitAll()
        }

        // The order matters. For example, one failed item out of three with the network up gives
        // retry, while the same error after the connection drops falls to the next branch and
        // fails.
        return when {
            isNetWorkFailure && AppshellConfiguration.getInstance().isNetworkConnectedWithContext -> Result.retry()
            isRetryAttempted || !AppshellConfiguration.getInstance().isNetworkConnectedWithContext -> {
                val list = repository.getOverallComments(checklistId, userId)
                // An empty list leaves nothing to mark failed, so the run counts as done.
                if (list.isEmpty()) return Result.success()
                list.forEach {
                    repository.updateItemSyncStatus(
                        checklistId = checklistId,
                        itemId = it.itemId,
                        userId = userId,
                        syncStatus = ChecklistSyncStatus.SYNC_FAILED
                    )
                }
                Result.failure()
            }
            else -> Result.success()
        }
    }

    companion object
}
