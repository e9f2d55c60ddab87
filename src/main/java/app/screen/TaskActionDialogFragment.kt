/*
 * Collects comments and at most one attachment for a task action, sends the action request, and
 * only after that request succeeds uploads the comments together with the attachment stream. An
 * attachment comes from the popup menu or onItemSelected, through the gallery picker or a camera
 * capture manager, into onGalleryResult or onCameraResult. Those open a FileInputStream into
 * pendingFileInputStream and show a confirmation dialog; addAttachment then moves the stream to
 * viewModel.currentFileInputStream and shows the one-item list. Submitting runs onSubmitClick,
 * then actionObserver, then uploadObserver, and finishWithResult publishes a fragment result and
 * dismisses. The host activity is cast to SPCActivity throughout, so the dialog must be shown from
 * one.
 */
package app.screen

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.tracking.ScreenContract
import com.garrinix.util.camera.MediaCaptureType
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import com.garrinix.common.service.BaseActivity
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.taskMVVM.ui.screens.TaskActionType
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.LayoutFactory
import com.garrinix.util.LogUtil
import com.garrinix.util.MediaManager
import com.garrinix.util.MediaPickerUtil
import com.garrinix.util.PermissionHelper
import com.garrinix.util.PhotoPickerManagerType
import com.garrinix.util.ThemeUtil
import checklist.util.ChecklistHelper
import app.core.AppExecutors
import app.core.ItemCallback
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SnackbarHelper2
import app.recycler.FragmentHolderProvider
import mediacapture.VisualMediaCaptureManager
import solraren.DocumentPicker
import attachment.FileListAdapter
import attachment.TaskAttachmentModel
import app.skills.filter.SkillProgressUtils
import app.binding2.ListScreenBinding5
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject

/**
 * Dialog for a task action (request evaluation, re-request evaluation, mark complete,
 * approve or request re-examination). The user enters comments and may add one attachment.
 * The action is submitted first; on success the comments and the attachment are uploaded.
 */
class TaskActionDialogFragment : DialogFragment(), ScreenContract, ItemCallback<String> {
    /**
     * Read on first access of the lazy viewModel, which first happens in bindViews, so this must
     * be set before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Handed to FileListAdapter when attachmentAdapter is first read in setupAdapter.
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Created with the fragment and used both to inflate the layout in onCreateView and by the
     * attachment adapter, so both share one binding component.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Assigned in onCreateView. Both observers and updateSubmitButton read it, so reading it
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListScreenBinding5

    // ViewModel: holds current attachment list and the picked file stream
    private val viewModel: AttachmentViewModel by lazy {
        // Built on first access from the injected factory; after that the same instance holds the
        // attachment list and the stream that actionObserver uploads.
        SabaViewModelProviders.getViewModel(this, viewModelFactory, AttachmentViewModel::class.java)
    }

    private var helper: PermissionHelper? = null

    // Result code published when the dialog is closed with back
    private var resultCode = 0

    // ── Arguments — resolved once from the Bundle arguments set by newInstance ─
    private val regModuleId: String by lazy { arguments?.getString("reg_module_id") ?: "" }
    /**
     * Like its neighbours, this falls back to an empty string when the arguments or the key are
     * missing. taskId also names the attachment directory given to the adapter.
     */
    private val taskId: String by lazy { arguments?.getString("task_id") ?: "" }
    private val offeringId: String by lazy { arguments?.getString("offering_id") ?: "" }
    private val learnerId: String by lazy { arguments?.getString("learner_id") ?: "" }
    private val selectedId: String by lazy { arguments?.getString("selected_id") ?: "" }
    /**
     * When true, updateSubmitButton keeps submit disabled while the list is empty, and bindViews
     * shows the empty label in its required form.
     */
    private val isAttachmentMandatory: Boolean by lazy { arguments?.getBoolean("attachment_mandate") ?: false }

    // Determines which request is built in onSubmitClick()
    private val taskActionType: TaskActionType by lazy {
        // newInstance always stores this key. If the key is missing, the cast of null to the
        // non-null type throws on first access, which happens in bindViews when the title is read.
        arguments?.getSerializable("task_action_type") as TaskActionType
    }

    // ── Attachments ─────────────────────────────────────────────────────────
    private val attachmentAdapter: FileListAdapter by lazy {
        // Passes the item-click and remove callbacks plus a per-task directory. The directory is
        // null if the fragment is detached when this is first read, but setupAdapter reads it only
        // after the view exists.
        FileListAdapter(
            dataBindingComponent,
            appExecutors,
            { bean -> handleAttachmentItem(bean) },
            { fileModel, pos -> removeAttachment(fileModel, pos) },
            true,
            activity
                ?.let { SkillProgressUtils.createDirectory(it, "TASK_ATTACHMENT_DIRECTORY/" + taskId) },
        )
    }

    // App internal files directory — base of the submit directory for captured files
    private val fileDir: File by lazy { requireActivity().filesDir }

    // Gallery picker
    private val photoPicker: DocumentPicker = DocumentPicker.create(this)

    // Camera capture managers — one for images, one for videos
    private val imageCapture = VisualMediaCaptureManager.create(this, MediaCaptureType.IMAGE)
    /**
     * All three picker and capture managers are created as property initializers, so they exist
     * from construction. getCaptureManager chooses between these two using isImageCapture.
     */
    private val videoCapture = VisualMediaCaptureManager.create(this, MediaCaptureType.VIDEO)

