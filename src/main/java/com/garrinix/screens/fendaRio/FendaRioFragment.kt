/*
 * Shows a paged, searchable list of checklists for one tab context. The tab context can be
 * observational or standard. The context, read from the fragment arguments, picks the keyed view
 * model, the filter request key, and whether the completed-only checkbox is shown. The search
 * text, the filter sheet results and the checkbox state are written into view model StateFlows.
 * The view model's checklistPages is submitted to the adapter, and the adapter's load states drive
 * the loading indicator, the empty state, error messages and scrolling back to the top. In
 * onViewCreated, isEvaluatorLed must be set before the listeners are wired, because they read it.
 */
package com.garrinix.screens.fendaRio

import app.accessibility.announce
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SensorOrientationFragment
import app.checklist.learner.FendaRioAdapter
import com.garrinix.R
import com.garrinix.screens.filter.newFilter.data.AppliedFilterData
import com.garrinix.screens.filter.newFilter.data.ExtraValue
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.core.SabaViewModelProviders
import app.core.checkOnline
import app.core.runIfOnline
import app.core.watchTextChanges
import app.binding2.ListContentBinding
import filter.ui.GenericFilterBottomSheetFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.tracking.ScreenContract
import app.filter4.FendaRioViewModel
import java.util.HashMap

class FendaRioFragment : SensorOrientationFragment(false), ScreenContract  {

    private var _binding: ListContentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached when the view
     * is recreated. On a click, a null canAssignChecklist becomes false and a null checklistName
     * becomes an empty string.
     */
    private val searchAdapter by lazy {
        FendaRioAdapter { item ->
            showChecklistFragment(item.id, item.canAssignChecklist ?: false, item.checklistName ?: "")
        }
    }

