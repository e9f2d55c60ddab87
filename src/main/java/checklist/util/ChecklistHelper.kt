/*
 * Groups checklist helpers: item permission checks based on action strings, status code and name
 * mapping, creation of attachment and photo directories under a parent the caller supplies, sync
 * status rollup, and opening a file in another app. computeSyncStatus drives the rollup. It
 * returns the checklist-wide status if one is set, and otherwise merges its own fields with
 * attachmentsStatus and sectionsStatus, which calls attachmentsStatus for each item. Every rollup
 * level ranks statuses the same way: in progress, then failed, then pending, then completed, then
 * none. The directory getters all go through ensureDirectory, so each call also creates the path
 * on disk.
 */
package checklist.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.skills.filter.SkillProgressUtils
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import java.io.File
import java.util.Random

object ChecklistHelper {

    private fun hasAction(
        item: ChecklistDetailBean.SectionDetails.ItemDetails,
        actionConstant: String
    ): Boolean {
        // A null actions list counts as not allowed, because null == true is false.
        return item.actions?.contains(actionConstant) == true
    }

    fun ChecklistDetailBean.SectionDetails.ItemDetails.hasOtherEvaluator(): Boolean {
        // True when at least one evaluator's id differs from the stored userId. A null or empty
        // evaluator list gives false.
        return taskEvaluators?.any { it.id != SecurePrefs.getInstance().getString("userId") } ?: false
    }

    fun ChecklistDetailBean.SectionDetails.ItemDetails.canRate(): Boolean {
        return hasAction(this, "HELDCHECKLIST_ITEM_RATE")
    }

    fun ChecklistDetailBean.SectionDetails.ItemDetails.canRequestReevaluation(): Boolean {
        // Either the request action or the re-request action is enough. canRerequestEvaluation
        // accepts only the re-request action.
        return hasAction(this, "HELDCHECKLIST_ITEM_REREQUESTEVALUATION")
                || hasAction(this, "HELDCHECKLIST_ITEM_REQUESTEVALUATION")
    }

    fun ChecklistDetailBean.SectionDetails.ItemDetails.canRerequestEvaluation(): Boolean {
        return hasAction(this, "HELDCHECKLIST_ITEM_REREQUESTEVALUATION")
    }

    /**
     * @return file for [childDirectory] under [parentDirectory]; missing directories are created.
     */
    fun ensureDirectory(parentDirectory: File, childDirectory: String): File {
        val file = File(parentDirectory, childDirectory)
        // mkdirs returns false both when the directory already exists and when creation fails, so
        // the logged value does not show whether the path is usable. The File is returned in every
        // case.
        val created = file.mkdirs()
        LogUtil.logLong(this.javaClass.name, "$created directory created")
        return file
    }

    fun statusCodeToName(status: String): String {
        // Only the exact code "300" maps to SUCCESSFUL. Every other code, including an empty one,
        // becomes NOT_EVALUATED.
        return if (status == "300") "SUCCESSFUL" else "NOT_EVALUATED"
    }

    fun nameToStatusCode(status: String?): String {
        // The reverse of statusCodeToName: "SUCCESSFUL" gives "300", and any other name or null
        // gives "100".
        return if (status == "SUCCESSFUL") "300" else "100"
    }

    /**
     * @return attachment directory File for the given checklist ID.
     */
    fun getChecklistAttachmentDirectory(fileParentDirectory: File, checklistId: String?): File {
        return ensureDirectory(fileParentDirectory, "CHECKLIST_ATTACHMENT_DIRECTORY/$checklistId")
    }

    /**
     * @return root directory File for checklist attachments.
     */
    fun getChecklistAttachmentRoot(fileParentDirectory: File): File {
        return ensureDirectory(fileParentDirectory, "CHECKLIST_ATTACHMENT_DIRECTORY")
    }

    /**
     * @return string concatenation of first and second
     */
    fun concatIds(firstId: String, secondId: String): String {
        // No separator is inserted, so "ab" + "c" and "a" + "bc" both give "abc".
        return "$firstId$secondId"
    }

