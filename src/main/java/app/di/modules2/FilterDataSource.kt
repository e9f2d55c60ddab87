/*
 * Supplies the filter panel's data for one "sort by" filter. The companion maps tie localized
 * labels, string resources and server sort keys to the shared numeric sort ids 101–109. The
 * instance's init builds that single filter at selectedIndex 3 and records its default bean in
 * filterMap. getRightItemsFor lists the nine sort options for it, updateSelection seeds a
 * selection with the default, and applyFilters writes the chosen value back into filterOptions,
 * flagging whether it differs from the default.
 */
package app.di.modules2

import android.view.View
import androidx.lifecycle.LiveData
import app.core.Resource
import app.filter.FilterViewModel
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import search.SearchFilter
import search.di.FilterHolder

class FilterDataSource: FilterViewModel() {
    /**
     * Each map uses the same numeric ids, so a sort id picked through one map can be looked up in
     * the other two.
     */
    companion object FilterMaps{
        /**
         * Keys are label text read when the companion is first used, so a lookup only matches
         * labels from the locale that was active at that moment.
         */
        val filterNameIdMap: HashMap<String, Int> = HashMap<String, Int>().apply {
            this[AppContext.getContext().getString(R.string.filter_item_name_a_z)] = 102
            this[AppContext.getContext().getString(R.string.filter_item_name_z_a)] = 103
            this[AppContext.getContext().getString(R.string.filter_item_recently_created)] = 105
            this[AppContext.getContext().getString(R.string.filter_item_most_popular)] = 104
            this[AppContext.getContext().getString(R.string.filter_item_recently_updated)] = 106
            this[AppContext.getContext().getString(R.string.filter_item_highest_rated)] = 101
            this[AppContext.getContext().getString(R.string.filter_item_most_discussed)] = 108
            this[AppContext.getContext().getString(R.string.filter_item_most_shared)] = 107
            this[AppContext.getContext().getString(R.string.filter_item_most_viewed)] = 109
        }
        val filterLabelIdMap: HashMap<Int, Int> = HashMap<Int, Int>().apply {
            this[102] = R.string.filter_item_name_a_z
            this[103] = R.string.filter_item_name_z_a
            this[105] = R.string.filter_item_recently_created
            this[104] = R.string.filter_item_most_popular
            this[106] = R.string.filter_item_recently_updated
            this[101] = R.string.filter_item_highest_rated
            this[108] = R.string.filter_item_most_discussed
            this[107] = R.string.filter_item_most_shared
            this[109] = R.string.filter_item_most_viewed
        }
        private const val GONE_VALUE = 8
        /**
         * CatalogCategoryListViewModel looks up its sort id here; for example, id 102 becomes
         * "sortBy=NameAlphaAZ" in the query.
         */
        val sortKeys: HashMap<Int, String> = HashMap<Int, String>().apply {
            this[102] = "NameAlphaAZ"
            this[103] = "NameAlphaZA"
            this[105] = "RecentlyCreated"
            this[104] = "MostPopular"
            this[106] = "RecentlyUpdated"
            this[101] = "HighestRated"
            this[108] = "MostDiscussed"
            this[107] = "MostShared"
            this[109] = "MostViewed"
        }
    }

    /**
     * Holds the default bean for each filter, keyed by that filter's selectedIndex; after init it
     * holds only key 3, with the Name A–Z label.
     */
    override val filterMap: HashMap<Int, FilterBeanRight>  = HashMap()

    override fun setFilterData(filterDataType: Int, data: Any?) {
        TODO("Not yet implemented")
    }

    /**
     * This one list is reused: getRightItemsFor clears and refills it, so a list handed out
     * earlier has its contents replaced by the next call.
     */
    override val rightItems: ArrayList<FilterBeanRight> = ArrayList()

    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("Not yet implemented")
    }

    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        // Position -1 means no left item is chosen. The default bean object itself is copied into
        // the selection, and init always stores key 3, so the lookup finds a value.
        if (filterItemSelectedPositionLeft == -1){
            selectedFilterMap[3] = filterMap[3]!!
        }
    }

    override val filterOptions: ArrayList<SearchFilter> = ArrayList()
    /**
     * Property initializers and init blocks run in textual order, so filterMap, rightItems and
     * filterOptions already exist here. The loop turns each filter's current value into its
     * default bean in filterMap.
     */
    init {
        val item = SearchFilter()
        item.selectedIndex = 3
        item.filterName = AppContext.getContext().getString(R.string.filter_item_sort_by_caps)
        item.filterValue = AppContext.getContext().getString(R.string.filter_item_name_a_z)
        filterOptions.add(item)
        for (searchFilter in filterOptions) {
            val filterBeanRight = FilterBeanRight()
            filterBeanRight.filterValue = searchFilter.filterValue
            filterMap[searchFilter.selectedIndex] = filterBeanRight
        }
    }

    /**
     * Only key 3 is acted on; any other key is ignored. The chosen bean is compared with the
     * default using equals. A match stores GONE_VALUE in pageSize, otherwise View.VISIBLE is
     * stored. If the selection still holds the very object placed by updateSelection(-1), the two
     * are equal and GONE_VALUE results.
     */
    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for ((key, value1) in selectedFilterMap) {
            val value = if (filterMap[key] == value1) {
                GONE_VALUE
            } else {
                View.VISIBLE
            }
            when (key) {
                3 -> {
                    filterOptions[0].filterValue = value1.filterValue
                    filterOptions[0].pageSize = value
                }
            }
        }
    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        // filterOptions holds a single entry, so position 0 is the only valid index.
        val filterLeft = filterOptions[filterLeftItemSelectedPosition]
        return if (filterLeft.selectedIndex == 3) {
            // Clearing first keeps repeated calls from piling up duplicate options. The nine
            // labels are added in display order, not in sort-id order.
            rightItems.clear()
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_highest_rated) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_name_a_z) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_name_z_a) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_most_popular) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_recently_created) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_recently_updated) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_most_shared) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_most_discussed) })
            rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_item_most_viewed) })
            rightItems
        } else {
            // Any filter other than selectedIndex 3 gets a fresh empty list.
            ArrayList()
        }
    }
}
