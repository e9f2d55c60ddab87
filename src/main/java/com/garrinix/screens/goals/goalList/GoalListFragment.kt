/*
 * Shows one person's goals in a paged, pull-to-refresh list, with filters, selection and detail
 * edits kept in step with the list. Filter state (status, sort, category and filter label) lives
 * in fields. onCreate seeds it from the FILTER argument or from SecurePrefs, and the filter bottom
 * sheet edits it through onActivityResult code 329. Every load goes through
 * GoalListViewModel.setSearchParams, and its results reach onGoalsLoaded, which rebuilds goalList
 * for the adapter. A GoalDetailViewModel shared with the host fragment carries the selection to
 * the detail pane on tablets and brings edits back, which patch or remove the selected row.
 * onCreate must run before onActivityCreated, which reads personId and registers the observers
 * that start the first load.
 */
package com.garrinix.screens.goals.goalList

import app.accessibility.announce
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.goals.createGoal.CreateGoalFragment
import com.garrinix.screens.goals.goalDetail.data.GoalDetailData
import com.garrinix.screens.goals.goalDetail.ui.GoalDetailFragment
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.tracking.ScreenContract
import app.core.Resource
import app.core.SabaViewModelProviders
import app.binding2.RefreshListBinding
import app.filter.ui.GenericFilterBottomSheet
import di.singleton.GoalDetailViewModel
import app.di.screens.GoalListViewModel
import app.model2.CategoryList
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Fragment showing the list of goals.
 */
class GoalListFragment : BaseFragment(), ScreenContract, GoalListAdapter.GoalClickListener {
    /**
     * Inflated only once in onCreateView and kept after onDestroyView, so a recreated view reuses
     * the same binding and the same views.
     */
    private lateinit var binding: RefreshListBinding

    /**
     * The injected factory builds both the list view model and the host's GoalDetailViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var goalListViewModel: GoalListViewModel
    private lateinit var goalListAdapter: GoalListAdapter
    /**
     * Shared with the host fragment. isSaving, isEditing, titleLiveData, goalDetailLiveData and
     * successLiveData link this list to the detail pane.
     */
    private lateinit var goalHostVM: GoalDetailViewModel
    /**
     * True while a scroll-triggered page is loading. onGoalsLoaded then appends instead of
     * clearing and skips the tablet default selection. Refresh, filter apply and goal clicks reset
     * it to false.
     */
    private var isLoadingMore = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var presetFilter: String? = null
    private var isLocalFilter = false
    /**
     * Blocks a second categories observer while the filter dialog is pending. Result codes 357 and
     * 329 clear it.
     */
    private var categoriesRequested = false
    private lateinit var personId: String
    /**
     * Set when the fragment opens with a preset status. Filter choices are then not written to
     * SecurePrefs, and loadGoals forces name sort and no category.
     */
    private var shouldPersistFilters = false
    private var filterMenuItem: MenuItem? = null
    /**
     * The goal last clicked or auto-selected, together with its row index. Detail results use both
     * to find the row they should patch, replace or remove.
     */
    private var selectedGoal: GoalListBean.GoalListResult? = null
    private var selectedPosition: Int? = null

    /**
     * The same list instance is handed to GoalListAdapter, so every change here needs a matching
     * adapter notify call.
     */
    private val goalList = ArrayList<GoalListBean.GoalListResult>()
    /**
     * Start value passed to setSearchParams. It is 1 after a reset and grows by 10 for each
     * load-more, for example 1, 11, 21.
     */
    private var page = 1
    private var showActiveOnly = true
    /**
     * Starts as a status label. mapStatusToId then rewrites it to the matching id string, so it
     * holds a label or an id depending on the last call.
     */
    private var statusId: String = AppContext.context().getString(R.string.gstts_all)
    private var sortBy: String = AppContext.context().getString(R.string.sort_by_name)
    private var categoryId: String = ""
    private val scrollListener= LoadMoreScrollListener()
    private val TAG = "GoalListFragment"
    /**
     * Filter label sent with each search. It is empty until prefs, the user observer or the filter
     * dialog sets it.
     */
    private var currentFilter: String = ""
    /**
     * Last successful response. The scroll listener reads its hasMoreResult to decide whether to
     * fetch another page.
     */
    private lateinit var goalBean: GoalListBean
    /**
     * Kept in a field so the same observer instance is registered on successLiveData.
     */
    private val observer = Observer<Boolean> { onGoalCreatedRefresh(it) }
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { refreshGoals() }

    /**
     * Handles manual swipe refresh.
     */
    private fun refreshGoals() {
        // A manual refresh restarts paging from the first page and drops any pending append mode.
        page = 1
        isLoadingMore = false
        // Posted so the spinner is set from the view's message queue rather than in the middle of
        // the current pass.
        binding.swipeRefresh.post {
            binding.swipeRefresh.isRefreshing = true
        }
        // mapStatusToId also stores the status in SecurePrefs and may rewrite statusId to its id
        // form.
        goalListViewModel.setSearchParams(
            personId,
            page,
            currentFilter,
            sortBy,
            mapStatusToId(statusId),
            categoryId
        )
    }

