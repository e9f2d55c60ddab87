/*
 * Shows a paged list of learners for one checklist and reuses a FendaRioViewModel that is looked
 * up by tab context rather than created here. onViewCreated passes the checklist id to the view
 * model, then sets up list collection, swipe refresh, the menu, fragment-result listeners and
 * filter-icon updates, all tied to the view lifecycle. Paging load states drive the progress bar,
 * the empty card, error notifications and a scroll back to the top after a refresh. Results from
 * the assign-action sheet and the filter sheet come back through the activity's fragment manager
 * under fixed request keys, and applied filters are written into the view model's appliedFilters
 * flow, which also drives the filter icon.
 */
package com.garrinix.screens.fendaRio

import app.accessibility.announce
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SensorOrientationFragment
import checklist.detail.ChecklistDetailFragment
import com.garrinix.R
import com.garrinix.screens.fendaRio.data.model.ChecklistLearnerSearchResultBean
import com.garrinix.screens.filter.newFilter.data.AppliedFilterData
import com.garrinix.screens.filter.newFilter.data.ExtraValue
import com.garrinix.screens.generic.IGenericMenu
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.composables.AssignChecklistFragment
import app.core.SabaViewModelProviders
import app.core.checkOnline
import app.core.runIfOnline
import app.filter4.FendaRioViewModel
import app.binding2.AssessmentListBinding
import filter.ui.GenericFilterBottomSheetFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import app.genericmenu.GenericMenuListBottomSheetFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import app.checklist.learner.LearnerChecklistAdapter
import app.tracking.ScreenContract

class ChecklistLearnerListFragment : SensorOrientationFragment(true), ScreenContract {

    companion object {

        /**
         * The bundle keys written here are the same keys read by the lazy properties and onCreate
         * below, so renaming one side alone loses that argument.
         */
        fun newInstance(
            checklistId: String,
            shouldShowAssignChecklist: Boolean,
            checklistName: String,
            tabContext: String
        ): ChecklistLearnerListFragment {
            return ChecklistLearnerListFragment().apply {
                arguments = Bundle().apply {
                    putString("CHECKLIST_ID", checklistId)
                    putBoolean("SHOW_ASSIGN_CHECKLIST", shouldShowAssignChecklist)
                    putString("CHECKLIST_NAME", checklistName)
                    putString("TAB_CONTEXT", tabContext)
                }
            }
        }
    }

    private var _binding: AssessmentListBinding? = null
    /**
     * Built once per fragment instance, so it outlives view recreation and is reattached in
     * setUpList; each row click goes to showLearnerDetails.
     */
    private val adapter: LearnerChecklistAdapter by lazy {
        object : LearnerChecklistAdapter.OnLearnerClickListener {
            override fun onItemClicked(item: ChecklistLearnerSearchResultBean) {
                showLearnerDetails(item)
            }
        }.let(::LearnerChecklistAdapter)
    }

    /**
     * Falls back to an empty name when the argument is missing; it is only passed on to the assign
     * screen.
     */
    private val checklistName: String by lazy {
        arguments?.getString("CHECKLIST_NAME") ?: ""
    }
    private val tabContext: String by lazy {
        // Defaults to "OBSERVATIONAL" when missing, which also decides which shared view model is
        // picked below.
        arguments?.getString("TAB_CONTEXT") ?: "OBSERVATIONAL"
    }
    /**
     * Assigned only in onPrepareMenu, so setFilterIcon checks isInitialized because appliedFilters
     * can emit before the menu is prepared.
     */
    private lateinit var filterMenu: MenuItem
    private val viewModel: FendaRioViewModel by lazy {
        // Any tab context other than exactly "OBSERVATIONAL" maps to the standard key. The cast is
        // to a non-null type, so a view model must already be registered under the chosen key or
        // this first access throws.
        val key = if (tabContext == "OBSERVATIONAL") {
            "OBSERVATIONAL_CHECKLIST_VIEW_MODEL_KEY"
        } else {
            "STANDARD_CHECKLIST_VIEW_MODEL_KEY"
        }
        SabaViewModelProviders.getViewModelOrNull(key) as FendaRioViewModel
    }
    private val showAssignChecklist: Boolean by lazy {
        // getBoolean yields false when the key is absent from the bundle.
        arguments?.getBoolean("SHOW_ASSIGN_CHECKLIST") as Boolean
    }
    /**
     * Read in onCreate; while it stays null, no pages are collected and the assign screen cannot
     * be opened.
     */
    private var checklistId: String? = null