    // Observes the task action request; on success uploads the comments and the first attachment
    private val actionObserver =
        Observer<Resource2<String>> { response ->
            when (response.state) {
                // This runs once the action request has succeeded. The attachment upload is a
                // second request started here, so the upload never runs if the action fails.
                Status.SUCCESS -> {
                    (activity as SPCActivity).dismissProgress()
                    // Comments are read from the field at this moment, not when submit was
                    // pressed, so any edit made while the request was in flight is uploaded.
                    val comments = binding.searchInput.text.toString()
                    // With an empty or null list the name is an empty string; otherwise it is the
                    // name of the first item, which is the only one addAttachment builds.
                    val name =
                        if (viewModel.attachments.value.isNullOrEmpty()) {
                            ""
                        } else {
                            viewModel.attachments.value?.firstOrNull()?.name ?: ""
                        }
                    // This is the stream addAttachment handed to the ViewModel. It is null when no
                    // attachment is listed, so a comment-only upload sends no file body.
                    val inputStream =
                        if (viewModel.attachments.value?.isNotEmpty() == true) {
                            viewModel.currentFileInputStream
                        } else {
                            null
                        }
                    // The value stored as the first item's resourceStream name is what is sent as
                    // the mime type; it is empty when there is no attachment.
                    val mimeType =
                        if (viewModel.attachments.value.isNullOrEmpty()) {
                            ""
                        } else {
                            viewModel.attachments.value?.firstOrNull()?.resourceStream?.name ?: ""
                        }
                    // The same name is passed twice in the names array for the upload call.
                    val names = arrayOf(name, name)
                    val params = HashMap<String, String>()
                    params["comments"] = comments
                    // Observed with viewLifecycleOwner, so uploadObserver gets no callbacks once
                    // the dialog's view is destroyed.
                    viewModel
                        .uploadAttachment(regModuleId, names, inputStream, mimeType, params)
                        .observe(viewLifecycleOwner, uploadObserver)
                }

                // The dialog stays open on failure, so the user can edit and submit again;
                // resultCode is untouched.
                Status.ERROR -> {
                    (activity as SPCActivity).dismissProgress()
                    (activity as SPCActivity).hideSoftKeyboard()
                    // A detached fragment has no activity, so the snackbar is skipped rather than
                    // failing on a null host.
                    val hostActivity = activity
                    if (hostActivity != null) {
                        // Uses the server-provided info when present, otherwise a generic error
                        // string.
                        val errorMessage =
                            response.info
                                ?: getString(R.string.schedule_error_500)
                        // The snackbar is anchored to the activity's content view, not to this
                        // dialog's view.
                        SnackbarHelper2.showWithAction(
                            0,
                            errorMessage,
                            hostActivity.findViewById<View>(android.R.id.content),
                        )
                    }
                }

                // No progress is shown here because onSubmitClick already showed it before sending
                // the request.
                Status.LOADING -> {}
            }
        }

    // Observes the upload of comments and attachment; on success closes the dialog with result 2
    private val uploadObserver =
        Observer<Resource2<String>> { response ->
            when (response.state) {
                // Upload finished, so both requests have now succeeded.
                Status.SUCCESS -> {
                    (activity as SPCActivity).dismissProgress()
                    val hostActivity = activity
                    if (hostActivity != null) {
                        SnackbarHelper2.showSuccess(
                            0,
                            getString(R.string.common_changes_saved),
                            hostActivity.findViewById<View>(android.R.id.content),
                        )
                    }
                    // Storing 2 in the field as well as passing it means a back press handled by
                    // onCreateDialog's dialog also reports 2.
                    resultCode = 2
                    finishWithResult(2)
                }

                // Only the upload failed here; the action request already succeeded, yet
                // resultCode stays 0 and the dialog stays open.
                Status.ERROR -> {
                    (activity as SPCActivity).dismissProgress()
                    val hostActivity = activity
                    if (hostActivity != null) {
                        val errorMessage =
                            response.info
                                ?: getString(R.string.schedule_error_500)
                        SnackbarHelper2.showWithAction(
                            0,
                            errorMessage,
                            hostActivity.findViewById<View>(android.R.id.content),
                        )
                    }
                }

                // The upload's loading state shows the progress indicator again, since
                // actionObserver dismissed it on success.
                Status.LOADING -> {
                    (activity as SPCActivity).showProgress(
                        AppContext.getContext().getString(R.string.common_progress_loading),
                    )
                }
            }
        }

    // Tracks whether the user wants to capture an image or video in the next camera flow
    private var isImageCapture = false

    // Stream of the picked or captured file, held until the confirmation dialog adds it
    private var pendingFileInputStream: FileInputStream? = null

    /**
     * Does nothing when no stream is held. It is called before each new stream is stored, when an
     * oversized video is rejected, and when the confirmation dialog is dismissed.
     */
    private fun closePendingStream() {
        pendingFileInputStream?.close()
        pendingFileInputStream = null
    }

