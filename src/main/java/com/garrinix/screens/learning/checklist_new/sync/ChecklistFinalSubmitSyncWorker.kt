/*
 * Sends a checklist's stored offline submission to the server as a WorkManager job. The job marks
 * the status SYNC_IN_PROGRESS and then SYNC_COMPLETED on success. It retries on error while online
 * and otherwise marks the status SYNC_FAILED.
 */
package com.garrinix.screens.learning.checklist_new.sync

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.spc.SCApplication
import com.garrinix.util.AppshellConfiguration

class ChecklistFinalSubmitSyncWorker(context: Context, params: WorkerParameters) :
  ChecklistSyncWorkerParent(context, params) {

  init {
    SCApplication.getSharedAppComponent().inject(this)
  }

  override suspend fun doWork(): Result {
    val userId = inputData.getString("USER_ID")
    val checklistId = inputData.getString("CHECKLIST_ID")
    if (userId.isNullOrBlank() || checklistId.isNullOrBlank()) return Result.failure()
    // Only attempts 0 and 1 submit, and only while online; later or offline runs go to the failure
    // marking.
    if (runAttemptCount <= 1 &&
        AppshellConfiguration.getInstance().isNetworkConnectedWithContext()
    ) {
      // No stored offline status means nothing to submit.
      val status = repository.getOfflineSubmitStatus(checklistId, userId) ?: return Result.success()
      repository.clearChecklistSyncStatus(
        checklistId, userId, ChecklistSyncStatus.SYNC_IN_PROGRESS
      )

      val response = repository.submitChecklist(checklistId, status)
      if (response.state == Status.SUCCESS) {
        repository.clearChecklistSyncStatus(
          checklistId, userId, ChecklistSyncStatus.SYNC_COMPLETED
        )
        AnalyticsUtil.trackModule("syslv000000000003825")
      }
      // Any state other than ERROR ends the job as success, though only SUCCESS sets
      // SYNC_COMPLETED.
      if (response.state != Status.ERROR) return Result.success()
      // An error while still online is retried; once offline it falls through to SYNC_FAILED.
      if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) return Result.retry()
    }
    repository.clearChecklistSyncStatus(
      checklistId, userId, ChecklistSyncStatus.SYNC_FAILED
    )
    return Result.failure()
  }

  companion object
}
