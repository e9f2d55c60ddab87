/*
 * Shows a paged list of catalog learning items for an endpoint passed in the fragment arguments,
 * and lets the user narrow it with a filter bottom sheet. onCreateView inflates the binding, and
 * onViewCreated gets the view model and starts the collectors. onActivityCreated builds the grid
 * and adapter and writes the endpoint into the view model's searchQuery. The load-state collector
 * reads the adapter, so it depends on setupRecyclerView having run before the view reaches
 * STARTED. A filter picked in the sheet comes back through onActivityResult into viewModel.filter,
 * and the filter collector then writes searchQuery again.
 */
package catalog.learninglist

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.CheckInsSectionBinding
import app.certificate.CurrCertDetailFragment
import app.core.SabaViewModelProviders
import app.core.SpacingItemDecoration
import app.core.UniformSpacingItemDecoration
import app.filter.ui.GenericFilterBottomSheet
import app.paging.NetworkState
import app.playlist.comment.PlayListDetailFragment
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import app.inject.course.CourseDetailFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Lint for LiveData observed with the fragment as owner is silenced, since onCreateView sets
 * binding.lifecycleOwner to this instead of the view lifecycle owner.
 */
@SuppressLint("FragmentLiveDataObserve")
class CatalogLearningListFragment : SensorOrientationFragment(true), ScreenContract {
    /**
     * The same component is given to both the layout inflation and the adapter, so item bindings
     * and the screen binding resolve adapters the same way.
     */
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Assigned only in onCreateView and only while viewDestroyed is false, so a recreated view
     * keeps the first binding.
     */
    private lateinit var binding: CheckInsSectionBinding
    private lateinit var viewModel: CatalogLearningListViewModel

    /**
     * Read by initViewModel, so it must be assigned from outside before onViewCreated runs, or the
     * lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays null until onCreateOptionsMenu runs, and updateFavoriteIcon changes nothing while it
     * is null.
     */
    private var favoriteItem: MenuItem? = null

    /**
     * Both are created in setupRecyclerView and later read by the load-state collector,
     * refreshAdapter and updateSpanCount.
     */
    private lateinit var adapter: LearningListAdapter
    private lateinit var gridLayout: GridLayoutManager

