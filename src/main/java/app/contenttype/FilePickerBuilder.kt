/*
 * Base builder for a file picker that keeps its settings in chainable setters and gets its
 * activity and permission manager from a weakly held lifecycle owner. The onCreate lifecycle
 * callback must run before any theme or dialog setter, because it is what creates the permission
 * manager those setters forward to. resolveActivity fills activity from the owner. getUriForFile
 * turns a file into a content URI through FileProvider, using the optional authority.
 */
package app.contenttype

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.permission.PermissionRequest2
import app.permission.findActivity
import com.zalnovik.mobilesharedmodule.picker.FailureReason
import java.io.File
import java.lang.ref.WeakReference

open class FilePickerBuilder(
    @SuppressLint("StaticFieldLeak")
    val lifecycleOwner: WeakReference<LifecycleOwner>,
) : DefaultLifecycleObserver {
    /**
     * Assigned only in onCreate, so calling setThemeColor, showSettingsDialog or
     * showPermissionRationale before it throws UninitializedPropertyAccessException.
     */
    lateinit var permissionManager: PermissionRequest2
    var fileName: String? = null
        private set
    var filePath: String? = null
        private set
    private var saveToTemp = false
    var activity: AppCompatActivity? = null
        private set
    /**
     * Holds Float.MAX_VALUE until setMaxSizeLimitInKb replaces it.
     */
    var maxSizeLimitInKb = Float.MAX_VALUE
        private set
    private var authority: String? = null

    open fun setFileName(fileName: String): FilePickerBuilder = apply {
        this.fileName = fileName
    }

    open fun setFilePath(filePath: String): FilePickerBuilder = apply {
        this.filePath = filePath
    }


    open fun setThemeColor(@ColorInt themeColor: Int): FilePickerBuilder = apply {
        permissionManager.withDialogColor(themeColor)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        permissionManager = PermissionRequest2.create(owner)
    }

    /**
     * Writes the message into details on FailureReason.OTHER_REASON and returns that same object
     * rather than a new one.
     */
    fun createOtherFailure(detailMessage: String): FailureReason = FailureReason.OTHER_REASON.apply {
        details = detailMessage
    }


    fun getUriForFile(file: File?, activity: AppCompatActivity?): Uri? {
        var uri: Uri? = null
        // The result stays null when activity is null, findActivity finds none, or file is null;
        // FileProvider receives the application context.
        activity?.findActivity()?.applicationContext?.let {
            if (file != null) {
                // An empty authority, as after setAuthority(""), also falls back to the activity's
                // package name.
                uri = if (authority.isNullOrEmpty())
                    FileProvider.getUriForFile(
                        it,
                        activity.packageName,
                        file
                    )
                else
                    FileProvider.getUriForFile(
                        it,
                        authority.orEmpty(),
                        file
                    )
            }

        }

        return uri
    }

    fun resolveActivity() {
        // A cleared weak reference yields a null owner, which takes the else branch and gives
        // null; a fragment with no context also gives null.
        activity = when (val owner = lifecycleOwner.get()) {
            is Fragment -> owner.context?.findActivity()
            else        -> owner as? AppCompatActivity
        }
    }

    fun isSaveToTemp() = saveToTemp

    open fun setSaveToTemp(saveToTemp: Boolean): FilePickerBuilder = apply {
        this.saveToTemp = saveToTemp
    }

    open fun setMaxSizeLimitInKb(maxSizeLimitInKb: Float): FilePickerBuilder = apply {
        this.maxSizeLimitInKb = maxSizeLimitInKb
    }

    fun showSettingsDialog(
        title: String,
        navigateToSettingsButtonText: String,
        negativeButtonText: String,
        description: String
    ): FilePickerBuilder = apply {

        // The description comes first here, although it is the last parameter of
        // showSettingsDialog.
        permissionManager.withPermanentlyDeniedDialog(
            description,
            title,
            navigateToSettingsButtonText,
            negativeButtonText
        )
    }

    fun showPermissionRationale(
        description: String,
        title: String,
        positiveButtonText: String,
        negativeButtonText: String
    ): FilePickerBuilder = apply {
        permissionManager.withRationaleDialog(
            description,
            title,
            positiveButtonText,
            negativeButtonText
        )
    }

    /**
     * authority of the fileProvider as specified in the manifest;
     * the package name is used when it is not set
     * */

    fun setAuthority(authority: String): FilePickerBuilder = apply {
        this.authority = authority
    }

    /**
     * Delegates to FileDeleter, so deletion runs on Dispatchers.IO and returns false for a missing
     * path.
     */
    suspend fun deleteFile(path: String) = FileDeleter.deleteFile(path)
}
