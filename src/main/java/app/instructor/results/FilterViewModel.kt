/*
 * Keeps three fixed filters, evaluation score, sort and session status, keyed by selectedIndex 3,
 * 2 and 10; that key ties leftItems, filterMap and the option lists together. init builds
 * leftItems and stores each starting value in filterMap as its default. getRightItemsFor refills
 * the shared rightItems with the options for one left filter, and updateSelection with -1 resets a
 * caller's selection map. applyFilters copies chosen values back into leftItems with pageSize and
 * sortOrder flags. Labels are resource strings read through AppContext.
 */
package app.instructor.results

import androidx.lifecycle.LiveData
import app.core.Resource
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import search.SearchFilter
import search.di.FilterHolder

class FilterViewModel : app.filter.FilterViewModel() {

    /**
     * One list reused by getRightItemsFor: each call clears and refills it, so a list returned
     * earlier changes under its holder.
     */
    override val rightItems: ArrayList<FilterBeanRight> = ArrayList()

    private val leftItems: ArrayList<SearchFilter> = ArrayList()
    /**
     * Returns leftItems itself, so changes made by applyFilters show through this property.
     */
    override val filterOptions: ArrayList<SearchFilter>
        get() = leftItems

    /**
     * Maps each selectedIndex to a bean holding that filter's default value; filled once in init
     * and read as the reset and comparison baseline.
     */
    override val filterMap: HashMap<Int, FilterBeanRight> = HashMap()

    init {
        // leftItems (always fixed)
        leftItems.add(
            SearchFilter().apply {
                selectedIndex = 3
                filterName = AppContext.getResources().getString(R.string.filters_evaluation_score)
                filterValue = AppContext.getResources().getString(R.string.filters_all_scored)
            }
        )
        leftItems.add(
            SearchFilter().apply {
                selectedIndex = 2
                filterName = AppContext.getResources().getString(R.string.filters_sort)
                filterValue = AppContext.getResources().getString(R.string.filters_default)
            }
        )

        leftItems.add(
            SearchFilter().apply {
                selectedIndex = 10
                filterName = AppContext.getResources().getString(R.string.filters_session_status)
                filterValue = AppContext.getResources().getString(R.string.filters_default)
            }
        )

        // filterMap (always fixed)
        for (filter in leftItems) {
            // One new bean per filter, keyed by selectedIndex; updateSelection and applyFilters
            // rely on keys 3, 2 and 10 all being present.
            val r = FilterBeanRight()
            r.filterValue = filter.filterValue
            filterMap[filter.selectedIndex] = r
        }
    }


    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("not implemented")
    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        TODO("not implemented")
    }


    override fun updateSelection(selectedFilterMap: HashMap<Int, FilterBeanRight>, filterItemSelectedPositionLeft: Int) {
        // Only -1 does anything: it puts the very default objects from filterMap into the caller's
        // map, so all three filters go back to defaults. Any other position leaves the map
        // unchanged.
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap[3] = filterMap[3]!!
            selectedFilterMap[2] = filterMap[2]!!
            selectedFilterMap[10] = filterMap[10]!!
        }
    }

    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        // Keys other than 3, 2 and 10 match no branch and are skipped; a key missing from the map
        // leaves its filter as it was.
        for ((index, selectedRight) in selectedFilterMap) {
            var pageSize = 0
            // pageSize is 8 when the selection equals the stored default by FilterBeanRight's
            // equals, otherwise 0; after a -1 reset the same objects are compared, so each gets 8.
            if (filterMap[index] == selectedRight) {
                pageSize = 8
            }
            when (index) {
                3 -> {
                    leftItems[0].filterValue = selectedRight.filterValue
                    leftItems[0].pageSize = pageSize
                }

                2 -> {
                    // Sort
                    leftItems[1].filterValue = selectedRight.filterValue
                    leftItems[1].pageSize = pageSize
                }

                10 -> {
                    leftItems[2].filterValue = selectedRight.filterValue
                    leftItems[2].pageSize = pageSize
                }

            }
        }

        val sortSelected = selectedFilterMap[2]
        // The sort choice sets sortOrder on the session status filter, not the sort filter: 8 when
        // the chosen text equals the sort-last-desc string, 0 otherwise, including when key 2 is
        // absent.
        if (sortSelected?.filterValue == AppContext.getResources().getString(R.string.filters_sort_last_desc)) {
            leftItems[2].sortOrder = 8
        } else {
            leftItems[2].sortOrder = 0
        }
    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> = when (leftItems[filterLeftItemSelectedPosition].selectedIndex) {
        3 -> {
            rightItems.clear()
            var right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_all)
            rightItems.add(right)

            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_all_scored)
            rightItems.add(right)
            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_all_scored_unscored)
            rightItems.add(right)

            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string._0_33)
            rightItems.add(right)
            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string._33_99)
            rightItems.add(right)
            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string._67_100)
            rightItems.add(right)

            rightItems
        }
        // Six sort options; the third is the text applyFilters checks to set sortOrder 8.
        2 -> {
            rightItems.clear()
            var right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_default)
            rightItems.add(right)
            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_eval_date)
            rightItems.add(right)

            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_sort_last_desc)
            rightItems.add(right)
            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_learner_first_name)
            rightItems.add(right)
            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_learner_last_name)
            rightItems.add(right)
            right = FilterBeanRight()
            right.filterValue = AppContext.getResources().getString(R.string.filters_instructor_first_name)
            rightItems.add(right)

            rightItems
        }
        // Four status options; the first matches the default value stored for key 10.
        10 -> {
            rightItems.clear()
            var right = FilterBeanRight();
            right.filterValue = AppContext.getResources().getString(R.string.filters_default)
            rightItems.add(right)

            right = FilterBeanRight();
            right.filterValue = AppContext.getResources().getString(R.string.filters_scheduled)
            rightItems.add(right)
            right = FilterBeanRight();
            right.filterValue = AppContext.getResources().getString(R.string.filters_completed)
            rightItems.add(right)
            right = FilterBeanRight();
            right.filterValue = AppContext.getResources().getString(R.string.filters_cancelled)
            rightItems.add(right)

            rightItems

        }

        else -> ArrayList()
    }


}
