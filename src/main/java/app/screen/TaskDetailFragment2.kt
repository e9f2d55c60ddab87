/*
 * Shows one task with its detail, its available actions and a paged list of comments, driven by
 * TaskDetailViewModel. The fragment reads its ids from the arguments, hands them to the view model
 * and asks for the detail and the actions; each result is stored back in the view model for the
 * layout to bind. Comments flow from the view model's paging stream into TaskCommentsAdapter, and
 * the adapter's load states decide whether the list or the empty state is shown. The setters have
 * to run before the fetches and before comment collection starts, because the comment stream reads
 * the module id when it begins.
 */
package app.screen

import android.os.Bundle
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base.SensorOrientationFragment
import app.binding2.AbstractScreenBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.paging.NetworkState
import app.recycler.FragmentHolderProvider
import attachment.TaskCommentsAdapter
import com.garrinix.R
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import com.squareup.picasso.Callback
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.tracking.ScreenContract

/**
 * Task detail of one registered task (fragment_task_detail_mvvm): the task, its attachments and its
 * paged comments.
 */
class TaskDetailFragment2 : SensorOrientationFragment(true), ScreenContract {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    lateinit var binding: AbstractScreenBinding
    /**
     * The same component is given to the layout inflation and to the comments adapter, so both
     * resolve their binding adapters through this fragment.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    lateinit var commentsAdapter: TaskCommentsAdapter
    /**
     * Lazy, so the injected factory is only read on first use in setupView, which has to come
     * after injection has set it.
     */
    val viewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, TaskDetailViewModel::class.java)
    }
    /**
     * Holds the latest comment load state; handleComments writes it and then passes its value on
     * to the adapter.
     */
    private val commentLiveData = MutableLiveData<NetworkState>()

    // Missing arguments fall back to "", so the fetches still run.
    private val regModuleId by lazy { arguments?.getString("reg_module_id") ?: "" }
    private val assignmentId by lazy { arguments?.getString("assignment_id") ?: "" }
    private val offeringId by lazy { arguments?.getString("offering_id") ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When viewDestroyed is set, inflation is skipped and binding keeps whatever it already
        // holds.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_detail_mvvm, container, false, dataBindingComponent)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) setupView()
    }

    /**
     * The ids are set first because the comment stream and canSubmitTask both read view model
     * state that these setters fill in.
     */
    private fun setupView() {
        binding.setModel(viewModel)
        viewModel.setRegModuleId(regModuleId)
        viewModel.setAssignmentId(assignmentId)
        viewModel.setOfferingId(offeringId)
        // The retry lambda reads commentsAdapter only when it is called, and by then the field has
        // been assigned on this same line.
        commentsAdapter = TaskCommentsAdapter({ commentsAdapter.retry() }, dataBindingComponent) { }
        binding.rvComplaintRulingResult.adapter = commentsAdapter
        // A resource with no value, such as one still loading or one that failed, leaves the
        // stored detail as it was.
        viewModel.fetchTaskDetail(assignmentId).observe(viewLifecycleOwner) { resource ->
            resource.value?.let { viewModel.setTaskDetail(it) }
        }
        viewModel.fetchTaskActions(regModuleId).observe(viewLifecycleOwner) { resource ->
            resource.value?.let { viewModel.setTaskActions(it) }
        }
        // The coroutines are tied to the view lifecycle scope, so collection stops when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.handleComments(this, commentLiveData)
        // Request evaluation: the learner picks the task's evaluator (TaskEvaluatorFragment).
        binding.clearAllButton.setOnClickListener {
            // If the task actions have not loaded yet, the learner id is passed as "".
            // canSubmitTask is evaluated at the moment of the click, not during setup.
            val learnerId = viewModel.taskActions.value?.learner?.employeeID ?: ""
            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager,
                TaskEvaluatorFragment.newInstance(regModuleId, assignmentId, offeringId, learnerId, viewModel.canSubmitTask()))
        }
    }

    /**
     * The comments list and its empty state (nestedScrollForEmptyState) take turns on screen.
     */
    fun setCommentsEmptyState(shouldShow: Boolean) {
        // The two views are always set to opposite visibility. For example, true shows the empty
        // state and hides the list.
        binding.nestedScroll.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.rvComplaintRulingResult.visibility = if (shouldShow) View.GONE else View.VISIBLE
    }

    /** The task image falls back to the tinted placeholder when its picture fails to load. */
    fun resetImage() {
        // The primary tint is applied again so the placeholder drawable is drawn in the theme
        // colour.
        binding.imageView16.imageTintList = ThemeUtil.primaryTint
    }

    /** A span that keeps its text colour but draws no underline. */
    open class NoUnderlineSpan : UnderlineSpan() {
        /**
         * Turning the flag off here is the only change, so the text colour stays as it was.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * "reg_id" is stored in the bundle, but this fragment does not read it.
         */
        fun newInstance(regModuleId: String?, regId: String?, assignmentId: String?, offeringId: String?): TaskDetailFragment2 {
            val fragment = TaskDetailFragment2()
            val bundle = Bundle()
            bundle.putString("reg_module_id", regModuleId)
            bundle.putString("reg_id", regId)
            bundle.putString("assignment_id", assignmentId)
            bundle.putString("offering_id", offeringId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Opened from an inbox message: the message's id is the task's registered module, and the
         * task's detail is fetched by it too.
         */
        @JvmStatic
        fun createFromMessages(id: String?, fromMessages: Boolean): TaskDetailFragment2 {
            // The one id fills both reg_module_id and assignment_id, so the actions and the detail
            // are each fetched with it.
            val fragment = newInstance(id, null, id, null)
            // newInstance has just set the arguments, so requireArguments cannot fail here.
            fragment.requireArguments().putBoolean("from_messages", fromMessages)
            return fragment
        }

    /**
     * Runs two coroutines side by side. One turns adapter load states into NetworkState values and
     * list visibility, and the other feeds PagingData from the view model into the adapter.
     */
    fun CoroutineScope.handleComments(
        fragment: TaskDetailFragment2,
        commentLiveData: MutableLiveData<NetworkState>
    ) {
        launch {
            fragment.commentsAdapter.loadStateFlow.collectLatest { loadStates ->
                val currentState = loadStates.source.refresh
                val append = loadStates.source.append
                // Loading is checked before errors. For example, refresh Loading together with
                // append Error yields running, not failed.
                when {
                    (currentState is LoadState.Loading || append is LoadState.Loading) -> {
                        commentLiveData.value = NetworkState.running
                    }
                    (currentState is LoadState.Error || append is LoadState.Error) -> {
                        // A refresh error is reported ahead of an append error. The else branch
                        // giving "" cannot be reached, because the enclosing case already requires
                        // one of the two to be an error.
                        val error = if (currentState is LoadState.Error) currentState.error.message.toString()
                        else if (append is LoadState.Error) append.error.message.toString()
                        else ""
                        commentLiveData.value = NetworkState.failed(error)
                        // Even after an error, items that have already loaded stay visible; the
                        // empty state appears only when the snapshot is empty.
                        if (fragment.commentsAdapter.snapshot().items.isEmpty()) {
                            fragment.setCommentsEmptyState(shouldShow = true)
                        } else {
                            fragment.setCommentsEmptyState(shouldShow = false)
                        }
                    }
                    else -> {
                        if (fragment.commentsAdapter.snapshot().items.isEmpty()) {
                            commentLiveData.value = NetworkState.loadedState
                            fragment.setCommentsEmptyState(shouldShow = true)
                        } else {
                            commentLiveData.value = NetworkState.runningState
                            fragment.setCommentsEmptyState(shouldShow = false)
                            // The flag lives in the view model, so the jump to the top happens
                            // once per view model and not on every later load.
                            if (fragment.viewModel.commentsLoaded.not()) {
                                fragment.viewModel.commentsLoaded = true
                                fragment.binding.rvComplaintRulingResult.scrollToPosition(0)
                            }
                        }
                    }
                }
                // Runs after every branch, so the adapter always receives the state that was just
                // set.
                fragment.commentsAdapter.setNetworkState(commentLiveData.value)
            }
        }
        launch {
            // collectLatest drops any PagingData that has not been submitted yet once a newer one
            // arrives, for example after toggleExpanded.
            fragment.viewModel.comments.collectLatest {
                fragment.commentsAdapter.submitData(it)
            }
        }
    }
    }

    // ── Inner Classes ─────────────────────────────────────────
    class DefaultTaskDetailSection : NoUnderlineSpan()

    class ImageTintCallback(
        private val imgView: AppCompatImageView,
        private val fragment: TaskDetailFragment2
    ) : Callback {
        /**
         * Clearing the tint lets the loaded picture keep its own colours.
         */
        override fun onSuccess() { imgView.imageTintList = null }
        override fun onError(e: Exception?) { fragment.resetImage() }
    }

    /**
     * Wraps a lambda as a LiveData Observer, with equality defined by the wrapped function.
     */
    class LiveDataFunctionObserver : Observer<Any?>, FunctionAdapter {
        private val function: (Any?) -> Unit

        constructor(function: (Any?) -> Unit) {
            this.function = function
        }

        override fun getFunctionDelegate(): Function<*> = this.function

        override fun onChanged(value: Any?) {
            this.function(value)
        }

        override fun hashCode(): Int {
            val result = getFunctionDelegate()
            return result.hashCode()
        }

        /**
         * Two wrappers around the same function compare equal, so removing an observer works with
         * a fresh wrapper. hashCode uses the same delegate, which keeps the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                   this.getFunctionDelegate() == other.functionDelegate
        }
    }

}
