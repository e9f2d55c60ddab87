/*
 * Supplies the five filters of a class search screen, and their option lists, to the filter UI
 * through the FilterViewModel contract. The init block builds leftItems, one row per key (2, 3,
 * 13, 107, 112), and stores each row's starting value in filtersById as that filter's default
 * choice. getRightItemsFor turns a left position into a list of options, and updateSelection fills
 * a selection map with the defaults. applyFilters then writes the chosen values back onto
 * leftItems by fixed position. The order of the left rows must match their keys, because
 * applyFilters maps key 2 to index 0 and so on up to key 112 at index 4.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import app.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import app.core.Resource
import app.filter.FilterViewModel
import search.di.FilterHolder
import search.SearchFilter

internal class ClassFilterSource : FilterViewModel() {
    /**
     * Left-hand filter rows; their order is the position index used by getRightItemsFor and
     * applyFilters.
     */
    private val leftItems = arrayListOf<SearchFilter>()
    /**
     * This one list instance is shared across calls: getRightItemsFor clears and refills it, so a
     * list returned earlier changes on the next call.
     */
    override val rightItems: ArrayList<FilterBeanRight> = arrayListOf()
    /**
     * Default option per filter key, filled once in init from each row's starting value and handed
     * out as filterMap.
     */
    private val filtersById: HashMap<Int, FilterBeanRight> = hashMapOf()

    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("not implemented as it not needed here")
    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        TODO("not implemented as it not needed here")
    }

    /**
     * Looks up the left row at the given position and builds options from that row's key;
     * selectedFilterMap is not read. A position outside 0..4 throws IndexOutOfBoundsException.
     */
    override fun getRightItemsFor(filterLeftItemSelectedPosition: Int, selectedFilterMap: HashMap<Int, FilterBeanRight>): ArrayList<FilterBeanRight> {

        return when (leftItems[filterLeftItemSelectedPosition].selectedIndex) {
            2 -> {
                rightItems.clear()
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.all_Dates)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.in_all_fields)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.delivered_normal)
                })
                rightItems
            }
            3 -> {
                rightItems.clear()
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.res_AtoZ)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.res_ZtoA)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.class_filter_source_filter_value)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.isr_cancelled)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.class_filter_source_filter_value_2)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.class_filter_source_filter_value_3)
                })
                rightItems
            }
            13 -> {
                rightItems.clear()
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.all_Dates)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.class_filter_source_filter_value_4)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.class_filter_source_filter_value_5)
                })
                rightItems.add(FilterBeanRight().apply {
                    filterValue = AppContext.getInstance().getString(R.string.class_filter_source_filter_value_6)
                })
                rightItems
            }
            // The two text filters offer no options, so they get the shared list emptied.
            107, 112 -> {
                rightItems.clear()
                rightItems
            }
            else -> {
                // Any other key gets a new empty list and leaves the shared list untouched.
                arrayListOf()
            }
        }
    }

    /**
     * Only a position of -1 does anything: it resets the selection map to the default bean of
     * every filter key. The !! holds because init stores a bean under each of these five keys.
     */
    override fun updateSelection(selectedFilterMap: HashMap<Int, FilterBeanRight>, filterItemSelectedPositionLeft: Int) {
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap.put(2, filtersById[2]!!)
            selectedFilterMap.put(3, filtersById[3]!!)
            selectedFilterMap.put(13, filtersById[13]!!)
            selectedFilterMap.put(107, filtersById[107]!!)
            selectedFilterMap.put(112, filtersById[112]!!)
        }
    }

    /**
     * Returns the defaults map itself, not a copy, so changes made through it alter the defaults
     * that applyFilters compares against.
     */
    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = filtersById

    /**
     * Copies each selected value onto the left row for its key; keys other than the five known
     * ones are ignored.
     */
    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {

        for ((key, value) in selectedFilterMap) {
            // pageSize is 8 when the selection equals (by ==) the stored default bean for that
            // key, else 0. After updateSelection(-1), every entry is that same default instance,
            // so all five rows get 8.
            val size = if (filtersById[key] == value) 8 else 0
            when (key) {
                2 -> {
                    leftItems[0].filterValue = value.filterValue
                    leftItems[0].pageSize = size
                }
                3 -> {
                    leftItems[1].filterValue = value.filterValue
                    leftItems[1].pageSize = size
                }
                13 -> {
                    leftItems[2].filterValue = value.filterValue
                    leftItems[2].pageSize = size
                }
                // The text filters also copy the value into query, so the entered text is carried
                // as the search query as well as the shown value.
                107 -> {
                    leftItems[3].filterValue = value.filterValue
                    leftItems[3].query = value.filterValue
                    leftItems[3].pageSize = size
                }
                112 -> {
                    leftItems[4].filterValue = value.filterValue
                    leftItems[4].query = value.filterValue
                    leftItems[4].pageSize = size
                }
            }
        }
    }

    override val filterOptions: ArrayList<SearchFilter>
        get() = leftItems

    /**
     * Runs after the field initializers above, so both collections exist; the rows must be added
     * before the defaults loop reads them.
     */
    init {
        leftItems.apply {
            val filter1 = SearchFilter()
            filter1.selectedIndex = 2
            filter1.filterName = AppContext.getInstance().getString(R.string.search)
            filter1.filterValue = AppContext.getInstance().getString(R.string.in_all_fields)
            add(filter1)
            val filter2 = SearchFilter()
            filter2.selectedIndex = 3
            filter2.filterName = AppContext.getInstance().getString(R.string.include_status)
            filter2.filterValue = AppContext.getInstance().getString(R.string.isr_cancelled)
            add(filter2)
            val filter3 = SearchFilter()
            filter3.selectedIndex = 13
            filter3.filterName = AppContext.getInstance().getString(R.string.calendar)
            filter3.filterValue = AppContext.getInstance().getString(R.string.all_Dates)
            add(filter3)
            val filter4 = SearchFilter()
            filter4.selectedIndex = 107
            filter4.filterName = AppContext.getInstance().getString(R.string.include)
            // The two text filters start with an empty value and so with an empty default.
            filter4.filterValue = ""
            filter4.isEnabled = true
            add(filter4)
            val filter5 = SearchFilter()
            filter5.selectedIndex = 112
            filter5.filterName = AppContext.getInstance().getString(R.string.instructor)
            filter5.filterValue = ""
            filter5.isEnabled = true
            add(filter5)
        }

        // Each default is a fresh FilterBeanRight holding only the row's starting value, stored
        // under the row's key.
        for (item in leftItems) {

            val rightFilterItem = FilterBeanRight()
            rightFilterItem.filterValue = item.filterValue
            filtersById[item.selectedIndex] = rightFilterItem
        }
    }
}