    /**
     * A plain Dialog is returned so back can be routed through finishWithResult. Back therefore
     * publishes the current resultCode instead of just cancelling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {
            override fun onBackPressed() {
                finishWithResult(resultCode)
            }
        }
    }

    /**
     * Sizes the dialog: 80% of screen width and 50% of height when [isPortrait],
     * otherwise 60% of width and 80% of height. Centers it and keeps it open on outside taps.
     */
    private fun adjustDialogSize(isPortrait: Boolean) {
        // getRealMetrics gives the full display size. For example, 1080×2400 in portrait gives a
        // window of 864×1200 pixels, and in landscape 648×1920.
        val displayMetrics = DisplayMetrics()
        (activity as SPCActivity).windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // dialog is null outside the dialog's lifetime; the safe calls then make this method
        // change nothing.
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER

        if (isPortrait) {
            layoutParams?.width = (displayMetrics.widthPixels * 0.8).toInt()
            layoutParams?.height = (displayMetrics.heightPixels * 0.5).toInt()
        } else {
            layoutParams?.width = (displayMetrics.widthPixels * 0.6).toInt()
            layoutParams?.height = (displayMetrics.heightPixels * 0.8).toInt()
        }

        // The edited attributes take effect only once they are assigned back to the window.
        window?.attributes = layoutParams
        window?.setBackgroundDrawableResource(R.drawable.drawable_rounded_dialog_bg)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Created on every view creation with the current activity.
        helper = PermissionHelper(activity)

        val appshellConfiguration = AppshellConfiguration.getInstance()
        // The tablet flag is passed as the isPortrait argument. Tablets get the 80%×50% size and
        // other devices 60%×80% until onConfigurationChanged recomputes it from the orientation.
        adjustDialogSize(appshellConfiguration.isTablet)
        // Must follow onCreateView, because bindViews and everything it calls use binding.
        bindViews()
    }

    private fun bindViews() {
        // Exposes the ViewModel to the layout's binding expressions.
        binding.setModel(viewModel)

        // Title comes from the action type, with a default when it has none
        val title =
            taskActionType.title ?: AppContext.getContext().getString(R.string.taskAction_title_approve)
        binding.titleText.text = title
        // The footer label is parsed as legacy-mode HTML, so markup in the required label renders
        // as styled text.
        binding.footerText.text =
            Html.fromHtml(viewModel.getRequiredLabel(R.string.taskAction_label_footer), Html.FROM_HTML_MODE_LEGACY)
        // The mandatory case renders the required label as HTML. The optional case shows the raw
        // string of the same resource.
        binding.emptyText.text =
            if (isAttachmentMandatory) {
                Html.fromHtml(
                    viewModel.getRequiredLabel(R.string.taskAction_label_optional_asterisk),
                    Html.FROM_HTML_MODE_LEGACY,
                )
            } else {
                AppContext.getContext().getString(R.string.taskAction_label_optional_asterisk)
            }

        // bindViews never calls updateSubmitButton. The button keeps its layout state until the
        // first text edit or attachment change.
        setupListeners()
        setupAdapter()
        applyButtonStyles()
    }

    /** Apply theme colours to footer buttons. */
    private fun applyButtonStyles() {
        // The add-attachment and cancel buttons get primary text and stroke colours, and submit
        // gets the primary button style.
        ThemeUtil.applyTextPrimary(binding.buttonEvaluationAddAttachment)
        binding.buttonEvaluationAddAttachment.strokeColor = ThemeUtil.primaryTint
        ThemeUtil.applyPrimaryButtonStyle(binding.buttonSubmit)
        ThemeUtil.applyTextPrimary(binding.primaryButton)
        binding.primaryButton.strokeColor = ThemeUtil.primaryTint
    }

    private fun setupAdapter() {
        // This first read of attachmentAdapter builds it. After this, updateSubmitButton sees a
        // non-null adapter and its item count.
        binding.itemList.adapter = attachmentAdapter
    }

