/*
 * Holds the checklist dashboard filters and loads their options: paged lists for learner,
 * organization, location and job type, a fixed list for duration and a fetched list for status.
 * applyFilter puts saved selections back onto the FilterBeans, then starts one handleApiCall per
 * shown filter under a shared job. Each handleApiCall loads options through handleFilterClick and
 * watches search text and selection changes. Those changes bump Boolean flag flows, and each flag
 * value re-runs that filter's query through flatMapLatest. Every query body comes from
 * buildSearchQuery, which reads the other filters' current selections. resetFilters cancels the
 * job and starts over from fresh defaults.
 */
package fendario.learnerfilter

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.checklist2.ChecklistFilterPagerProvider
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.newFilter.data.AppliedFilterData
import com.garrinix.screens.filter.newFilter.data.ExtraValue
import com.garrinix.screens.filter.newFilter.data.FilterBean
import com.garrinix.screens.filter.newFilter.data.FilterOption
import com.garrinix.screens.filter.newFilter.data.FilterOptionsConfigBean
import com.garrinix.screens.filter.newFilter.data.ListType
import com.garrinix.util.EnrollmentUtils
import checklist.dashboard.data.FendaRioRepository
import app.filter2.FilterViewModel
import app.filter4.FilterOptions
import app.filter4.FilterOptions.updateFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * ViewModel for checklist dashboard filters with support for paginated (learner, organization,
 * location, jobtype) and non-paginated (status, duration) filters
 */
