/*
 * Shows one person's action items and routes a tap on an item to a detail screen or an
 * approve/reject dialog. newInstance stores the person id, activity type and name as arguments.
 * onViewCreated copies them into the view model, sets up the list and starts a fetch whose
 * observed result drives the loading, empty and error states. Taps pass through ItemClickHandler
 * to navigateToDetail, and each transcript decision re-fetches the list. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ActionItemsUiHelper
import app.base.BaseFragment
import app.base.SensorOrientationFragment
import app.binding2.CardListBinding
import app.handler.RemainingTimeFormatter
import app.certificate.CurrCertDetailFragment
import app.classdetail.ClassDetailFragment
import di.injector.zl.CompetencyDetailFragment
import app.core.SabaViewModelProviders
import app.dashboard.DashboardRebuildViewModel
import app.inject.course.CourseDetailFragment
import app.model2.TaskItem
import app.tracking.ScreenContract
import checklist.detail.ChecklistDetailFragment
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment
import com.garrinix.screens.obdalia.ReviewDetailFragment
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DialogHelper
import com.garrinix.util.FragmentUtils
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import dashboard.actions.ActionItemClickListener
import dashboard.actions.ActionItemsAdapter
import dashboard.actions.TranscriptApprovalRequest

class MyTeamActionsFragment : SensorOrientationFragment(true), ScreenContract {
    private var _binding: CardListBinding? = null
    /**
     * The !! makes any access before onCreateView or after onDestroyView throw, so only call this
     * from code that runs while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before the first use of viewModel or adapter, which happens in
     * onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: DashboardRebuildViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this, viewModelFactory,
            DashboardRebuildViewModel::class.java
        )
    }

    /**
     * Built on first access, and building it also creates viewModel, so the factory must already
     * be set. The adapter receives the same view model the fragment writes its arguments into.
     */
    private val adapter: ActionItemsAdapter by lazy {
        ActionItemsAdapter(
            ItemClickHandler(this),
            this.viewModel
        )
    }

    companion object {
        fun newInstance(
            personId: String,
            activityTypeString: String,
            personName: String,
        ): MyTeamActionsFragment {
            // These three keys must match the ones read back in loadArguments, or the view model
            // fields fall back to empty strings.
            val args = Bundle()
            args.apply {
                putString("user", personId)
                putString("planActivitiesTypeString", activityTypeString)
                putString("fullName", personName)
            }
            val fragment = MyTeamActionsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sends the decision ("approve" or "reject") for one item. When the callback's render is
     * invoked, the list is fetched again with the same user and type, so the results observer
     * refreshes the screen.
     */
    private fun submitApproval(itemId: String, approveRejectString: String) {
        TranscriptApprovalRequest(object : RemainingTimeFormatter(this@MyTeamActionsFragment) {
            override fun render(dataObject: Any) {
                viewModel.apply {
                    fetchActionItemsList(userID, actionType = planActivitiesApiTypeString)
                }
            }
        }, itemId, approveRejectString)
    }

    /**
     * Kept as a separate listener holding the fragment, so the adapter reaches the fragment only
     * through these two calls.
     */
    private class ItemClickHandler(private val fragment: MyTeamActionsFragment) :
        ActionItemClickListener {
        override fun onActionItemSelected(actionItem: ActionItemsBean) {
            // Only nav.first, the route key, is used here and in navigateToDetail.
            val nav = ActionItemsUiHelper.resolveDetailsRoute(actionItem)
            // A goal still pending approval gets a warning instead of its detail screen. Every
            // other goal, and every other route, is passed to navigateToDetail.
            if (nav.first == "goal_details" && actionItem.pendingApproval) {
                fragment.showMessage(
                    AppContext.get().getString(R.string.ACTION_ITEM_WARNING_PENDING_APPROVAL_GOALS)
                )
            } else {
                fragment.navigateToDetail(nav, actionItem)
            }
        }
    }

    private fun navigateToDetail(nav: Pair<String, String>, actionItem: ActionItemsBean) {
        var detailFragment: BaseFragment? = null
        // An offline checklist returns early, so neither a detail fragment nor a dialog is shown.
        if (nav.first == "checklist" && AppshellConfiguration.getInstance().isNetworkConnectedWithContext.not()) {
            baseActivity.showMessage(AppContext.get().getString(R.string.CHECKLISTS_OFFLINE))
            return
        }
        // Each branch assigns detailFragment only when all the ids it needs are non-null. A
        // missing id, or a route key not listed here, leaves it null and nothing opens.
        // "skill_approval" and "TRANSCRIPT_APPROVALS" are handled by the dialogs below instead.
        when (nav.first) {
            "competency_details" -> actionItem.assigneeId?.let { assigneeId ->
                actionItem.todoDefinitionId?.let { competencyId ->
                    detailFragment = SkillDetailFragment.create(
                        assigneeId, competencyId,
                        false, false
                    )
                }
            }

            "certification_details" -> actionItem.todoDefinitionId?.let { defId ->
                actionItem.assigneeId?.let { assigneeId ->
                    detailFragment = CurrCertDetailFragment.newInstance(
                        defId,
                        assigneeId,
                        false,
                        false,
                        null,
                        false
                    )
                }
            }

            "curriculum_details" -> actionItem.todoDefinitionId?.let { defId ->
                actionItem.assigneeId?.let { assigneeId ->
                    detailFragment = CurrCertDetailFragment.newInstance(
                        defId,
                        assigneeId,
                        false,
                        true,
                        null,
                        false
                    )
                }
            }

            "course_details", "VC", "ILT", "WBT", "BLEND" -> actionItem.todoDefinitionId?.let { courseId ->
                detailFragment = CourseDetailFragment.newInstance(
                    courseId,
                    false,
                    "",
                    true,
                    false
                )
            }

            "class_details" -> actionItem.itemId?.let { classId ->
                detailFragment = ClassDetailFragment.newInstanceForRegistration(
                    classId,
                    false,
                    null,
                    false,
                    true
                )
            }

            "COURSE_APPROVAL" -> {
                // Uses the item id as the class id. The offering id becomes "" when additionalInfo
                // or its offeringId is null.
                actionItem.itemId?.let { classId ->
                    val offeringId = actionItem.additionalInfo?.offeringId ?: ""
                    detailFragment = ClassDetailFragment.newInstanceForApproval(
                        classId,
                        false,
                        null,
                        false,
                        true,
                        true,
                        offeringId
                    )
                }
            }

            "common_list_details" -> {
            }

            "skill_approval" -> {
            }

            "goal_details" -> actionItem.itemId?.let { goalId ->
                detailFragment = GoalDetailFragment.newInstance(false, goalId)
            }

            "review_details" -> actionItem.itemId?.let { itemId ->
                detailFragment = ReviewDetailFragment.newInstance(itemId)
            }

            "checklist" -> actionItem.itemId?.let { itemId ->
                actionItem.assigneeId?.let { assigneeId ->
                    detailFragment =
                        ChecklistDetailFragment.getInstance(itemId, assigneeId, false)
                }
            }
        }

        // The chosen screen replaces the current one in the activity's support fragment manager,
        // with a back-stack entry that returns here.
        detailFragment?.also { fragment ->
            val childFragmentManager = requireActivity().supportFragmentManager
            FragmentUtils.replaceFragmentWithDefaultBackStack(childFragmentManager, fragment)
        }

        if (nav.first == "skill_approval") {
            DialogHelper.showDialog(requireContext(),
                AppContext.get().getString(R.string.lbl_learn_skill_title),
                AppContext.get().getString(R.string.lbl_learn_skill_message, actionItem.itemName),
                AppContext.get().getString(R.string.lbl_learn_skill_approve),
                { _, _ -> showCompetencyFragment(actionItem, true) },
                AppContext.get().getString(R.string.lbl_learn_skill_reject),
                { _, _ -> showCompetencyFragment(actionItem, false) },
                cancellable = true
            )

        } else if (nav.first == "TRANSCRIPT_APPROVALS") {
            // The message names viewModel.personName, which comes from the "fullName" argument. An
            // item without an id sends "" as its id.
            DialogHelper.showDialog(requireContext(),
                AppContext.get().getString(R.string.ACTION_ITEM_TRANSCRIPT_APPROVALS),
                AppContext.get()
                    .getString(R.string.ACTION_ITEM_TRANSCRIPT_HOURS_SUBMITTED, viewModel.personName),
                AppContext.get().getString(R.string.lbl_learn_skill_approve),
                { _, _ ->
                    submitApproval(actionItem.itemId ?: "", "approve")
                },
                AppContext.get().getString(R.string.lbl_learn_skill_reject),
                { _, _ ->
                    submitApproval(actionItem.itemId ?: "", "reject")
                },
                cancellable = true
            )
        }
    }

    /**
     * Does nothing unless both ids are present. It passes them as the competency_id and
     * assignee_id attributes of a new TaskItem.
     */
    private fun showCompetencyFragment(actionItem: ActionItemsBean, isApproval: Boolean) {
        actionItem.apply {
            assigneeId?.let { assigneeId ->
                todoDefinitionId?.let { todoDefinitionId ->
                    val taskItem = TaskItem().apply {
                        putAttribute("competency_id", todoDefinitionId)
                        putAttribute("assignee_id", assigneeId)
                    }
                    CompetencyDetailFragment.newInstance(taskItem, isApproval).also { fragment ->
                        FragmentUtils.replaceFragmentWithDefaultBackStack(
                            requireActivity().supportFragmentManager,
                            fragment
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the three known type strings to localized titles; any other value, including "", yields
     * "". For example, "overdueActivities" returns the OVERDUE_ACTIVITIES string.
     */
    private fun getActivityTitle(activityString: String): String {
        return when (activityString) {
            "pendingActivities" -> AppContext.get()
                .getString(R.string.PENDING_ACTIVITIES)!!
            "overdueActivities" -> AppContext.get()
                .getString(R.string.OVERDUE_ACTIVITIES)!!
            "upcomingActivities" -> AppContext.get()
                .getString(R.string.UPCOMING_ACTIVITIES)!!
            else -> ""
        }
    }

    /**
     * The same title is formatted into two different templates. For an unknown type both get "",
     * so only the template text shows.
     */
    private fun updateActivityTitles(activityString: String) {
        binding.titleView.text =
            AppContext.get().getString(R.string.person_pending_activities, getActivityTitle(activityString))
        binding.subtitleView.text =
            AppContext.get().getString(R.string.action_item_all_screen_subtitle, getActivityTitle(activityString))
    }

    private fun setupRecyclerView() {
        // Phones get a single-column list and other devices a two-column grid.
        binding.recyclerView.layoutManager = if (AppshellConfiguration.getInstance().isPhone()) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 2)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Relies on userID and planActivitiesApiTypeString already being set by loadArguments.
        viewModel.fetchActionItemsList(viewModel.userID, actionType = viewModel.planActivitiesApiTypeString)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // matches when _binding is cleared.
        viewModel.actionItems.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showLoading(true)
                Status.SUCCESS -> {
                    // A null value fails this check, so null is passed to adapter.setItems. An
                    // empty list shows the empty state and leaves the adapter's current items
                    // cleared.
                    if ((it.value as List<ActionItemsBean>?)?.isEmpty() == true) {
                        // cardView is shown only for an empty list. Both branches submit the same
                        // list and differ only in this visibility.
                        binding.cardView.visibility = View.VISIBLE
                        adapter.submitList(it.value as List<ActionItemsBean>?)
                    } else {
                        binding.cardView.visibility = View.GONE
                        adapter.submitList(it.value as List<ActionItemsBean>?)
                    }
                    showLoading(false)
                }
                // Shows the server info, or a generic message when it is null. Hiding the progress
                // bar shows whatever items the list already held.
                Status.ERROR -> {
                    showMessage(
                        it.info ?: getString(R.string.ACTION_ITEM_EMPTY_AND_ERROR_MESSAGE)
                    )
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Must run before observeViewModel, because the fetch reads the userID and type set here. Any
     * missing argument becomes "".
     */
    private fun loadArguments() {
        binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        viewModel.userID = arguments?.getString("user", "") ?: ""
        viewModel.planActivitiesApiTypeString =
            arguments?.getString("planActivitiesTypeString", "") ?: ""
        viewModel.personName = arguments?.getString("fullName") ?: ""

        showLoading(true)
        // The snackbar text is the same title used in the headers, so it is "" for an unknown
        // type.
        showSnackbarMessage(getActivityTitle(viewModel.planActivitiesApiTypeString), true)
        updateActivityTitles(viewModel.planActivitiesApiTypeString)
    }

    /**
     * The progress bar and the list are never visible at the same time.
     */
    private fun showLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The order matters. The view model fields are set first, then the adapter is attached, and
     * only then does the fetch begin.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        setupRecyclerView()
        observeViewModel()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardListBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super.onDestroyView drops the view references the fragment
        // would otherwise keep after its view is gone.
        _binding = null
    }


}
