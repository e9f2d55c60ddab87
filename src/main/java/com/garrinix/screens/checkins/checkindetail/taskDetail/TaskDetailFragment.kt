/*
 * Shows and edits one check-in task. When the activity is created, the fragment takes a
 * TaskDetailViewModel scoped to its parent fragment, sets up the contributor and attachment lists,
 * and bindData copies the loaded task detail into view-model LiveData that observers then render.
 * Camera captures and document picks both end in showUploadDialog, which hands a FileInputStream
 * to the view model's upload call. The person picker and the rich-text editor report back through
 * onActivityResult with request codes 319 and 310. Saving checks the subject field, builds a JSON
 * string from view-model state and the form, submits it, and on success passes the typed subject
 * back under the TASK_ID extra.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.app.Activity
import android.app.DatePickerDialog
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
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import attachments.GenericDescriptionDialog
import attachments.PersonSelectFragment
import app.base.BaseFragment
import app.recycler.BindingAdapters
import app.recycler.FragmentHolderProvider
import checklist.util.ChecklistHelper
import com.garrinix.util.camera.MediaCaptureType
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import com.google.android.material.snackbar.Snackbar
import com.garrinix.helperJetpack.Status
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.FragmentUtils
import com.garrinix.util.MediaManager
import com.garrinix.util.PermissionHelper
import com.garrinix.util.ThemeUtil
import app.core.AppExecutors
import app.core.ItemCallback
import app.core.SabaViewModelProviders
import app.core.SpacingItemDecoration
import app.core.hideKeyboard
import app.core.showSnackbarWithAction
import app.core.showStatusMessage
import app.binding2.TaskDetailBinding6 as TaskDetailBinding
import solraren.DocumentPicker
import app.json2.JsonParser
import mediacapture.VisualMediaCaptureManager
import app.model2.LearningActivity
import app.model2.LocalizedDate
import app.model2.MediaTrack as Person
import app.tracking.ScreenContract
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Screen for editing a check-in task.
 */
