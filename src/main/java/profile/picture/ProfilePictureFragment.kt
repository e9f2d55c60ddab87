/*
 * Shows a profile picture in a full-screen image view and, when the profile belongs to the
 * signed-in user, lets them replace or remove it from a toolbar action. The profile id comes from
 * the arguments bundle built by newInstance. A ViewModel keyed to the parent fragment supplies the
 * profile state, whose picture URL is pushed into the ViewModel's message LiveData and loaded with
 * Picasso. For the user's own profile, fetched actions are stored as flags in SecurePrefs, and
 * those flags decide whether the edit menu item is visible. A gallery pick or camera capture opens
 * CropImageFragment with this fragment as target under request 2305; the cropped file path comes
 * back through onActivityResult and is uploaded.
 */
package profile.picture

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.LoadingBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper2
import app.core.Success
import app.tracking.ScreenContract
import checklist.util.ChecklistHelper
import com.garrinix.util.camera.MediaCaptureType
import com.zalnovik.mobilesharedmodule.picker.MediaPickerCount
import com.zalnovik.mobilesharedmodule.picker.VisualMediaPickerManager
import com.google.android.material.snackbar.Snackbar
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileActions
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.MediaManager
import com.garrinix.util.PermissionHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.garrinix.util.replaceFragmentWithDefaultBackStack
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import mediacapture.VisualMediaCaptureManager
import profile.ProfileEditViewModel
import java.io.File
import javax.inject.Inject

/**
 * Must be hosted inside a parent fragment, because the ViewModel lookup asserts parentFragment is
 * non-null. Create it through newInstance so the PROFILE_ID argument is present.
 */
class ProfilePictureFragment():BaseFragment(), ScreenContract {

    /**
     * Set by the edit sheet before opening the camera (true) or the gallery (false). It picks the
     * IMG_ or VID_ prefix in createFileName and the permission wording in openCamera.
     */
    private var isImageCapture: Boolean = false
    private lateinit var binding: LoadingBinding
    private lateinit var permissionUtil: PermissionHelper
    /**
     * Stays null unless onCreateOptionsMenu inflates the edit menu, which happens only for the
     * signed-in user's own profile. hasEditMenu guards every later access.
     */
    private  var editPicMenu: MenuItem? = null
    /**
     * Assigned in onViewCreated from the PROFILE_ID argument. onCreateOptionsMenu and the upload
     * and delete calls read it, so they depend on onViewCreated having run first.
     */
    private lateinit var userId: String

