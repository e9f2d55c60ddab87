/*
 * Shows one held checklist and lets the user act on it. Loading starts in onViewCreated: the
 * checklist id and registration id from the arguments go to selectChecklist. A successful
 * checklistDetailResult is handed back to the view model through setupChecklistDetailBean, and
 * showChecklist draws whatever getChecklistDetails() emits. Every user action (rating, checking an
 * item, submitting, requesting evaluation, commenting) passes its LiveData to reloadAfter, which
 * shows progress and then asks the view model to refresh the checklist. The small helper classes
 * above the fragment forward calls from coroutines, Picasso or the submit-state flow to the
 * fragment or its view model.
 */
package checklist.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding2.DetailBinding2
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import checklist.adapter.ChecklistItemAdapter
import checklist.adapter.SectionAdapter
import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus
import com.garrinix.screens.learning.checklist_new.ui.screens.ChecklistState
import app.core.AppExecutors
import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.spc.R
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.garrinix.util.FragmentUtils
import kotlinx.coroutines.launch
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.squareup.picasso.Callback
import kotlinx.coroutines.flow.update
import app.tracking.ScreenContract

internal class ChecklistListObserver(private val fragment: ChecklistDetailFragment) {
    // Handles a raised flag once, then lowers it again.
    fun onChanged(value: Boolean) {
        // Only a true value acts. Writing false back makes the flow emit false, which this method
        // ignores, so the refresh flag is set once per raised value.
        if (value) {
            fragment.handlePendingFlag()
            fragment.getViewModelOf().submitEnabledState.update { false }
        }
    }
}

internal class ChecklistBeanSender(
    private val fragment: ChecklistDetailFragment,
    private val bean: ChecklistDetailBean,
) {
    /**
     * Suspends until the view model's setupChecklistDetailBean returns. It is launched in the view
     * lifecycle scope, so it is cancelled if the view is destroyed first.
     */
    suspend fun send() {
        fragment.getViewModelOf().setupChecklistDetailBean(bean)
    }
}

internal class SyncAlertRefresher(private val fragment: ChecklistDetailFragment) {
    fun refresh() {
        // Passes true to refreshChecklistDetails, unlike the refreshes after user actions, which
        // use the default argument.
        fragment.getViewModelOf().refreshChecklistDetails(true)
    }
}

internal class ImageLoadCallback(
    private val view: AppCompatImageView,
    private val fragment: ChecklistDetailFragment,
) : Callback {
    override fun onSuccess() {
        // Clears any tint on the view so the loaded picture is shown in its own colours.
        view.imageTintList = null
    }

    /**
     * A failed load falls back to the same placeholder used when the checklist has no image URL.
     */
    override fun onError(e: Exception?) {
        fragment.showDefaultImage()
    }
}

/**
 * A checklist held by the learner (or by a learner the user evaluates): its image, name, status and
 * description, its sections with their items, and what the user may do with it (complete and rate
 * items, comment, request evaluation, submit), loaded by checklist id for the signed-in user.
 */
class ChecklistDetailFragment : BaseFragment(), ScreenContract, ChecklistItemAdapter.ItemActionListener {

    /** Tells the host whether the next resume pass of its list should be skipped. */
    interface Listener {
        fun onBlockChanged(block: Boolean)
    }