class TaskDetailFragment : BaseFragment(), ScreenContract,
        ItemCallback<String> {
    /**
     * Read from the IS_TWO_PANE argument in onCreate. It chooses between popup menu and bottom
     * sheet, dialog and back-stack navigation, and toolbar menu and activity menu.
     */
    private var isTwoPane = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appExecutors: AppExecutors
    private lateinit var viewModel: TaskDetailViewModel
    private lateinit var binding: TaskDetailBinding
    private lateinit var taskContributorsAdapter: ContributorAdapter
    private lateinit var taskAttachmentAdapter: AttachmentAdapter

    /**
     * Picks which capture manager captureHelper returns and the IMG_ or VID_ file-name prefix.
     * Every menu path sets it before calling startCapture or openFilePicker.
     */
    private var isImageCapture = false

    /**
     * Starts true and is cleared the first time onCreateOptionsMenu runs in two-pane mode, so the
     * toolbar menu and its save listener are added only once. setupToolbar sets the title and back
     * icon only while it is still true.
     */
    private var showMenu = true

    private lateinit var mPermissionUtil: PermissionHelper

    /**
     * Passed to both adapters. onCreateView gives the layout binding its own
     * FragmentHolderProvider instance.
     */
    private var dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Must run before bindData, because the observers registered there call submitList on these
     * lateinit adapters.
     */
    private fun setupRecyclerViews() {
        val spacingInPixels = resources.getDimension(R.dimen.spacing_small).toInt()
        binding.firstList.addItemDecoration(SpacingItemDecoration(spacingInPixels, isOrientationVertical = true))
        binding.secondList.addItemDecoration(SpacingItemDecoration(spacingInPixels, isOrientationVertical = true))

        // The callback gets the tapped row's position and forwards it to the view model through
        // removeContributor.
        taskContributorsAdapter = ContributorAdapter(dataBindingComponent, appExecutors, true) { position: Int ->
            removeContributor(position)
        }
        // A delete tap asks for confirmation first. Any other tap downloads the attachment.
        taskAttachmentAdapter = AttachmentAdapter(dataBindingComponent, appExecutors, { entity, isDelete ->
            if (isDelete) {
                showDeleteConfirm(entity)
            } else {
                viewModel.downloadAttachment(entity)
            }
        }, true)

        binding.firstList.setAdapter(taskContributorsAdapter)
        binding.secondList.setAdapter(taskAttachmentAdapter)
    }

    /**
     * Requires taskDetail and allContributorsSource to be loaded already, or the !! casts throw.
     * Seed values are read once, and every observer below uses the fragment as lifecycle owner.
     */
    private fun bindData(){
        val detail = viewModel.taskDetail.value?.value!!
        val coOwner = viewModel.coOwnerSource.value

        val contributors = viewModel.allContributorsSource.value

        val taskDescription = detail.links.status
        val dueDateObj = detail.links.preferences

        // Seeding selectedContributor with the co-owner means buildTaskJson sends the existing
        // coOwnerId unless the user picks someone else.
        viewModel.selectedContributor.value = coOwner
        binding.checkIn = viewModel.selectedContributor.value

        val name = if (coOwner?.name != null) coOwner.name else getString(R.string.person)
        binding.ownerNameText.text = name
        // Despite its name, deleteAttachmentId holds the task description here. Its observer
        // renders it, the rich-text result replaces it, and buildTaskJson sends it as note.
        viewModel.deleteAttachmentId.value = taskDescription
        viewModel.setContributors(contributors!!)
        // The due date lives in getBrilalorResource. buildTaskJson reads it back, and the picker
        // overwrites it.
        viewModel.brilalorResource.value = dueDateObj
        binding.inputField.setText(detail.links.bio)
        binding.inputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)

        // Today's date, used only as the picker's initial selection, whatever due date is stored.
        val date = Calendar.getInstance()

        // Without isPremium no listener is set, so the due date stays read-only.
        if (detail.links.isPremium) {
            binding.dueDateText.setOnClickListener {
                val dialog = DatePickerDialog(requireContext(), 0, { _, year, monthOfYear, dayOfMonth ->
                    val dueDate = Calendar.getInstance()
                    // Kotlin's indexed set maps to Calendar.set(year, month, day). The month is
                    // zero-based, as the picker supplies it, so the third month arrives as 2. The
                    // time of day stays at the current clock time.
                    dueDate[year, monthOfYear] = dayOfMonth
                    val localizedDate = LocalizedDate()
                    localizedDate.date = dueDate.time.time
                    viewModel.brilalorResource.value = localizedDate
                }, date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
                dialog.show()
                ThemeUtil.styleDatePicker(dialog)
            }
        }
        // The Yes radio starts from isVerified. Its checked state is later sent as isPrivate.
        if (detail.links.isVerified) {
            binding.yesRadio.isChecked = true
        } else {
            binding.noRadio.isChecked = true
        }

        // The radios can only be changed when isLocked is true.
        if (detail.links.isLocked) {
            binding.yesRadio.isEnabled = true
            binding.noRadio.isEnabled = true
        } else {
            binding.yesRadio.isEnabled = false
            binding.noRadio.isEnabled = false
        }

        viewModel.attachmentsResource.observe(this) { resource ->

            binding.workspace = resource

            // A null resource value gives a count of 0 and submitList(null), which empties the
            // list.
            val workSpace = resource?.value as ArrayList<LearningActivity>?
            binding.position = workSpace?.size ?: 0
            taskAttachmentAdapter.submitList(workSpace)
        }

        // A null list means the contributors are still loading, so only the loading bar changes.
        viewModel.contributors.observe(this) { contributors ->
            if (contributors == null) {
                binding.loadingBar.visibility = View.VISIBLE
            } else {
                // Copies into a fresh ArrayList, so the adapter does not share the view model's
                // collection.
                val data = ArrayList(contributors) as ArrayList<Person>?
                binding.loadingBar.visibility = View.GONE

                if (data!!.size != 0) {
                    taskContributorsAdapter.submitList(null)
                    taskContributorsAdapter.submitList(data)
                    binding.firstList.visibility = View.VISIBLE
                    binding.statusText.visibility = View.GONE
                } else {
                    binding.firstList.visibility = View.GONE
                    binding.statusText.visibility = View.VISIBLE
                    taskContributorsAdapter.submitList(ArrayList())
                }
            }
        }

        // Keeps the owner label in step with later picks. A pick with no name shows the generic
        // person string.
        viewModel.selectedContributor.observe(this) { person ->
            val participantNameContrib = if (person?.name != null) person.name else getString(R.string.person)
            binding.ownerNameText.text = participantNameContrib
        }

        viewModel.deleteAttachmentId.observe(this) { description ->
            setDescriptionText(description)
        }

        viewModel.brilalorResource.observe(this) { brilalor ->
            BindingAdapters.setDateHtml(binding.dueDateText, brilalor)
        }

        binding.textView34.setOnClickListener { showAttachOptions() }
        // The contributor picker allows several people. The owner avatar opens the same picker in
        // single mode, and onActivityResult tells the two apart by the single_select extra.
        binding.addContributorsButton.setOnClickListener { openPersonPicker(getString(R.string.add_contributors), false) }
        binding.ownerAvatar.setOnClickListener { openPersonPicker(getString(R.string.text_owner), true) }
    }

    /**
     * Yes deletes the attachment by its note field. Progress shows while loading, and on success
     * clearAttachmentsKey is called on the view model.
     */
    private fun showDeleteConfirm(bean: LearningActivity) {
        val alert = AlertDialog.Builder(requireContext()).create()
        alert.setTitle(getString(R.string.confirm_delete))
        alert.setMessage(String.format(getString(R.string.spc_delete_message), bean.name))
        alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes)) { di, _ ->
            di.dismiss()
            // A new observer is attached each time Yes is tapped, tied to the fragment's
            // lifecycle.
            viewModel.deleteAttachment(bean.note).observe(this) { result ->
                if (result != null) {
                    when (result.state) {
                        Status.SUCCESS -> {
                            baseActivity.dismissProgress()
                            binding.root.showStatusMessage(getString(R.string.done_exclamation), isSuccess = true)
                            viewModel.clearAttachmentsKey()
                        }
                        Status.ERROR -> {
                            baseActivity.dismissProgress()
                            binding.root.showSnackbarWithAction(getString(R.string.something_went_wrong))
                        }
                        Status.LOADING -> {
                            baseActivity.showProgress(getString(R.string.loading_ellipsis))
                        }
                    }
                }
            }
        }
        // No is placed on the neutral button and only dismisses.
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        alert.show()
        ThemeUtil.styleAlertDialog(alert)
    }

    /**
     * Lazy, because requireActivity would throw if it ran during construction, before the fragment
     * is attached.
     */
    private val fileDir by lazy { requireActivity().filesDir }

    /**
     * Any exception from ChecklistHelper becomes null, and callers then skip the directory or fall
     * back to the file's own path.
     */
    private fun getLocalDirectory(): File? {
        val localDirectory: File?
        localDirectory = try {
            ChecklistHelper.getPhotoPickerSubDirectory(fileDir, "taskEditLocalDirectory")
        } catch (e: Exception) {
            null
        }
        return localDirectory
    }

    /**
     * Both managers are built when the fragment is constructed. captureHelper picks one by
     * isImageCapture each time it is read.
     */
    private val imageCapture= VisualMediaCaptureManager.create(this, MediaCaptureType.IMAGE)
    private val videoCapture= VisualMediaCaptureManager.create(this, MediaCaptureType.VIDEO)

    private val captureHelper: VisualMediaCaptureManager
        get() = if (isImageCapture) {
                imageCapture
        }
        else videoCapture


    /**
     * Reconfigures the chosen manager on every call, including a fresh unique file name, and then
     * starts it.
     */
    private fun startCapture() {
        // The authority is the package name plus ".provider", so a package com.example gives
        // com.example.provider.
        requireActivity().packageName?.let { captureHelper.withAuthority("$it.provider") }
        captureHelper.withThemeColor(ThemeUtil.primaryColor)

        val title: String = getString(R.string.permissions)
        val rationale: String = getString(R.string.permission_camera_rationale)
        val positiveText: String = getString(R.string.dialog_yes_button_text)
        val negativeText: String = getString(R.string.cancel)

        // The first text set is for the rationale dialog. The second, below, is for the dialog
        // that points the user to settings.
        captureHelper.withRationaleTexts(title, rationale, positiveText, negativeText)

        val title2 = getString(R.string.permission_camera_rationale)
        // The settings rationale is filled with either the picture or the video wording, depending
        // on isImageCapture.
        val rationale2 = getString(
            R.string.permissions_settings_rationale,
            if (isImageCapture) getString(R.string.taking_pictures) else 
                getString(R.string.taking_videos)
        )
        val positiveText2 = getString(R.string.permission_storage_rationale_go_to_settings)
        val negativeText2 = getString(R.string.cancel)

        captureHelper.withPermissionDialogTexts(title2, positiveText2, negativeText2, rationale2)

        captureHelper.withFileName(createFileName())

        getLocalDirectory()?.let {
            captureHelper.withFilePath(it.path)
        }
        captureHelper.setSaveToTemp(true)

        // Only the first returned item is used. A missing file or display name ends the flow
        // without a message.
        captureHelper.startCapture({ files ->
            val filePath = files.firstOrNull() as UriDetails?
            filePath?.let { selectedFile ->
                val fileToUpload = selectedFile.file
                if (fileToUpload != null) {
                    // The URI and name are stored in the MediaManager singleton before the upload
                    // dialog opens.
                    val fileUri = EncryptedFileManager.getFileUri(requireContext(), fileToUpload)

                    val fileName = selectedFile.displayName
                    if (fileName != null) {
                        MediaManager.getInstance().setUri(fileUri)
                        MediaManager.getInstance().setName(fileName)

                        // A null mime type becomes the text "null" here. The file picker's upload
                        // call asks the content resolver first.
                        val contentType = "${selectedFile.mimeType}"

                        // A missing local directory leaves directory null
                        val directory = getLocalDirectory()?.path?.let { "$it/" }
                        // With directory /x/tasks and display name IMG_1, the stream opens
                        // /x/tasks/IMG_1. Without a directory it opens selectedFile.file.
                        val fullPath = if (directory != null) "$directory${selectedFile.displayName}" else fileToUpload.path
                        val fileInputStream = FileInputStream(fullPath)
                        showUploadDialog(fileName, contentType, fileInputStream)
                    }
                }
            }
        }, { error ->
            val errorMsg = error.firstOrNull()
            // Any non-empty error list shows one generic message, whatever the errors are.
            if (errorMsg != null) showMessage(AppContext.getContext().getString(R.string.something_went_wrong))
        })
    }

    /**
     * Reads the due date, the loaded task detail (!!), the selected co-owner, the description, the
     * subject field and the Yes radio. A stored day in the third month, day 5, formats as
     * ....-03-05 and is wrapped as a java.util.Date object. With no date, the literal JSON null is
     * written for dueDate.
     */
    private fun buildTaskJson(): String {
        val date: LocalizedDate? = viewModel.brilalorResource.value as LocalizedDate?
        val dueDateMillis = date?.date
        val dueDate: String? = if (dueDateMillis != null) SimpleDateFormat("yyyy-MM-dd").format(Date(dueDateMillis)) else null
        val dueDateJson = if (dueDate != null && dueDate.isNotBlank()) {
            val jsonFragment = "{\"@type\": \"java.util.Date\",\"time\": \"$dueDate\"}"
            jsonFragment
        }
        else null

        // The same id fills both the OWNER entry of brilalorUserDetail and
        // brilalorTaskDetail.ownerId.
        val ownerId = viewModel.taskDetail.value!!.value!!.links.mode

        // The output of buildContributorsJson is concatenated right after the owner object inside
        // the array, so it has to supply its own leading commas.
        var json = "{" +
            "\"@type\": \"com.garrinix.performance.services.checkins.RestBrilalorTaskDTO\"," +
            "\"brilalorUserDetail\": [\"list\",[" +
                "{\"@type\": \"com.garrinix.checkins.BrilalorUserDetail\"," +
                "\"userType\": \"OWNER\"," +
                "\"userId\": \"${ownerId}\"}" +
                viewModel.buildContributorsJson() +
                "]]," +
            "\"brilalorTaskDetail\": {\"@type\": \"com.garrinix.checkins.BrilalorTaskDetail\"," +
            "\"ownerId\": \"$ownerId\","
        val coOwnerId = viewModel.selectedContributor.value?.id
        // coOwnerId is left out entirely when blank. The trailing comma stays valid because more
        // fields always follow.
        if (!coOwnerId.isNullOrBlank()) json += "\"coOwnerId\":\"$coOwnerId\","
        // A missing description becomes an empty note, which is escaped by escapeJsonString.
        val noteId = viewModel.deleteAttachmentId.value ?: ""
        // Escape the typed subject so it stays a single JSON string value
        val subject = "${binding.inputField.text}".replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t")
                            // The final "}}" closes brilalorTaskDetail and then the outer object.
                            json += "\"id\": \"${viewModel.brilalorId}\"," +
            "\"note\":\"${AppshellConfiguration.getInstance().escapeJsonString(noteId, true)}\"," +
            "\"related\": [\"list\",[]]," +
            "\"isPrivate\":${binding.yesRadio.isChecked}," +
            "\"dueDate\":${dueDateJson}," +
            "\"subject\": \"${subject}\"," +
            "\"siloId\": \"${viewModel.siloId}\"}}"
        return json
    }

    /**
     * For example, IMG_ followed by a generated id for photos, and VID_ for videos.
     */
    private fun createFileName():String {
        return "${if (isImageCapture) "IMG_" else "VID_"}${ChecklistHelper.generateUniqueId()}"
    }

    /**
     * Flushes pending transactions on parentFragmentManager first, then delivers RESULT_OK with
     * request code 6 straight to the parent fragment's onActivityResult.
     */
    fun returnTaskId(taskId: String) {
        val data = Intent()
        data.putExtra("TASK_ID", taskId)

        FragmentUtils.executePendingTransactions(parentFragmentManager)

        parentFragment?.onActivityResult(6, Activity.RESULT_OK, data)
    }

    /**
     * The sheet calls back into onItemSelected with the localized title of the chosen row.
     */
    private fun showAddPhotoDialog() {
        val photoFromDialog: TaskDetailFragment2 = TaskDetailFragment2.newInstance()
        photoFromDialog.setCallback(this)
        photoFromDialog.show(parentFragmentManager, "add_photo_dialog_fragment")
    }

    private fun showAttachOptions() {
        if (isTwoPane) {
            val anchor = binding.textView34
            showAddMenu(anchor)
        } else {
            showAddPhotoDialog()
        }
    }

    /**
     * The result comes back to onActivityResult under code 319. Two-pane shows a dialog, while a
     * single pane replaces fragment_holder and adds to the back stack.
     */
    private fun openPersonPicker(title: String, isSingle: Boolean) {
        val personSelectFragment = PersonSelectFragment.newInstance(title, isSingle)
        personSelectFragment.setTargetFragment(this, 319)
        if (isTwoPane) {
            FragmentUtils.showDialogFragment(parentFragmentManager, personSelectFragment, PersonSelectFragment::class.java.simpleName)
        } else {
            FragmentUtils.replaceFragmentWithBackStack(R.id.fragment_holder, parentFragmentManager, personSelectFragment)
        }

    }

    /**
     * This is the opposite split from the person picker: tablets replace fragment_holder, and
     * other devices get a dialog. The edited text returns under code 310 as RICH_TEXT.
     */
    private fun openRichTextEditor(description: String?) {
        val fragment = TaskDetailDialogFragment.newInstance(description, isTwoPane)
        fragment.setTargetFragment(this, 310)
        if (AppshellConfiguration.getInstance().isTablet) {
            FragmentUtils.replaceFragmentWithBackStack(R.id.fragment_holder, parentFragmentManager, fragment)
        } else {
            FragmentUtils.showDialogFragment(parentFragmentManager, fragment, TaskDetailDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Created at construction, like the capture managers, and reconfigured on each openFilePicker
     * call.
     */
    private val dialogHelper = DocumentPicker.create(this)

    private fun openFilePicker() {
        dialogHelper.setSaveToTemp(true)
        val title: String = getString(R.string.permission_file_rationale)
        val rationale: String = resources.getString(R.string.permission_storage_rationale)
        val positiveContent: String = resources.getString(R.string.cancel)
        val negativeContent: String = resources.getString(R.string.dialog_yes_button_text)

        // Texts are passed as title, rationale, the Yes text, then the Cancel text.
        dialogHelper.setRationaleDialogTexts(title, rationale, negativeContent, positiveContent)

        val title2: String = getString(R.string.permission_camera_rationale)
        val rationale2: String = getString(
            R.string.permissions_settings_rationale,
            getString(R.string.uploading_files)
        )
        val positiveContent2: String = getString(R.string.cancel)
        val negativeContent2: String = getString(R.string.permission_storage_rationale_go_to_settings)

        dialogHelper.setSettingsDialogTexts(title2, negativeContent2, positiveContent2, rationale2)

        dialogHelper.pick({ files ->
            val filePath = files.firstOrNull() as UriDetails?
            filePath?.let { selectedFile ->
                val path = selectedFile.appStoragePath
                if (path != null) {
                    val fileUri: Uri? = Uri.parse(path)
                    if (fileUri != null) {
                        // The MediaManager URI comes from the local file, or is null if the item
                        // has no file.
                        MediaManager.getInstance().setUri(selectedFile.file?.let { Uri.fromFile(it) })

                        val fileName = selectedFile.displayName
                        if (fileName != null) {
                            // Falls back to the content resolver's type. If that is also null, it
                            // becomes the text "null" when passed on.
                            val contentType = selectedFile.mimeType ?: requireContext().contentResolver.getType(fileUri)
                            // Check size for Video attachments
                            val size = selectedFile.sizeInKb
                            // 16384 KB is 16 MB, and only types ending in /mp4 are limited. A
                            // 20000 KB video/mp4 is refused with an alert, while a 20000 KB image
                            // still goes to upload.
                            if (size != null && size > 16384 && contentType?.endsWith("/mp4") == true) {
                                val message = String.format(resources.getString(R.string.file_size_exceed_alert), 16)
                                baseActivity.showAlert(message)
                            } else {
                                // Items without a local file are dropped without a message.
                                selectedFile.file?.let {
                                    val fileInputStream = FileInputStream(it)
                                    showUploadDialog(fileName, "$contentType", fileInputStream)
                                }
                            }
                        }
                    }
                }
            }
        }, { error ->
            val errorMsg = error.firstOrNull()
            if (errorMsg != null) showMessage(AppContext.getContext().getString(R.string.something_went_wrong))
        })
    }

    /**
     * Does nothing beyond a snackbar when the subject is blank. The casts assume the host activity
     * is an SPCActivity.
     */
    private fun saveTask() {
        binding.root.hideKeyboard()
        if (hasDescription()) {
            val taskDetail = buildTaskJson()
            viewModel.submitBrilalorUpdate(taskDetail).observe(this) { result ->
                when (result.state) {
                    Status.SUCCESS -> {
                        (activity as SPCActivity).dismissProgress()
                        returnTaskId("${binding.inputField.text}")
                    }
                    Status.ERROR -> {
                        (activity as SPCActivity).dismissProgress()
                        binding.root.showSnackbarWithAction(getString(R.string.something_went_wrong))
                    }
                    Status.LOADING -> {
                        (activity as SPCActivity).showProgress(getString(R.string.loading_ellipsis))
                    }
                }
            }
        }
    }

    /**
     * The text "null" is treated the same as no description.
     */
    private fun setDescriptionText(text: String?) {
        if (text != null && !text.isBlank() && text != "null") {
            var displayText = AppshellConfiguration.getInstance().stripHtmlSpaces(text)!!

            displayText = when {
                displayText.isBlank() -> getString(R.string.none)
                // U+FFFC is the Unicode object replacement character, so such text is replaced by
                // a fixed message about attachments.
                displayText.contains("\ufffc") -> getString(R.string.checkin_description_attachments_message)
                else -> displayText
            }
            binding.descriptionText.text = displayText

            // Before the first layout pass, layout is null and the template yields "null", which
            // never equals the none string, so the title link is shown.
            val displayLayout = binding.descriptionText.layout
            if ("${displayLayout?.text}" == getString(R.string.none)) {
                binding.titleText.visibility = View.GONE
            }
            else {
                binding.titleText.visibility = View.VISIBLE
                // The title link opens the original HTML text, not the stripped display text.
                binding.titleText.setOnClickListener { openWebView(text) }
            }
        } else {
            binding.descriptionText.text = (getString(R.string.none))
            binding.descriptionText.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
        }

        // Both listeners pass the raw description to the editor and are reset on every update.
        binding.descriptionContainer.setOnClickListener { openRichTextEditor(text) }
        binding.descriptionText.setOnClickListener { openRichTextEditor(text) }
    }

    private fun openWebView(description: String?) {
        val fragment = GenericDescriptionDialog()
        val bundle = Bundle()
        bundle.putString("data_webview", description)
        fragment.arguments = bundle

        FragmentUtils.replaceFragmentWithDefaultBackStack(activity!!.supportFragmentManager, fragment)
    }

    /**
     * The view model is scoped to the parent fragment, so it requires a parent (!!) and its state
     * outlives this view.
     */
    private fun setupBindings() {
        val fragment = parentFragment!!
        viewModel = SabaViewModelProviders.getViewModel(fragment, viewModelFactory, TaskDetailViewModel::class.java)
        binding.taskDetail = viewModel
        binding.titleText.setTextColor(ThemeUtil.actionableColor)
        binding.noRadio.buttonTintList = ThemeUtil.primaryTint
        binding.yesRadio.buttonTintList = ThemeUtil.primaryTint
        ThemeUtil.applyTextAndTint(binding.addContributorsButton)
        ThemeUtil.applyTextAndTint(binding.textView34)
        binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        binding.loadingBar.indeterminateTintList = ThemeUtil.primaryTint
        setupRecyclerViews()
        bindData()
    }

    private fun setupToolbar() {
        if (isTwoPane) {
            if (showMenu) {
                binding.mOwnerView.toolbarTitle
                        .setText(getString(R.string.edit_task))
                val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back_black_24, null)

                // The back icon is tinted with the theme's primary color.
                if (icon != null) icon.setTint(ThemeUtil.primaryColor)
                binding.mOwnerView.toolbar.setNavigationIcon(icon)
                binding.mOwnerView.toolbar.setNavigationOnClickListener { FragmentUtils.executePendingTransactions(parentFragmentManager) }
            }
        } else {
            if (activity is SPCActivity) {
                (activity as SPCActivity).setTitleText(getString(R.string.edit_task), true)
            }
        }
    }

    /**
     * The stream is closed on No or cancel. On Yes it is handed to uploadAttachment and is not
     * closed here.
     */
    private fun showUploadDialog(fileName: String, contentType: String, fileInputStream: InputStream) {
        val message = getString(R.string.spc_attachment_upload_alert)

        val alert = AlertDialog.Builder(requireContext()).create()
        alert.setTitle(R.string.confirm_upload)
        alert.setMessage(message)
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no))
        { _, _ -> fileInputStream.close(); alert.dismiss() }
        alert.setOnCancelListener { fileInputStream.close() }
        alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes))
        { _, _ ->
            alert.dismiss()
            // The same name is passed twice, as both array entries.
            val fileNames = arrayOf(fileName, fileName)
            viewModel.uploadAttachment(fileNames,  fileInputStream, contentType).observe(this) { result ->
                if (result != null) {
                    when (result.state) {
                        Status.SUCCESS -> {
                            baseActivity.dismissProgress()
                            binding.root
                                .showStatusMessage(getString(R.string.done), isSuccess = true)
                            viewModel.clearAttachmentsKey()
                        }
                        Status.ERROR -> {
                            baseActivity.dismissProgress()
                            binding.root.showSnackbarWithAction(getString(R.string.something_went_wrong))
                        }
                        Status.LOADING -> {
                            baseActivity.showProgress(getString(R.string.loading_ellipsis))
                        }
                    }
                }
            }
        }
        alert.show()
        ThemeUtil.styleAlertDialog(alert)

    }

    /**
     * Despite its name, this checks the subject input field, not the description, and shows a
     * snackbar when it is blank.
     */
    private fun hasDescription(): Boolean {
        val description = binding.inputField.text
        if (description != null && !description.isBlank()) { return true }

        val msg: String = getString(R.string.please_fill_in_missing_fields)
        binding.root.showSnackbarWithAction(msg)

        return false
    }

    private fun removeContributor(id: Int) {
        viewModel.removeContributor(id)
    }

    /**
     * Items are compared by equality with localized strings, so an unmatched title does nothing.
     */
    override fun onItemSelected(item: String) {
        when (item) {
            // Items are matched by the localized titles that the sheet (TaskDetailFragment2) sends.
            getString(R.string.take_from_gallery) -> {
                isImageCapture = false
                openFilePicker()
            }
            getString(R.string.capture_image) -> {
                isImageCapture = true
                startCapture()
            }
            getString(R.string.capture_video) -> {
                isImageCapture = false
                startCapture()
            }
        }
    }

    /**
     * Titles are read through AppContext, and each click is matched by comparing against those
     * same strings.
     */
    private fun showAddMenu(anchor: View) {
        val popup = PopupMenu(context, anchor)

        popup.menu.add(AppContext.getContext().getString(R.string.my_phone))
        popup.menu.add(AppContext.getContext().getString(R.string.photo))
        popup.menu.add(AppContext.getContext().getString(R.string.video))

        popup.setOnMenuItemClickListener { item ->
            popup.dismiss()
            when (item.title) {
                AppContext.getContext().getString(R.string.my_phone) -> {
                    isImageCapture = false
                    openFilePicker()
                }
                AppContext.getContext().getString(R.string.photo) -> {
                    isImageCapture = true
                    startCapture()
                }
                AppContext.getContext().getString(R.string.video) -> {
                    isImageCapture = false
                    startCapture()
                }
            }
            // Returning false after every choice does not mark the click as consumed.
            false
        }
        popup.show()
    }

    /**
     * Save runs here, and the item is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            saveTask()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any result other than granted counts as a denial. An empty results array counts as granted
     * and goes on to checkPermissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        var deniedPermissions = false

        for (result in results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions = true
            }
        }
        if (!deniedPermissions) {
            if (mPermissionUtil.checkPermissions(permissions, requestCode)) {
                when (requestCode) {
                    // Code 301 restarts capture with the current isImageCapture, and 303 reopens
                    // the file picker.
                    301 -> {
                        if (isImageCapture) startCapture()
                        else startCapture()
                    }
                    303 -> {
                        openFilePicker()
                    }
                }
            }
        } else {
            when (requestCode) {
                303 -> {
                    baseActivity.showSnackbarWithRetry(Snackbar.LENGTH_INDEFINITE,
                            resources.getString(R.string.permission_rationale_message_file),
                            null)
                }
                301 -> {
                    baseActivity.showSnackbarWithRetry(Snackbar.LENGTH_INDEFINITE,
                            resources.getString(R.string.permission_rationale_message_camera),
                            null)
                }
            }
        }
    }

    /**
     * Bindings are set up only while the view exists, but the toolbar setup always runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!viewDestroyed) {
            mPermissionUtil = PermissionHelper(activity)
            setupBindings()
        }
        setupToolbar()
    }

    /**
     * Results other than RESULT_OK are ignored. For 319, data must be non-null (!!), and super is
     * called only for that code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                319 -> {
                    if (data!!.getStringExtra("person_list") != null) {
                        val json = data.getStringExtra("person_list") ?: ""
                        // An unparseable list becomes empty, so single select changes nothing and
                        // multi select adds nobody.
                        val list = JsonParser.fromJsonList(Person::class, json)?: arrayListOf()

                        if (data.getBooleanExtra("single_select", false)) {
                            if (list.isNotEmpty()) viewModel.selectContributor(list[0])
                        } else {
                            viewModel.addContributors(list)
                        }
                    }
                    super.onActivityResult(requestCode, resultCode, data)
                }
                310 -> {
                    val text = data?.getStringExtra("RICH_TEXT")
                    // A null text is allowed here, and setDescriptionText then shows the none
                    // string.
                    viewModel.setDeleteAttachmentId(text)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        if (arguments != null) {
            isTwoPane = requireArguments().getBoolean("IS_TWO_PANE")
        }
    }

    /**
     * Two-pane mode puts the save menu on the layout's own toolbar. A single pane inflates it into
     * the activity menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (isTwoPane) {
            if (showMenu) {
                showMenu = false
                binding.mOwnerView.toolbar.inflateMenu(R.menu.menu_assessment_create)
                binding.mOwnerView.toolbar.setOnMenuItemClickListener { item ->
                    if (item?.itemId == R.id.action_save) {
                        saveTask()
                    }
                    false
                }
            }
        } else {
            inflater.inflate(R.menu.menu_assessment_create, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The binding is inflated only until setupBindings has initialized viewModel. After that, a
     * recreated view returns the earlier binding's root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::viewModel.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_edit, container, false, FragmentHolderProvider(this))
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs because the parent-scoped view model outlives this view.
        viewModel.clearSelection()
    }

    companion object {
        /**
         * Stores the pane mode under IS_TWO_PANE, which onCreate reads back.
         */
        fun newInstance(mTwoPane: Boolean): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            val arguments = Bundle()
            arguments.putBoolean("IS_TWO_PANE", mTwoPane)
            fragment.arguments = arguments
            return fragment
        }
    }
}
