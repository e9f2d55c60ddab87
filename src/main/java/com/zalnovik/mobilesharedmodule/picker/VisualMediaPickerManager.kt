package com.zalnovik.mobilesharedmodule.picker

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.contenttype.FilePickerBuilder
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.permission.PermissionGroup

class VisualMediaPickerManager private constructor(
    myLifeCycleOwner: WeakReference<LifecycleOwner>,
    private val mediaPickerCount: MediaPickerCount,
    private var maxCount: Int
) : FilePickerBuilder(myLifeCycleOwner) {

    private lateinit var pickerResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private var mimeType: String? = null
    private var timeoutMillis: Long = 1000L
    private var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
    private var successCallback: (List<UriDetails>) -> Unit = {}
    private var failureCallback: (List<UriDetails>) -> Unit = {}

    init {
        // Adding the observer here makes onCreate run for this owner, which is where the launcher
        // gets registered.
        lifecycleOwner.get()?.lifecycle?.addObserver(this)
    }

    companion object {
        fun create(
            lifecycleOwner: LifecycleOwner,
            mediaPickerCount: MediaPickerCount,
            maxCount: Int = -1
        ): VisualMediaPickerManager {
            // Only a weak reference is held, so the manager does not keep the Activity or Fragment
            // alive.
            return VisualMediaPickerManager(WeakReference(lifecycleOwner), mediaPickerCount, maxCount)
        }
    }

    /**
     * Initializes the media picker launcher based on the given lifecycle owner.
     *
     * @param owner The lifecycle owner (Activity/Fragment) hosting the picker.
     * @return An [ActivityResultLauncher] for both media selection use cases.
     */
    private fun createLauncher(owner: LifecycleOwner): ActivityResultLauncher<PickVisualMediaRequest> {
        // Any owner that is not an AppCompatActivity is cast to Fragment; other owner types throw
        // ClassCastException.
        return when (owner) {
            is AppCompatActivity -> createActivityLauncher(owner)
            else -> createFragmentLauncher(owner as Fragment)
        }
    }

    /**
     * Triggers launching the media picker with the configured type or mime type.
     */
    private fun launchMediaRequest() {
        if (!::pickerResultLauncher.isInitialized) {
            failureCallback(emptyList())
            return
        }
        pickerResultLauncher.launch(
            when (mimeType) {
                // A non-null mimeType takes precedence over mediaType.
                null -> PickVisualMediaRequest(mediaType)
                else -> PickVisualMediaRequest(PickVisualMedia.SingleMimeType(mimeType ?: "image/jpeg"))
            }
        )
    }

    /**
     * Registers activity result launcher for single or multiple media selection.
     */
    private fun createActivityLauncher(activity: AppCompatActivity): ActivityResultLauncher<PickVisualMediaRequest> {
        return when (mediaPickerCount) {
            MediaPickerCount.SINGLE -> activity.registerForActivityResult(PickVisualMedia()) { uri ->
                deliverSingleResult(uri)
            }

            MediaPickerCount.MULTIPLE -> activity.registerForActivityResult(PickMultipleVisualMedia(maxCount)) { uris ->
                deliverMultipleResults(uris)
            }
        }
    }

    /**
     * Wraps a single media URI into a list and sends result.
     */
    private fun deliverSingleResult(uri: Uri?) {
        // A null URI, such as after a cancel, invokes neither callback.
        uri?.let { sendResultAndCleanUp(listOf(it)) }
    }

    /**
     * Sends multiple URIs as results.
     */
    private fun deliverMultipleResults(list: List<Uri>) {
        sendResultAndCleanUp(list)
    }

    /**
     * Registers fragment result launcher for single or multiple media selection.
     */
    private fun createFragmentLauncher(fragment: Fragment): ActivityResultLauncher<PickVisualMediaRequest> {
        return when (mediaPickerCount) {
            MediaPickerCount.SINGLE -> fragment.registerForActivityResult(PickVisualMedia()) { uri ->
                deliverFragmentSingleResult(uri)
            }

            MediaPickerCount.MULTIPLE -> fragment.registerForActivityResult(PickMultipleVisualMedia(maxCount)) { uris ->
                deliverFragmentMultipleResults(uris)
            }
        }
    }

    /**
     * Handles single URI result from fragment context.
     */
    private fun deliverFragmentSingleResult(uri: Uri?) {
        uri?.let { sendResultAndCleanUp(listOf(it)) }
    }

    /**
     * Handles multiple URIs result from fragment context.
     */
    private fun deliverFragmentMultipleResults(list: List<Uri>) {
        sendResultAndCleanUp(list)
    }

    /**
     * Checks the selected file count, parses the URIs into [UriDetails],
     * then invokes appropriate success or failure callbacks.
     *
     * @param results The selected media URIs.
     */
    private fun sendResultAndCleanUp(results: List<Uri>) {
        val details = mutableListOf<UriDetails>()

        // Check if file count exceeds the allowed limit
        if (mediaPickerCount == MediaPickerCount.MULTIPLE && results.size > maxCount) {
            failureCallback(
                listOf(
                    UriDetails.Builder()
                        .withFailureReason(FailureReason.FILE_COUNT_EXCEED)
                        .build()
                )
            )
            return
        }

        // Safely obtain coroutine scope from lifecycle owner
        val scope = lifecycleOwner.get()?.lifecycleScope

        // If the owner has been collected, scope is null and neither callback fires.
        scope?.launch {
            // URIs load one after another. Items are silently dropped when there is no context or
            // the loader returns null.
            results.forEach { uri ->
                activity?.applicationContext?.let { context ->
                    val result = MediaItemLoader.getUriDetails(
                        context = context,
                        uri = uri,
                        copyToAppStorage = isSaveToTemp(),
                        maxSizeLimitInKb = maxSizeLimitInKb,
                        tempFileName = fileName,
                        tempFilePath = filePath
                    )
                    result?.let { readyData ->
                        details.add(readyData)
                    }
                }
            }

            when {
                // If we have at least one file and all are valid (no failure reason)
                details.isNotEmpty() && details.all { it.failureReason == null } -> {
                    successCallback(details.toList())
                }

                // If some files failed
                details.any { it.failureReason != null } -> {
                    failureCallback(details.toList())
                }

                // If nothing could be read
                else -> {
                    // Reached when nothing loaded, including an empty selection in MULTIPLE mode.
                    // Unlike a single-mode cancel, this still invokes failureCallback.
                    failureCallback(emptyList())
                }
            }
        }
    }

    /**
     * Checks media permissions where required and triggers media picker.
     *
     * @param onSuccess Called when picker returns media that are all valid.
     * @param onFailure Called when picker fails or permission is denied.
     */
    fun requestMedia(
        onSuccess: (List<UriDetails>) -> Unit,
        onFailure: (List<UriDetails>) -> Unit
    ) {
        // Stored so later launcher results reach them; a new request replaces the previous
        // callbacks.
        successCallback = onSuccess
        failureCallback = onFailure

        // Only API 29 asks for a media permission before launching; every other version opens the
        // picker directly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Any other media type, such as SingleMimeType, falls back to the Storage group.
            val group = when (mediaType) {
                PickVisualMedia.ImageOnly -> PermissionGroup.Images
                PickVisualMedia.VideoOnly -> PermissionGroup.Videos
                else -> PermissionGroup.Storage
            }

            permissionManager.addPermissionGroups(group).request { granted ->
                if (granted) {
                    launchMediaRequest()
                } else {
                    // A denial is reported as one item with PERMISSION_ISSUE, and the picker is
                    // not opened.
                    onFailure(
                        listOf(
                            UriDetails.Builder()
                                .withFailureReason(FailureReason.PERMISSION_ISSUE)
                                .build()
                        )
                    )
                }
            }
        } else {
            launchMediaRequest()
        }
    }

    override fun setSaveToTemp(saveToTemp: Boolean): VisualMediaPickerManager {
        super.setSaveToTemp(saveToTemp)
        return this
    }

    fun setMediaType(mediaType: PickVisualMedia.VisualMediaType): VisualMediaPickerManager {
        this.mediaType = mediaType
        return this
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        try {
            // Must run before createLauncher, because PickMultipleVisualMedia captures maxCount
            // when it is registered.
            resolveMaxCount()
            // registerForActivityResult has to run before the owner reaches STARTED. If create()
            // is called later, it throws, the exception is swallowed, and pickerResultLauncher
            // stays uninitialized.
            pickerResultLauncher = createLauncher(owner)
            resolveActivity()
        } catch (e: IllegalStateException) {
            // Launcher setup failed; the error is not reported further
            VisualMediaPickerManager::class.simpleName
            e.message
        }
    }

    private fun resolveMaxCount() {
        // -1 means no limit was given. On API 33+ it becomes the platform's picker limit; below
        // that, Int.MAX_VALUE, so the count check in sendResultAndCleanUp never fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && maxCount == -1) {
            maxCount = MediaStore.getPickImagesMaxLimit()
        } else if (maxCount == -1) {
            maxCount = Int.Companion.MAX_VALUE
        }
    }

    fun setSettingsDialog(
        title: String,
        navigateToSettingsButtonText: String,
        negativeButtonText: String,
        description: String,
    ): VisualMediaPickerManager {
        super.showSettingsDialog(
            title, navigateToSettingsButtonText, negativeButtonText, description
        )
        return this
    }

    fun setRationaleDialog(
        description: String,
        title: String,
        positiveButtonText: String,
        negativeButtonText: String,
    ): VisualMediaPickerManager {
        super.showPermissionRationale(
            description,
            title,
            positiveButtonText,
            negativeButtonText
        )
        return this
    }
}
