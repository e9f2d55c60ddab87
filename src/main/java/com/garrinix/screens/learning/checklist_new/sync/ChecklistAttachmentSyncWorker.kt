/*
 * Uploads the attachments of one checklist's items as a WorkManager job, one parallel upload per
 * item on the IO dispatcher. Each upload marks its item SYNC_IN_PROGRESS, then SYNC_COMPLETED on
 * success. The uploads share two flags: hasError asks for a retry while online, and hasFailed
 * leads to every remaining item being marked SYNC_FAILED.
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
import java.io.File

class ChecklistAttachmentSyncWorker(context: Context, params: WorkerParameters) :
  ChecklistSyncWorkerParent(context, params) {

  init {
    SCApplication.getSharedAppComponent().inject(this)
  }

  override suspend fun doWork(): Result {
    val userId = inputData.getString("USER_ID")
    val checklistId = inputData.getString("CHECKLIST_ID")
    // Missing or blank ids can never succeed, so the job fails without retrying.
    if (userId.isNullOrBlank() || checklistId.isNullOrBlank()) return Result.failure()
    var hasFailed = false
    var hasError = false
    withContext(Dispatchers.IO) {
      // runAttemptCount starts at 0, so attempts 0 and 1 upload; from attempt 2 on, the job goes
      // straight to the failure marking below.
      if (runAttemptCount > 1) {
        hasFailed = true
        return@withContext
      }
      if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext().not()) {
        hasFailed = true
        return@withContext
      }
      val checklistItemList = repository.getChecklistItems(checklistId, userId)
      val deferredList = mutableListOf<Deferred<Unit>>()
      checklistItemList.forEach { item ->
        when (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
          // Connectivity is checked again for each item, so a dropped network stops new uploads
          // and sets hasError instead.
          true -> {
            val deferred = async {
              // An item with no file path is skipped and flags the whole job as failed.
              val path = item.url ?: run {
                hasFailed = true
                return@async
              }
              val checklistItemId = item.checklistItemId
              val attachmentId = item.attachmentId
              repository.removeAttachment(
                checklistId,
                checklistItemId,
                attachmentId,
                userId,
                ChecklistSyncStatus.SYNC_IN_PROGRESS
              )
              // Falls back to heldChecklistId when the item has no checklistItemId.
              val id = checklistItemId ?: item.heldChecklistId
              val response = repository.uploadAttachment(id, File(path))
              if (response.state == Status.SUCCESS) {
                repository.removeAttachment(
                  checklistId,
                  checklistItemId,
                  attachmentId,
                  userId,
                  ChecklistSyncStatus.SYNC_COMPLETED
                )
              }
              if (response.state == Status.ERROR) {
                hasError = true
              }
            }
            deferredList.add(deferred)
          }
          false -> hasError = true
        }
      }
      deferredList.awaitAll()
    }
    // Retry wins over failure: one ERROR upload while online retries even if another item lacked a
    // path.
    if (hasError.and(AppshellConfiguration.getInstance()
        .isNetworkConnectedWithContext())
    ) return Result.retry()
    // Online with no failure flag means success, even if an upload ended in neither SUCCESS nor
    // ERROR.
    if (hasFailed.not()
        .and(AppshellConfiguration.getInstance()
          .isNetworkConnectedWithContext()
        )
    ) return Result.success()
    // Whatever is still pending is marked as failed
    val failedList = repository.getChecklistItems(checklistId, userId)
    // Nothing left to mark, so the job still reports success.
    if (failedList.isEmpty()) return Result.success()
    failedList.forEach { item ->
      repository.removeAttachment(
        checklistId, item.checklistItemId, item.attachmentId,
        userId, ChecklistSyncStatus.SYNC_FAILED
      )
    }
    return Result.failure()
  }

  companion object
}
