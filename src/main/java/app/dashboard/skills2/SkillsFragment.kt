/*
 * Shows the dashboard's skills card as one RecyclerView whose ConcatAdapter stacks a counts row,
 * the list of below-target skills and a message row. Data comes from the parent fragment's
 * DashboardRebuildViewModel: onViewCreated starts a fetch and observes skillsSummary. Loading
 * shows a shimmer footer, success fills the counts and skills, and an error empties both and shows
 * a retry row. Click and retry callbacks check the network first, then call requestRefresh on the
 * shared view model before replacing the screen on the activity's back stack. appExecutors and
 * viewModelFactory must be assigned before the view is created, because the lazy adapters and view
 * model read them.
 */
package app.dashboard.skills2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addskills.SkillsSearchFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import app.base.SensorOrientationFragment
import app.binding2.RecyclerLayoutBinding
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.dashboard.DashboardRebuildViewModel
import app.dashboard.skills.TargetSkillAdapter
import app.dashboard.skills.TargetSkillClickListener
import app.skills.SkillsHostFragment
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardSkillsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.TargetSkillItem
import com.garrinix.screens.skills.data.SkillType
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ErrorParser
import com.garrinix.util.FragmentUtils
import dashboard.counts.CommonCountModel
import dashboard.counts.CountItemAdapter
import dashboard.counts.CountModelListener
import dashboard.counts.buildSkillsCounts
import dashboard.counts.ErrorActionListener
import dashboard.counts.ErrorItemAdapter
import dashboard.counts.ErrorModel
import dashboard.counts.SpanLayoutHelper

/**
 * Acts as its own listener for the count row, the message row and the skill rows, so every tap in
 * the list ends in one of the callbacks below.
 */
class SkillsFragment : SensorOrientationFragment(false), ScreenContract, CountModelListener, ErrorActionListener, TargetSkillClickListener {

    /**
     * Both fields are set from outside; reading a lazy adapter or parentViewModel before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appExecutors: AppExecutors
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: RecyclerLayoutBinding? = null
    private val binding get() = _binding!!

    private val countAdapter by lazy { CountItemAdapter(appExecutors, this) }
    private val summaryAdapter by lazy { ErrorItemAdapter(appExecutors, this) }
    /**
     * The argument order fixes the on-screen order: counts first, then skills, then the message
     * row.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(countAdapter, skillsAdapter, summaryAdapter)
    }

    /**
     * Scoped to the parent fragment so sibling dashboard cards share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val parentViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            requireParentFragment(), viewModelFactory, DashboardRebuildViewModel::class.java
        )
    }
    private val skillsAdapter: TargetSkillAdapter by lazy {
        TargetSkillAdapter(this)
    }

    /**
     * A change to the whole count model opens the skills screen with an empty type, while the
     * three item callbacks each pass a fixed SkillType: AVERAGE, ABOVEAVERAGE or BELOWAVERAGE.
     */
    override fun onCountModelChanged(countModel: CommonCountModel) {
        openSkillsByType("");
    }

    override fun onCountItemChanged(countItem: CommonCountModel.CountItem) {
        openSkillsByType(SkillType.AVERAGE.toString())
    }

    override fun onCountItemClicked(countItem: CommonCountModel.CountItem) {
        openSkillsByType(SkillType.ABOVEAVERAGE.toString())
    }

    override fun onCountItemSelected(countItem: CommonCountModel.CountItem) {
        openSkillsByType(SkillType.BELOWAVERAGE.toString())
    }

    /**
     * Does nothing but show a snackbar when offline; otherwise it hides the old message and resets
     * the skills state before refetching, and the result comes back through the observer in
     * observeSkills.
     */
    override fun onRetry2() {
        if (showOfflineMessageIfNeeded()) return
        summaryAdapter.submitList(emptyList())
        parentViewModel.clearSkillsState()
        parentViewModel.requestRefresh(CountType.SKILLS)
        parentViewModel.fetchDashboardSkillsSummary()
    }

    override fun onAction() {
        showFilterIfNeeded()
    }

    /**
     * Unlike the other navigation paths, an offline tap here is ignored with no snackbar.
     */
    private fun showFilterIfNeeded() {
        if (SnackbarHelper.isNetworkAvailable(binding.root)) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager,
                SkillsSearchFragment.newInstance()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = RecyclerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span layout is applied with the same concatAdapter before it is attached, so rows
        // get their spans from the first layout.
        SpanLayoutHelper.applySpanLayout(binding.recyclerView, concatAdapter, requireContext())
        binding.recyclerView.adapter = concatAdapter

        observeSkills()
    }

