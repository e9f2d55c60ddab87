/*
 * Builds the task screen in two steps: onCreateView inflates the binding, and onActivityCreated
 * connects the view model. It observes the task, its comments and its attachments before setKeys
 * receives the task id. Each observed source fills binding variables, and the comments and
 * attachments also feed list adapters. Of the arguments newInstance stores, this screen reads only
 * IS_TWO_PANE, SILO_ID and TASK_ID.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding2.TaskDetailBinding7
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.spc.R
import com.garrinix.util.FragmentUtils
import javax.inject.Inject

/**
 * A check-in task's detail, opened from a task topic of a check-in: the task (its owner, name and
 * description) as the server gives it, loaded by the task's id through TaskDetailViewModel, with
 * its attachments (AttachmentAdapter; one tapped is downloaded), its comments (CommentListAdapter) and, where the
 * task allows it, a comment to post and its edit form (TaskDetailFragment, a child sharing the view model; its saved
 * task comes back as request 6, which reloads the task and goes on to the check-in).
 */
class CheckInTaskDetailFragment : BaseFragment(), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    private lateinit var viewModel: TaskDetailViewModel
    private lateinit var binding: TaskDetailBinding7

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A binding is inflated only while viewDestroyed is false; otherwise the one made earlier
        // is returned.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.checkin_task_detail_fragment, container, false, FragmentHolderProvider(this))
            // Binding expressions that read LiveData follow the fragment's lifecycle, not the
            // view's.
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = requireArguments()
        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, TaskDetailViewModel::class.java)
        // A missing silo id becomes an empty string.
        viewModel.siloId = args.getString("SILO_ID") ?: ""
        binding.setTaskDetail(viewModel)
        // A null resource or value clears the employee binding; a loaded task also starts the
        // co-owner and contributor loads.
        viewModel.taskDetail.observe(viewLifecycleOwner) { resource ->
            binding.setEmployee(resource?.value)
            if (resource?.value != null) {
                viewModel.loadCoOwnerFromDetail()
                viewModel.loadContributorsFromDetail()
                // Binds coOwnerSource's value as it stands right after loadCoOwnerFromDetail
                // returns.
                binding.setItem(viewModel.coOwnerSource.value)
            }
        }
        val comments = CommentListAdapter(FragmentHolderProvider(this), appExecutors)
        binding.historyList?.layoutManager = LinearLayoutManager(requireContext())
        binding.historyList?.adapter = comments
        viewModel.commentsResource.observe(viewLifecycleOwner) { resource ->
            binding.setSelectedItem(resource)
            // The comment count, 0 when there is no list yet.
            binding.setSelectedIndex(resource?.value?.size ?: 0)
            comments.submitList(resource?.value)
        }
        binding.infoText12.setOnClickListener { postComment() }
        binding.infoText8.setOnClickListener {
            // The form opens inside this fragment's child manager with a back-stack entry; a
            // missing IS_TWO_PANE reads as false.
            val form = TaskDetailFragment.newInstance(args.getBoolean("IS_TWO_PANE"))
            FragmentUtils.replaceFragmentWithBackStack(R.id.fragment_holder, childFragmentManager, form)
        }
        // Only taps with isDelete false do anything, and they download the item; delete taps are
        // ignored.
        val attachments = AttachmentAdapter(FragmentHolderProvider(this), appExecutors, { item, isDelete ->
            if (!isDelete) viewModel.downloadAttachment(item)
        }, false)
        binding.attachmentList?.layoutManager = LinearLayoutManager(requireContext())
        binding.attachmentList?.adapter = attachments
        viewModel.attachmentsResource.observe(viewLifecycleOwner) { resource ->
            binding.setLocation(resource)
            // The attachment count, 0 when there is no list yet.
            binding.setPage(resource?.value?.size ?: 0)
            attachments.submitList(resource?.value)
        }
        // Called last, after every observer is attached; a missing TASK_ID passes null.
        viewModel.setKeys(args.getString("TASK_ID"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful request 6 is handled; every other result stops at super.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            viewModel.clearTaskId()
            // The same request code, result and data go to the parent fragment, if there is one.
            parentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Posts the typed comment; once the server has it the comments load again. Empty text sends nothing. */
    private fun postComment() {
        val text = binding.searchInput.text.toString().trim()
        if (text.isEmpty()) return
        // Each tap observes a new submission: LOADING shows progress, and both SUCCESS and ERROR
        // dismiss it.
        viewModel.addComment(text).observe(viewLifecycleOwner) { result ->
            when (result?.state) {
                Status.SUCCESS -> {
                    baseActivity.dismissProgress()
                    binding.searchInput.setText("")
                    viewModel.clearCommentsKey()
                }
                Status.ERROR -> {
                    baseActivity.dismissProgress()
                    // The server's message is not shown; every failure gets the same text.
                    baseActivity.showInfoSnackbar(0, getString(R.string.something_went_wrong), null)
                }
                Status.LOADING -> baseActivity.showProgress(getString(R.string.loading_ellipsis))
                else -> {}
            }
        }
    }

    companion object factory {
        /**
         * A null taskId, siloId, topicId or conversationId is stored as given.
         */
        fun newInstance(
            isTwoPane: Boolean, userId: String, taskId: String?, siloId: String?, isCheckIn: Boolean,
            topicId: String?, generateQuestions: Boolean, conversationId: String?
        ): CheckInTaskDetailFragment {
            val fragment = CheckInTaskDetailFragment()
            val arguments = Bundle()
            arguments.putBoolean("IS_TWO_PANE", isTwoPane)
            arguments.putString("USER_ID", userId)
            arguments.putString("TASK_ID", taskId)
            arguments.putString("SILO_ID", siloId)
            arguments.putBoolean("IS_CHECK_IN", isCheckIn)
            arguments.putString("TOPIC_ID", topicId)
            arguments.putBoolean("GENERATE_QUESTIONS", generateQuestions)
            arguments.putString("CONVERSATION_ID", conversationId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
