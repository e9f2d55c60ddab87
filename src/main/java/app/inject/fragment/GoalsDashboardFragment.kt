/*
 * Shows the goals section of a dashboard as one RecyclerView whose ConcatAdapter stacks a counts
 * header, the goal rows and an empty or error card. State comes from a DashboardRebuildViewModel
 * shared with the parent fragment. onViewCreated starts the summary fetch, and each LOADING,
 * SUCCESS or ERROR result is mapped onto the shimmer footer and the three adapters. Taps on
 * counts, goals and the empty-state action open other screens through the activity's fragment
 * manager, and every such tap is refused with a snackbar while offline. A "goals_refresh" fragment
 * result makes the view model refresh and fetch again.
 */
package app.inject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.base.SensorOrientationFragment
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.showSnackbar
import app.tracking.ScreenContract
import app.goals.list.GoalListAdapter
import app.goals.list.GoalListListener
import app.dashboard.DashboardRebuildViewModel
import app.binding2.RecyclerLayoutBinding
import dashboard.counts.CommonCountModel
import dashboard.counts.CountItemAdapter
import dashboard.counts.CountModelListener
import dashboard.counts.buildGoalsCounts
import dashboard.counts.ErrorActionListener
import dashboard.counts.ErrorItemAdapter
import dashboard.counts.ErrorModel
import dashboard.counts.SpanLayoutHelper
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardGoalsApiResponse
import com.garrinix.screens.goals.createGoal.CreateGoalFragment
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment
import com.garrinix.screens.goals.goalList.GoalListBean
import com.garrinix.screens.goals.goalList.GoalListFragment2
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ErrorParser
import com.garrinix.util.FragmentUtils
import javax.inject.Inject

