package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.TaskDetailBinding7
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.spc.R
import javax.inject.Inject

/**
 * A check-in task's detail, opened from a task topic of a check-in: the task (its owner, name and
 * description) as the server gives it, loaded by the task's id through TaskDetailViewModel.
 */
class CheckInTaskDetailFragment : BaseFragment(), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    private lateinit var viewModel: TaskDetailViewModel
    private lateinit var binding: TaskDetailBinding7

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.checkin_task_detail_fragment, container, false, FragmentHolderProvider(this))
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = requireArguments()
        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, TaskDetailViewModel::class.java)
        viewModel.siloId = args.getString("SILO_ID") ?: ""
        binding.setTaskDetail(viewModel)
        viewModel.taskDetail.observe(viewLifecycleOwner) { resource ->
            binding.setLocation(resource)
            binding.setEmployee(resource?.value)
            if (resource?.value != null) {
                viewModel.loadCoOwnerFromDetail()
                viewModel.loadContributorsFromDetail()
                binding.setItem(viewModel.coOwnerSource.value)
            }
        }
        viewModel.setKeys(args.getString("TASK_ID"))
    }

    companion object factory {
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
