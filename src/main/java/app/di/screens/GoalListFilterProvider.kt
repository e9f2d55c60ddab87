/*
 * Drives the two-pane goal list filter: the left pane lists status, sort by, active year and
 * category weight, each tagged by a selectedIndex key (3, 2, 1, 5), and getRightItemsFor builds
 * the choices for one key. Defaults are kept in filterMap under the same keys, and updateSelection
 * can copy them back into a selection. applyFilters writes chosen values back into the left
 * entries by fixed position, so the order of leftFilters built in init must stay status, sort,
 * year, category. Category weight choices come from setFilterData, which must run before that list
 * is opened or it offers only None.
 */
package app.di.screens

import androidx.lifecycle.LiveData
import app.core.Resource
import app.filter.FilterViewModel
import search.SearchFilter
import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import app.model2.CategoryList
import search.di.FilterHolder

class GoalListFilterProvider : FilterViewModel() {
    /**
     * One shared list, cleared and refilled on each getRightItemsFor call, so a list returned
     * earlier changes under its holder.
     */
    private val filterBeansRight = ArrayList<FilterBeanRight>()
    private val leftFilters: ArrayList<SearchFilter> = ArrayList<SearchFilter>()
    /**
     * Default choice per selectedIndex key; reached through the filterMap override.
     */
    private val defaultFilters = HashMap<Int, FilterBeanRight>()
    /**
     * Null until setFilterData receives a CategoryList.
     */
    private var categoryWeights: CategoryList? = null

    init {
        // Key 3 is added first; applyFilters maps key 3 to position 0, key 2 to 1, key 1 to 2 and
        // key 5 to 3, matching this insertion order.
        val leftFilter0 = SearchFilter()
        leftFilter0.selectedIndex = 3
        leftFilter0.filterName = AppContext.getContext().getString(R.string.filter_goal_status)
        leftFilter0.filterValue = AppContext.getContext().getString(R.string.all)
        leftFilters.add(leftFilter0)

        val leftFilter2 = SearchFilter()
        leftFilter2.selectedIndex = 2
        leftFilter2.filterName = AppContext.getContext().getString(R.string.filter_sort_by)
        leftFilter2.filterValue = AppContext.getContext().getString(R.string.none)
        leftFilters.add(leftFilter2)

        val leftFilter1 = SearchFilter()
        leftFilter1.selectedIndex = 1
        leftFilter1.filterName = AppContext.getContext().getString(R.string.my_goals_active_year)
        // The default active year follows the policy flag, matching the extra current year choice
        // offered under key 1.
        if (AppshellConfiguration.getInstance().isActiveYearPolicyRead) {
            leftFilter1.filterValue = AppContext.getContext().getString(R.string.current_year)
        } else {
            leftFilter1.filterValue = AppContext.getContext().getString(R.string.current_fiscal_year)
        }
        leftFilters.add(leftFilter1)

        val leftFilter3 = SearchFilter()
        leftFilter3.selectedIndex = 5
        leftFilter3.filterName = AppContext.getContext().getString(R.string.category_weight)
        leftFilter3.filterValue = AppContext.getContext().getString(R.string.none)
        leftFilters.add(leftFilter3)

        // Seeds each key's default with a bean holding the left entry's initial value, for example
        // key 3 gets All and key 5 gets None.
        val it = leftFilters.iterator()
        while (it.hasNext()) {
            val f = it.next()

            val fbr = FilterBeanRight()
            fbr.filterValue = f.filterValue

            filterMap[f.selectedIndex] = fbr
        }
    }

    override val filterOptions: ArrayList<SearchFilter> get() {
        return leftFilters
    }