    /**
     * Lazy, so the lookup waits until first use, after the fragment is attached. It is resolved
     * against the parent fragment rather than this one, so the instance comes from the parent's
     * scope.
     */
    private val viewModel: ProfileEditViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this@ProfilePictureFragment.parentFragment!!,
            viewModelFactory,
            ProfileEditViewModel::class.java
        )
    }

    /**
     * Observes fetchActions. On success it stores both permission flags, using false when the
     * payload is null, then syncs the edit item from the stored flag. On loading it shows progress
     * only while no CAN_EDIT_PROFILE_PICTURE entry is stored yet, so later fetches refresh without
     * a spinner.
     */
    private val profileActionsObserver = Observer<Resource2<ProfileActions>> { actions ->

        when (actions.state) {
            Status.SUCCESS -> {

                SecurePrefs.getInstance()
                    .putBoolean("CAN_SHOW_QR_CODE", actions.value?.showQRCode ?: false)
                SecurePrefs.getInstance().putBoolean(
                    "CAN_EDIT_PROFILE_PICTURE",
                    actions.value?.canChangeProfilePicture ?: false
                )

                // If the menu has not been built yet, the flag is only stored, and
                // onCreateOptionsMenu applies it when it inflates the item.
                if (hasEditMenu())
                    editPicMenu!!.isVisible =
                        SecurePrefs.getInstance().getBoolean("CAN_EDIT_PROFILE_PICTURE")

                hideProgressDialogOnUi()
            }
            Status.LOADING -> {
                if ("CAN_EDIT_PROFILE_PICTURE" !in SecurePrefs.getInstance()) showDefaultProgress()
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
            }
        }
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached. It is the base
     * directory for camera output in createLocalFile.
     */
    private val fileDir: File by lazy {
        requireActivity().filesDir
    }

    companion object {
        /**
         * The id travels in the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(id: String): ProfilePictureFragment {
            val fragment = ProfilePictureFragment()
            val args = Bundle()
            args.putString("PROFILE_ID", id)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The edit menu appears only when the stored signed-in userId equals the profile being
        // shown. For any other profile, editPicMenu stays null.
        if (SecurePrefs.getInstance()
                .getString("userId") == userId
        ) {
            inflater.inflate(R.menu.edit_profile_pic, menu)
            editPicMenu = menu.findItem(R.id.edit_profile_pic)
            editPicMenu!!.isVisible =
                SecurePrefs.getInstance().getBoolean("CAN_EDIT_PROFILE_PICTURE")
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_image, container, false)
        // Lets data-bound views in the layout react to the ViewModel's LiveData.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    /**
     * The suppression covers the observe(this, ...) call below, which ties the actions observer to
     * the fragment lifecycle rather than the view lifecycle.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(getString(com.garrinix.R.string.general_change_profile_picture), true)
        resetToolbar()
        permissionUtil = PermissionHelper(activity)
        // toString on a nullable String turns a missing argument into the text "null" rather than
        // throwing.
        userId = arguments?.getString("PROFILE_ID").toString()


        binding.setViewModel(viewModel)
        // A Success result forwards the picture URL into message, which drives the Picasso load
        // below. Any other result shows the download-failure toast.
        viewModel.getProfileState().observe(viewLifecycleOwner) { data ->
            if (data is Success) {
                val person = (data.data as ProfileACLModel).person
                viewModel.message.value = person?.pictureUrl
            } else {
                showToastOnUi(getString(R.string.unable_to_download_picture), true)
            }
        }
        viewModel.message.observe(viewLifecycleOwner, Observer { imageUrl ->
            viewModel.loading.value = true
            Picasso.get().load(imageUrl).into(binding.statusIcon, object : Callback {
                override fun onSuccess() {
                    viewModel.loading.value = false
                }

                override fun onError(e: Exception) {
                    viewModel.loading.value = false
                    showToastOnUi(getString(R.string.unable_to_download_picture), true)
                }
            })
        })

        // Actions, and with them the permission flags, are fetched only for the user's own
        // profile.
        if (userId == SecurePrefs.getInstance().getString("userId")) {
            viewModel.fetchActions(userId).observe(this, profileActionsObserver)
        }
    }

    private fun hasEditMenu() = editPicMenu != null

    /**
     * Handles two results. A 321 result reads the captured file path from MediaManager and sends
     * its file Uri to cropping. A 2305 result carries the cropped file path in the FILE_PATH
     * extra, which is then uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 321: photo capture, 2305: crop
        if (resultCode == Activity.RESULT_OK && requestCode == 321) {
            //handle result from captured image

            val editFile = File(MediaManager.getInstance().filePath)
            // Records the captured file's bare name back on MediaManager before cropping.
            MediaManager.getInstance().fileName = editFile.name
            val resultUri = Uri.fromFile(editFile)

            if (resultUri != null) {
                replaceFragmentWithDefaultBackStack(
                    fragmentManager!!,
                    CropImageFragment.newInstance(
                        resultUri
                    ).apply {
                        // Targeting this fragment with 2305 routes the crop result into the 2305
                        // branch below.
                        setTargetFragment(this@ProfilePictureFragment, 2305)
                    })
            } else {
                showMessage(AppContext.getContext().getString(R.string.could_not_capture_image_video))
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2305) {
            //handle cropped image
            val resultImageFilePath = data?.getStringExtra("FILE_PATH")

            if (resultImageFilePath != null) {
                // LOADING shows an upload message and ERROR shows the returned info. SUCCESS
                // re-posts the id into viewModel.userId; setting a MutableLiveData notifies its
                // observers even when the value is unchanged.
                viewModel.uploadProfileImage(userId, resultImageFilePath)
                    .observe(this, Observer {
                        when (it.state) {
                            Status.SUCCESS -> {
                                hideProgressDialogOnUi()
                                viewModel.userId.value = userId
                            }
                            Status.LOADING -> showProgress(getString(R.string.upload_progress_message))
                            Status.ERROR -> {
                                hideProgressDialogOnUi()
                                showNotification(it.info, null)
                            }
                        }
                    })
            } else {
                showMessage(AppContext.getContext().getString(R.string.could_not_capture_image_video))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.edit_profile_pic) {

            // The edit sheet opens only when online. The item is reported as handled in both
            // cases.
            if (AppshellConfiguration.getInstance().isNetworkConnected(context)) {
                showProfilePictureEditDialog()
            } else {
                showMessage(getString(R.string.cant_perform_action_while_offline))
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. A denial shows an indefinite snackbar; a grant opens the picker.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (!result) {
                view?.let {
                    SnackbarHelper2.showWithAction(
                        Snackbar.LENGTH_INDEFINITE,
                        getString(R.string.msg_image_picker_permission_denied_from_settings), it
                    )
                }
            } else {
                openPhotoPicker()
            }
        }

    /**
     * If any single entry is denied, a snackbar specific to the request code is shown and the
     * method returns. The pickers therefore open only when every entry is granted. An empty
     * grantResults, as for an interrupted request, skips the loop and reaches the re-check below.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 303: gallery permission, 321: camera permission
        grantResults.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                when (requestCode) {
                    303 -> {
                        view?.let {
                            SnackbarHelper2.showWithAction(
                                Snackbar.LENGTH_INDEFINITE,
                                getString(R.string.msg_image_picker_permission_denied_from_settings),
                                it
                            )
                        }
                    }
                    321 -> {
                        view?.let {
                            SnackbarHelper2.showWithAction(
                                Snackbar.LENGTH_INDEFINITE,
                                getString(R.string.msg_image_capture_permission_denied_from_settings),
                                it
                            )
                        }
                    }
                }
                return
            }
        }

        // Re-checks through PermissionHelper, then opens the gallery for 303 or the camera for
        // 321. Any other request code does nothing.
        if (permissionUtil.checkPermissions(permissions, requestCode)) {
            when (requestCode) {
                303 -> {
                    openPhotoPicker()
                }
                321 -> {
                    openCamera()
                }
            }
        }
    }

    /**
     * Created at construction with this fragment as host and a single-item limit.
     */
    private val mediaPicker = VisualMediaPickerManager.create(
        this,
        MediaPickerCount.SINGLE
    )

    private val mediaCapture = VisualMediaCaptureManager.create(
        this,
        MediaCaptureType.IMAGE
    )

    /**
     * For example, with isImageCapture true the name is "IMG_" followed by the id from
     * ChecklistHelper.generateUniqueId.
     */
    private fun createFileName(): String {
        val prefix = if (isImageCapture) "IMG_" else "VID_"
        return prefix + ChecklistHelper.generateUniqueId()
    }

    /**
     * Returns the profileImageLocalDirectory subdirectory under the app's files directory, or null
     * if the helper throws. On null, openCamera skips withFilePath.
     */
    private fun createLocalFile(): File? {
        return try {
            ChecklistHelper.getPhotoPickerSubDirectory(
                fileDir,
                "profileImageLocalDirectory"
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The picker is reconfigured on every call, so the rationale and settings texts always come
     * from the current resources.
     */
    private fun openPhotoPicker() {

        mediaPicker.apply {
            setSaveToTemp(true)
            setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
            setRationaleDialog(
                getString(R.string.synced_content_permission_denial_message),
                resources.getString(R.string.general_done),
                resources.getString(R.string.general_continue),
                resources.getString(R.string.general_cancel)
            )
            setSettingsDialog(
                getString(R.string.msg_permission_required),
                getString(R.string.general_settings),
                getString(R.string.general_cancel),
                getString(R.string.settings_permission, getString(R.string.app_name))
            )
            // Only the first returned item is used. Its file Uri is stored on MediaManager and
            // passed to cropping under request 2305. An empty result does nothing.
            requestMedia({ mediaFile ->
                mediaFile.firstOrNull()?.file?.let {
                    val uri = it.toUri();
                    MediaManager.getInstance().setUri(mediaFile.firstOrNull()?.file?.toUri());

                    replaceFragmentWithDefaultBackStack(
                        fragmentManager!!,
                        CropImageFragment.newInstance(uri).apply {
                            setTargetFragment(
                                this@ProfilePictureFragment,
                                2305
                            )
                        })
                }

            }, {
                // The failure callback shows the error message only when the failure list is
                // non-empty.
                if (it.firstOrNull() != null) {
                    showMessage(AppContext.getContext().getString(R.string.could_not_capture_image_video))

                }
            })
        }
    }

    private fun openCamera() {
        mediaCapture.apply {
            withThemeColor(ThemeUtil.primaryColor)
            withRationaleTexts(
                getString(R.string.camera_enabling_rationale_msg),
                getString(R.string.msg_permission_required),
                getString(R.string.general_continue),
                getString(R.string.general_cancel)
            )
            withPermissionDialogTexts(
                getString(R.string.msg_permission_required),
                getString(R.string.general_settings),
                getString(R.string.general_cancel),
                getString(
                    R.string.settings_permission,
                    getString(if (isImageCapture) R.string.camera else R.string.general_video)
                )
            )
            // context here is the capture manager's own
            context?.packageName?.let { withAuthority("$it.provider") }
            // Each capture gets a fresh name, prefixed according to isImageCapture at call time.
            withFileName(createFileName())
            createLocalFile()?.path?.let { withFilePath(it) }
            setSaveToTemp(true)
            startCapture({
                it.firstOrNull()?.file?.let { file ->
                    val uri = EncryptedFileManager.getFileUri(requireContext(), file)
                    replaceFragmentWithDefaultBackStack(
                        fragmentManager!!,
                        CropImageFragment.newInstance(uri).apply {
                            setTargetFragment(
                                this@ProfilePictureFragment,
                                2305
                            )
                        })
                }
            }, {
                if (it.firstOrNull() != null) {
                    showMessage(AppContext.getContext().getString(R.string.could_not_capture_image_video))
                }
            })
        }
    }

    /**
     * The sheet's first action resets the picture after a confirmation, the second opens the
     * camera, and the third opens the gallery. The camera and gallery actions set isImageCapture
     * first.
     */
    private fun showProfilePictureEditDialog() {
        ProfilePictureSheet.newInstance(object : ProfilePictureSheet.ClickHandler {
            override fun onSecondAction() {
                isImageCapture = true
                openCamera()

            }

            override fun onFirstAction() {


                val ctx = context
                // If the fragment is detached, context is null and the reset action does nothing.
                if (ctx != null) {
                    val dialogBuilder = AlertDialog.Builder(ctx)
                    dialogBuilder.setTitle(getString(R.string.reset_profile_picture))
                    dialogBuilder.setMessage(getString(R.string.profile_picture_update_to_be_removed))
                    dialogBuilder.setPositiveButton(
                        getString(R.string.general_ok)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        // Follows the same LOADING, ERROR and SUCCESS handling as the upload,
                        // including re-posting userId on success.
                        viewModel.deleteProfilePicture(userId).observe(
                            this@ProfilePictureFragment,
                            Observer {
                                when (it.state) {
                                    Status.LOADING -> {
                                        showDefaultProgress()
                                    }
                                    Status.ERROR -> {
                                        hideProgressDialogOnUi()
                                        showNotification(it.info, null)
                                    }
                                    Status.SUCCESS -> {
                                        hideProgressDialogOnUi()
                                        viewModel.userId.value = userId
                                    }
                                }
                            })
                    }
                    dialogBuilder.setNegativeButton(
                        getString(R.string.general_cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                    val alertDialog = dialogBuilder.create()
                    // The dialog ignores back presses and outside taps, so only OK or Cancel
                    // closes it.
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                    // Called after show, because an AlertDialog creates its buttons only when it
                    // is shown.
                    ThemeUtil.styleAlertDialog(alertDialog)
                }
            }

            override fun onThirdAction() {
                isImageCapture = false
                openPhotoPicker()
            }

        }).show(
            fragmentManager!!,
            "ProfilePictureEditDialogFragment"
        )

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown each time the view is destroyed.
        resetActivityState()
    }
}
