package app.learning.addcompleted

import androidx.lifecycle.lifecycleScope
import app.course.models.MultipleAttachmentModel
import app.ui.adapters.AttachmentAdapter
import com.garrinix.screens.learning.addCompletedCourse.adapter.AddCompletedCourseCustomFieldsAdapter
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean
import java.io.File
import kotlinx.coroutines.launch
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.util.camera.MediaCaptureType
import com.zalnovik.mobilesharedmodule.picker.UriDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailFragment2
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseDeliveryTypeBean
import com.garrinix.screens.learning.addCompletedCourse.data.model.GetCustomMetaResponseBean
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.EncryptedFileManager
import com.garrinix.util.ESignatureUtil
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.LogUtil
import com.garrinix.util.MediaManager
import com.garrinix.util.MediaPickerUtil
import com.garrinix.util.PermissionDialogContent
import com.garrinix.util.PermissionHelper
import com.garrinix.util.PhotoPickerManagerType
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.accessibility.AccessibilityUtil
import app.ui.adapters.DeliveryTypeAdapter
import app.base.SensorOrientationFragment
import app.recycler.FragmentHolderProvider
import app.binding2.FormBinding
import checklist.util.ChecklistHelper
import app.core.AppExecutors
import app.di.modules2.TextInputHelper
import app.core.ItemCallback
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.appendRedStar
import app.registration.customfields.CustomFieldLovFragment
import app.model2.LocalizedDate
import attachments.GenericDescriptionDialog
import solraren.DocumentPicker
import app.json2.JsonParser
import app.json2.TypeToken
import registerdrop.ui.lov.SingleChoiceLovAdapter
import mediacapture.VisualMediaCaptureManager
import okio.Buffer
import org.json.JSONObject
import com.squareup.moshi.JsonDataException
import app.tracking.ScreenContract
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class ActionsApiBeanType : TypeToken<AddCompletedCourseActionsApiBean>()

class ParsedActionsApiBeanType : TypeToken<AddCompletedCourseActionsApiBean>()

class DetailsActionsApiBeanType : TypeToken<AddCompletedCourseActionsApiBean>()

/**
 * Adapter callback handler that forwards custom-field events to the fragment, using the fragment's
 * view model for shared state.
 */
class CustomFieldsListener(private val fragment: AddCompletedCourseFragment2) :
    AddCompletedCourseCustomFieldsAdapter.ItemClickHandler {

    override fun onItemAction(item: CustomFieldListBean, adapterPosition: Int, currentAdapterString: String) {
        // selectedListId must be set before the value change, because updateCustomFieldValue uses
        // it to choose which adapter to refresh.
        fragment.viewModel.selectedListId = currentAdapterString
        fragment.onCustomFieldValueChanged(item, adapterPosition)
    }

    override fun onItemClick(item: CustomFieldListBean, position: Int, currentAdapterString: String) {
        // The field and its position are posted first, because onLovSelected and
        // onLovResultNoClick read them back when a list value arrives.
        fragment.viewModel.postCurrentField(item)
        fragment.viewModel.postCurrentFieldPosition(position)
        // A null isLOV counts as false.
        if (item.isLOV == true) {
            fragment.loadCustomFieldLov(item, true, currentAdapterString)
        }
    }
}

/**
 * Behaves exactly like CustomFieldsListener: it records the adapter name on value changes, and on
 * clicks it posts the current field and opens the value list for LOV fields.
 */
class AdditionalCustomFieldsListener(private val fragment: AddCompletedCourseFragment2) :
    AddCompletedCourseCustomFieldsAdapter.ItemClickHandler {

    override fun onItemAction(item: CustomFieldListBean, adapterPosition: Int, currentAdapterString: String) {
        fragment.viewModel.selectedListId = currentAdapterString
        fragment.onCustomFieldValueChanged(item, adapterPosition)
    }

    override fun onItemClick(item: CustomFieldListBean, position: Int, currentAdapterString: String) {
        fragment.viewModel.postCurrentField(item)
        fragment.viewModel.postCurrentFieldPosition(position)
        if (item.isLOV == true) {
            fragment.loadCustomFieldLov(item, true, currentAdapterString)
        }
    }
}

/**
 * Attachment row handler that removes the row through the fragment and, unlike the fragment's own
 * attachmentsAdapter handler, also deletes the stored file.
 */
class AttachmentsListener(private val fragment: AddCompletedCourseFragment2) :
    AttachmentAdapter.AttachmentClickHandler {

    override fun onDelete(item: MultipleAttachmentModel, position: Int) {
        fragment.removeAttachment(item, position)
        // The stored copy is looked up in the attachment directory under the first upload file
        // name.
        val file = File(fragment.getAttachmentFile(), item.uploadFileName[0].toString())
        // Delete the stored copy of the attachment in the background
        if (file.exists()) {
            // The coroutine is bound to the view lifecycle, so it is cancelled if the view is
            // destroyed before the delete runs.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                EncryptedFileManager.deleteFile(file.path)
            }
        }
    }

    override fun onOpen(item: MultipleAttachmentModel) {
        fragment.openAttachment(item)
    }
}


/**
 * The fragment is also the callback for delivery-type choices (onOptionSelected), the e-signature
 * audit (submitAudit, onCancel, onError), the phone attachment sheet (onItemSelected) and
 * list-of-values picks (onItemClick).
 */
