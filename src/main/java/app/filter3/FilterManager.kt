/*
 * Drives a filter screen whose only left item is a sort option, with date-descending,
 * title-ascending and title-descending choices on the right. The default choice is kept in
 * rightFiltersById under LEFT_ITEM_POSITION_SORT, which lets applyFilters tell a changed choice
 * from the default. updateSelection seeds the caller's selection map with that default, and
 * applyFilters writes the chosen value back into the left item. The companion maps convert a label
 * to a code, and a code to a string resource or a sort query parameter.
 */
package app.filter3

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Resource
import app.filter.FilterViewModel
import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import search.SearchFilter
import search.di.FilterHolder

class FilterManager : FilterViewModel() {
    /**
     * getRightItemsFor reuses and returns this same list, so a list it returned earlier changes on
     * the next call.
     */
    override val rightItems: ArrayList<FilterBeanRight> = ArrayList<FilterBeanRight>()
    private val leftItems: ArrayList<SearchFilter> = ArrayList<SearchFilter>()
    /**
     * Maps a left item's selectedIndex to a bean holding its default value; it is filled once in
     * init.
     */
    private val rightFiltersById = HashMap<Int, FilterBeanRight>()

    init {
        val sortFilter = SearchFilter()
        sortFilter.selectedIndex = LEFT_ITEM_POSITION_SORT
        sortFilter.filterName = AppContext.getContext().getString(R.string.tap_to_sort)
        sortFilter.filterValue = AppContext.getContext().getString(R.string.date_desc)
        leftItems.add(sortFilter)
        // Remember the default selection of every left item
        for (item in leftItems) {
            val right = FilterBeanRight()
            right.filterValue = item.filterValue
            rightFiltersById.put(item.selectedIndex, right)
        }
    }

    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = rightFiltersById

    override val filterOptions: ArrayList<SearchFilter>
        get() = leftItems

    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        return MutableLiveData()
    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        // No-op
    }

    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        // A position of -1 puts the default sort bean into the map, replacing any entry under that
        // key. Other positions leave the map untouched.
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap.put(LEFT_ITEM_POSITION_SORT, rightFiltersById[LEFT_ITEM_POSITION_SORT]!!)
        }
    }

    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for (entry in selectedFilterMap.entries) {
            val key = entry.key
            val bean = entry.value
            // A bean that equals the stored default gives GONE, and anything else gives VISIBLE.
            // That flag is kept in the sort item's pageSize.
            val sheetVisibility =
                if (rightFiltersById[key] == bean) View.GONE else View.VISIBLE
            when (key) {
                LEFT_ITEM_POSITION_SORT -> {
                    // Index 0 is the sort item, the only entry added in init.
                    leftItems[0].filterValue = bean.filterValue
                    leftItems[0].pageSize = sheetVisibility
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
        // Throws if the position falls outside leftItems, which holds a single entry.
        val item = leftItems[filterLeftItemSelectedPosition]
        return when (item.selectedIndex) {
            LEFT_ITEM_POSITION_SORT -> {
                // Clearing first keeps repeated calls from piling up entries. The three labels
                // match the keys of titleToCode.
                rightItems.clear()
                var bean = FilterBeanRight()
                bean.filterValue = AppContext.getContext().getString(R.string.date_desc)
                rightItems.add(bean)
                bean = FilterBeanRight()
                bean.filterValue = AppContext.getContext().getString(R.string.title_asc)
                rightItems.add(bean)
                bean = FilterBeanRight()
                bean.filterValue = AppContext.getContext().getString(R.string.title_desc)
                rightItems.add(bean)
                rightItems
            }
            else -> ArrayList()
        }
    }

    companion object {
        const val LEFT_ITEM_POSITION_SORT = 3
        const val DATE_DESC: Int = 201
        const val TITLE_ASC: Int = 202
        const val TITLE_DESC: Int = 203
        /**
         * The keys are localized labels read once when the companion object initializes, so a
         * label from another locale looks up null.
         */
        val titleToCode = HashMap<String, Int>().apply {
            put(AppContext.getContext().getString(R.string.date_desc), DATE_DESC)
            put(AppContext.getContext().getString(R.string.title_asc), TITLE_ASC)
            put(AppContext.getContext().getString(R.string.title_desc), TITLE_DESC)
        }
        val codeToTitleRes = HashMap<Int, Int>().apply {
            put(DATE_DESC, R.string.date_desc)
            put(TITLE_ASC, R.string.title_asc)
            put(TITLE_DESC, R.string.title_desc)
        }
        val codeToSortParam = HashMap<Int, String>().apply {
            put(DATE_DESC, "sort_desc=assigned_on")
            put(TITLE_ASC, "sort_asc=title")
            put(TITLE_DESC, "sort_desc=title")
        }

    }
}
