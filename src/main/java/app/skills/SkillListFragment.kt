/*
 * Shows a user's skills as a searchable, filterable list backed by a SkillsFilterViewModel that is
 * shared through the parent fragment. Arguments from newInstance feed lazy fields, and
 * onViewCreated runs setUpObservers, which must build the adapter in setUpRecycler before
 * bindListeners registers the scroll-to-top observer on it. Result lists arrive through
 * skillsObserver, the selected skill lives in the view model, and awaitingFirstLoad makes the next
 * successful load select the first skill. Search and normal header modes swap in response to
 * loadingLiveData, and the filter bottom sheet returns its choices through onActivityResult with
 * request code 329.
 */
package app.skills

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.base.BaseFragment
import app.core.ApiResource
import app.core.AppExecutors
import app.balloon.ActionCallback
import app.core.Event
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SpacingItemDecoration
import app.filter.ui.GenericFilterBottomSheet
import app.recycler.FragmentHolderProvider
import app.skills.filter.SkillListAdapter
import app.skills.filter.SkillProgressUtils
import app.skills.filter.SkillsFilterViewModel
import app.tracking.ScreenContract
import app.binding2.SkillsScreenBinding
import com.google.android.material.snackbar.Snackbar
import com.garrinix.spc.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.skills.data.SkillBean
import com.garrinix.screens.skills.data.SkillDataHolder
import com.garrinix.screens.skills.data.SkillSummaryCount
import com.garrinix.screens.skills.data.SkillType
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.ThemeUtil

/**
 * Handles Enter and the IME search action itself by only hiding the keyboard, so the search field
 * never submits anything on its own.
 */
