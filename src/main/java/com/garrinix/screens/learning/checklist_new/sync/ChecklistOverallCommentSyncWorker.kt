/*
 * Sends a checklist's overall comment to the server and tracks it with the checklist-wide sync
 * status. Missing ids, a third or later attempt, or no network end the work as failed at once.
 * Otherwise it succeeds early unless the stored detail is pending or in progress. In that case the
 * status moves to in progress, the first comment is posted, and the response leads to completed, a
 * retry while online, or failed when offline.
 */
package com.garrinix.screens.learning.checklist_new.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.spc.SCApplication
import com.garrinix.util.AppshellConfiguration

class ChecklistOverallCommentSyncWorker(
    context: Context,
    params: WorkerParameters
) : ChecklistSyncWorkerParent(context, params) {

    init {
        SCApplication.getSharedAppComponent().inject(this)
    }

    override suspend fun doWork(): Result {
        val userId = params.inputData.getString("USER_ID")
        val checklistId = params.inputData.getString("CHECKLIST_ID")

        if (userId.isNullOrBlank() || checklistId.isNullOrBlank()) {
            return Result.failure()
        }


        // Retry attempted
        if (runAttemptCount > 1 || !AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            // Marking the checklist failed stops its stored status from staying pending or in
            // progress once attempts run out. runAttemptCount counts from 0, so this happens on
            // the third run.
            repository.resetChecklistSyncStatus(
                checklistId = checklistId,
                userId = userId,
                syncStatus = ChecklistSyncStatus.SYNC_FAILED
            )
            return Result.failure()
        }


        // With no local checklist detail, or no overall comment stored offline, there is nothing to
        // send, so the work counts as done.
        val checklistModal = repository.getChecklistDetail(checklistId, userId)
            ?.takeIf { it.overallCommentSyncStatus in PENDING } ?: return Result.success()
        // Only the first entry of overallComments is posted. A null list, an empty list or a null
        // comment all lead to the failure below.
        val comment = checklistModal.overallComments?.firstOrNull()?.comment

        // Overall comment not found.
        if (comment == null) {
            repository.resetChecklistSyncStatus(
                checklistId = checklistId,
                userId = userId,
                syncStatus = ChecklistSyncStatus.SYNC_FAILED
            )
            return Result.failure()
        }

        repository.resetChecklistSyncStatus(
            checklistId = checklistId,
            userId = userId,
            syncStatus = ChecklistSyncStatus.SYNC_IN_PROGRESS
        )

        val res = repository.postOverallComment(learningObjectId = checklistId, message = comment)

        return when (res.status) {
            Status.SUCCESS -> {
                repository.resetChecklistSyncStatus(
                    checklistId = checklistId,
                    userId = userId,
                    syncStatus = ChecklistSyncStatus.SYNC_COMPLETED
                )
                Result.success()
            }

            Status.ERROR -> {
                // A retry leaves the status at in progress, which is in PENDING, so the next run
                // passes the check above and posts again.
                if( AppshellConfiguration.getInstance().isNetworkConnectedWithContext)
                    Result.retry()
                else{
                    repository.resetChecklistSyncStatus(
                        checklistId = checklistId,
                        userId = userId,
                        syncStatus = ChecklistSyncStatus.SYNC_FAILED
                    )
                    Result.failure()
                }

            }

            else -> Result.success()
        }
    }

    companion object {
        /**
         * Statuses that still need sending. A checklist with any other status, such as completed
         * or failed, counts as nothing to do.
         */
        private val PENDING = listOf(ChecklistSyncStatus.SYNC_PENDING, ChecklistSyncStatus.SYNC_IN_PROGRESS)
    }
}
