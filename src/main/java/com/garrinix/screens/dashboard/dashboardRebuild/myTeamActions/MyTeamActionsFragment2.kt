/*
 * Shows a team's pending action items in one RecyclerView by stacking three adapters: a count
 * header, the action-item list, and an error or empty-state row. Data comes from the parent
 * fragment's DashboardRebuildViewModel. onViewCreated starts a fetch and observes myTeamActions,
 * whose LOADING, SUCCESS and ERROR states toggle the shimmer header and refill the adapters. Count
 * taps and view-all links open MyTeamActionsFragment filtered by an activity-type string. An item
 * tap either opens a detail screen or shows an approve/reject dialog. Retry and a completed
 * transcript approval both clear the error row, request an ACTION_ITEMS refresh and fetch again.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import dashboard.actions.MyTeamActionsAdapter
import dashboard.actions.MyTeamActionsClickListener
import dashboard.actions.TranscriptApprovalRequest
import app.base.SensorOrientationFragment
import app.binding2.RecyclerContainerBinding
import app.certificate.CurrCertDetailFragment
import checklist.detail.ChecklistDetailFragment
import app.classdetail.ClassDetailFragment
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.screens.dashboard.dashboardRebuild.models.MyTeamActionsCountAndRibbonDataApiBean
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment
import com.garrinix.screens.obdalia.ReviewDetailFragment
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DialogHelper
import com.garrinix.util.ErrorParser
import com.garrinix.util.FragmentUtils
import di.injector.zl.CompetencyDetailFragment
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.showSnackbar
import dashboard.counts.CommonCountModel
import dashboard.counts.CountItemAdapter
import dashboard.counts.CountModelListener
import dashboard.counts.buildMyTeamActionsCounts
import dashboard.counts.ErrorActionListener
import dashboard.counts.ErrorItemAdapter
import dashboard.counts.ErrorModel
import app.inject.course.CourseDetailFragment
import app.dashboard.DashboardRebuildViewModel
import app.handler.RemainingTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model2.TaskItem
import app.actions.ActionItemsUiHelper
import app.tracking.ScreenContract

/**
 * Implements the count, error and item listener interfaces itself, so each adapter receives this
 * fragment as its callback target.
 */
