/*
 * Shows the evaluators a learner can ask to review a task, lets one be picked, and starts the
 * evaluation request for that pick. Task identifiers arrive in the arguments bundle built by
 * newInstance, and setupView, run from onViewCreated, loads the list through
 * TaskEvaluatorViewModel and feeds each list it emits into TaskEvaluatorAdapter. A row tap goes to
 * the view model, which posts the new single-selection list back, and to updateRequestButton,
 * which records selectedEvaluatorId and enables the button. The button opens either a dialog or a
 * full-screen submission fragment depending on app configuration, and results travel back through
 * activity-level fragment results.
 */
package app.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import attachment.TaskEvaluatorAdapter
import app.base.SensorOrientationFragment
import app.binding2.DetailBindingBase
import app.core.ApiResource
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean
import com.garrinix.screens.learning.taskMVVM.ui.screens.TaskActionType
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil
import javax.inject.Inject

class TaskEvaluatorFragment() : SensorOrientationFragment(true), ScreenContract {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    private lateinit var binding: DetailBindingBase
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    private lateinit var taskEvaluatorsAdapter: TaskEvaluatorAdapter
    /**
     * Created on first use in setupView, which runs after viewModelFactory has been injected;
     * touching it earlier would fail on the uninitialized lateinit.
     */
    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            TaskEvaluatorViewModel::class.java
        )
    }
    /**
     * Missing arguments fall back to an empty string, or false for the attachment flag, so a
     * fragment made without newInstance still gets values rather than null.
     */
    private val regModuleId by lazy {
        arguments?.getString("reg_module_id") ?: ""
    }
    private val taskId by lazy {
        arguments?.getString("task_id") ?: ""
    }
    private val offeringId by lazy {
        arguments?.getString("offering_id") ?: ""
    }
    private val learnerId by lazy {
        arguments?.getString("learner_id") ?: ""
    }
    private val attachmentMandatory by lazy {
        arguments?.getBoolean("attachment_mandate") ?: false
    }
    /**
     * Id of the row that is checked now, or null when none is; both request paths do nothing while
     * it is null.
     */
    private var selectedEvaluatorId: String? = null

    companion object {
        fun newInstance(
            regModuleId: String,
            taskId: String,
            offeringId: String,
            learnerId: String,
            isAttachmentMandatory: Boolean
        ): TaskEvaluatorFragment {
            val fragment = TaskEvaluatorFragment()
            val bundle = Bundle()
            bundle.putString("reg_module_id", regModuleId)
            bundle.putString("task_id", taskId)
            bundle.putString("offering_id", offeringId)
            bundle.putString("learner_id", learnerId)
            bundle.putBoolean("attachment_mandate", isAttachmentMandatory)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) setupView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the request-evaluation string to showSnackbarMessage as soon as the fragment is
        // created, before any view exists.
        showSnackbarMessage(AppContext.getContext().getString(R.string.btn_request_evaluation), true)
    }

    override fun shouldHandleBack(): Boolean {
        // Before the back navigation is handled, tells the listener of "TASK_REQUEST" that the
        // screen closed with result -1, unlike the submit path, which forwards a result of 2.
        requireActivity().supportFragmentManager.setFragmentResult(
            "TASK_REQUEST",
            Bundle().apply {
                putInt("TASK_RESULT", -1)
            }
        )
        return super.shouldHandleBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (!viewDestroyed) {
            // The layout is inflated with the fragment's data binding component, and the fragment
            // is set as lifecycle owner so LiveData bound in the layout can update it.
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_task_request_evaluation, container, false, dataBindingComponent)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    /**
     * Drives the load of evaluators: LOADING shows progress, SUCCESS hides it and hands a non-null
     * list to onEvaluatorsLoaded, and ERROR hides it and shows the response info or the generic
     * error text.
     */
    private val responseObserver = Observer<ApiResource<List<TaskEvaluatorBean>>> { response ->
        when (response.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                response.value?.let { onEvaluatorsLoaded(it) }
            }
            Status.ERROR -> {
                hideProgressDialogOnUi()
                SnackbarHelper.show(binding.root, response.info ?: getString(R.string.unknown_error))
            }
            Status.LOADING -> showDefaultProgress()
        }
    }

    private fun setupView() {
        binding.setViewModel(viewModel)
        taskEvaluatorsAdapter = TaskEvaluatorAdapter(
            dataBindingComponent,
            { item, index ->
                viewModel.updateEvaluator(item, index)
                updateRequestButton(item)
            },
            appExecutors
        )
        binding.itemList.adapter = taskEvaluatorsAdapter
        viewModel.fetchEvaluators(regModuleId, taskId, offeringId, learnerId)
            .observe(viewLifecycleOwner, responseObserver)
        bindClickListeners()
        setupButtonStyle()
    }

    private fun bindClickListeners() {
        binding.buttonTaskRequestEvaluation.setOnClickListener {
            // The configuration flag picks the path: the full-screen flow replaces this screen
            // with TaskSubmissionFragment on the back stack, otherwise TaskActionDialogFragment is
            // shown over it.
            if (AppshellConfiguration.getInstance().isFullScreenTaskFlow) {
                openSupportRequestDialog()
            } else {
                openEvaluatorRequestDialog()
            }
        }
        // Each rebuilt list from updateEvaluator is resubmitted as a fresh mutable copy, so the
        // adapter shows the new checked states.
        viewModel.updatedEvaluators.observe(
            viewLifecycleOwner, Observer<List<TaskEvaluatorBean>>{
                taskEvaluatorsAdapter.submitList(it.toMutableList())
            }
        )
        registerResultListener()
    }

    private fun openEvaluatorRequestDialog() {
        selectedEvaluatorId?.let { evaluatorId ->
            val actionDialog = TaskActionDialogFragment.newInstance(
                regModuleId, taskId, offeringId, learnerId,
                attachmentMandatory, evaluatorId
            )
            FragmentUtils.showDialogFragment(
                parentFragmentManager,
                actionDialog,
                TaskActionDialogFragment::class.java.simpleName
            )
        }
    }

    private fun openSupportRequestDialog() {
        selectedEvaluatorId?.let { evaluatorId ->
            val submitFragment = TaskSubmissionFragment.newInstance(
                regModuleId,
                taskId,
                offeringId,
                learnerId,
                attachmentMandatory,
                evaluatorId
            )
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager, submitFragment
            )
        }
    }

    private fun registerResultListener() {
        // Listens on the activity's fragment manager for "TASK_REQUEST_SUBMIT"; with this fragment
        // as lifecycle owner, results are delivered only while it is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "TASK_REQUEST_SUBMIT", this
        ) { requestKey, bundle ->
            if (requestKey == "TASK_REQUEST_SUBMIT") {
                val result = bundle.getInt("TASK_RESULT_SUBMIT")
                // Only a result of 2 is acted on. It is forwarded under "TASK_REQUEST" with
                // REQUEST_EVALUATION as the action type, and then this screen is popped; any other
                // value is ignored and the screen stays.
                if (result == 2) {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "TASK_REQUEST",
                        Bundle().apply {
                            putInt("TASK_RESULT_SUBMIT", result)
                            putSerializable(
                                "TASK_RESULT_ACTION_TYPE",
                                TaskActionType.REQUEST_EVALUATION
                            )
                        }
                    )
                    FragmentUtils.popBackStack(requireActivity().supportFragmentManager)
                }
            }
        }
    }

    private fun onEvaluatorsLoaded(evaluators: List<TaskEvaluatorBean>) {
        // The list is stored in the view model first, because updateEvaluator rebuilds selections
        // from that stored copy.
        viewModel.setEvaluators(evaluators)
        showEvaluators(evaluators)
    }

    private fun showEvaluators(evaluators: List<TaskEvaluatorBean>) {
        binding.itemList.addItemDecoration(
            DividerItemDecoration(
                binding.itemList.context,
                DividerItemDecoration.VERTICAL
            )
        )
        taskEvaluatorsAdapter.submitList(evaluators.toMutableList())
    }

    private fun setupButtonStyle() {
        ThemeUtil.applyPrimaryButtonStyle(binding.buttonTaskRequestEvaluation)
    }

    private fun updateRequestButton(updateBean: TaskEvaluatorBean) {
        // A checked row enables the button and labels it with the "requested" text when the
        // evaluator already has a requestedOn value, or with the request text otherwise.
        // Unchecking clears the selection and disables the button with a 0.5f argument.
        if (updateBean.isChecked) {
            selectedEvaluatorId = updateBean.id
            LayoutFactory.applyEnabledState(binding.buttonTaskRequestEvaluation, true)
            if (updateBean.requestedOn != null) {
                binding.buttonTaskRequestEvaluation.text = AppContext.getContext().getString(R.string.btn_requested)
            } else {
                binding.buttonTaskRequestEvaluation.text = AppContext.getContext()
                    .getString(R.string.btn_request_evaluation)
            }
        } else {
            selectedEvaluatorId = null
            LayoutFactory.applyEnabledState(binding.buttonTaskRequestEvaluation, false, 0.5f)
        }
    }
}
