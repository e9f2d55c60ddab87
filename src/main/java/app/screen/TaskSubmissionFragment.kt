/*
 * Hosts the screen where a learner or evaluator adds a note and at most one attachment, then
 * submits a task action. Attachments come from the gallery picker or the camera and video capture
 * managers; each pick holds its file stream as pending until the user confirms the upload, then
 * passes it to the view model. Submitting runs two requests in order: submitReview with an action
 * JSON chosen by the TaskActionType argument, then, once that succeeds, uploadAttachment with the
 * notes and stream. A final success posts a fragment result and pops the back stack.
 */
package app.screen

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.SensorOrientationFragment
import app.binding2.SearchListBinding
import app.core.AppExecutors
import app.core.ItemCallback
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import attachment.FileListAdapter
import attachment.TaskAttachmentModel
import checklist.util.ChecklistHelper
import com.garrinix.util.camera.MediaCaptureType
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailFragment2
import com.garrinix.screens.learning.taskMVVM.ui.screens.TaskActionType
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.LogUtil
import com.garrinix.util.MediaManager
import com.garrinix.util.MediaPickerUtil
import com.garrinix.util.PermissionHelper
import com.garrinix.util.PhotoPickerManagerType
import com.garrinix.util.ThemeUtil
import solraren.DocumentPicker
import mediacapture.VisualMediaCaptureManager
import app.skills.filter.SkillProgressUtils
import java.io.File
import java.io.FileInputStream

/**
 * Fragment for task submission with attachments
 */
class TaskSubmissionFragment : SensorOrientationFragment(true), ScreenContract, ItemCallback<String>  {

