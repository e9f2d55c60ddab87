/*
 * Drives a paged dashboard in two modes: a list of checklists for the user as evaluator, and, once
 * a checklist id is set, that checklist's learners. UI input (the name search, applied filters,
 * the completed-only toggle) flows through StateFlows that are collected in init, and each
 * collector bumps a trigger. The refresh trigger makes checklistPages fetch again. The checklist
 * trigger first fetches status options, then bumps the filters trigger, which makes
 * checklistItemPages fetch again. Every fetch builds its JSON query from the current state when it
 * runs, so setUserId must be called before any page flow or trigger runs.
 */
package app.filter4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import checklist.dashboard.data.FendaRioRepository
import app.learning.remotekeys.FendaRioDBTable
import app.learning.remotekeys.ChecklistLearnerDBTable
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.newFilter.data.AppliedFilterData
import com.garrinix.screens.filter.newFilter.data.FilterOption
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SBXDataStoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import org.json.JSONArray
import org.json.JSONObject

class FendaRioViewModel(
    private val fendaRioRepository: FendaRioRepository
) : ViewModel() {

    /**
     * lateinit: buildSearchQuery reads it on every fetch, so reading it before setUserId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String

    private val _checklistNameState by lazy { MutableStateFlow("") }
    private val _loadingState by lazy { MutableStateFlow(false) }
    /**
     * The three trigger flows carry no data, only a signal. StateFlow drops a value equal to the
     * current one, so a refetch needs updateFlag to produce a different value.
     */
    private val _refreshTriggerState by lazy { MutableStateFlow(false) }
    private val _filtersTriggerState by lazy { MutableStateFlow(false) }
    private val _checklistTriggerState by lazy { MutableStateFlow(false) }
    /**
     * Null means no choice made yet, and the collector in init ignores null. True selects the
     * completion status list in buildFilterValuesJson and is sent as the last fetchChecklists
     * argument.
     */
    private val _evaluatorLedState by lazy { MutableStateFlow<Boolean?>(null) }
    private val _appliedFiltersState by lazy { MutableStateFlow<AppliedFilterData?>(null) }
    private val _filterOptionsState by lazy { MutableStateFlow<List<FilterOption>>(FilterOptions.getStatusList()) }
    /**
     * Passed as a flow to fetchChecklistLearners. resetFilters puts it back to -1.
     */
    private val _pageNumberState by lazy { MutableStateFlow(-1) }

    /**
     * An empty id means checklist-list mode: checklistItemPages emits empty data and
     * refreshChecklistItems does nothing.
     */
    var checklistId = ""
        private set

    private var evaluatorLed: Boolean = true
    private var filterActive: Boolean = false
    /**
     * Set when the learner view changed something the checklist list should reflect. resetFilters
     * uses it once and clears it.
     */
    private var pendingReload: Boolean = false

    /**
     * flatMapLatest cancels the previous fetch on each trigger, and cachedIn shares one paging
     * stream among collectors. The query is built inside the lambda, so it reflects the state at
     * trigger time.
     */
    val checklistPages: Flow<PagingData<FendaRioDBTable>> = refreshTrigger.flatMapLatest {
        fendaRioRepository.fetchChecklists(buildSearchQuery(),
            isEvaluatorLed,
            userId,
            _evaluatorLedState.value == true)
    }.cachedIn(viewModelScope)

    val checklistItemPages: Flow<PagingData<ChecklistLearnerDBTable>> =
        filtersTrigger.flatMapLatest {
            // An id of "" yields an empty page rather than a request for no checklist.
            if (checklistId.isEmpty()) {
                MutableStateFlow(PagingData.empty())
            } else {
                fendaRioRepository.fetchChecklistLearners(
                    buildSearchQuery(false),
                    isEvaluatorLed,
                    checklistId,
                    userId,
                    _pageNumberState
                )
            }
        }.distinctUntilChanged().cachedIn(viewModelScope)

    /**
     * Offline, the saved completed-only choice is restored. Applied filters start as an empty
     * list, so every collector below sees non-null data. withContext finishes before the
     * collectors launch, so they see this state.
     */
    init {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    if (!AppshellConfiguration.getInstance()
                            .isNetworkConnectedWithContext()
                    ) {
                        val savedFilter = SBXDataStoreManager.fetchPreference(
                            FilterOptions.showOnlyCompletedKey
                        )
                        if (savedFilter != null) {
                            _evaluatorLedState.value = savedFilter
                        }
                    }
                    if (_appliedFiltersState.value?.appliedFilterList == null) {
                        _appliedFiltersState.value = AppliedFilterData(mutableListOf())
                    }
                }
                // Reloads the content with the given/updated search query
                launch { checklistName.collectLatest { refreshChecklists() } }

                launch {
                    appliedFilters.collectLatest { appliedFilter ->
                        appliedFilter?.let {
                            // In learner mode a filter change reloads learners, and marks the
                            // checklist list to reload once resetFilters runs.
                            if (isFilterActive) {
                                refreshChecklistItems()
                                setPendingReload(true)
                            } else {
                                refreshChecklists()
                            }
                        }
                    }
                }
                launch {
                    _evaluatorLedState.collectLatest { isSelected ->
                        if (isSelected != null) {
                            // The choice is saved before the filters are rebuilt.
                            // applyFilterSelectionFor then sets appliedFilters, which wakes the
                            // collector above.
                            SBXDataStoreManager.editPreferenceJAVA(
                                FilterOptions.showOnlyCompletedKey, isSelected
                            )
                            applyFilterSelectionFor(isSelected)
                        }
                    }
                }
                launch {
                    _checklistTriggerState.collectLatest {
                        if (isFilterActive || checklistId.isNotEmpty()) {
                            // The status-mode query carries evaluatorId, checklistId,
                            // filterType=status, the full status list and drivenType, but not the
                            // applied filters or isMobile.
                            fendaRioRepository.fetchChecklistStatus(buildSearchQuery(false, true))
                                .collectLatest {
                                    with(FilterOptions) { _loadingState.updateFlag(it.state == Status.LOADING) }
                                    if (it.state == Status.SUCCESS) {
                                        // Only on SUCCESS do the options change and the learner
                                        // pages reload. Any other state only updates loading.
                                        _filterOptionsState.value =
                                            FilterOptions.prepareOptions(it.value?.results, true)
                                        requestFilterLoad()
                                    }
                                }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun buildSearchQuery(isForFendaRio: Boolean = true, isStatusApiBody: Boolean = false): String {
        val searchQuery = JSONObject()
        searchQuery.put("@type", "com.garrinix.rest.find.SearchQuery")
        searchQuery.put("logicalOperator", ";")
        val arrayList = JSONArray()
        arrayList.put("java.util.ArrayList")
        val conditions = JSONArray()

        conditions.put(
            FilterOptions.buildSearchQuery(
                "evaluatorId", userId
            )
        )

        // The name filter, using LI, applies only to the checklist list. In learner mode the name
        // is left out.
        if (_checklistNameState.value.isNotBlank() && isForFendaRio) {
            conditions.put(
                FilterOptions.buildSearchQuery(
                    "checklistName", _checklistNameState.value, operator = "LI"
                )
            )
        }

        if (!isForFendaRio) {
            conditions.put(FilterOptions.buildSearchQuery("checklistId", checklistId))
        }

        if (isStatusApiBody.not()) {
            _appliedFiltersState.value?.appliedFilterList?.forEach { filter ->
                var value = "String"
                var operator = "LI"
                val filterName = when (filter.filterKey) {
                    "jobtype" -> "jobtypeId"
                    "location" -> "locationId"
                    "learner" -> "learnerId"
                    "organization" -> "companyId"
                    "duration" -> {
                        value = "Integer"
                        operator = "=="
                        "pastDurationInMonths"
                    }
                    else -> null
                }
                if (filterName != null) {
                    val filterData = filter.selectedFilter
                    // Only the first selected value of each filter is sent. A duration key must
                    // parse as an Int, or toInt throws NumberFormatException.
                    filterData.getOrNull(0)?.let {
                        conditions.put(
                            FilterOptions.buildSearchQuery(
                                filterName,
                                if (filter.filterKey == "duration") it.key.toInt() else it.key,
                                value,
                                operator
                            )
                        )
                    }
                }
            }
        } else {
            conditions.put(FilterOptions.buildSearchQuery("filterType", "status"))
        }

        conditions.put(buildFilterValuesJson(isStatusApiBody))

        if (isForFendaRio || isStatusApiBody) {
            conditions.put(
                FilterOptions.buildSearchQuery(
                    "drivenType", if (isEvaluatorLed) "EVALUATOR_LED" else "LEARNER_LED"
                )
            )
        }
        if (isStatusApiBody.not()) {
            conditions.put(FilterOptions.buildSearchQuery("isMobile", "true"))
        }
        arrayList.put(conditions)
        searchQuery.put("conditions", arrayList)
        return searchQuery.toString()
    }

    /**
     * Picks the status set in this order: status query → full status list; completed-only →
     * completion list; learner mode → the saved status selection; otherwise the full status list.
     * Each key becomes ["java.lang.String", key].
     */
    private fun buildFilterValuesJson(isStatusApiBody: Boolean): JSONObject {
        val arrayList = JSONArray()
        arrayList.put("java.util.ArrayList")
        val conditions = JSONArray()

        // Status values sent with the query, depending on the current filter mode
        val options = buildList {
            if (isStatusApiBody) addAll(FilterOptions.getStatusList())
            else when {
                _evaluatorLedState.value == true -> addAll(FilterOptions.getCompletionList())
                filterActive -> {
                    val existing = _appliedFiltersState.value?.appliedFilterList
                        ?.firstOrNull { it.filterKey == "status" }
                        ?.selectedFilter

                    when {
                        // No status filter yet means the default options are used. An empty
                        // selection means all options, and a non-empty one is sent as is.
                        existing == null -> addAll(_filterOptionsState.value.filter { it.isDefaultOption })
                        existing.isEmpty() -> addAll(_filterOptionsState.value)
                        else -> addAll(existing)
                    }
                }
                else -> addAll(FilterOptions.getStatusList())
            }
        }

        options.forEach {
            val element = JSONArray()
            element.put("java.lang.String")
            element.put(it.key)
            conditions.put(element)
        }
        arrayList.put(conditions)
        return FilterOptions.buildStatusQuery(arrayList)
    }

    private fun requestFilterLoad() {
        with(FilterOptions) { _filtersTriggerState.updateFlag() }
    }

    /**
     * Rebuilds the filters for the toggle. For example, with [location, status] and true, the
     * result is [status, default duration] and location is dropped. With false it is just
     * [status]. Duration is kept only when true.
     */
    private fun applyFilterSelectionFor(isShowOnlyCompleted: Boolean) {
        val selectedFilterData = mutableListOf<AppliedFilterData.FilterData>()
        _appliedFiltersState.value?.appliedFilterList?.forEach {
            if (it.filterKey == "duration" && isShowOnlyCompleted) selectedFilterData.add(it)
            if (it.filterKey == "status") {
                selectedFilterData.add(
                    AppliedFilterData.FilterData(
                        "status",
                        selectedFilter = if (filterActive) _filterOptionsState.value.filter { option -> option.isDefaultOption }
                        else FilterOptions.getStatusList()
                    )
                )
            }
        }
        // A default duration is added only if true and no duration entry was kept.
        if (selectedFilterData.filter { it.filterKey == "duration" }.isEmpty() && isShowOnlyCompleted) {
            val defaultOption = FilterOptions.getDurationList().filter { it.isDefaultOption }
            selectedFilterData.add(
                AppliedFilterData.FilterData(
                    "duration", selectedFilter = defaultOption
                )
            )
        }
        _appliedFiltersState.value = AppliedFilterData(selectedFilterData)
    }

    /**
     * Null filters count as none active.
     */
    fun hasActiveFilters() = appliedFilters.value?.appliedFilterList?.any { it.isApplied } ?: false

    /**
     * Leaves learner mode. Clearing the id before requestFilterLoad makes the learner pages empty.
     * Assigning the filters at the end also wakes the appliedFilters collector, which in checklist
     * mode refreshes the checklists again.
     */
    fun resetFilters() {
        _pageNumberState.value = -1
        isFilterActive = false
        checklistId = ""
        requestFilterLoad()
        if (pendingReload) {
            refreshChecklists()
            pendingReload = false
        }
        val appliedFilterList = mutableListOf<AppliedFilterData.FilterData>().apply {
            val list = _appliedFiltersState.value?.appliedFilterList
            if (list != null) {
                // Every filter but status is kept, so the status selection starts fresh in the
                // next learner view.
                addAll(list.filter { it.filterKey != "status" })
            }
        }
        _appliedFiltersState.value = AppliedFilterData(appliedFilterList)
    }

    fun requestReload() {
        setPendingReload(true)
        refreshChecklistItems()
    }

    fun refreshChecklists() {
        with(FilterOptions) { _refreshTriggerState.updateFlag() }
    }

    fun refreshChecklistItems() {
        if (checklistId.isNotEmpty()) {
            with(FilterOptions) { _checklistTriggerState.updateFlag() }
        }
    }

    fun setPendingReload(reload: Boolean) {
        pendingReload = reload
    }

    /**
     * The learner list is left while a learner's checklist opens over it: once back on the
     * dashboard (resetFilters) the checklists reload, as an evaluation may have changed them.
     */
    fun pauseRefresh() = setPendingReload(true)

    /**
     * The same id returns early, with no reload. Offline, the status fetch is skipped and the
     * learners load with the filter options already held.
     */
    fun setChecklistId(checklistId: String) {
        if (checklistId == this.checklistId) return
        this.checklistId = checklistId
        val isNetworkAvail =
            AppshellConfiguration.getInstance()
                .isNetworkConnectedWithContext()
        if (isNetworkAvail) {
            refreshChecklistItems()
        } else {
            requestFilterLoad()
        }
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Exposed as mutable: a write from the UI starts the name collector in init and refreshes the
     * checklists.
     */
    val checklistName: MutableStateFlow<String> get() = _checklistNameState

    val loading: MutableStateFlow<Boolean> get() = _loadingState

    val refreshTrigger: MutableStateFlow<Boolean> get() = _refreshTriggerState

    val filtersTrigger: MutableStateFlow<Boolean> get() = _filtersTriggerState

    val checklistTrigger: MutableStateFlow<Boolean> get() = _checklistTriggerState

    val evaluatorLedState: MutableStateFlow<Boolean?> get() = _evaluatorLedState

    val appliedFilters: MutableStateFlow<AppliedFilterData?> get() = _appliedFiltersState

    val filterOptions: MutableStateFlow<List<FilterOption>> get() = _filterOptionsState

    val pageNumber: MutableStateFlow<Int> get() = _pageNumberState

    /**
     * Read only when a query is built. Setting it starts no reload by itself.
     */
    var isEvaluatorLed: Boolean
        get() = evaluatorLed
        set(value) {
            evaluatorLed = value
        }

    /**
     * Chooses whether a filter change reloads learners or checklists, and whether
     * buildFilterValuesJson uses the saved status selection.
     */
    var isFilterActive: Boolean
        get() = filterActive
        set(value) {
            filterActive = value
        }
}
