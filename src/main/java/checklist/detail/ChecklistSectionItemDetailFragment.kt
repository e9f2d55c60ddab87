/*
 * Shows one checklist item and lets the user comment on it and attach files to it. onViewCreated
 * gives both view models the signed-in user id, observes the checklist result and requests the
 * checklist named by the arguments; each successful result is passed with this fragment to
 * observeChecklistDetail in a coroutine. The companion functions reach the fragment's private view
 * models, item id, photo mode and pickers, and set selectedItem, which updateDetails and
 * postComment need before they do anything. Comment posts and uploads both go through reloadAfter,
 * which refreshes the checklist detail when the change succeeds.
 */
package checklist.detail

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.ExpandableQuestionBinding
import app.core.AppExecutors
import app.core.Resource2
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import checklist.adapter.ChecklistAttachmentAdapter
import checklist.util.ChecklistHelper
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails
import com.garrinix.spc.R
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.launch
import java.io.File

/**
 * One item of a held checklist, opened from its row: its name, description and status, its latest
 * comment with a field to post one, and its attachments, to which the evaluator adds a document or
 * a picture. The item is looked up by id in the checklist, loaded again for the signed-in user.
 */
class ChecklistSectionItemDetailFragment : BaseFragment(), ScreenContract {

    /**
     * Both are lateinit and must be assigned before use: the factory before onCreateView builds
     * the view models, the executors before updateDetails builds the adapter.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appExecutors: AppExecutors
    private lateinit var checklistViewModel: CheckListDetailViewModel
    private lateinit var itemViewModel: ChecklistItemDetailViewModel
    private lateinit var binding: ExpandableQuestionBinding
    /**
     * Stays null until setSelectedItem is called; updateDetails and postComment return early while
     * it is null.
     */
    private var selectedItem: ItemDetails? = null
    /**
     * Set through setPhotoMode; it picks the media picker's filter and the fallback MIME type of
     * an upload.
     */
    private var photoMode = false

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is created; a cancelled pick returns a null uri and is ignored.
     */
    private val documentPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(::upload) }
    private val mediaPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(::upload) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checklist_section_item_detail, container, false)
        checklistViewModel = ViewModelProvider(this, viewModelFactory)[CheckListDetailViewModel::class.java]
        itemViewModel = ViewModelProvider(this, viewModelFactory)[ChecklistItemDetailViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(itemViewModel)
        binding.guideWebView.layoutManager = LinearLayoutManager(requireContext())
        binding.superClose.setOnClickListener { postComment() }
        binding.description.setOnClickListener { chooseAttachment() }
        // A missing user id becomes an empty string rather than stopping the screen.
        val userId = SecurePrefs.getInstance().getString("userId") ?: ""
        checklistViewModel.setUserId(userId)
        itemViewModel.setUserId(userId)
        // Without a checklist id the method returns here, so no observer is registered and nothing
        // is loaded.
        val checklistId = requireArguments().getString(ARG_CHECKLIST_ID) ?: return
        itemViewModel.setHeldChecklistId(checklistId)
        checklistViewModel.checklistDetailResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Launched in the view's lifecycle scope, so the work is cancelled when the
                    // view is destroyed.
                    result.data?.let { detail -> viewLifecycleOwner.lifecycleScope.launch { observeChecklistDetail(this@ChecklistSectionItemDetailFragment, detail) } }
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    showError(result.message ?: getString(R.string.err_something_went_wrong))
                }
            }
        }
        // Requests the checklist with a null second argument; the observer registered above
        // handles its loading, success and error states.
        checklistViewModel.selectChecklist(checklistId, null)
    }

    private fun updateDetails(detail: ChecklistDetailBean) {
        val item = selectedItem ?: return
        setToolbarTitle(item.taskName ?: "", true)
        // Checked only for the exact status "SUCCESSFUL"; the next line disables it, so it only
        // displays the status.
        binding.selectCheckBox.isChecked = item.status == "SUCCESSFUL"
        binding.selectCheckBox.isEnabled = false
        binding.headStatusText.text = item.taskDescription
        binding.headStatusText.visibility = if (item.taskDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        // When the view model reports comments, the last entry of itemComments is shown.
        binding.answerButtonFull.text = if (itemViewModel.isCommentEmpty()) getString(R.string.checklist_no_comment) else item.itemComments?.last()?.comment
        // A null actions list counts as no permission; the post button below takes the same
        // visibility as the comment field.
        val canComment = item.actions?.contains("HELDCHECKLIST_ITEM_ADD_COMMENT") == true
        binding.checklistStatus.visibility = if (canComment) View.VISIBLE else View.GONE
        binding.superClose.visibility = binding.checklistStatus.visibility
        binding.description.visibility = if (itemViewModel.canAddAttachment()) View.VISIBLE else View.GONE
        val attachments = item.attachments.orEmpty()
        // The label is hidden only when there are no attachments and none can be added.
        binding.modalLabel.visibility = if (attachments.isEmpty() && !itemViewModel.canAddAttachment()) View.GONE else View.VISIBLE
        // The folder comes from the detail's heldChecklistId, the same folder upload copies files
        // into for this checklist.
        val folder = ChecklistHelper.getChecklistAttachmentDirectory(requireContext().filesDir, detail.heldChecklistId)
        val adapter = ChecklistAttachmentAdapter(
            FragmentHolderProvider(this),
            appExecutors,
            { attachment ->
                val type = attachment.resourceStream?.contentType ?: "application/octet-stream"
                // A missing content type falls back to a generic binary type; a non-null result
                // from openFile is shown as a message.
                ChecklistHelper.openFile(requireActivity(), File(folder, attachment.name.toString()), type)?.let(::showMessage)
            },
            { _, _ -> },
            false,
            folder,
        )
        // A new adapter is built on every call, so each refresh replaces the list.
        binding.guideWebView.adapter = adapter
        adapter.submitList(attachments)
    }

    private fun postComment() {
        val item = selectedItem ?: return
        val checklistId = requireArguments().getString(ARG_CHECKLIST_ID) ?: return
        // Trimmed, so input made only of spaces counts as empty and sends nothing.
        val comment = binding.checklistStatus.text.toString().trim()
        if (comment.isEmpty()) {
            showMessage(getString(R.string.checklist_item_comment_required))
            return
        }
        // On success the comment is recorded in the view model and the field cleared before the
        // checklist is refreshed.
        reloadAfter(itemViewModel.postComment(checklistId, item.id, comment, checklistViewModel.syncStatus)) {
            itemViewModel.setLastPostedItemComment(comment)
            binding.checklistStatus.text = null
        }
    }

    private fun chooseAttachment() {
        // The chosen label, not its index, is passed on, so the order of these strings does not
        // matter to the callback.
        val options = arrayOf(getString(R.string.text_document), getString(R.string.text_gallery), getString(R.string.text_photos))
        AlertDialog.Builder(requireContext())
            .setItems(options) { _, which -> OptionSelectCallback(this).onItemSelected(options[which]) }
            .show()
    }

    /** Uploads the picked file to the item; its name and type are the provider's. */
    private fun upload(uri: Uri) {
        val checklistId = requireArguments().getString(ARG_CHECKLIST_ID) ?: return
        val resolver = requireContext().contentResolver
        // The provider's display name comes first, then the uri's last path segment; when both are
        // missing nothing is uploaded.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: return
        // A type from the provider is always preferred; otherwise photo mode means a generic image
        // type.
        val type = resolver.getType(uri) ?: if (photoMode) "image/*" else "application/octet-stream"
        val stream = resolver.openInputStream(uri) ?: return
        // A copy in the checklist's attachment folder: offline, the sync worker uploads the file from its path.
        val copy = File(ChecklistHelper.getChecklistAttachmentDirectory(requireContext().filesDir, checklistId), File(name).name)
        // use closes both the copy and the provider's stream, even when copying fails.
        copy.outputStream().use { out -> stream.use { it.copyTo(out) } }
        // The upload gets the copy's path and a new stream over the copy, not the provider's
        // stream, which is already closed.
        reloadAfter(itemViewModel.uploadItemAttachment(checklistId, copy.path, copy.inputStream(), arrayOf(name, name), type, checklistViewModel.syncStatus))
    }

    /** Runs a change, then loads the checklist again so that the item shows it; an error is shown. */
    private fun reloadAfter(change: LiveData<Resource2<String>>, done: () -> Unit = {}) {
        // Each call adds its own observer on the returned LiveData, bound to the view lifecycle,
        // so it stops when the view is destroyed.
        change.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    done()
                    checklistViewModel.refreshChecklistDetails()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    showError(result.message ?: getString(R.string.err_something_went_wrong))
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the readers of requireArguments.
         */
        private const val ARG_CHECKLIST_ID = "checklistId"
        private const val ARG_ITEM_ID = "itemId"

        /**
         * Lets Java code call newInstance as a static method.
         */
        @JvmStatic
        fun newInstance(checklistId: String?, itemId: String?): ChecklistSectionItemDetailFragment =
            ChecklistSectionItemDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHECKLIST_ID, checklistId)
                    putString(ARG_ITEM_ID, itemId)
                }
            }

        fun getChecklistViewModelOf(fragment: ChecklistSectionItemDetailFragment) = fragment.checklistViewModel

        fun getItemViewModelOf(fragment: ChecklistSectionItemDetailFragment) = fragment.itemViewModel

        /**
         * Null when the fragment was created with a null item id.
         */
        fun getItemIdOf(fragment: ChecklistSectionItemDetailFragment) = fragment.requireArguments().getString(ARG_ITEM_ID)

        fun setSelectedItem(fragment: ChecklistSectionItemDetailFragment, item: ItemDetails) {
            fragment.selectedItem = item
        }

        fun updateDetails(fragment: ChecklistSectionItemDetailFragment, detail: ChecklistDetailBean) = fragment.updateDetails(detail)

        fun setPhotoMode(fragment: ChecklistSectionItemDetailFragment, photoMode: Boolean) {
            fragment.photoMode = photoMode
        }

        /** Gallery picks pictures only; photos pictures or videos. */
        fun openMediaPickerFrom(fragment: ChecklistSectionItemDetailFragment) {
            val type = if (fragment.photoMode) ActivityResultContracts.PickVisualMedia.ImageOnly else ActivityResultContracts.PickVisualMedia.ImageAndVideo
            fragment.mediaPicker.launch(PickVisualMediaRequest(type))
        }

        fun openDocumentPickerFrom(fragment: ChecklistSectionItemDetailFragment) {
            // Accepts any MIME type; the result goes to upload like a media pick.
            fragment.documentPicker.launch(arrayOf("*/*"))
        }
    }
}