    private fun setupListeners() {
        // Adds a vertical divider between attachment rows.
        binding.itemList.addItemDecoration(
            DividerItemDecoration(
                binding.itemList.context,
                DividerItemDecoration.VERTICAL,
            ),
        )

        // Enable submit when comments non-blank and mandatory attachment present
        binding.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Runs after every edit, so the button state follows the text as the user types or
                // deletes.
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }
            },
        )

        // The view arguments are passed through to the handlers.
        binding.buttonEvaluationAddAttachment.setOnClickListener { onAddAttachmentClick(it) }
        binding.buttonSubmit.setOnClickListener { onSubmitClick(it) }
        binding.primaryButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onAddAttachmentClick(view: View) {
        showAttachmentOptions()
    }

    /**
     * Builds the action request for the current [taskActionType] and submits it with the
     * action key; the result is handled by [actionObserver].
     */
    private fun onSubmitClick(view: View) {
        (activity as SPCActivity).showProgress(AppContext.getContext().getString(R.string.common_progress_loading))
        // Request evaluation, re-request and mark complete build the body from selectedId. Approve
        // and re-examination use learnerId, and approve passes an extra true flag.
        val updatedComments =
            when (taskActionType) {
                TaskActionType.REQUEST_EVALUATION,
                TaskActionType.RE_REQUEST_EVALUATION,
                TaskActionType.MARK_COMPLETE,
                -> viewModel.buildEvaluatorActionJson(selectedId, taskId)

                TaskActionType.APPROVE -> viewModel.buildEvaluatorActionJson(learnerId, taskId, true)

                TaskActionType.REQUEST_RE_EXAMINATION -> viewModel.buildEvaluatorActionJson(learnerId, taskId)

                else -> null
            }
        // Any other action type, or a type without an actionKey, leaves a null value here and
        // nothing is submitted.
        val requestLabel = taskActionType.actionKey
        if (requestLabel != null && updatedComments != null) {
            // The returned LiveData is observed with viewLifecycleOwner, so actionObserver stops
            // receiving updates after the view is destroyed.
            viewModel.submitReview(regModuleId, updatedComments, requestLabel).observe(viewLifecycleOwner, actionObserver)
        }
    }

    /**
     * Publishes [resultCode] and the action type as a fragment result on the activity's
     * fragment manager, then dismisses the dialog.
     */
    private fun finishWithResult(resultCode: Int) {
        (activity as SPCActivity).dismissProgress()
        // Evaluation requests and re-requests publish under one request key. Mark complete,
        // approve and re-examination publish under another, with the same bundle contents.
        when (taskActionType) {
            TaskActionType.REQUEST_EVALUATION, TaskActionType.RE_REQUEST_EVALUATION -> {
                val result =
                    Bundle().apply {
                        // The bundle carries the result code (0 when nothing was uploaded, 2 after
                        // a successful upload) and the action type, so one listener can tell the
                        // actions apart.
                        putInt("TASK_RESULT_SUBMIT", resultCode)
                        putSerializable("TASK_RESULT_ACTION_TYPE", taskActionType)
                    }
                // The result is set on the activity's fragment manager. A listener must be
                // registered there under the same key to receive it.
                requireActivity().supportFragmentManager.setFragmentResult("TASK_REQUEST_SUBMIT", result)
            }

            TaskActionType.MARK_COMPLETE, TaskActionType.APPROVE, TaskActionType.REQUEST_RE_EXAMINATION -> {
                val result =
                    Bundle().apply {
                        putInt("TASK_RESULT_SUBMIT", resultCode)
                        putSerializable("TASK_RESULT_ACTION_TYPE", taskActionType)
                    }
                requireActivity().supportFragmentManager.setFragmentResult("TASK_REQUEST", result)
            }

            else -> {}
        }
        // Dismisses even for types that published nothing.
        dismiss()
    }

    /** Removes the attachment from the ViewModel's tracked list and clears the adapter. */
    private fun removeAttachment(
        fileModel: TaskAttachmentModel,
        position: Int,
    ) {
        // The ViewModel gets a mutable copy of the adapter's list together with the id to drop.
        val currentList = attachmentAdapter.currentList
        viewModel.removeAttachment(currentList.toMutableList(), fileModel.attachmentId)
        // Releases the file handle of the stream that would have been uploaded.
        viewModel.currentFileInputStream?.close()
        // The whole list is cleared rather than the one row, which matches addAttachment building
        // a one-item list; position is not used.
        attachmentAdapter.submitList(null)
        // With a mandatory attachment, removing it disables submit again.
        updateSubmitButton()
    }

    /**
     * Opens the selected attachment: links in a custom tab when online, gallery items via
     * their uri, other items via their local file if it exists.
     */
    private fun handleAttachmentItem(attachmentBean: TaskAttachmentModel) {
        // Link attachments open in a custom tab only while the network is connected; offline, a
        // connection-problem snackbar is shown instead.
        if (attachmentBean.isUrlAttachment) {
            if (AppshellConfiguration.getInstance().isNetworkConnected(requireContext())) {
                AppshellConfiguration.getInstance().openCustomTab(attachmentBean.url)
            } else {
                SnackbarHelper.showSnackbar(
                    binding.root,
                    getString(R.string.assessments_error_connection_problem),
                )
            }
            // Link items never reach the file or uri branches below.
            return
        }
        // The fragment's activity is copied into a local value; a detached fragment returns here
        // without any message.
        val activity = activity ?: return

        // Items not from the gallery are opened from the local path stored in their url.
        if (!attachmentBean.isFromGallery) {
            // Local file path
            val file = File(attachmentBean.url)
            if (SkillProgressUtils.fileExists(file)) {
                // If the resource stream name or the uri is null, the elvis returns from the whole
                // method silently, before openAttachment runs.
                val msg =
                    openAttachment(
                        activity,
                        file,
                        attachmentBean.resourceStream?.name ?: return,
                        attachmentBean.uri ?: return,
                    )
                // openAttachment returns null on success, so a snackbar appears only for a failure
                // message.
                if (msg != null) {
                    SnackbarHelper.showSnackbar(binding.root, msg, -1, false)
                }
            } else {
                // A missing local file shows the generic error rather than attempting to open it.
                SnackbarHelper.showSnackbar(
                    binding.root,
                    getString(R.string.schedule_error_500),
                    -1,
                    false,
                )
            }
        } else {
            // Gallery items pass a null file, which sends openAttachment to its uri branch.
            val msg =
                openAttachment(
                    activity,
                    null,
                    attachmentBean.resourceStream?.name ?: return,
                    attachmentBean.uri ?: return,
                )
            if (msg != null) {
                SnackbarHelper.showSnackbar(binding.root, msg, -1, false)
            }
        }
    }

    /**
     * Opens [file] (through the app's FileProvider) or else [uri] in a chooser.
     * Returns null on success; returns an error string if no suitable app is found
     * or the file is missing or empty.
     */
    private fun openAttachment(
        activity: Activity,
        file: File?,
        mimeType: String,
        uri: Uri,
    ): String? {
        // The flag and the message together decide the return value at the end: no failure returns
        // null, and a failure without its own message gets the generic text.
        var isValidFile = true
        var messageToDisplay: String? = null

        if (file != null) {
            // A fresh File is made from the absolute path, and its existence and size are checked.
            // A missing or zero-length file skips the intent and ends with the generic message.
            val tempFile = File(file.absolutePath)
            if (tempFile.exists() && tempFile.length() > 0) {
                try {
                    val shareIntent = Intent(Intent.ACTION_VIEW)
                    // FileProvider needs an authority that a provider declares in the manifest,
                    // and a file under one of its configured paths; otherwise getUriForFile throws
                    // IllegalArgumentException, which the catch below does not handle.
                    val shareUri: Uri =
                        FileProvider.getUriForFile(
                            activity,
                            "com.garrinix.spc.provider",
                            tempFile,
                        )
                    LogUtil.logLong(SkillProgressUtils.TAG, shareUri.toString())
                    // The grant lets the receiving app read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Generic types are dropped. For example, application/octet-stream sets the
                    // data with a null type, so apps are resolved from the URI alone.
                    if (mimeType != "application/octet-stream" &&
                        mimeType != "multipart/form-data"
                    ) {
                        shareIntent.setDataAndType(shareUri, mimeType)
                    } else {
                        shareIntent.setDataAndType(shareUri, null)
                    }
                    // The chooser wraps the view intent with an "open with" title.
                    val chooser =
                        Intent.createChooser(shareIntent, AppContext.getContext().getString(R.string.common_open_with_ellipsis))
                    // Resolution is checked on the inner intent rather than the chooser. When no
                    // app can view the file, the preview-not-supported message is returned instead
                    // of opening an empty chooser.
                    val resInfo = shareIntent.resolveActivity(activity.packageManager)
                    if (resInfo != null) {
                        activity.startActivity(chooser)
                    } else {
                        messageToDisplay = AppContext.getContext().getString(R.string.assessments_preview_not_supported)
                        isValidFile = false
                    }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    messageToDisplay = AppContext.getContext().getString(R.string.assessments_preview_not_supported)
                    isValidFile = false
                }
            } else {
                isValidFile = false
            }
        } else {
            // The uri branch mirrors the file branch but uses the given uri directly and has no
            // size check.
            try {
                val shareIntent = Intent(Intent.ACTION_VIEW)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (mimeType != "application/octet-stream" &&
                    mimeType != "multipart/form-data"
                ) {
                    shareIntent.setDataAndType(uri, mimeType)
                } else {
                    shareIntent.setDataAndType(uri, null)
                }
                val chooser =
                    Intent.createChooser(shareIntent, AppContext.getContext().getString(R.string.common_open_with_ellipsis))
                val resInfo = shareIntent.resolveActivity(activity.packageManager)
                if (resInfo != null) {
                    activity.startActivity(chooser)
                } else {
                    messageToDisplay = AppContext.getContext().getString(R.string.assessments_preview_not_supported)
                    isValidFile = false
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                messageToDisplay = AppContext.getContext().getString(R.string.assessments_preview_not_supported)
                isValidFile = false
            }
        }

        // Covers the case where the file was missing or empty, which set no message of its own.
        if (!isValidFile && messageToDisplay == null) {
            messageToDisplay = AppContext.getContext().getString(R.string.codesnippet_view_error_message)
        }
        return messageToDisplay
    }

    /**
     * Enables or disables the submit button based on:
     *  - Comments: must be non-blank.
     *  - Attachment (when mandatory): the attachment list must not be empty.
     * Disabled state uses 0.5f alpha.
     */
    private fun updateSubmitButton() {
        // Whitespace-only text counts as no comment. For example, "  " keeps submit disabled
        // whatever the attachment state.
        val hasComment = binding.searchInput.text?.isNotBlank() == true
        if (!hasComment) {
            LayoutFactory.applyEnabledState(binding.buttonSubmit, false, 0.5f)
            return
        }
        if (isAttachmentMandatory) {
            // The check uses the adapter's item count, so submit follows what the list shows. A
            // null adapter skips the check.
            val adapter = binding.itemList.adapter
            if (adapter != null && adapter.itemCount == 0) {
                LayoutFactory.applyEnabledState(binding.buttonSubmit, false, 0.5f)
                return
            }
        }
        // The enabled state uses LayoutFactory's default alpha.
        LayoutFactory.applyEnabledState(binding.buttonSubmit, true)
    }

    private fun onCancelClick(view: View) {
        // The dialog is dismissed directly, so unlike back, no fragment result is published.
        dialog?.dismiss()
    }

    /**
     * Sets the list of attachments on the adapter and ViewModel.
     * Pass null or empty list to clear all current attachments.
     */
    private fun setAttachments(attachments: List<TaskAttachmentModel>?) {
        // Null and empty lists both clear the adapter and the ViewModel and refresh the submit
        // state.
        if (attachments.isNullOrEmpty()) {
            attachmentAdapter.submitList(null)
            viewModel.setAttachments(null)
            updateSubmitButton()
            return
        }
        // The adapter is emptied before the new list is submitted, and the ViewModel gets its own
        // mutable copy of the list.
        attachmentAdapter.submitList(null)
        attachmentAdapter.submitList(attachments)
        viewModel.setAttachments(attachments.toMutableList())
        updateSubmitButton()
    }

    /** Shows the "add attachment" options popup (gallery / camera photo / camera video). */
    private fun showAttachmentOptions() {
        // The popup is anchored to the add-attachment button.
        showAddAttachmentMenu(binding.buttonEvaluationAddAttachment)
    }

    private fun showAddAttachmentMenu(view: View) {
        // Three entries are added by title only, with no ids.
        val popupMenu = PopupMenu(context, view)
        popupMenu.menu.add(AppContext.getContext().getString(R.string.common_gallery_photo_or_video))
        popupMenu.menu.add(AppContext.getContext().getString(R.string.common_cammera_photo))
        popupMenu.menu.add(AppContext.getContext().getString(R.string.common_cammera_video))
        popupMenu.setOnMenuItemClickListener { menuItem ->
            popupMenu.dismiss()
            // Clicks are dispatched by comparing the item title with the same three strings used
            // to build the menu, so the titles and branches must use matching resources.
            when (menuItem.title) {
                AppContext.getContext().getString(R.string.common_gallery_photo_or_video) -> {
                    // isImageCapture is set before the picker or camera opens, because
                    // openCameraPicker reads it through getCaptureManager and for its texts and
                    // file name.
                    isImageCapture = false
                    startGalleryPicker()
                }

                AppContext.getContext().getString(R.string.common_cammera_photo) -> {
                    isImageCapture = true
                    openCameraPicker()
                }

                AppContext.getContext().getString(R.string.common_cammera_video) -> {
                    isImageCapture = false
                    openCameraPicker()
                }
            }
            // Returns false after handling the click.
            false
        }
        popupMenu.show()
    }

    /** Opens the gallery picker with its permission dialog texts. */
    private fun startGalleryPicker() {
        // The picker is reconfigured before every pick, so each pick gets its own texts and
        // generated file name.
        photoPicker.apply {
            setSaveToTemp(true)
            setRationaleDialogTexts(
                getString(R.string.app_name),
                resources.getString(R.string.images_permission_subtext),
                resources.getString(R.string.common_ok),
                resources.getString(R.string.common_cancel),
            )
            setSettingsDialogTexts(
                getString(R.string.permission_required),
                getString(R.string.permission_denied),
                getString(R.string.common_cancel),
                getString(R.string.checklist_instructions, getString(R.string.checklist_instructions_gallery)),
            )
            // A new gallery-type file name is built for each pick.
            setFileName(MediaPickerUtil.buildFileName(PhotoPickerManagerType.GALLERY_TYPE))
            // Results go to onGalleryResult and failures to onGalleryError.
            pick(
                { uriList -> onGalleryResult(uriList) },
                { results -> onGalleryError(results) },
            )
        }
    }

    /**
     * Keeps a stream of the picked file for the upload and shows the confirmation dialog.
     * MP4 files larger than 16 MB are rejected with an alert.
     */
    private fun onGalleryResult(list: List<UriDetails>) {
        // Only the first result is used. Without a display name or a file nothing happens, and no
        // confirmation dialog appears.
        val firstElement = list.firstOrNull()
        firstElement?.let { uriDetails ->
            uriDetails.displayName?.let { displayName ->
                MediaManager.getInstance().setDisplayName(displayName)

                val pickedFile = uriDetails.file
                if (pickedFile != null) {
                    // The stream is opened before the size check and closed again if the file is
                    // rejected.
                    val inputStream = FileInputStream(pickedFile)
                    val fileForUri = uriDetails.file
                    val uri: Uri?
                    if (fileForUri != null) {
                        // The content uri for the confirmation dialog comes from getUriForFile,
                        // using the package's provider authority.
                        uri = getUriForFile(requireContext(), fileForUri)
                    } else {
                        uri = null
                    }
                    // The stream is held until the confirmation dialog adds the attachment, then
                    // kept on the ViewModel until the upload reads it in actionObserver.
                    closePendingStream()
                    pendingFileInputStream = inputStream

                    // 16 * 1024 = 16,384 KB, which is 16 MB. It is compared against sizeInKb; a
                    // file with no size goes on to the confirmation dialog.
                    val maxSize: Long = (16 * 1024).toLong()
                    // A missing size counts as 0 and passes. For example, an mp4 of 20,000 KB
                    // exceeds 16,384 KB and is rejected, while a 20,000 KB pdf goes on to the
                    // dialog.
                    if ((uriDetails.sizeInKb ?: 0) > maxSize) {
                        // Only types whose mime type contains "mp4" are rejected here. Oversized
                        // files of other types, or with no mime type, still go on to the
                        // confirmation dialog.
                        if (uriDetails.mimeType?.contains("mp4") ?: false) {
                            // Closes the stream opened above, so a rejected file does not keep a
                            // file handle open.
                            closePendingStream()
                            (requireActivity() as BaseActivity?)?.let { baseActivity ->
                                val englishFormat: String = resources.getString(R.string.assignments_file_size_exceed_error)
                                // The limit in megabytes is formatted into the size-exceeded text
                                // and shown as an alert on the base activity.
                                val localizedMessage: String = String.format(englishFormat, 16)
                                baseActivity.showAlert(localizedMessage)
                            }
                            // Returning here means no confirmation dialog and no attachment for
                            // the rejected video.
                            return
                        }
                    }
                    // The extension comes from the display name, and the file name from
                    // MediaManager after setDisplayName has been called above.
                    val extension: String = ChecklistHelper.getFileExtension(displayName)
                    val fileName: String = MediaManager.getInstance().getFileName()

                    // mimeType.toString() turns a null mime type into the text "null". The last
                    // argument marks the item as coming from the gallery.
                    showAttachmentDialog(uri, fileName, uriDetails.mimeType.toString(), extension, true)
                }
            }
        }
    }

    /**
     * Mirrors the popup menu's dispatch for callers that pick an option through ItemCallback,
     * using the same strings and flag settings.
     */
    override fun onItemSelected(item: String) {
        if (item == getString(R.string.common_gallery_photo_or_video)) {
            isImageCapture = false
            startGalleryPicker()
        } else if (item == getString(R.string.common_cammera_photo)) {
            isImageCapture = true
            openCameraPicker()
        } else if (item == getString(R.string.common_cammera_video)) {
            isImageCapture = false
            openCameraPicker()
        }
    }

    /**
     * Opens the camera for image or video capture, depending on [isImageCapture].
     * The captured file is saved to the submit directory.
     */
    private fun openCameraPicker() {
        // The capture manager is chosen from isImageCapture, so that flag must be set before this
        // call.
        getCaptureManager().apply {
            // The authority is the package name plus ".provider", the same form getUriForFile
            // uses.
            requireActivity()
                .packageName
                ?.let { withAuthority(it + ".provider") }
            withThemeColor(ThemeUtil.primaryColor)
            withRationaleTexts(
                getString(R.string.common_camera_permission_title),
                getString(R.string.permission_required),
                getString(R.string.common_ok),
                getString(R.string.common_cancel),
            )
            // The settings-dialog instructions name the photo or the video camera depending on the
            // flag.
            withPermissionDialogTexts(
                getString(R.string.permission_required),
                getString(R.string.permission_denied),
                getString(R.string.common_cancel),
                getString(
                    R.string.checklist_instructions,
                    getString(if (isImageCapture) R.string.checklist_instructions_camera_photo else R.string.checklist_instructions_camera_video),
                ),
            )
            // The file name type follows the flag: camera type for photos, video type for videos.
            withFileName(
                MediaPickerUtil.buildFileName(if (isImageCapture) PhotoPickerManagerType.CAMERA_TYPE else PhotoPickerManagerType.VIDEO_TYPE),
            )
            // The capture is directed into the submit directory only when that directory can be
            // obtained.
            val submitDir = getOrCreateSubmitDir()
            if (submitDir != null) {
                withFilePath(submitDir.path)
            }
            // Set just before capture starts, after the other options.
            setSaveToTemp(true)
            // Results go to onCameraResult and failures to onCameraError.
            startCapture(
                { uriList -> onCameraResult(uriList) },
                { results -> onCameraError(results) },
            )
        }
    }

    /**
     * Keeps a stream of the captured file from the submit directory for the upload
     * and shows the confirmation dialog.
     */
    private fun onCameraResult(list: List<UriDetails>) {
        // Only the first result is used, and only when it has a display name.
        val firstElement = list.firstOrNull()
        firstElement?.let { uriDetails ->
            uriDetails.displayName?.let { displayName ->
                MediaManager.getInstance().setDisplayName(displayName)

                val capturedFile = uriDetails.file
                val uri: Uri?
                if (capturedFile != null) {
                    // Captured files get their uri from EncryptedFileManager rather than from
                    // FileProvider.
                    uri = EncryptedFileManager.getFileUri(requireContext(), capturedFile)
                } else {
                    uri = null
                }
                // Builds the directory path with a trailing slash, ready to be joined with the
                // display name.
                val subDir: File? = getOrCreateSubmitDir()
                val filePath: String? = subDir?.path
                var tempFilePath: String? = null
                if (filePath != null) {
                    tempFilePath = filePath + "/"
                }
                // The stream is opened on the submit directory path joined with the display name,
                // so it relies on openCameraPicker having directed the capture there with
                // withFilePath.
                closePendingStream()
                pendingFileInputStream =
                    FileInputStream(tempFilePath + uriDetails.displayName)

                val extension: String = ChecklistHelper.getFileExtension(displayName)
                val fileName: String = MediaManager.getInstance().getFileName()

                // false marks the item as a camera capture, which makes handleAttachmentItem open
                // it from its local path.
                showAttachmentDialog(uri, fileName, uriDetails.mimeType.toString(), extension, false)
            }
        }
    }

    private fun onCameraError(list: List<UriDetails>) {
        val firstElement = list.firstOrNull()
    }

    /**
     * Switches between [imageCapture] and [videoCapture] based on [isImageCapture].
     */
    private fun getCaptureManager(): VisualMediaCaptureManager = if (isImageCapture) imageCapture else videoCapture

    /**
     * Returns the submit directory under [fileDir], or null if it cannot be obtained.
     */
    private fun getOrCreateSubmitDir(): File? =
        try {
            // Exceptions from obtaining the directory are turned into null, and callers treat null
            // as "no submit directory".
            ChecklistHelper.getPhotoPickerSubDirectory(
                fileDir,
                "taskRequestEvaluationSubmitDialogDir",
            )
        } catch (e: Exception) {
            null
        }

    /**
     * Resolves [file] to a content URI via FileProvider with the authority
     * `${packageName}.provider`.
     */
    private fun getUriForFile(
        context: Context,
        file: File,
    ): Uri {
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException when the file is outside the provider's configured paths.
        val packageName = requireActivity().packageName
        return FileProvider.getUriForFile(
            context,
            (if (packageName != null) packageName + ".provider" else null).toString(),
            file,
        )
    }

    /**
     * Shows a confirmation dialog after the user picks / captures an attachment.
     * On confirm, the file is added to the list shown in the RecyclerView.
     */
    private fun showAttachmentDialog(
        cameraImageUri: Uri?,
        fileName: String,
        type: String,
        extension: String,
        isFromGallery: Boolean,
    ) {
        // The dialog is created from the builder first and then configured, so the button lambdas
        // can capture alertDialog itself.
        val message: String = getString(R.string.common_attachment_confirmation)
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setTitle(R.string.common_attachment)
        alertDialog.setMessage(message)
        // Cancel only dismisses; the dismiss listener then closes the pending stream.
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.assessments_cancel),
        ) { di, i -> dismissAttachmentDialog(alertDialog, di, i) }
        // Add passes the picked file's details on to addAttachment.
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.common_add),
        ) { di, i ->
            addAttachment(
                alertDialog,
                fileName,
                cameraImageUri,
                type,
                extension,
                isFromGallery,
                di,
                i,
            )
        }
        // Dialog posts its dismiss listener as a message. On Add, the listener therefore runs
        // after addAttachment has moved the stream out and cleared the field, so the handed-over
        // stream stays open.
        alertDialog.setOnDismissListener { closePendingStream() }
        alertDialog.show()
        // Styled after show().
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    private fun dismissAttachmentDialog(
        alertDialog: AlertDialog,
        di: DialogInterface,
        i: Int,
    ) {
        // The interface and index arguments are not used.
        alertDialog.dismiss()
    }

    /**
     * Called from [showAttachmentDialog]'s positive button. Builds a [TaskAttachmentModel]
     * from the picked or captured file and shows it as the only attachment.
     */
    private fun addAttachment(
        alertDialog: AlertDialog,
        fileName: String,
        cameraImageUri: Uri?,
        type: String,
        extension: String,
        isFromGallery: Boolean,
        di: DialogInterface,
        i: Int,
    ) {
        // The dismissal is queued before the stream is moved; see the dismiss listener set in
        // showAttachmentDialog.
        alertDialog.dismiss()
        pendingFileInputStream?.let {
            // Any stream already held by the ViewModel is closed before being replaced, so at most
            // one stream is kept for upload.
            viewModel.currentFileInputStream?.close()
            viewModel.currentFileInputStream = it
        }
        // Clearing the field means the queued dismiss listener finds nothing to close.
        pendingFileInputStream = null
        MediaManager.getInstance().setUri(cameraImageUri)
        val attachmentList: MutableList<TaskAttachmentModel> = ArrayList<TaskAttachmentModel>()
        // Only the path part of the uri is stored as the item's url. handleAttachmentItem turns
        // that into a File for camera items.
        val url = cameraImageUri?.path
        attachmentList.add(
            TaskAttachmentModel(
                extension,
                null,
                "0",
                false,
                url,
                false,
                TaskAttachmentModel.ResourceStream(fileName, type),
                fileName,
                false,
                cameraImageUri,
                isFromGallery,
            ),
        )
        // The one-item list replaces any earlier attachment, both in the adapter and in the
        // ViewModel.
        setAttachments(attachmentList)
    }

    private fun onGalleryError(list: List<UriDetails>) {
        val firstElement = list.firstOrNull()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After rotation the size is recomputed from the real orientation: portrait gets 80%×50%,
        // landscape 60%×80%.
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        adjustDialogSize(isPortrait)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated with the shared binding component and not attached to the
        // container; the DialogFragment places the returned view in the dialog.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_task_request_evaluation_submit_dialog,
                container,
                false,
                dataBindingComponent,
            )
        // The binding observes LiveData with the fragment's own lifecycle rather than
        // viewLifecycleOwner.
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * The only shown way to build the fragment. The argument keys written here must match the keys
     * read by the lazy properties.
     */
    companion object Factory {
        /**
         * Creates a [TaskActionDialogFragment] with all required arguments.
         */
        fun newInstance(
            regModuleId: String,
            taskId: String,
            offeringId: String,
            learnerId: String,
            isAttachmentMandatory: Boolean = false,
            selectedId: String,
            taskActionType: TaskActionType = TaskActionType.REQUEST_EVALUATION,
        ): TaskActionDialogFragment {
            // isAttachmentMandatory has a default but comes before the required selectedId, so a
            // caller that omits it must pass selectedId by name.
            val taskActionDialogFragment = TaskActionDialogFragment()
            val args = Bundle()
            args.putString("reg_module_id", regModuleId)
            args.putString("task_id", taskId)
            args.putString("offering_id", offeringId)
            args.putString("learner_id", learnerId)
            args.putBoolean("attachment_mandate", isAttachmentMandatory)
            args.putString("selected_id", selectedId)
            // taskActionType defaults to REQUEST_EVALUATION, so the lazy cast always finds a value
            // in arguments built here.
            args.putSerializable("task_action_type", taskActionType)

            // The arguments are set before the fragment is returned, so they are in place before
            // any lazy property reads them.
            taskActionDialogFragment.arguments = args
            return taskActionDialogFragment
        }
    }
}