class SkillListFragment : BaseFragment(), ScreenContract, View.OnKeyListener,
    TextView.OnEditorActionListener {

    /*----------------------------- Field Declaration -----------------------------*/

    lateinit var appExecutors: AppExecutors
    /**
     * Tag used for every LogUtil call in this fragment.
     */
    val logTag = SkillListFragment::class.java.simpleName

    /**
     * One component serves both the layout inflation in onCreateView and the list adapter, so both
     * binding trees use the same provider.
     */
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    private lateinit var binding: SkillsScreenBinding

    /**
     * Read once from the "TWO_PANE" argument; it selects list spacing, whether a click opens a
     * detail screen, and whether filter updates move the selection.
     */
    private val twoPane: Boolean by lazy {
        readTwoPane()
    }

    /**
     * Read once from the "USER_ID" argument and passed to every updateUserId call and to the
     * detail screen.
     */
    private val userId: String by lazy {
        readUserId()
    }

    /**
     * Optional type filter from the "filter_data" argument; a blank value leaves the view model's
     * filters untouched in setUpObservers.
     */
    private val filterData: String by lazy {
        readFilterData()
    }

    /**
     * Lazy, so viewModelFactory must be assigned before the first access, and the fragment must
     * sit inside a parent fragment because requireParentFragment throws otherwise.
     */
    private val viewModel: SkillsFilterViewModel by lazy {
        createViewModel()
    }

    /**
     * Must be set before viewModel is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var skillListAdapter: SkillListAdapter
    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    /**
     * True until the first successful result after a reset; every path that clears the list
     * (showNormalMode with a query, onActivityResult, reloadSkills on empty data) sets it back so
     * the first skill gets selected again.
     */
    private var awaitingFirstLoad = true

    /**
     * LOADING and ERROR are ignored; the not-null assertion throws if a resource arrives without a
     * state.
     */
    private val skillsObserver = Observer<ApiResource<SkillDataHolder?>> {
        when (it.state!!) {
            Status.LOADING, Status.ERROR -> {
                // nothing to do for these states
            }
            Status.SUCCESS -> {
                val data = it.value
                // Only on the first load after a reset: select the head of the list, or null when
                // the list is missing or empty, and reset the stored position to 0 in both cases.
                if (awaitingFirstLoad) {
                    awaitingFirstLoad = false
                    viewModel.setSelectedSkill(data?.skillList?.let { list ->
                        if (list.isNotEmpty()) list[0]
                        else null
                    })
                    viewModel.selectedPosition = 0
                }
                skillListAdapter.submitList(data?.skillList)
                // The accessibility announcement is made only while the search field holds text,
                // so plain filter loads stay silent.
                if (binding.searchInput.text.isNotEmpty()) {
                    showEmptyMessage(data == null || data.skillList.isNullOrEmpty())
                }
            }
        }
    }

    private fun readFilterData(): String {
        // Falls back to an empty string both when the key is missing and when there are no
        // arguments.
        return arguments?.getString("filter_data", "") ?: ""
    }

    /**
     * Created in setUpRecycler and registered in bindListeners or onViewCreated, then unregistered
     * in onDestroyView, so each view registers it once.
     */
    private lateinit var recyclerViewObserver: RecyclerView.AdapterDataObserver

    private val summaryObserver = Observer<SkillSummaryCount> {
        binding.setSummary(it)
    }

    private fun readTwoPane(): Boolean {
        // A missing arguments bundle makes this cast of null throw, so the fragment must be
        // created through newInstance or with equivalent arguments.
        return arguments?.getBoolean("TWO_PANE") as Boolean
    }

    private fun readUserId(): String {
        // Same precondition as readTwoPane: without a "USER_ID" string the cast throws.
        return arguments?.getString("USER_ID") as String
    }

    private fun createViewModel(): SkillsFilterViewModel {
        return SabaViewModelProviders.getViewModel(
            requireParentFragment(),
            viewModelFactory,
            SkillsFilterViewModel::class.java
        )
    }

    /**
     * The event carries a skill id, a held proficiency level value and a pending-approval flag;
     * getContentIfNotHandled makes each event apply at most once.
     */
    private val filterObserver =
        Observer<Event<Triple<String, Int, Boolean>>> { data ->
            data.getContentIfNotHandled()?.let {
                // Only an update for the currently selected skill is applied; other ids still fall
                // through to the filter re-emit at the end.
                viewModel.selectedSkill.value?.let { skillBean ->
                    if (skillBean.skillId == it.first) {
                        var updatedBean = skillBean
                        // progress is recomputed from the required level and the new held level,
                        // and pending approval only ever turns on here, because the old flag is
                        // ORed in.
                        updatedBean = updatedBean.copy(
                            progress = SkillProgressUtils.getSkillType(
                                skillBean.requiredProficiencyLevelValue,
                                it.second
                            ),
                            isPendingApproval = it.third || skillBean.isPendingApproval,
                            heldProficiencyLevelValue = it.second
                        )
                        // indexOf matches by equality with the old bean, so the list entry is
                        // replaced only if it still equals the selected value; -1 or a null list
                        // skips the replacement.
                        var position = viewModel.skillsSource.value?.value?.skillList?.indexOf(skillBean)
                        if (position != null && position >= 0)
                            viewModel.skillsSource.value?.value?.skillList?.set(position, updatedBean)

                        // The same replacement is repeated for skillsResult, since source and
                        // result keep separate lists.
                        position = viewModel.skillsResult.value?.value?.skillList?.indexOf(skillBean)
                        if (position != null && position >= 0) {
                            viewModel.skillsResult.value?.value?.skillList?.set(
                                position,
                                updatedBean
                            )
                        }
                        // the updated skill no longer matches the type filter, so select a neighbour
                        if (twoPane && (viewModel.selectedFilters.value?.get(1) != SkillType.All.toString() && viewModel.selectedFilters.value?.get(
                                1
                            ) != updatedBean.progress.toString())
                        ) {
                            // Picks a neighbour in the merged list: the item above if there is
                            // one, else the one below, else nothing. Example: the skill at index 0
                            // of three items gives up = -1, size 3 >= 0 + 2, so index 1 is
                            // selected.
                            var itemBean: SkillBean? = null
                            val skillListPos = viewModel.skillsResultMerged.value?.value?.skillList

                            // Guards the get, since selectedPosition may point past the end of a
                            // shorter merged list.
                            if (viewModel.selectedPosition < (skillListPos?.size ?: 0)) {
                                itemBean = skillListPos?.get(viewModel.selectedPosition)
                            }
                            // When the stored position no longer holds this skill, the skill is
                            // searched for by id; the double bang assumes the merged list exists
                            // on this path.
                            if (itemBean == null || itemBean.skillId != skillBean.skillId) {
                                val skillBeans = skillListPos!!
                                for (i in skillBeans.indices) {
                                    if (skillBeans[i].skillId == it.first) {
                                        // In both branches selectedPosition is updated when moving
                                        // up, but it is left as it was when moving down to the
                                        // next item or clearing the selection.
                                        i.minus(1).let { up ->
                                            if (up >= 0) {
                                                viewModel.setSelectedSkill(skillBeans[up])
                                                viewModel.selectedPosition = up
                                            } else {
                                                if (skillBeans.size >= i + 2) {
                                                    viewModel.setSelectedSkill(skillBeans[i + 1])
                                                } else {
                                                    viewModel.setSelectedSkill(null)
                                                }
                                            }
                                        }
                                        break
                                    }
                                }
                            } else {
                                // The stored position already holds this skill, so neighbours are
                                // taken relative to selectedPosition without a search.
                                viewModel.selectedPosition.minus(1).let {
                                    if (it >= 0) {
                                        viewModel.setSelectedSkill(skillListPos?.get(it))
                                        viewModel.selectedPosition = it
                                    } else {
                                        if ((skillListPos?.size ?: 0) >= viewModel.selectedPosition + 2) {
                                            viewModel.setSelectedSkill(
                                                skillListPos?.get(
                                                    viewModel.selectedPosition + 1
                                                )
                                            )
                                        } else {
                                            viewModel.setSelectedSkill(null)
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // Reassigning the same map to the LiveData notifies its observers again, so
                // filtering runs once more with the updated beans.
                val map = viewModel.selectedFilters.value
                viewModel.selectedFilters.value = map
            }
        }

    /*----------------------------- Function Declaration -----------------------------*/

    private fun setUpObservers() {
        // The layout reads state from the view model, so it is bound before the list and listeners
        // are set up.
        binding.setViewModel(viewModel)

        // Order matters: setUpRecycler creates skillListAdapter and recyclerViewObserver, which
        // bindListeners then uses.
        setUpRecycler()
        bindListeners()

        viewModel.skillsResultMerged.observe(this, skillsObserver)
        viewModel.summaryCount.observe(this, summaryObserver)
        viewModel.eventMessage.observe(this, filterObserver)

        // Only the type slot comes from the arguments; source, plan and group are reset to their
        // "all" values.
        if (filterData.isNotBlank()) {
            viewModel.setSelectedFilters(filterData, "allSource", "allPlan", "allGroups")
        }

        // Triggers the initial load for this user.
        viewModel.updateUserId(true, userId)
    }

    private fun showEmptyMessage(isEmptySearch: Boolean) {
        val context = requireContext()
        // Announces only when a screen reader is running; with one active, an empty or missing
        // result reads the no-results text, otherwise the adapter's current item count.
        if (AccessibilityUtil.isScreenReaderActive(context)) {
            val message = if (isEmptySearch) {
                AppContext.getResources().getString(R.string.course_no_search_results_found)
            } else {
                AppContext.getResources()
                    .getString(R.string.TALK_BACK_SKILL_COUNTS, skillListAdapter.itemCount.toString())
            }
            AccessibilityUtil.announce(
                binding.root,
                message
            )
        }
    }

    private fun setUpRecycler() {
        binding.setSkillsResource(viewModel.skillsResultMerged)
        // Both dimensions are four dp in single-pane mode; two-pane mode uses two dp for the
        // second dimension.
        binding.skillsList.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.four_dp).toInt(),
                if (twoPane) {
                    resources.getDimension(R.dimen.two_dp).toInt()
                } else {
                    resources.getDimension(R.dimen.four_dp).toInt()
                },
                true
            )
        )

        // The adapter receives the selection, search query and filters as LiveData together with
        // this fragment, so it can follow them on its own.
        skillListAdapter = SkillListAdapter(
            bindingComponent,
            appExecutors,
            { checkInBean: SkillBean, i ->
                onSkillClicked(checkInBean, i)
            },
            viewModel.searchQuery,
            this,
            viewModel.selectedSkill,
            twoPane,
            viewModel.selectedFilters
        )

        binding.skillsList.adapter = skillListAdapter
        // Any scroll state change, including the first one, hides the adapter's marker.
        binding.skillsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogUtil.logLong(logTag, "indeed first scroll")
                skillListAdapter.setMarkerVisible(false)
            }
        })

        smoothScroller = TopSmoothScroller(context)
        // A full data-set change notification scrolls the list back to its top with
        // TopSmoothScroller.
        recyclerViewObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                scrollToPosition(0)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun onSkillClicked(
        skillBean: SkillBean,
        position: Int
    ) {
        // Offline clicks change nothing and only show a short snackbar on the list.
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            viewModel.selectedPosition = position
            viewModel.setSelectedSkill(skillBean)
            // In two-pane mode only the shared selection changes; in single-pane mode a detail
            // screen replaces this one on the activity's back stack.
            if (!twoPane) {
                val fragment =
                    SkillDetailFragment.create(
                        userId,
                        skillBean.skillId,
                        twoPane,
                        false
                    )

                // The parent fragment, not this one, receives the detail screen's result under
                // request code 5.
                fragment.setTargetFragment(parentFragment, 5)
                this.activity?.supportFragmentManager?.let {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(it, fragment)
                }
            }
        } else {
            SnackbarHelper.showSnackbar(
                binding.skillsList,
                getString(R.string.you_are_offline),
                Snackbar.LENGTH_SHORT, false
            )
        }
    }

    private fun bindListeners() {
        binding.setSearchQuery(viewModel.searchQuery)
        // The icon is refreshed on every filter change, but updateSearchIcon leaves it alone while
        // search mode is active.
        viewModel.selectedFilters.observe(this, Observer { selectedFilters ->
            updateSearchIcon(selectedFilters)
        })
        viewModel.loadingLiveData.observe(this, Observer { active ->
            onSearchActiveChanged(active)
        })
        // iconView acts as the close button in search mode and as the filter button otherwise, see
        // onSearchIconClicked.
        binding.iconView.setOnClickListener { onSearchIconClicked(it) }
        binding.headingText.setOnClickListener { onSearchClicked(it) }
        binding.searchIcon.setOnClickListener { onClearClicked(it) }
        viewModel.searchQuery.observe(this, Observer {
            updateSearchVisibility(it)
        })
        binding.searchInput.setOnKeyListener(this)
        binding.searchInput.setOnEditorActionListener(this)
        skillListAdapter.registerAdapterDataObserver(recyclerViewObserver)
    }

    private fun onSearchClicked(view: View) {
        // Entering search while search is already active throws, since the heading is hidden in
        // search mode.
        if (viewModel.loadingLiveData.value == true) {
            throw Exception("this field should not be visible in search mode")
        }
        viewModel.loading.value = true
    }

    private fun onClearClicked(view: View) {
        viewModel.loading.value = false
    }

    /**
     * While searching with a blank term, the progress container takes the icon's place; any other
     * combination shows the icon and hides the progress container.
     */
    private fun updateSearchVisibility(searchTerm: String?) {
        val isSearchActive = viewModel.loadingLiveData.value == true
        if (isSearchActive && searchTerm.isNullOrBlank()) {
            binding.iconView.visibility = View.GONE
            binding.progressContainer.visibility = View.VISIBLE
        } else {
            binding.iconView.visibility = View.VISIBLE
            binding.progressContainer.visibility = View.GONE
        }
    }

    private fun updateSearchIcon(
        @Suppress("UNUSED_PARAMETER") filters: HashMap<Int, String>?
    ) {
        // In search mode the icon shows the close drawable, so the filter state is not drawn over
        // it.
        if (viewModel.loadingLiveData.value != true) {
            val drawableResource =
                if (viewModel.isAllFilterSelected()) R.drawable.ic_filter_set else R.drawable.ic_filter_not_set
            binding.iconView.setImageResource(drawableResource)
        }
    }

    private fun onSearchActiveChanged(active: Boolean) {
        if (active) {
            showSearchMode()
        } else {
            showNormalMode()
        }
    }

    private fun ignoreClick(view: View) {

    }

    /**
     * In search mode this clears the query rather than leaving search mode; otherwise it opens the
     * filter sheet.
     */
    private fun onSearchIconClicked(view: View) {
        if (viewModel.loadingLiveData.value == true) {
            viewModel.searchQuery.value = null
        } else {
            showFilterDialog()
        }
    }

    @Suppress("DEPRECATION")
    private fun showFilterDialog() {
        skillListAdapter.setMarkerVisible(false)
        val fragment = GenericFilterBottomSheet.newInstance()
        // The sheet keys 1, 10, 11 and 12 map to the view model's filter slots 1 to 4;
        // onActivityResult uses the same pairing. Each slot and lookup must be present, or a
        // double bang throws, and slot 1 must name a SkillType constant or valueOf throws.
        val selectList = HashMap<Int, FilterBeanRight>()
        selectList[1] = FilterBeanRight().apply {
            filterId = viewModel.selectedFilters.value?.get(1)!!
            filterValue = SkillProgressUtils.typeList[SkillType.valueOf(filterId)]!!
        }
        selectList[10] = FilterBeanRight().apply {
            filterId = viewModel.selectedFilters.value?.get(2)!!
            filterValue = SkillProgressUtils.sourceList[filterId]!!
        }
        selectList[11] = FilterBeanRight().apply {
            filterId = viewModel.selectedFilters.value?.get(3)!!
            filterValue = SkillProgressUtils.toDoList[filterId]!!
        }
        selectList[12] = FilterBeanRight().apply {
            filterId = viewModel.selectedFilters.value?.get(4)!!
            filterValue = SkillProgressUtils.groupList[filterId]!!
        }

        val data = Bundle()
        data.putString("key", "syslv000000000003922")
        data.putBoolean("IS_SEARCH_LOCAL", true)
        data.putSerializable("SELECTED_FILTER_MAP", selectList)
        fragment.arguments = data
        // Request code 329 routes the sheet's result into onActivityResult.
        fragment.setTargetFragment(this, 329)

        FragmentUtils.showDialogFragment(parentFragmentManager, fragment, "dialog")
    }

    @Suppress("DEPRECATION")
    private fun showNormalMode() {
        // Leaving search with a non-blank query clears the list and query and marks the next load
        // as first, so the unfiltered list reselects its top item.
        if (!viewModel.searchQuery.value.isNullOrBlank()) {
            awaitingFirstLoad = true
            skillListAdapter.submitList(null)
            viewModel.searchQuery.value = null
        }
        binding.iconView.setBackgroundColor(resources.getColor(R.color.contact_colored_status_bar))
        binding.iconView.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.GONE
        binding.searchInput.visibility = View.GONE
        binding.searchIcon.visibility = View.GONE
        binding.headingText.visibility = View.VISIBLE
        binding.summaryCard.visibility = View.VISIBLE
        val drawableResource =
            if (viewModel.isAllFilterSelected()) R.drawable.ic_filter_set else R.drawable.ic_filter_not_set
        binding.iconView.setImageResource(drawableResource)
        binding.contentPanel.root.setBackgroundColor(resources.getColor(R.color.zxing_transparent))
        SnackbarHelper.hideKeyboard(binding.root)
    }

    @Suppress("DEPRECATION")
    private fun showSearchMode() {
        skillListAdapter.setMarkerVisible(false)
        // Every entry into search starts from an empty query.
        viewModel.searchQuery.value = null

        binding.headingText.visibility = View.GONE
        binding.summaryCard.visibility = View.GONE

        binding.searchInput.visibility = View.VISIBLE
        binding.searchIcon.visibility = View.VISIBLE
        binding.searchIcon.contentDescription =
            AppContext.getResources().getString(R.string.search) + " "
        binding.iconView.setImageResource(R.drawable.ic_close_white_24dp)
        binding.iconView.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        binding.searchInput.requestFocus()
        binding.contentPanel.root.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        baseActivity.showKeyboard(
            binding.searchInput
        )
    }

    private fun scrollToPosition(position: Int) {
        // The same scroller instance is reused, with its target position set before each start.
        smoothScroller.targetPosition = position
        binding.skillsList.layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun reloadSkills() {
        val data = viewModel.skillsSource.value?.value
        val dataList = data?.skillList
        // Passes true only when the source has no skills, and in that case also resets
        // awaitingFirstLoad so the reloaded list selects its first item.
        viewModel.updateUserId(dataList.isNullOrEmpty(), userId)
        if (dataList.isNullOrEmpty()) {
            awaitingFirstLoad = true
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent makes the cast throw, so the sheet must always return
        // "SELECTED_FILTER_MAP" for request code 329.
        if (requestCode == 329) {
            val map = data?.extras?.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
            LogUtil.logLong(logTag, "selectedFilterMap = $map")
            // Each slot starts from the current filter or its "all" default, then only keys
            // present in the returned map overwrite it. Example: a map holding only key 10 changes
            // the source and keeps type, plan and group.
            var selectedType = viewModel.selectedFilters.value?.get(1) ?: SkillType.All.toString()
            var selectedSource = viewModel.selectedFilters.value?.get(2) ?: "allSource"
            var selectedDueTo = viewModel.selectedFilters.value?.get(3) ?: "allPlan"
            var selectedGroup = viewModel.selectedFilters.value?.get(4) ?: "allGroups"
            map.forEach { (key, value) ->
                when (key) {
                    1 -> selectedType = value.filterId
                    10 -> selectedSource = value.filterId
                    11 -> selectedDueTo = value.filterId
                    12 -> selectedGroup = value.filterId
                }
            }
            // The list is emptied before new filters apply, so stale rows are not shown and the
            // first result gets selected.
            awaitingFirstLoad = true
            skillListAdapter.submitList(null)
            viewModel.setSelectedFilters(
                selectedType,
                selectedSource,
                selectedDueTo,
                selectedGroup
            )
        }

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SnackbarHelper.hideKeyboard(binding.root)
            return true
        }
        return false
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
            SnackbarHelper.hideKeyboard(binding.root)
            return true
        }
        return false
    }

    /*----------------------------- Override Function -----------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the module view once per fragment creation, not per view creation.
        AnalyticsUtil.logModule("syslv000000000003922")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.logLong(logTag + " lifecycle------------", "onCreateView")

        // The binding is inflated only when viewDestroyed is false; otherwise the existing
        // binding's root is returned, which requires it to have been inflated earlier.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_skill_list,
                container,
                false,
                bindingComponent
            )
            binding.lifecycleOwner = this
            binding.setPosition(ContextCompat.getColor(requireContext(), R.color.contact_colored_status_bar))
            // The handler action reloads the user's skills with the same call as the initial load.
            binding.setHandler(object : ActionCallback {
                override fun onAction() {
                    viewModel.updateUserId(true, userId)
                }

            })
            binding.filterPanel.root.setOnClickListener { ignoreClick(it) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headingText.contentDescription = AppContext.getResources()
            .getString(R.string.text_search) + " " + AppContext.getResources()
            .getString(R.string.GRP_SKILLED_TO_GROUPS)
        AccessibilityUtil.enlargeTouchTarget(binding.headingText)

        // Full setup runs only with a freshly inflated binding; a reused view only re-registers
        // the data observer that onDestroyView removed.
        if (!viewDestroyed) {
            setUpObservers()
            binding.filterPanel.progressBar.indeterminateTintList = ThemeUtil.primaryTint
            ThemeUtil.applyPrimaryButtonStyle(binding.filterPanel.actionButton)
        } else if (::skillListAdapter.isInitialized) {
            skillListAdapter.registerAdapterDataObserver(recyclerViewObserver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard skips unregistering when the adapter was never built.
        if (::skillListAdapter.isInitialized) {
            skillListAdapter.unregisterAdapterDataObserver(recyclerViewObserver)
        }
    }

    companion object {

        /**
         * The argument keys here must match those read by readTwoPane, readUserId and
         * readFilterData.
         */
        fun newInstance(
            mTwoPane: Boolean,
            userId: String,
            typeFilter: String
        ): SkillListFragment {
            return SkillListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("TWO_PANE", mTwoPane)
                    putString("USER_ID", userId)
                    putString("filter_data", typeFilter)
                }
            }
        }

    }

    /**
     * Snaps the target item to the top edge of the list instead of scrolling it only into view.
     */
    private class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
