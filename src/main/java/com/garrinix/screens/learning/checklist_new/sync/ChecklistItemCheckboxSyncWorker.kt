/*
 * Syncs one user's locally changed checklist item statuses for one plan to the server as a
 * WorkManager coroutine worker, recording each record's sync state through the inherited
 * repository. doWork reads both ids from input data, loads the plan's records and, for each record
 * whose status differs from its original, marks it in progress, sends its status code and marks it
 * completed when the server accepts it. The run ends in retry when errors occurred while the
 * device is still connected. It ends in failure after marking the remaining records failed when
 * offline or out of attempts, and in success otherwise.
 */
package com.garrinix.screens.learning.checklist_new.sync

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import checklist.util.ChecklistHelper
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.spc.SCApplication
import com.garrinix.util.AppshellConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChecklistItemCheckboxSyncWorker(
    context: Context,
    params: WorkerParameters
) : ChecklistSyncWorkerParent(context, params) {

    init {
        // Injection runs during construction, so it is done before WorkManager calls doWork, which
        // uses the repository.
        SCApplication.getSharedAppComponent().inject(this@ChecklistItemCheckboxSyncWorker)
    }

    override suspend fun doWork(): Result {
        val userId = inputData.getString(KEY_USER_ID)
        val checklistPlanId = inputData.getString(KEY_CHECKLIST_PLAN_ID)

        // Without both ids no records can be looked up, so the work fails at once and is never
        // retried.
        if (userId.isNullOrBlank() || checklistPlanId.isNullOrBlank()) {
            return Result.failure()
        }

        var hasRemainingPending = false
        var hasUnknownErrors = false

        withContext(Dispatchers.IO) {
            // runAttemptCount counts earlier runs, so only attempts 0 and 1 contact the server; a
            // third run, or one started offline, goes straight to the failure marking below.
            if (runAttemptCount < 2 && AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                val recordList = repository.getChecklistAttachments(checklistPlanId, userId)

                recordList.forEach { record ->
                    if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {

                        /**
                         * An unchanged record needs no request and is marked completed directly.
                         */
                        if (record.status == record.originalStatus) {
                            repository.updateAttachmentSyncStatus(
                                checklistPlanId,
                                record.itemId,
                                userId,
                                ChecklistSyncStatus.SYNC_COMPLETED
                            )
                            return@forEach
                        }

                        repository.updateAttachmentSyncStatus(
                            checklistPlanId,
                            record.itemId,
                            userId,
                            ChecklistSyncStatus.SYNC_IN_PROGRESS
                        )
                        /**
                         * The stored status name is converted to the numeric code the request
                         * sends.
                         */
                        val statusCode = ChecklistHelper.nameToStatusCode(record.status)

                        val response = repository.setChecklistCompleteStatus(
                            checklistPlanId, record.itemId, statusCode
                        )

                        if (response.status == Status.SUCCESS) {
                            repository.updateAttachmentSyncStatus(
                                checklistPlanId,
                                record.itemId,
                                userId,
                                ChecklistSyncStatus.SYNC_COMPLETED
                            )
                        }
                        if (response.status == Status.ERROR) {
                            // An error whose message contains this code is marked completed like a
                            // success; any other error flags a retry.
                            if (response.message?.contains("130265") == true) {
                                repository.updateAttachmentSyncStatus(
                                    checklistPlanId,
                                    record.itemId,
                                    userId,
                                    ChecklistSyncStatus.SYNC_COMPLETED
                                )
                            } else {
                                hasUnknownErrors = true
                            }
                        }
                    } else {
                        // If the connection drops mid-loop, the check after the loop finds it
                        // offline, so the run falls through to marking records failed rather than
                        // retrying.
                        hasUnknownErrors = true
                    }
                }
            } else {
                hasRemainingPending = true
            }
        }

        if (hasUnknownErrors && AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            return Result.retry()
        }

        if (hasRemainingPending || !AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            val remainingItems = repository.getChecklistAttachments(checklistPlanId, userId)
            // An empty list here falls through to success.
            if (remainingItems.isNotEmpty()) {
                // Mark the remaining items as failed
                remainingItems.forEach { pendingItem ->
                    repository.updateAttachmentSyncStatus(
                        checklistPlanId,
                        pendingItem.itemId,
                        userId,
                        ChecklistSyncStatus.SYNC_FAILED
                    )
                }
                return Result.failure()
            }
        }

        return Result.success()
    }

    companion object {
        // Input data keys
        const val KEY_USER_ID = "USER_ID"
        /**
         * Callers building the worker's input data must use these constants as keys.
         */
        const val KEY_CHECKLIST_PLAN_ID = "CHECKLIST_ID"
    }
}