    companion object {

        /**
         * Packs every constructor value into the arguments bundle under the same keys that the
         * lazy properties below read back, so a key renamed here must also be renamed there. When
         * the caller omits them, the attachment is optional and the action is REQUEST_EVALUATION.
         */
        fun newInstance(regModuleId: String, taskId: String,offeringId:String,learnerId:String, isAttachmentMandatory: Boolean = false,selectedId:String,
                        taskActionType: TaskActionType = TaskActionType.REQUEST_EVALUATION,): TaskSubmissionFragment {


            val fragment = TaskSubmissionFragment()
            val args = Bundle()
            args.putString("reg_module_id", regModuleId)
            args.putString("task_id", taskId)
            args.putString("offering_id", offeringId)
            args.putString("learner_id", learnerId)
            args.putBoolean("attachment_mandate", isAttachmentMandatory)
            args.putString("selected_id", selectedId)
            args.putSerializable("task_action_type",taskActionType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before viewModel is first read, because the lazy viewModel passes this
     * factory to the provider.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Must be assigned before setupAdapter runs, because the lazy attachmentAdapter hands these
     * executors to FileListAdapter on first access.
     */
    lateinit var appExecutors: AppExecutors

    private lateinit var binding: SearchListBinding

    /**
     * Read once from the serialized argument. It picks the JSON builder in onSubmitClick, the
     * result key in finishWithResult and the title shown in onCreate.
     */
    private val taskActionType: TaskActionType? by lazy {
        arguments?.getSerializable("task_action_type") as TaskActionType
    }

    /**
     * Falls back to an empty string when the argument is missing. It is used both in the action
     * JSON and in the attachment subdirectory name.
     */
    private val taskId: String by lazy {
        (arguments?.getString("task_id") ?: "")
    }
    private lateinit var mPermissionUtil: PermissionHelper

    /**
     * Set by onItemSelected before each capture or pick. It chooses between cameraPicker and
     * videoPicker through the picker property and picks the camera or microphone wording for the
     * permission text.
     */
    private var isCameraMode: Boolean = false
    /**
     * Stays 0 until a successful action sets it to 2. It is sent with both finishWithResult and
     * shouldHandleBack.
     */
    private var resultCode: Int = 0
    /**
     * Holds the stream opened for the latest pick or capture while the confirmation dialog is
     * open. It is closed on every replacement, rejection or "no" answer, and handed to the view
     * model only on "yes".
     */
    private var pendingInputStream: FileInputStream? = null


    /**
     * These three pickers are created as property initializers, so they exist when the fragment is
     * constructed, before any lifecycle callback runs.
     */
    private val galleryPicker = DocumentPicker.create(this)
    private val cameraPicker = VisualMediaCaptureManager.create(this, MediaCaptureType.IMAGE)
    private val videoPicker = VisualMediaCaptureManager.create(this, MediaCaptureType.VIDEO)

    /**
     * Created on first access, which happens in setupBinding. That call needs viewModelFactory to
     * be set already.
     */
    private val viewModel: AttachmentViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, AttachmentViewModel::class.java)
    }
    private val learnerId: String by lazy {
        (arguments?.getString("learner_id") ?: "")
    }

    private val regModuleId: String by lazy {
        (arguments?.getString("reg_module_id") ?: "")
    }

    private val selectedId: String by lazy {
        (arguments?.getString("selected_id") ?: "")
    }

    private val offeringId: String by lazy {
        (arguments?.getString("offering_id") ?: "")
    }


    /**
     * The same component is passed to the layout inflation in onCreateView and to FileListAdapter,
     * so both use one holder provider tied to this fragment.
     */
    private val bindingComponent: DataBindingComponent =
        FragmentHolderProvider(this)

    /**
     * When true, updateSubmitButton also requires at least one attachment, and the title is
     * rendered with the required-label markup.
     */
    private val isAttachmentMandatory: Boolean by lazy {
        arguments?.getBoolean("attachment_mandate")?: false
    }

    /**
     * Calls requireActivity, so the first read must happen while the fragment is attached.
     */
    private val filesDir: File by lazy {
        requireActivity().filesDir
    }

    /**
     * Built on first access with two callbacks: a tap opens the item and a remove deletes it. If
     * the fragment has no activity at that moment, the subdirectory passed in is null.
     */
    private val attachmentAdapter: FileListAdapter by lazy {
        val subDir: File? = activity?.let { SkillProgressUtils.createDirectory(it, "TASK_ATTACHMENT_DIRECTORY/" + taskId) }
        FileListAdapter(bindingComponent, appExecutors, { item ->
            handleAttachmentClick(item)
        }, { item, pos ->
            removeAttachment(item,pos)
        }, true, subDir)
    }

    /**
     * Re-evaluated on every read and turns any exception into null. Callers treat null as "no
     * dedicated submit directory".
     */
    private val submitDir: File?
        get() = try {
            ChecklistHelper.getPhotoPickerSubDirectory(filesDir, "taskRequestEvaluationSubmitDir")
        } catch (e: Exception) {
            null
        }

    /**
     * Kept as a field so every submitReview observation routes to onSubmitResponse through one
     * observer instance.
     */
    private val submitObserver = Observer<Resource2<String>> { response ->
        onSubmitResponse(response)
    }

    /**
     * The matching observer for the second request, uploadAttachment, routing to onActionResponse.
     */
    private val actionObserver = Observer<Resource2<String>> { response ->
        onActionResponse(response)
    }


    /**
     * Hides the progress first, then posts the result and leaves the screen. The result key
     * depends on the action type: the two evaluation requests use "TASK_REQUEST_SUBMIT", while
     * MARK_COMPLETE, APPROVE and REQUEST_RE_EXAMINATION use "TASK_REQUEST". Any other type posts
     * nothing and stays on the screen.
     */
    private fun finishWithResult(resultCode: Int) {
        hideProgressDialogOnUi()

      when(taskActionType){
          TaskActionType.REQUEST_EVALUATION,
          TaskActionType.RE_REQUEST_EVALUATION -> {
              val resultBundle = Bundle().apply {
                  putInt("TASK_RESULT_SUBMIT", resultCode)
                  putSerializable("TASK_RESULT_ACTION_TYPE", taskActionType)
              }
              requireActivity().supportFragmentManager.setFragmentResult("TASK_REQUEST_SUBMIT", resultBundle)
              FragmentUtils.popBackStack(requireActivity().supportFragmentManager)
          }
          TaskActionType.MARK_COMPLETE,
          TaskActionType.APPROVE,
          TaskActionType.REQUEST_RE_EXAMINATION ->{
              val resultBundle = Bundle().apply {
                  putInt("TASK_RESULT_SUBMIT", resultCode)
                  putSerializable("TASK_RESULT_ACTION_TYPE", taskActionType)
              }
              requireActivity().supportFragmentManager.setFragmentResult("TASK_REQUEST", resultBundle)
              FragmentUtils.popBackStack(requireActivity().supportFragmentManager)
          }
          else -> {}
      }



    }

    /**
     * URL attachments open in a custom tab only while the network is connected; otherwise an error
     * snackbar is shown. Other attachments go through openAttachment, and any message it returns
     * is shown as a snackbar.
     */
    private fun handleAttachmentClick(item: TaskAttachmentModel) {
        if (item.isUrlAttachment) {
            if (AppshellConfiguration.getInstance().isNetworkConnected(requireContext())) {
                AppshellConfiguration.getInstance().openCustomTab(item.url)
            } else {
                SnackbarHelper.showErrorSnackbar(
                    binding.getRoot(),
                    getString(R.string.network_error)
                )
            }
            return
        }

        // Returns without doing anything if the fragment has already been detached from its
        // activity.
        val hostActivity = activity ?: return
        // Gallery items are opened through their content URI alone, with no local file, so
        // openAttachment takes its URI branch.
        if (item.isFromGallery) {
            val stream = item.resourceStream
            if (stream != null) {
                val contentType = stream.contentType
                val uri = item.uri
                if (contentType != null && uri != null) {
                    val message = openAttachment(hostActivity, null, contentType, uri)
                    if (message != null) {
                        SnackbarHelper.showSnackbar(binding.getRoot(), message, -1, false)
                    }
                }
            }
        } else {
            // Other items need a file at item.url that exists before they open. A missing file
            // shows the generic error instead.
            val file = File(item.url)
            if (SkillProgressUtils.fileExists(file)) {
                val stream = item.resourceStream
                if (stream != null) {
                    val contentType = stream.contentType
                    val uri = item.uri
                    if (contentType != null && uri != null) {
                        val message = openAttachment(hostActivity, file, contentType, uri)
                        if (message != null) {
                            SnackbarHelper.showSnackbar(binding.getRoot(), message, -1, false)
                        }
                    }
                }
            } else {
                val fileNotFoundMessage = getString(R.string.error_generic)
                SnackbarHelper.showSnackbar(binding.root, fileNotFoundMessage, -1, false)
            }

        }
    }

    /**
     * Wires the text watcher and the three buttons. buttonSecondary adds an attachment,
     * buttonSubmit submits and buttonPrimary goes back.
     */
    private fun setupViews() {
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        )
        // Set up description change listener
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-checks the submit button state after each edit, so blank notes keep it disabled.
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
        // Set up button click listeners
        binding.buttonSecondary.setOnClickListener {
            onAddAttachmentClick(it)
        }

        binding.buttonSubmit.setOnClickListener {
            onSubmitClick(it)
        }
        binding.buttonPrimary.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onAddAttachmentClick(view: View) {
        addPhoto()
    }

    /**
     * Shows the progress before building the request. The LOADING branch of onSubmitResponse does
     * nothing because the progress is already visible.
     */
    private fun onSubmitClick(view: View) {
        showDefaultProgress()

        // The IDs depend on the action. The evaluation requests and MARK_COMPLETE send selectedId,
        // APPROVE sends learnerId with the extra true flag, REQUEST_RE_EXAMINATION sends
        // learnerId, and any other type yields null.
        val actionJson: String? = when (taskActionType) {
            TaskActionType.REQUEST_EVALUATION,
            TaskActionType.RE_REQUEST_EVALUATION,
            TaskActionType.MARK_COMPLETE ->{
                viewModel.buildEvaluatorActionJson(selectedId, taskId)
            }
            TaskActionType.APPROVE -> {
                viewModel.buildEvaluatorActionJson(learnerId, taskId, true)
            }
            TaskActionType.REQUEST_RE_EXAMINATION -> {
                viewModel.buildEvaluatorActionJson(learnerId, taskId)
            }
            else -> null
        }

        // Dispatch based on actionKey
        taskActionType?.let { actionType ->
            actionJson?.let { json ->
                actionType.actionKey?.let { actionKey ->
                    viewModel.submitReview(regModuleId, json, actionKey)
                        .observe(viewLifecycleOwner, submitObserver)
                }
            }
        }

    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Returns null when a viewer was launched, otherwise a message for the caller to show. With a
     * file, it needs an existing, non-empty file and serves it through FileProvider under a fixed
     * authority. Without a file, it uses the given URI directly. For example, a zero-length file
     * sets canBeOpened to false with no message, so the fallback string at the end is returned.
     */
    private fun openAttachment(activity: Activity, file: File?, mimeType: String?, uri: Uri?): String? {
        var message: String? = null

        var canBeOpened = true
        if (file?.absolutePath != null) {
            val finalFile = File(file.absolutePath)
            if (finalFile.exists() && finalFile.length() > 0) {
                try {
                    val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
                    val fileUri =
                        FileProvider.getUriForFile(activity, "com.garrinix.spc.provider", finalFile)
                    LogUtil.logLong(SkillProgressUtils.TAG, fileUri.toString())
                    openAttachmentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // These two generic types carry no useful type, so the intent is sent with
                    // data only, letting the chooser match on the URI.
                    if (mimeType == "application/octet-stream" || mimeType == "multipart/form-data") {
                        openAttachmentIntent.setDataAndType(fileUri, null)
                    } else {
                        openAttachmentIntent.setDataAndType(fileUri, mimeType)
                    }
                    val newMessage = Intent.createChooser(
                        openAttachmentIntent, AppContext.getContext()
                            .getString(R.string.activity_log_open_attachment)
                    )
                    // Checks the bare view intent rather than the chooser. When no activity can
                    // handle it, the caller gets a message instead of a launch attempt.
                    if (openAttachmentIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(newMessage)
                    } else {
                        message = AppContext.getContext().getString(R.string.applications_open_attachment)
                        canBeOpened = false
                    }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    message = AppContext.getContext().getString(R.string.applications_open_attachment)
                    canBeOpened = false
                }
            } else {
                canBeOpened = false
            }
        } else {
            try {
                val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
                openAttachmentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (mimeType == "application/octet-stream" || mimeType == "multipart/form-data") {
                    openAttachmentIntent.setDataAndType(uri, null)
                } else {
                    openAttachmentIntent.setDataAndType(uri, mimeType)
                }
                val newMessage = Intent.createChooser(
                    openAttachmentIntent, AppContext.getContext()
                        .getString(R.string.activity_log_open_attachment)
                )
                if (openAttachmentIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(newMessage)
                } else {
                    message = AppContext.getContext().getString(R.string.applications_open_attachment)
                    canBeOpened = false
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                message = AppContext.getContext().getString(R.string.applications_open_attachment)
                canBeOpened = false
            }
        }

        // Covers the missing or empty file case, which sets canBeOpened to false without choosing
        // a message.
        if (!canBeOpened && message == null) {
            message = AppContext.getContext().getString(R.string.mvp_requires_application)
        }

        return message
    }
    /**
     * Must run after onCreateView has inflated binding. The order below attaches the listeners and
     * adapter before updateSubmitButton reads the input text and the adapter count.
     */
    private fun setupBinding() {
        binding.item = viewModel
        binding.subtitleText.text = Html.fromHtml(viewModel.getRequiredLabel(R.string.applications_request_re_examination), Html.FROM_HTML_MODE_LEGACY);

        val baseTitleText = if (isAttachmentMandatory){
            Html.fromHtml(viewModel.getRequiredLabel(R.string.checklist_attachment_title), Html.FROM_HTML_MODE_LEGACY)
        } else {
            AppContext.getContext().getString(R.string.checklist_attachment_title);
        }
        binding.titleText.text = baseTitleText

        setupViews()
        setupAdapter()
        styleButtons()
        updateSubmitButton()


    }
    /**
     * Opens the choice dialog as a child fragment with this fragment as its callback. The chosen
     * entry comes back through onItemSelected.
     */
    private fun showAddPhotoDialog() {
        val dialog = TaskDetailFragment2.newInstance()
        dialog.setCallback(this)
        dialog.show(childFragmentManager, "add_photo_dialog_fragment")
    }

    private fun addPhoto() {
        showAddPhotoDialog()
    }

    /**
     * Sets the picker's rationale and settings dialog texts and a generated file name, then starts
     * the pick. Success goes to handleGalleryResult; failure goes to ignoreGalleryResult.
     */
    private fun pickFromGallery() {
        galleryPicker.setSaveToTemp(true)


        galleryPicker.setRationaleDialogTexts(
            /* title = */ getString(R.string.dialog_permission_title),
            /* rationale = */ resources.getString(R.string.permission_description),
            /* primaryButton = */  resources.getString(R.string.re_check_permissions),
            /* negativeButton = */ resources.getString(R.string.cancel)
        )

        val permissionSettingsMessage = getString(
            R.string.sp_permission_setting_text,
            getString(R.string.applications_photo_library)
        )
        galleryPicker.setSettingsDialogTexts(
            /* title = */ getString(R.string.permission_denied),
            /* positiveButton = */ getString(R.string.open_settings),
            /* negativeButton = */ getString(R.string.cancel),
            /* message = */ permissionSettingsMessage
        )

        // The name is built for the gallery type and applied before pick, so the saved temporary
        // copy uses it.
        val fileName = MediaPickerUtil
            .buildFileName(PhotoPickerManagerType.GALLERY_TYPE)
        galleryPicker.setFileName(fileName)

        galleryPicker.pick(
            onSuccess = { details ->
                handleGalleryResult(details)
            },
            onFailure = { errors ->
                ignoreGalleryResult(errors)
            }

        )
    }

    /**
     * Uses only the first picked item and only when it has both a display name and a file. It
     * opens a stream and a FileProvider URI for the file and then asks for confirmation.
     */
    private fun handleGalleryResult(details: List<UriDetails>) {
        details.firstOrNull()?.let { detail ->
            detail.displayName?.let { name ->
                MediaManager.getInstance().setDisplayName(name)
                detail.file?.let { file ->
                    val inputStream = FileInputStream(file)
                    // The URI uses the "<packageName>.provider" authority built by getUriForFile2.
                    val fileUri = detail.file?.let { getUriForFile2(requireContext(), it) }

                    // The stream is held as pending and reaches the view model only once the
                    // upload is confirmed.
                    pendingInputStream?.close()
                    pendingInputStream = inputStream
                    // An unknown size skips the check. Only items above the threshold whose
                    // mimeType ends in "/mp4" are rejected, and everything else goes on to
                    // confirmation.
                    if (detail.sizeInKb?.let { it > 16384L } == true){
                        if (detail.mimeType?.endsWith("/mp4") == true) {
                            val largeFileMessage = resources.getString(R.string.activity_log_record_video_large_than_ns)
                            // The limit is 16384 KB, which is 16 × 1024, so 16 is formatted into
                            // the message. A 20000 KB mp4 is rejected here, while a 20000 KB image
                            // continues.
                            val messageWithLimit = String.format(largeFileMessage, 16)

                            pendingInputStream?.close()
                            pendingInputStream = null
                            baseActivity.showAlert(messageWithLimit);
                            return
                        }
                    }

                    // The extension comes from the picked display name, but the attachment name
                    // comes from MediaManager's fileName, read right after setDisplayName.
                    val extensionNew = ChecklistHelper.getFileExtension(name)
                    val fileNameWithType = MediaManager.getInstance().fileName

                    showUploadConfirm(
                        cameraImageUri = fileUri,
                        fileName2 = fileNameWithType,
                        type = detail.mimeType.toString(),
                        extension = extensionNew,
                        isFromGallery = true
                    )
                }
            }
        }
    }

    private fun ignoreGalleryResult(details: List<UriDetails>) {
        details.firstOrNull()?.let { detail ->

        }
    }

    /**
     * On success of the review request, this starts the attachment upload with the note text as
     * "comments". With no attachments, it sends an empty name, a null stream and an empty content
     * type. On error, it hides the progress and keyboard and shows the server message, or a
     * generic one.
     */
    private fun onSubmitResponse(response: Resource2<String>) {
        when (response.status) {
            Status.LOADING -> {

            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                // Reads the text at the moment of success, so edits made while the first request
                // was running are included.
                val notes =  binding.searchInput.text.toString()
                val items = viewModel.attachments.value
                val attachmentName = if (items.isNullOrEmpty()) "" else items.first().name?:""
                // This is the stream stored by the most recently confirmed pick or capture, not
                // one reopened from the attachment item.
                val stream = if (items.isNullOrEmpty()) null else viewModel.currentFileInputStream
                val contentType = if (items.isNullOrEmpty()) "" else items.first().resourceStream?.contentType?:""
                // The upload's LiveData is observed by actionObserver, so onActionResponse decides
                // whether the screen closes.
                viewModel.uploadAttachment(regModuleId, arrayOf(attachmentName, attachmentName), stream, contentType,
                    hashMapOf("comments" to notes)).observe(viewLifecycleOwner, actionObserver)
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                baseActivity.hideSoftKeyboard()
                val errorMessage = response.info ?: getString(R.string.error_generic)


                SnackbarHelper.showErrorSnackbar(
                    view = binding.getRoot(),
                    message = errorMessage,
                )
            }
        }
    }

    /**
     * Handles the second request. LOADING shows the progress again. SUCCESS shows a confirmation,
     * sets resultCode to 2 and finishes. ERROR leaves the screen open so the user can retry.
     */
    private fun onActionResponse(response: Resource2<String>) {
        when (response.status) {
            Status.LOADING -> {
                showDefaultProgress()
            }
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                SnackbarHelper.showSuccessSnackbar(
                    view = binding.getRoot(),
                    message = getString(R.string.task_remark_added),
                    isLongAlert = true,
                )
                resultCode = 2

                finishWithResult(resultCode)

            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                val errorMessage = response.info ?: getString(R.string.error_generic)


                SnackbarHelper.showErrorSnackbar(
                    view = binding.getRoot(),
                    message = errorMessage,
                )
            }
        }
    }
    /**
     * Applies the theme to the two outlined buttons and the primary style to the submit button.
     */
    private fun styleButtons() {
        ThemeUtil.applyTextPrimary(binding.buttonSecondary)
        binding.buttonSecondary.setStrokeColor(ThemeUtil.primaryTint)

        ThemeUtil.applyPrimaryButtonStyle(binding.buttonSubmit)

        ThemeUtil.applyTextPrimary(binding.buttonPrimary)
        binding.buttonPrimary.setStrokeColor(ThemeUtil.primaryTint)
    }
    private fun setupAdapter() {
        binding.recyclerView.adapter = attachmentAdapter

    }

    /**
     * Every non-empty list replaces both the adapter content and the view model list; null or
     * empty clears both. Submitting null first makes the adapter drop its old list before showing
     * the new one. The submit button is then re-evaluated for the new count.
     */
    private fun updateAttachments(photos: List<TaskAttachmentModel>?) {
        if (!photos.isNullOrEmpty()) {

            attachmentAdapter.submitList(null)
            attachmentAdapter.submitList(photos)

            viewModel.setAttachments(photos.toMutableList())
            updateSubmitButton()
        } else {

            attachmentAdapter.submitList(null)
            viewModel.setAttachments(null)
            updateSubmitButton()
        }
    }

    /**
     * Only the "yes" path keeps the attachment. It moves the pending stream into the view model,
     * closing any stream held from an earlier pick, and replaces the list with a single new item.
     * Because the list always has one element, only one attachment is kept at a time.
     */
    private fun showUploadConfirm(
        cameraImageUri: Uri?,
        fileName2: String,
        type: String,
        extension: String,
        isFromGallery:Boolean
    ) {

        val messageTemp = getString(R.string.task_confirm_upload)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.setTitle(R.string.task_confirm)
        dialog.setMessage(messageTemp)
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dialog_no)) { _, _ ->
            // Handle user's decision: no
            dialog.dismiss()
            // Closing here releases the file handle of the rejected pick so it does not leak.
            pendingInputStream?.close()
            pendingInputStream = null

        }
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.task_attachment_yes)) { _, _ ->
            // Handle user's decision: yes
            dialog.dismiss()
            // The previous stream is closed before it is overwritten, so only the latest confirmed
            // stream stays open.
            viewModel.currentFileInputStream?.close()
            viewModel.currentFileInputStream = pendingInputStream
            pendingInputStream = null

            MediaManager.getInstance().setUri(cameraImageUri)
            // The item gets attachmentId "0" and the URI's path as its url. isFromGallery decides
            // which branch of handleAttachmentClick opens it later.
            val fileList = ArrayList<TaskAttachmentModel>()
            val filePath = cameraImageUri?.path
            fileList.add(
                TaskAttachmentModel(
                    extension = extension,
                    file = null,
                    attachmentId = "0",
                    locked = false,
                    url = filePath,
                    itemExpired = false,
                    resourceStream = TaskAttachmentModel.ResourceStream(fileName2, type),
                    name = fileName2,
                    isUrlAttachment = false,
                    uri = cameraImageUri,
                    isFromGallery = isFromGallery
                )
            )
            updateAttachments(fileList)

        }
        dialog.show()
        ThemeUtil.styleAlertDialog(dialog)

    }

    /**
     * Configures whichever capture manager isCameraMode selects: a provider authority built from
     * the package name, the theme color, permission texts and the file name. If submitDir
     * resolves, the file path is set too. Success goes to handleCaptureResult; failure goes to
     * ignoreCaptureResult.
     */
    private fun launchCapture() {
        val picker = picker
        val authorityName = requireActivity().packageName
        if (authorityName != null) {
            picker.withAuthority("$authorityName.provider")
        }

        picker.withThemeColor(ThemeUtil.secondaryColor)
        picker.withRationaleTexts(
            /* title = */ getString(R.string.dialog_permission_title_camera),
            /* rationale = */ getString(R.string.permission_denied),
            /* primaryButton = */ getString(R.string.re_check_permissions),
            /* negativeButton = */ getString(R.string.cancel)
        )

        // The permission settings text names the camera for photos and the microphone for video.
        val mediaType = if (isCameraMode) {
            R.string.televoyager_module_access_camera
        } else {
            R.string.televoyager_module_access_mic
        }

        val permissionSettingsMessage =
            getString(R.string.sp_permission_setting_text, getString(mediaType))
        picker.withPermissionDialogTexts(
            /* title = */ getString(R.string.permission_denied),
            /* positiveButton = */ getString(R.string.open_settings),
            /* negativeButton = */ getString(R.string.cancel),
            /* message = */ permissionSettingsMessage
        )


        val fileName = MediaPickerUtil.buildFileName(
            if (isCameraMode) PhotoPickerManagerType.CAMERA_TYPE else PhotoPickerManagerType.VIDEO_TYPE
        )
        picker.withFileName(fileName)

        // When submitDir is null, no path is set and the manager keeps its own default location.
        submitDir?.let { dir ->
            picker.withFilePath(dir.getPath())
        }
        picker.setSaveToTemp(true)
        picker.startCapture(onSuccess = { details ->
            handleCaptureResult(details)

        }, onFailure = { errors ->
            ignoreCaptureResult(errors)
        })

    }

    /**
     * Uses the first captured item with a display name. Its content URI comes from
     * EncryptedFileManager, and the stream is opened from submitDir plus the display name. It then
     * asks for confirmation just as a gallery pick does.
     */
    private fun handleCaptureResult(details: List<UriDetails>) {
        details.firstOrNull()?.let { detail ->
            detail.displayName?.let { nameRaw ->
                MediaManager.getInstance().setDisplayName(nameRaw)
                var contentUri: Uri? = null
                 detail.file?.let {
                     contentUri = EncryptedFileManager.getFileUri(requireContext(), it)
                 }
                // Builds a prefix ending in "/" so the display name is appended as a file inside
                // the directory.
                val filePath = submitDir?.path?.let { "$it/" }
                val finalFileName = filePath + detail.displayName

                pendingInputStream?.close()
                // Any earlier pending stream is closed before this one replaces it.
                pendingInputStream = FileInputStream(finalFileName)

                val extension = ChecklistHelper.getFileExtension(nameRaw)
                val fileNameWithType = MediaManager.getInstance().fileName
                showUploadConfirm(contentUri, fileNameWithType,
                    detail.mimeType.toString(), extension, false)

            }
        }
    }
    private fun ignoreCaptureResult(details: List<UriDetails>) {
        details.firstOrNull()?.let { detail ->

        }
    }

    /**
     * Gives the view model a mutable copy of the adapter's current list and the item's
     * attachmentId, clears the adapter, and re-checks the submit button.
     */
    private fun removeAttachment(bean: TaskAttachmentModel, pos: Int) {
        val list = attachmentAdapter.currentList
        viewModel.removeAttachment(list.toMutableList(), bean.attachmentId)
        attachmentAdapter.submitList(null)
        updateSubmitButton()
    }

    /**
     * Builds a FileProvider URI under the "<packageName>.provider" authority. This matches the
     * authority set on the capture manager in launchCapture.
     */
    private fun getUriForFile2(context: Context, file: File): Uri {
        val authorityName = requireActivity().packageName
        return FileProvider.getUriForFile(context, (if (authorityName != null) "$authorityName.provider" else null).toString(), file)
    }

    /**
     * Re-evaluated on each read, so launchCapture must run after isCameraMode is set for the
     * current choice.
     */
    private val picker: VisualMediaCaptureManager
        get() = if (isCameraMode) cameraPicker else videoPicker

    /**
     * The button is enabled only with non-blank notes and, when attachments are mandatory, a
     * non-zero adapter count. For example, notes of "  " leave it disabled at 0.5 alpha even with
     * an attachment.
     */
    private fun updateSubmitButton() {
        val hasDescription = binding.searchInput.text?.isNotBlank() == true
        val hasAttachments = binding.recyclerView.adapter?.itemCount != 0

        val enabled = when {
            !hasDescription -> false
            isAttachmentMandatory && !hasAttachments -> false
            else -> true
        }

        if (enabled) {
            LayoutFactory.applyEnabledState(binding.buttonSubmit, true)
        } else {
            LayoutFactory.applyEnabledState(binding.buttonSubmit, false, 0.5f)
        }
    }

    /**
     * A single denied entry shows a denial snackbar for request code 301 or 303 and stops. When
     * every result is granted and the helper confirms the permissions, it retries the matching
     * action: code 301 runs launchCapture, code 303 runs pickFromGallery.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in grantResults.indices) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                when (requestCode) {
                    301 -> {
                        baseActivity.showSnackbarWithRetry(-2, getString(R.string.camera_permission_denial), null)
                    }
                    303 -> {
                        baseActivity.showSnackbarWithRetry(-2, getString(R.string.gallery_permission_denial), null)
                    }
                    else -> {}
                }
                return
            }
        }

        if (mPermissionUtil.checkPermissions(permissions, requestCode)) {
            when (requestCode) {
                301 -> {
                    launchCapture()
                }
                303 -> {
                    pickFromGallery()
                }
                else -> {}
            }
        }
    }

    /**
     * Creates the permission helper and then sets up the views, but only when the base class
     * reports that the view is still alive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) {
            mPermissionUtil = PermissionHelper(activity)
            setupBinding()
        }
    }

    /**
     * Matches the selected text against localized string resources, so the dialog must return
     * exactly those strings; any other text is ignored. The gallery and video entries both clear
     * isCameraMode, and only the photo entry sets it.
     */
    override fun onItemSelected(item: String) {
        when (item) {
            getString(R.string.browse_from_gallery) -> {
                isCameraMode = false
                pickFromGallery()
            }
            getString(R.string.televoyager_tape_a_photo) -> {
                isCameraMode = true
                launchCapture()
            }
            getString(R.string.televoyager_record_video) -> {
                isCameraMode = false
                launchCapture()
            }
        }
    }

    /**
     * Shows the action type's title, or the re-examination string when the type is null, as soon
     * as the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSnackbarMessage(taskActionType?.title ?:  AppContext.getContext()
            .getString(R.string.request_re_examination), true)

    }

    /**
     * Posts "TASK_REQUEST" with the current resultCode, 0 unless an action already succeeded,
     * before deferring to the base class. This bundle carries no action type.
     */
    override fun shouldHandleBack(): Boolean {
        val resultBundle = Bundle().apply {
            putInt("TASK_RESULT_SUBMIT", resultCode)
        }
        requireActivity().supportFragmentManager.setFragmentResult("TASK_REQUEST", resultBundle)
        return super.shouldHandleBack()
    }

    /**
     * Inflates with the shared bindingComponent and sets this fragment as lifecycle owner, so
     * LiveData bound in the layout updates. Every later step that touches binding depends on this
     * inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_task_request_evaluation_submit,
                container,
                false,
                bindingComponent
            )
            binding.lifecycleOwner = this

        }
        return binding.getRoot()
    }
}