    fun getFileExtension(fileName: String): String {
        return try {
            var extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
            // When the library finds no extension, the text after the last dot is used instead.
            // For "report.pdf" the result is ".pdf" either way.
            if (extension.isEmpty()) {
                extension = fileName.split(".").last()
            }
            ".$extension"
        } catch (e: Exception) {
            ".${fileName.split(".").last()}"
        }
    }

    /**
     * @return photo picker directory File for the given sub module
     */
    fun getPhotoPickerSubDirectory(fileParentDirectory: File, subModuleDirectory: String?): File {
        return ensureDirectory(fileParentDirectory, "PhotoPickerSubDirectory/$subModuleDirectory")
    }

    /**
     * @return photo directory File
     */
    fun getPhotoPickerDirectory(fileParentDirectory: File): File {
        return ensureDirectory(fileParentDirectory, "PhotoPickerSubDirectory")
    }

    fun computeSyncStatus(checklistDetails: ChecklistDetailBean?): ChecklistSyncStatus {

        // An overall status set on the checklist wins; otherwise the most urgent status of its parts is taken.
        if (checklistDetails == null) return ChecklistSyncStatus.NONE

        // Any checklist-wide status other than NONE overrides everything below, including items
        // that are still syncing.
        if (checklistDetails.overallChecklistSyncStatus != ChecklistSyncStatus.NONE) {
            return checklistDetails.overallChecklistSyncStatus
        }

        val evalAttachmentStatus = attachmentsStatus(checklistDetails.evaluationAttachments)

        val sectionStatus = sectionsStatus(checklistDetails.sectionDetails)

        val statusList = listOf(
            checklistDetails.overallCommentSyncStatus,
            checklistDetails.submitSyncStatus,
            evalAttachmentStatus,
            sectionStatus
        )

        // Example: comment COMPLETED, submit PENDING, attachments NONE, sections FAILED. There is
        // no SYNC_IN_PROGRESS, but SYNC_FAILED is present, so the result is SYNC_FAILED.
        return when {
            ChecklistSyncStatus.SYNC_IN_PROGRESS in statusList -> ChecklistSyncStatus.SYNC_IN_PROGRESS
            ChecklistSyncStatus.SYNC_FAILED in statusList -> ChecklistSyncStatus.SYNC_FAILED
            ChecklistSyncStatus.SYNC_PENDING in statusList -> ChecklistSyncStatus.SYNC_PENDING
            ChecklistSyncStatus.SYNC_COMPLETED in statusList -> ChecklistSyncStatus.SYNC_COMPLETED
            else -> ChecklistSyncStatus.NONE
        }
    }

    private fun createDefaultStatuses(): List<ChecklistSyncStatus> {
        return listOf(
            ChecklistSyncStatus.NONE,
            ChecklistSyncStatus.SYNC_COMPLETED
        )
    }

    // Use by lazy to ensure the default statuses are created only once and reused.
    val defaultStatuses: List<ChecklistSyncStatus> by lazy {
        createDefaultStatuses()
    }

    fun ChecklistDetailBean.isHeldChecklist(): Boolean {
        // A checklist counts as held while its submit status is NONE or SYNC_COMPLETED. Pending,
        // failed or in-progress submits do not count.
        return defaultStatuses.contains(submitSyncStatus)
    }

    private fun sectionsStatus(sectionDetails: List<ChecklistDetailBean.SectionDetails>?): ChecklistSyncStatus {
        var hasSyncFailed = false
        var hasSyncPending = false
        var hasSynced = false
        // Null sections or null item lists add nothing, so a checklist without items yields NONE.
        sectionDetails?.forEach { section ->
            section.itemDetails?.forEach { item ->
                val statusList = listOf(
                    item.checkBoxSyncStatus,
                    item.itemCommentSyncStatus,
                    item.ratedLevelSyncStatus,
                    attachmentsStatus(item.attachments)
                )
                // An in-progress status ends the scan at once, because no later item could outrank
                // it.
                if (ChecklistSyncStatus.SYNC_IN_PROGRESS in statusList)
                    return ChecklistSyncStatus.SYNC_IN_PROGRESS

                // The flags only accumulate across items. One failed item keeps the section result
                // at SYNC_FAILED even if every later item is completed.
                hasSyncFailed = hasSyncFailed || ChecklistSyncStatus.SYNC_FAILED in statusList
                hasSynced = hasSynced || ChecklistSyncStatus.SYNC_COMPLETED in statusList
                hasSyncPending = hasSyncPending || ChecklistSyncStatus.SYNC_PENDING in statusList
            }
        }
        return when {
            hasSyncFailed -> ChecklistSyncStatus.SYNC_FAILED
            hasSyncPending -> ChecklistSyncStatus.SYNC_PENDING
            hasSynced -> ChecklistSyncStatus.SYNC_COMPLETED
            else -> ChecklistSyncStatus.NONE
        }
    }

