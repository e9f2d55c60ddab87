/*
 * Shows a user's reviews in a list or grid, with a three-part filter that is saved in secure
 * preferences and restored on the next visit. Raw load results from the view model's reviews
 * stream are narrowed by user id and status in the fragment, then posted to resultState. A second
 * observer on resultState drives the progress bar, the empty state and the adapter. The filter
 * bottom sheet sends its choices back through a fragment result listener. That listener writes the
 * three selections into the view model's filterSelections (keys 1 to 3), saves them and re-posts
 * the narrowed list. The menu icon and the empty-state text both depend on whether those
 * selections still equal the default ids.
 */
package com.garrinix.screens.obdalia

import app.accessibility.announce
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.SensorOrientationFragment
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import app.binding2.ChecklistListBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.filter.ui.GenericFilterBottomSheet
import kotlinx.coroutines.launch
import app.review.search.SearchResultsAdapter
import app.tracking.ScreenContract
import app.obdalia.viewmodel.FilterOptionsViewModel
import app.obdalia.viewmodel.ObdaLiaViewModel

class ObdaLiaFragment : SensorOrientationFragment(true), ScreenContract {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws a
     * NullPointerException outside that window.
     */
    private var binding: ChecklistListBinding? = null
    private var filterMenuItem: MenuItem? = null
    /**
     * When this argument is absent, neither the first load nor pull-to-refresh calls getData.
     */
    private val userId by lazy { arguments?.getString("userId") }
    /**
     * Must be assigned before the first access to reviewViewModel or filterOptions, which happens
     * in onViewCreated through restoreFilterState; otherwise the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val isHomeUp by lazy { arguments?.getBoolean("IS_HOME_UP") as Boolean }
    /**
     * Created once per fragment instance and reused across view recreations; a click pushes the
     * detail screen onto the parent fragment manager with a back-stack entry.
     */
    private val reviewAdapter by lazy {
        SearchResultsAdapter(object : SearchResultsAdapter.OnReviewClickListener {
            override fun onReviewClick(reviewId: String) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(parentFragmentManager, ReviewDetailFragment.newInstance(reviewId))
            }
        })
    }

    private val reviewViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, ObdaLiaViewModel::class.java)
    }
    private val filterOptions by lazy { SabaViewModelProviders.getViewModel(this, viewModelFactory, FilterOptionsViewModel::class.java) }
    /**
     * Chooses between the two empty-state messages; set by restoreFilterState and by the filter
     * result listener.
     */
    private var isDefaultFilter = true

    private fun getBinding(): ChecklistListBinding = binding!!

    //  loading state for data loads

    private fun setLoadingState(isLoading: Boolean) {
        getBinding().progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        getBinding().recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    //  filter icon

    private fun updateFilterIcon() {
        // The plain icon is used only when all three groups hold their default ids; for example
        // type 101, status 103 and sort 114 give the selected icon.
        val isDefault = reviewViewModel.filterSelections[1] == 101 &&
                reviewViewModel.filterSelections[2] == 103 &&
                reviewViewModel.filterSelections[3] == 113
        // Before the menu is created filterMenuItem is null, so the call changes nothing.
        filterMenuItem?.icon = if (isDefault) {
            ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.filter_shape_revail, null)
        } else {
            ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.filter_selected_shape_reveal, null)
        }
    }

    //  empty state

    private fun showEmptyState(isShow: Boolean) {
        // The message follows isDefaultFilter, not the current selections, so both must be kept in
        // step.
        val emptyStateText = if (isDefaultFilter) {
            AppContext.getResources().getString(R.string.no_rewview_availiable)
        } else {
            AppContext.getResources().getString(R.string.no_rewievs_filter_applied)
        }
        getBinding().emptyText.text = emptyStateText
        getBinding().group.visibility = if (isShow) View.VISIBLE else View.GONE
        getBinding().recyclerView.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    //  observers

    private fun observeReviewsResult() {
        // Success and error stop the refresh spinner; loading and error results are forwarded
        // unchanged to resultState.
        reviewViewModel.reviews.observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                Status.SUCCESS -> {
                    getBinding().swipeRefresh.isRefreshing = false
                    // The success payload itself is not read; the list is rebuilt from the view
                    // model's data through the user-id and status filters.
                    val freshReviews = reviewViewModel.buildReviewBean(
                        reviewViewModel.filterByStatus(reviewViewModel.filterByUserId(userId))
                    )
                    reviewViewModel.postResult(Resource2.success(freshReviews))
                }
                Status.ERROR -> {
                    getBinding().swipeRefresh.isRefreshing = false
                    reviewViewModel.postResult(resource)
                }
                Status.LOADING -> reviewViewModel.postResult(resource)
            }
        }
    }

    private fun observeReviewList() {
        // Fed both by observeReviewsResult and by the filter result listener.
        reviewViewModel.resultState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                Status.SUCCESS -> {
                    setLoadingState(false)
                    val data = result.value
                    // A null value and an empty list both show the empty state; a null list clears
                    // the adapter.
                    showEmptyState(data?.searchResult.isNullOrEmpty())
                    reviewAdapter.submitList(result.value?.searchResult)
                    getBinding().swipeRefresh.isRefreshing = false
                }
                Status.ERROR -> {
                    setLoadingState(false)
                    showEmptyState(true)
                    getBinding().swipeRefresh.isRefreshing = false
                    showNotificationWithBoolean(result.info, null, true)
                }
                Status.LOADING -> setLoadingState(true)
            }
        }
    }

    //  filter dialog

    private fun showFilterDialog() {
        val dialog = GenericFilterBottomSheet.newInstance()
        // Keys 1 to 3 match filterSelections; each group's id map turns the stored selection into
        // a string resource, and an unknown selection falls back to the group's placeholder
        // string.
        val filtersMap = HashMap<Int, FilterBeanRight>().apply {
            put(1, FilterBeanRight().apply {
                val selectedId1 = filterOptions.getIdMapGroup1()[reviewViewModel.filterSelections[1]]
                filterValue = getString(selectedId1 ?: R.string.all)
            })
            put(2, FilterBeanRight().apply {
                val selectedId2 = filterOptions.getIdMapGroup2()[reviewViewModel.filterSelections[2]]
                filterValue = getString(selectedId2 ?: R.string.status)
            })
            put(3, FilterBeanRight().apply {
                val selectedId3 = filterOptions.getIdMapGroup3()[reviewViewModel.filterSelections[3]]
                filterValue = getString(selectedId3 ?: R.string.sortby)
            })
        }
        // SELECTED_FILTER_MAP is the same key the result listener reads back.
        val args = Bundle().apply {
            putString("key", "syslv000000000003817")
            putSerializable("SELECTED_FILTER_MAP", filtersMap)
            putBoolean("IS_SEARCH_LOCAL", false)
            putBoolean("IS_RESULT_IMPLEMENT", true)
        }
        dialog.arguments = args
        FragmentUtils.showDialogFragment(parentFragmentManager, dialog, "dialog")
    }

    //  menu

    private fun setupMenu() {
        // Bound to the view lifecycle at RESUMED, so the menu items exist only while the view is
        // resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.filter_menu, menu)
                // Kept so updateFilterIcon can swap the icon later.
                filterMenuItem = menu.findItem(R.id.filter)
                updateFilterIcon()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return if (menuItem.itemId == R.id.filter) {
                    showFilterDialog()
                    true
                } else false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    //  filter result

    private fun registerFilterResultListener() {
        // Registered on the activity's fragment manager, so the sheet's result must be delivered
        // there under this request key; no listener is set if the activity is null.
        activity?.supportFragmentManager?.setFragmentResultListener("gen_filter_request", viewLifecycleOwner) { _, bundle ->
            if (bundle.containsKey("SELECTED_FILTER_MAP")) {
                // Clears the visible list before the re-filtered list is posted.
                reviewAdapter.submitList(null)

                val selectedFilterMap = bundle.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                // Starts from the defaults; a group missing from the map, or whose text has no id,
                // keeps its default. For example, a map holding only group 2 whose text maps to
                // 104 yields 101, 104, 113, so isDefaultFilter becomes false.
                var typeSelectionId = 101
                var statusSelectionId = 103
                var sortSelectionId = 113
                for ((filterId, filterBean) in selectedFilterMap) {
                    when (filterId) {
                        1 -> {
                            filterOptions.getTextMapGroup1()[filterBean.filterValue]?.let { typeSelectionId = it }
                        }
                        2 -> {
                            filterOptions.getTextMapGroup2()[filterBean.filterValue]?.let { statusSelectionId = it }
                        }
                        3 -> {
                            filterOptions.getTextMapGroup3()[filterBean.filterValue]?.let { sortSelectionId = it }
                        }
                    }
                }
                isDefaultFilter = typeSelectionId == 101
                        && statusSelectionId == 103
                        && sortSelectionId == 113
                reviewViewModel.filterSelections[1] = typeSelectionId
                reviewViewModel.filterSelections[2] = statusSelectionId
                reviewViewModel.filterSelections[3] = sortSelectionId
                // Saved so restoreFilterState picks the same selections up on the next view
                // creation.
                SecurePrefs.getInstance().putInt("REVIEW_TYPE", typeSelectionId)
                SecurePrefs.getInstance().putInt("REVIEW_STATUS", statusSelectionId)
                SecurePrefs.getInstance().putInt("REVIEW_SORT", sortSelectionId)

                updateFilterIcon()
                // Re-filters the data already loaded instead of calling getData again.
                val freshReviews = reviewViewModel.buildReviewBean(
                    reviewViewModel.filterByStatus(reviewViewModel.filterByUserId(userId))
                )
                reviewViewModel.postResult(Resource2.success(freshReviews))
            }
        }
    }

    //  layout

    private fun updateLayoutManager(isPortrait: Boolean) {
        // Portrait uses a single column; any other orientation uses a two-column grid.
        when {
            isPortrait -> getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
            else -> getBinding().recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }

    //  lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val announcement = AppContext.getResources().getString(R.string.reviews)
        getBinding().recyclerView.apply {
            adapter = reviewAdapter
            // This manager is replaced shortly after by updateLayoutManager.
            layoutManager = LinearLayoutManager(activity)
        }
        getBinding().progressBar.setIndeterminateTintList(ThemeUtil.primaryTint)
        getBinding().swipeRefresh.setColorSchemeColors(ThemeUtil.primaryColor)

        // Must run before setupMenu and the observers so that the icon and the status filtering
        // see the restored selections.
        restoreFilterState()

        showSnackbarMessage(getString(R.string.reviews), isHomeUp)
        getBinding().root.announce(announcement)
        setupMenu()

        updateLayoutManager(isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        // Pull-to-refresh only refetches; the spinner is turned off by the observers on success or
        // error.
        getBinding().swipeRefresh.setOnRefreshListener {
            getBinding().swipeRefresh.isRefreshing = true
            lifecycleScope.launch {
                userId?.let { reviewViewModel.getData(it) }
            }
        }

        // The raw-result observer is attached before the first getData call; the resultState
        // observer follows it.
        observeReviewsResult()
        userId?.let { reviewViewModel.getData(it) }
        observeReviewList()
        registerFilterResultListener()
    }

    /**
     * Android calls this only when the activity handles the orientation change itself; otherwise
     * the view is recreated and onViewCreated sets the layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutManager(isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the root itself, so attachToParent is false.
        binding = ChecklistListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the destroyed view is not retained by the fragment.
        binding = null
    }

    //  filter state

    private fun restoreFilterState() {
        val securePrefs = SecurePrefs.getInstance()
        // A stored -1 is treated as no saved value and replaced by that group's default id.
        reviewViewModel.filterSelections[1] = securePrefs.getInt("REVIEW_TYPE").let { if (it == -1) 101 else it }
        reviewViewModel.filterSelections[2] = securePrefs.getInt("REVIEW_STATUS").let { if (it == -1) 103 else it }
        reviewViewModel.filterSelections[3] = securePrefs.getInt("REVIEW_SORT").let { if (it == -1) 113 else it }
        // True when each group is unset or equals its default; for example type 101, status -1 and
        // sort 113 give true.
        isDefaultFilter = (securePrefs.getInt("REVIEW_TYPE") == -1 || securePrefs.getInt("REVIEW_TYPE") == 101) &&
                (securePrefs.getInt("REVIEW_STATUS") == -1 || securePrefs.getInt("REVIEW_STATUS") == 103) &&
                (securePrefs.getInt("REVIEW_SORT") == -1 || securePrefs.getInt("REVIEW_SORT") == 113)
    }

    //  companion

    companion object {
        /**
         * Fills the argument keys that userId and isHomeUp read lazily.
         */
        @JvmStatic
        fun newInstance(userId: String, isHomeUpEnabled: Boolean): ObdaLiaFragment {
            return ObdaLiaFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putBoolean("IS_HOME_UP", isHomeUpEnabled)
                }
            }
        }
    }
}