    /**
     * Returns early when offline or when the fragment is detached from its activity; the
     * argument-less requestRefresh runs before the host screen is pushed.
     */
    private fun openSkillsByType(skillType: String) {
        if (showOfflineMessageIfNeeded()) return

        val fragmentManager = activity?.supportFragmentManager ?: return
        parentViewModel.requestRefresh()
        // The first flag (two panes) is true only off a phone.
        val fragment = SkillsHostFragment.createWithArgs(
            !AppshellConfiguration.getInstance().isPhone(), parentViewModel.userID, true, skillType
        )
        FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, fragment)
    }

    /**
     * Every new view triggers a fresh fetch, and observing with viewLifecycleOwner drops the
     * observer when the view is destroyed, so renders never touch a released binding.
     */
    private fun observeSkills() {
        parentViewModel.fetchDashboardSkillsSummary()
        parentViewModel.skillsSummary
            .observe(viewLifecycleOwner) { resource ->
                when (resource.state) {
                    Status.LOADING -> showLoading()

                    Status.SUCCESS -> {
                        hideLoading()
                        renderSkills(resource.value)
                    }

                    Status.ERROR -> {
                        hideLoading()
                        skillsAdapter.submitList(emptyList())
                        countAdapter.submitList(emptyList())
                        // Online, the row shows resource.info; offline, it shows a generic error
                        // string passed through ErrorParser.
                        summaryAdapter.submitList(
                            listOf(
                                ErrorModel(
                                    isRetry = true,
                                    countType = CountType.SKILLS,
                                    errorMessage = if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) resource.info else ErrorParser.toThrowable(
                                            AppContext.getContext().getString(R.string.baseError_self_how)
                                        ).message
                                )
                            )
                        )
                        // The raw resource.info is also sent as a notification, whatever the
                        // network state.
                        showNotificationWithBoolean(resource.info, null, null)
                    }
                } as Unit
            }
    }

    /**
     * A null response leaves the counts row as it was. hideViewAllStrip is true exactly when there
     * are no below-target skills. For example, an empty list gives no skill rows and a message
     * row. Its action is enabled only if refreshEnabled and isCanAddSkill are both true, and its
     * text depends on refreshEnabled alone.
     */
    private fun renderSkills(skillsResponse: DashboardSkillsApiResponseBean?) {
        summaryAdapter.submitList(emptyList())
        skillsResponse?.let {
            it.buildSkillsCounts().let { countModel ->
                countModel.hideViewAllStrip =
                    it.skills?.belowTargetSkills.isNullOrEmpty()
                countAdapter.submitList(
                    listOf(countModel)
                )
            }
        }
        if (skillsResponse?.skills?.belowTargetSkills.isNullOrEmpty()) {
            skillsAdapter.submitList(emptyList())
            summaryAdapter.submitList(
                listOf<ErrorModel?>(
                    ErrorModel(
                        isRetry = false,
                        isAction = parentViewModel.refreshEnabled && parentViewModel.isCanAddSkill,
                        actionString = AppContext.getContext().getString(R.string.no_records),
                        countType = CountType.SKILLS,
                        errorMessage = ErrorParser.toThrowable(
                            AppContext.getContext().getString(if (parentViewModel.refreshEnabled) R.string.msg_something_went_wrong_update_filter else R.string.txt_no_details)
                        ).message
                    ),
                )
            )
        } else {
            // Non-empty here, because the branch above catches null and empty lists.
            skillsAdapter.submitList(skillsResponse?.skills?.belowTargetSkills)
        }
    }

    /**
     * The footer shimmer is the only loading indicator; hideLoading reverses both steps on success
     * and error.
     */
    private fun showLoading() {
        binding.footer.root.visibility = View.VISIBLE
        binding.footer.root.startShimmer()
    }

    private fun hideLoading() {
        binding.footer.root.visibility = View.GONE
        binding.footer.root.stopShimmer()
    }

    /**
     * Offline taps show the snackbar and stop; online taps open the detail screen for the item's
     * id under the parent view model's userID.
     */
    override fun onSkillClicked(skillItem: TargetSkillItem) {
        if (showOfflineMessageIfNeeded()) return
        if (skillItem != null) {
            val fragmentManager = activity?.supportFragmentManager ?: return
            parentViewModel.requestRefresh()
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                fragmentManager, SkillDetailFragment.create(
                    parentViewModel.userID, skillItem.id, false, false
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment instance
        // stays on the back stack.
        _binding = null
    }

    /**
     * Returns true after showing the offline snackbar, so callers use it as a guard and return at
     * once.
     */
    private fun showOfflineMessageIfNeeded(): Boolean {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            SnackbarHelper.showSnackbar(
                binding.root, AppContext.getContext().getString(R.string.msg_offline_not_available_now)
            )
            return true
        }

        return false
    }

    companion object {
        fun newInstance() = SkillsFragment()
    }
}
