/*
 * Sets the contract for a filter screen's ViewModel. It loads filter data from a URL as LiveData,
 * exposes the right-hand items and the filter options, and updates or applies selection maps keyed
 * by Int.
 */
package app.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.core.Resource
import com.garrinix.screens.filter.beans.FilterBeanRight
import search.SearchFilter
import search.di.FilterHolder

abstract class FilterViewModel : ViewModel() {

    abstract fun observeFilterData(url: String): LiveData<Resource<FilterHolder>>

    var data: Any? = null
        private set

    abstract val rightItems: ArrayList<FilterBeanRight>

    abstract val filterOptions: ArrayList<SearchFilter>

    var ready = false

    abstract val filterMap: HashMap<Int, FilterBeanRight>

    /**
     * Because the defaulted filterDataType comes first, a caller that omits it must pass data by
     * name, as in setFilterData(data = x).
     */
    abstract fun setFilterData( filterDataType: Int = 0,data: Any?)

    abstract fun updateSelection(selectedFilterMap: HashMap<Int, FilterBeanRight>, filterItemSelectedPositionLeft: Int)

    abstract fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>)

    abstract fun getRightItemsFor(filterLeftItemSelectedPosition: Int, selectedFilterMap: HashMap<Int, FilterBeanRight>): ArrayList<FilterBeanRight>


}