    private val tabContext: String by lazy {
        // A missing argument defaults to the observational tab. Any other string is treated as the
        // standard tab everywhere in this class.
        arguments?.getString("TAB_CONTEXT") ?: "OBSERVATIONAL"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The key differs by tab context. Because of lazy, viewModelFactory must already be set by the
     * first access, which happens in onViewCreated.
     */
    private val viewModel: FendaRioViewModel by lazy {
        val viewModelKey = if (tabContext == "OBSERVATIONAL") {
            "OBSERVATIONAL_CHECKLIST_VIEW_MODEL_KEY"
        } else {
            "STANDARD_CHECKLIST_VIEW_MODEL_KEY"
        }
        SabaViewModelProviders.getKeyedViewModel(
            this,
            viewModelFactory,
            FendaRioViewModel::class.java,
            viewModelKey
        )
    }

    companion object {
        /**
         * Creates a new instance of FendaRioFragment.
         *
         * @param tabContext The context of the tab (standard or observational).
         * @return A new instance of FendaRioFragment.
         */
        fun newInstance(tabContext: String): FendaRioFragment {
            return FendaRioFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that tabContext reads back.
                    putString("TAB_CONTEXT", tabContext)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_checklist_dashboard,
            container,
            false
        )

        // Lets data-bound expressions in the layout observe data only while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same message is also announced for accessibility through the root view below.
        val pageLoadMessage = AppContext.getContext().getString(R.string.checklist_dashboard_page_load_accessibility_message)
        showSnackbarMessage(pageLoadMessage, true)

        // Must run before setUpCallbackListener and setUpListeners. Both read isEvaluatorLed to
        // choose the request key and to decide whether the checkbox is shown.
        viewModel.isEvaluatorLed = tabContext == "OBSERVATIONAL"
        viewModel.setUserId(SecurePrefs.getInstance().getString("userId"))

        binding.root.announce(pageLoadMessage)

        setupLayoutManager()

        setUpList()

        setUpCallbackListener()

        setUpListeners()

        binding.loadingIndicator.indeterminateTintList = ThemeUtil.primaryTint

        binding.selectAllCheck.buttonTintList = ThemeUtil.checkedTint

        // Apply custom colors to the refresh layout
        ThemeUtil.applySwipeRefreshColor(binding.refreshLayout)

        GuidelineHelper.applyTabletGuidelines(binding.startGuideline, binding.endGuideline)
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the checkbox with the view model when the screen comes back. A null state counts
        // as unchecked.
        binding.selectAllCheck.isChecked = viewModel.evaluatorLedState.value == true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // Rebuilds the layout manager for the new orientation: a single-column list in portrait
        // and a two-column grid otherwise.
        setupLayoutManager(isPortrait)
        GuidelineHelper.applyTabletGuidelines(binding.startGuideline, binding.endGuideline)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views. Any later
        // binding access will throw.
        _binding = null
    }

    /**
     * While the swipe-refresh spinner is showing, the central indicator stays hidden so two
     * spinners never appear together. For example, isRefreshing true and isLoading true leaves the
     * indicator GONE. Once loading ends, the swipe spinner is stopped too.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (binding.refreshLayout.isRefreshing) {
            binding.loadingIndicator.visibility = View.GONE
        } else {
            binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        if (!isLoading) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * The header text is only rewritten when the list is empty. The item list and the content
     * layout are always shown exclusively: one is VISIBLE and the other GONE.
     */
    private fun setEmptyState(
        isEmpty: Boolean
    ) {
        if (isEmpty) {
            val isNetworkConnected = AppshellConfiguration.getInstance().isNetworkConnectedWithContext()
            val headerText = if (!isNetworkConnected) {
                AppContext.getContext().getString(R.string.no_internet_connection)
            } else {
                // When online, the message depends on whether a search query is active, using the
                // same checklistName flow the search input writes to.
                val hasSearchText = viewModel.checklistName.value.isNotEmpty()
                if (hasSearchText) {
                    getString(R.string.lbl_no_checklist_available_for_learner)
                } else {
                    getString(R.string.lbl_no_checklist_available_dashboard)
                }
            }
            binding.headerText.text = headerText
        }
        binding.itemList.visibility =
            if (!isEmpty) View.VISIBLE else View.GONE
        binding.contentLayout.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Extras handed to the filter sheet. showOnlyCompleted is true only on the observational tab
     * while the checkbox state is true.
     */
    private fun buildFilterExtras(): HashMap<String, ExtraValue> {
        return hashMapOf(
            "userId" to ExtraValue.StringValue(
                SecurePrefs.getInstance().getString("userId")
            ),
            "showOnlyCompleted" to ExtraValue.BooleanValue(
                if (viewModel.isEvaluatorLed) viewModel.evaluatorLedState.value == true else false
            ),
            "TAB_CONTEXT" to ExtraValue.StringValue(tabContext)
        )
    }

    private fun showChecklistFragment(checklistId: String, canAssignChecklist: Boolean, checklistName: String) {
        val fragment = ChecklistLearnerListFragment.newInstance(
            checklistId, canAssignChecklist, checklistName, tabContext
        )
        // Replaces the current screen and keeps it on the back stack, so back navigation returns
        // to this list.
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            requireActivity().supportFragmentManager,
            fragment
        )
    }

    /**
     * The default reads the current configuration, so callers only pass the orientation when it
     * comes from a new configuration.
     */
    private fun setupLayoutManager(isPortrait: Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        binding.itemList.layoutManager = if (isPortrait) {
            LinearLayoutManager(requireContext())
        } else {
            GridLayoutManager(requireContext(), 2)
        }
    }

    /**
     * The request key must match the one passed in showFilterSheet, or results will not reach this
     * listener. The listener is bound to the view lifecycle, so it is removed when the view is
     * destroyed.
     */
    private fun setUpCallbackListener() {
        // Result handler
        activity?.supportFragmentManager?.setFragmentResultListener(
             if (viewModel.isEvaluatorLed) "OBSERVATIONAL_FILTER_REQUEST_CODE" else "STANDARD_FILTER_REQUEST_CODE",
            viewLifecycleOwner
        ) { _, result ->
            val newFilters: AppliedFilterData? =
                if (result.containsKey("APPLIED_FILTERS")) {
                    //Apply filter
                    if (AndroidVersionChecks.isAndroid13OrLater()) {
                        // A result without APPLIED_FILTERS yields null, which clears the applied
                        // filters.
                        result.getParcelable(
                            "APPLIED_FILTERS",
                            AppliedFilterData::class.java
                        )

                    } else {
                        // On older versions the untyped getter is cast safely, so a value of
                        // another type also becomes null.
                        @Suppress("DEPRECATION")
                        result.getParcelable<Parcelable>("APPLIED_FILTERS") as? AppliedFilterData
                    }
                } else null

            // Update ViewModel's appliedFilters StateFlow using the update function
            viewModel.appliedFilters.update { newFilters }
        }

        // Filter icon reflects whether any filter is applied

        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow emits its current value on collection, so the icon is set right away and
            // again on every filter change, until the view is destroyed.
            viewModel.appliedFilters.collectLatest {
                val isFilterApplied = viewModel.hasActiveFilters()
                binding.iconImage.setImageResource(
                    if (isFilterApplied) R.drawable.ic_filter_applied else R.drawable.ic_filter_unapplied
                )
            }
        }
    }

