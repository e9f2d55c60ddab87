package app.playlist.comment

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

/**
 * The filter sheet's options for playlist comments: one left filter (key 3), the star rating, with
 * All and 5 down to 1 stars on the right. A rating filter id is the radio id the comment list keeps.
 */
class FragmentViewModelHolder : FilterViewModel() {
    override val rightItems: ArrayList<FilterBeanRight> = ArrayList()
    private val leftItems: ArrayList<SearchFilter> = ArrayList()
    private val defaultRightFilters = HashMap<Int, FilterBeanRight>()

    init {
        val ratingFilter = SearchFilter()
        ratingFilter.selectedIndex = LEFT_FILTER_RATING_ID
        ratingFilter.filterName = AppContext.getContext().getString(R.string.ratings)
        ratingFilter.filterValue = AppContext.getContext().getString(R.string.label_all)
        leftItems.add(ratingFilter)
        for (item in leftItems) {
            val right = FilterBeanRight()
            right.filterValue = item.filterValue
            defaultRightFilters[item.selectedIndex] = right
        }
    }

    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = defaultRightFilters

    override val filterOptions: ArrayList<SearchFilter>
        get() = leftItems

    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        // The options are built here, nothing is fetched.
        return MutableLiveData()
    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
    }

    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        // -1 means no left item is chosen: back to All.
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap[LEFT_FILTER_RATING_ID] = defaultRightFilters[LEFT_FILTER_RATING_ID]!!
        }
    }

    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for ((key, bean) in selectedFilterMap) {
            if (key == LEFT_FILTER_RATING_ID) {
                leftItems[0].filterValue = bean.filterValue
                // pageSize carries the visibility of the left item's marker.
                leftItems[0].pageSize = if (defaultRightFilters[key] == bean) View.GONE else View.VISIBLE
            }
        }
    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        return when (leftItems[filterLeftItemSelectedPosition].selectedIndex) {
            LEFT_FILTER_RATING_ID -> {
                rightItems.clear()
                for (labelRes in labelResByFilter().values) {
                    val bean = FilterBeanRight()
                    bean.filterValue = AppContext.getContext().getString(labelRes)
                    rightItems.add(bean)
                }
                rightItems
            }
            else -> ArrayList()
        }
    }

    companion object {
        const val LEFT_FILTER_RATING_ID = 3

        /**
         * The rating each filter asks the server for (the rating: preference).
         */
        val ratingFilterMap: Map<Int, String> = linkedMapOf(
            R.id.rb_all to "all",
            R.id.rb_five_stars to "5",
            R.id.rb_four_stars to "4",
            R.id.rb_three_stars to "3",
            R.id.rb_two_stars to "2",
            R.id.rb_one_star to "1"
        )

        @JvmStatic
        fun labelResByFilter(): Map<Int, Int> = linkedMapOf(
            R.id.rb_all to R.string.label_all,
            R.id.rb_five_stars to R.string.five_stars,
            R.id.rb_four_stars to R.string.four_stars,
            R.id.rb_three_stars to R.string.three_stars,
            R.id.rb_two_stars to R.string.two_stars,
            R.id.rb_one_star to R.string.one_star
        )

        /**
         * From the label shown in the sheet back to the filter id, in the current language.
         */
        @JvmStatic
        fun filterByLabel(): Map<String, Int> =
            labelResByFilter().entries.associate { AppContext.getContext().getString(it.value) to it.key }
    }
}