    /**
     * Throws when used outside the span between onCreateView and onDestroyView.
     */
    private val binding: AssessmentListBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checklistId = arguments?.getString("CHECKLIST_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_checklist_learner_list, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
        // Set again on every resume as well as in onViewCreated, so returning from another screen
        // re-enables filtering.
        viewModel.isFilterActive = true
    }

    /**
     * Fed the values emitted by pageNumber. For example, 12 while online gives the learners label
     * followed by "(12)". Offline, or a count of -1, gives the bare label.
     */
    private fun buildLearnerCountTitle(learnerCount: Int): String {
        return if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext && learnerCount > -1) {
            "${AppContext.getContext().getString(R.string.learners_string)}($learnerCount)"
        } else {
            AppContext.getContext().getString(R.string.learners_string)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = AppContext.getContext().getString(R.string.learners_string)
        // Announces the screen title for accessibility services as soon as the view exists.
        binding.root.announce(title)

        viewModel.isFilterActive = true
        // Runs before the list collectors in setUpList are started.
        checklistId?.let { viewModel.setChecklistId(it) }
        updateLayoutManager()
        setUpList()
        registerRefreshListener()
        // When offline, no load starts, so updateProgress would never clear the spinner; it is
        // stopped here instead.
        binding.refreshButton.setOnRefreshListener {
            if (binding.refreshButton.checkOnline()) {
                viewModel.refreshChecklistItems()
            } else {
                binding.refreshButton.isRefreshing = false
            }
        }
        setUpMenu()
        registerResultListeners()
        setFilterIcon()

        if (viewModel.isEvaluatorLed) {
            // Online, the new value goes straight into evaluatorLedState. Offline, a change that
            // differs from the state shows the offline message and flips the box back. That flip
            // calls this listener again with a value equal to the state, so the else-if stops a
            // loop.
            binding.itemSelectBtnCb.setOnCheckedChangeListener { _, isChecked ->
                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                    viewModel.evaluatorLedState.update { isChecked }
                } else if (viewModel.evaluatorLedState.value != isChecked) {
                    binding.root.checkOnline()
                    binding.itemSelectBtnCb.isChecked = !isChecked
                }
            }
            binding.itemSelectBtnCb.buttonTintList = ThemeUtil.checkedTint
            // Setting this may fire the listener above, but the value then equals the state, so
            // nothing further changes.
            binding.itemSelectBtnCb.isChecked = viewModel.evaluatorLedState.value == true
        } else {
            binding.itemSelectBtnCb.visibility = View.GONE
        }
        GuidelineHelper.applyTabletGuidelines(binding.startGuideline, binding.endGuideline)

        binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        ThemeUtil.applySwipeRefreshColor(binding.refreshButton)
        // These two collectors run until the view is destroyed, including while the fragment is
        // stopped, since no repeatOnLifecycle wraps them.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.pageNumber.collectLatest {
                    showSnackbarMessage(buildLearnerCountTitle(it), true)
                }
            }
            launch {
                viewModel.loading.collectLatest {
                    updateProgress(it)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation swaps between the single-column list and the two-column grid.
        updateLayoutManager(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        GuidelineHelper.applyTabletGuidelines(binding.startGuideline, binding.endGuideline)
    }

    override fun onPause() {
        // The view model is told to pause before the fragment itself pauses.
        viewModel.pauseRefresh()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the detached view is not kept alive; binding must not be used
        // after this.
        _binding = null
    }

    /**
     * Offers a single entry with id "1"; registerResultListeners matches that id to open the
     * assign screen.
     */
    private fun showAssignChecklistDialog() {
        val title = AppContext.getContext().getString(R.string.assign_checklist)
        val menuName = AppContext.getContext().getString(R.string.title_checklist)
        val dialog = GenericMenuListBottomSheetFragment.newInstance(
            title,
            listOf(AssignChecklistMenu("1", menuName))
        )
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            dialog,
            "AssignChecklistActionBottomSheetDialog"
        )
    }

    /**
     * Does nothing when no checklist id was passed in.
     */
    private fun openAssignChecklistScreen() {
        checklistId?.let { id ->
            val composable = AssignChecklistFragment.newInstance(id, checklistName)
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager, composable
            )
        }
    }

    private fun showLearnerDetails(item: ChecklistLearnerSearchResultBean) {
        // Opens the learner's own held checklist id rather than this screen's checklistId, and
        // this id may be null.
        val checklistId = item.learnerChecklistDetails?.heldChecklistId
        val screen = ChecklistDetailFragment.create(checklistId, null, false)
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            screen
        )
    }

    /**
     * Parcelable so the chosen entry can travel back in the ACTION_REQUEST result bundle.
     */
    @Parcelize
    data class AssignChecklistMenu(
        override val id: String,
        override val menuName: String
    ) : IGenericMenu

    private fun setFilterIcon() {
        // Collects on the IO dispatcher but switches to Main before touching the menu icon. The
        // icon follows hasActiveFilters rather than the emitted value itself.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.appliedFilters.collectLatest {
                if (::filterMenu.isInitialized) {
                    withContext(Dispatchers.Main) {
                        filterMenu.icon = if (viewModel.hasActiveFilters())
                            ResourcesCompat.getDrawable(
                                AppContext.getResources(), R.drawable.icaf_filter_filled, null
                            )
                        else
                            ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.icaf_filter, null)
                    }
                }
            }
        }
    }

    /**
     * True gives a single-column list, false a two-column grid. On first layout and on rotation,
     * portrait decides.
     */
    private fun updateLayoutManager(isPortrait: Boolean = requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        binding.recyclerView.layoutManager =
            if (isPortrait) LinearLayoutManager(requireContext()) else GridLayoutManager(
                requireContext(),
                2
            )
    }

    private fun registerRefreshListener() {
        // The refresh flag is read from the key itself, and a missing key reads as false, so only
        // an explicit true triggers a reload.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "checklist_learner_list_refresh",
            viewLifecycleOwner
        ) { _, bundle ->
            val refresh = bundle.getBoolean("checklist_learner_list_refresh", false)
            if (refresh) {
                viewModel.requestReload()
            }
        }
    }

    private fun setUpList() {

        // Reattaches the adapter that persists across view recreation.
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Set while a refresh is loading so the list scrolls back to the top once it has finished
                    var scrollToTop = false
                    // The list counts as empty only when both refresh states are NotLoading, there
                    // are no items, and the mediator reports the end of append pagination.
                    adapter.loadStateFlow.collectLatest { combinedLoadStates ->
                        val isListEmpty =
                            combinedLoadStates.refresh is LoadState.NotLoading && combinedLoadStates.source.refresh is LoadState.NotLoading && adapter.itemCount == 0 && combinedLoadStates.mediator?.append?.endOfPaginationReached == true

                        // Only a refresh counts as loading here; append loads do not show the
                        // progress bar.
                        val isLoading =
                            combinedLoadStates.refresh is LoadState.Loading
                        updateProgress(isLoading)

                        // A mediator append error takes priority, and the presenter's append error
                        // is used only when the mediator has none.
                        val error = ((combinedLoadStates.mediator?.append as? LoadState.Error)
                            ?: (combinedLoadStates.append as? LoadState.Error))?.error
                        // The empty card shows only when not loading and either the list finished
                        // empty or the mediator refresh failed with no items. For example, a
                        // mediator refresh error with 0 items shows the card, while the same error
                        // with 5 items keeps the list.
                        updateEmptyState(!isLoading && (isListEmpty
                                || (combinedLoadStates.mediator?.refresh is LoadState.Error && adapter.itemCount == 0)
                                ))

                        error?.let {
                            showNotificationWithBoolean(it.message, null, true)
                        }

                        // Any emission with refresh Loading arms the scroll.
                        if (isLoading) {
                            scrollToTop = true
                        }

                        // The first emission in which both refreshes are NotLoading scrolls to the
                        // top once and disarms; later appends arrive with the flag cleared, so
                        // they do not scroll.
                        if (combinedLoadStates.mediator?.refresh is LoadState.NotLoading && combinedLoadStates.source.refresh is LoadState.NotLoading) {
                            if (scrollToTop) {
                                scrollToTop = false
                                binding.recyclerView.smoothScrollToPosition(0)
                            }
                        }
                    }
                }
                launch {
                    // No pages are collected when the screen has no checklist id.
                    checklistId?.let {
                        // showOnlyCompleted is set before each submitData so that the adapter
                        // renders every new page set with the current evaluator-led state.
                        viewModel.checklistItemPages.distinctUntilChanged().collectLatest { pagingData ->
                            adapter.showOnlyCompleted = (viewModel.evaluatorLedState.value == true)
                            adapter.submitData(pagingData)
                        }
                    }
                }
            }
        }
    }


    /**
     * The message follows connectivity at call time whatever isEmpty is, so the card text stays
     * current even while hidden.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            binding.titleTv.text = AppContext.getContext().getString(R.string.no_data_caps)
        } else {
            binding.titleTv.text =
                AppContext.getContext().getString(R.string.offline_msg)
        }
        binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.cardView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun updateProgress(isLoading: Boolean) {
        // The swipe spinner and the progress bar are never both shown; finishing a load always
        // stops the swipe spinner.
        if (binding.refreshButton.isRefreshing) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        if (!isLoading) {
            binding.refreshButton.isRefreshing = false
        }
    }

    private fun showFilterSheet() {
        // The sheet starts from the currently applied filters and its extras, and its result
        // returns through GENERIC_FILTER_REQUEST_CODE.
        val extras = buildFilterExtras()
        val filterSheet = GenericFilterBottomSheetFragment.newInstance(
            moduleKey = "CHECKLIST_FILTERS",
            appliedFilterData = viewModel.appliedFilters.value,
            extras = extras
        )
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            filterSheet,
            "GenericFilterBottomSheetDialog"
        )
    }

    private fun registerResultListeners() {
        // Handled only when online. The chosen entry is read with the typed API on Android 13 and
        // later, and by cast before that. A missing key or an unknown id does nothing.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ACTION_REQUEST",
            viewLifecycleOwner
        ) { _, bundle ->
            binding.root.runIfOnline {
                val action = if (bundle.containsKey("SELECTED_ACTION")) {
                    if (AndroidVersionChecks.isAndroid13OrLater()) {
                        bundle.getParcelable(
                            "SELECTED_ACTION", AssignChecklistMenu::class.java
                        )
                    } else {
                        bundle.getParcelable<Parcelable>(
                            "SELECTED_ACTION"
                        ) as? AssignChecklistMenu
                    }
                } else null

                when (action?.id) {
                    "1" -> openAssignChecklistScreen()
                }
            }

        }
        // A result without APPLIED_FILTERS sets appliedFilters to null, clearing them. Each update
        // is also picked up by setFilterIcon.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "GENERIC_FILTER_REQUEST_CODE",
            viewLifecycleOwner
        ) { _, result ->
            viewModel.appliedFilters.update {
                if (result.containsKey("APPLIED_FILTERS")) {
                    if (AndroidVersionChecks.isAndroid13OrLater()) {
                        result.getParcelable("APPLIED_FILTERS", AppliedFilterData::class.java)
                    } else {
                        result.getParcelable<Parcelable>("APPLIED_FILTERS") as? AppliedFilterData
                    }
                } else {
                    null
                }
            }
        }
    }

    private fun setUpMenu() {
        // Tied to the view lifecycle at RESUMED, so the menu items exist only while this view is
        // resumed and are removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {
                menu.findItem(R.id.assign_menu).isVisible = showAssignChecklist
                // This is the only place filterMenu is assigned, and the icon is synced with the
                // filters each time the menu is prepared.
                filterMenu = menu.findItem(R.id.filter)
                filterMenu.icon = if (viewModel.hasActiveFilters())
                    ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.icaf_filter_filled, null)
                else
                    ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.icaf_filter, null)
                super.onPrepareMenu(menu)
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_checklist_learner_actions, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.assign_menu -> {
                        showAssignChecklistDialog()
                        true
                    }

                    R.id.filter -> {
                        // The filter sheet opens only when online, but the item counts as handled
                        // either way.
                        binding.root.runIfOnline {
                            showFilterSheet()
                        }
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * showOnlyCompleted mirrors the checkbox only on evaluator-led checklists and is false
     * otherwise. CHECKLIST_ID is added only when present, and STATUS_LIST holds the keys of the
     * current filter options.
     */
    private fun buildFilterExtras(): HashMap<String, ExtraValue> {
        return hashMapOf<String, ExtraValue>(
            "userId" to ExtraValue.StringValue(
                SecurePrefs.getInstance().getString("userId")
            ), "showOnlyCompleted" to ExtraValue.BooleanValue(
                if (viewModel.isEvaluatorLed) {
                    binding.itemSelectBtnCb.isChecked
                } else {
                    false
                }
            ), "IS_CHECKLIST_LEARNER_SCREEN" to ExtraValue.BooleanValue(
                true
            ), "TAB_CONTEXT" to ExtraValue.StringValue(
                tabContext
            )
        ).apply {
            checklistId?.let { checklistId ->
                put(
                    "CHECKLIST_ID", ExtraValue.StringValue(
                        checklistId
                    )
                )
            }
            put("STATUS_LIST", ExtraValue.ListOfStringsValue(
                viewModel.filterOptions.value.map { it.key }
            ))
        }
    }
}