class FendaRioLearnerFilterViewModel(
    private val repository: ChecklistFilterPagerProvider,
    private val fendaRioRepository: FendaRioRepository
) : FilterViewModel() {
    /**
     * The type keys double as FilterBean.filterKey, as the filterType value in query bodies and as
     * the keys for getFilterFlow.
     */
    companion object {
        // Filter types
        private const val KEY_STATUS_TYPE = "status"
        private const val TYPE_LEARNER = "learner"
        private const val TYPE_ORGANIZATION = "organization"
        private const val TYPE_LOCATION = "location"
        private const val TYPE_DURATION = "duration"
        private const val TYPE_JOBTYPE = "jobtype"

        // Driven types
        private const val EVALUATOR_LED = "EVALUATOR_LED"
        /**
         * Sent as drivenType: EVALUATOR_LED when isObservationalTab is true, LEARNER_LED
         * otherwise.
         */
        private const val LEARNER_LED = "LEARNER_LED"

        // Extra value keys
        private const val SHOW_ONLY_COMPLETED = "showOnlyCompleted"
        /**
         * Keys into the screen's extras, read through extraValue by the lazy properties below.
         */
        private const val IS_CHECKLIST_LEARNER_SCREEN = "IS_CHECKLIST_LEARNER_SCREEN"
        private const val TAB_CONTEXT = "TAB_CONTEXT"
        private const val CHECKLIST_ID = "CHECKLIST_ID"
        private const val USER_ID = "userId"
        private const val STATUS_LIST = "STATUS_LIST"
    }

    /**
     * A missing or non-String TAB_CONTEXT counts as "OBSERVATIONAL", so the result is true. Any
     * other string, such as "SELF", gives false. Being lazy, it is read once, so extras must be
     * set before first access.
     */
    val isObservationalTab: Boolean by lazy {
        (extraValue(TAB_CONTEXT) as? String ?: "OBSERVATIONAL") == "OBSERVATIONAL"
    }

    /**
     * True only for a BooleanValue of true; a missing key gives false. It shows the duration
     * filter and makes status conditions use the completion list.
     */
    val isShowOnlyCompleted: Boolean by lazy {
        extraValue(SHOW_ONLY_COMPLETED) as? Boolean == true
    }

    /**
     * Together with isShowOnlyCompleted being false, this decides whether the status filter is
     * shown and loaded.
     */
    val isChecklistLearnerScreen: Boolean by lazy {
        extraValue(IS_CHECKLIST_LEARNER_SCREEN) as? Boolean == true
    }

    /**
     * Null when the extra is missing or not a String, and then buildSearchQuery adds no
     * checklistId condition.
     */
    val checklistId: String? by lazy {
        extraValue(CHECKLIST_ID)?.let { it as? String }
    }

    /**
     * Sent as evaluatorId in every query; it is an empty string when the extra is absent.
     */
    val userId: String by lazy {
        extraValue(USER_ID)?.let { it as? String } ?: ""
    }

    /**
     * An entry is marked as a default option when it equals codeExtraA or codeExtraB as a string.
     * Default options are preselected on the first status load, and they are the only status
     * options kept after a duration change.
     */
    val statusOptionsState: MutableStateFlow<List<FilterOption>> by lazy {
        // Each STATUS_LIST entry must be numeric, because toInt() throws otherwise. Without the
        // list, FilterOptions.getStatusList() is used instead.
        val statusList = extraValue(STATUS_LIST) as? List<String>
        MutableStateFlow(
            statusList?.map { status ->
                FilterOption(
                    key = status,
                    value = FilterOptions.getOptionLabel(status.toInt()),
                    isDefaultOption = listOf(
                        EnrollmentUtils.codeExtraA.toString(),
                        EnrollmentUtils.codeExtraB.toString()
                    ).contains(status)
                )
            } ?: FilterOptions.getStatusList()
        )
    }

    /**
     * The JVM getter of a property named filters would be getFilters and clash with the override
     * below, so the getter is renamed.
     */
    @get:JvmName("filterFlow")
    private val filters: MutableStateFlow<List<FilterBean>> by lazy {
        // Built on first access, so resources and the extras used for visibility must be ready by
        // then.
        MutableStateFlow(createDefaultFilters())
    }

    /**
     * Returns the flow itself; resetFilters swaps its value for a new list of FilterBeans.
     */
    override fun getFilters() = filters

    /**
     * One refresh flag per loader. A new value restarts the flatMapLatest in handleFilterClick and
     * sends a new request.
     */
    private val learnerFilter by lazy { MutableStateFlow(false) }
    private val organizationFilter by lazy { MutableStateFlow(false) }
    private val locationFilter by lazy { MutableStateFlow(false) }
    private val jobTypeFilter by lazy { MutableStateFlow(false) }
    private val statusFilter by lazy { MutableStateFlow(false) }

    /**
     * Parent of the loaders started by applyFilter; resetFilters cancels it to stop them all.
     */
    private var job: Job? = null

    // Safe extraValues accessor (returns null if none)
    private fun extraValue(key: String): Any? {
        // With no extras, every lazy property above falls back to its default.
        if (!hasExtraValues()) return null
        // A variant not listed here yields null, so the caller's cast falls back to its default.
        return when (val v = extra[key]) {
            is ExtraValue.StringValue -> v.value
            is ExtraValue.BooleanValue -> v.value
            is ExtraValue.ListOfStringsValue -> v.value
            else -> null
        }
    }

    /* ------------------ Helpers ------------------ */

    private fun getFilterFlow(key: String): MutableStateFlow<Boolean> = when (key) {
        // The five listed keys each get their own shared flag. Duration and unknown keys get a new
        // flow on every call, so no loader watches updates to them.
        TYPE_LEARNER -> learnerFilter
        TYPE_ORGANIZATION -> organizationFilter
        TYPE_LOCATION -> locationFilter
        TYPE_JOBTYPE -> jobTypeFilter
        KEY_STATUS_TYPE -> statusFilter
        else -> MutableStateFlow(false)
    }

    /**
     * Creates a list of filter beans with appropriate configurations.
     */
    private fun createDefaultFilters(): List<FilterBean> {
        // Learner starts selected. Duration shows only in completed mode, and status only on the
        // learner screen outside completed mode, so at most one of the two is visible. The status
        // options flow starts from a snapshot of statusOptionsState.
        return listOf(
            FilterBean(
                filterKey = TYPE_LEARNER,
                title = resources.getString(R.string.LEARNER),
                isSelected = true,
                optionsConfigBean = FilterOptionsConfigBean(
                    searchTextPlaceholder = FilterOptions.getLabelForKey(TYPE_LEARNER)
                )
            ),
            FilterBean(
                filterKey = TYPE_ORGANIZATION,
                title = resources.getString(R.string.organization),
                optionsConfigBean = FilterOptionsConfigBean(
                    searchTextPlaceholder = FilterOptions.getLabelForKey(TYPE_ORGANIZATION)
                )
            ),
            FilterBean(
                filterKey = TYPE_LOCATION,
                title = resources.getString(R.string.location),
                optionsConfigBean = FilterOptionsConfigBean(
                    searchTextPlaceholder = FilterOptions.getLabelForKey(TYPE_LOCATION)
                )
            ),
            FilterBean(
                filterKey = TYPE_JOBTYPE,
                title = resources.getString(R.string.jobType),
                optionsConfigBean = FilterOptionsConfigBean(
                    searchTextPlaceholder = FilterOptions.getLabelForKey(TYPE_JOBTYPE)
                )
            ),
            FilterBean(
                filterKey = TYPE_DURATION,
                title = resources.getString(R.string.completionOrMonths),
                isVisible = isShowOnlyCompleted,
                optionsConfigBean = FilterOptionsConfigBean(isSearchBar = false, isPaginated = false)
            ),
            FilterBean(
                filterKey = KEY_STATUS_TYPE,
                title = resources.getString(R.string.status),
                isVisible = !isShowOnlyCompleted && isChecklistLearnerScreen,
                optionsConfigBean = FilterOptionsConfigBean(
                    isSearchBar = false,
                    isPaginated = false,
                    listType = ListType.MULTI_SELECTION,
                    optionsList = MutableStateFlow(statusOptionsState.value)
                )
            )
        )
    }

    /* ------------------ Filter Body Builder ------------------ */

    /**
     * Builds the condition objects of the other selected filters and the status condition.
     */
    private fun buildFilterJsonObjects(
        filterKey: String,
        isStatusApiBody: Boolean,
    ): List<JSONObject> {
        // Gets one condition per other selected filter, then one status condition appended last.
        val filterJsonObjects = ArrayList<JSONObject>()

        // The default set of status keys sent. It is replaced inside the loop when the status
        // filter has a selection and is not the filter being loaded.
        var statusOptions: List<FilterOption> =
            if (isShowOnlyCompleted) FilterOptions.getCompletionList()
            else if (isStatusApiBody) FilterOptions.getStatusList()
            else statusOptionsState.value

        // Leaves out the filter whose options are being loaded, so its own selection does not
        // narrow its own list. Filters with nothing selected are also left out.
        filters.value?.filter {
            it.filterKey != filterKey && !it.selectedOption.value.isNullOrEmpty()
        }?.forEach { filter ->
            var filterOptions: List<FilterOption> = filter.selectedOption.value ?: return@forEach
            if (filterOptions.isEmpty()) return@forEach
            // Duration only narrows results in completed mode.
            if (filter.filterKey == TYPE_DURATION && !isShowOnlyCompleted) return@forEach

            // Maps the filter key to the API field and its declared datatype.
            val (fieldToLookUp: String, dataType) = when (filter.filterKey) {
                TYPE_LEARNER -> "learnerId" to "String"
                TYPE_ORGANIZATION -> "companyId" to "String"
                TYPE_LOCATION -> "locationId" to "String"
                TYPE_JOBTYPE -> "jobtypeId" to "String"
                // Declared Integer, and its key is converted with toInt below, so duration keys
                // must be numeric.
                TYPE_DURATION -> "pastDurationInMonths" to "Integer"
                // Status adds no condition here. It only swaps statusOptions for the closing
                // status condition: the completion list in completed mode, the selection when the
                // filter is visible, otherwise statusOptionsState.
                KEY_STATUS_TYPE -> {
                    filterOptions = when {
                        isShowOnlyCompleted -> FilterOptions.getCompletionList()
                        filter.isVisible && filterOptions.isNotEmpty() -> filterOptions
                        else -> statusOptionsState.value
                    }
                    statusOptions = filterOptions
                    return@forEach
                }

                else -> return@forEach
            }

            // Only the first selected option is sent. For example, with learners "a" and "b"
            // selected, only learnerId "a" goes out.
            filterJsonObjects.add(
                FilterOptions.buildSearchQuery(
                    name = fieldToLookUp,
                    value = if (filter.filterKey == TYPE_DURATION)
                        filterOptions[0].key.toInt() else filterOptions[0].key,
                    datatype = dataType,
                )
            )
        }

        // Add status query.
        val conditionEntry = JSONArray().apply {
            // Builds the type-tagged layout used throughout the body. Keys "2" and "3" become
            // ["java.util.ArrayList",[["java.lang.String","2"],["java.lang.String","3"]]].
            put("java.util.ArrayList")
            put(
                JSONArray().apply {
                    statusOptions.forEach { status ->
                        put(
                            JSONArray().apply {
                                put("java.lang.String")
                                put(status.key)
                            }
                        )
                    }
                }
            )
        }
        // Always appended, even when statusOptions is empty and the inner array is empty.
        filterJsonObjects.add(FilterOptions.buildStatusQuery(conditionEntry))

        return filterJsonObjects
    }

    /**
     * Builds the main filter search query string.
     */
    private fun buildSearchQuery(
        searchText: String?,
        filterKey: String,
        evaluatorId: String,
        drivenType: String,
        isStatusApiBody: Boolean = false
    ): String {
        // Conditions are joined by ";" in this order: evaluatorId, optional text match, optional
        // checklistId, drivenType, filterType, the other filters' conditions and finally status.
        val searchQuery = JSONObject().apply {
            put("@type", "com.garrinix.rest.find.SearchQuery")
            put("logicalOperator", ";")
            put("conditions", JSONArray().apply {
                put("java.util.ArrayList")
                put(
                    JSONArray().apply {
                        // The status body sends evaluatorId with required set to false; every
                        // other body sends it as required.
                        put(
                            FilterOptions.buildSearchQuery(
                                name = "evaluatorId",
                                value = evaluatorId,
                                required = !isStatusApiBody
                            )
                        )

                        // Blank text adds no condition. Otherwise it matches with operator "LI"
                        // against the field from getApiFieldName.
                        if (!searchText.isNullOrBlank()) {
                            put(
                                FilterOptions.buildSearchQuery(
                                    name = FilterOptions.getApiFieldName(filterKey),
                                    value = searchText,
                                    operator = "LI"
                                )
                            )
                        }

                        checklistId?.let {
                            put(
                                FilterOptions.buildSearchQuery(
                                    name = "checklistId",
                                    value = it,
                                )
                            )
                        }
                        // drivenType
                        put(
                            FilterOptions.buildSearchQuery(
                                name = "drivenType",
                                value = drivenType
                            )
                        )

                        // filterType
                        put(
                            FilterOptions.buildSearchQuery(
                                name = "filterType",
                                value = filterKey
                            )
                        )
                        // Built at request time, so each refresh picks up the latest selections of
                        // the other filters.
                        val filterJsonObjects = buildFilterJsonObjects(
                            filterKey = filterKey,
                            isStatusApiBody = isStatusApiBody
                        )
                        filterJsonObjects.forEach {
                            put(it)
                        }
                    }
                )
            })
        }

        // Called inside flatMapLatest, so each flag value produces a new string with current
        // state.
        return searchQuery.toString()
    }

    private fun handleApiCall(filterKey: String) {
        // Runs on Main as a child of job. job is already assigned when applyFilter calls this, so
        // cancelling it stops every coroutine started here.
        viewModelScope.launch(Dispatchers.Main + (job ?: viewModelScope.coroutineContext)) {

            // The first value a StateFlow hands to a collector is its current value. firstTime
            // keeps that value from clearing or refreshing other filters.
            var firstTime = true
            var shouldReset = false

            // first throws if no filter has the key. All keys passed in by applyFilter exist in
            // createDefaultFilters.
            val filter = filters.value?.first { it.filterKey == filterKey } ?: return@launch
            val optionsConfigBean = filter.optionsConfigBean
            // handleFilterClick collects until cancelled, so it runs in its own child coroutine
            // and does not block the collectors below.
            launch(Dispatchers.Main) {
                handleFilterClick(
                    filter = filter,
                    filterKey = filterKey,
                    optionsConfigBean = optionsConfigBean
                )
            }

            // Only filters with a search bar react to typed text.
            if (optionsConfigBean.isSearchBar) {
                launch(Dispatchers.Main) {
                    // Waits 300 ms after typing stops, then refreshes for blank text or text of
                    // two or more characters. For example, "a" is ignored while "ab" and "" both
                    // refresh.
                    optionsConfigBean.searchText
                        .debounce(300L)
                        .filter { it.isBlank() || it.length > 1 }
                        .collect {
                            getFilterFlow(filter.filterKey).updateFlag()
                        }
                }
            }

            launch(Dispatchers.Main) {
                filter.selectedOption.collect { options ->

                    if (filterKey == TYPE_DURATION && !firstTime) {
                        filters.value?.forEach { currentFilter ->
                            if (currentFilter.filterKey != TYPE_DURATION) {
                                currentFilter.isApplied.value = false
                                currentFilter.selectedOption.value = currentFilter.selectedOption.value
                                    ?.filter { it.isDefaultOption }
                                    ?.ifEmpty { null }
                            }
                        }
                    }

                    // Status counts as applied when isFilterChanged says so. Other filters count
                    // as applied when any non-default option is picked, and a null selection
                    // counts as not applied.
                    filters.value?.first { it.filterKey == filterKey }?.apply {
                        when (filterKey) {
                            KEY_STATUS_TYPE -> {
                                isApplied.value = FilterOptions.isFilterChanged(this)
                            }

                            else -> {
                                isApplied.value = options?.any { !it.isDefaultOption } ?: false
                            }
                        }

                    }

                    // The base class's loading state is true while any filter is applied.
                    getLoadingState().value = filters.value?.any { it.isApplied.value } == true

                    // Refreshes other loaders so their lists reflect the new selection. Status
                    // refreshes when the change came from another filter or its own selection is
                    // empty. Other filters refresh only while their selection is null. For
                    // example, after picking a learner, an organization with nothing selected
                    // reloads but one with a selection does not.
                    if (!firstTime && !shouldReset) {
                        filters.value?.forEach { currentFilter ->
                            val shouldClose = when (currentFilter.filterKey) {
                                KEY_STATUS_TYPE -> {
                                    currentFilter.filterKey != filterKey
                                            || currentFilter.selectedOption.value?.isEmpty() == true
                                }
                                else ->{
                                !(currentFilter.filterKey == TYPE_DURATION || currentFilter.selectedOption.value != null)
                            }
                            }
                            if (shouldClose) {
                                getFilterFlow(currentFilter.filterKey).updateFlag()
                            }
                        }
                    }

                    // Later values from this flow count as real user changes.
                    firstTime = false
                    shouldReset = false
                }
            }
        }
    }

    /**
     * Loads the options of a filter, paginated or not.
     */
    private suspend fun handleFilterClick(
        filter: FilterBean,
        filterKey: String,
        optionsConfigBean: FilterOptionsConfigBean
    ) {
        // Read once, before the loader first runs.
        val currentSelectedOptions = filter.selectedOption.value

        when (filterKey) {
            // A fixed list; the default options are preselected only when nothing is chosen yet.
            TYPE_DURATION -> {
                val options = FilterOptions.getDurationList()
                optionsConfigBean.optionsList.value = options
                if (currentSelectedOptions.isNullOrEmpty()) {
                    filter.selectedOption.value = options.filter { it.isDefaultOption }
                }
            }

            // Default statuses are preselected only when the selection is null, so an empty list
            // is left as it is.
            KEY_STATUS_TYPE -> {

                if (currentSelectedOptions == null) {
                    filter.selectedOption.value =
                        statusOptionsState.value.filter { item -> item.isDefaultOption }
                }
                // prepareOptions gets true only for the first successful result, and only while
                // the filter is not applied.
                var isFirstLaunch = true
                // Each flag value rebuilds the status body with the current search text and the
                // other filters' selections. flatMapLatest cancels any fetch still running.
                getFilterFlow(filterKey).flatMapLatest {
                    fendaRioRepository.fetchChecklistStatus(
                        buildSearchQuery(
                            searchText = optionsConfigBean.searchText.value,
                            filterKey = filterKey,
                            evaluatorId = userId,
                            drivenType = if (isObservationalTab) EVALUATOR_LED else LEARNER_LED,
                            isStatusApiBody = true
                        )
                    )
                }.collect { result ->
                    if (result.state == Status.SUCCESS) {
                        // Results that are not SUCCESS are ignored, so the previous options list
                        // stays.
                        val statusFilterList = result.value
                        val options =
                            FilterOptions.prepareOptions(
                                statusFilterList?.results,
                                isFirstLaunch && !filter.isApplied.value
                            )
                        // Selected options come first, so distinctBy keeps the selected instance
                        // when a key appears in both lists. Keys are sorted as strings, so "10"
                        // comes before "2".
                        val merged = filter.selectedOption.value.orEmpty() + options
                        val finalOptions = merged
                            .distinctBy { option -> option.key }
                            .sortedWith { option1, option2 ->
                                compareValues(option1.key, option2.key)
                            }
                        optionsConfigBean.optionsList.value = finalOptions
                        isFirstLaunch = false
                    }
                }
            }

            else -> {
                // Each flag value starts a new pager with a rebuilt body. The cache lives in this
                // loader's coroutine and ends when job is cancelled.
                getFilterFlow(filterKey).flatMapLatest {
                    repository.pagingData(
                        buildSearchQuery(
                            searchText = optionsConfigBean.searchText.value,
                            filterKey = filterKey,
                            evaluatorId = userId,
                            drivenType = if (isObservationalTab) EVALUATOR_LED else LEARNER_LED
                        )
                    )
                }.cachedIn(CoroutineScope(currentCoroutineContext())).collect { pagingData ->
                    optionsConfigBean.paginatedOptionList.value = pagingData
                }
            }
        }
    }

    /**
     * Updates the selected filter state.
     */
    override fun onFilterClicked(clickFilter: FilterBean) {
        // Marks exactly the filters whose key matches the clicked one as selected and deselects
        // the rest, replacing the list in the flow.
        filters.update { currentFilters ->
            currentFilters.map {
                it.copy(isSelected = it.filterKey == clickFilter.filterKey)
            }
        }
    }

    /**
     * Collects state to save for each filter. Filters with a null selection are skipped, duration
     * only counts in completed mode, and in that mode status reports the whole completion list
     * instead of its selection.
     */
    override fun getAppliedFilterData(): AppliedFilterData {
        val currentFilters: MutableList<AppliedFilterData.FilterData> = mutableListOf()

        filters.value?.forEach { filter ->
            var selectedOptions = filter.selectedOption.value ?: return@forEach


            when (filter.filterKey) {
                TYPE_DURATION -> {
                    if (!isShowOnlyCompleted) return@forEach
                }

                KEY_STATUS_TYPE -> {
                    if (isShowOnlyCompleted) {
                        selectedOptions = FilterOptions.getCompletionList()
                    }
                }
            }
            val filterData = AppliedFilterData.FilterData(
                filterKey = filter.filterKey,
                isApplied = filter.isApplied.value,
                selectedFilter = selectedOptions
            )
            currentFilters.add(filterData)
        }

        return AppliedFilterData(currentFilters)
    }

    override fun applyFilterData(appliedFilterData: AppliedFilterData) = applyFilter(appliedFilterData)

    private fun applyFilter(appliedFilterData: AppliedFilterData?) {
        // Saved entries whose key has no matching filter are skipped. For status, the option list
        // is reset to statusOptionsState before the saved selection is put back.
        appliedFilterData?.appliedFilterList?.forEach { savedFilter ->
            val filter = filters.value?.find { it.filterKey == savedFilter.filterKey } ?: return@forEach
            if (filter.filterKey == KEY_STATUS_TYPE) {
                filter.optionsConfigBean.optionsList.value = statusOptionsState.value
            }
            filter.selectedOption.value = savedFilter.selectedFilter
            filter.isApplied.value = savedFilter.isApplied
        }

        try {
            // A new Job, child of the viewModelScope job, is stored in job before launch so that
            // resetFilters can cancel every loader below.
            viewModelScope.launch(Dispatchers.Main + Job(viewModelScope.coroutineContext[Job]).also { job = it }) {
                // Each handleApiCall launches under job and returns at once, so these
                // loaders run concurrently.
                if (isShowOnlyCompleted) {
                    // Loaders start only for the filters shown in createDefaultFilters' visibility
                    // rules. Learner, organization, location and job type always load.
                    handleApiCall(TYPE_DURATION)
                }
                if (!isShowOnlyCompleted && isChecklistLearnerScreen) {
                    handleApiCall(KEY_STATUS_TYPE)
                }
                handleApiCall(TYPE_LEARNER)
                handleApiCall(TYPE_ORGANIZATION)
                handleApiCall(TYPE_LOCATION)
                handleApiCall(TYPE_JOBTYPE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resetFilters() {
        // Old loaders must stop first, or their collectors would keep writing to the discarded
        // FilterBeans. New beans are created next, and applyFilter(null) restores nothing and
        // starts loaders on them.
        job?.cancel()
        filters.value = createDefaultFilters()
        applyFilter(null)
    }
}
