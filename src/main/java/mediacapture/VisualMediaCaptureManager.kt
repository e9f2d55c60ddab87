/*
 * Captures one photo or video with the system camera and hands details of the saved file to caller
 * callbacks. A caller gets an instance from create, sets options with the with* methods, then
 * calls startCapture, which stores the callbacks and asks for the camera permission. On a grant,
 * an output file is created and turned into a Uri, and the launcher that onCreate registered on
 * the lifecycle owner opens the camera. The camera result goes into sendResult, which loads
 * details for that Uri in the owner's lifecycle scope. onCreate must have registered the launcher
 * before startCapture runs, or the capture reports a failure.
 */
package mediacapture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.contenttype.FilePickerBuilder
import app.permission.PermissionGroup
import app.permission.findActivity
import com.garrinix.util.camera.MediaCaptureType
import com.zalnovik.mobilesharedmodule.picker.FailureReason
import com.zalnovik.mobilesharedmodule.picker.MediaItemLoader
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.file.Paths
import kotlin.io.path.createTempFile
import kotlinx.coroutines.launch

/**
 * Instances come only from create. The lifecycle owner is held through a WeakReference, so every
 * use of it checks for null.
 */
class VisualMediaCaptureManager private constructor(
    myLifecycleOwner: WeakReference<LifecycleOwner>, private val captureType: MediaCaptureType
) :
    FilePickerBuilder(myLifecycleOwner) {


    /**
     * Assigned only in onCreate. A capture started without a successful registration reports a
     * failure instead of launching.
     */
    private lateinit var cameraResultLauncher: ActivityResultLauncher<Uri>
    /**
     * Both callbacks start as no-ops, so a result that arrives before startCapture has stored real
     * ones is dropped silently.
     */
    private var onSuccess: ((List<UriDetails>) -> Unit) = {}
    private var onFailure: ((List<UriDetails>) -> Unit) = {}
    /**
     * A value of -1 or any value up to 0 means no limit. VideoCaptureContract resets it to -1
     * after building each intent.
     */
    private var durationLimit = -1

    /**
     * Replaced on every granted capture by assignOutputUri. The launcher writes to it, and
     * sendResult later reads details from it.
     */
    private var capturedUri: Uri? = null

    init {
        // Observing the lifecycle is what makes onCreate run. If the owner has already been
        // collected, no launcher is ever registered.
        myLifecycleOwner.get()?.lifecycle?.addObserver(this)
    }

    private fun requestCameraPermission() {
        permissionManager.addPermissionGroups(PermissionGroup.CAMERA).request {
            onPermissionResult(it)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // The launcher is registered in onCreate, which may have failed or not yet run, so
            // this guard keeps launch from throwing on an uninitialized lateinit.
            if (!::cameraResultLauncher.isInitialized) {
                sendResult(false, createOtherFailure("Camera launcher is not registered"))
                return
            }
            // A new output file is made for each capture, so repeated captures do not overwrite
            // each other's files.
            prepareOutputPath()
            // A null Uri means no file or Uri could be made, and the caller gets a failure instead
            // of a camera launch.
            capturedUri?.let {
                cameraResultLauncher.launch(it)
            } ?: run {
                val failureReason = createOtherFailure("FilePath which you have provided might be incorrect")
                sendResult(false, failureReason)
            }

        } else {
            sendResult(false, FailureReason.PERMISSION_ISSUE)
        }
    }

    /**
     * With no configured filePath, the file goes under the host activity's private files
     * directory.
     */
    private fun prepareOutputPath() {
        if (filePath == null) {
            val filePath = activity?.filesDir?.path
            assignOutputUri(filePath, fileName)
        } else {
            assignOutputUri(filePath, fileName)
        }
    }

    private fun assignOutputUri(pathForFile: String?, prefix: String?) {
        val mediaFile = resolveOutputFile(pathForFile, prefix)
        capturedUri = getUriForFile(mediaFile, activity)
    }

    /**
     * The named file is tried first. If createNewFile reports that it already exists, a uniquely
     * named temp file is made in the same directory instead. An IOException gives null.
     */
    private fun resolveOutputFile(path: String?, prefix: String?): File? {
        try {
            val (mediaFile, isSuccess) = createMediaFile(path, prefix)
            if (isSuccess) {
                return mediaFile
            }
            return createMediaFileFallback(path, prefix)
        } catch (ex: IOException) {
        }
        return null

    }

    private fun createMediaFile(path: String?, prefix: String?): Pair<File, Boolean> {
        // A configured fileName is used as the whole base name. Otherwise the base name is epoch
        // seconds, so 1700000000123 ms gives "1700000000.jpg" for an image.
        val time = prefix ?: (System.currentTimeMillis() / 1000)
        val mediaFile =
            File("$path/$time${if (captureType == MediaCaptureType.IMAGE) ".jpg" else ".mp4"}")
        mediaFile.parentFile?.mkdirs()
        val isSuccess = mediaFile.createNewFile()
        return mediaFile to isSuccess
    }

    /**
     * createTempFile puts random characters between prefix and suffix, so the name does not
     * collide. A null directory means the default temp directory.
     */
    private fun createMediaFileFallback(path: String?, prefix: String?): File {
        val tempFilePath = path?.let {
            Paths.get(path)
        }
        return createTempFile(
            directory = tempFilePath,
            prefix = prefix,
            suffix = if (captureType == MediaCaptureType.IMAGE) ".jpg" else ".mp4"
        ).toFile()
    }

    /**
     * The owner must be an AppCompatActivity or a Fragment, since any other type fails the cast.
     */
    private fun registerLauncher(owner: LifecycleOwner): ActivityResultLauncher<Uri> {
        return if (owner is AppCompatActivity) {
            registerForActivity(owner)
        } else {
            registerForFragment(owner as Fragment)
        }
    }

    /**
     * TakePicture and the video contract both yield a Boolean. It reaches sendResult with no
     * failure reason, so false counts as a cancelled capture.
     */
    private fun registerForActivity(activity: AppCompatActivity): ActivityResultLauncher<Uri> {
        return when (captureType) {
            MediaCaptureType.IMAGE -> {
                activity.registerForActivityResult(ActivityResultContracts.TakePicture()) {
                    sendResult(it)
                }
            }

            MediaCaptureType.VIDEO -> {
                activity.registerForActivityResult(
                    VideoCaptureContract()
                ) {
                    sendResult(it)
                }

            }
        }
    }

    private fun registerForFragment(fragment: Fragment): ActivityResultLauncher<Uri> {
        return when (captureType) {
            MediaCaptureType.IMAGE -> {
                fragment.registerForActivityResult(
                    ActivityResultContracts.TakePicture()
                ) {
                    sendResult(it)
                }
            }

            MediaCaptureType.VIDEO -> {
                fragment.registerForActivityResult(
                    VideoCaptureContract()
                ) {
                    sendResult(it)
                }

            }
        }
    }


    /**
     * Handles true by loading file details. False or null with a reason goes to onFailure as one
     * item that holds the reason. Without a reason, onSuccess gets an empty list; for example,
     * when the camera is closed without taking a photo, TakePicture gives false and onSuccess
     * receives emptyList().
     */
    private fun sendResult(granted: Boolean?, failureReason: FailureReason? = null) {
        if (granted == true) {
            activity?.let { hostActivity ->
                hostActivity.findActivity()?.let { context ->
                    context.applicationContext?.let {
                        lifecycleOwner.get()?.let { managerLifecycleOwner ->
                            val managerScope = managerLifecycleOwner.lifecycleScope
                            // This work runs in the owner's lifecycleScope, so it is cancelled if
                            // the owner is destroyed before the details load.
                            managerScope?.launch {
                                val uriList = mutableListOf<UriDetails>()
                                // If the Uri is gone, the coroutine ends and neither callback is
                                // called.
                                val uri = capturedUri ?: return@launch
                                val uriDetails = MediaItemLoader.getUriDetails(
                                    context = it,
                                    uri = uri,
                                    copyToAppStorage = false,
                                    maxSizeLimitInKb = Float.MAX_VALUE,
                                    tempFileName = fileName,
                                    tempFilePath = filePath
                                )
                                uriDetails?.let { details ->
                                    uriList.add(details)
                                }
                                if (uriList.isNotEmpty()) {
                                    // The loader can return details that carry a failureReason.
                                    // Any such item turns the whole result into one generic
                                    // failure.
                                    val hasError = uriList?.any { mediaItem ->
                                        mediaItem.failureReason != null
                                    } == true
                                    if (hasError) {
                                        sendResult(
                                            false,
                                            createOtherFailure("Unable to fetch details from Uri which is created from the given path")
                                        )
                                        return@launch
                                    }
                                    // With filePath set, the path becomes filePath plus
                                    // displayName. Otherwise the returned appStoragePath is
                                    // prefixed with the parent of filesDir, so
                                    // "/data/user/0/pkg/files" gives the prefix
                                    // "/data/user/0/pkg".
                                    uriList.forEach { tempFile ->
                                        tempFile.appStoragePath = if (filePath != null) {
                                            "$filePath/${tempFile.displayName}"
                                        } else {
                                            it.filesDir?.parent?.let { parentDir ->
                                                "$parentDir${tempFile.appStoragePath}"
                                            }
                                        }
                                    }
                                    onSuccess.invoke(uriList)
                                } else {
                                    sendResult(
                                        false,
                                        createOtherFailure("Unable to fetch details from Uri which is created from the given path")
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            failureReason?.let {
                onFailure.invoke(listOf(UriDetails(failureReason = it)))
            } ?: run {
                onSuccess.invoke(emptyList())
            }
        }
    }

    /**
     * Each with* method passes its values to the base builder and returns this, so calls can be
     * chained before startCapture.
     */
    fun withPermissionDialogTexts(
        title: String,
        navigateToSettingsButtonText: String,
        negativeButtonText: String,
        description: String
    ): VisualMediaCaptureManager {
        super.showSettingsDialog(
            title = title,
            navigateToSettingsButtonText = navigateToSettingsButtonText,
            negativeButtonText = negativeButtonText,
            description = description
        )
        return this
    }

    fun withRationaleTexts(
        description: String,
        title: String,
        positiveButtonText: String,
        negativeButtonText: String
    ): VisualMediaCaptureManager {
        super.showPermissionRationale(
            description = description,
            title = title,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText
        )
        return this
    }

    fun withAuthority(authority: String): VisualMediaCaptureManager {
        super.setAuthority(authority = authority)
        return this
    }

    fun withFileName(fileName: String): VisualMediaCaptureManager {
        super.setFileName(fileName = fileName)
        return this
    }

    fun withFilePath(filePath: String): VisualMediaCaptureManager {
        super.setFilePath(filePath = filePath)
        return this
    }

    fun withThemeColor(themeColor: Int): VisualMediaCaptureManager {
        super.setThemeColor(themeColor)
        return this
    }

    /**
     * Unlike the with* methods, this does not return the manager. It applies only to the next
     * video intent, because the contract clears it afterward.
     */
    fun setDurationLimit(durationInSeconds: Int) {
        this.durationLimit = durationInSeconds
    }

    /**
     * Stored callbacks replace earlier ones, so only the latest caller hears the result of a
     * capture in progress.
     */
    fun startCapture(
        onSuccess: ((List<UriDetails>) -> Unit),
        onFailure: ((List<UriDetails>) -> Unit)
    ) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        requestCameraPermission()
    }

    companion object {
        fun create(
            lifecycleOwner: LifecycleOwner, mediaCaptureType: MediaCaptureType
        ): VisualMediaCaptureManager {
            val image = VisualMediaCaptureManager(
                WeakReference(lifecycleOwner), mediaCaptureType
            )
            return image
        }
    }

    /**
     * Declared inner so it can read and reset the outer durationLimit. Each limit is used by
     * exactly one intent.
     */
    private inner class VideoCaptureContract : ActivityResultContracts.CaptureVideo() {
        override fun createIntent(context: Context, input: Uri): Intent {
            val intent = super.createIntent(context, input)
            // EXTRA_DURATION_LIMIT is read in seconds by camera apps that honour it.
            if (durationLimit > 0) {
                intent.putExtra(
                    MediaStore.EXTRA_DURATION_LIMIT, durationLimit
                )
                // Both branches reset the limit, so a later capture without setDurationLimit
                // records without one.
                durationLimit = -1
            } else {
                durationLimit = -1
            }
            return intent
        }
    }

    /**
     * Activity result launchers must be registered before the owner reaches STARTED. This callback
     * is the point where that holds. An IllegalStateException leaves the launcher unset, and the
     * guard in onPermissionResult then reports it.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        try {
            cameraResultLauncher = registerLauncher(owner)
            resolveActivity()
        } catch (exception: IllegalStateException) {
            // the error details are read but not reported
            VisualMediaCaptureManager::class.simpleName
            exception.message
        }
    }
}