    companion object {
        /**
         * The "TITLE" and "END_POINT_URL" keys written here are read back in onActivityCreated and
         * in the filter collector.
         */
        fun newInstance(
            title: String,
            endPointUrl: String,
        ): CatalogLearningListFragment {
            return CatalogLearningListFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("TITLE", title)
                        putString("END_POINT_URL", endPointUrl)
                    }
            }
        }
    }

    /**
     * Maps a filter id to its display label for the filter sheet; any id outside the four listed,
     * including "all", falls to R.string.all, so "playlist" gives the playlist label and "badge"
     * gives the all label.
     */
    private fun getFilterTitle(filterId: String): String {
        return when (filterId) {
            "course" -> getString(R.string.course)
            "curriculum" -> getString(R.string.curriculum)
            "certification" -> getString(R.string.certification)
            "playlist" -> getString(R.string.playlist)
            else -> getString(R.string.all)
        }
    }

    private fun setupRecyclerView() {
        // One column is only the starting value; updateSpanCount sets the real count from device
        // type and orientation.
        gridLayout = GridLayoutManager(activity, 1) // Start with single column
        binding.skillsList.layoutManager = gridLayout

        adapter =
            LearningListAdapter(
                retryCallback = { refreshAdapter() },
                dataBindingComponent = bindingComponent,
                clickHandler =
                    object : CatalogRibbonAdapter.ClickHandler {
                        override fun onCategoryClick(item: CatalogCategoryModel.CategoryModel) {
                            // Not used in list view
                        }

                        // The user id comes from SecurePrefs under "userId"; this call differs
                        // from onLearningStartClick only in passing true rather than false as the
                        // fourth argument.
                        override fun onLearningClick(item: CatalogLearningModel.LearningModel) {
                            val learningId = item.learningEvent.id
                            val userId = SecurePrefs.getInstance().getString("userId")
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                parentFragmentManager,
                                CurrCertDetailFragment.newInstance(
                                    learningId,
                                    userId,
                                    false,
                                    true,
                                    null,
                                    false,
                                ),
                            )
                        }

                        override fun onSeeAllClick(title: String) {}

                        // Bookmarking is not wired up and only shows the coming-soon message.
                        override fun onLearningBookmarkClick(item: CatalogLearningModel.LearningModel) {
                            showMessage(AppContext.context.getString(R.string.coming_soon))
                        }

                        override fun onLearningStartClick(item: CatalogLearningModel.LearningModel) {
                            val learningId = item.learningEvent.id
                            val userId = SecurePrefs.getInstance().getString("userId")
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                parentFragmentManager,
                                CurrCertDetailFragment.newInstance(
                                    learningId,
                                    userId,
                                    false,
                                    false,
                                    null,
                                    false,
                                ),
                            )
                        }

                        // Opens the playlist detail screen, using the learning event's id as the
                        // playlist id and its display name as the title.
                        override fun onLearningDetailsClick(item: CatalogLearningModel.LearningModel) {
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                parentFragmentManager,
                                PlayListDetailFragment.newInstanceWithDetails(
                                    playListID = item.learningEvent.id,
                                    title = item.learningEvent.displayName,
                                ),
                            )
                        }

                        // Opens CourseDetailFragment with viewed type 99, isShare false and a
                        // title taken from R.string.Reschedule_session.
                        override fun onLearningShareClick(item: CatalogLearningModel.LearningModel) {
                            val viewedId = item.learningEvent.id
                            val viewedType: Short = 99
                            val isShare = false
                            val courseTitle =
                                AppContext.context.getString(
                                    R.string.Reschedule_session,
                                )
                            FragmentUtils.replaceFragmentWithDefaultBackStack(
                                fragmentManager = parentFragmentManager,
                                newFragment =
                                    CourseDetailFragment.newInstance(
                                        hosted = viewedId,
                                        viewedType = viewedType,
                                        courseTitle = courseTitle,
                                        isShare = isShare,
                                    ),
                            )
                        }
                    },
            )
        binding.skillsList.adapter = adapter
    }

    /**
     * Used as the adapter's retry callback, so a retry row reloads the paging data through the
     * adapter.
     */
    private fun refreshAdapter() {
        adapter.refresh()
    }

    private fun initViewModel() {
        viewModel = SabaViewModelProviders.getViewModel(this, viewModelFactory, CatalogLearningListViewModel::class.java)
        // Nothing observes this LiveData; it only holds the latest state so it can be passed to
        // adapter.setNetworkState after the when block.
        val networkState = MutableLiveData<NetworkState>()
        viewLifecycleOwner.lifecycleScope.launch {
            // Both inner collectors are cancelled when the view drops below STARTED and restart on
            // the next start, so the load-state collector first reads the adapter after
            // onActivityCreated has created it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    adapter.loadStateFlow.collectLatest { loadState ->
                        when {
                            // Loading is checked first, so a refresh error that coincides with an
                            // append load still reports running; for example, refresh Error with
                            // append Loading gives NetworkState.running.
                            loadState.source.refresh is LoadState.Loading ||
                                loadState.source.append is LoadState.Loading -> networkState.value = NetworkState.running

                            loadState.source.refresh is LoadState.Error || loadState.source.append is LoadState.Error -> {
                                val errorMessage =
                                    when {
                                        // When both refresh and append have failed, the append
                                        // error message wins; a null message becomes the text
                                        // "null" through toString.
                                        loadState.source.append is LoadState.Error ->
                                            (loadState.source.append as LoadState.Error).error.message.toString()

                                        loadState.source.refresh is LoadState.Error ->
                                            (loadState.source.refresh as LoadState.Error).error.message.toString()

                                        else -> ""
                                    }
                                networkState.value = NetworkState.failed(errorMessage)
                                // A failure with no items shows the empty-state layout in place of
                                // the list, and a failure after some pages loaded keeps the list
                                // visible.
                                if (adapter.itemCount == 0) {
                                    binding.emptyStateLayout.visibility = View.VISIBLE
                                    binding.skillsList.visibility = View.GONE
                                } else {
                                    binding.emptyStateLayout.visibility = View.GONE
                                    binding.skillsList.visibility = View.VISIBLE
                                }
                            }

                            else -> {
                                // A finished load with zero items shows includedSkillsLayout
                                // rather than emptyStateLayout; the non-empty branch hides both
                                // layouts.
                                if (adapter.itemCount == 0) {
                                    networkState.value = NetworkState.empty
                                    binding.skillsList.visibility = View.GONE
                                    binding.includedSkillsLayout.root.visibility = View.VISIBLE
                                } else {
                                    networkState.value = NetworkState.loaded
                                    binding.includedSkillsLayout.root.visibility = View.GONE
                                    binding.emptyStateLayout.visibility = View.GONE
                                    binding.skillsList.visibility = View.VISIBLE
                                }
                            }
                        }
                        // The first visible position is captured only while viewModel.isLoading is
                        // false; otherwise position 0 is used.
                        val position = if (!viewModel.isLoading) gridLayout.findFirstVisibleItemPosition() else 0
                        adapter.setNetworkState(networkState.value)
                        // Maintain scroll position after loading data
                        if (!viewModel.isLoading && adapter.itemCount > 3) {
                            // Setting isLoading to true makes this restore run at most once while
                            // the flag stays set, because nothing here sets it back to false.
                            viewModel.isLoading = true
                            binding.skillsList.scrollToPosition(position)
                        }
                    }
                }
                launch {
                    // collectLatest cancels the inner collection when the view model emits a new
                    // paging flow, so only the newest flow feeds adapter.submitData.
                    viewModel.getLearningList().collectLatest { pagingData ->
                        pagingData.collectLatest { learningItems ->
                            adapter.submitData(learningItems)
                        }
                    }
                }
            }
        }

        // Tied to the view lifecycle, so it ends with the view. Every filter emission resets
        // searchQuery to the endpoint argument.
        viewLifecycleOwner.lifecycleScope.launch {
            // Refresh data when filter changes
            viewModel.filter.collectLatest {
                // If arguments are null, toString yields the text "null" and that becomes the
                // search query.
                val endPointUrl = arguments?.getString("END_POINT_URL").toString()
                viewModel.searchQuery.value = endPointUrl
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive onCreateOptionsMenu,
        // onPrepareOptionsMenu or onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_favour, menu)

        // Get the favorite menu item reference
        favoriteItem = menu.findItem(R.id.action_favorites)

        // Update the favorite icon state
        updateFavoriteIcon()
    }

    /**
     * Sends the sheet a single-entry map under key 6, holding the current filter id (or "all" when
     * none is set) and its label. Request code 329 ties the sheet's result back to
     * onActivityResult.
     */
    private fun showFilterDialog() {
        val dialog = GenericFilterBottomSheet.newInstance()
        val filterMap = HashMap<Int, FilterBeanRight>()
        val filterRight = FilterBeanRight()
        val currentFilter = viewModel.filter.value // get it first
        filterRight.filterId = currentFilter ?: "all" // safe fallback
        filterRight.filterValue = getFilterTitle(filterRight.filterId)
        filterMap[6] = filterRight
        dialog.arguments =
            Bundle().apply {
                putString("key", "LEARNING_MODULE")
                putSerializable("SELECTED_FILTER_MAP", filterMap)
                putBoolean("IS_SEARCH_LOCAL", false)
            }
        dialog.setTargetFragment(this, 329)
        FragmentUtils.showDialogFragment(parentFragmentManager, dialog, "dialog")
    }

    /**
     * Only the favorites item is handled, and it opens the filter sheet; every item still returns
     * the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorites -> {
                showFilterDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The view model's isAllFilter flag selects the filled icon when true and the unfilled icon
     * when false.
     */
    private fun updateFavoriteIcon() {
        // Update favorite icon based on current state
        context?.let { ctx ->
            val isFavorite = viewModel.isAllFilter
            favoriteItem?.icon =
                ContextCompat.getDrawable(
                    ctx,
                    if (isFavorite) R.drawable.ic_filled_filter else R.drawable.ic_un_fill_filter,
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // After onDestroyView sets viewDestroyed, a new onCreateView skips inflation and returns
        // the existing binding's root view.
        if (!viewDestroyed) {
            binding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.catalog_learning_list_fragment,
                    container,
                    false,
                    bindingComponent,
                )
            // Set the lifecycle owner to update the UI based on LiveData changes
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The TITLE argument is passed to showSnackbarMessage with true as its second argument.
        showSnackbarMessage(arguments?.getString("TITLE"), true)
        if (!viewDestroyed) {
            setupRecyclerView()
            val endPointUrl = arguments?.getString("END_POINT_URL").toString()
            // Gives the view model the endpoint as its first search query; it is skipped on view
            // recreation, since the previous query and adapter are kept.
            viewModel.searchQuery.value = endPointUrl
        }

        // Set up span count for orientation changes
        updateSpanCount()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This code matches the request code set in showFilterDialog. The chosen filter id is
            // taken from the first entry of the returned map.
            329 -> {
                val args = data?.extras
                val filterMap =
                    args?.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                // Writing the filter triggers the filter collector in initViewModel, which writes
                // the endpoint into searchQuery again.
                viewModel.filter.value = filterMap.values.first().filterId
                updateFavoriteIcon()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    // Handle configuration changes (like screen rotation)
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }

    // Function to update span count based on orientation
    private fun updateSpanCount() {
        // Phones always get one column; otherwise a non-tablet in portrait gets 1, and a tablet in
        // either orientation or a non-tablet in landscape gets 2.
        val spanCount =
            if (AppshellConfiguration.getInstance().isPhone) {
                1 // Force single column
            } else {
                val isTablet = resources.getBoolean(R.bool.isTablet)
                val isPortrait =
                    resources.configuration.orientation ==
                        Configuration.ORIENTATION_PORTRAIT

                // Single column only for portrait on non-tablets, 2 columns otherwise
                if (isPortrait && !isTablet) 1 else 2
            }

        gridLayout.spanCount = spanCount

        gridLayout.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // With spanCount 2, type_item rows take one cell, so two sit side by side, while
                // type_item_learning rows take the full width of 2.
                override fun getSpanSize(position: Int): Int =
                    when (adapter.getItemViewType(position)) {
                        R.layout.type_item -> 1
                        R.layout.type_item_learning -> spanCount
                        else -> -1
                    }
            }

        // Update item decoration
        if (binding.skillsList.itemDecorationCount > 0) {
            binding.skillsList.removeItemDecorationAt(0)
        }

        // Two columns use uniform spacing inserted at index 0, and one column uses
        // SpacingItemDecoration with the item spacing, the screen top margin and true.
        if (spanCount == 2) {
            binding.skillsList.addItemDecoration(
                UniformSpacingItemDecoration(resources.getDimension(R.dimen.section_item_spacing).toInt()),
                0,
            )
        } else {
            binding.skillsList.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.section_item_spacing).toInt(),
                    resources.getDimension(R.dimen.screen_top_margin).toInt(),
                    true,
                ),
            )
        }
    }

    /**
     * Refreshes the filter icon whenever the menu is about to be shown, so it matches the current
     * filter.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        updateFavoriteIcon()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the view as destroyed so the next onCreateView and onActivityCreated reuse the
        // existing binding, adapter and query instead of rebuilding them.
        viewDestroyed = true
    }
}
