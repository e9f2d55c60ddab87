/*
 * Keeps a two-entry filter panel, a start-date filter and a role filter, each seeded with a
 * default value. The left list is built once in the init block, and the same initial values are
 * copied into a map of defaults keyed by each filter's code. Choosing a left entry fills the
 * shared right list with that filter's fixed options from string resources. Applying a selection
 * map copies the chosen values back into the left entries and marks those still at their default
 * as hidden, while resetting with position -1 puts the defaults back into the caller's map.
 */
package com.garrinix.screens.admin.sessiondetail

import android.view.View
import androidx.lifecycle.LiveData
import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import app.core.Resource
import search.di.FilterHolder
import app.filter.FilterViewModel
import search.SearchFilter

class SessionDetailFilterViewModel : FilterViewModel() {
    /**
     * One list is reused by every getRightItemsFor call: it is cleared and refilled each time, so
     * a list returned earlier changes along with it.
     */
    override val rightItems: ArrayList<FilterBeanRight> =ArrayList<FilterBeanRight>()

    /**
     * Exposes the defaults map itself, not a copy, keyed by filter code (2 for role, 3 for start
     * date).
     */
    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = selectedFilters

    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
       TODO("Not yet implemented")
    }

    /**
     * This is the same list that applyFilters edits, so callers see the updated values and
     * visibility through it.
     */
    override val filterOptions: ArrayList<SearchFilter>
        get() = leftItems

    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        // Position -1: put the default selections back into the selection map
        if (filterItemSelectedPositionLeft == -1) {
            // The non-null assertions hold because init stores an entry for both codes; any
            // position other than -1 leaves the caller's map untouched.
            selectedFilterMap.put(COURSE_ROLE, selectedFilters.get(COURSE_ROLE)!!)
            selectedFilterMap.put(THIS_START_DATE, selectedFilters.get(THIS_START_DATE)!!)
        }


    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        TODO("Not yet implemented")
    }

    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        // Keys other than the two filter codes fall through the when below and are ignored.
        for ((key, value) in selectedFilterMap) {
            // A selection equal to the default is hidden
            val hideFlag = selectedFilters.get(key) == value
            var hideVisibility=View.VISIBLE
            if (hideFlag){
                hideVisibility=HIDDEN_VISIBILITY
            }
            when (key) {
                COURSE_ROLE -> {
                    // Index 1 is the role entry and index 0 the start-date entry, fixed by the
                    // order in which init adds them; pageSize carries a View visibility value
                    // here. For example, a role value that differs from the stored default keeps
                    // VISIBLE, while one equal to it gets GONE.
                    leftItems[1].filterValue=value.filterValue
                    leftItems[1].pageSize=hideVisibility
                }
                THIS_START_DATE -> {
                    leftItems[0].filterValue=value.filterValue
                    leftItems[0].pageSize=hideVisibility
                }
            }
        }

    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        // The left position is mapped to a filter code through the entry's selectedIndex: position
        // 0 gives 3 (start date, six options) and position 1 gives 2 (role, three options); a
        // position outside 0..1 throws IndexOutOfBoundsException.
        val filterCode = leftItems[filterLeftItemSelectedPosition].selectedIndex
        when (filterCode) {
            COURSE_ROLE -> {
                rightItems.clear()

                val filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.get().getString(R.string.attendee)
                rightItems.add(filterBeanRight)
                
                val filterBeanRight1 = FilterBeanRight()
                filterBeanRight1.filterValue = AppContext.get().getString(R.string.instructor)
                rightItems.add(filterBeanRight1)
                
                val filterBeanRight2 = FilterBeanRight()
                filterBeanRight2.filterValue = AppContext.get().getString(R.string.mentor)
                rightItems.add(filterBeanRight2)

                return rightItems
            }
            THIS_START_DATE -> {

                rightItems.clear()
                val filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.get().getString(R.string.before_30days)
                rightItems.add(filterBeanRight)

                val filterBeanRight1 = FilterBeanRight()
                filterBeanRight1.filterValue = AppContext.get().getString(R.string.before_60days)
                rightItems.add(filterBeanRight1)

                val filterBeanRight2 = FilterBeanRight()
                filterBeanRight2.filterValue = AppContext.get().getString(R.string.before_90days)
                rightItems.add(filterBeanRight2)

                val filterBeanRight3 = FilterBeanRight()
                filterBeanRight3.filterValue = AppContext.get().getString(R.string.before_120days)
                rightItems.add(filterBeanRight3)

                val filterBeanRight4 = FilterBeanRight()
                filterBeanRight4.filterValue = AppContext.get().getString(R.string.before_150days)
                rightItems.add(filterBeanRight4)

                val filterBeanRight5 = FilterBeanRight()
                filterBeanRight5.filterValue = AppContext.get().getString(R.string.before_180days)
                rightItems.add(filterBeanRight5)

                return rightItems
            }
        }
        // Unknown codes get a fresh empty list and leave rightItems as it was.
        return ArrayList<FilterBeanRight>()
    }

    /**
     * The lookup maps below are built once, when the companion is first initialized, and read
     * strings through AppContext, so it must already supply a context by then; role codes run
     * 201..203 and start-date codes 101..106, in the same order that getRightItemsFor lists the
     * options.
     */
    companion object {


        private const val THIS_START_DATE = 3
        private const val COURSE_ROLE = 2
        /**
         * Entries at their default use GONE, so they take no layout space.
         */
        private const val HIDDEN_VISIBILITY = View.GONE


        /** Map of filter option code to hard coded string resource ID */
        val resIdByCode = hashMapOf(
            201 to R.string.attendee,
            202 to R.string.instructor,
            203 to R.string.mentor
        )

        /** Map of hard coded filter option string to filter option code */
        val codeByStringValue = hashMapOf(
            AppContext.get().getString(R.string.attendee) to 201,
            AppContext.get().getString(R.string.instructor) to 202,
            AppContext.get().getString(R.string.mentor) to 203
        )

        /** Map of filter option code to hard coded string resource ID */
        val resIdByLevel = hashMapOf(
            101 to R.string.before_30days,
            102 to R.string.before_60days,
            103 to R.string.before_90days,
            104 to R.string.before_120days,
            105 to R.string.before_150days,
            106 to R.string.before_180days
        )

        /** Map of hard coded filter option string to filter option code */
        val levelByStringValue = hashMapOf(
           AppContext.get().getString(R.string.before_30days) to 101,
            AppContext.get().getString(R.string.before_60days)  to 102,
            AppContext.get().getString(R.string.before_90days)  to 103,
            AppContext.get().getString(R.string.before_120days)  to 104,
            AppContext.get().getString(R.string.before_150days)  to 105,
            AppContext.get().getString(R.string.before_180days)  to 106
        )
    }

    /**
     * This must be declared before the init block, because property initializers and init blocks
     * run in source order; the index order filled here is what applyFilters relies on.
     */
    private val leftItems = ArrayList<SearchFilter>()

    /**
     * Holds the default selection for each filter code; the code shown never changes it after
     * init.
     */
    private val selectedFilters = HashMap<Int, FilterBeanRight>()

    init {

        val startDateFilter = SearchFilter()
        startDateFilter.selectedIndex = THIS_START_DATE
        startDateFilter.filterName =   AppContext.get().getString(R.string.start_date)
        // The start-date filter defaults to the 180-day option, the last in its right list.
        startDateFilter.filterValue =  AppContext.get().getString(R.string.before_180days)
        leftItems.add(startDateFilter)


        val roleFilter = SearchFilter()
        roleFilter.selectedIndex = COURSE_ROLE
        roleFilter.filterName = AppContext.get().getString(R.string.role)
        // The role filter defaults to attendee, the first role option.
        roleFilter.filterValue = AppContext.get().getString(R.string.attendee)

        leftItems.add(roleFilter)


        // The initial values are the default selections
        for (item in leftItems) {
            val filterBeanRight = FilterBeanRight()
            filterBeanRight.filterValue = item.filterValue
            // Each default gets its own new bean, so later edits to the left entries do not alter
            // the stored defaults.
            selectedFilters[item.selectedIndex] = filterBeanRight
        }

    }
}