    private fun attachmentsStatus(attachments: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>?): ChecklistSyncStatus {
        // Each pass checks one status in rank order and returns at the first match. A null or
        // empty list falls through to NONE.
        val syncInProgressCount = attachments?.filter { it.attachmentSyncStatus == ChecklistSyncStatus.SYNC_IN_PROGRESS }?.size ?: 0
        if (syncInProgressCount > 0) return ChecklistSyncStatus.SYNC_IN_PROGRESS

        val syncFailedCount = attachments?.filter { it.attachmentSyncStatus == ChecklistSyncStatus.SYNC_FAILED }?.size ?: 0
        if (syncFailedCount > 0) return ChecklistSyncStatus.SYNC_FAILED

        val syncPendingCount = attachments?.filter { it.attachmentSyncStatus == ChecklistSyncStatus.SYNC_PENDING }?.size ?: 0
        if (syncPendingCount > 0) return ChecklistSyncStatus.SYNC_PENDING

        val syncedCount = attachments?.filter { it.attachmentSyncStatus == ChecklistSyncStatus.SYNC_COMPLETED }?.size ?: 0
        if (syncedCount > 0) return ChecklistSyncStatus.SYNC_COMPLETED
        return ChecklistSyncStatus.NONE
    }

    fun generateUniqueId(): String {
        // The random part is not padded. Millis 1000 and random 42 give "100042", and the result
        // can be four to fewer characters longer than the millisecond digits.
        return "${System.currentTimeMillis()}${Random().nextInt(10000)}"
    }

    fun openFile(
        activity: Activity,
        file: File,
        mimeType: String,
        shouldHandleExternalProvideCondition: Boolean = false,
        externalProviderCorrectedPath: String = ""
    ): String? {
        // The flag chooses between the file's own absolute path and the corrected path the caller
        // passes in. With the defaults, the file is used as given.
        val path = if (!shouldHandleExternalProvideCondition) file.absolutePath else externalProviderCorrectedPath
        val fileToOpen = File(path)
        var errorMessage: String? = null
        // A missing or empty file skips the launch. errorMessage stays null, so the method returns
        // the yet-to-process text.
        val linkFailed = fileToOpen.length() <= 0L || !fileToOpen.exists()
        if (!linkFailed) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // getUriForFile throws IllegalArgumentException when the path is outside the
                // provider's configured roots. The handler below only catches
                // ActivityNotFoundException, so that exception reaches the caller.
                val uri: Uri = FileProvider.getUriForFile(activity, "com.garrinix.spc.provider", fileToOpen)
                LogUtil.logLong(SkillProgressUtils.TAG, uri.toString())
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // For these generic types the data is set with a null type, so apps are matched on
                // the URI alone rather than on the MIME type.
                if (mimeType == "application/octet-stream" || mimeType == "multipart/form-data") {
                    intent.setDataAndType(uri, null)
                } else {
                    intent.setDataAndType(uri, mimeType)
                }
                val chooser = Intent.createChooser(intent, AppContext.getContext().getString(R.string.open_file))
                // Resolution is checked on the inner intent, not the chooser. A chooser always
                // resolves, so checking it would hide the case where no app can open the file.
                if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(chooser) else errorMessage =
                    AppContext.getContext().getString(R.string.no_application_to_open_this_file)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                errorMessage = AppContext.getContext().getString(R.string.no_application_to_open_this_file)
            }
        }
        // The result is null after a successful launch. Otherwise it is a user-facing message:
        // yet-to-process for an unusable file, or no-application when nothing can open it.
        return if (linkFailed && errorMessage == null) AppContext.getContext().getString(R.string.yet_to_process_attachment) else errorMessage
    }
}
