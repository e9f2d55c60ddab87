/*
 * Drives a two-level filter screen: a left list holding a sort filter and a mandatory-status
 * filter, and a right list of choices for whichever left entry is picked. The init block builds
 * the left entries and records each entry's starting value in selectedRightFilters, keyed by left
 * filter id (3 for sort, 6 for mandatory status). That map is exposed as filterMap and is also the
 * reference for defaults. getRightItemsFor refills one shared right list, and applyFilters writes
 * the chosen values back onto the left entries. Companion tables map type and sort ids to string
 * resources and label text, and derive the configured default sort.
 */
package app.myteam.filter

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.Resource

import app.filter.FilterViewModel

import search.SearchFilter

import search.di.FilterHolder

import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.myteam.bramelia.data.TeamOrderConfigBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration

class TeamOrderFilter : FilterViewModel() {
    override val filterOptions: ArrayList<SearchFilter>
        get() = leftFilterItems

    /**
     * Index 0 is the sort filter and index 1 is the mandatory-status filter, because init adds
     * them in that order. FILTER_SORT_INDEX and FILTER_MANDATORY_STATUS_INDEX depend on this
     * order.
     */
    private val leftFilterItems: ArrayList<SearchFilter>
    private val rightFilterItems: ArrayList<FilterBeanRight>