    /**
     * Must be assigned before onCreateView, where it builds the view model; reading an unset
     * lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appExecutors: AppExecutors
    /**
     * viewModel and binding are set in onCreateView and used by every later callback.
     */
    private lateinit var viewModel: CheckListDetailViewModel
    private lateinit var binding: DetailBinding2
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Gives the helper classes above access to the private view model. Calling it before
     * onCreateView throws, as viewModel is lateinit.
     */
    fun getViewModelOf(): CheckListDetailViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checklist_detail_mvvm, container, false)
        // Scoped to this fragment, so the same view model outlives view re-creation while the
        // fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[CheckListDetailViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recycleViewChecklistSection.layoutManager = LinearLayoutManager(requireContext())
        binding.buttonSubmit.setOnClickListener { askSubmitStatus() }
        binding.buttonRequestEvaluation.setOnClickListener { requestEvaluation() }
        binding.buttonPostOverallComment.setOnClickListener { postOverallComment() }
        // The user id from secure preferences is passed before selectChecklist runs below. A
        // missing id is passed as an empty string.
        viewModel.setUserId(SecurePrefs.getInstance().getString("userId") ?: "")
        // The raw result drives progress and errors, while the checklist itself drives the layout.
        viewModel.checklistDetailResult.observe(viewLifecycleOwner, ::onChecklistResult)
        viewModel.getChecklistDetails().observe(viewLifecycleOwner, ::showChecklist)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submitEnabledState.collect { ChecklistListObserver(this@ChecklistDetailFragment).onChanged(it) }
        }
        // Without a checklist id argument nothing is selected. regId may be null.
        arguments?.getString(ARG_CHECKLIST_ID)?.let { viewModel.selectChecklist(it, arguments?.getString(ARG_REG_ID)) }
        // Back online: the changes stored while offline go to the server (ChecklistSyncManager's workers).
        AppshellConfiguration.getInstance().networkReceiver.connectedLiveData.observe(viewLifecycleOwner) { connected ->
            if (connected == true) viewModel.syncWithActivity(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh until a checklist has been shown, since onViewCreated already starts
        // the first load. The isInitialized check keeps the lateinit from throwing.
        if (::viewModel.isInitialized && viewModel.getChecklistDetails().value != null) {
            SyncAlertRefresher(this).refresh()
        }
    }

    /** The checklist's status changed since it was last loaded: the learning list must load it again. */
    fun handlePendingFlag() {
        AppshellConfiguration.getInstance().setLearningRefreshNeeded(true)
    }

    fun showDefaultImage() {
        binding.imageChecklist.setImageResource(R.drawable.ic_checklistss)
    }

    private fun onChecklistResult(result: Resource2<ChecklistDetailBean>) {
        when (result.status) {
            // Progress is shown on LOADING and dismissed on both outcomes.
            Status.LOADING -> showDefaultProgress()
            Status.SUCCESS -> {
                dismissProgressDialog()
                // A result without data is ignored. The bean is handed over in a coroutine because
                // setupChecklistDetailBean suspends.
                result.data?.let { bean -> viewLifecycleOwner.lifecycleScope.launch { ChecklistBeanSender(this@ChecklistDetailFragment, bean).send() } }
            }
            Status.ERROR -> {
                dismissProgressDialog()
                showError(result.message ?: getString(R.string.err_something_went_wrong))
            }
        }
    }

    private fun showChecklist(bean: ChecklistDetailBean) {
        binding.checklistDetailTextView.text = getString(statusLabel(bean.status))
        binding.checklistDetailTextView2.text = bean.description
        binding.tvDueDate.text = bean.dueDate?.dateInUserTimeZone
        binding.checklistDetailTextView5.text = getString(R.string.checklist_items_evaluated, viewModel.getEvaluationProgress())
        setToolbarTitle(bean.checklistName ?: "", true)
        // A null or empty URL shows the placeholder without a network request. Otherwise Picasso
        // loads the image and ImageLoadCallback handles success or failure.
        if (bean.imageUrl.isNullOrEmpty()) {
            showDefaultImage()
        } else {
            AppshellConfiguration.getInstance().picassoInstance.load(bean.imageUrl)
                .into(binding.imageChecklist, ImageLoadCallback(binding.imageChecklist, this))
        }
        // Submit needs both the view model's permission and a checklist pending evaluation.
        binding.buttonSubmit.visibility = visibleIf(viewModel.canSubmit() && bean.isPendingEvaluation)
        binding.buttonRequestEvaluation.visibility = visibleIf(viewModel.canRequestEvaluation())
        // The footer stays visible for reading when the user cannot comment but an overall comment
        // exists. The input and post button follow canAddComment only.
        binding.footerLayout.visibility = visibleIf(viewModel.canAddComment() || !viewModel.isOverallCommentEmpty())
        binding.buttonPostOverallComment.visibility = visibleIf(viewModel.canAddComment())
        binding.checklistDetailEditText.visibility = binding.buttonPostOverallComment.visibility
        // Only the latest overall comment is shown; a null or empty list clears the text.
        binding.checklistDetailTextView7.text = bean.overallComments?.lastOrNull()?.comment
        val sections = bean.sectionDetails.orEmpty()
        binding.emptyView.visibility = visibleIf(sections.isEmpty())
        // A new SectionAdapter is set on each emission. Its lambda builds one ChecklistItemAdapter
        // per section from a mutable copy of that section's items. Both rating callbacks go to
        // rateItem, and the second ignores its first argument.
        binding.recycleViewChecklistSection.adapter = SectionAdapter(sections) { items ->
            ChecklistItemAdapter(items.toMutableList(), bean, this,
                { itemId, level -> rateItem(bean, itemId, level) },
                { _, itemId, level -> rateItem(bean, itemId, level) },
                viewModel.syncStatus)
        }
        // Runs pending binding expressions now, so the bound views match the values set above.
        binding.executePendingBindings()
    }

    private fun visibleIf(shown: Boolean) = if (shown) View.VISIBLE else View.GONE

    /**
     * For example, a status equal to ChecklistState.IN_PROGRESS.value shows the in-progress label,
     * while null or any unlisted status shows the not-evaluated label.
     */
    private fun statusLabel(status: String?) = when (status) {
        ChecklistState.SUCCESSFUL.value -> R.string.checklist_successful
        ChecklistState.UNSUCCESSFUL.value -> R.string.checklist_unsuccessful
        ChecklistState.IN_PROGRESS.value -> R.string.checklist_in_progress
        else -> R.string.checklist_not_evaluated
    }

    /**
     * Runs a change on the server (or stores it offline), then loads the checklist again (from the
     * server only while online with nothing waiting on the device, as the repository decides); an
     * error is shown.
     */
    private fun reloadAfter(change: LiveData<Resource2<String>>, done: () -> Unit = {}) {
        // Each call adds a new observer tied to the view lifecycle, which LiveData removes when
        // the view is destroyed.
        change.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // done runs before the refresh, so a caller's local changes, such as clearing
                    // the comment field, happen first.
                    done()
                    viewModel.refreshChecklistDetails()
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    showError(result.message ?: getString(R.string.err_something_went_wrong))
                    // The checklist is reloaded after an error too, so the screen is redrawn from
                    // the view model's data rather than left showing the user's unconfirmed
                    // change.
                    viewModel.refreshChecklistDetails()
                }
            }
        }
    }

    private fun rateItem(bean: ChecklistDetailBean, itemId: String?, level: ChecklistDetailBean.Rating.RatingLevel?) {
        // A missing item id or rating level drops the rating silently. Otherwise the level's
        // ratingId and the level itself are sent for the held checklist.
        if (itemId == null || level == null) return
        reloadAfter(viewModel.submitRating(bean.heldChecklistId, itemId, level.ratingId, level))
    }

    private fun askSubmitStatus() {
        val bean = viewModel.getChecklistDetails().value ?: return
        // The checks run in this order and only the first that holds shows its message. The dialog
        // appears only when none holds.
        when {
            viewModel.isSubmitReady() -> showMessage(getString(R.string.checklist_complete_all_items))
            viewModel.hasIncompleteItems() -> showMessage(getString(R.string.checklist_rate_all_items))
            viewModel.canSubmitWithComment(viewModel.isOverallCommentEmpty()) -> showMessage(getString(R.string.checklist_comment_required))
            else -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.checklist_submit_as)
                .setItems(arrayOf(getString(R.string.checklist_successful), getString(R.string.checklist_unsuccessful))) { _, which ->
                    val status = if (which == 0) OfflineSubmitActionStatus.SUCCESSFUL else OfflineSubmitActionStatus.UNSUCCESSFUL
                    // Choice 0 is the first array entry (successful) and maps to SUCCESSFUL; any
                    // other choice maps to UNSUCCESSFUL.
                    reloadAfter(viewModel.updateHeldChecklistStatus(bean.heldChecklistId, status))
                }
                .show()
        }
    }

    private fun requestEvaluation() {
        // Does nothing until a checklist has been loaded, the same as the submit and comment
        // actions.
        val bean = viewModel.getChecklistDetails().value ?: return
        // The status value sent depends only on canRequestReevaluation.
        reloadAfter(viewModel.updateChecklistStatus(bean.heldChecklistId, if (viewModel.canRequestReevaluation()) "2" else "1"))
    }

    private fun postOverallComment() {
        val bean = viewModel.getChecklistDetails().value ?: return
        val comment = binding.checklistDetailEditText.text.toString().trim()
        // A comment that is empty after trimming is not sent.
        if (comment.isEmpty()) return
        reloadAfter(viewModel.postComment(bean.heldChecklistId, comment)) {
            // The stored comment and the cleared field change only on success. After an error the
            // typed text stays in the field.
            viewModel.lastPostedComment = comment
            binding.checklistDetailEditText.text = null
        }
    }

    override fun onItemChecked(checklistId: String?, itemId: String?, status: String?) {
        // Any null argument drops the event.
        if (checklistId != null && itemId != null && status != null) {
            reloadAfter(viewModel.updateHeldItemStatus(checklistId, itemId, status))
        }
    }

    /**
     * Unchecking sends the same request as checking; only the status string differs.
     */
    override fun onItemUnchecked(checklistId: String?, itemId: String?, status: String?) = onItemChecked(checklistId, itemId, status)

    override fun onEvaluationRequested(
        checklistId: String?,
        itemId: String?,
        status: String?,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails?,
    ) {
        // Unlike onItemChecked, this goes through updateItemStatus, and the item bean is not used.
        if (checklistId != null && itemId != null && status != null) {
            reloadAfter(viewModel.updateItemStatus(checklistId, itemId, status))
        }
    }

    override fun onDismiss() {
        showMessage(getString(R.string.checklist_item_comment_required))
    }

    override fun onItemClicked(
        pos: Int,
        checklistBean: ChecklistDetailBean?,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails?,
        isItemEnabled: Boolean,
    ) {
        // Opens the item's detail screen. If checklistBean is null, the held checklist id passed
        // on is null.
        val item = checklistSectionItemBean ?: return
        FragmentUtils.addFragment(requireActivity().supportFragmentManager,
            ChecklistSectionItemDetailFragment.newInstance(checklistBean?.heldChecklistId, item.id))
    }

    companion object {
        private const val ARG_CHECKLIST_ID = "checklistId"
        private const val ARG_REG_ID = "regId"
        private const val ARG_FROM_LEARNING = "fromLearning"

        /** checklistId is the held checklist's id; regId its registration's, when known. */
        @JvmStatic
        fun newInstance(checklistId: String?, regId: String?, fromLearning: Boolean): ChecklistDetailFragment =
            ChecklistDetailFragment().apply {
                // Null ids are stored as null and read back as null in onViewCreated.
                arguments = Bundle().apply {
                    putString(ARG_CHECKLIST_ID, checklistId)
                    putString(ARG_REG_ID, regId)
                    putBoolean(ARG_FROM_LEARNING, fromLearning)
                }
            }

        /**
         * getInstance and create both just call newInstance.
         */
        @JvmStatic
        fun getInstance(checklistId: String?, regId: String?, fromLearning: Boolean) = newInstance(checklistId, regId, fromLearning)

        @JvmStatic
        fun create(checklistId: String?, regId: String?, fromLearning: Boolean) = newInstance(checklistId, regId, fromLearning)
    }
}
