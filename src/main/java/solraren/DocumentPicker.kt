/*
 * Wraps the system open-document screen so a caller can pick one document and receive its loaded
 * details through callbacks. Each instance registers itself as a lifecycle observer when it is
 * built, and it registers its result launcher in onCreate, so it must be created before the owner
 * starts. pick stores the callbacks, asks for a media permission group first on API 29 (Q) when
 * the type filter covers images, videos or everything, and then launches. The returned Uri goes to
 * deliverResults, which loads its details in the owner's lifecycleScope and routes the outcome to
 * the success or failure callback. The setters return this so calls can be chained.
 */
package solraren

import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionGroup
import app.permission.anyContains
import app.contenttype.FilePickerBuilder
import com.zalnovik.mobilesharedmodule.picker.FailureReason
import com.zalnovik.mobilesharedmodule.picker.MediaItemLoader
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The owner is held only through a WeakReference, and each use goes through get(), so work is
 * skipped once the owner has been cleared.
 */
class DocumentPicker private constructor(myLifecycleOwner: WeakReference<LifecycleOwner>) : FilePickerBuilder(myLifecycleOwner) {

    private var mimeTypes: Array<String>? = arrayOf("*/*")
    /**
     * Both callbacks are replaced on every pick; the no-op defaults let deliverResults call them
     * without null checks.
     */
    private var successCallback: (List<UriDetails>) -> Unit = {}
    private var failureCallback: (List<UriDetails>) -> Unit = {}
    /**
     * Assigned only in onCreate; launchPicker checks isInitialized rather than letting an
     * uninitialized access throw.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Array<String>>

    companion object {
        fun create(lifecycleOwner: LifecycleOwner): DocumentPicker {
            return DocumentPicker(WeakReference(lifecycleOwner))
        }
    }

    init {
        // Add this instance as an observer for lifecycle events
        lifecycleOwner.get()?.lifecycle?.addObserver(this)
    }

    /**
     * Only AppCompatActivity and Fragment owners are handled, and the second branch casts the
     * owner to Fragment.
     */
    private fun createLauncher(owner: LifecycleOwner): ActivityResultLauncher<Array<String>> =
        if (owner is AppCompatActivity) registerForActivity(owner) else registerForFragment(owner as Fragment)

    private fun launchPicker() {
        // An unregistered launcher yields an empty failure list, the same signal as a pick that
        // loaded nothing.
        mimeTypes?.let { if (::resultLauncher.isInitialized) resultLauncher.launch(it) else failureCallback.invoke(listOf()) }
    }

