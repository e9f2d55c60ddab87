/*
 * Shows a competency assessment and sends the manager's approve or reject decision. onCreateView
 * builds the binding and the view model. onViewCreated wires the level track and the save button,
 * then starts loadApproval. A successful approval load applies the bean and only then fetches the
 * competency details, whose levels size the track. submitDecision builds the post data from the
 * track position and comment, observes the submit, and on success tells the target fragment and
 * pops the back stack. The view model carries the approval bean and the submitting flag between
 * these steps.
 */
package di.injector.zl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balloon.ActionCallback
import app.base.BaseFragment
import app.binding2.CompetencyApprovalBinding
import app.core.AppExecutors
import app.core.AppViewModelProviders
import app.core.Resource2
import app.model2.TaskItem
import approval.ApprovalViewModel
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.garrinix.spc.R
import com.garrinix.util.SecurePrefs
import app.tracking.ScreenContract

/**
 * The decision on a team member's competency assessment: loads the assessment for the approve or
 * reject action, shows the competency and its levels, and sends the manager's decision with the
 * (optionally changed) level and comment. A target fragment that is an approval screen is told the
 * decision; the screen then goes back.
 */
class CompetencyDetailFragment : BaseFragment(), ScreenContract {

    /**
     * Bundle keys shared by newInstance and the lazy argument readers below.
     */
    companion object {
        private const val ARG_COMPETENCY_ID = "competency_id"
        private const val ARG_ASSIGNEE_ID = "assignee_id"
        private const val ARG_IS_APPROVAL = "is_approval"

        /**
         * The ids come from the bean's attributes (team actions) or, when absent, from its own
         * fields (inbox messages).
         */
        @JvmStatic
        fun newInstance(bean: TaskItem, isApproval: Boolean): CompetencyDetailFragment =
                CompetencyDetailFragment().apply {
                    arguments = Bundle().apply {
                        // ifEmpty falls back only when the first value is exactly "". For example,
                        // an empty competencyIdOrEmpty with competencyId null stores "".
                        putString(ARG_COMPETENCY_ID, bean.competencyIdOrEmpty.ifEmpty { bean.competencyId ?: "" })
                        putString(ARG_ASSIGNEE_ID, bean.assigneeIdOrEmpty.ifEmpty { bean.assigneeId ?: "" })
                        putBoolean(ARG_IS_APPROVAL, isApproval)
                    }
                }
    }

    /**
     * Must be assigned before onCreateView reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appExecutors: AppExecutors
    private lateinit var viewModel: CompetencyApprovalViewModel
    private lateinit var binding: CompetencyApprovalBinding

    /**
     * Read once on first use. A missing argument yields "" for the ids and false for isApproval.
     */
    private val competencyId: String by lazy { arguments?.getString(ARG_COMPETENCY_ID) ?: "" }
    private val assigneeId: String by lazy { arguments?.getString(ARG_ASSIGNEE_ID) ?: "" }
    /**
     * Decides which request submitDecision builds, and is passed through to both requestApproval
     * and submitApproval.
     */
    private val isApproval: Boolean by lazy { arguments?.getBoolean(ARG_IS_APPROVAL) ?: false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.skill_assess_approval_fragment, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[CompetencyApprovalViewModel::class.java]
        // The ActionCallback reruns loadApproval, so the layout can trigger a fresh load, for
        // example after an error.
        binding.setThirdModel(viewModel)
        binding.setSecondModel(object : ActionCallback {
            override fun onAction() = loadApproval()
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData used in the layout's expressions update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fires for user drags and for programmatic changes alike, so the label always
                // matches the track position.
                binding.labelText.text = viewModel.getProficiencyLabel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.saveButton.setOnClickListener { submitDecision() }
        loadApproval()
    }

    private fun loadApproval() {
        // Each call observes a new LiveData tied to viewLifecycleOwner, so these observers stop
        // when the view is destroyed.
        viewModel.requestApproval(competencyId, assigneeId, isApproval).observe(viewLifecycleOwner, ::onApprovalLoaded)
    }

    private fun onApprovalLoaded(resource: Resource2<CompetencyApprovalBean>) {
        // Every status, including loading and error, goes to the layout before the success-only
        // work below.
        binding.setFirstModel(resource)
        if (resource.status != Status.SUCCESS) return
        val bean = resource.data ?: return
        // The current user id comes from SecurePrefs, or "" when none is stored. The bean must be
        // applied before the details fetch, because onDetailsLoaded reads approvalBean.
        viewModel.applyApprovalBean(bean, SecurePrefs.getInstance().getString("userId") ?: "")
        viewModel.filterApprovedApprovers(bean)
        viewModel.fetchCompetencyDetails(competencyId).observe(viewLifecycleOwner, ::onDetailsLoaded)
    }

    private fun onDetailsLoaded(resource: Resource2<CompetencyDetailsBean>) {
        binding.setFirstModel(resource)
        if (resource.status != Status.SUCCESS) return
        val details = resource.data ?: return
        // Levels may be null, in which case max becomes 0 and the track has a single position.
        val levels = viewModel.updateProficiencyLevels(details)
        viewModel.resolveBehaviorIndicators()
        // The level track runs over the competency's levels and starts at the assessed level.
        binding.seekBar.max = levels?.size ?: 0
        binding.seekBar.progress = viewModel.approvalBean.value?.assessedLevel ?: 0
        // Set explicitly because assigning a progress equal to the current one does not call
        // onProgressChanged, e.g. an assessed level of 0 on a fresh track.
        binding.labelText.text = viewModel.getProficiencyLabel(binding.seekBar.progress)
    }

    private fun submitDecision() {
        // An empty field sends an empty comment.
        val comment = binding.titleEdit.text?.toString() ?: ""
        // Approving sends the level (or the behaviour indicators); rejecting only the comment.
        val postData = if (isApproval) {
            viewModel.buildApprovalRequest(binding.seekBar.progress, comment,
                    viewModel.resolveBehaviorIndicators()?.filterNotNull())
        } else {
            viewModel.buildCommentJson(comment)
        }
        // Set before the request starts and cleared on both success and error, but not on loading.
        viewModel.isSubmitting.value = true
        viewModel.submitApproval(competencyId, assigneeId, isApproval, postData)
                .observe(viewLifecycleOwner, ::onDecisionSent)
    }

    private fun onDecisionSent(resource: Resource2<Any>) {
        when (resource.status) {
            Status.LOADING -> showProgress(getString(R.string.submitting))
            Status.SUCCESS -> {
                dismissProgressDialog()
                viewModel.isSubmitting.value = false
                // The caller learns the decision before this screen leaves the back stack.
                notifyCaller()
                parentFragmentManager.popBackStack()
            }
            Status.ERROR -> {
                dismissProgressDialog()
                viewModel.isSubmitting.value = false
                // Falls back to the generic network error text when the resource carries no
                // message.
                showError(resource.message ?: getString(R.string.network_error))
            }
        }
    }

    // The approval screen that opened this one learns the decision through its own view model.
    private fun notifyCaller() {
        // Without a target fragment, nothing is notified, but the screen still pops.
        val caller = targetFragment ?: return
        // True records an approval, false a rejection.
        AppViewModelProviders.getFragmentViewModel(caller, ApprovalViewModel::class.java).decision.value = isApproval
    }
}