    /**
     * Holds the default choice for each left filter id, filled once in init and not changed
     * afterwards. Example: {3 → the configured sort label, 6 → the "all" label}.
     */
    private val selectedRightFilters: HashMap<Int, FilterBeanRight>
    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        // Returns a LiveData that has no value set, so observers receive nothing from it.
        return MutableLiveData()
    }

    /**
     * A position of -1 resets the caller's map to the defaults for both filters. The !! lookups
     * succeed because init always stores keys 3 and 6.
     */
    override fun updateSelection(selectedFilterMap: HashMap<Int, FilterBeanRight>, filterItemSelectedPositionLeft: Int) {
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap[LEFT_FILTER_MANDATORY_STATUS_ID] = selectedRightFilters[LEFT_FILTER_MANDATORY_STATUS_ID]!!
            selectedFilterMap[LEFT_FILTER_SORT_ID] = selectedRightFilters[LEFT_FILTER_SORT_ID]!!
        }
    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        //NOOP, we donot need this method
    }

    override val rightItems: ArrayList<FilterBeanRight>
        get() = rightFilterItems

    /**
     * For each selected entry, copies its value onto the matching left filter and stores View.GONE
     * in pageSize when the choice equals the default from init, and View.VISIBLE otherwise.
     * Example: choosing the Z–A sort when the default is default_order gives VISIBLE. Keys other
     * than 3 and 6 are ignored.
     */
    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for ((key, selectedBeanRight) in selectedFilterMap) {
            var visibility = View.VISIBLE
            if (selectedRightFilters[key] == selectedBeanRight) {
                // if the item selected for that left filter is the default one
                visibility = View.GONE
            }
            when (key) {
                LEFT_FILTER_MANDATORY_STATUS_ID -> {
                    leftFilterItems[FILTER_MANDATORY_STATUS_INDEX].filterValue = selectedBeanRight.filterValue
                    leftFilterItems[FILTER_MANDATORY_STATUS_INDEX].pageSize = visibility
                }
                LEFT_FILTER_SORT_ID -> {
                    leftFilterItems[FILTER_SORT_INDEX].filterValue = selectedBeanRight.filterValue
                    leftFilterItems[FILTER_SORT_INDEX].pageSize = visibility
                }
                else -> {
                }
            }
        }
    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        val bean = AppshellConfiguration.getInstance().funcBean
        // The left entry's selectedIndex holds its filter id, not a list position, so position 0
        // resolves to id 3 (sort). A position outside the two-entry list throws
        // IndexOutOfBoundsException.
        return when (leftFilterItems[filterLeftItemSelectedPosition].selectedIndex) {
            LEFT_FILTER_MANDATORY_STATUS_ID -> {
                // Clears and refills the shared rightFilterItems instance and returns that same
                // list, so rightItems reflects the most recent call.
                rightFilterItems.clear()
                var filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.label_all)
                rightFilterItems.add(filterBeanRight)
                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.label_learning)
                rightFilterItems.add(filterBeanRight)
                // The mandatory-status list has 2 to 4 entries: "all" and "learning" always, plus
                // certifications and curricula only when the config flags are on.
                if (bean.isCertificationAvailable) {
                    filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.label_certifications)
                    rightFilterItems.add(filterBeanRight)
                }
                if (bean.isCurriculaEnabled) {
                    filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.label_Curricula)
                    rightFilterItems.add(filterBeanRight)
                }
                rightFilterItems
            }
            // The sort list always has three entries in fixed order: A–Z, Z–A, default order.
            LEFT_FILTER_SORT_ID -> {
                rightFilterItems.clear()
                var filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.Alpha_A_Z)
                rightFilterItems.add(filterBeanRight)
                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.Alpha_Z_A)
                rightFilterItems.add(filterBeanRight)
                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.default_order)
                rightFilterItems.add(filterBeanRight)
                rightFilterItems
            }
            else -> ArrayList()
        }
    }

    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = selectedRightFilters

    companion object {
        private const val FILTER_MANDATORY_STATUS_INDEX = 1
        private const val FILTER_SORT_INDEX = 0
        const val TYPE_ID_ASSESSMENT = 301
        const val TYPE_ID_COURSE = 2
        const val TYPE_ID_SCORM = 0
        const val TYPE_ID_VILT = 1

        /**
         * Maps each type id to its label resource. labelToTypeId below does the reverse, starting
         * from the resolved label text.
         */
        val typeLabelIds = HashMap<Int, Int>().apply {
            put(TYPE_ID_ASSESSMENT, R.string.label_all)
            put(TYPE_ID_COURSE, R.string.label_learning)
            put(TYPE_ID_SCORM, R.string.label_certifications)
            put(TYPE_ID_VILT, R.string.label_Curricula)
        }

        /**
         * Keys are strings resolved once, when the companion object is first initialised, so a
         * lookup only matches text from that same resolution.
         */
        val labelToTypeId = HashMap<String, Int>().apply {
            put(AppContext.getContext().getString(R.string.label_all), TYPE_ID_ASSESSMENT)
            put(AppContext.getContext().getString(R.string.label_learning), TYPE_ID_COURSE)
            put(AppContext.getContext().getString(R.string.label_certifications), TYPE_ID_SCORM)
            put(AppContext.getContext().getString(R.string.label_Curricula), TYPE_ID_VILT)
        }
        const val LEFT_FILTER_MANDATORY_STATUS_ID = 6
        const val LEFT_FILTER_SORT_ID = 3
        const val ALPHA_A_Z_ID = 101
        const val ALPHA_Z_A_ID = 102
        const val ALL = 103

        val sortIdLabelIds = HashMap<Int, Int>().apply {
            put(ALPHA_A_Z_ID, R.string.Alpha_A_Z)
            put(ALPHA_Z_A_ID, R.string.Alpha_Z_A)
            put(ALL, R.string.default_order)
        }
        /**
         * Reverse of sortIdLabelIds, keyed by the resolved label text.
         */
        val sortLabelToId = HashMap<String, Int>().apply {
            put(AppContext.getContext().getString(R.string.Alpha_A_Z), ALPHA_A_Z_ID)
            put(AppContext.getContext().getString(R.string.Alpha_Z_A), ALPHA_Z_A_ID)
            put(AppContext.getContext().getString(R.string.default_order), ALL)
        }

        /**
         * Read from the app configuration on first access. It stays null when the configuration
         * has no team-order section.
         */
        val teamOrderConfig: TeamOrderConfigBean? by lazy {
            AppshellConfiguration.getInstance().teamOrderConfig
        }

        /**
         * Used when there is no config, or when no configured sort option has a name equal to
         * defaultSortOrder.
         */
        private val defaultSortOption = TeamOrderConfigBean.SortOptions(
            AppContext.getContext().getString(R.string.default_order),
            AppContext.getContext().getString(R.string.default_order),
            "sort_desc="
        )

        /**
         * Takes the first configured option whose name equals defaultSortOrder. Its label becomes
         * the initial value of the sort filter in init.
         */
        private val selectedSortOption: TeamOrderConfigBean.SortOptions =
            teamOrderConfig?.sortByOptions
                ?.filter { it.name == teamOrderConfig?.defaultSortOrder }?.firstOrNull()
                ?: defaultSortOption

        private val sortOrder = teamOrderConfig?.defaultSortOrder
        /**
         * "AlphaAZ" → 101 and "AlphaZA" → 102. Any other value, including null, gives 103 (ALL).
         */
        val defaultSortId =
            when (sortOrder) {
                "AlphaAZ" -> ALPHA_A_Z_ID
                "AlphaZA" -> ALPHA_Z_A_ID
                else -> ALL
            }

        /**
         * defaultSortId is always one of the three keys in sortIdLabelIds, so this lookup always
         * finds the matching label resource.
         */
        val defaultSortResId = sortIdLabelIds.getOrDefault(defaultSortId, ALL)
    }


    init {
        // Set the left filter options
        leftFilterItems = arrayListOf()
        rightFilterItems = arrayListOf()
        val sortFilter = SearchFilter()
        sortFilter.selectedIndex = LEFT_FILTER_SORT_ID
        sortFilter.filterName = AppContext.getContext().getString(R.string.sort_filter)
        sortFilter.filterValue = selectedSortOption.label
        leftFilterItems.add(sortFilter)

        val mandatoryStatusFilter = SearchFilter()
        mandatoryStatusFilter.selectedIndex = LEFT_FILTER_MANDATORY_STATUS_ID
        mandatoryStatusFilter.filterName = AppContext.getContext().getString(R.string.mandatory_status_filter)
        mandatoryStatusFilter.filterValue = AppContext.getContext().getString(R.string.label_all)
        leftFilterItems.add(mandatoryStatusFilter)
        // Created after both left entries exist, because the loop copies their initial filterValue
        // into the default map.
        selectedRightFilters = HashMap()
        for (filter in leftFilterItems) {
            val rightFilter = FilterBeanRight()
            rightFilter.filterValue = filter.filterValue
            selectedRightFilters[filter.selectedIndex] = rightFilter
        }
    }
}
