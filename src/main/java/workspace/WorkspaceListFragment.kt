/*
 * Shows a paged, searchable and filterable list of workspaces in a grid with one column in
 * portrait and two in landscape, and opens a workspace's tabs screen when one is tapped. The view
 * model's filter, searchMode and searchQuery LiveData drive the header: their observers swap
 * between a label and a search field and pick the filter or close icon. The filter bottom sheet
 * sends its choices back through onActivityResult, which turns them into a new filter. loadData
 * runs two coroutines on the view lifecycle: one feeds the view model's paging data into the
 * adapter, and the other turns the adapter's load states into a NetworkState and shows the
 * progress, empty or list view. Back handling leaves search mode first and pops the fragment only
 * when search mode is off.
 */
package workspace

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.ListScreenBinding3
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SpacingItemDecoration
import app.core.UniformSpacingItemDecoration
import app.filter.ui.GenericFilterBottomSheet
import app.paging.NetworkState
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import app.workspace.ui.WorkspaceTabsFragment
import com.google.android.material.snackbar.Snackbar
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.workspace.data.WorkspaceBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil
import com.garrinix.util.popFragment
import com.garrinix.util.replaceFragmentWithDefaultBackStack
import com.garrinix.util.showDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WorkspaceListFragment : SensorOrientationFragment(true), ScreenContract, View.OnKeyListener, TextView.OnEditorActionListener {
    @Inject
    lateinit var appExecutors: AppExecutors
    private lateinit var binding: ListScreenBinding3
    private lateinit var gridLayout: GridLayoutManager
    /**
     * Set to true once shouldHandleBack has popped this fragment, so the home button does not pop
     * it a second time.
     */
    private var hasNavigatedBack: Boolean = false
    /**
     * Set by every call to shouldHandleBack; the home button pops the fragment only after this has
     * become true.
     */
    private var backPressed: Boolean = false
    private lateinit var workspaceListAdapter: WorkspaceAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Passed to DataBindingUtil.inflate and to the adapter, so that bound views and list items are
     * created with this fragment as their holder.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Created on first access, so viewModelFactory must be injected before any code reads
     * viewModel.
     */
    private val viewModel: WorkspaceViewModel by lazy {
        createViewModel()
    }
    /**
     * Read lazily from the arguments that newInstance stores.
     */
    private val isHomeUp: Boolean by lazy {
        readHomeUpArgument()
    }

    private val TAG: String = WorkspaceListFragment::class.java.simpleName


    /**
     * Needs gridLayout and workspaceListAdapter, so it may run only after setupRecyclerView. For
     * example, a landscape configuration gives spanCount 2, sets refreshing to true and installs
     * UniformSpacingItemDecoration; portrait gives 1, false and the vertical
     * SpacingItemDecoration.
     */
    private fun updateLayoutForOrientation(isPortrait: Boolean) {
        val spanCount = if (isPortrait) 1 else 2

        gridLayout.spanCount = spanCount

        binding.setRefreshing(spanCount == 2)

        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType: Int = workspaceListAdapter.getItemViewType(position)
                return if (viewType == R.layout.network_state_item){
                    1 // Loader should take only one column for width
                } else if (viewType == R.layout.workspace_item) {
                    1 // workspace item takes one column
                } else {
                    -1
                }
            }
        }

        // Update space between each grid item based on orientation
        if (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }

        if (spanCount == 2) {
            binding.recyclerView.addItemDecoration(
                UniformSpacingItemDecoration(resources.getDimension(R.dimen.screen_padding).toInt()),
                0
            )
        } else {
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(resources.getDimension(R.dimen.screen_padding).toInt(), isOrientationVertical = true),
                0
            )
        }
    }

    /**
     * Scopes the view model to this fragment through the injected factory.
     */
    private fun createViewModel(): WorkspaceViewModel {
        return SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            WorkspaceViewModel::class.java
        )
    }


    /**
     * Leaves search mode: clears any query, shows the static label again and puts back the filter
     * icon that matches the current filter state, then hides the keyboard.
     */
    private fun hideSearchMode() {
        // The query is cleared only when it holds text, so a query that is already empty or blank
        // causes no extra searchQuery emission.
        if (!viewModel.searchQuery.value.isNullOrBlank()) {
            //empty search query
            viewModel.searchQuery.value = null
        }

        binding.closeButton.setBackgroundColor(
            resources.getColor(R.color.white)
        )
        binding.closeButton.visibility = View.VISIBLE
        binding.containerLayout.visibility = View.GONE
        binding.searchEdit.visibility = View.GONE
        binding.searchIcon.visibility = View.GONE
        binding.searchText.visibility = View.VISIBLE
        binding.closeButton.setImageResource(
            if (viewModel.isFilterActive()) R.drawable.ic_filter_highlighted else R.drawable.ic_filter_default_new
        )
        binding.emptyState.root.setBackgroundColor(
            resources.getColor(com.google.zxing.client.android.R.color.zxing_transparent)
        )
        SnackbarHelper.hideKeyboard(binding.root)
    }

    /**
     * Builds a grid that starts with one column; updateLayoutForOrientation changes the span count
     * later. The adapter's first callback retries failed loads, and its second opens the tapped
     * workspace.
     */
    private fun setupRecyclerView() {
        gridLayout = GridLayoutManager(activity, 1)
        binding.recyclerView.layoutManager = gridLayout
        workspaceListAdapter = WorkspaceAdapter(
            {
                refreshWorkspaceList()
            },
            dataBindingComponent,
            {
                onWorkspaceClicked(it)
            }
        )

        binding.recyclerView.adapter = workspaceListAdapter
    }

    private fun refreshWorkspaceList() {
        workspaceListAdapter.retry()
    }


    /**
     * Opens WorkspaceTabsFragment for the workspace's id only when the network is connected and
     * the item is not null. In every other case, including a null item while online, it shows the
     * offline snackbar.
     */
    private fun onWorkspaceClicked(
        data: WorkspaceBean?,
    ) {
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext && data != null) {
            val fragment = WorkspaceTabsFragment.FACTORY.newInstance(data.id, true).apply {
                // Makes this fragment the target, so the tabs screen can return results to it.
                setTargetFragment(this@WorkspaceListFragment, 0)
            }
            activity?.supportFragmentManager?.let {
                replaceFragmentWithDefaultBackStack(it, fragment)
            }
        } else {
            //offline or no item, so show offline message
            SnackbarHelper.showSnackbar(
                binding.root, getString(R.string.offline_default),
                Snackbar.LENGTH_SHORT, false
            )
        }
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener(
            this::onFilterClicked
        )
        // Binds the search query LiveData to the layout's title variable.
        binding.title = viewModel.searchQuery
        viewModel.filter.observe(
            this
        ) { filter -> onFilterStateChanged(filter) }
        viewModel.searchMode.observe(
            this
        ) { isSearchMode -> onSearchModeChanged(isSearchMode) }
        // This replaces the click listener set above, so closeButton clicks go to
        // onSearchIconClicked: in search mode they clear the query, and otherwise they open the
        // filter sheet.
        binding.closeButton.setOnClickListener(
            this::onSearchIconClicked
        )
        binding.searchText.setOnClickListener(
            this::onSearchTextClicked
        )
        binding.searchIcon.setOnClickListener(
            this::onSearchCloseClicked
        )
        viewModel.searchQuery.observe(this) {
            onSearchQueryChanged(it)
        }
        binding.searchEdit.setOnKeyListener(this)
        binding.searchEdit.setOnEditorActionListener(this)
        ThemeUtil.applyEditTextTint(binding.searchEdit)
    }

    /**
     * Turning searchMode off makes the searchMode observer call hideSearchMode.
     */
    private fun onSearchCloseClicked(view: View) {
        viewModel.searchMode.value = false
    }

    /**
     * In search mode with a blank query, the close button is hidden and containerLayout is shown.
     * Once text is typed, or outside search mode, the close button is shown and the container is
     * hidden. For example, searchMode true and query "" hides the button, and query "a" shows it
     * again.
     */
    private fun onSearchQueryChanged(it: String?) {
        if (viewModel.searchMode.value == true && it.isNullOrBlank()) {
            binding.closeButton.visibility = View.GONE
            binding.containerLayout.visibility = View.VISIBLE
        } else {
            binding.closeButton.visibility = View.VISIBLE
            binding.containerLayout.visibility = View.GONE
        }
    }

    private fun onFilterClicked(it: View) {
        openFilterDialog()
    }

    /**
     * Does nothing in search mode, because the button shows the close icon then; hideSearchMode
     * applies the filter icon again when search mode ends.
     */
    private fun onFilterStateChanged(filter: WorkspaceFilter) {
        if (viewModel.searchMode.value != true) {
            if (viewModel.isFilterActive()) {
                binding.closeButton.setImageResource(R.drawable.ic_filter_highlighted)
            } else {
                binding.closeButton.setImageResource(R.drawable.ic_filter_default_new)
            }
        }
    }

    private fun onSearchModeChanged(isSearchMode: Boolean) {
        if (isSearchMode) {
            showSearchMode()
        } else {
            hideSearchMode()
        }
    }

    private fun onSearchIconClicked(
        it: View?,
    ) {
        if (viewModel.searchMode.value == true) {
            viewModel.searchQuery.value = null
        } else {
            openFilterDialog()
        }
    }

    /**
     * The label is hidden while search mode is on, so a click here with searchMode true throws
     * instead of entering search mode again.
     */
    private fun onSearchTextClicked(
        it: View?,
    ) {
        if (viewModel.searchMode.value == true) {
            throw Exception("this field should not be visible in search mode")
        }
        viewModel.searchMode.value = true
    }

    /**
     * Pull-to-refresh responds to gestures on the list, the empty text and the empty state.
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setSwipeableChildren(
            R.id.mainRecylerView,
            R.id.emptyText,
            R.id.emptyState
        )
        binding.swipeRefresh.setOnRefreshListener {
            onRefreshTriggered()
        }
    }

    /**
     * The spinner is hidden at once. The filter is then set to an all-empty WorkspaceFilter and
     * back to its previous value, so filter observers get two new values even though the final
     * filter has not changed. For example, ("recentlyupdated", "all", "") becomes ("", "", "") and
     * then ("recentlyupdated", "all", "") again.
     */
    private fun onRefreshTriggered() {
        binding.swipeRefresh.isRefreshing = false
        //force filter
        val previousFilterValue = viewModel.filter.value
        //we have to reset filter to trigger filter value change
        viewModel.filter.value =
            WorkspaceFilter(
                "",
                "",
                ""
            )
        //now restore previous filter value which will result in a valid change
        viewModel.filter.value = previousFilterValue
    }

    /**
     * Requires the arguments that newInstance sets; if there are no arguments, the null result
     * fails the cast to Boolean.
     */
    private fun readHomeUpArgument() =
        arguments?.getBoolean(ARGUMENTS_IS_HOME_UP) as Boolean

    /**
     * Maps a sort key or a selection key to its display string, and falls back to a default for
     * unknown keys. For example, (true, "titleza") gives title_descending, (false, "owner") gives
     * owner, and (true, "xyz") gives recently_created.
     */
    private fun getFilterLabel(isSort: Boolean, key: String): String{
        if (isSort){
            return when (key) {
                "recentlycreated" -> getString(R.string.recently_created)
                "recentlyupdated" -> getString(R.string.sort_recently_updated)
                "titleaz" -> getString(R.string.title_ascending)
                "titleza" -> getString(R.string.title_descending)
                "mostpopular" -> getString(R.string.sort_most_popular)
                else -> getString(R.string.recently_created)
            }
        }
        return when (key) {
            "all" -> {
                getString(R.string.all)
            }
            "myworkspaces" -> {
                getString(R.string.my_workspaces)
            }
            "owner" -> {
                getString(R.string.owner)
            }
            "individualcontributor" -> {
                getString(R.string.individual_contributor)
            }
            "groupcontributor" -> {
                getString(R.string.group_contributor)
            }
            else -> {
                getString(R.string.all)
            }
        }
    }

    /**
     * Opens the shared filter bottom sheet with the current choices already selected. Map key 1
     * holds the selection (default "all") and key 3 holds the sort (default "recentlyupdated").
     * onActivityResult reads these same keys back.
     */
    private fun openFilterDialog() {
        val dialog = GenericFilterBottomSheet.newInstance()
        val selectedMap = HashMap<Int, FilterBeanRight>()
        val filter = viewModel.filter.value
        selectedMap[1] = FilterBeanRight().apply {
            filterId = filter?.selection ?: "all"
            filterValue = getFilterLabel(false, filterId)
        }
        selectedMap[3] = FilterBeanRight().apply {
            filterId = filter?.sort ?: "recentlyupdated"
            filterValue = getFilterLabel(true, filterId)
        }
        val bundle = Bundle().apply {
            putString(
                "key",
                "WORKSPACE_MODULE"
            )
            putSerializable(
                "SELECTED_FILTER_MAP",
                selectedMap
            )
            putBoolean("IS_SEARCH_LOCAL", true)
        }
        dialog.arguments = bundle
        // The request code 329 must match the value checked in onActivityResult, or the chosen
        // filter is ignored.
        dialog.setTargetFragment(
            this, 329
        )
        showDialogFragment(
            parentFragmentManager, dialog, "dialog"
        )
    }

    /**
     * Enters search mode: resets the query, swaps the label for the edit field, turns the button
     * into a close button, and focuses the field with the keyboard shown.
     */
    private fun showSearchMode() {
        val query = viewModel.searchQuery
        query.value = null
        binding.searchText.visibility = View.GONE
        binding.searchEdit.visibility = View.VISIBLE
        binding.searchIcon.visibility = View.VISIBLE
        binding.closeButton.setImageResource(R.drawable.ic_ico_main_close_default)
        binding.closeButton.setBackgroundColor(
            resources.getColor(R.color.black)
        )
        binding.searchEdit.requestFocus()
        binding.emptyState.root.setBackgroundColor(
            resources.getColor(R.color.black)
        )
        //show soft keyboard
        baseActivity.showKeyboard(binding.searchEdit)
    }

    /**
     * Both collectors run in the view lifecycle scope, so they are cancelled when the view is
     * destroyed, and a new view starts them again.
     */
    private fun loadData() {
        val networkStateValue = MutableLiveData<NetworkState>()
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                workspaceListAdapter.loadStateFlow.collectLatest { loadStates ->
                    val prependState = loadStates.source.refresh
                    val appendState = loadStates.source.append
                    // A Loading state has priority over an Error state, and only when neither
                    // applies are the loaded items checked. For example, refresh NotLoading with
                    // append Loading still reports running.
                    when {
                        prependState is LoadState.Loading || appendState is LoadState.Loading -> {
                            networkStateValue.value = NetworkState.running
                        }
                        prependState is LoadState.Error || appendState is LoadState.Error -> {
                            val errorMessage = when {
                                prependState is LoadState.Error -> prependState.error.message.toString()
                                appendState is LoadState.Error -> appendState.error.message.toString()
                                else -> ""
                            }
                            networkStateValue.value = NetworkState.failed(errorMessage)
                        }
                        else -> {
                            binding.contentLayout.visibility = View.VISIBLE
                            val items: List<WorkspaceBean?> = workspaceListAdapter.snapshot().items
                            if (items.isEmpty()) {
                                networkStateValue.value = NetworkState.empty
                                // With no items, the "all" selection keeps the progress view
                                // visible, while a narrower selection shows the empty state.
                                if (viewModel.filter.value?.selection == "all"){
                                    binding.progress.root.visibility = View.VISIBLE
                                    binding.emptyState.root.visibility = View.GONE
                                    binding.recyclerView.visibility = View.GONE
                                } else{
                                    binding.progress.root.visibility = View.GONE
                                    binding.emptyState.root.visibility = View.VISIBLE
                                    binding.recyclerView.visibility = View.GONE
                                }
                            } else {
                                networkStateValue.value = NetworkState.loaded
                                binding.progress.root.visibility = View.GONE
                                binding.emptyState.root.visibility = View.GONE
                                binding.recyclerView.visibility = View.VISIBLE
                            }
                        }
                    }

                    // Until the scroll has been restored, the first completely visible position is
                    // recorded before setNetworkState changes the list. After the adapter holds
                    // more than 3 items, the list scrolls back to that position and restoring is
                    // marked done. For example, with 2 items nothing happens, and with 10 items
                    // the list returns to the recorded position once.
                    var visiblePosition = 0
                    if (!viewModel.isScrollRestored()){
                        //pagination - call returned so save current position
                        visiblePosition = gridLayout.findFirstCompletelyVisibleItemPosition()
                    }
                    workspaceListAdapter.setNetworkState(networkStateValue.value)
                    //check if first page and then restore visible position
                    if (!viewModel.isScrollRestored()){
                        //restore to old position if new items> 3 otherwise its first page reload
                        if (workspaceListAdapter.itemCount >
                            3){
                            viewModel.setScrollRestored(true)
                            binding.recyclerView.scrollToPosition(visiblePosition)
                        }
                    }
                }
            }
            launch {
                // collectLatest cancels the submission in progress when newer paging data arrives,
                // and submitting an empty PagingData first removes the old rows before the new
                // data is shown.
                viewModel.pagingData.asFlow().collectLatest { consumables ->
                    //clear the list before submitting the new data
                    workspaceListAdapter.submitData(PagingData.empty())
                    workspaceListAdapter.submitData(consumables)
                }
            }
        }
    }



    /**
     * Setup runs only while viewDestroyed is false. loadData, the snackbar and the orientation
     * layout run on every call, and the orientation layout depends on setupRecyclerView having
     * already run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeUtil.applyEditTextTint(binding.searchText)
        //avoid reloading data in case of new view creation
        if (!viewDestroyed) {
            binding.viewModel = viewModel
            setupRecyclerView()
            setupSwipeRefresh()
            setupListeners()
            //set initial trigger
            viewModel.filter.value =
                WorkspaceFilter(
                    "recentlyupdated",
                    "all",
                    ""
                )
        }

        loadData()
        showSnackbarMessage(getString(R.string.home_h_dialog_pinned_header),
            isHomeUp)

        val instance: AppshellConfiguration = AppshellConfiguration.getInstance()
        updateLayoutForOrientation(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }


    /**
     * Combines the sheet's result with the current filter: key 1 replaces the selection, key 3
     * replaces the sort, and other keys are ignored. For example, {3: "titleaz"} with the current
     * selection "owner" gives WorkspaceFilter("titleaz", "owner", "").
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 329) {
            @Suppress("UNCHECKED_CAST")
            val selectedFilterMap =
                data?.extras?.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
            LogUtil.logLong(TAG, "selectedFilterMap = $selectedFilterMap")
            val currentFilter = viewModel.filter.value
            var filter = currentFilter?.selection ?: "all"
            var sort = currentFilter?.sort ?: "recentlyupdated"
            for ((key, value) in selectedFilterMap) {
                if (key == 1) {
                    filter = value.filterId
                } else if (key == 3) {
                    sort = value.filterId
                }
            }
            viewModel.filter.value = WorkspaceFilter(sort, filter, "")
        }
    }

    /**
     * Enabling the options menu lets onPrepareOptionsMenu and onOptionsItemSelected run for this
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logModule("syslv000000000003792")
        setHasOptionsMenu(true)
    }

    /**
     * A new binding is inflated only while viewDestroyed is false; otherwise the existing
     * binding's root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        if (!viewDestroyed) {
            LogUtil.logLong("sensor", "workspace on create view")
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_workspace_list,
                container,
                false,
                dataBindingComponent
            )
            binding.lifecycleOwner = this
            ThemeUtil.applyEditTextTint(binding.searchEdit)
        }
        return binding.root
    }

    /**
     * Rotation reaches this method, which applies the span count and spacing again for the new
     * orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        LogUtil.logLong(TAG, "onConfigurationChanged")

        val orientationType: Int = newConfig.orientation
        updateLayoutForOrientation(orientationType == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Home pops the fragment only when back has been pressed and no pop has happened yet. The
     * method returns true for every item, so all menu selections are consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            if (!hasNavigatedBack && backPressed) {
                // back was pressed without navigating away yet, so go back now
                popFragment(activity?.supportFragmentManager!!)
            }
        }
        return true
    }

    /**
     * Shows the filter menu item whenever the menu contains it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.filterItem)
        menuItem?.isVisible = true
    }

    /**
     * The search action only hides the keyboard and consumes the event; any other action is passed
     * on.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SnackbarHelper.hideKeyboard(binding.root)
            return true
        }
        return false
    }

    /**
     * Enter key-down hides the keyboard and is consumed; other keys and key-up events are passed
     * on.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
            SnackbarHelper.hideKeyboard(binding.root)
            return true
        }
        return false
    }

    companion object {
        private const val ARGUMENTS_IS_HOME_UP = "IS_HOME_UP"

        /**
         * Stores the home-up flag in the arguments, where isHomeUp reads it to decide whether the
         * pinned-header snackbar is shown.
         */
        @JvmStatic
        fun newInstance(
            isHomeUP: Boolean
        ): WorkspaceListFragment {

            return WorkspaceListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGUMENTS_IS_HOME_UP, isHomeUP)
                }
            }
        }
    }

    /**
     * The first back press while in search mode only leaves search mode; outside search mode, back
     * pops the fragment and records that it did so. The method always returns false.
     */
    override fun shouldHandleBack(): Boolean {
        backPressed = true
        if (viewModel.searchMode.value == true){
            viewModel.searchMode.value = false
        } else {
            hasNavigatedBack = true
            popFragment(activity?.supportFragmentManager!!)
        }
        return false
    }
}
