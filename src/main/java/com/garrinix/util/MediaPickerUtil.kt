/*
 * Configures and launches either a visual media capture manager or a document picker from one
 * shared set of options, and hands a single picked item back to the caller. startPicker dispatches
 * on the manager's runtime type and passes the optional settings to a private configure helper.
 * The helper applies only the non-null settings and fills both permission dialogs from
 * PermissionDialogContent. startPicker then starts the manager with callbacks that keep just the
 * first returned UriDetails. The theme color comes from ThemeUtil at configure time, so
 * ThemeUtil.loadTheme has to run first for a stored color to be used.
 */
package com.garrinix.util

import android.content.Context
import checklist.util.ChecklistHelper
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import solraren.DocumentPicker
import mediacapture.VisualMediaCaptureManager

object MediaPickerUtil {

    /**
     * Launches the given [mediaManager] with consistent configuration and callbacks.
     *
     * The success callback is forwarded only when a result is available and the failure callback
     * is bridged to unwrap the first selection.
     */
    fun <T : Any> startPicker(
        mediaManager: T,
        tempFilePathString: String? = null,
        tempFileName: String? = null,
        shouldSaveFileToTemp: Boolean? = null,
        videoRecordDurationConfig: Pair<Boolean, Int>? = null,
        fileSizePerFileLimit: Float? = null,
        providerAuthorityString: String? = null,
        context: Context,
        permissionDialogContent: PermissionDialogContent,
        permanentlyDeniedDialogContent: PermissionDialogContent,
        onSuccess: (UriDetails, String?, String?) -> Unit,
        onFailure: (UriDetails) -> Unit,
    ) {
        // A manager that is neither a VisualMediaCaptureManager nor a DocumentPicker matches no
        // branch, so nothing is configured or launched and neither callback ever fires.
        when (mediaManager) {
            is VisualMediaCaptureManager -> {
                // Configuration runs before startCapture, so every setter has been applied by the
                // time capture begins; context is forwarded only on this branch.
                configureVisualMediaCaptureManager(
                    captureManager = mediaManager,
                    fileName = tempFileName,
                    shouldSaveFileToTemp = shouldSaveFileToTemp,
                    pathString = tempFilePathString,
                    videoRecordDurationConfig = videoRecordDurationConfig,
                    fileSizePerFileLimit = fileSizePerFileLimit,
                    providerAuthorityString = providerAuthorityString,
                    context = context,
                    permissionDialogContent = permissionDialogContent,
                    permanentlyDeniedDialogContent = permanentlyDeniedDialogContent,
                )
                // Only the first UriDetails is used, and an empty list calls nothing. On success
                // the caller gets back the tempFilePathString and tempFileName it passed in, not
                // values read from the result, so both are null when the caller left them null.
                mediaManager.startCapture(
                    onSuccess = { uriDetails ->
                        uriDetails.firstOrNull()?.let { onSuccess(it, tempFilePathString, tempFileName) }
                    },
                    onFailure = { uriList -> uriList.firstOrNull()?.let(onFailure) },
                )
            }

            is DocumentPicker -> {
                configureDocumentPickerManager(
                    documentPicker = mediaManager,
                    fileName = tempFileName,
                    shouldSaveFileToTemp = shouldSaveFileToTemp,
                    pathString = tempFilePathString,
                    fileSizePerFileLimit = fileSizePerFileLimit,
                    providerAuthorityString = providerAuthorityString,
                    permissionDialogContent = permissionDialogContent,
                    permanentlyDeniedDialogContent = permanentlyDeniedDialogContent,
                )
                // Same first-item rule as the capture branch: extra selections are dropped and an
                // empty list reaches neither callback.
                mediaManager.pick(
                    onSuccess = { selected ->
                        selected.firstOrNull()?.let { onSuccess(it, tempFilePathString, tempFileName) }
                    },
                    onFailure = { failed -> failed.firstOrNull()?.let(onFailure) },
                )
            }
        }
    }

    /** Builds a unique file name prefixed according to the picker type. */
    fun buildFileName(managerType: PhotoPickerManagerType): String =
        when (managerType) {
            // The when must cover every PhotoPickerManagerType value, so a new value will not
            // compile until it gets a prefix here. Example: CAMERA_TYPE with an id of abc gives
            // IMG_abc, and uniqueness rests entirely on ChecklistHelper.generateUniqueId.
            PhotoPickerManagerType.CAMERA_TYPE -> "IMG_${ChecklistHelper.generateUniqueId()}"
            PhotoPickerManagerType.GALLERY_TYPE -> "MEDIA_${ChecklistHelper.generateUniqueId()}"
            PhotoPickerManagerType.VIDEO_TYPE -> "VID_${ChecklistHelper.generateUniqueId()}"
        }