class AddCompletedCourseFragment2 : SensorOrientationFragment(true),
    ScreenContract, DeliveryTypeAdapter.DeliveryTypeListener, ESignatureUtil.AuditCallback,
    ItemCallback<String>, SingleChoiceLovAdapter.LovSelectionListener {

    /**
     * Passed to DataBindingUtil.inflate in onCreateView so the layout's bindings can reach this
     * fragment.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Must be assigned before viewModel is first read in onCreateView, because the lazy view model
     * is built with this factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, AddCompletedCourseDetailsViewModel::class.java)
    }

    /**
     * The bean is parsed from the arguments once, on first use; null means no bean could be read,
     * which hides the attachment section and skips attachment upload.
     */
    private val actionsApiBean by lazy { createActionsApiBean() }
    /**
     * Missing arguments count as the existing-course flow.
     */
    private val isAddNewCourseFlowEnabled by lazy { arguments?.getBoolean("isAddNewCourseFlow") ?: false }

    /**
     * Assigned only in setupBottomSheet, which runs only after a non-empty delivery-type list
     * loads; shouldHandleBack checks isInitialized for this reason.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private var eSignatureUtil: ESignatureUtil? = null
    /**
     * Until a delivery type is picked, submitAudit sends the display name of this empty bean.
     */
    private var selectedDeliveryType: AddCompletedCourseDeliveryTypeBean = AddCompletedCourseDeliveryTypeBean()
    private lateinit var binding: FormBinding
    lateinit var appNavigator: AppExecutors

    /**
     * Its delete goes only through removeAttachment; the stored file is left in place.
     */
    private val attachmentsAdapter by lazy {
        AttachmentAdapter(object : AttachmentAdapter.AttachmentClickHandler {
            override fun onDelete(attachmentBean: MultipleAttachmentModel, position: Int) {
                removeAttachment(attachmentBean, position)
            }

            override fun onOpen(attachmentBean: MultipleAttachmentModel) {
                openAttachment(attachmentBean)
            }
        })
    }

    /**
     * The name "CourseComponentAdapter" comes back as adapterName and matches the value
     * updateCustomFieldValue compares selectedListId against. A click opens the separate LOV
     * fragment; an action goes through CustomFieldsListener.onItemClick, which posts the field and
     * loads its list into the bottom sheet when it is an LOV.
     */
    private val courseCustomFieldsAdapter by lazy { AddCompletedCourseCustomFieldsAdapter(mBaseActivity, true,
        object : AddCompletedCourseCustomFieldsAdapter.ItemClickHandler {
            override fun onItemClick(customFieldBean: CustomFieldListBean, adapterPosition: Int, adapterName: String) {
                openCustomFieldLovDialog(customFieldBean, adapterPosition)
            }

            override fun onItemAction(customFieldBean: CustomFieldListBean, adapterPosition: Int, adapterName: String) {
                CustomFieldsListener(this@AddCompletedCourseFragment2).onItemClick(customFieldBean, adapterPosition, adapterName)
            }
        }, "CourseComponentAdapter") }

    /**
     * Both callbacks load the list straight into the bottom sheet with isItemClicked true. The
     * adapter name becomes selectedListId once the list arrives, so a later pick refreshes this
     * adapter.
     */
    private val transcriptCustomFieldsAdapter by lazy { AddCompletedCourseCustomFieldsAdapter(mBaseActivity, true,
        object : AddCompletedCourseCustomFieldsAdapter.ItemClickHandler {
            override fun onItemClick(customFieldBean: CustomFieldListBean, adapterPosition: Int, adapterName: String) {
                loadCustomFieldLov(customFieldBean, true, adapterName)
            }

            override fun onItemAction(customFieldBean: CustomFieldListBean, adapterPosition: Int, adapterName: String) {
                loadCustomFieldLov(customFieldBean, true, adapterName)
            }
        }, "TranscriptComponentAdapter") }

    /**
     * Hours and two-digit minutes with the first minute digit 0 to 5, or the literal 60; for
     * example "2:45" and "60" match but "2:75" and "90" do not, and the whole text must match.
     */
    private var durationPattern = "^(\\d{0,}:[0-5][0-9]|60)*$"
    val DURATION_PATTERN = Regex(durationPattern)

    /**
     * Pickers are created as field initializers, when the fragment is constructed, instead of when
     * an option is chosen.
     */
    private val photoPickerHelper = DocumentPicker.create(this)

    /**
     * These dialog views are assigned in setupBottomSheetDialog from onViewCreated;
     * showLovBottomSheet and dismissBottomSheetDialog require that to have happened.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var bottomSheetList: RecyclerView
    private lateinit var bottomSheetListAdapter: SingleChoiceLovAdapter
    private lateinit var bottomSheetTitle: AppCompatTextView
    private lateinit var emptyStateView: AppCompatTextView

    /**
     * Held as fields, so each submit or upload observes with the same observer instance.
     */
    private val jsonResultObserver = Observer<Resource2<JSONObject>> { onCourseSubmitResult(it) }
    private val stringResultObserver = Observer<Resource2<String>> { onSaveResult(it) }

    /**
     * Set in onViewCreated only when the arguments carry "CurrentCourseObject"; outside the
     * add-new flow onViewCreated reads its "id", so the map must be supplied then.
     */
    lateinit var searchedCourseMap: HashMap<String, String>

    /**
     * Chooses imagePicker over videoPicker in getPhotoPicker, and the camera file type over the
     * video file type for the temp file name.
     */
    private var isCameraMode: Boolean = false

    private val imagePicker = VisualMediaCaptureManager.create(this, MediaCaptureType.IMAGE)
    private val videoPicker = VisualMediaCaptureManager.create(this, MediaCaptureType.VIDEO)

    /**
     * Needs an attached activity at first use.
     */
    private val fileDirectory by lazy {
        requireActivity().getFilesDir()
    }

    private var loadingHelper: PermissionHelper? = null

    /**
     * Both factories store the bean as JSON text and the flow flag; only the first also stores the
     * searched course map.
     */
    companion object {
        fun newInstance(
            actionsApiBean: AddCompletedCourseActionsApiBean?,
            currentCourse: HashMap<String, String>,
            isAddNewCourseFlow: Boolean
        ): AddCompletedCourseFragment2 {
            // With nullSafe, a null bean is written as the JSON text null; any serialization
            // failure stores "" instead. createActionsApiBean turns both into a null bean.
            val apiBeanValue = try {
                adapterOf(object : TypeToken<AddCompletedCourseActionsApiBean>() {}.type).nullSafe().toJson(actionsApiBean)
            } catch (e: Exception) {
                ""
            }
            return AddCompletedCourseFragment2().apply {
                arguments = Bundle().apply {
                    putString("ActionsApiBean", apiBeanValue)
                    putSerializable("CurrentCourseObject", currentCourse)
                    putBoolean("isAddNewCourseFlow", isAddNewCourseFlow)
                }
            }
        }

        fun newInstance(
            actionsApiBean: AddCompletedCourseActionsApiBean?,
            isAddNewCourseFlow: Boolean
        ): AddCompletedCourseFragment2 {
            val apiBeanValue = try {
                adapterOf(object : TypeToken<AddCompletedCourseActionsApiBean>() {}.type).nullSafe().toJson(actionsApiBean)
            } catch (e: Exception) {
                ""
            }
            return AddCompletedCourseFragment2().apply {
                arguments = Bundle().apply {
                    putString("ActionsApiBean", apiBeanValue)
                    putBoolean("isAddNewCourseFlow", isAddNewCourseFlow)
                }
            }
        }

        /**
         * Chooses the Moshi adapter from the shape of the given type. A parameterized type with
         * one argument becomes AddCompletedCourseActionsApiBean parameterized by that argument;
         * with two or more arguments the first two are used as key and value. A wildcard such as
         * "? extends X" is replaced by its upper bound X. Any other type gets the plain class
         * adapter.
         */
        private fun adapterOf(type: Type?): JsonAdapter<AddCompletedCourseActionsApiBean> {
            val moshi = JsonParser.getMoshi()
            if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var result = type.actualTypeArguments.first()
                    if (result is WildcardType) {
                        result = result.upperBounds.first()
                    }
                    return moshi.adapter(Types.newParameterizedType(AddCompletedCourseActionsApiBean::class.java, result))
                } else {
                    var keyType = type.actualTypeArguments[0]
                    var valueType = type.actualTypeArguments[1]
                    if (keyType is WildcardType) {
                        keyType = keyType.upperBounds.first()
                    }
                    if (valueType is WildcardType) {
                        valueType = valueType.upperBounds.first()
                    }
                    return moshi.adapter(Types.newParameterizedType(AddCompletedCourseActionsApiBean::class.java, keyType, valueType))
                }
            }
            return moshi.adapter(AddCompletedCourseActionsApiBean::class.java)
        }

        private const val MULTIPART_MIME_TYPE = "multipart/form-data"
        private const val OCTET_STREAM_MIME_TYPE = "application/octet-stream"
    }

    /**
     * Setting the lifecycle owner lets LiveData expressions in the layout update; reading
     * viewModel here is its first access, which creates it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_completed_course_details_fragment,
            container, false, dataBindingComponent)

        binding.setLifecycleOwner(this)

        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Order matters here. The LOV dialog views are built first; searchedCourseMap is read before
     * bindFormState, which checks it; the date observers are attached after
     * setDefaultCompletionDate, and LiveData delivers the value already set once they become
     * active. Custom meta is requested only after both adapters are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomSheetDialog()

        loadingHelper = PermissionHelper(requireActivity())

        // The cast is unchecked; the argument is expected to be the HashMap stored by newInstance.
        arguments?.getSerializable("CurrentCourseObject")?.let {
            searchedCourseMap = it as HashMap<String, String>
        }

        //configuring for Android 11
        if (Build.VERSION.SDK_INT >= 30) {
            requireActivity().getWindow().setDecorFitsSystemWindows(true)
        } else {
            // On older versions the window pans for the keyboard instead of resizing the layout.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        binding.rvAttachments.adapter = attachmentsAdapter
        observeLovDialogUpdate()
        bindFormState()
        observeDeliveryTypes()
        setupListeners()
        applyButtonStyles()

        // The view model republishes the list after removeAttachment, and this resubmits it to the
        // adapter.
        viewModel.attachmentsLiveData.observe(viewLifecycleOwner) { updateAttachments(it) }
        // A registration date change, including clearing it, revalidates the pair of dates.
        // onRegistrationDatePicked relies on this instead of calling validateDates itself.
        // The date fields show the view model's texts (the default completion date, a picked or cleared date).
        viewModel.completionDateText.observe(viewLifecycleOwner) { binding.edtCourseCompletionDate.setText(it) }
        viewModel.endDateText.observe(viewLifecycleOwner) { binding.edtCourseClassEndDate.setText(it) }
        viewModel.registrationDateText.observe(viewLifecycleOwner) {
            binding.edtRegistrationDate.setText(it)
            validateDates()
        }

        setupRequiredFields()

        // Custom fields adapters

        if (!AppshellConfiguration.getInstance().isTablet) {
            binding.rvCourseCustomFields.setLayoutManager(LinearLayoutManager(requireContext()))
            binding.rvTranscriptCustomFields.setLayoutManager(LinearLayoutManager(requireContext()))
        } else {
            binding.rvCourseCustomFields.setLayoutManager(GridLayoutManager(requireContext(), 2))
            binding.rvTranscriptCustomFields.setLayoutManager(GridLayoutManager(requireContext(), 2))
        }
        binding.rvCourseCustomFields.adapter = courseCustomFieldsAdapter
        binding.rvTranscriptCustomFields.adapter = transcriptCustomFieldsAdapter

        // The existing course's id is sent with the request; the add-new flow sends null.
        viewModel.fetchCustomMeta(
            if (!isAddNewCourseFlowEnabled) searchedCourseMap["id"] else null
        )
        observeCustomMeta()
    }

    override fun shouldHandleBack(): Boolean {
        // an open delivery type sheet is closed instead of leaving the screen
        return if (this::bottomSheetBehavior.isInitialized && isBottomSheetOpen()) {
            toggleDeliveryTypeSheet()
            false
        } else {
            super.shouldHandleBack()
        }
    }

    /**
     * Called after the audit form is filled, with null values where the site asks no audit. It dismisses the progress
     * shown in startESignature.
     * Custom field values come from the adapters' current lists, already prepared by
     * validateCustomFields.
     */
    override fun submitAudit(customValues: HashMap<String, String>?, eSignatureUtil: ESignatureUtil) {
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress()
        LogUtil.logMessage("hashmap$customValues")

        // validateCustomFields has already copied each row's shown value into defaultApiValue, so
        // these lists carry what the user entered.
        val finalCourseList = courseCustomFieldsAdapter.getCurrentList()
        val finalTranscriptList = transcriptCustomFieldsAdapter.getCurrentList()

        val customFieldsTriple = viewModel.buildCustomFieldsTriple(finalCourseList, finalTranscriptList)

        // Both branches submit the same kind of request. The add-new flow sends an empty course
        // map plus the typed name and description; the existing flow sends the searched course map
        // with a null course name. Dates go out as yyyy-MM-dd through getFormattedDates.
        if (isAddNewCourseFlowEnabled) {
            viewModel.submitTranscript(
                viewModel.buildTranscriptRequestJson(
                    isAddNewCourseFlow = isAddNewCourseFlowEnabled,
                    searchedCourseMap = HashMap(),
                    deliveryType = selectedDeliveryType.displayName,
                    courseName = binding.edtNewCourseName.text.toString(),
                    description = binding.edtNewCourseDescription.text.toString(),
                    dateTrio = getFormattedDates(),
                    trioForCustomFieldsResult = customFieldsTriple
                ),
                customValues
            ).observe(viewLifecycleOwner, jsonResultObserver)
        } else {
            viewModel.submitTranscript(
                viewModel.buildTranscriptRequestJson(
                    isAddNewCourseFlowEnabled,
                    searchedCourseMap,
                    selectedDeliveryType.displayName,
                    null,
                    dateTrio = getFormattedDates(),
                    trioForCustomFieldsResult = customFieldsTriple
                ),
                customValues
            ).observe(viewLifecycleOwner, jsonResultObserver)
        }
    }

    /**
     * The tablet menu offers three options, and onPhotoMenuItemClicked recognizes them by their
     * localized titles.
     */
    private fun showAddPhotoMenu(anchorView: View) {
        val popup = PopupMenu(context, anchorView)

        popup.menu.add(AppContext.get().getString(R.string.mark_complete_choose_photo))
        popup.menu.add(AppContext.get().getString(R.string.take_photo_dialog_text))
        popup.menu.add(AppContext.get().getString(R.string.mark_complete_take_video))
        popup.setOnMenuItemClickListener({ item -> onPhotoMenuItemClicked(popup, item) })
        popup.show()
    }

    /**
     * The choice is matched by comparing the item title with the same string resources, so the
     * titles must stay exactly those strings. Choosing a photo uses the document picker; taking a
     * photo sets isCameraMode so getPhotoPicker returns imagePicker; taking a video leaves it
     * false and gets videoPicker.
     */
    private fun onPhotoMenuItemClicked(popupMenu: PopupMenu, menuItem: MenuItem): Boolean {
        popupMenu.dismiss()
        val menuItemText: CharSequence? = menuItem.getTitle()
        if (menuItemText == AppContext.get().getString(R.string.mark_complete_choose_photo)) {
            isCameraMode = false
            openImagePicker()
        } else if (menuItemText == AppContext.get().getString(R.string.take_photo_dialog_text)) {
            isCameraMode = true
            openCameraOrVideoPicker()
        } else if (menuItemText == AppContext.get().getString(R.string.mark_complete_take_video)) {
            isCameraMode = false
            openCameraOrVideoPicker()
        }
        return false
    }

    /**
     * The attachment's Uri comes from the stored app path, but its bytes are read through
     * MediaManager. The current image Uri must therefore be set before addAttachment, whose
     * default branch asks MediaManager for the input stream.
     */
    private fun onImagePicked(uriDetails: UriDetails, requestId: String?, requestIdTypeKey: String?) {
        val path = uriDetails.appStoragePath
        path?.let {
            val fileUri = Uri.parse(it)
            fileUri?.let { uri ->
                MediaManager.getInstance().setCurrentImageUri(uriDetails.file?.let { file -> Uri.fromFile(file) })
                addAttachment(uri, uriDetails.displayName.orEmpty(), uriDetails.mimeType.toString(), true)
            }
        }
    }

    /**
     * Also used for camera photos, since openCameraOrVideoPicker passes it as onSuccess for both
     * modes. The stream is opened on the attachment directory joined with the display name, where
     * the picker saved its temp copy; FileInputStream throws FileNotFoundException if no file is
     * there.
     */
    private fun onVideoPicked(uriDetails: UriDetails, requestId: String?, requestIdTypeKey: String?) {
        uriDetails.file?.let { file ->
            Uri.fromFile(file)?.let { uri ->
                addAttachment(uri, uriDetails.displayName.orEmpty(), uriDetails.mimeType.toString(), false, true,
                    FileInputStream(getAttachmentFile()?.path + "/" + uriDetails.displayName))
            }
        }
    }

    private fun onImagePickerDismissed(uriDetails: UriDetails) {
    }

    private fun onVideoPickerDismissed(uriDetails: UriDetails) {
    }

    /**
     * The picked file is copied into the attachment directory, so its path is known later for
     * opening and deleting.
     */
    private fun openImagePicker() {
        MediaPickerUtil.startPicker(
            mediaManager = photoPickerHelper,
            tempFilePathString = getAttachmentFile()?.path,
            shouldSaveFileToTemp = true,
            context = requireContext(),
            permissionDialogContent = permissionDialogContent(R.string.mark_complete_cpd_image_dialog_text),
            permanentlyDeniedDialogContent = permissionDialogContentWithNegative(),
            onSuccess = ::onImagePicked,
            onFailure = ::onImagePickerDismissed
        )
    }

    /**
     * The provider authority is the app package name with ".provider" appended; for a package a.b
     * it is "a.b.provider".
     */
    private fun openCameraOrVideoPicker() {
        MediaPickerUtil.startPicker(
            mediaManager = getPhotoPicker(),
            tempFilePathString = getAttachmentFile()?.path,
            tempFileName = MediaPickerUtil.buildFileName(if (isCameraMode) PhotoPickerManagerType.CAMERA_TYPE else PhotoPickerManagerType.VIDEO_TYPE),
            shouldSaveFileToTemp = true,
            providerAuthorityString = requireActivity().getPackageName()?.let { "$it.provider" },
            context = requireContext(),
            permissionDialogContent = permissionDialogContent(R.string.learner_cpd_take_photo_video),
            permanentlyDeniedDialogContent = permissionDialogContentWithNegative(),
            onSuccess = ::onVideoPicked,
            onFailure = ::onVideoPickerDismissed
        )
    }

    private fun permissionDialogContent(title: Int): PermissionDialogContent {
        return PermissionDialogContent(
            title = getString(title),
            context = requireContext()
        )
    }

    private fun permissionDialogContentWithNegative(): PermissionDialogContent {
        return PermissionDialogContent(
            title = getString(R.string.allow_app_to_access_format, getString(R.string.mark_complete_cpd_files)),
            negativeButtonText = getString(R.string.text_cancel),
            context = requireContext()
        )
    }

    /**
     * When shouldSetImportanceAndRole is true, the inner view is hidden from accessibility and the
     * outer one is exposed with the given role, or "button" if the role is null. A non-null
     * description is set in both cases.
     */
    fun announceFieldChange(
        viewNotImportantForAccessibility: View? = null,
        viewImportantForAccessibility: View,
        shouldSetImportanceAndRole: Boolean = false,
        customRole: String? = "button",
        contentDescriptionString: String? = null
    ) {
        if (shouldSetImportanceAndRole) {
            viewNotImportantForAccessibility?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            viewImportantForAccessibility.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

            AccessibilityUtil.setRoleDescription(viewImportantForAccessibility, customRole ?: "button")
        }
        contentDescriptionString?.let {
            viewImportantForAccessibility.contentDescription = contentDescriptionString
        }
    }

    /**
     * Every row gets its shown value copied into defaultApiValue, including BOOLEAN rows, which
     * can never fail. Each non-boolean row with a blank value gets an error built from its quoted
     * attribute name, loses any default value, and is redrawn. The loop checks all rows instead of
     * stopping early, so every missing field shows its error at once. An empty list is valid.
     */
    private fun validateCustomFields(currentAdapter: AddCompletedCourseCustomFieldsAdapter): Boolean {
        var isValid = true
        if (currentAdapter.getCurrentList().isEmpty().not()) {
            currentAdapter.getCurrentList().forEachIndexed { index, customFieldListBean ->
                customFieldListBean.defaultApiValue = customFieldListBean.uiStringValue
                if (customFieldListBean.dataType != AddCompletedCourseCustomFieldsAdapter.ViewHolderType.BOOLEAN.value) {
                    if (customFieldListBean.uiStringValue.isNullOrBlank()) {
                        customFieldListBean.errorString = viewModel.formatQuotedName(customFieldListBean.attribute?.name.orEmpty())
                        if (customFieldListBean.defaultValue?.isNotEmpty() == true) {
                            customFieldListBean.defaultValue = null
                        }
                        currentAdapter.refreshItem(index, customFieldListBean)
                        isValid = false
                    }
                }
            }
        }
        return isValid
    }

    /**
     * The progress shown here is dismissed in submitAudit, onCancel or onError.
     */
    private fun startESignature() {
        AppshellConfiguration.getInstance().getSpcActivity()
            .showProgress(AppContext.get().getString(R.string.lbl_please_wait))

        // The utility is built with this fragment as its AuditCallback, so openAuditForm ends in
        // submitAudit, onCancel or onError.
        eSignatureUtil = ESignatureUtil(this, 1113.toShort())

        eSignatureUtil!!.openAuditForm()
    }

    /**
     * Returns null if the subdirectory cannot be obtained.
     */
    internal fun getAttachmentFile(): File? {
        var attachmentFile: File? = null
        try {
            attachmentFile = ChecklistHelper.getPhotoPickerSubDirectory(
                getFilesDirectory(), "addCompletedCourseLocalDirectory"
            )
        } catch (e: Exception) {
            // Error occurred while creating the File
        }
        return attachmentFile
    }

    /**
     * The new attachment goes first, ahead of a copy of the current rows: with [A, B] already
     * shown, adding C submits [C, A, B]. If no input stream is available no model is built and the
     * same rows are resubmitted. The 100 ms delay lets the list lay out before the scroll view
     * moves to its end.
     */
    private fun addAttachment(
        data: Uri,
        fileName: String,
        type: String,
        isExistingFile: Boolean,
        handleSourceInputStream: Boolean = false,
        inputStream: InputStream? = null
    ) {
        val stringArray = arrayOf(fileName, fileName)

        val attachedFile = if (!handleSourceInputStream) {
            MediaManager.getInstance().getInputStream(requireActivity())
        } else {
            inputStream
        }

        val newAttachmentBean = attachedFile?.let {
            MultipleAttachmentModel(
                stringArray, it,
                type, data, isExistingFile
            )
        }

        val newList = arrayListOf<MultipleAttachmentModel>().apply {
            newAttachmentBean?.let { add(it) }
            addAll(attachmentsAdapter.getCurrentList().toMutableList())
        }
        attachmentsAdapter.submitList(newList)

        binding.nestedScrollForDetails.postDelayed({
            LayoutFactory.scrollToEnd(binding.nestedScrollForDetails)
        }, 100L)
    }

    /**
     * The view model receives a copy of the current rows and the first upload file name, and
     * publishes the result through attachmentsLiveData.
     */
    internal fun removeAttachment(attachmentBean: MultipleAttachmentModel, position: Int) {
        val newList = attachmentsAdapter.getCurrentList().toMutableList()
        viewModel.removeAttachment(newList, attachmentBean.uploadFileName[0]!!)
    }

    /**
     * The file at the Uri's path is opened; the attachment directory joined with the upload file
     * name is passed along as the stored copy.
     */
    internal fun openAttachment(attachmentBean: MultipleAttachmentModel) {
        val filePath = attachmentBean.imageUri.path
        filePath?.let { path ->
            val file = File(path)
            ChecklistHelper.openFile(requireActivity(), file, attachmentBean.fileType, true,
                getAttachmentFile()?.path + "/" + attachmentBean.uploadFileName[0])
        }
    }

    private fun getFilesDirectory() = fileDirectory

    private fun onAddAttachmentsButtonClicked() {
        mBaseActivity?.hideKeyboard()

        showAttachmentOptions(binding.buttonAddAttachments)
    }

    /**
     * Tablets get an anchored popup menu; phones get a bottom sheet dialog that reports back
     * through onItemSelected.
     */
    private fun showAttachmentOptions(anchorView: View) {
        if (AppshellConfiguration.getInstance().isTablet) {
            showAddPhotoMenu(anchorView)
        } else {
            showAddPhotoBottomSheet()
        }
    }

    /**
     * The sheet is hidden with a peek height of 0. onStateChanged then moves it back to collapsed
     * at that height, and toggleBottomSheet reads peekHeight 0 as closed.
     */
    private fun collapseBottomSheet() {
        bottomSheetBehavior.peekHeight = 0
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        this.setContentVisibility(true)
    }

    private fun setContentVisibility(visible: Boolean) {
        if (visible) {
            binding.contentRootLayout.visibility = View.VISIBLE
        } else {
            binding.contentRootLayout.visibility = View.GONE
        }
    }

    /**
     * Nothing happens when the sheet view is not visible; otherwise accessibility focus returns to
     * the delivery field after 50 ms.
     */
    private fun toggleDeliveryTypeSheet() {
        if (binding.bottomSheetDeliveryType.isVisible) {
            collapseBottomSheet()
            AccessibilityUtil.setAccessibilityFocusInScope(binding.textInputLayoutDeliveryType, delayInMillis = 50L,
                lifecycleScope = viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Each date and delivery layout becomes the announced element with its label; the course name
     * field is announced as its label followed by the required text.
     */
    private fun setupRequiredFields() {
        AccessibilityUtil.setHeading(binding.txtAttachmentsLabel)
        announceFieldChange(binding.edtCourseClassEndDate, binding.textInputLayoutCourseClassEndDateLabel, true,
            contentDescriptionString = AppContext.get().getString(R.string.date_completed))
        announceFieldChange(binding.edtRegistrationDate, binding.textInputLayoutRegistrationDateLabel, true,
            contentDescriptionString = AppContext.get().getString(R.string.registration_date))
        announceFieldChange(binding.edtDeliveryType, binding.textInputLayoutDeliveryType, true,
            contentDescriptionString = AppContext.get().getString(R.string.delivery_method))
        AccessibilityUtil.setDescriptionAndValue(binding.edtNewCourseName, "${AppContext.get().getString(R.string.your_course_name)}." +
                "${AppContext.get().getString(R.string.lbl_required_format_text)}.")
    }

    /**
     * Attachments can be added only when the parsed bean allows it, and a null bean shows the
     * disabled layout. The new-course and searched-course layouts are switched only when a course
     * map was passed; otherwise the layout's own visibility stays.
     */
    private fun bindFormState() {
        binding.textInputLayoutForCourseCompletionDate.hint = AppContext.get().getString(R.string.course_completed).appendRedStar()
        binding.textInputLayoutNewCourseName.hint = AppContext.get().getString(R.string.your_course_name).appendRedStar()

        if (AppshellConfiguration.getInstance().funcBean.isEsignatureAuditingEnabled()) {
            binding.buttonSubmit.text = AppContext.get().getString(R.string.permission_continue)
        } else {
            binding.buttonSubmit.text = AppContext.get().getString(R.string.lbl_submit)
        }

        val isEditable = actionsApiBean?.canAddAttachmentForSelf == true
        binding.layoutAttachments.isVisible = isEditable

        binding.layoutAttachmentsDisabled?.isVisible = !isEditable

        if (this::searchedCourseMap.isInitialized) {
            if (isAddNewCourseFlowEnabledOrNot()) {
                binding.layoutNewCourse.isVisible = true
                binding.layoutSearchedCourse.isVisible = false
            } else {
                binding.layoutNewCourse.isVisible = false
                binding.layoutSearchedCourse.isVisible = true
                populateCourseDetails()
            }
        }
        setDefaultCompletionDate()
    }

    /**
     * Missing keys show as empty text.
     */
    private fun populateCourseDetails() {
        binding.txtCourseName.text = searchedCourseMap["name"] ?: ""

        populateDescription()

        binding.txtCoursePartNumber.text = searchedCourseMap["part_no"] ?: ""
    }

    /**
     * HTML is stripped for display, and an empty result shows the no-description text. Read more
     * is hidden only when the view already has a layout whose text equals the raw description.
     * With no layout yet (a null layout makes the comparison text "null") or with HTML that
     * stripping changed, the button opens the full raw description.
     */
    private fun populateDescription() {
        val s = searchedCourseMap["description"] ?: ""
        if (s.isBlank().not()) {
            var string: CharSequence = AppshellConfiguration.getInstance().stripHtml(s)!!
            if (string.length <= 0) {
                string = AppContext.get().getString(R.string.course_no_description)
            }
            binding.txtCourseDescription.text = string

            val designatedSting = binding.txtCourseDescription.layout
            if (designatedSting?.text.toString() == s) {
                binding.buttonReadMore.isVisible = false
            } else {
                binding.buttonReadMore.setOnClickListener { onDescriptionClicked(s) }
            }
        } else {
            binding.txtCourseDescription.text = ""
            binding.txtCourseDescription.isVisible = false
            binding.txtCourseDescriptionLabel.isVisible = false
            binding.buttonReadMore.isVisible = false
        }
    }

    private fun onDescriptionClicked(it: String) {
        showDescriptionDialog(it)
    }

    private fun onBottomSheetCloseClicked() {
        dismissBottomSheetDialog()
    }

    private fun dismissBottomSheetDialog() {
        bottomSheetDialog.dismiss()
    }

    /**
     * The raw description is passed as "data_webview". On tablets the dialog replaces the current
     * fragment on the back stack; on phones it is shown as a dialog.
     */
    private fun showDescriptionDialog(description: String) {
        val dialogFragment: GenericDescriptionDialog = GenericDescriptionDialog.newInstance(false)
        val bundle = Bundle()
        bundle.putString("data_webview", description)
        dialogFragment.setArguments(bundle)
        if (AppshellConfiguration.getInstance().isTablet) {
            activity?.supportFragmentManager?.let { fragmentManager ->
                FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, dialogFragment)
            }
        } else {
            FragmentUtils.showDialogFragment(getParentFragmentManager(), dialogFragment, "dialog")
        }
    }

    private fun isAddNewCourseFlowEnabledOrNot(): Boolean {
        return isAddNewCourseFlowEnabled
    }

    /**
     * The completion date starts as today, and the value and its text are set together so
     * validateDates finds both. The spoken description includes the required hint and the
     * formatted date.
     */
    private fun setDefaultCompletionDate() {
        val quickNoteDateLocalizedPattern = LocalizedDate.createDateFormat(LocalizedDate.getDatePattern())
        val date = Date()
        viewModel.completionDate = LocalizedDate()

        viewModel.completionDate?.setDate(date.time)
        viewModel.completionDateText.value = quickNoteDateLocalizedPattern.format(date)
        val datePickerContentDescription =
            AppContext.get().getString(R.string.learning_plan_selected_date) + " " +
                    AppContext.get().getString(R.string.course_completed) + ". " +
                    AppContext.get().getString(R.string.lbl_required_format_text) + ". " +
                    quickNoteDateLocalizedPattern.format(date) + "."
        announceFieldChange(binding.edtCourseCompletionDate, binding.textInputLayoutForCourseCompletionDate, true,
            contentDescriptionString = datePickerContentDescription)
    }

    /**
     * The edit text and its surrounding layout open the same picker, so a tap on either part of
     * the field works.
     */
    private fun setupListeners() {
        //completion date listeners
        binding.edtCourseCompletionDate.setOnClickListener { showCompletionDatePicker() }
        binding.textInputLayoutForCourseCompletionDate.setOnClickListener { showCompletionDatePicker() }

        //registration date listeners
        binding.edtRegistrationDate.setOnClickListener { showRegistrationDatePicker() }
        binding.textInputLayoutRegistrationDateLabel.setOnClickListener { showRegistrationDatePicker() }

        //end date listeners
        binding.edtCourseClassEndDate.setOnClickListener { showEndDatePicker() }
        binding.textInputLayoutCourseClassEndDateLabel.setOnClickListener { showEndDatePicker() }

        binding.buttonSubmit.setOnClickListener { submitCourse() }

        binding.edtDuration.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // An empty duration clears the error; otherwise the whole text must match
            // DURATION_PATTERN, so "1:30" clears it and "1:3" sets the format error.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.length > 0) {
                    if (DURATION_PATTERN.matches(text)) {
                        TextInputHelper.clearError(binding.textInputLayoutDuration)
                    } else {
                        TextInputHelper.setError(binding.textInputLayoutDuration, AppContext.get().getString(R.string.duration_format_error))
                    }
                } else {
                    TextInputHelper.clearError(binding.textInputLayoutDuration)
                }
            }
        })

        binding.buttonAddAttachments.setOnClickListener { onAddAttachmentsButtonClicked() }
    }

    /**
     * The dialog opens on the stored completion date, or today when none is set, passed as day,
     * 1-based month and year. The registration and end pickers follow the same scheme with their
     * own dates and callbacks.
     */
    private fun showCompletionDatePicker() {
        mBaseActivity?.hideKeyboard()

        val datePickerContentDescription =
            AppContext.get().getString(R.string.learning_plan_selected_date) + " " +
                    AppContext.get().getString(R.string.course_completed) + ". " +
                    AppContext.get().getString(R.string.lbl_required_format_text) + "."
        val listener = DatePickerDialog2.DatePickerListener { pickedDate ->
            onCompletionDatePicked(datePickerContentDescription, pickedDate)
        }

        val clearListener = DatePickerDialog2.OnDateClearListener {
            onCompletionDateCleared(datePickerContentDescription)
        }

        val newFragment = DatePickerDialog2(
            listener,
            binding.edtCourseCompletionDate,
            true,
            clearListener
        )

        val arguments = Bundle()
        val c = Calendar.getInstance()

        val selectedDate = viewModel.completionDate
        if (selectedDate != null) {
            c.time = Date(selectedDate.getDate())
        }
        arguments.putInt(
            "day",
            c[Calendar.DAY_OF_MONTH]
        ) //The initial day to show when the pickers show up
        arguments.putInt("month", c[Calendar.MONTH] + 1) //January is 0 for the calendar.
        arguments.putInt("year", c[Calendar.YEAR])
        newFragment.arguments = arguments
        newFragment.show(mBaseActivity.getFragmentManager(), "datePicker")
    }

    /**
     * setValue delivers to the active observer at once, so the edit text already holds the new
     * date when validateDates reads it.
     */
    private fun onCompletionDatePicked(title: String, pickedDate: LocalizedDate): Unit {
        viewModel.completionDate = pickedDate
        val formattedDate =
            SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).format(Date(pickedDate.getDate()))
        viewModel.completionDateText.value = formattedDate
        validateDates()
        val datePickerContentDescription =
            "$title $formattedDate."
        announceFieldChange(viewImportantForAccessibility = binding.textInputLayoutForCourseCompletionDate,
            shouldSetImportanceAndRole = false, contentDescriptionString = datePickerContentDescription)
    }

    //completion date
    private fun onCompletionDateCleared(title: String): Unit {
        viewModel.completionDate = null
        viewModel.completionDateText.value = ""
        validateDates()
        announceFieldChange(viewImportantForAccessibility = binding.textInputLayoutForCourseCompletionDate,
            shouldSetImportanceAndRole = false, contentDescriptionString = title)
    }

    //registration date
    private fun showRegistrationDatePicker() {
        mBaseActivity?.hideKeyboard()

        val datePickerContentDescription =
            AppContext.get().getString(R.string.learning_plan_selected_date) + " " +
                    AppContext.get().getString(R.string.registration_date)
        val listener = DatePickerDialog2.DatePickerListener { pickedDate ->
            onRegistrationDatePicked(datePickerContentDescription, pickedDate)
        }

        val clearListener = DatePickerDialog2.OnDateClearListener {
            onRegistrationDateCleared(datePickerContentDescription)
        }

        val newFragment = DatePickerDialog2(
            listener,
            binding.edtRegistrationDate,
            true,
            clearListener
        )

        val arguments = Bundle()
        val c = Calendar.getInstance()

        val selectedDate = viewModel.registrationDate
        if (selectedDate != null) {
            c.time = Date(selectedDate.getDate())
        }
        arguments.putInt(
            "day",
            c[Calendar.DAY_OF_MONTH]
        ) //The initial day to show when the pickers show up
        arguments.putInt("month", c[Calendar.MONTH] + 1) //January is 0 for the calendar.
        arguments.putInt("year", c[Calendar.YEAR])
        newFragment.arguments = arguments
        newFragment.show(mBaseActivity.getFragmentManager(), "datePicker")
    }

    /**
     * No validation call is made here; the registrationDateText observer in onViewCreated does it.
     */
    private fun onRegistrationDatePicked(title: String, pickedDate: LocalizedDate): Unit {
        viewModel.registrationDate = pickedDate
        viewModel.registrationDateText.value =
            SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).format(Date(pickedDate.getDate()))
        val datePickerContentDescription =
            "$title${viewModel.registrationDateText.value.toString()} ."
        announceFieldChange(viewImportantForAccessibility = binding.textInputLayoutRegistrationDateLabel,
            shouldSetImportanceAndRole = false, contentDescriptionString = datePickerContentDescription)
    }

    /**
     * The observer revalidates after the text is cleared, and an empty registration date clears
     * its error.
     */
    private fun onRegistrationDateCleared(title: String): Unit {
        viewModel.registrationDate = null
        viewModel.registrationDateText.value = ""
        announceFieldChange(viewImportantForAccessibility = binding.textInputLayoutRegistrationDateLabel,
            shouldSetImportanceAndRole = false, contentDescriptionString = title)
    }

    //end Date
    private fun showEndDatePicker() {
        mBaseActivity?.hideKeyboard()

        val datePickerContentDescription =
            AppContext.get().getString(R.string.learning_plan_selected_date) + " " +
                    AppContext.get().getString(R.string.date_completed)
        val listener = DatePickerDialog2.DatePickerListener { pickedDate ->
            onEndDatePicked(datePickerContentDescription, pickedDate)
        }

        val clearListener = DatePickerDialog2.OnDateClearListener {
            onEndDateCleared(datePickerContentDescription)
        }

        val dp = DatePickerDialog2(
            listener,
            binding.edtCourseClassEndDate,
            true,
            clearListener
        )

        val arguments = Bundle()

        val c = Calendar.getInstance()

        val selectedDate = viewModel.endDate
        if (selectedDate != null) {
            c.time = Date(selectedDate.getDate())
        }
        arguments.putInt(
            "day",
            c[Calendar.DAY_OF_MONTH]
        ) //The initial day to show when the pickers show up
        arguments.putInt("month", c[Calendar.MONTH] + 1) //January is 0 for the calendar.
        arguments.putInt("year", c[Calendar.YEAR])
        dp.setArguments(arguments)
        dp.show(mBaseActivity.getFragmentManager(), "datePicker")
    }

    /**
     * The end date is stored and shown but not compared with the other dates.
     */
    private fun onEndDatePicked(title: String, pickedDate: LocalizedDate): Unit {
        viewModel.endDate = pickedDate
        viewModel.endDateText.value =
            SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).format(Date(pickedDate.getDate()))
        val datePickerContentDescription =
            "$title${viewModel.endDateText.value.toString()} ."
        announceFieldChange(viewImportantForAccessibility = binding.textInputLayoutCourseClassEndDateLabel,
            shouldSetImportanceAndRole = false, contentDescriptionString = datePickerContentDescription)
    }

    private fun onEndDateCleared(title: String): Unit {
        viewModel.endDate = null
        viewModel.endDateText.value = ""
        announceFieldChange(viewImportantForAccessibility = binding.textInputLayoutCourseClassEndDateLabel,
            shouldSetImportanceAndRole = false, contentDescriptionString = title)
    }

    /**
     * A course name is required only in the add-new flow; a blank name sets both the visible error
     * and the error text a screen reader speaks.
     */
    private fun validateCourseName(): Boolean {
        return if (isAddNewCourseFlowEnabled) {
            if (binding.edtNewCourseName.text.toString().isBlank()) {
                TextInputHelper.setError(binding.textInputLayoutNewCourseName, AppContext.get().getString(R.string.required_field))
                binding.textInputLayoutNewCourseName.setErrorContentDescription(AppContext.get().getString(R.string.valid_course_name))
                false
            } else {
                TextInputHelper.clearError(binding.textInputLayoutNewCourseName)
                binding.textInputLayoutNewCourseName.setErrorContentDescription(null)
                true
            }
        } else
            true
    }

    /**
     * An empty completion field fails with a required error and clears any registration error. An
     * empty registration date passes. Otherwise the registration text is parsed with the display
     * pattern and must not be after the stored completion time. For example, with the default
     * completion set to now and a registration picked for today, the registration parses to
     * today's midnight, which is not after now, so the dates pass. The code relies on
     * viewModel.completionDate being non-null whenever the completion field has text; the pickers
     * and setDefaultCompletionDate set the two together.
     */
    private fun validateDates(): Boolean {
        val completionDateText = binding.edtCourseCompletionDate.text
        if (completionDateText != null) {
            if (completionDateText.toString() == "") {
                TextInputHelper.setError(binding.textInputLayoutForCourseCompletionDate, AppContext.get().getString(R.string.required_field))
                TextInputHelper.clearError(binding.textInputLayoutRegistrationDateLabel)
                return false
            }
            TextInputHelper.clearError(binding.textInputLayoutForCourseCompletionDate)
        }

        val registrationDateText = viewModel.registrationDateText.value
        if (registrationDateText != null && registrationDateText == "") {
            TextInputHelper.clearError(binding.textInputLayoutRegistrationDateLabel)
            return true
        }

        viewModel.registrationDateText.value?.let { dateText ->
            val sdf =
                SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
            val registrationDate = sdf.parse(dateText)
            if (registrationDate != null) {
                val completionDate = viewModel.completionDate!!
                if (registrationDate.after(Date(completionDate.getDate()))) {
                    TextInputHelper.setError(binding.textInputLayoutRegistrationDateLabel, AppContext.get().getString(R.string.course_completion_date_error_msg))
                    return false
                }
                TextInputHelper.clearError(binding.textInputLayoutRegistrationDateLabel)
                TextInputHelper.clearError(binding.textInputLayoutForCourseCompletionDate)
            }
        }
        return true
    }

    /**
     * Handles the attachment upload result; success shows the same course-added dialog as a submit
     * without attachments.
     */
    private fun onSaveResult(it: Resource2<String>): Unit {
        when (it.status) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()

                val text = AppContext.get().getString(R.string.course_added)

                showSuccessMessage(text)
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()

                val msg = it.message ?: getString(R.string.generic_error_message)

                showMessage(msg)
            }
            Status.LOADING ->
                showProgress(AppContext.get().getString(R.string.lbl_please_wait))
        }
    }

    /**
     * A successful call can still carry a failure, which isSubmitSuccessful decides. When
     * attachments are allowed and present, they are uploaded under the course id from the
     * response, and the success dialog waits for onSaveResult. Otherwise the dialog is shown at
     * once.
     */
    private fun onCourseSubmitResult(it: Resource2<JSONObject>): Unit {
        when (it.status) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()

                if (viewModel.isSubmitSuccessful(it.data)) {
                    val apiBean = actionsApiBean

                    // attachments are uploaded only when the form allows editing
                    if (apiBean?.canAddAttachmentForSelf == true) {
                        val attachments = attachmentsAdapter.getCurrentList()
                        if (attachments.isNotEmpty()) {
                            val userId: String = SecurePrefs.getInstance().getString("userId")
                            val courseId = viewModel.parseCourseAndTranscriptIds(it.data, userId).second as String

                            val underlyingAttachments = arrayListOf<MultipleAttachmentModel>()
                            underlyingAttachments.addAll(attachmentsAdapter.getCurrentList().toMutableList())

                            viewModel
                                .uploadAttachments(courseId, underlyingAttachments)
                                .observe(viewLifecycleOwner, stringResultObserver)

                            return
                        }
                    }

                    val text = AppContext.get().getString(R.string.course_added)

                    showSuccessMessage(text)
                } else {
                    val msg = viewModel.extractErrorMessage(it.data)

                    showMessage(msg)
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()

                val msg = it.message ?: getString(R.string.generic_error_message)

                showMessage(msg)
            }
            Status.LOADING ->
                showProgress(AppContext.get().getString(R.string.lbl_please_wait))
        }
    }

    /**
     * Uses the field and position posted when the row was clicked; a value without a display name
     * or id changes nothing.
     */
    private fun onLovSelected(lov: RegistrationQuestionsModel.CustomField.ListOfVals.Lov) {
        val selectedField = viewModel.currentFieldLiveData.value
        val questionListPosition = viewModel.currentFieldPositionLiveData.value

        if (selectedField != null && questionListPosition != null) {
            lov.displayName?.let { dname ->
                lov.id?.let { id ->
                    updateCustomFieldValue(
                        selectedField, questionListPosition, dname,
                        id
                    )
                }
            }
        }
    }

    /**
     * Runs only outside the custom-field flow, and onLovResultLiveThread passes false. The row's
     * selectedLovId is looked up by each value's first destructured component, keeping the first
     * match. If it is still in the fetched list, the row shows that value's name and id; otherwise
     * the row is cleared to empty text and id.
     */
    private fun onLovResultNoClick(lovs: List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>, isCustomFieldFlow: Boolean) {
        if (!isCustomFieldFlow) {
            val selectedField = viewModel.currentFieldLiveData.value
            val questionListPosition = viewModel.currentFieldPositionLiveData.value

            if (selectedField != null && questionListPosition != null) {
                val selectedValue: String? = selectedField.selectedLovId
                val selected = lovs.stream().filter({ (lovKey) -> lovKey == selectedValue })
                    .reduce({ lov1, lov2 -> lov1 })
                if (selected.isPresent) {
                    selected.get().displayName?.let { dname ->
                        selected.get().id?.let { id ->
                            updateCustomFieldValue(
                                selectedField, questionListPosition, dname,
                                id
                            )
                        }
                    }
                } else {
                    updateCustomFieldValue(selectedField, questionListPosition, "", "")
                }
            }
        }
    }

    /**
     * A row's value was changed in place by its adapter (the one viewModel.selectedListId names):
     * the value is kept as the one to submit and the row is shown again.
     */
    internal fun onCustomFieldValueChanged(item: CustomFieldListBean, position: Int) {
        updateCustomFieldValue(item, position, item.uiStringValue.orEmpty(), item.selectedLovId.orEmpty())
    }

    /**
     * The item is changed in place, and then only the adapter named by selectedListId is redrawn:
     * all rows on phones, the single position on tablets. Any other selectedListId, null included,
     * redraws nothing.
     */
    private fun updateCustomFieldValue(
        currentCustomFieldItem: CustomFieldListBean,
        questionListPosition: Int,
        displayName: String,
        id: String
    ) {
        currentCustomFieldItem.uiStringValue = displayName
        currentCustomFieldItem.defaultApiValue = displayName
        currentCustomFieldItem.selectedLovId = id
        if (!AppshellConfiguration.getInstance().isTablet) {
            if (viewModel.selectedListId == "CourseComponentAdapter") {
                courseCustomFieldsAdapter.refreshAll()
            } else if (viewModel.selectedListId == "TranscriptComponentAdapter") {
                transcriptCustomFieldsAdapter.refreshAll()
            }
        } else if (viewModel.selectedListId == "CourseComponentAdapter") {
            courseCustomFieldsAdapter.refreshItem(questionListPosition, currentCustomFieldItem)
        } else if (viewModel.selectedListId == "TranscriptComponentAdapter") {
            transcriptCustomFieldsAdapter.refreshItem(questionListPosition, currentCustomFieldItem)
        }
    }

    private fun isBottomSheetOpen(): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
                || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Dismisses the progress shown by startESignature when the audit form is cancelled.
     */
    override fun onCancel() {
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress()
    }

    override fun onError() {
        AppshellConfiguration.getInstance().getSpcActivity().dismissProgress()
    }

    /**
     * The dialog's dismissal leaves the screen through onSuccessDialogDismissed.
     */
    private fun showSuccessMessage(text: String) {
        showAlertDialog(text, null) { onSuccessDialogDismissed() }
    }

    /**
     * The container stays visible until onLovDialogUpdate hides it. No fragment is added when the
     * field has no choices link or no list id can be taken from it.
     */
    fun openCustomFieldLovDialog(item: CustomFieldListBean, customFieldPosition: Int) {
        mBaseActivity.findViewById<View>(R.id.lov_fragment_container).visibility = View.VISIBLE
        val listId = item.choices?.let { viewModel.extractListIdFromUrl(it) }
        val lovFragment = listId?.let { CustomFieldLovFragment.createForAccFlow(it, customFieldPosition, true, item) }
        if (lovFragment != null) {
            val manager = requireActivity().supportFragmentManager
            FragmentUtils.addFragmentWithTag(R.id.lov_fragment_container, null, manager, lovFragment)
        }
    }

    /**
     * Each call observes a fresh list request; nothing happens when the field has no choices link
     * or its list id cannot be extracted.
     */
    internal fun loadCustomFieldLov(item: CustomFieldListBean, isItemClicked: Boolean, currentAdapterString: String?) {
        val href = item.choices
        if (href != null) {
            val listId: String? = viewModel.extractListIdFromUrl(href)
            if (listId != null) {
                viewModel.getListOfValues(listId).observe(viewLifecycleOwner) {
                    handleLovResult(currentAdapterString, item, isItemClicked, it)
                }
            }
        }
    }

    /**
     * selectedListId is set only when the list arrives, so a pick or a silent match afterwards
     * refreshes the adapter that asked. Loading and error states go through the activity's own
     * progress and error handling.
     */
    private fun handleLovResult(
        currentAdapterString: String?,
        itemCopy: CustomFieldListBean,
        isItemClicked: Boolean,
        resource: Resource2<*>
    ) {
        val status = resource.state
        val data = resource.value
        val message = resource.info
        when (status) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                viewModel.selectedListId = currentAdapterString
                (data as List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>?)?.let {
                    onLovResultLiveThread(it, isItemClicked, itemCopy)
                }
            }
            Status.ERROR -> {
                mBaseActivity.dismissProgress()
                mBaseActivity.handleError(message, null)
            }
            Status.LOADING -> {
                mBaseActivity.showProgress(getString(R.string.learning_plan_loading_existing_plans))
            }
        }
    }

    /**
     * A field without an attribute name gets no sheet and no silent match.
     */
    private fun onLovResultLiveThread(
        lov: List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>,
        isItemClicked: Boolean,
        itemCopy: CustomFieldListBean
    ) {
        itemCopy.attribute?.name?.let { showLovBottomSheet(lov, isItemClicked, false, itemCopy.uiStringValue, it) }
    }

    /**
     * A new adapter is built on every call, preselecting the row's current display value. An empty
     * list shows the empty-state text instead of the list. With isItemClicked the sheet opens;
     * otherwise the current value is matched against the fetched list without showing anything.
     */
    private fun showLovBottomSheet(
        lovData: List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>,
        isItemClicked: Boolean,
        isCustomFieldFlow: Boolean,
        selectedValue: String?,
        questionNameTitle: String,
    ) {
        mBaseActivity?.hideKeyboard()
        bottomSheetListAdapter = SingleChoiceLovAdapter(selectedValue, this@AddCompletedCourseFragment2)
        bottomSheetTitle.text = questionNameTitle

        if (lovData.isNotEmpty()) {
            bottomSheetList.layoutManager = LinearLayoutManager(context)
            emptyStateView.visibility = View.GONE
            bottomSheetList.visibility = View.VISIBLE
            bottomSheetList.adapter = bottomSheetListAdapter
            bottomSheetListAdapter.submitList(lovData)
        } else {
            bottomSheetListAdapter.submitList(null)
            bottomSheetList.visibility = View.GONE
            emptyStateView.visibility = View.VISIBLE
        }

        if (isItemClicked)
            showBottomSheetDialog()
        else
            onLovResultNoClick(lovData, isCustomFieldFlow)
    }

    /**
     * Closing the sheet shows the form again; focus moves to the delivery field after 100 ms,
     * announcing the chosen name.
     */
    override fun onOptionSelected(position: Int, item: AddCompletedCourseDeliveryTypeBean) {
        binding.edtDeliveryType.setText(item.displayName)
        collapseBottomSheet()
        selectedDeliveryType = item

        announceFieldChange(viewImportantForAccessibility = binding.textInputLayoutDeliveryType,
            shouldSetImportanceAndRole = false,
            contentDescriptionString = AppContext.get().getString(R.string.delivery_method) + item.displayName + " .")
        AccessibilityUtil.setAccessibilityFocus(binding.textInputLayoutDeliveryType, item.displayName, 100L)
    }

    override fun onItemClick(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, position: Int) {
        onLovSelected(item)
        dismissBottomSheetDialog()
    }

    /**
     * A peek height of 0 marks the sheet as closed: it expands and hides the form. Any other peek
     * height collapses it and shows the form.
     */
    private fun toggleBottomSheet() {
        if (bottomSheetBehavior.peekHeight == 0) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            setContentVisibility(false)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            setContentVisibility(true)
        }
    }

    /**
     * The order is completion, registration, end, and an empty field gives null.
     */
    private fun getFormattedDates(): Triple<String?, String?, String?> {
        return Triple(
            formatDate(viewModel.completionDateText.value),
            formatDate(viewModel.registrationDateText.value),
            formatDate(viewModel.endDateText.value)
        )
    }

    /**
     * The display text is parsed with the locale's date pattern and written again as yyyy-MM-dd;
     * blank or null input gives null.
     */
    private fun formatDate(dateToFormat: String?): String? {
        if (!dateToFormat.isNullOrBlank()) {
            val simpleDateFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
            val date = simpleDateFormat.parse(dateToFormat)
            val formatter: DateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return formatter.format(date!!)
        }
        return null
    }

    /**
     * The result is sent under "myMePage" with key "332" set to true before the screen is left
     * with a back press.
     */
    private fun onSuccessDialogDismissed() {
        SnackbarHelper.dismissSnackbar(binding.root)

        activity?.supportFragmentManager?.let { manager ->
            val bundle = Bundle().apply {
                putBoolean("332", true)
            }
            manager.setFragmentResult("myMePage", bundle)
        }
        activity?.onBackPressed()
    }

    /**
     * Receives the option picked in the phone attachment sheet and maps it the same way as
     * onPhotoMenuItemClicked.
     */
    override fun onItemSelected(item: String) {
        val photoMenuItemText = item
        if (photoMenuItemText == getString(R.string.mark_complete_choose_photo)) {
            isCameraMode = false
            openImagePicker()
        } else if (photoMenuItemText == getString(R.string.take_photo_dialog_text)) {
            isCameraMode = true
            openCameraOrVideoPicker()
        } else if (photoMenuItemText == getString(R.string.mark_complete_take_video)) {
            isCameraMode = false
            openCameraOrVideoPicker()
        }
    }

    private fun applyButtonStyles() {
        ThemeUtil.applyOutlinedButtonStyle(binding.buttonAddAttachments)
        ThemeUtil.applyPrimaryButtonStyle(binding.buttonSubmit)
        binding.buttonReadMore.setTextColor(ThemeUtil.actionableColor)
    }

    /**
     * The callback keeps the form content hidden while the sheet is expanded and shown again while
     * it is dragged, collapsed or hidden.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetDeliveryType)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A hidden sheet is reset to collapsed with peek height 0, so it stays out of view
                // and the next toggleBottomSheet expands it.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    setContentVisibility(true)
                    bottomSheetBehavior.peekHeight = 0
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setContentVisibility(true)
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    setContentVisibility(false)
                }
            }
        })
    }

    /**
     * This fragment is the handler (ItemCallback<String>), so the picked option arrives in
     * onItemSelected.
     */
    private fun showAddPhotoBottomSheet(): Unit {
        val attachmentsDialog = TaskDetailFragment2.newInstance()
        attachmentsDialog.setCallback(this)
        attachmentsDialog.show(getParentFragmentManager(), "add_photo_dialog_fragment")
    }

    /**
     * The adapter is attached on each tap, and both the field and its layout open the sheet; this
     * is also the only place the sheet behavior is created.
     */
    private fun setupDeliveryTypeList(lov: List<AddCompletedCourseDeliveryTypeBean>) {
        val adapter = DeliveryTypeAdapter(lov, this@AddCompletedCourseFragment2)
        binding.rvDeliveryTypes.layoutManager = LinearLayoutManager(context)
        binding.edtDeliveryType.setOnClickListener { view ->
            mBaseActivity?.hideKeyboard()
            binding.rvDeliveryTypes.adapter = adapter
            toggleBottomSheet()
        }
        binding.textInputLayoutDeliveryType.setOnClickListener { view ->
            binding.rvDeliveryTypes.adapter = adapter
            toggleBottomSheet()
        }
        setupBottomSheet()
    }

    private fun observeDeliveryTypes() {
        viewModel.loadDeliveryTypes().observe(viewLifecycleOwner) { handleDeliveryTypesResult(it) }
    }

    private fun observeCustomMeta() {
        viewModel.customMetaResponse.observe(viewLifecycleOwner) { handleCustomMetaResult(it) }
    }

    /**
     * The listener is registered on the activity's fragment manager, where the LOV fragment posts
     * its result, and is removed with this view.
     */
    private fun observeLovDialogUpdate() {
        requireActivity().supportFragmentManager.setFragmentResultListener("lovDialogUpdate", viewLifecycleOwner) { requestKey, result ->
            onLovDialogUpdate(requestKey, result)
        }
    }

    /**
     * The LOV container is hidden for any result. When a refresh is requested, the returned field
     * is parsed and its list is reloaded without opening the sheet, which rematches its selected
     * id through onLovResultNoClick. Only IOException is caught around parsing.
     */
    private fun onLovDialogUpdate(requestKey: String, result: Bundle) {
        if (requestKey == "lovDialogUpdate") {
            val shouldRefreshLov = result.getBoolean("RESULT_LOV_REFRESH")
            mBaseActivity.findViewById<View>(R.id.lov_fragment_container).visibility = View.GONE
            if (shouldRefreshLov) {
                val customFieldJson = result.getString("RESULT_CUSTOM_FIELD")
                if (customFieldJson != null) {
                    try {
                        val customField = JsonParser.getMoshi().adapter(CustomFieldListBean::class.java).nullSafe()
                            .fromJson(customFieldJson)
                        if (customField != null) {
                            loadCustomFieldLov(customField, false, viewModel.selectedListId)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun getPhotoPicker(): VisualMediaCaptureManager {
        return if (isCameraMode) imagePicker else videoPicker
    }

    /**
     * With a null or empty list the sheet is never set up, and the delivery field does nothing
     * when tapped.
     */
    private fun handleDeliveryTypesResult(it: Resource2<*>) {
        when (it.status) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                val list = it.data as List<AddCompletedCourseDeliveryTypeBean>?
                if (list != null) {
                    if (list.isNotEmpty()) {
                        setupDeliveryTypeList(list)
                    }
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                val msg = it.message ?: getString(R.string.generic_error_message)

                showMessage(msg)
            }
            Status.LOADING ->
                showProgress(AppContext.get().getString(R.string.lbl_please_wait))
        }
    }

    /**
     * A missing list hides its container; an empty list hides it too but is still submitted to the
     * adapter.
     */
    private fun handleCustomMetaResult(it: Resource2<*>) {
        when (it.status) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                val values = it.data as GetCustomMetaResponseBean?
                val courseValues = values?.courseComponentList
                if (courseValues != null) {
                    if (courseValues.isEmpty()) {
                        binding.containerForCourseCustomFields.visibility = View.GONE
                    }
                    courseCustomFieldsAdapter.submitList(courseValues)
                } else {
                    binding.containerForCourseCustomFields.visibility = View.GONE
                }

                val transcriptValues = values?.transcriptComponentList
                if (transcriptValues != null) {
                    if (transcriptValues.isEmpty()) {
                        binding.containerForTranscriptCustomFields.visibility = View.GONE
                    }
                    transcriptCustomFieldsAdapter.submitList(transcriptValues)
                } else {
                    binding.containerForTranscriptCustomFields.visibility = View.GONE
                }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                val msg = it.message ?: getString(R.string.generic_error_message)

                showMessage(msg)
            }
            Status.LOADING ->
                showProgress(AppContext.get().getString(R.string.lbl_please_wait))
        }
    }

    /**
     * Any failure gives null: an empty or missing "ActionsApiBean" argument makes the reader
     * throw, and a JSON null becomes JsonDataException. A null bean hides the attachment section
     * and skips attachment upload.
     */
    private fun createActionsApiBean(): AddCompletedCourseActionsApiBean? {
        val reader = JsonReader.of(Buffer().writeUtf8(arguments?.getString("ActionsApiBean") ?: ""))
        try {
            val jsonAdapter = adapterOf(object : TypeToken<AddCompletedCourseActionsApiBean>() {}.type)
            return jsonAdapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
        } catch (e: Exception) {
        }
        return null
    }

    private fun updateAttachments(it: List<MultipleAttachmentModel>) {
        attachmentsAdapter.submitList(it)
    }

    /**
     * On phones the sheet content fills its parent with side margins and top and bottom margins;
     * tablets keep the inflated size.
     */
    private fun setupBottomSheetDialog(): Unit {
        val bottomSheetView: View = layoutInflater.inflate(R.layout.bottom_sheet_custom_lov, null)

        if (!AppshellConfiguration.getInstance().isTablet) {
            val width: Int = LinearLayout.LayoutParams.MATCH_PARENT
            val height: Int = LinearLayout.LayoutParams.MATCH_PARENT

            val radioBottomSheetParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height)

            val marginValue = AppContext.get().resources.getDimension(R.dimen.attach_layout_margin_start_15).toInt()
            val marginTopBottomValue = AppContext.get().resources.getDimension(R.dimen.dimens_32dp).toInt()

            radioBottomSheetParams.setMargins(marginValue, marginTopBottomValue, marginValue, marginTopBottomValue)

            bottomSheetView.layoutParams = radioBottomSheetParams
        }

        bottomSheetList = bottomSheetView.findViewById(R.id.lov_list)

        val closeButton: AppCompatImageView = bottomSheetView.findViewById(R.id.iv_close)
        emptyStateView = bottomSheetView.findViewById(R.id.emptyStateView)
        bottomSheetTitle = bottomSheetView.findViewById(R.id.lov_title)
        closeButton.setOnClickListener { onBottomSheetCloseClicked() }

        bottomSheetList.layoutManager = LinearLayoutManager(context)
        emptyStateView.visibility = View.GONE
        bottomSheetList.visibility = View.VISIBLE

        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_App_BottomSheetDialog)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.setCancelable(true)
    }

    /**
     * The dialog opens expanded with a peek height of 70% of the screen.
     */
    private fun showBottomSheetDialog() {
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.peekHeight = getBottomSheetHeight()
        bottomSheetDialog.show()
    }

    /**
     * For example, a 2000 px tall display gives 1400. If the activity is missing, requireActivity
     * throws and 500 dp is used instead.
     */
    private fun getBottomSheetHeight(): Int {
        // 70% of the screen height
        return try {
            (this.requireActivity().getResources().getDisplayMetrics().heightPixels * 0.7).toInt()
        } catch (e: Exception) {
            AppContext.dpToPx(500).toInt()
        }
    }

    private fun initBottomSheetDialog(): Unit {
        setupBottomSheetDialog()
    }

    /**
     * Both custom-field lists are validated before the result is checked, so each shows its own
     * errors. If either fails, the course name is checked only to show its error, and the dates
     * are left unchecked. Otherwise the && stops at a failed name before the dates are checked,
     * and only a fully valid form opens the e-signature.
     */
    private fun submitCourse(): Unit {

        if (AppshellConfiguration.getInstance().isOnline) {

            val isCustomCourseValidated = validateCustomFields(courseCustomFieldsAdapter)
            val isCustomTranscriptValidated = validateCustomFields(transcriptCustomFieldsAdapter)

            if (!isCustomCourseValidated || !isCustomTranscriptValidated) {
                validateCourseName()
                return
            }

            if (isAddNewCourseFlowEnabledOrNot()) {
                if (validateCourseName() && validateDates()) {
                    startESignature()
                }
            } else if (validateDates()) {
                startESignature() //e-signature flow
            }
        } else {
            SnackbarHelper.showSnackbar(binding.root, AppContext.get().getString(R.string.offline_error_message))
        }
    }
}
