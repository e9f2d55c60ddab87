/*
 * Supplies a fixed two-entry workspace filter panel: a left list with a type filter keyed 1 and a
 * sort filter keyed 3, and a right list of hardcoded options rebuilt for whichever left entry is
 * chosen. The init block seeds the left filters with the defaults "all" and "recentlyupdated" and
 * records those defaults in filterMapById by key. applyFilters copies chosen values back into the
 * left filters, and updateSelection restores the defaults when no left entry is selected.
 * setFilterData and observeFilterData throw NotImplementedError when called.
 */
package workspace

import androidx.lifecycle.LiveData
import app.core.Resource
import app.filter.FilterViewModel
import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import search.SearchFilter
import search.di.FilterHolder

class WorkspaceFilterDataSource : FilterViewModel(){


    /**
     * The same list instance is cleared, refilled and returned by getRightItemsFor, so a caller
     * holding an earlier result sees it change.
     */
    private val rightFilters = ArrayList<FilterBeanRight>()
    private val leftFilters = ArrayList<SearchFilter>()

    /**
     * Default right item per left key (1 and 3), filled in init and read by updateSelection and
     * applyFilters.
     */
    private val filterMapById = HashMap<Int,FilterBeanRight>()

    override val filterMap: HashMap<Int, FilterBeanRight> get() = filterMapById
    override val filterOptions: ArrayList<SearchFilter>
        get() = leftFilters

    override val rightItems: ArrayList<FilterBeanRight>
        get() = rightFilters

    override fun updateSelection(selectedFilterMap: HashMap<Int, FilterBeanRight>, filterItemSelectedPositionLeft: Int) {    //no left item selected: fall back to the default filters
        if (filterItemSelectedPositionLeft == -1) {
            // The !! relies on init having put both keys 1 and 3 into filterMapById.
            selectedFilterMap[1] = filterMapById[1]!!
            selectedFilterMap[3] = filterMapById[3]!!
        }
    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        TODO("not implemented as it not needed here")
    }

    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("not implemented as it not needed here")
    }

    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        selectedFilterMap.entries.forEach {
            val value = it.value
            val key = it.key
            val item = filterMapById[key]
            var pageSize : Int
            // pageSize becomes 8 when the chosen filterId equals the default recorded for that
            // key, else 0; choosing "titleaz" under key 3 differs from the default
            // "recentlyupdated" and gives 0.
            pageSize = if(item?.filterId == value.filterId) {
                8
            } else {
                0
            }
            // Keys map by position: key 1 writes leftFilters[0] and key 3 writes leftFilters[1],
            // matching the order init adds them; any other key is ignored.
            when (key) {
                1 -> {
                    leftFilters[0].filterValue = value.filterValue
                    leftFilters[0].pageSize = pageSize  //Based on the right item that is selected, this is set
                }
                3 -> {
                    leftFilters[1].filterValue = value.filterValue
                    leftFilters[1].pageSize = pageSize  //Based on the right item that is selected, this is set
                }
            }
        }
    }

    override fun getRightItemsFor(filterLeftItemSelectedPosition: Int, selectedFilterMap: HashMap<Int, FilterBeanRight>): ArrayList<FilterBeanRight> {
        val filterBean = leftFilters[filterLeftItemSelectedPosition]
        // The left entry's selectedIndex, not its position, picks the option set: 1 yields the
        // five type options and anything else the five sort options; selectedFilterMap is not
        // read.
        return if (filterBean.selectedIndex == 1) {
            rightFilters.clear()
            val beanRight = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.all)
                filterId = "all"
            }
            rightFilters.add(beanRight)

            val modsBeanRightAll = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.pagefilter_myspaces_text)
                filterId = "myworkspaces"
            }
            rightFilters.add(modsBeanRightAll)

            val modsBeanRight = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.forum_filter_owner)
                filterId = "owner"
            }
            rightFilters.add(modsBeanRight)

            val modsBeanRight1 = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.forum_filter_individualCollaborator)
                filterId = "individualcontributor"
            }
            rightFilters.add(modsBeanRight1)

            val modsBeanRight2 = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.forum_filter_groupCollaborator)
                filterId = "groupcontributor"
            }
            rightFilters.add(modsBeanRight2)
            rightFilters
        } else {
            rightFilters.clear()
            val beanRight = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.sort_by_recently_created)
                filterId = "recentlycreated"
            }
            rightFilters.add(beanRight)

            val modsBeanRight = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.sort__recently_updated_text)
                filterId = "recentlyupdated"
            }
            rightFilters.add(modsBeanRight)

            val modsBeanRightAll = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.sort_by_most_popular)
                filterId = "mostpopular"
            }
            rightFilters.add(modsBeanRightAll)

            val modsBeanRight1 = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.sort_by_a_z)
                filterId = "titleaz"
            }
            rightFilters.add(modsBeanRight1)

            val modsBeanRight2 = FilterBeanRight().apply {
                filterValue = AppContext.resources.getString(R.string.sort_by_z_a)
                filterId = "titleza"
            }
            rightFilters.add(modsBeanRight2)
            rightFilters
        }
    }


    /**
     * Runs after the property initializers above, so the lists and the map already exist when it
     * fills them.
     */
    init {
        SearchFilter().apply {
            selectedIndex = 1
            filterName = AppContext.resources.getString(R.string.type)
            filterValue =  "all"
            leftFilters.add(this)
        }

        SearchFilter().apply {
            selectedIndex = 3
            filterName = AppContext.resources.getString(R.string.sort_by)
            filterValue = "recentlyupdated"
            leftFilters.add(this)
        }

        // Each default takes its filterId from the left filter's filterValue and its title from
        // getTitleForFilter, keyed by selectedIndex.
        leftFilters.forEach {
            val filterBeanRight = FilterBeanRight().apply {
                filterId = it.filterValue
                filterValue = getTitleForFilter(it.selectedIndex)
            }
            filterMapById[it.selectedIndex] = filterBeanRight
        }
    }

    /**
     * Only key 3 gets the recently-updated title; every other key, including 1, gets the "all"
     * title.
     */
    private fun getTitleForFilter(filter: Int) = when(filter) {
        3 -> {
            AppContext.resources.getString(R.string.sort__recently_updated_text)
        }
        else -> {
            AppContext.resources.getString(R.string.all)
        }
    }

}