    private fun setUpList(){
        binding.itemList.adapter = searchAdapter

         viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED. They are cancelled on
            // stop and restarted on start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Local to this collector, so the flag resets whenever the collector restarts.
                    var shouldScrollToStart = false

                    // The list counts as empty only when the mediator reports end of pagination
                    // (on its append state: its refresh state never reports it). When mediator
                    // states are null, isEmpty is false.
                    searchAdapter.loadStateFlow.collectLatest { loadStates ->

                        val isEmpty =
                            loadStates.refresh is LoadState.NotLoading &&
                                    loadStates.source.append is LoadState.NotLoading &&
                                    searchAdapter.itemCount == 0 &&
                                    loadStates.mediator?.append?.endOfPaginationReached == true

                        // While a refresh is loading, the empty state is suppressed. For example,
                        // Loading with 0 items shows the indicator rather than an empty message.
                        val isRefreshLoading = loadStates.refresh is LoadState.Loading

                        setLoadingState(isRefreshLoading)

                        // Show empty state only when list is actually empty
                        val isAppendError = loadStates.mediator?.append is LoadState.Error &&
                                searchAdapter.itemCount == 0

                        // Shows the empty state when paging ended with no items, or when appending
                        // failed with no items, but never during a refresh.
                        setEmptyState(
                            (isEmpty || isAppendError) && !isRefreshLoading
                        )

                        // A mediator refresh error takes precedence over the combined append
                        // error. showError runs on every emission that still carries an error.
                        val errorState = loadStates.mediator?.refresh as? LoadState.Error
                            ?: loadStates.append as? LoadState.Error
                        errorState?.let {
                            showError(it.error.message, null, true)
                        }

                        // Any refresh arms a scroll back to the top, so reloaded results (for
                        // example, after a new search) start from the first item.
                        if (isRefreshLoading) {
                            shouldScrollToStart = true
                        }

                        // Needs both mediator and source append to be NotLoading. When mediator
                        // states are null, this is false and no scroll happens.
                        val isLoadingComplete =
                            loadStates.mediator?.append is LoadState.NotLoading &&
                                    loadStates.source.append is LoadState.NotLoading

                        if (isLoadingComplete && shouldScrollToStart) {
                            shouldScrollToStart = false
                            binding.itemList.scrollToPosition(0)
                        }
                    }
                }

                launch {
                    // collectLatest cancels a pending submitData when newer PagingData arrives.
                    viewModel.checklistPages.collectLatest { pagingData ->
                        searchAdapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    private fun setUpListeners() {
        // When offline, no refresh is requested and the spinner is stopped right away.
        binding.refreshLayout.setOnRefreshListener {
            val root = binding.refreshLayout
            val isNetworkAvailable = root.checkOnline()
            if (isNetworkAvailable) {
                viewModel.refreshChecklists()
            } else {
                binding.refreshLayout.isRefreshing = false
            }
        }

        // The filter sheet opens only when the device is online.
        binding.iconImage.setOnClickListener {
            val view = binding.root
            view.runIfOnline {
                showFilterSheet()
            }
        }

        //editText listener
        binding.searchInput.watchTextChanges { query ->
            viewModel.checklistName.update { query }
        }

        // The completed-only checkbox is wired only on the observational tab. On the standard tab
        // it is hidden.
        if(viewModel.isEvaluatorLed) {
            binding.selectAllCheck.setOnClickListener {
                val view = binding.root
                val isNetworkAvailable = view.checkOnline()
                if (isNetworkAvailable) {
                    viewModel.evaluatorLedState.update { binding.selectAllCheck.isChecked }
                } else {
                    // The click has already toggled the checkbox, so when offline it is flipped
                    // back and the view model keeps its previous state.
                    binding.selectAllCheck.isChecked = !binding.selectAllCheck.isChecked
                }
            }
            // Restore the current toggle state
            viewModel.evaluatorLedState.value?.let { binding.selectAllCheck.isChecked = it }
        } else binding.selectAllCheck.visibility = View.GONE

    }

    /**
     * Opens the sheet with the currently applied filters, and with the same request key the result
     * listener uses.
     */
    private fun showFilterSheet(){
        val bottomSheet = GenericFilterBottomSheetFragment.newInstance(
            moduleKey = "CHECKLIST_FILTERS",
            filterRequestCode = if(viewModel.isEvaluatorLed) "OBSERVATIONAL_FILTER_REQUEST_CODE" else "STANDARD_FILTER_REQUEST_CODE",
            appliedFilterData = viewModel.appliedFilters.value,
            extras = buildFilterExtras()
        )

        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            bottomSheet,
            "GenericFilterBottomSheetDialog"
        )
    }
}