    fun pick(
        onSuccess: (List<UriDetails>) -> Unit,
        onFailure: (List<UriDetails>) -> Unit,
    ) {
        successCallback = onSuccess
        failureCallback = onFailure
        // Only API 29 takes the permission path; every other version launches at once.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            mimeTypes?.let { requestedMimeTypes ->
                if (!requestedMimeTypes.anyContains("image") &&
                    !requestedMimeTypes.anyContains("video") &&
                    !requestedMimeTypes.anyContains("*/*"))
                {
                    launchPicker()
                } else {
                    val permissionGroup = when {
                        requestedMimeTypes.anyContains("*/*")  -> PermissionGroup.AllMedia
                        requestedMimeTypes.anyContains("image") -> {
                            if (requestedMimeTypes.anyContains("video")) {
                                PermissionGroup.ImagesAndVideos
                            } else {
                                PermissionGroup.Images
                            }
                        }
                        else -> PermissionGroup.Videos
                    }
                    // Check for permissions
                    permissionManager
                        .addPermissionGroups(permissionGroup)
                        .request {
                            if (it) {
                                launchPicker()
                            } else {
                                // A denial reports a single UriDetails carrying PERMISSION_ISSUE,
                                // not the empty list that launchPicker uses.
                                onFailure.invoke(listOf(UriDetails.Builder().withFailureReason(FailureReason.PERMISSION_ISSUE).build()))
                            }
                        }
                }
            } ?: launchPicker()
        } else {
            launchPicker()
        }
    }

    /**
     * These overrides narrow the return type to DocumentPicker so a chain can still reach pick and
     * setAllowedMimeTypes.
     */
    override fun setSaveToTemp(saveToTemp: Boolean): DocumentPicker {
        super.setSaveToTemp(saveToTemp)
        return this
    }

    override fun setMaxSizeLimitInKb(maxSizeLimitInKb: Float): DocumentPicker {
        super.setMaxSizeLimitInKb(maxSizeLimitInKb)
        return this
    }

    /**
     * The array reference is stored as given and read again on every pick.
     */
    fun setAllowedMimeTypes(allowedMimeTypes: Array<String>): DocumentPicker {
        this.mimeTypes = allowedMimeTypes
        return this
    }

    fun setSettingsDialogTexts(
        title: String,
        navigateToSettingsButtonText: String,
        negativeButtonText: String,
        description: String
    ): DocumentPicker {
        super.showSettingsDialog(title, navigateToSettingsButtonText, negativeButtonText, description)
        return this
    }

    /**
     * Takes description first, while setSettingsDialogTexts takes title first; arguments are
     * forwarded in the order received.
     */
    fun setRationaleDialogTexts(
        description: String,
        title: String,
        positiveButtonText: String,
        negativeButtonText: String
    ): DocumentPicker {
        super.showPermissionRationale(description, title, positiveButtonText, negativeButtonText)
        return this
    }

    override fun setFileName(fileName: String): DocumentPicker {
        super.setFileName(fileName)
        return this
    }

    override fun setFilePath(filePath: String): DocumentPicker {
        super.setFilePath(filePath)
        return this
    }

    override fun setThemeColor(themeColor: Int): DocumentPicker {
        super.setThemeColor(themeColor)
        return this
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        try {
            // registerForActivityResult must run before the owner reaches STARTED, so it runs in
            // onCreate; if it throws, resultLauncher stays uninitialized and a later pick goes to
            // failureCallback with an empty list.
            resultLauncher = createLauncher(owner)
            // Runs only when registration succeeded, since an exception skips it.
            resolveActivity()
        } catch (e: IllegalStateException) {
            // Registration failed; the error is ignored
        }
    }

    /**
     * OpenDocument returns one Uri, or null when the user cancels; null delivers nothing and calls
     * neither callback.
     */
    private fun registerForActivity(appCompatActivity: AppCompatActivity): ActivityResultLauncher<Array<String>> =
        appCompatActivity.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) deliverResults(listOf(uri))
        }

    private fun registerForFragment(fragment: Fragment): ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) deliverResults(listOf(uri))
        }


    /**
     * Process and deliver the selected URIs.
     */
    private fun deliverResults(results: List<Uri>) {
        // Items are dropped without notice when no application context is available or the loader
        // returns null.
        val collectedDetails = mutableListOf<UriDetails>()

        // When the owner is gone no coroutine starts and no callback runs; inside lifecycleScope
        // the loading is cancelled when the owner is destroyed.
        lifecycleOwner.get()?.lifecycleScope?.launch {
            results.forEach { uri ->
                activity?.applicationContext?.let {
                    val details = MediaItemLoader.getUriDetails(
                        it,
                        uri,
                        copyToAppStorage = isSaveToTemp(),
                        maxSizeLimitInKb = maxSizeLimitInKb,
                        tempFileName = fileName,
                        tempFilePath = filePath,
                    )

                    details?.let {
                        collectedDetails.add(it)
                    }
                }
            }

            // A mixed list goes entirely to failure, including the items that loaded without
            // error.
            if (collectedDetails.isNotEmpty() && !collectedDetails.any { it.failureReason != null}) {
                successCallback.invoke(collectedDetails.toList()) // Success if there are results and none has a failure reason
            } else if (collectedDetails.any { it.failureReason != null }) {
                failureCallback.invoke(collectedDetails.toList()) // Failure if any result has a failure reason
            } else {
                failureCallback.invoke(listOf()) // Failure without results
            }
        }
    }
}