    override val rightItems: ArrayList<FilterBeanRight> get() {
        return filterBeansRight
    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {

        // The pane position is turned into its key, for example position 2 gives key 1, the active
        // year list; a position outside 0 to 3 makes the ArrayList lookup throw.
        val selected = leftFilters[filterLeftItemSelectedPosition].selectedIndex

        when (selected) {
            3 -> {
                filterBeansRight.clear()

                val activityYear1 = FilterBeanRight()
                activityYear1.filterValue =
                    AppContext.getContext().getString(R.string.complete_retracted_status)
                filterBeansRight.add(activityYear1)

                val activityYear2 = FilterBeanRight()
                activityYear2.filterValue = AppContext.getContext().getString(R.string.in_progress)
                filterBeansRight.add(activityYear2)

                val activityYear3 = FilterBeanRight()
                activityYear3.filterValue = AppContext.getContext().getString(R.string.all)
                filterBeansRight.add(activityYear3)

                val activityYear4 = FilterBeanRight()
                activityYear4.filterValue = AppContext.getContext().getString(R.string.not_started)
                filterBeansRight.add(activityYear4)
            }

            2 -> {
                filterBeansRight.clear()

                val sortBy1 = FilterBeanRight()
                sortBy1.filterValue = AppContext.getContext().getString(R.string.none)
                filterBeansRight.add(sortBy1)

                val sortBy2 = FilterBeanRight()
                sortBy2.filterValue = AppContext.getContext().getString(R.string.title)
                filterBeansRight.add(sortBy2)

                val sortBy3 = FilterBeanRight()
                sortBy3.filterValue = AppContext.getContext().getString(R.string.priority)
                filterBeansRight.add(sortBy3)

                val sortBy4 = FilterBeanRight()
                sortBy4.filterValue = AppContext.getContext().getString(R.string.status)
                filterBeansRight.add(sortBy4)
            }

            1 -> {
                filterBeansRight.clear()

                val fiscalYear =  FilterBeanRight()
                fiscalYear.filterValue = AppContext.getContext().getString(R.string.current_fiscal_year)
                filterBeansRight.add(fiscalYear)

                // The current year option appears only when isActiveYearPolicyRead is set, placed between the fiscal
                // year and next year options.
                if (AppshellConfiguration.getInstance().isActiveYearPolicyRead) {
                    val currentYear =  FilterBeanRight()
                    currentYear.filterValue = AppContext.getContext().getString(R.string.current_year)
                    filterBeansRight.add(currentYear)
                }

                val nextYear =  FilterBeanRight()
                nextYear.filterValue = AppContext.getContext().getString(R.string.next_year)
                filterBeansRight.add(nextYear)
            }

            // Starts with None, then adds one entry per category, showing secondaryLabel and
            // keeping primaryLabel as filterId; with no weights loaded only None is offered.
            5 -> {
                filterBeansRight.clear()

                val defaultFilter =  FilterBeanRight()
                defaultFilter.filterValue = AppContext.getContext().getString(R.string.none)
                filterBeansRight.add(defaultFilter)

                if (categoryWeights != null) {
                    val categories = categoryWeights?.categories
                    if (categories != null) {
                        for (filterBean in categories) {
                            val rightFilter = FilterBeanRight()
                            rightFilter.filterValue = filterBean.secondaryLabel
                            rightFilter.filterId = filterBean.primaryLabel
                            filterBeansRight.add(rightFilter)
                        }
                    }
                }
            }

            else -> {
                // Unknown keys get a fresh empty list and leave the shared list as it was.
                return ArrayList()
            }
        }
        // Returns the shared list itself, not a copy.
        return filterBeansRight
    }

    override val filterMap: HashMap<Int, FilterBeanRight> get() {
        return defaultFilters
    }

    override fun observeFilterData(searchString: String): LiveData<Resource<FilterHolder>> {
        TODO("not implemented as it not needed here ")
    }

    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        // Only -1 resets all four keys to their defaults; other positions leave the selection
        // alone, and the non-null assertions rely on init having set every key.
        if (filterItemSelectedPositionLeft == -1) {
            // Reset every filter to its default value
            selectedFilterMap.put(1, filterMap[1]!!)
            selectedFilterMap.put(2, filterMap[2]!!)
            selectedFilterMap.put(3, filterMap[3]!!)
            selectedFilterMap.put(5, filterMap[5]!!)
        }
    }

    /**
     * filterDataType is ignored; non-null data must be a CategoryList or the cast throws, and null
     * keeps the earlier weights.
     */
    override fun setFilterData(filterDataType: Int, data: Any?) {
        if (data != null) {
            categoryWeights = data as CategoryList
        }
        // The key 5 default is replaced with a new None bean on every call.
        val fbr = FilterBeanRight()
        fbr.filterValue = AppContext.getContext().getString(R.string.none)
        filterMap[5] = fbr
    }

    override fun applyFilters(
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ) {
        // For each selected key, copies its value into the matching left entry and stores VISIBLE
        // in pageSize when it differs from the default by equals, GONE when it matches.
        for (selectedFilter in selectedFilterMap) {
            val filterKey = selectedFilter.key
            val filterValue = selectedFilter.value
            var id = 0
            if (filterMap[filterKey] != filterValue) {
                id = android.view.View.VISIBLE
            } else {
                id = android.view.View.GONE
            }
            // Keys other than 3, 2, 1 and 5 are skipped.
            when (filterKey) {
                3 -> {
                    leftFilters[0].filterValue = filterValue.filterValue
                    leftFilters[0].pageSize = id
                }

                2 -> {
                    leftFilters[1].filterValue = filterValue.filterValue
                    leftFilters[1].pageSize = id
                }

                1 -> {
                    leftFilters[2].filterValue = filterValue.filterValue
                    leftFilters[2].pageSize = id
                }

                5 -> {
                    leftFilters[3].filterValue = filterValue.filterValue
                    leftFilters[3].pageSize = id
                }
            }
        }
    }
}
