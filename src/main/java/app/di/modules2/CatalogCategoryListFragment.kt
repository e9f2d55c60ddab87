/*
 * Shows a paged list of catalog categories fetched from an endpoint URL passed in the arguments,
 * and lets the user change the sort order through a filter bottom sheet. The binding is inflated
 * once and reused when the view is recreated. onViewCreated starts observeData, which feeds the
 * view model's paging data into the adapter and its load states into the loading and empty views,
 * then sets searchQuery to start loading. Sorting runs from the menu to showFilterDialog, back
 * through onActivityResult into viewModel.sortType, whose collector updates the toolbar icon.
 */
package app.di.modules2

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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.ListPanelBinding3
import app.catalog.CategoryAdapter
import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import app.core.AppViewModelProviders
import app.factory.model.CatalogCategoryDetailsFragment
import app.filter.ui.GenericFilterBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.tracking.ScreenContract

@SuppressLint("FragmentLiveDataObserve")
class CatalogCategoryListFragment : SensorOrientationFragment(true), ScreenContract {

    private lateinit var binding: ListPanelBinding3

    /**
     * Must be assigned before viewModel is first read, or the lazy getter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first access, whichever lifecycle callback reads it first, then cached for the
     * fragment's life.
     */
    private val viewModel: CatalogCategoryListViewModel by lazy {
        AppViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            CatalogCategoryListViewModel::class.java
        )
    }

    /**
     * Created once per fragment, so a reused view keeps the same adapter and its loaded pages.
     */
    private val adapter by lazy {
        CategoryAdapter(CategoryClickHandler(this))
    }

    /**
     * Preselects the current sort in the dialog: sortType is looked up in filterLabelIdMap to get
     * a label resource, falling back to learning_share_sort when there is no entry.
     */
    private fun showFilterDialog() {
        val filterDialog = GenericFilterBottomSheet.newInstance();
        val selectedFilterMap = HashMap<Int, FilterBeanRight>()
        val filterBeanSort = FilterBeanRight()
        filterBeanSort.filterValue =
            getString(FilterDataSource.filterLabelIdMap[viewModel.sortType.value]
                ?: R.string.learning_share_sort)
        selectedFilterMap[SORT_FILTER_ID] = filterBeanSort

        val fragmentArgs = Bundle().apply {
            putString("key", "MODULE_CATALOG_CATEGORY_LIST")
            putSerializable("SELECTED_FILTER_MAP", selectedFilterMap)
            putBoolean("IS_SEARCH_LOCAL", false)
        }
        filterDialog.arguments = fragmentArgs
        // The target fragment and request code route the dialog's result back to onActivityResult.
        filterDialog.setTargetFragment(
            this@CatalogCategoryListFragment,
            CATALOG_CATEGORY_FILTER_REQUEST_CODE
        )
        FragmentUtils.showDialogFragment(parentFragmentManager, filterDialog, "dialog")
    }

    class CategoryClickHandler(private val fragment: CatalogCategoryListFragment) : CategoryAdapter.CategoryClickHandler {

        /**
         * Opens the detail screen for the tapped category's id and name, replacing this fragment
         * and adding it to the back stack.
         */
        override fun onCategoryClick(item: CatalogCategoryModel.CategoryModel) {
            val detailFragment = CatalogCategoryDetailsFragment.newInstance7(item.id, item.name)
            FragmentUtils.replaceFragmentWithDefaultBackStack(fragment.parentFragmentManager, detailFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        resetToolbar()
    }

    override fun onResume() {
        super.onResume()
        setHamburger()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_sort, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        updateMenuIcon()
    }

    private fun updateMenuIcon() {
        // Reads the sort item from the host activity's toolbar menu; the cast requires an
        // SPCActivity host, and a missing item leaves the icon unchanged.
        val sortItem = (baseActivity as SPCActivity).binding?.toolbar?.menu?.findItem(R.id.action_sort)
        sortItem?.let { actionSort ->
            if (viewModel.sortType.value == 102) {
                actionSort.setIcon(R.drawable.ic_sort_descending_24px)
            } else {
                actionSort.setIcon(R.drawable.ic_sort_ascending_24px)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only on the first call; after onDestroyView sets viewDestroyed,
        // the existing binding's root is returned again.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.catalog_category_list_fragment,
                container,
                false
            )
            binding!!.lifecycleOwner = this
        }
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.loadingBar?.let {
            it.indeterminateTintList = ThemeUtil.primaryTint
        }
        observeData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sort) {
            showFilterDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // An absent TITLE argument falls back to an empty string for both the snackbar and the
        // accessibility announcement.
        showSnackbarMessage(arguments?.getString("TITLE") ?: "", true)

        binding?.root?.announceForAccessibility(arguments?.getString("TITLE") ?: "")
        // On a reused view the layout manager, adapter and sortType collector from the first
        // creation are still in place, so setup stops here.
        if (viewDestroyed) {
            return
        }
        // Phones always get a single-column list; other devices get a DEFAULT_SPAN grid in
        // dual-page mode or any non-portrait orientation, and a single column in portrait.
        binding?.itemList?.layoutManager =
            if (AppshellConfiguration.getInstance().isPhone) {
                LinearLayoutManager(binding?.root!!.context)
            } else if (binding!!.itemList.resources.getBoolean(R.bool.dual_pagemode)
                || binding!!.itemList.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
            ) {
                GridLayoutManager(binding?.root!!.context, DEFAULT_SPAN)
            } else {
                LinearLayoutManager(binding?.root!!.context)
            }
        binding?.itemList?.adapter = adapter

        // Uses the fragment's scope rather than the view's, so this collector survives view
        // recreation and is started only once.
        lifecycleScope.launch {
            viewModel.sortType
                .collectLatest {
                    updateMenuIcon()
                }
        }
    }

    private fun observeData() {
        // Without an endpoint URL nothing can load, so the fragment shows a toast, navigates back
        // and starts no collectors.
        val endPointUrl = arguments?.getString("END_POINT_URL")
        if (endPointUrl == null) {
            showToastOnUi(getString(R.string.category_cannot_open), true)
            activity?.onBackPressed()
            return
        }

        // Start data loading and UI state observation
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED and are restarted after
            // each stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handle loading and error states
                launch {
                    // Each load state change updates the spinner and the choice between the empty
                    // container and the list.
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        updateEmptyState(loadStates)
                    }
                }

                // Observe paginated data
                launch {
                    // getCategoryResults emits flows of PagingData; collectLatest cancels the
                    // inner collection whenever a new flow arrives, so only the latest query's
                    // pages reach the adapter.
                    viewModel.getCategoryResults().collectLatest { pagingData ->
                        pagingData.collectLatest { pagingData ->
                            adapter.submitData(pagingData)
                        }
                    }
                }
            }
        }

        // Trigger initial data load with endpoint URL
        viewModel.searchQuery.value = endPointUrl
    }

    private fun updateEmptyState(loadStates: CombinedLoadStates) {
        // Only source refresh and append count as loading; prepend is ignored.
        val isLoading = loadStates.source.refresh is LoadState.Loading || loadStates.source.append is LoadState.Loading

        if (isLoading) {
            binding?.loadingBar?.visibility = View.VISIBLE
        } else {
            binding?.loadingBar?.visibility = View.GONE
            // Once loading ends with zero items, listContainer is shown in place of itemList.
            if (adapter.itemCount == 0) {
                binding?.listContainer?.visibility = View.VISIBLE
                binding?.itemList?.visibility = View.GONE
            } else {
                binding?.listContainer?.visibility = View.GONE
                binding?.itemList?.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CATALOG_CATEGORY_FILTER_REQUEST_CODE) {
            val map =
                data?.extras?.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
            lifecycleScope.launch {
                // Only the SORT_FILTER_ID entry is used: its label is mapped back through
                // filterNameIdMap, reversing the lookup in showFilterDialog, and an unknown label
                // falls back to the learning_share_sort id.
                for ((key, value) in map.iterator()) {
                    if (key == SORT_FILTER_ID) {
                        viewModel.sortType.value =
                            FilterDataSource.filterNameIdMap[value.filterValue]
                                ?: R.string.learning_share_sort
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the same layout choice as onActivityCreated, reading resources for the new
        // configuration.
        binding?.itemList?.layoutManager =
            if (AppshellConfiguration.getInstance().isPhone) {
                LinearLayoutManager(binding?.root!!.context)
            } else if (resources.getBoolean(R.bool.dual_pagemode) || resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                GridLayoutManager(binding?.root!!.context, DEFAULT_SPAN)
            } else {
                LinearLayoutManager(binding?.root!!.context)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the next onCreateView and onActivityCreated to reuse the existing binding instead
        // of rebuilding it.
        viewDestroyed = true
    }

    companion object {
        /**
         * Number of grid columns used on non-phone devices.
         */
        private const val DEFAULT_SPAN = 2
        /**
         * Key of the sort entry in the selected filter map, used both when opening the dialog and
         * when reading its result.
         */
        private const val SORT_FILTER_ID = 3
        private const val CATALOG_CATEGORY_FILTER_REQUEST_CODE = 329

        /**
         * END_POINT_URL is required, since observeData closes the screen when it is missing; TITLE
         * is used only for the snackbar and the accessibility announcement.
         */
        fun newInstance(title: String, endPointUrl: String): CatalogCategoryListFragment {
            val fragment = CatalogCategoryListFragment()
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("END_POINT_URL", endPointUrl)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