class GoalsDashboardFragment : SensorOrientationFragment(false),
    ScreenContract,
    CountModelListener,
    ErrorActionListener,
    GoalListListener {

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws if read outside that
     * window.
     */
    private var binding: RecyclerLayoutBinding? = null

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the lookup waits until first use, after injection has set viewModelFactory; it is
     * keyed to the parent fragment so both share one instance, and requireParentFragment throws if
     * this fragment is not nested.
     */
    private val viewModel: DashboardRebuildViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            requireParentFragment(),
            viewModelFactory,
            DashboardRebuildViewModel::class.java
        )
    }

    private val countsAdapter: CountItemAdapter by lazy { CountItemAdapter(appExecutors, this) }
    private val emptyStateAdapter: ErrorItemAdapter by lazy { ErrorItemAdapter(appExecutors, this) }
    private val goalsAdapter: GoalListAdapter by lazy { GoalListAdapter(appExecutors, this) }

    /**
     * The adapter order is the on-screen order: counts header first, then goal rows, then the
     * empty or error card.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(countsAdapter, goalsAdapter,emptyStateAdapter)
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, so every callback
     * that reaches it must run while the view exists.
     */
    private val getBinding: RecyclerLayoutBinding
        get() = binding!!

    /**
     * On a tablet a refresh is requested and the create screen replaces this one on the back
     * stack; on a phone it opens as a dialog, and the second newInstance argument is true exactly
     * in that phone case.
     */
    private fun openCreateGoal() {
        if (blockIfOffline()) return

        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        val fragment = CreateGoalFragment.newInstance(
            false,
            !AppshellConfiguration.getInstance().isTablet
        )

        if (AppshellConfiguration.getInstance().isTablet) {
            viewModel.requestRefresh()
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, fragment)
        } else {
            FragmentUtils.showDialogFragment(fragmentManager, fragment, "createGoalFragment")
        }
    }

    /**
     * Returns true after showing the snackbar, so callers can bail out with a single early return.
     */
    private fun blockIfOffline(): Boolean {
        val isOnline = AppshellConfiguration.getInstance().isNetworkConnectedWithContext
        if (!isOnline) {
            getBinding.root.showSnackbar(
                AppContext.getContext().getString(R.string.operation_failed_msg)
            )
            return true
        }
        return false
    }

    /**
     * A refresh is requested before leaving, and the back title is set before the list screen
     * replaces this one.
     */
    private fun openGoalList(filterID: String) {
        if (blockIfOffline()) return

        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager

        viewModel.requestRefresh()

        baseActivity.setBackTitle(AppContext.getContext().getString(R.string.back_button_key_goal))

        FragmentUtils.replaceFragmentWithDefaultBackStack(
            fragmentManager,
            GoalListFragment2.newInstance(
                filterID,
                viewModel.userID
            )
        )
    }

    /**
     * The empty-state card is cleared first so that a card from an earlier result cannot remain
     * beside newly shown goals; null data leaves the counts adapter untouched.
     */
    private fun bindSummary(data: DashboardGoalsApiResponse?) {
        emptyStateAdapter.submitList(emptyList())

        data?.let { rsp ->
            rsp.buildGoalsCounts().let { countModel ->
                countModel.hideViewAllStrip =
                    data.dashboardSummary ?.goalItems.isNullOrEmpty()
                countsAdapter.submitList(listOf<CommonCountModel?>(countModel))
            }
        }

        // isEmpty() == false excludes null, so null data, a null summary, null items and an empty
        // list all take the else branch.
        if (data != null &&
            data.dashboardSummary ?.goalItems?.isEmpty() == false
        ) {
            goalsAdapter.submitList(data.dashboardSummary?.goalItems)
        } else {
            goalsAdapter.submitList(emptyList<GoalListBean.GoalListResult>())
            val type = CountType.GOALS
            val canAddGoal = viewModel.canAddGoal()
            val title = AppContext.getContext().getString(R.string.dashboard_empty)
            // With refreshEnabled the pull-to-refresh hint is shown, otherwise the offline
            // message; either text goes through ErrorParser.toThrowable and its message becomes
            // the detail.
            val info = AppContext.getContext().getString(if (viewModel.refreshEnabled) R.string.drop_to_refresh_popup1 else R.string.globalOfflineErrorMsg)
            val detailedError = ErrorParser.toThrowable(info).message
            // The first argument is false here and true in the ERROR branch of observeViewModel,
            // which tells the empty state apart from a failure.
            val errorModel = ErrorModel(false, canAddGoal, title, type, detailedError)
           emptyStateAdapter.submitList(listOf<ErrorModel?>(errorModel))
        }
    }

    /**
     * The footer is the shimmer placeholder; it is shown and animated together and hidden and
     * stopped together.
     */
    private fun showLoading() {
        with(getBinding.footer.root) {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    private fun hideLoading() {
        with(getBinding.footer.root) {
            visibility = View.GONE
            stopShimmer()
        }
    }

    /**
     * The listener is bound to viewLifecycleOwner, so it is dropped with the view and registered
     * again in each onViewCreated.
     */
    private fun registerRefreshListener() {
        val activity = activity ?: return
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.setFragmentResultListener(
            "goals_refresh",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.requestRefresh()
            viewModel.fetchDashboardGoalsSummary()
        }
    }

    private fun observeViewModel() {
        viewModel.fetchDashboardGoalsSummary()
        // The observer is bound to viewLifecycleOwner, so updates stop with the view, as they
        // must, because every branch goes through getBinding.
        viewModel.goalsSummary.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    bindSummary(res.value)
                }

                Status.ERROR -> {
                    hideLoading()
                    // Both lists are emptied, so the error card is the only row left.
                    goalsAdapter.submitList( emptyList<GoalListBean.GoalListResult>())
                    countsAdapter.submitList(emptyList())
                    val type = CountType.GOALS
                    // While online the response's own info is shown; while offline a generic error
                    // text passed through ErrorParser replaces it. The notification below always
                    // uses res.info.
                    val info = if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) res.info else ErrorParser.toThrowable(
                        AppContext.getContext().getString(R.string.some_error_occured)
                    ).message
                    val errorModel = ErrorModel(true, countType = type, errorMessage = info)
                   emptyStateAdapter.submitList( listOf<ErrorModel?>(errorModel))
                    showNotificationWithBoolean(res.info, null, null)
                }
            }
        }
    }

    override fun onAction() {
        openCreateGoal()
    }

    /**
     * Refused while offline; otherwise it removes the error card, clears the goals state, requests
     * a refresh of goals only, and then fetches again, in that order.
     */
    override fun onRetry2() {
        if (blockIfOffline()) return
        emptyStateAdapter.submitList(emptyList<ErrorModel>())
        viewModel.clearGoalsState()
        viewModel.requestRefresh(CountType.GOALS)
        viewModel.fetchDashboardGoalsSummary()
    }

    /**
     * Each count callback ignores its argument and opens the goal list with a fixed filter: the
     * whole model gives "None", and the item callbacks give "ONHOLD", "ACTIVE" and "COMPLETED".
     */
    override fun onCountModelChanged(countModel: CommonCountModel) {
        openGoalList("None")
    }

    override fun onCountItemChanged(countItem: CommonCountModel.CountItem) {
        openGoalList("ONHOLD")
    }

    override fun onCountItemSelected(countItem: CommonCountModel.CountItem) {
        openGoalList("ACTIVE")
    }

    override fun onCountItemClicked(countItem: CommonCountModel.CountItem) {
        openGoalList("COMPLETED")
    }

    /**
     * The offline check comes before the null check, so a tap while offline shows the snackbar
     * even when goalItem is null.
     */
    override fun onGoalClick(goalItem: GoalListBean.GoalListResult?) {
        if (blockIfOffline()) return
        goalItem ?: return
        val activity = activity ?: return

        val fragmentManager = activity.supportFragmentManager
        viewModel.requestRefresh()
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            fragmentManager,
            GoalDetailFragment.newInstance(
                false,
                goalItem.itemId
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerLayoutBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvGoals = getBinding.recyclerView
        // applySpanLayout receives the same concatAdapter that is set below, so the layout and the
        // adapter always refer to one instance.
        SpanLayoutHelper.applySpanLayout(
            /* recyclerView = */ rvGoals,
            /* newAdapter = */ concatAdapter,
            /* context = */ requireContext()
        )

        binding!!.recyclerView.adapter = concatAdapter

        // Runs after the adapter is attached, so the first result already lands in a wired list.
        observeViewModel()
        registerRefreshListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps no reference to the destroyed view; getBinding throws from
        // here on.
        binding = null
    }

    companion object {
        fun newInstance() = GoalsDashboardFragment()
    }
}