    /**
     * Each optional setting is applied only when non-null, so a null leaves the manager's own
     * setting untouched; the theme color and both sets of dialog texts are applied on every call.
     */
    private fun configureVisualMediaCaptureManager(
        captureManager: VisualMediaCaptureManager,
        fileName: String?,
        shouldSaveFileToTemp: Boolean?,
        pathString: String?,
        videoRecordDurationConfig: Pair<Boolean, Int>?,
        fileSizePerFileLimit: Float?,
        providerAuthorityString: String?,
        context: Context,
        permissionDialogContent: PermissionDialogContent,
        permanentlyDeniedDialogContent: PermissionDialogContent,
    ) {
        providerAuthorityString?.let(captureManager::withAuthority)
        fileName?.let(captureManager::withFileName)
        pathString?.let(captureManager::withFilePath)
        fileSizePerFileLimit?.let(captureManager::setMaxSizeLimitInKb)
        shouldSaveFileToTemp?.let(captureManager::setSaveToTemp)
        // Reads ThemeUtil.primaryColor at call time, so a theme loaded after this call does not
        // reach a manager that is already configured.
        captureManager.withThemeColor(ThemeUtil.primaryColor)

        // The pair is (enabled, limit): Pair(true, 30) sets a limit of 30, while Pair(false, 30)
        // or a null pair sets none. Comparing with true also lets the next line read second
        // without a null check.
        if (videoRecordDurationConfig?.first == true) {
            captureManager.setDurationLimit(videoRecordDurationConfig.second)
        }

        // Each text prefers the raw value and falls back to the non-null one only when raw is
        // null, so an empty raw string is still used as is.
        val rationaleDescription = permissionDialogContent.rawDescription ?: permissionDialogContent.nonNullDescription
        val rationaleTitle = permissionDialogContent.rawTitle ?: permissionDialogContent.nonNullTitle
        val rationalePositive = permissionDialogContent.rawPositiveButtonText ?: permissionDialogContent.nonNullPositiveButtonText
        val rationaleNegative = permissionDialogContent.rawNegativeButtonText ?: permissionDialogContent.nonNullNegativeButtonText
        // Arguments go description, title, positive, negative here, but title, positive, negative,
        // description for withPermissionDialogTexts below, so keep each call matched to its own
        // signature.
        captureManager.withRationaleTexts(
            rationaleDescription,
            rationaleTitle,
            rationalePositive,
            rationaleNegative,
        )

        val settingsDescription = permanentlyDeniedDialogContent.rawDescription ?: permanentlyDeniedDialogContent.nonNullDescription
        val settingsTitle = permanentlyDeniedDialogContent.rawTitle ?: permanentlyDeniedDialogContent.nonNullTitle
        val settingsPositive = permanentlyDeniedDialogContent.rawPositiveButtonText ?: permanentlyDeniedDialogContent.nonNullPositiveButtonText
        val settingsNegative = permanentlyDeniedDialogContent.rawNegativeButtonText ?: permanentlyDeniedDialogContent.nonNullNegativeButtonText
        captureManager.withPermissionDialogTexts(
            settingsTitle,
            settingsPositive,
            settingsNegative,
            settingsDescription,
        )
    }

    /**
     * Mirrors the capture configuration for DocumentPicker with different setter names, no
     * duration limit and no context, under the same null-skipping and raw-first rules.
     */
    private fun configureDocumentPickerManager(
        documentPicker: DocumentPicker,
        fileName: String?,
        shouldSaveFileToTemp: Boolean?,
        pathString: String?,
        fileSizePerFileLimit: Float?,
        providerAuthorityString: String?,
        permissionDialogContent: PermissionDialogContent,
        permanentlyDeniedDialogContent: PermissionDialogContent,
    ) {
        providerAuthorityString?.let(documentPicker::setAuthority)
        fileName?.let(documentPicker::setFileName)
        pathString?.let(documentPicker::setFilePath)
        fileSizePerFileLimit?.let(documentPicker::setMaxSizeLimitInKb)
        shouldSaveFileToTemp?.let(documentPicker::setSaveToTemp)
        documentPicker.setThemeColor(ThemeUtil.primaryColor)

        val rationaleDescription = permissionDialogContent.rawDescription ?: permissionDialogContent.nonNullDescription
        val rationaleTitle = permissionDialogContent.rawTitle ?: permissionDialogContent.nonNullTitle
        val rationalePositive = permissionDialogContent.rawPositiveButtonText ?: permissionDialogContent.nonNullPositiveButtonText
        val rationaleNegative = permissionDialogContent.rawNegativeButtonText ?: permissionDialogContent.nonNullNegativeButtonText
        documentPicker.setRationaleDialogTexts(
            rationaleDescription,
            rationaleTitle,
            rationalePositive,
            rationaleNegative,
        )

        val settingsDescription = permanentlyDeniedDialogContent.rawDescription ?: permanentlyDeniedDialogContent.nonNullDescription
        val settingsTitle = permanentlyDeniedDialogContent.rawTitle ?: permanentlyDeniedDialogContent.nonNullTitle
        val settingsPositive = permanentlyDeniedDialogContent.rawPositiveButtonText ?: permanentlyDeniedDialogContent.nonNullPositiveButtonText
        val settingsNegative = permanentlyDeniedDialogContent.rawNegativeButtonText ?: permanentlyDeniedDialogContent.nonNullNegativeButtonText
        // The same order split applies here: the rationale texts start with the description, while
        // the settings texts end with it.
        documentPicker.setSettingsDialogTexts(
            settingsTitle,
            settingsPositive,
            settingsNegative,
            settingsDescription,
        )
    }
}
