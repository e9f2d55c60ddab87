/*
 * Supplies a filter screen with one "learning type" filter on the left and its list of choices on
 * the right, tied together by the fixed key 6. The init block builds the single left SearchFilter
 * with selectedIndex 6 and value "all", then seeds selectedFilters so that key 6 maps to a
 * matching "all" choice. getRightItemsFor rebuilds the shared rightFilters list on every call,
 * using feature flags. updateSelection copies the seeded key-6 entry into the screen's map.
 * applyFilters writes the chosen key-6 value and a page size back onto the left filter.
 */
package catalog.learninglist

import androidx.lifecycle.LiveData
import app.core.Resource
import app.filter.FilterViewModel
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import app.model2.FeatureFlags
import search.SearchFilter
import search.di.FilterHolder

class CatalogFilterProvider : FilterViewModel() {
    /**
     * One list instance is kept for the provider's lifetime. getRightItemsFor clears and refills
     * it, and rightItems returns it directly, so every caller holds the same list.
     */
    private val rightFilters: ArrayList<FilterBeanRight> = ArrayList<FilterBeanRight>()
    private val leftFilters: ArrayList<SearchFilter> = ArrayList<SearchFilter>()

    /**
     * Selected right item for each left filter index.
     */
    private val selectedFilters: HashMap<Int, FilterBeanRight>
    /**
     * Assigned once in init. Its flags decide whether the certification and curricula choices
     * appear in getRightItemsFor.
     */
    private val funcBean: FeatureFlags
    private val allLabel: String
        /**
         * The localized text is read from resources on every access rather than cached.
         */
        private get() = AppContext.resources.getString(R.string.filter_all)
    /**
     * Returns the live selectedFilters map, not a copy, so writes through filterMap change this
     * provider's own selection state.
     */
    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = selectedFilters

    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("not implemented as it not needed here")
    }

    override val filterOptions: ArrayList<SearchFilter>
        get() = leftFilters

    override val rightItems: ArrayList<FilterBeanRight>
        get() = rightFilters

    override fun updateSelection(
        filterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        // A position of -1 means no left item has been chosen yet. The !! depends on init having
        // stored key 6, and nothing in this class removes that entry.
        if (filterItemSelectedPositionLeft == -1) {
            //always set the first filter as selected initially if user has not selected anything else
            filterMap[6] = selectedFilters.get(6)!!
        }
    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        TODO("not implemented as it not needed here")
    }

    override fun applyFilters(filterMap: HashMap<Int, FilterBeanRight>) {
        // Every entry is examined, but only key 6 has any effect below.
        for ((key, value) in filterMap) {
            //check if same filter selected
            val came_Selected: FilterBeanRight? = selectedFilters.get(key)
            // The page size is 8 when the incoming choice has the same filterId as the stored one,
            // otherwise 0. Example: stored "all" and incoming "course" gives 0. When there is no
            // stored entry, came_Selected is null, so its id only matches an incoming null
            // filterId.
            val sizeToFetch: Int =
                if (came_Selected?.filterId == value.filterId) 8 else 0
            // The right item's filterValue (its display text from getRightItemsFor) and the
            // computed page size go onto the single left filter. selectedFilters itself is not
            // updated here.
            if (key == 6) {
                //all
                leftFilters.get(0).filterValue = value.filterValue
                leftFilters.get(0).pageSize = sizeToFetch
            }
        }
    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        filterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        //set right items
        rightFilters.clear()
        // Choices are added in a fixed order: all, course, then certification, curriculum and
        // playlist if enabled. Indices therefore shift with the flags. Example: with certification
        // off and curricula on, curriculum lands at index 2.
        var filterBeanRight: FilterBeanRight = FilterBeanRight()
        filterBeanRight.filterValue = AppContext.resources.getString(R.string.filter_all)
        filterBeanRight.filterId = "all"
        rightFilters.add(filterBeanRight)

        filterBeanRight = FilterBeanRight()
        filterBeanRight.filterValue = AppContext.resources.getString(R.string.course_flow)
        filterBeanRight.filterId = "course"
        rightFilters.add(filterBeanRight)

        if (funcBean.isCertificationAvailable) {
            filterBeanRight = FilterBeanRight()
            filterBeanRight.filterValue = AppContext.resources.getString(R.string.certification)
            filterBeanRight.filterId = "certification"
            rightFilters.add(filterBeanRight)
        }
        if (funcBean.isCurriculaEnabled) {
            filterBeanRight = FilterBeanRight()
            filterBeanRight.filterValue = AppContext.resources.getString(R.string.curricula)
            filterBeanRight.filterId = "curriculum"
            rightFilters.add(filterBeanRight)
        }
        // Unlike the two flags above, this one is read from the configuration on each call rather
        // than from funcBean.
        if(AppshellConfiguration.getInstance().isPlaylistEnabled()){
            filterBeanRight = FilterBeanRight()
            filterBeanRight.filterValue = AppContext.resources.getString(R.string.playlists)
            filterBeanRight.filterId = "playlist"
            rightFilters.add(filterBeanRight)
        }

        return rightFilters
    }

    init {
        // Order matters in this block. The left filter is added before beanRight reads
        // leftFilters[0], and the vals funcBean and selectedFilters must be assigned here because
        // they have no initializers.
        funcBean = AppshellConfiguration.getInstance().funcBean
        //create the single left filter
        var filter: SearchFilter = SearchFilter()
        filter.selectedIndex = 6
        filter.filterName = AppContext.resources.getString(R.string.learning_type)
        filter.filterValue = "all"
        leftFilters.add(filter)

        //set selections for initial time
        val beanRight: FilterBeanRight = FilterBeanRight()
        // The id comes from the left filter's value "all" and the label from the localized all
        // text. This mirrors the first choice that getRightItemsFor builds.
        beanRight.filterId = leftFilters.get(0).filterValue
        beanRight.filterValue = allLabel
        selectedFilters = HashMap()
        // The key is selectedIndex 6, the same constant that updateSelection and applyFilters look
        // up.
        selectedFilters.put(leftFilters.get(0).selectedIndex, beanRight)
    }
}