    /**
     * Handles result when a goal is updated.
     */
    private fun registerResultListener() {
        // Registered on the activity's fragment manager, so any fragment using that manager can
        // send GOAL_LIST_REQUEST. The listener is removed when this view's lifecycle ends.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "GOAL_LIST_REQUEST",
            viewLifecycleOwner
        ) { requestKey, result -> onResultReceived(requestKey, result) }
    }

    /**
     * Callback for fragment result.
     */
    private fun onResultReceived(requestKey: String, result: Bundle) {
        if (requestKey == "GOAL_LIST_REQUEST") {
            val isGoalUpdated = result.getBoolean("GOAL_LIST_REFRESH")
            // Android 13 and later use the typed getParcelable. Older versions cast the untyped
            // result, and as? yields null when the type does not match.
            val updatedGoalDetail = if (result.containsKey("GOAL_DETAIL_UPDATED")) {
                if (AndroidVersionChecks.isAndroid13OrLater()) {
                    result.getParcelable(
                        "GOAL_DETAIL_UPDATED",
                        GoalDetailFragment.GoalListItem::class.java
                    )
                } else {
                    result.getParcelable<Parcelable>("GOAL_DETAIL_UPDATED") as? GoalDetailFragment.GoalListItem
                }
            } else null

            // The detail payload is ignored unless GOAL_LIST_REFRESH is true.
            if (isGoalUpdated) {
                updateGoalItem(updatedGoalDetail)
            }
        }
    }

    /**
     * Update a goal list item when detail changes occur,
     */
    private fun updateGoalItem(updatedGoalDetail: GoalDetailFragment.GoalListItem?) {
        // Every guard returns quietly, so a result with no payload, or one that arrives with no
        // selection, changes nothing.
        val updatedGoal = updatedGoalDetail ?: return
        if (selectedGoal == null) return
        val selectedPosition = selectedPosition ?: return

        // The item ids must match. If the list was reloaded and the row at selectedPosition now
        // holds another goal, it is left untouched.
        if (goalList[selectedPosition].itemId == updatedGoal.itemId) {
            // Copies five display fields only. statusId is not changed here, unlike in
            // onGoalDetailUpdated.
            goalList[selectedPosition].apply {
                itemName = updatedGoal.itemName
                dueDate = updatedGoal.dueDate
                itemDisplayStatus = updatedGoal.itemDisplayStatus
                weight = updatedGoal.weight
                percentage = updatedGoal.percentage
            }
            goalListAdapter.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * Event listener when active/inactive goals filter is changed.
     */
    private fun onActiveFilterChanged(userVO: Boolean) {
        showActiveOnly = userVO
        // A non-empty saved GOALS_FILTER wins over the flag. With nothing saved, true gives the
        // goal_filter_list label and false gives the filter_7 label.
        val currentFilterLabel = if (SecurePrefs.getInstance().getString("GOALS_FILTER") != null
            && SecurePrefs.getInstance().getString("GOALS_FILTER") != ""
        )
            SecurePrefs.getInstance().getString("GOALS_FILTER")
        else if (showActiveOnly) {
            AppContext.context().getString(R.string.goal_filter_list) // show active only
        } else {
            AppContext.context().getString(R.string.filter_7) // show all
        }
        currentFilter = currentFilterLabel
        // Each emission from userLiveData therefore starts a full load with the current page and
        // filters.
        loadGoals()

    }

    /**
     * Display filter main page.
     */
    private fun showFilterDialog(categories: CategoryList?) {
        // Builds the filter sheet's arguments. The map keys 1 (filter label), 2 (status), 3 (sort)
        // and 5 (category) are the same keys onActivityResult reads back for code 329.
        val df = GenericFilterBottomSheet.newInstance()
        val data= Bundle()
        data.putString("key", "syslv000000000003810")
        // Only the toString() form of the categories goes into the bundle, and null becomes the
        // text "null".
        data.putString("13", categories.toString())

        val selectedFilterMap = HashMap<Int, FilterBeanRight>()

        run {
            val statusID = FilterBeanRight()
            // Only the three id strings map to specific labels. Any other value, including a label
            // not yet passed through mapStatusToId, shows as the all label.
            statusID.filterValue = statusIdToLabel(statusId)
            selectedFilterMap[2] = statusID
        }

        run {
            val sortByFilterBeanRight = FilterBeanRight()
            sortByFilterBeanRight.filterValue = sortBy
            selectedFilterMap[3] = sortByFilterBeanRight
        }

        run {
            // An empty filter label falls back to the same active-only or show-all default that
            // onActiveFilterChanged uses.
            if (currentFilter == "") {
                val filterNameBeanRight = FilterBeanRight()

                if (showActiveOnly) {
                    filterNameBeanRight.filterValue =
                        AppContext.context().getString(R.string.goal_filter_list)
                } else {
                    filterNameBeanRight.filterValue =
                        AppContext.context().getString(R.string.filter_7) // show all
                }
                selectedFilterMap[1] = filterNameBeanRight
            } else {
                val filterNameBeanRight = FilterBeanRight()
                filterNameBeanRight.filterValue = currentFilter
                selectedFilterMap[1] = filterNameBeanRight
            }
        }


        run {
            // With no category the entry carries the all label and no filterId. Otherwise the name
            // is looked up by id and is empty when there is no match or no category list.
            if (categoryId == "") {
                val selectedFilterBeanRight = FilterBeanRight()
                selectedFilterBeanRight.filterValue = AppContext.context().getString(R.string.gstts_all)
                selectedFilterMap[5] = selectedFilterBeanRight
            } else {
                val selectedFilterBeanRight = FilterBeanRight()
                selectedFilterBeanRight.filterId = categoryId
                selectedFilterBeanRight.filterValue = findCategoryName(categoryId, categories)
                selectedFilterMap[5] = selectedFilterBeanRight
            }
        }


        data.putSerializable("SELECTED_FILTER_MAP", selectedFilterMap)
        data.putBoolean("IS_SEARCH_LOCAL", false)
        df.arguments = data
        // The request code 329 here matches the branch in onActivityResult. On tablets the result
        // goes to the parent fragment (the goals host, which hands it to this list) instead.
        if (AppshellConfiguration.getInstance().isPhone) {
            df.setTargetFragment(this, 329)
        } else {
            df.setTargetFragment(parentFragment, 329)
        }
        // The dialog is shown only when baseActivity is available; otherwise nothing opens.
        baseActivity?.supportFragmentManager?.let {
            FragmentUtils.showDialogFragment(
                it,
                df,
                "dialog"
            )
        }
    }

    /**
     * Selects the item at the given position after a short delay.
     */
    private fun scrollToItem(selectedPosition: Int) {
        // Selects a row by clicking its glance view, which runs the adapter's click path into
        // onGoalClick. The 1000 ms delay gives the list time to lay out after removals. If the
        // position equals the list size, the last row was removed and the previous row is clicked.
        // For example, with 5 goals and index 4 removed, the size is 4, so row 3 is clicked. A
        // position of 0 clicks the first row, or reloads when the list is empty. A row not
        // currently laid out has no view holder, so nothing is clicked.
        Handler().postDelayed({
            if (selectedPosition != 0) {
                if (selectedPosition == goalList.size) {
                    binding.recyclerView.findViewHolderForAdapterPosition(selectedPosition - 1)?.itemView?.findViewById<View>(
                        R.id.glance
                    )?.performClick()
                } else {
                    binding.recyclerView.findViewHolderForAdapterPosition(selectedPosition)?.itemView?.findViewById<View>(
                        R.id.glance
                    )?.performClick()
                }
            } else {
                if (goalList.isNotEmpty()) {
                    binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(
                        R.id.glance
                    )?.performClick()
                } else {
                    loadGoals()
                }

            }
        }, 1000)
    }

    /**
     * Removes the selected goal from the list and refreshes the selection.
     */
    private fun onGoalCreatedRefresh(
        successLiveData: Boolean) {
        // On tablets the removed goal's neighbour is selected through scrollToItem. Phones reload
        // the list instead.
        selectedPosition?.let {
            // The size check skips removal when the index is already past the end. For example, a
            // size of 3 and a position of 3 removes nothing but still reselects or reloads.
            if (goalList.size > it) {
                goalList.removeAt(it)
                goalListAdapter.notifyDataSetChanged()
            }

            if (!AppshellConfiguration.getInstance().isPhone) {
                scrollToItem(it)
            } else {
                loadGoals()
            }
        }
        // Progress is dismissed on every emission, whether or not a row was selected.
        baseActivity?.dismissProgress()
    }

    /**
     * Displays goal creation page.
     */
    private fun openCreateGoal() {
        // The create-goal page opens on the next emission of isLoading, whatever its value.
        goalListViewModel.isLoading.observe(this, object : Observer<Boolean> {
            // The observer removes itself first, so it handles only one emission. LiveData hands
            // an already-set value to a new active observer at once, so the page can open
            // immediately.
            override fun onChanged(show: Boolean) {
                goalListViewModel.isLoading.removeObserver(this)
                onCreateGoalPermission(show)
            }
        })
    }

    /**
     * Displays goal creation page.
     */
    private fun onCreateGoalPermission(show: Boolean) {
        // Tablets replace the content with the create page, with this fragment as target. Phones
        // show it as a dialog with the parent fragment as target. Both use request code 98.
        val df = CreateGoalFragment.create(false)
        if (AppshellConfiguration.getInstance().isTablet) {
            df.setTargetFragment(this, 98)
            activity?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    it.supportFragmentManager,
                    df
                )
            }
        } else {
            df.setTargetFragment(parentFragment, 98)
            activity?.let {
                FragmentUtils.showDialogFragment(
                    it.supportFragmentManager,
                    df, "createGoalFragment"
                )
            }
        }
    }

    /**
     * Loads the goal list with the current filters.
     */
    private fun loadGoals() {
        // Converting the status first also stores it in prefs and normalises statusId to its id
        // form.
        val statusCode = mapStatusToId(statusId)
        // With a preset status, the user's sort and category are ignored in favour of name sort
        // and no category.
        if (shouldPersistFilters) {
            goalListViewModel.setSearchParams(
                personId,
                page,
                currentFilter,
                AppContext.context().getString(R.string.sort_by_name),
                statusCode,
                ""
            )
        } else {
            goalListViewModel.setSearchParams(
                personId,
                page,
                currentFilter,
                sortBy,
                statusCode,
                categoryId
            )
        }

        // Removing the existing observers first keeps repeated loadGoals calls from stacking
        // duplicate onGoalsLoaded callbacks.
        goalListViewModel.goalListResults?.removeObservers(this)
        goalListViewModel.goalListResults?.observe(
            this
        ) { goals -> onGoalsLoaded(statusCode, goals) }

    }

    /**
     * Display goal list.
     */
    private fun onGoalsLoaded(statusCode: String?, goals: Resource<*>) {
        // statusCode is the id computed when the load was requested. The empty-state test compares
        // against it rather than recomputing.
        baseActivity.dismissProgress()

        when(goals){
            is app.core.Loading<*> -> {}
            is app.core.Error<*> -> {
                binding.swipeRefresh.isRefreshing = false
                scrollListener.setLoading(false)
                showToastOnUi(goals.message, false)
            }
            is app.core.Success<*> -> {
                updateFilterIcon()

                // The list is cleared only for a fresh load that is not a save. Appended pages and
                // save refreshes keep the existing rows.
                if (!isLoadingMore) {
                    if (!goalHostVM.isSaving){
                        goalList.clear()
                    }
                }
                goalBean = goals.data as GoalListBean

                // During a save the response is used only to find the selected goal by itemId and
                // replace that one row in place. The rest of the list stays as loaded. If the goal
                // is missing from the response, nothing changes.
                if (!goalHostVM.isSaving){
                    goalList.addAll(goalBean.goalListResultList?: arrayListOf())
                } else {
                    val updatedGoal = goalBean.goalListResultList?.find { it.itemId == selectedGoal?.itemId }
                    if (updatedGoal != null && selectedGoal != null && selectedPosition != null) {
                        goalList[selectedPosition!!] = updatedGoal.copy()
                        selectedGoal = updatedGoal.copy()
                    }
                }

                // With default filters an empty list shows the add-goal empty state. With any
                // filter applied it shows the no-result view. Default means the isActiveYearPolicyRead-dependent
                // filter label, name sort, any status and any category.
                if (goalList.size == 0) {
                    if (
                        ((AppshellConfiguration.getInstance().isActiveYearPolicyRead && currentFilter == AppContext.context()
                            .getString(R.string.goal_filter_list)) ||
                                (!AppshellConfiguration.getInstance().isActiveYearPolicyRead && currentFilter == AppContext.context()
                                    .getString(R.string.filter_7)))
                        && sortBy == AppContext.context().getString(R.string.sort_by_name)
                        && statusCode == ""
                        && categoryId == ""
                    ) {
                        binding.noResultFound.visibility = View.GONE
                        binding.contentBinding.emptyView.visibility = View.VISIBLE
                        binding.swipeRefresh.visibility=View.GONE
                        binding.contentBinding.emptyImage.imageTintList = ThemeUtil.primaryTint
                        val txtAddGoalEmpty = binding.contentBinding.txtAddGoal
                        ThemeUtil.applyBackgroundTint(txtAddGoalEmpty)
                        txtAddGoalEmpty.setOnClickListener { openCreateGoal() }
                    } else {
                        binding.contentBinding.emptyView.visibility = View.GONE
                        binding.swipeRefresh.visibility=View.GONE
                        binding.noResultFound.visibility = View.VISIBLE
                    }

                    // On tablets, clearing the selected id (titleLiveData) leaves the detail pane with no goal when
                    // the list is empty.
                    if (!AppshellConfiguration.getInstance().isPhone && !isLoadingMore) {
                        goalHostVM.titleLiveData.value = ""
                        setToolbarTitle(
                            AppContext.context().getString(R.string.goals_module), true
                        )
                    }
                } else {
                    binding.contentBinding.emptyView.visibility = View.GONE
                    binding.swipeRefresh.visibility=View.VISIBLE

                    // Select the first goal by default
                    if (!AppshellConfiguration.getInstance().isPhone
                        && !isLoadingMore) {
                        // After a save the selection stays where it was. Both flags are cleared so
                        // the next load behaves normally again.
                        if (!goalHostVM.isSaving) {
                            goalHostVM.isEditing = false
                            goalHostVM.titleLiveData.value = goalList[0].itemId
                            goalListAdapter.setSelectedPosition(0)
                            binding.recyclerView.scrollToPosition(0)
                            selectedGoal = goalList[0].copy()
                            selectedPosition = 0
                        } else {
                            goalHostVM.isEditing = false
                            goalHostVM.isSaving = false
                        }

                    }
                    // Runs for both fresh and appended loads. Clearing the listener's loading flag
                    // lets the next scroll fetch more.
                    goalListAdapter.notifyDataSetChanged()
                    binding.swipeRefresh.isRefreshing=false
                    scrollListener.setLoading(false)
                }
            }
        }



    }

    /**
     * Handles scrolling for pagination.
     */
    inner class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Gate that stops a second page request while one is in flight. It is set when a fetch
         * starts and cleared through setLoading from onGoalsLoaded.
         */
        private var loading = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val visibleCount = linearLayoutManager.childCount
            val totalCount = linearLayoutManager.itemCount
            val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()

            if (!loading) {
                if (goalBean.hasMoreResult) {
                    // The last item is visible when the first visible index plus the visible count
                    // reaches the total. For example, 10 items, 6 visible children and a first
                    // visible index of 4 give 10 >= 10, so a fetch starts. firstVisible >= 0
                    // excludes NO_POSITION, which is -1 when there are no children.
                    if (visibleCount + firstVisible >= totalCount && firstVisible >= 0) {
                        loading = true
                        isLoadingMore = true
                        // page moves in steps of 10, matching the (pos / 10) * 10 + 1 arithmetic
                        // used after a save.
                        page += 10
                        // Child 0 of SwipeRefreshLayout is taken as the refresh indicator view.
                        val refreshIndicator = binding.swipeRefresh.getChildAt(0)
                        positionLoadingCircle(refreshIndicator)
                        goalListViewModel
                            .setSearchParams(
                                personId,
                                page,
                                currentFilter,
                                sortBy,
                                mapStatusToId(statusId),
                                categoryId
                            )

                        binding.swipeRefresh.post{
                            showRefreshingIndicator()
                        }
                    }
                }
            }
        }

        private fun showRefreshingIndicator() {
            binding.swipeRefresh.isRefreshing = true
        }

        /**
         * Places the indicator by hand from measured sizes. Its top is the screen height times a
         * fraction parsed from a string resource, which must parse as a float. For example, 0.4 ×
         * 2000 gives 800. It is centred horizontally: a width of 1080 and an indicator 80 wide
         * give left 500 and right 580.
         */
        private fun positionLoadingCircle(refreshIndicator: View) {
            val h = baseActivity.screenHeight
            val margin = AppContext.context().getString(R.string.loading_view_margin_relative).toFloat()
            val centerY = (margin * h).toInt()
            val refreshIndicatorWidth = refreshIndicator.measuredWidth
            val refreshIndicatorHeight = refreshIndicator.measuredHeight
            val view = binding.swipeRefresh
            val mid = view.measuredWidth / 2
            val midWidth = refreshIndicatorWidth / 2

            refreshIndicator.layout(
                mid - midWidth, centerY, mid + midWidth,
                centerY + refreshIndicatorHeight
            )
        }

        fun setLoading(isLoading: Boolean) {
            loading = isLoading
        }
    }

    /**
     * Ensure create goal is visible depending on permissions.
     */
    private fun updateAddGoalButton() {
        // In search mode the manager flag decides visibility and the label is always
        // add_goal_title. Otherwise the user flag decides. add_goal_button appears only when the
        // user flag is true and there is no search text.
        if (goalListViewModel.hasSearchText) {
            if (!SecurePrefs.getInstance().getBoolean("canManagerAddGoal")) {
                binding.contentBinding.txtAddGoal.visibility = View.GONE
                binding.contentBinding.txtAddGoalLabel.text=AppContext.context().getString(R.string.add_goal_title)
            } else {
                binding.contentBinding.txtAddGoal.visibility = View.VISIBLE
                binding.contentBinding.txtAddGoalLabel.text=AppContext.context().getString(R.string.add_goal_title)
            }
        } else if (!SecurePrefs.getInstance().getBoolean("canUserAddGoal")) {
            binding.contentBinding.txtAddGoal.visibility = View.GONE
            binding.contentBinding.txtAddGoalLabel.text=AppContext.context().getString(R.string.add_goal_title)
        } else {
            binding.contentBinding.txtAddGoal.visibility = View.VISIBLE
            binding.contentBinding.txtAddGoalLabel.text= AppContext.context().getString(R.string.add_goal_button)
        }
    }

    /**
     * Hides the add goal menu item depending on permissions.
     */
    private fun updateAddGoalMenu(addGoalMenu: MenuItem) {
        // This only ever hides the item and never shows it again. It relies on the menu being
        // re-inflated with the item visible each time onCreateOptionsMenu runs.
        if (goalListViewModel.hasSearchText) {
            if (!SecurePrefs.getInstance().getBoolean("canManagerAddGoal")) {
                addGoalMenu.isVisible = false
            }
        } else if (!SecurePrefs.getInstance().getBoolean("canUserAddGoal")) {
            addGoalMenu.isVisible = false
        }
    }

    /**
     * Update filter icon if filters are currently applied.
     */
    private fun updateFilterIcon() {
        // Uses the same default test as the empty state in onGoalsLoaded. The filled icon marks
        // the defaults and the plus icon marks any applied filter. Before the menu exists
        // filterMenuItem is null, and the icon is left alone.
        if (((AppshellConfiguration.getInstance().isActiveYearPolicyRead && currentFilter == AppContext.context()
                .getString(R.string.goal_filter_list)) ||
                    (!AppshellConfiguration.getInstance().isActiveYearPolicyRead && currentFilter == AppContext.context()
                        .getString(R.string.filter_7)))
            && sortBy == AppContext.context().getString(R.string.sort_by_name)
            && mapStatusToId(statusId) == ""
            && categoryId == ""
        ) {
            if (filterMenuItem != null) {
                filterMenuItem!!.icon = AppContext.context().getDrawable(R.drawable.ic_filter_filled)
            }
        } else {
            if (filterMenuItem != null) {
                filterMenuItem!!.icon = AppContext.context().getDrawable(R.drawable.ic_filter_plus)
            }
        }
    }

    /**
     * Apply any preset filter on goal list initial load
     */
    private fun applyFilter(filter: String) {
        LogUtil.logLong(TAG, "renderWithFilter = $filter")
        // ACTIVE, COMPLETED and ONHOLD set the matching status label and turn on
        // shouldPersistFilters. "None" restores any saved choices from prefs. Any other value
        // keeps the field defaults.
        when (filter) {
            "ACTIVE", "COMPLETED", "ONHOLD" -> {
                isLocalFilter = false
                presetFilter = filter
                shouldPersistFilters = true

                when (filter) {
                    "ACTIVE" -> statusId = AppContext.context().getString(R.string.gstts_active)
                    "ONHOLD" -> statusId = AppContext.context().getString(R.string.gstts_on_hold)
                    "COMPLETED" -> statusId = AppContext.context().getString(R.string.gstts_completed)
                }
            }

            "None" -> {
                shouldPersistFilters = false
                if (SecurePrefs.getInstance().getString("GOALS_STATUS") != null) {
                    // A saved GOALS_STATUS of "" makes statusId "". mapStatusToId passes that
                    // through unchanged, so it counts as no status filter.
                    statusId = SecurePrefs.getInstance().getString("GOALS_STATUS")
                }

                if (SecurePrefs.getInstance().getString("GOALS_FILTER") != null) {
                    currentFilter = SecurePrefs.getInstance().getString("GOALS_FILTER")
                }

                if (SecurePrefs.getInstance().getString("GOALS_SORT") != null) {
                    sortBy = SecurePrefs.getInstance().getString("GOALS_SORT")
                }

                if (SecurePrefs.getInstance().getString("GOALS_CATEGORY") != null) {
                    categoryId = SecurePrefs.getInstance().getString("GOALS_CATEGORY")
                }

            }
        }
    }

    /**
     * Converts a goal status label to an id
     */
    private fun mapStatusToId(currentStatus: String): String {
        // Not a pure lookup: a known label also rewrites statusId to its id and saves the label
        // unless filters are preset. The all label clears GOALS_STATUS even with a preset. An
        // input that is already an id matches no label and is returned unchanged, so repeated
        // calls are stable. For example, the active label gives its id, and a second call with
        // that id returns the id again.
        if (currentStatus == AppContext.context().getString(R.string.gstts_all)) {
            SecurePrefs.getInstance().putString("GOALS_STATUS", "")
            return ""
        } else if (currentStatus == AppContext.context().getString(R.string.gstts_active)) {
            statusId = "gstts000000000001000"
            if (!shouldPersistFilters) {
                SecurePrefs.getInstance().putString("GOALS_STATUS", currentStatus)
            }
            return "gstts000000000001000"
        } else if (currentStatus == AppContext.context().getString(R.string.gstts_on_hold)) {
            statusId = "gstts000000000001001"
            if (!shouldPersistFilters) {
                SecurePrefs.getInstance().putString("GOALS_STATUS", currentStatus)
            }
            return "gstts000000000001001"
        } else if (currentStatus == AppContext.context().getString(R.string.gstts_completed)) {
            statusId = "gstts000000000001002"
            if (!shouldPersistFilters) {
                SecurePrefs.getInstance().putString("GOALS_STATUS", currentStatus)
            }
            return "gstts000000000001002"
        }
        return currentStatus
    }

    /**
     * Returns the string representation of goal status from goal id.
     */
    private fun statusIdToLabel(statusId: String?): String {
        // Maps each of the three ids back to its label. Anything else, including null, gives the
        // all label.
        return when (statusId) {
            "gstts000000000001000" -> AppContext.context().getString(R.string.gstts_active)
            "gstts000000000001001" -> AppContext.context().getString(R.string.gstts_on_hold)
            "gstts000000000001002" -> AppContext.context().getString(R.string.gstts_completed)
            else -> AppContext.context().getString(R.string.gstts_all)
        }
    }

    /**
     * Returns the goal id from the string representation.
     */
    private fun statusLabelToId(statusLabel: String): String {
        // A side-effect-free form of the status mapping. An unrecognised label is returned
        // unchanged rather than mapped to empty.
        return if (statusLabel == AppContext.context().getString(R.string.gstts_active)) {
            "gstts000000000001000"
        } else if (statusLabel == AppContext.context().getString(R.string.gstts_on_hold)) {
            "gstts000000000001001"
        } else if (statusLabel == AppContext.context()
                .getString(R.string.gstts_completed)
        ) {
            "gstts000000000001002"
        } else {
            statusLabel
        }
    }

    /**
     * Finds the category name from the id if applied on the filters.
     */
    private fun findCategoryName(
        categoryId: String?,
        categories: CategoryList?
    ): String {
        // Matches the id against each item's primaryLabel and returns its secondaryLabel. If
        // several items match, the last one wins. With no match or a null list the result is
        // empty.
        var tempName = ""
        if (categories != null) {

            categories.items?.forEach {

                val listCategoryItem = it

                if (categoryId == listCategoryItem.primaryLabel) {

                    tempName = listCategoryItem.secondaryLabel
                }

            }
        }
        return tempName
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After loading categories, the filter item still falls through to super and returns its
        // result, while addGoal returns true directly.
        when (item.itemId) {
            R.id.addGoal -> {
                openCreateGoal()
                return true
            }

            R.id.filterGoal -> {
                loadCategories()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads categories for filtering.
     */
    private fun loadCategories() {
        // The flag is set before observing, so repeated taps add no further observers until a
        // dialog result clears it.
        if (!categoriesRequested) {
            categoriesRequested = true
            goalListViewModel.getCategories().observe(this
            ) {categories -> onCategoriesLoaded(categories) }
        }

    }

    /**
     * Shows the filter dialog once categories are loaded.
     */
    private fun onCategoriesLoaded(loading: Resource<*>) {

        // An error still opens the dialog, without categories. A Loading emission waits for the
        // next value.
        when(loading){
            is app.core.Loading<*> -> {}
            is app.core.Error<*> -> {
                showFilterDialog(null)
            }
            is app.core.Success<*> -> {
                val categories = loading.data as CategoryList?
                showFilterDialog(categories)
            }
        }
    }

    /**
     * Event listener.
     */
    override fun onGoalClick(bean: GoalListBean.GoalListResult, pos: Int) {
        // Stored before branching, so both phone and tablet flows can later patch this row from
        // detail results.
        selectedGoal = bean.copy()
        selectedPosition = pos

        // On tablets the selection goes to the shared view model for the detail pane. Phones open
        // a separate detail fragment with the goal id.
        if (!AppshellConfiguration.getInstance().isPhone) {
            // On tablets isEditing marks a user-chosen selection, and postValue delivers the goal
            // id to the detail pane on a later main-thread pass.
            goalHostVM.isEditing = true
            isLoadingMore = false
            goalListAdapter.setSelectedPosition(pos)
            goalListAdapter.notifyDataSetChanged()
            goalHostVM.titleLiveData.postValue(bean.itemId)
        } else {
            // Passing goalID to GoalDetailsFragment to proceed for further operation
            val args = Bundle(1)
            // The phone detail page receives the goal id under the GoalId key and inherits this
            // fragment's own target fragment.
            args.putString("GoalId", bean.itemId)
            val glance: Fragment = GoalDetailFragment()
            // Create new fragment and transaction
            if (AppshellConfiguration.getInstance().isPhone) {
                glance.setTargetFragment(targetFragment, 98)
            } else {
                glance.setTargetFragment(parentFragment, 98)
            }
            glance.arguments = args
            // Replace whatever is in the fragment_container view with this fragment,
            // and add the transaction to the back stack
            activity?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    it.supportFragmentManager,
                    glance
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as SPCActivity?)?.setTitleText(
            AppContext.context().getString(R.string.goals_module), true
        )

        val rootView : View =  binding.root
        // The screen title is announced for accessibility services when the screen appears.
        rootView.announce(
            AppContext.context().getString(R.string.goals_module)
        )

        binding.swipeRefresh.setColorSchemeResources(
            R.color.progress_bar1,
            R.color.progress_bar2,
            R.color.progress_bar3,
            R.color.progress_bar4
        )
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(AppContext.context().getColor(R.color.swipe_refresh_bg))

        registerResultListener()

        // The setup is skipped while viewDestroyed is set. onDestroyView sets it, and result code
        // 319 clears it.
        if (!viewDestroyed) {
            // The adapter wraps the goalList field itself, so rows survive view recreation.
            goalListAdapter = GoalListAdapter(goalList, this)
            linearLayoutManager =
                LinearLayoutManager(requireActivity().applicationContext)
            binding.recyclerView.adapter = goalListAdapter
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.addOnScrollListener(scrollListener)
            binding.swipeRefresh.setOnRefreshListener(refreshListener)


            // Uses the parent's view model, then replaces it with the target's if there is a
            // target. At least one of them must exist, or the observe call below fails on an unset
            // goalHostVM.
            parentFragment?.let {
                goalHostVM = SabaViewModelProviders.getViewModel(
                    it, viewModelFactory,
                    GoalDetailViewModel::class.java
                )
            }

            targetFragment?.let {
                goalHostVM = SabaViewModelProviders.getViewModel(
                    it, viewModelFactory,
                    GoalDetailViewModel::class.java
                )
            }

            goalHostVM.goalDetailLiveData.observe(this
            )   { data -> onGoalDetailUpdated(data) }

            goalListViewModel =
                SabaViewModelProviders.getViewModel(this, viewModelFactory, GoalListViewModel::class.java)

            updateAddGoalButton()

            // The user id is set before userLiveData is observed. Its emission calls
            // onActiveFilterChanged, which performs the first load.
            goalListViewModel.setUserId(personId)
            goalListViewModel.userLiveData.observe(this, { onActiveFilterChanged(it) })
            goalListViewModel.isLoading
            goalHostVM.successLiveData.observe(this, observer)
        }
    }


    /**
     * Update goal (in detail page) when received changes upstream.
     */
    private fun onGoalDetailUpdated(data: GoalDetailData) {
        // Status and progress come from goalBasic's label-value pairs, and goalStatus must be
        // present. Progress is parsed as a double and truncated, so "72.5" becomes 72; a missing
        // value gives 0. The row is patched in place before any removal check.
        if (selectedGoal == null) return
        val position = selectedPosition ?: return
        val selectedModel = goalList[position]

        val newGoalStatus: String = data.goalBasic?.getLabelValuePair("goalStatus")?.second!!
        val updatedProgress =
            data.goalBasic?.getLabelValuePair("goalProgress")?.second?.toDouble()?.toInt() ?: 0


        selectedModel.percentage = updatedProgress
        selectedModel.itemDisplayStatus = newGoalStatus
        selectedModel.statusId = statusLabelToId(newGoalStatus)

        var removeModel = false
        if (SecurePrefs.getInstance().getString("GOALS_STATUS") != null && SecurePrefs.getInstance()
                .getString("GOALS_STATUS")
                .isNullOrBlank() == false
        ) {
            // The new status is compared with selectedGoal, not with the row just updated. A
            // change under an active saved status filter removes the row.
            val currentGoalStatus: String = data.goalBasic?.getLabelValuePair("goalStatus")?.second!!
            if (currentGoalStatus != selectedGoal?.itemDisplayStatus) {
                goalList.removeAt(position)
                goalListAdapter.notifyDataSetChanged()
                removeModel = true
            }
        }

        // A goal removed for its changed status needs no further filter check
        if (!removeModel) {
            // With a saved filter other than filter_7, the row is removed when its archived value
            // is not "true". Otherwise only that row is redrawn.
            if (SecurePrefs.getInstance().getString("GOALS_FILTER") != null && SecurePrefs.getInstance()
                    .getString("GOALS_FILTER")
                    .isNullOrBlank() == false && SecurePrefs.getInstance()
                    .getString("GOALS_FILTER") != AppContext.context().getString(R.string.filter_7)
            ) {
                val goalArchived: String =
                    data.goalBasic?.getLabelValuePair("archived")?.second!!
                if (!goalArchived.toBoolean()) {
                    goalList.removeAt(position)
                    goalListAdapter.notifyDataSetChanged()
                }
            } else {
                goalListAdapter.notifyItemChanged(position)
            }
        }

        // On tablets the goal now at the same position is selected, so the detail pane follows the
        // removal.
        if (!AppshellConfiguration.getInstance().isPhone) {
            scrollToItem(position)
        }
    }


    /**
     * Handles three request codes: 319 is the return from goal creation or editing, 357 a filter
     * dialog with no result, and 329 the applied filter choices.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            319 -> {
                LogUtil.logLong(TAG, "Goal created")
                viewDestroyed = false
                baseActivity.dismissProgress()
                val updateTab = data?.getBooleanExtra("GOAL_LIST_TAB_REFRESH", false)
                // Missing data or a missing extra counts as false. A true value puts onGoalsLoaded
                // into its replace-one-row mode.
                goalHostVM.isSaving = updateTab ?: false
                if (goalHostVM.isSaving) {
                    val pos = selectedPosition
                    if (pos != null) {
                        // Refetches the block of 10 that contains the selected row. For example,
                        // position 23 gives 21 and position 7 gives 1.
                        val updatedPage = (pos / 10) * 10 + 1
                        goalListViewModel.setSearchParams(
                            personId,
                            updatedPage,
                            currentFilter,
                            sortBy,
                            mapStatusToId(statusId), categoryId
                        )
                    } else {
                        goalListViewModel.setSearchParams(
                            personId,
                            page,
                            currentFilter,
                            sortBy,
                            mapStatusToId(statusId),
                            categoryId
                        )
                    }
                } else {
                    goalListViewModel.setSearchParams(
                        personId,
                        page,
                        currentFilter,
                        sortBy,
                        mapStatusToId(statusId),
                        categoryId
                    )
                }


            }

            357 -> {
                categoriesRequested = false
            }
            329 -> {
                //After getting the filter parameters from the generic filter
                categoriesRequested = false
                // The progress is dismissed in onGoalsLoaded or onGoalCreatedRefresh.
                baseActivity.showProgress(AppContext.context().getString(R.string.loading))
                @Suppress("UNCHECKED_CAST")
                val selectedFilterMap: HashMap<Int, FilterBeanRight> =
                    data?.extras?.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                LogUtil.logLong(TAG, "selectedFilterMap = ${selectedFilterMap[1]}")
                val currentSortBy: FilterBeanRight? = selectedFilterMap[3]
                val currentStatus: FilterBeanRight? = selectedFilterMap[2]
                val currentFilter: FilterBeanRight? = selectedFilterMap[1]
                val currentCategory: FilterBeanRight? = selectedFilterMap[5]

                if (currentStatus != null) {
                    // statusId takes the label from the dialog. The next mapStatusToId call
                    // converts it to an id and saves it.
                    statusId = currentStatus.filterValue
                }

                if (currentSortBy != null) {
                    sortBy = currentSortBy.filterValue
                    if (!shouldPersistFilters) {
                        SecurePrefs.getInstance().putString("GOALS_SORT", sortBy)
                    }
                }

                if (currentCategory != null) {
                    // The category is stored by filterId, not by its displayed name.
                    categoryId = currentCategory.filterId
                    if (!shouldPersistFilters) {
                        SecurePrefs.getInstance().putString(
                            "GOALS_CATEGORY",
                            currentCategory.filterId
                        )
                    }
                }

                LogUtil.logLong(
                    TAG,
                    "sortBy = $currentSortBy}  Status:: $currentStatus && " +
                            "Filter:: $currentFilter"
                )

                if (currentFilter != null) {
                    // The local currentFilter shadows the field, so this. is needed to update the
                    // field.
                    this.currentFilter = currentFilter.filterValue
                    if (!shouldPersistFilters) {
                        SecurePrefs.getInstance().putString("GOALS_FILTER", this.currentFilter)
                    }
                }

                page = 1
                isLoadingMore = false

                // Without both sort and status there is no reload, although the fields above have
                // already changed.
                if (currentSortBy == null ||
                    currentSortBy.filterValue == null ||
                    currentStatus == null ||
                    currentStatus.filterValue == null) {
                    return
                }
                val status =
                    mapStatusToId(currentStatus.filterValue)

                if (status != null && currentFilter != null) {
                    // The reload uses the values just chosen, with page reset to 1.
                    goalListViewModel.setSearchParams(
                        personId,
                        page,
                        this.currentFilter,
                        currentSortBy.filterValue,
                        status,
                        categoryId
                    )
                }
            }
        }
    }

    override fun shouldHandleBack(): Boolean {
        // On tablets the back press is consumed by popping the back stack. Phones defer to the
        // base class.
        if (AppshellConfiguration.getInstance().isTablet) {
            FragmentUtils.popBackStack(baseActivity.supportFragmentManager)
            return true
        }
        return super.shouldHandleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same module id string is also sent to the filter sheet as its key argument.
        AnalyticsUtil.trackModule("syslv000000000003810")
        setHasOptionsMenu(true)
        if (arguments != null) {
            // Arguments are read here, before onActivityCreated, so personId is set before it is
            // used. When arguments exist, FILTER must be present.
            personId = arguments?.getString("PERSON_ID") ?: ""
            applyFilter(arguments?.getString("FILTER")!!)
        }
    }

    override  fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.goal_list_menu, menu)
        // Stored for updateFilterIcon. The addGoal item must exist in the inflated menu.
        filterMenuItem = menu.findItem(R.id.filterGoal)
        val addGoalMenu = menu.findItem(R.id.addGoal)!!
        updateAddGoalMenu(addGoalMenu)
        updateFilterIcon()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The existing binding is returned on view recreation, which preserves the views and their
        // adapter.
        if (!::binding.isInitialized) {
            binding = RefreshListBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onActivityCreated checks this flag before wiring the list, and result code 319 clears
        // it.
        viewDestroyed = true
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param filter Filters to apply on initial state.
         * @return A new instance of fragment GoalListFragment.
         */
        fun newInstance(filter: String,personId: String): GoalListFragment {
            val fragment = GoalListFragment()
            // The capacity of 1 is only a hint. The bundle holds both FILTER and PERSON_ID, which
            // onCreate reads.
            val args = Bundle(1)
            args.putString("FILTER", filter)
            args.putString("PERSON_ID", personId)
            fragment.arguments = args
            return fragment
        }
    }
}