class MyTeamActionsFragment2 : SensorOrientationFragment(false), ScreenContract,
    CountModelListener, ErrorActionListener, MyTeamActionsClickListener {

    companion object {
        /**
         * Takes no arguments and sets no Bundle; everything the screen shows is read from the
         * parent's view model.
         */
        fun newInstance() = MyTeamActionsFragment2()
    }

    private var _binding: RecyclerContainerBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Any binding use outside that window,
     * for example from a late callback, throws a NullPointerException through the !!.
     */
    private val binding get() = _binding!!

    /**
     * Both injected fields must be set before the lazy properties below are first read, because
     * the view model and the adapters are built from them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Scoped to the parent fragment, so this screen shares fetched state with the dashboard that
     * hosts it. requireParentFragment throws if this fragment is not nested. The first read
     * happens in onViewCreated, through concatAdapter.
     */
    private val parentViewModel: DashboardRebuildViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            requireParentFragment(),
            viewModelFactory,
            DashboardRebuildViewModel::class.java
        )
    }

    /**
     * Every list submitted to this adapter in this class is empty or holds exactly one ErrorModel,
     * so it shows at most one error or no-data row.
     */
    private val summaryAdapter: ErrorItemAdapter by lazy {
        ErrorItemAdapter(appExecutors = appExecutors, listener = this)
    }

    private val countAdapter: CountItemAdapter by lazy {
        CountItemAdapter(appExecutors = appExecutors, listener = this)
    }

    private val actionItemsAdapter: MyTeamActionsAdapter by lazy {
        MyTeamActionsAdapter(this, parentViewModel)
    }

    /**
     * The argument order fixes the screen order: counts on top, then action items, then the error
     * row. Being lazy, it is built once per fragment instance and reattached to each new view.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            countAdapter,
            actionItemsAdapter,
            summaryAdapter
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = RecyclerContainerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = concatAdapter
        // Runs after the adapter is attached, so the first state delivered to
        // handleActionItemsState updates adapters that are already on screen.
        observeActionItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. The adapters and the view model outlive the view and are
        // reused when the view is recreated.
        _binding = null
    }

    /**
     * Left empty. Every ErrorModel built here either sets isAction to false or leaves it at its
     * default.
     */
    override fun onAction() {}

    override fun onRetry2() {
        // When offline, only the snackbar appears and the existing error row stays, so the user
        // can retry again.
        if (handleOfflineState()) return

        summaryAdapter.submitList(emptyList())
        // Clears the view-model state before requesting a refresh, so the refetch starts from a
        // cleared state.
        parentViewModel.clearMyTeamActionsState()
        parentViewModel.requestRefresh(CountType.ACTION_ITEMS)
        parentViewModel.fetchMyTeamActionsCountAndRibbonData()
    }

    override fun onCountModelChanged(countModel: CommonCountModel) {}

    /**
     * These three count callbacks ignore which countItem was passed. Each one always opens the
     * list for a fixed type: overdueActivities, upcomingActivities or pendingActivities.
     */
    override fun onCountItemChanged(countItem: CommonCountModel.CountItem) {
        showActionItemsList("overdueActivities")
    }

    override fun onCountItemSelected(countItem: CommonCountModel.CountItem) {
        showActionItemsList("upcomingActivities")
    }

    override fun onCountItemClicked(countItem: CommonCountModel.CountItem) {
        showActionItemsList("pendingActivities")
    }

    override fun onViewAllClick(viewAllItemType: String) {
        // Passes the adapter's type string through unchanged as the list's API type.
        showActionItemsList(viewAllItemType)
    }

    override fun onActionItemClicked(actionItem: ActionItemsBean) {
        // Only the first element of the returned pair is checked, here and in
        // navigateToActionDetail.
        val navInfo = ActionItemsUiHelper.resolveDetailsRoute(actionItem)
        // A goal that is still pending approval is blocked. A route of "goal_details" with
        // pendingApproval set to true shows the no-access message and opens no screen.
        if (navInfo.first == "goal_details" && actionItem.pendingApproval) {
            showMessage(AppContext.getContext().getString(R.string.no_access_goal_message))
            return
        }
        navigateToActionDetail(navInfo, actionItem)
    }

    /**
     * Returns true when there is no network and shows the snackbar as a side effect. Callers must
     * stop their work when it returns true.
     */
    private fun handleOfflineState(): Boolean {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            binding.root.showSnackbar(
                AppContext.getContext().getString(R.string.no_internet_available)
            )
            return true
        }
        return false
    }
    private fun makeAdHocTranscriptApproveCall(itemId: String, approveRejectString: String) {
        // The render callback ignores dataObject. Any render triggers a refresh of the counts and
        // the list.
        TranscriptApprovalRequest(object : RemainingTimeFormatter(this) {
            override fun render(dataObject: Any) {
                // The adapter and view-model calls are posted to the main dispatcher. Unlike
                // onRetry2, this path does not call clearMyTeamActionsState.
                CoroutineScope(Dispatchers.Main).launch {
                    summaryAdapter.submitList(emptyList())

                    parentViewModel.requestRefresh(CountType.ACTION_ITEMS)
                    parentViewModel.fetchMyTeamActionsCountAndRibbonData()
                }
            }
        }, itemId, approveRejectString)
    }

    private fun navigateToActionDetail(navInfo: Pair<String, String>, actionItem: ActionItemsBean) {
        // Checklists are the only route checked for connectivity before navigating. Every other
        // route opens without this check.
        if (navInfo.first == "checklist" &&
            !AppshellConfiguration.getInstance().isNetworkConnectedWithContext
        ) {
            baseActivity.showInfoSnackbar(
                0,
                AppContext.getContext().getString(R.string.reviews_no_internet_message),
                binding.root
            )
            return
        }

        // In each branch, a missing required id makes the method return silently. That also skips
        // the approval dialogs further down. The ?.let skips navigation when a factory returns
        // null. Each opened screen is pushed with a back-stack entry.
        when (navInfo.first) {
            "course_details", "VC", "ILT", "WBT", "BLEND" -> {
                val todoDefinitionId = actionItem.todoDefinitionId ?: return
                CourseDetailFragment.newInstance(
                    todoDefinitionId,
                    false, "", true, false
                )?.let { fragment ->
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                }
            }

            "competency_details" -> {
                val assigneeId = actionItem.assigneeId ?: return
                val competencyId = actionItem.todoDefinitionId ?: return
                SkillDetailFragment.create(assigneeId, competencyId, false, false)?.let { fragment ->
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                }
            }

            "certification_details" -> {
                val cId = actionItem.todoDefinitionId ?: return
                val pId = actionItem.assigneeId ?: return
                val fragment = CurrCertDetailFragment.newInstance(
                    certId = cId,
                    userId = pId,
                    isOffline = false,
                    isCurriculum = false,
                    enrollment = null,
                    fromLearning = false
                )
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    requireActivity().supportFragmentManager,
                    fragment
                )
            }

            "curriculum_details" -> {
                val todoDefinitionId = actionItem.todoDefinitionId ?: return
                val assigneeId = actionItem.assigneeId ?: return
                CurrCertDetailFragment.newInstance(
                    certId = todoDefinitionId,
                    userId = assigneeId,
                    isOffline = false,
                    isCurriculum = true,
                    enrollment = null,
                    fromLearning = false
                )?.let { fragment ->
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                }
            }

            "class_details" -> {
                val itemId = actionItem.itemId ?: return
                ClassDetailFragment.newInstanceForRegistration(
                    itemId, false, null, false, true
                )?.let { fragment ->
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                }
            }

            "checklist" -> {
                // Both checklist ids are required. The offline case has already returned above.
                val checklistId = actionItem.itemId ?: return
                val assigneeId = actionItem.assigneeId ?: return
                ChecklistDetailFragment.newInstance(checklistId, assigneeId, false)
                    ?.let { fragment ->
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            requireActivity().supportFragmentManager,
                            fragment
                        )
                    }
            }

            "goal_details" -> {
                val goalId = actionItem.itemId ?: return
                GoalDetailFragment.newInstance(false, goalId)?.let { fragment ->
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                }
            }

            "review_details" -> {
                // This is the only branch without ?.let null handling: the factory result is
                // pushed directly.
                val itemId = actionItem.itemId ?: return
                ReviewDetailFragment.newInstance(itemId).let { fragment ->
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                }
            }

            "COURSE_APPROVAL" -> {
                val itemId = actionItem.itemId ?: return
                // A missing offeringId becomes an empty string and does not abort, unlike a
                // missing itemId.
                val offeringId = actionItem.additionalInfo?.offeringId ?: ""
                ClassDetailFragment.newInstanceForApproval(
                    itemId,
                    false,
                    null,
                    false,
                    true,
                    true,
                    offeringId
                )?.let { fragment ->
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                }
            }

            "common_list_details" -> {

            }

            "skill_approval" -> {}
        }
        // Approval items open a confirmation dialog instead of a detail screen
        if (navInfo.first == "skill_approval") {
            // Reached for "skill_approval", whose when branch is empty. Approve and Reject send no
            // request themselves. Both open CompetencyDetailFragment, with isApproval set to true
            // or false.
            DialogHelper.showDialog(
                requireContext(),
                AppContext.getContext().getString(R.string.skill_approval_title),
                AppContext.getContext().getString(R.string.skill_approval_message, actionItem.itemName),
                AppContext.getContext().getString(R.string.approve_txt),
                { _, _ ->
                    showCompetencyApprovalDialog(actionItem, true)
                },
                AppContext.getContext().getString(R.string.reject_txt),
                { _, _ ->
                    showCompetencyApprovalDialog(actionItem, false)
                },
                cancellable = true
            )
        } else if (navInfo.first == "TRANSCRIPT_APPROVALS") {
            // "TRANSCRIPT_APPROVALS" has no when branch, so only this dialog appears. The message
            // names parentViewModel.personName, and a null itemId is sent as an empty string.
            DialogHelper.showDialog(
                requireContext(),
                AppContext.getContext().getString(R.string.str_transcript_request_title),
                AppContext.getContext().getString(
                    R.string.txt_dash_transcript_request_message,
                    parentViewModel.personName
                ),
                AppContext.getContext().getString(R.string.approve_txt),
                { _, _ ->
                    makeAdHocTranscriptApproveCall(
                        actionItem.itemId ?: "",
                        "approve"
                    )
                },
                AppContext.getContext().getString(R.string.reject_txt),
                { _, _ ->
                    makeAdHocTranscriptApproveCall(
                        actionItem.itemId ?: "",
                        "reject"
                    )
                },
                cancellable = true
            )
        }
    }

    /**
     * Returns without navigating if either id is missing.
     */
    private fun showCompetencyApprovalDialog(actionItem: ActionItemsBean, isApproval: Boolean) {
        val assigneeId = actionItem.assigneeId ?: return
        val objectId = actionItem.todoDefinitionId ?: return

        // Passes the ids as TaskItem attributes under the keys "competency_id" and "assignee_id",
        // so the detail screen can read them.
        val bean = TaskItem().apply {
            putAttribute("competency_id", objectId)
            putAttribute("assignee_id", assigneeId)
        }
        val fragment = CompetencyDetailFragment.newInstance(bean, isApproval)
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            fragment
        )
    }

    /**
     * The list is built from the parent view model's userID and personName plus the given type
     * string.
     */
    private fun showActionItemsList(planActivitiesApiTypeString: String) {
        val userID = parentViewModel.userID
        val fragment = MyTeamActionsFragment.newInstance(
            userID,
            planActivitiesApiTypeString,
            parentViewModel.personName
        )
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            fragment
        )
    }

    private fun updateCounts(dataItem: MyTeamActionsCountAndRibbonDataApiBean?) {
        // Clears any earlier error or no-data row first, so a stale message never sits beside
        // fresh data.
        summaryAdapter.submitList(emptyList())

        val data = dataItem?.myTeamActionsCountAndRibbonDataInternalApiBean

        // A null response or a null inner bean gives a null count model. listOfNotNull then
        // submits an empty list and the header disappears.
        val countModel = if (dataItem != null && data != null) {
            data.buildMyTeamActionsCounts()
        } else {
            null
        }
        // Set before submitList so the header is drawn without its view-all strip.
        countModel?.hideViewAllStrip = true
        countAdapter.submitList(listOfNotNull(countModel))

        val overdue = data?.overdueActivities
        val upcoming = data?.pendingActivities

        // Only overdueActivities and pendingActivities decide this branch. With 0 overdue and 2
        // pending items, the whole bean is submitted as one list entry. With both empty or null,
        // the list is cleared and a no-data row appears.
        if (overdue?.isNotEmpty() == true || upcoming?.isNotEmpty() == true) {
            actionItemsAdapter.submitList(listOfNotNull(data))
        } else {
            actionItemsAdapter.submitList(emptyList())
            // ErrorParser only supplies the message text. The row uses isRetry = false, so no
            // retry is offered for an empty result.
            val error = ErrorParser.toThrowable(AppContext.getContext().getString(R.string.frag_views_no_data))
            summaryAdapter.submitList(
                listOfNotNull(
                    ErrorModel(
                        isRetry = false,
                        isAction = false,
                        actionString = "",
                        countType = CountType.ACTION_ITEMS,
                        errorMessage = error.message
                    )
                )
            )
        }
    }

    private fun observeActionItems() {
        // Fetches again on every view creation, so returning to this screen from the back stack
        // reloads the data.
        parentViewModel.fetchMyTeamActionsCountAndRibbonData()

        parentViewModel.myTeamActions.observe(
            viewLifecycleOwner,
            ::handleActionItemsState
        )
    }

    private fun handleActionItemsState(resource: Resource2<*>) {
        when (resource.state) {
            Status.SUCCESS -> {
                hideLoading()
                // A null value is allowed and follows the no-data path in updateCounts.
                updateCounts(resource.value as MyTeamActionsCountAndRibbonDataApiBean?)
            }

            // The row shows the offline message when there is no network, and otherwise the
            // resource's info text. That info is also passed to showNotificationWithBoolean.
            Status.ERROR -> {
                hideLoading()
                summaryAdapter.submitList(
                    listOfNotNull(
                        ErrorModel(
                            isRetry = true,
                            countType = CountType.ACTION_ITEMS,
                            errorMessage = if(!AppshellConfiguration.getInstance().isNetworkConnectedWithContext)
                                ErrorParser.toThrowable(AppContext.getContext().getString(R.string.offline_error_message)).message
                            else resource.info
                        ),
                    )
                )
                showNotificationWithBoolean(
                        resource.info,
                        null,
                        null,
                )
            }

            Status.LOADING -> showLoading()
        }
    }

    private fun showLoading() {
        // The shimmer header is only visible while loading. hideLoading reverses both the
        // visibility and the animation.
        binding.headerBinding.root.visibility = View.VISIBLE
        binding.headerBinding.root.startShimmer()
    }

    private fun hideLoading() {
        binding.headerBinding.root.visibility = View.GONE
        binding.headerBinding.root.stopShimmer()
    }


}
