/*
 * Runs one runtime permission request for an activity or fragment: the caller chains
 * addPermissionGroups and optional dialog setters, then calls request with a callback. The owner's
 * onCreate registers a RequestMultiplePermissions launcher and resolves the activity, so create
 * must run while the owner can still register for results. launchRequest picks one path: report
 * all granted, show a rationale, launch the system request, or offer the settings screen, and
 * system results return through processResults. Each outcome ends in reset, which clears the
 * groups, both descriptions and the callbacks, so they must be set again before the next request.
 */
package app.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.ConfirmDialogs
import com.zalnovik.mobilesharedmodule.R
import java.lang.ref.WeakReference

class PermissionRequest2 private constructor(private val lifecycleOwnerRef: WeakReference<LifecycleOwner>) :
    DefaultLifecycleObserver {

    /**
     * These groups are flattened by allPermissions for every check and launch, and are emptied by
     * reset.
     */
    private val permissionGroups = ArrayList<PermissionGroup>()
    /**
     * Any text left null falls back to a string resource when its dialog is shown. reset clears
     * only the two descriptions, so titles and button texts carry over to later requests.
     */
    private var rationaleDescription: String? = null
    private var rationaleTitle: String? = null
    private var rationalePositiveText: String? = null
    private var rationaleNegativeText: String? = null
    /**
     * This color resource is passed as the theme color of both dialogs.
     */
    private var dialogColor: Int = android.R.color.holo_blue_dark

    private var deniedDescription: String? = null
    private var deniedTitle: String? = null
    private var settingsButtonText: String? = null
    private var deniedNegativeText: String? = null

    /**
     * request replaces this callback. It receives true only when every entry of the result map is
     * true, and true for an empty map.
     */
    private var resultCallback: (Boolean) -> Unit = { ignoreBoolean(it) }
    private var settingsIntent: Intent? = null


    /**
     * This callback gets the full permission-to-granted map, after the boolean callback.
     */
    private var resultMapCallback: ((Map<String, Boolean>) -> Unit) = { ignoreResultMapInit(it) }

    /**
     * launchPermissionRequest fills this list with the permissions it leaves out of the system
     * request. While the list is non-empty, processResults shows the settings dialog instead of
     * calling back.
     */
    private val permanentlyDenied = ArrayList<String>()

    /**
     * onCreate assigns this launcher. Every path that launches it needs a non-null activity, and
     * activity is set after this launcher in the same try block.
     */
    private lateinit var permissionCheck: ActivityResultLauncher<Array<String>>

    /**
     * A null activity makes launchRequest report every permission as false, without any dialog.
     */
    private var activity: AppCompatActivity? = null

    private val dialog = ConfirmDialogs()


    /**
     * Adding the observer to a lifecycle that is already past CREATED delivers onCreate at once.
     * Registration in onCreate can then fail, and the catch handles it.
     */
    init {
        lifecycleOwnerRef.get()?.lifecycle?.addObserver(this)
    }

    /**
     * The positive button only opens settings. Cancelling calls reset, so the caller's callback is
     * never invoked.
     */
    private fun showPermanentlyDeniedDialog(
        activity: AppCompatActivity,
        permission: String?
    ) {
        dialog.showDialog(
            activity,
            deniedTitle ?: activity.getString(R.string.generic_permission_title),
            deniedDescription ?: String.format(
                activity.getString(R.string.permission_description_permanently),
                permission ?: ""
            ),
            settingsButtonText ?: activity.getString(R.string.go_to_settings),
            deniedNegativeText ?: activity.getString(R.string.no),
            positiveActionEvent = {
                openAppSettings(activity)
            },
            negativeActionEvent = {
                onDeniedDialogCancel()
            },
            cancelable = true,
            themeColor = dialogColor
        )
    }

    private fun openAppSettings(activity: AppCompatActivity) {
        // A preset settingsIntent is used as is. Otherwise this builds the app's details page in
        // settings and opens it as a new task.
        val intent = settingsIntent ?: Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}")
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    private fun onDeniedDialogCancel() {
        reset()
    }

    /**
     * Confirming goes straight to the system request. Cancelling resets, which swaps the callbacks
     * for no-ops, so the caller hears nothing.
     */
    private fun showRationaleDialog(activity: AppCompatActivity, permission: String?) {
        dialog.showDialog(
            activity,
            rationaleTitle ?: activity.getString(R.string.permission_title),
            rationaleDescription ?: activity.getString(
                R.string.permission_description,
                permission ?: ""
            ),
            rationalePositiveText ?: activity.getString(R.string.alert_ok),
            rationaleNegativeText ?: activity.getString(R.string.no),
            positiveActionEvent = {
                onRationaleConfirm()
            },
            negativeActionEvent = {
                onRationaleCancel()
            },
            cancelable = true,
            themeColor = dialogColor
        )
    }

    private fun onRationaleConfirm() {
        launchPermissionRequest()
    }

    private fun onRationaleCancel() {
        reset()
    }

    // Joins the labels as "A, B and C".
    private fun joinPermissionNames(permissions: List<String>): String? {
        // Example: three permissions with labels A, B and C give the list [A, B], which is joined
        // as "A, B", then " and C" is appended. READ and WRITE storage share one label, so that
        // label appears twice.
        val map = toPermissionLabels(permissions)
        val list = map.toMutableList()
        return if (list.size == 1) {
            list.first()
        } else {
            list.removeLast()
            list.joinToString(", ") + " and " + map.last()
        }
    }

    /**
     * The groups are flattened in order. A permission listed in two groups appears twice.
     */
    private fun allPermissions(): Array<String> {
        val result = mutableListOf<String>()
        permissionGroups.forEach { group ->
            result.addAll(group.permissions.toList())
        }
        return result.toTypedArray()
    }

    /**
     * Reports every permission as denied while onCreate has resolved no activity, as when the
     * launcher could not be registered. The order of checks matters: all granted, then rationale,
     * then first ask or the settings dialog.
     */
    private fun launchRequest() {
        activity?.let { activity ->
            when {
                // With no groups this check is true, and the callback receives true for an empty
                // map.
                allGroupsGranted(activity) -> {
                    handleAllGranted()
                }

                anyGroupNeedsRationale(activity) -> {

                    // Marks every permission that gets a rationale as asked. This branch is the
                    // only writer, so isPermanentlyDenied stays false for anything that never
                    // reached a rationale.
                    allPermissions().filter { perm ->
                        shouldShowRationale(activity, perm)
                    }.forEach { perm ->
                        PermissionPreferences.putBoolean(perm, true)
                    }

                    // This list is rebuilt after the writes above. Only permissions the system
                    // wants explained are named in the dialog.
                    val pairs = allPermissions().map { perm ->
                        Pair(perm, shouldShowRationale(activity, perm))
                    }

                    val permissions = pairs.filter { (_, bool) -> bool }
                        .map { (string, _) -> string }


                    showRationaleDialog(activity, joinPermissionNames(permissions))
                }

                else -> {

                    // This is true while any permission has no stored flag, meaning it never
                    // passed through the rationale branch. In that case the system request is
                    // tried.
                    val isRateLimitedPermissionDenial =
                        allPermissions().any { perm ->
                            !PermissionPreferences.getBoolean(perm)
                        }

                    if (isRateLimitedPermissionDenial) {
                        launchPermissionRequest()
                    } else {

                        // This point is reached only when every permission is flagged and none
                        // needs a rationale. Every permission, granted or not, therefore passes
                        // this filter.
                        val pd = allPermissions().filter { perm ->
                            isPermanentlyDenied(activity, perm)
                        }

                        showPermanentlyDeniedDialog(activity, joinPermissionNames(pd))
                        // reset runs right after the dialog appears, so on this path the callback
                        // is never called.
                        reset()
                    }
                }
            }
        } ?: processResults(allPermissions().associateWith { false })
    }

    private fun isGranted(activity: AppCompatActivity, permission: String): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun isGroupGranted(group: PermissionGroup, activity: AppCompatActivity): Boolean {
        return group.permissions.all { isGranted(activity, it) }
    }

    /**
     * Example: a permission that is flagged and shows no rationale gives true. A permission that
     * was never flagged gives false, even when no rationale shows. The grant state is not checked.
     */
    private fun isPermanentlyDenied(activity: AppCompatActivity?, permission: String): Boolean {
        return !shouldShowRationale(activity, permission) &&
                PermissionPreferences.getBoolean(permission)
    }

    /**
     * Labels come from activity strings, so they are null while activity is null. Any permission
     * not listed, such as READ_MEDIA_IMAGES, maps to the literal "Other".
     */
    private fun toPermissionLabels(list: List<String>): List<String?> = list.map { permission ->
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> activity?.getString(
                R.string.access_storage
            )

            Manifest.permission.CAMERA -> activity?.getString(R.string.open_camera)
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO -> activity?.getString(
                R.string.read_media_files
            )

            else -> "Other"
        }
    }

    private fun launchPermissionRequest() {
        val perms = allPermissions()
        // Example: a denied CAMERA that is flagged and shows no rationale goes into pd and is kept
        // out of the launch. A granted permission always stays in other.
        val (pd, other) = perms.partition { permission ->
            activity?.let { isGranted(it, permission) } != true &&
                    isPermanentlyDenied(activity, permission)
        }
        permanentlyDenied.addAll(pd)

        // partition already makes the two lists disjoint, so subtract only turns other into a set,
        // which drops duplicate entries.
        val groom = other.subtract(pd.toSet())

        // The result arrives in handleResult or handleFragmentResult. If pd was non-empty, that
        // result leads to the settings dialog instead of the callbacks.
        permissionCheck.launch(groom.toTypedArray())
    }

    /**
     * A null activity counts as needing no rationale.
     */
    private fun shouldShowRationale(activity: AppCompatActivity?, permission: String): Boolean {
        return activity?.shouldShowRequestPermissionRationale(permission) == true
    }

    /**
     * One permission that needs a rationale is enough for its whole group.
     */
    private fun shouldShowGroupRationale(
        group: PermissionGroup,
        activity: AppCompatActivity
    ): Boolean = group.permissions.any { permission ->
        activity.shouldShowRequestPermissionRationale(permission)
    }

    private fun handleAllGranted() {
        val allMap = allPermissions().associateWith { true }
        processResults(allMap)
    }

    /**
     * Example: {CAMERA=true, READ_MEDIA_AUDIO=false} with nothing permanently denied calls back
     * with false, then passes the map on. reset always follows, so a later result reaches only
     * no-op callbacks.
     */
    private fun processResults(grantResults: Map<String, Boolean>) {
        if (permanentlyDenied.isNotEmpty()) {
            activity?.let { activity ->
                showPermanentlyDeniedDialog(
                    activity,
                    joinPermissionNames(permanentlyDenied)
                )
            }
        } else {
            resultCallback(grantResults.all { (_, value) -> value })
            resultMapCallback(grantResults)
        }
        reset()
    }

    private fun anyGroupNeedsRationale(activity: AppCompatActivity): Boolean {
        if (permissionGroups.isEmpty()) return false

        return permissionGroups.any { group ->
            shouldShowGroupRationale(group, activity)
        }
    }

    private fun allGroupsGranted(activity: AppCompatActivity): Boolean {
        if (permissionGroups.isEmpty()) return true

        return permissionGroups.all { group ->
            isGroupGranted(group, activity)
        }
    }


    /**
     * This no-op is the boolean callback until request sets a real one.
     */
    private fun ignoreBoolean(value: Boolean) {

    }

    // The dialog texts are only enforced in debug builds; this build type is "release".
    private fun validateDialogTexts() {

        if (!"release".equals("debug", true)) {
            return
        }
        if (deniedTitle == null) {
            throw IllegalStateException("Title for Permanently Denied Dialog is mandatory")
        }
        if (deniedDescription == null) {
            throw IllegalStateException("Description for Permanently Denied Dialog is mandatory")
        }
        if (settingsButtonText == null) {
            throw IllegalStateException("Navigate to Setting action button text is mandatory for Permanently Denied Dialog ")
        }
        if (deniedNegativeText == null) {
            throw IllegalStateException("Cancel action button text is mandatory for Permanently Denied Dialog ")
        }

        if (rationaleTitle == null) {
            throw IllegalStateException("Title for Rationale Dialog is mandatory")
        }
        if (rationaleNegativeText == null) {
            throw IllegalStateException("Description for Rationale Dialog is mandatory")
        }
        if (rationalePositiveText == null) {
            throw IllegalStateException("Positive action button text is mandatory for Rationale Dialog")
        }
        if (rationaleDescription == null) {
            throw IllegalStateException("Negative action button text is mandatory for Rationale Dialog")
        }
    }

    /**
     * Titles, button texts, color and settingsIntent survive reset. Groups and descriptions have
     * to be added again before the next request.
     */
    private fun reset() {
        permissionGroups.clear()
        rationaleDescription = null
        deniedDescription = null
        permanentlyDenied.clear()
        // No-op callbacks here drop any result that arrives after the request has ended.
        resultCallback = { ignoreBooleanAfterReset(it) }
        resultMapCallback = { ignoreResultMap(it) }
    }

    private fun ignoreBooleanAfterReset(value: Boolean) {

    }

    private fun ignoreResultMap(it: Map<String, Boolean>) {

    }

    private fun ignoreResultMapInit(it: Map<String, Boolean>) {

    }

    companion object {

        /**
         * The owner must be an AppCompatActivity or a Fragment. onCreate casts any other owner to
         * Fragment, and the ClassCastException this throws is not caught there.
         */
        fun create(
            lifecycleOwner: LifecycleOwner
        ): PermissionRequest2 {
            val lifecycleOwnerWeakRef: WeakReference<LifecycleOwner> =
                WeakReference(lifecycleOwner)

            return PermissionRequest2(lifecycleOwnerWeakRef)
        }

        fun isQOrLater(): Boolean {
            // VERSION_CODES.Q is API level 29.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }

        fun isTiramisuOrLater(): Boolean {
            // VERSION_CODES.TIRAMISU is API level 33.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        }
    }

    /**
     * Setting all four texts here satisfies validateDialogTexts for the denied dialog. The
     * description is cleared on reset, so it must be passed again for each request.
     */
    fun withPermanentlyDeniedDialog(
        description: String, title: String,
        navigateToSettingsButtonText: String, negativeButtonText: String
    ): PermissionRequest2 {
        this.deniedDescription = description
        this.deniedTitle = title
        this.deniedNegativeText = negativeButtonText
        this.settingsButtonText = navigateToSettingsButtonText
        return this
    }

    /**
     * The rationale description is cleared on reset, just like the denied one.
     */
    fun withRationaleDialog(
        description: String, title: String,
        positiveButtonText: String, negativeButtonText: String
    ): PermissionRequest2 {
        this.rationaleDescription = description
        this.rationaleTitle = title
        this.rationalePositiveText = positiveButtonText
        this.rationaleNegativeText = negativeButtonText
        return this
    }

    /**
     * Groups are appended to those already added, and they stay until reset.
     */
    fun addPermissionGroups(vararg permission: PermissionGroup): PermissionRequest2 {
        this.permissionGroups.addAll(permission)
        return this
    }

    /**
     * This takes a color resource id, not a color value.
     */
    fun withDialogColor(@ColorRes color:Int):PermissionRequest2{
        this.dialogColor = color
        return this
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The result API must be registered before the owner is STARTED. Registering later throws
        // IllegalStateException, which is caught here; activity then stays null and request()
        // reports the permissions as denied.
        try {
            permissionCheck =
                when (owner) {
                    is AppCompatActivity -> {
                        owner.registerForActivityResult(
                            ActivityResultContracts.RequestMultiplePermissions(),
                            { result ->
                                handleResult(result)
                            }
                        )
                    }

                    else -> (owner as Fragment).registerForActivityResult(
                        ActivityResultContracts.RequestMultiplePermissions(),
                    ) { result ->
                        handleFragmentResult(result)
                    }
                }

            // For a fragment, the activity is found by unwrapping its context. It stays null if
            // there is no context yet, or if the chain holds no AppCompatActivity.
            activity = if (lifecycleOwnerRef.get() is Fragment) {
                (lifecycleOwnerRef.get() as? Fragment)?.context?.findActivity()
            } else {
                lifecycleOwnerRef.get() as? AppCompatActivity
            }
        } catch (ise: IllegalStateException) {
            // The message is read and thrown away, so activity keeps its earlier value, which is
            // null on first use.
            ise.message
        }
    }

    /**
     * Activity and fragment results take the same path into processResults.
     */
    private fun handleResult(result: Map<String, Boolean>) {
        processResults(result)
    }

    private fun handleFragmentResult(results: Map<String, Boolean>) {
        processResults(results)
    }

    fun request(callback: ((Boolean) -> Unit)) {
        // The callback is stored before launchRequest because that call can report at once, for
        // example when everything is already granted.
        validateDialogTexts()
        resultCallback = callback
        launchRequest()
    }
}
