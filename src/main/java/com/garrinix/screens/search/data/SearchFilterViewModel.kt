/*
 * Builds and holds the state behind a search filter picker with a left list of filter entries and
 * a right list of choices, keyed by numeric ids from 100 to 111. The constructor builds the left
 * entries from app configuration and records a default right choice for each id. getRightItemsFor
 * fills the right list for the selected left entry, and setFilterData caches incoming choice lists
 * on the category bean. applyFilters copies the chosen values onto the left entries and shows or
 * hides entries based on the chosen category, while updateSelection with -1 puts the defaults
 * back. The methods share the left list, the right list, the defaults map and one cached category
 * bean, so a right list returned by one call is the same object that the next call clears and
 * refills.
 */
package com.garrinix.screens.search.data

import android.view.View
import androidx.lifecycle.LiveData
import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import app.core.Resource
import app.filter.FilterViewModel
import app.model2.FeatureFlags
import search.di.FilterHolder
import search.di.SearchLocationRepository
import search.SearchFilter

/**
 * Filter ViewModel for search whose left entries use their selectedIndex field to carry a filter
 * id instead of a list position. Every method that looks up an entry, whether in the defaults map,
 * the selected map or the when branches, matches on that id.
 */
class SearchFilterViewModel(private val searchFilterRepository: SearchLocationRepository) :
    FilterViewModel() {
    /**
     * Single list instance reused by every getRightItemsFor call, which clears it before refilling
     * it. rightItems exposes this same object.
     */
    private val rightFilterList: ArrayList<FilterBeanRight>
    /**
     * Left entries in display order. The category entry (id 100) is always first, and the entry
     * with id 111 is last whenever advanced filters are enabled.
     */
    private val leftFilterList: ArrayList<SearchFilter>
    /**
     * Default right choice per filter id, filled once at the end of init. updateSelection and
     * applyFilters compare against it or copy from it.
     */
    private val rightFilterMap: HashMap<Int, FilterBeanRight>
    /**
     * Feature flags read once at construction. getRightItemsFor uses them to decide which category
     * contexts and which event-type values to offer.
     */
    private val funcBean: FeatureFlags
    /**
     * Lazy wrapper, so the configuration is read on first access and the same reference is reused
     * afterwards. The default loop in init always reads it for the category entry, so in practice
     * it is fetched during construction.
     */
    private val categoryBeanLazy: Lazy<GlobalSearchCategoryBean?>
    private val categoryBean: GlobalSearchCategoryBean?
        private get() = categoryBeanLazy.value

    /**
     * Reads the category bean from the configuration singleton. It can return null, and every
     * caller that uses the !! operator then throws.
     */
    private fun fetchCategoryBean(): GlobalSearchCategoryBean? {
        return AppshellConfiguration.getInstance().searchCategory
    }

    /**
     * Builds the left entries in this order: the category entry, then the entries configured for
     * advanced search, then the date entry. After that it records a default right choice for each
     * entry by its id.
     */
    init {
        rightFilterList = ArrayList()
        leftFilterList = ArrayList()
        rightFilterMap = HashMap()
        funcBean = AppshellConfiguration.getInstance().funcBean
        categoryBeanLazy = lazy { fetchCategoryBean() }
        // The category entry is created whether or not the feature flag is set, so leftFilterList
        // is never empty and position 0 always holds id 100.
        val categoryFilter = SearchFilter()
        categoryFilter.selectedIndex = 100
        categoryFilter.filterName = AppContext.getContext().getString(R.string.CATEGORIES)
        categoryFilter.filterValue = AppContext.getContext().getString(R.string.ALL)
        // sortOrder holds a View visibility constant. applyFilters later toggles it between
        // VISIBLE and GONE, and only the category entry starts as VISIBLE.
        categoryFilter.sortOrder = View.VISIBLE
        leftFilterList.add(categoryFilter)
        // When advanced search filters are disabled, the left list holds only the category entry
        // and the defaults map gets a single key, 100.
        if (AppshellConfiguration.getInstance().funcBean.isAdvancedSearchFiltersEnabled) {
            run {
                // If the category bean or its collected filters are null, no configured entries
                // are added, but the date entry below is still appended.
                val selectedFilters = categoryBean?.collectFilters()
                if (selectedFilters != null) {
                    for (filter in selectedFilters) {
                        // Each configured filter with an id from 101 to 110 becomes one left
                        // entry, and any other id is skipped. A repeated id adds a second entry.
                        // In that case the defaults map keeps the value from the last one, and
                        // applyFilters only updates the first.
                        when (filter.filterId) {
                            101 -> {
                                val category = SearchFilter()
                                category.selectedIndex = filter.filterId
                                category.filterName = filter.displayName ?: ""
                                category.filterValue =
                                    AppContext.getContext().getString(R.string.ALL)
                                category.sortOrder = View.GONE
                                // isExpanded is set only for ids 101, 102, 103, 104 and 109. The
                                // remaining branches leave it at the SearchFilter default.
                                category.isExpanded = true
                                leftFilterList.add(category)
                            }
                            102 -> {
                                val tag = SearchFilter()
                                tag.selectedIndex = filter.filterId
                                tag.filterName = filter.displayName ?: ""
                                tag.filterValue = AppContext.getContext().getString(R.string.ALL)
                                tag.sortOrder = View.GONE
                                tag.isExpanded = true
                                leftFilterList.add(tag)
                            }
                            103 -> {
                                val category1 = SearchFilter()
                                category1.selectedIndex = filter.filterId
                                category1.filterName = filter.displayName ?: ""
                                category1.filterValue =
                                    AppContext.getContext().getString(R.string.ALL)
                                category1.sortOrder = View.GONE
                                category1.isExpanded = true
                                leftFilterList.add(category1)
                            }
                            104 -> {
                                val tag1 = SearchFilter()
                                tag1.selectedIndex = filter.filterId
                                tag1.filterName = filter.displayName ?: ""
                                tag1.filterValue = AppContext.getContext().getString(R.string.ALL)
                                tag1.sortOrder = View.GONE
                                tag1.isExpanded = true
                                leftFilterList.add(tag1)
                            }
                            105 -> {
                                val tag2 = SearchFilter()
                                tag2.selectedIndex = filter.filterId
                                tag2.filterName = filter.displayName ?: ""
                                tag2.filterValue = AppContext.getContext().getString(R.string.ALL)
                                tag2.sortOrder = View.GONE
                                leftFilterList.add(tag2)
                            }
                            106 -> {
                                val tag3 = SearchFilter()
                                tag3.selectedIndex = filter.filterId
                                tag3.filterName = filter.displayName ?: ""
                                tag3.filterValue = AppContext.getContext().getString(R.string.ALL)
                                tag3.sortOrder = View.GONE
                                leftFilterList.add(tag3)
                            }
                            107 -> {
                                val tag4 = SearchFilter()
                                tag4.selectedIndex = filter.filterId
                                tag4.filterName = filter.displayName ?: ""
                                // The radio-button entry starts with an empty filterValue rather
                                // than the localized ALL text. Its default right choice is
                                // therefore built from an empty string.
                                tag4.filterValue = ""
                                tag4.sortOrder = View.GONE
                                tag4.isRadioButton = true
                                leftFilterList.add(tag4)
                            }
                            108 -> {
                                val tag5 = SearchFilter()
                                tag5.selectedIndex = filter.filterId
                                tag5.filterName = filter.displayName ?: ""
                                tag5.filterValue = AppContext.getContext().getString(R.string.ALL)
                                tag5.sortOrder = View.GONE
                                leftFilterList.add(tag5)
                            }
                            109 -> {
                                val tag6 = SearchFilter()
                                tag6.selectedIndex = filter.filterId
                                tag6.filterName = filter.displayName ?: ""
                                tag6.filterValue = AppContext.getContext().getString(R.string.ALL)
                                tag6.sortOrder = View.GONE
                                tag6.isExpanded = true
                                leftFilterList.add(tag6)
                            }
                            110 -> {
                                val tag7 = SearchFilter()
                                tag7.selectedIndex = filter.filterId
                                tag7.filterName = filter.displayName ?: ""
                                tag7.filterValue = AppContext.getContext().getString(R.string.ALL)
                                tag7.sortOrder = View.GONE
                                leftFilterList.add(tag7)
                            }
                        }
                    }
                }
            }
            //Search Date Filter
            val tag1 = SearchFilter()
            // Appended after the loop, so it always comes after every configured entry and is the
            // last item in the left list.
            tag1.selectedIndex = 111
            tag1.filterName = AppContext.getContext().getString(R.string.DATE)
            tag1.filterValue = AppContext.getContext().getString(R.string.ALL)
            tag1.sortOrder = View.GONE
            leftFilterList.add(tag1)
        }
        //populate map with the default right selection of each left filter.
        for (filterBeanLeft in leftFilterList) {

            val selectedIndex = filterBeanLeft.selectedIndex
            // For the category entry, the default comes from categoryBean.categoryPair, with the
            // pair's second element as the first constructor argument. For example, with no bean,
            // Pair("ALL", localized ALL) yields FilterBeanRight(localized ALL, "ALL").
            // applyFilters later reads filterId "ALL" from this kind of value.
            if (selectedIndex == 100) {
                val categoryPair: Pair<String, String> = categoryBean?.categoryPair
                    ?: Pair("ALL", AppContext.getContext().getString(R.string.ALL))
                rightFilterMap[selectedIndex] = FilterBeanRight(categoryPair.second, categoryPair.first)
            } else {
                // Every other entry's default wraps its starting filterValue. That is the
                // localized ALL text for most ids, and an empty string for id 107.
                rightFilterMap[selectedIndex] = FilterBeanRight(filterBeanLeft.filterValue)
            }
        }
    }

    /**
     * Returns the live defaults map, not a copy, so any change a caller makes to it changes what
     * updateSelection and applyFilters treat as the default.
     */
    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = rightFilterMap

    /**
     * Delegates directly to the repository, and the returned LiveData comes from it unchanged.
     */
    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        return searchFilterRepository.fetchLocationFilters(url)
    }

    /**
     * Live left list. applyFilters mutates the filterValue, pageSize, sortOrder and query fields
     * on these same objects.
     */
    override val filterOptions: ArrayList<SearchFilter>
        get() = leftFilterList

    /**
     * Same object that getRightItemsFor clears and refills, so its contents always reflect the
     * last call.
     */
    override val rightItems: ArrayList<FilterBeanRight>
        get() = rightFilterList

    /**
     * Handles only position -1. It writes the stored defaults back into the caller's selected map
     * and clears the cached choice lists on the category bean. Any other position does nothing.
     */
    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        if (filterItemSelectedPositionLeft == -1) {//clear
            var defaultSelection: FilterBeanRight?
            defaultSelection = rightFilterMap[100]
            // Ids 100 to 108 are reset whenever a default exists, which adds the key to the
            // caller's map if it was missing. A missing default, for example for an id that was
            // never configured, leaves the caller's map unchanged for that key.
            if (defaultSelection != null) selectedFilterMap[100] = defaultSelection
            defaultSelection = rightFilterMap[101]
            if (defaultSelection != null) selectedFilterMap[101] = defaultSelection
            defaultSelection = rightFilterMap[102]
            if (defaultSelection != null) selectedFilterMap[102] = defaultSelection
            defaultSelection = rightFilterMap[103]
            if (defaultSelection != null) selectedFilterMap[103] = defaultSelection
            defaultSelection = rightFilterMap[104]
            if (defaultSelection != null) selectedFilterMap[104] = defaultSelection
            defaultSelection = rightFilterMap[105]
            if (defaultSelection != null) selectedFilterMap[105] = defaultSelection
            defaultSelection = rightFilterMap[106]
            if (defaultSelection != null) selectedFilterMap[106] = defaultSelection
            defaultSelection = rightFilterMap[107]
            if (defaultSelection != null) selectedFilterMap[107] = defaultSelection
            defaultSelection = rightFilterMap[108]
            if (defaultSelection != null) selectedFilterMap[108] = defaultSelection
            try {
                // Ids 109, 110 and 111 are only overwritten if the caller's map already contains
                // them, so a reset never adds these keys.
                if (selectedFilterMap.containsKey(109)) {
                    defaultSelection = rightFilterMap[109]
                    if (defaultSelection != null) selectedFilterMap[109] = defaultSelection
                }
            } catch (cce: Exception) {
            }
            try {
                if (selectedFilterMap.containsKey(110)) {
                    defaultSelection = rightFilterMap[110]
                    if (defaultSelection != null) selectedFilterMap[110] = defaultSelection
                }
            } catch (cce: Exception) {
            }
            //Search Date
            try {
                if (selectedFilterMap.containsKey(111)) {
                    defaultSelection = rightFilterMap[111]
                    if (defaultSelection != null) selectedFilterMap[111] = defaultSelection
                }
            } catch (cce: Exception) {
            }
            //Reset Cached Categories.
            try {
                // Emptying these lists means getRightItemsFor for ids 101 to 104 and 109 offers
                // only the ALL row until setFilterData fills them again. If categoryBean is null,
                // the first !! throws, the catch absorbs it, and none of the lists are cleared.
                categoryBean!!.primaryFilters.clear()
                categoryBean!!.selectedFilters.clear()
                categoryBean!!.tertiaryFilters.clear()
                categoryBean!!.secondaryFilters.clear()
                categoryBean!!.allFilters.clear()
            } catch (ignored: Exception) {
            }
        } //else do nothing.
    }

    /**
     * Stores an incoming choice list on the category bean, in the list that getRightItemsFor later
     * reads for the same id: 101 uses selectedFilters, 102 uses tertiaryFilters, 103 uses
     * secondaryFilters, 104 uses primaryFilters and 109 uses allFilters. Null data and any other
     * id are ignored.
     */
    override fun setFilterData(filterDataType: Int, data: Any?) {
        if (data != null) {
            when (filterDataType) {
                101 -> {
                    // Unchecked cast, so data that is not an ArrayList throws ClassCastException
                    // here. The list's contents are copied into the bean's list after clearing it,
                    // so the caller's list is not kept.
                    val categoryList = data as ArrayList<FilterBeanRight>
                    categoryBean!!.selectedFilters.clear()
                    categoryBean!!.selectedFilters.addAll(categoryList)
                }
                102 -> {
                    val tagList = data as ArrayList<FilterBeanRight>
                    categoryBean!!.tertiaryFilters.clear()
                    categoryBean!!.tertiaryFilters.addAll(tagList)
                }
                103 -> {
                    val channelList = data as ArrayList<FilterBeanRight>
                    categoryBean!!.secondaryFilters.clear()
                    categoryBean!!.secondaryFilters.addAll(channelList)
                }
                104 -> {
                    val subCategoryList = data as ArrayList<FilterBeanRight>
                    categoryBean!!.primaryFilters.clear()
                    categoryBean!!.primaryFilters.addAll(subCategoryList)
                }
                109 -> {
                    val customFilterList = data as ArrayList<FilterBeanRight>
                    categoryBean!!.allFilters.clear()
                    categoryBean!!.allFilters.addAll(customFilterList)
                }
            }
        }
    }

    /**
     * Runs in two passes. The first pass copies each selected value onto the matching left entry
     * and marks whether it differs from the default. The second pass uses the category's filterId
     * to decide which left entries stay visible, and resets the selections of hidden entries in
     * the caller's map.
     */
    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for ((filterType, value) in selectedFilterMap) {
            // Uses FilterBeanRight equality against the stored default. pageSize then becomes GONE
            // when the choice equals the default and VISIBLE otherwise.
            val isDefaultValue = rightFilterMap[filterType] == value
            when (filterType) {
                100 -> {
                    //Category from Spinner.
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    // Finds left entries by filter id. Only the first match is updated, so if
                    // configuration supplied a duplicate id, the later entry keeps its old value.
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 100) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        // pageSize holds a View visibility constant. For example, choosing the
                        // stored default for id 100 sets GONE, and choosing any other context sets
                        // VISIBLE.
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                101 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 101) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                102 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 102) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                103 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 103) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                104 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 104) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                105 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 105) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                106 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 106) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                107 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 107) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        // For id 107, the chosen value is also written into query, as well as into
                        // filterValue.
                        filter.query = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                108 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 108) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                109 -> {
                    //Custom Filters
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 109) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                110 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 110) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
                111 -> {
                    val matchingFilters: MutableList<SearchFilter> = ArrayList()
                    for (leftBean in leftFilterList) {
                        if (leftBean.selectedIndex == 111) {
                            matchingFilters.add(leftBean)
                        }
                    }
                    if (!matchingFilters.isEmpty()) {
                        val filter = matchingFilters.first()
                        filter.filterValue = value.filterValue
                        filter.pageSize = if (isDefaultValue) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        //Special handling to check if any filters needs to be disabled based on Category.
        val type: String = selectedFilterMap[100]?.filterId ?: ""
        // The category type is the filterId of the selected value for key 100. If key 100 is
        // missing or its value is null, type is empty, no branch below matches, and no entry's
        // visibility changes.
        if (type.equals("ALL", ignoreCase = true)) { //All
            for (leftBean in leftFilterList) {
                // For this category, ids 100 to 103 are shown and every other entry is hidden. For
                // example, with id 108 hidden, the caller's value for 108 is replaced by its
                // default.
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        // These resets run after the first loop has finished, so the map is not
                        // modified while it is being iterated. However, a hidden entry's
                        // filterValue and pageSize keep what the first pass wrote until
                        // applyFilters is called again. If an id has no default, !! throws, the
                        // catch absorbs it, and that key is left unchanged.
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                        //Intentionally left empty.
                    }
                }
            }
        } else if (type.equals("BLOGPOST", ignoreCase = true)) {
            //Blog Post
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("DISCUSSIONMESSAGE", ignoreCase = true)) { //Discussion Post
            // This category keeps only ids 100, 101 and 102 visible, so id 103 is hidden and reset
            // here as well.
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("FILE", ignoreCase = true)) {
            //Files
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("GROUP", ignoreCase = true)) {
            // Groups
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("IDEA", ignoreCase = true)) { //Ideas
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("ISSUE", ignoreCase = true)) { //Issues
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type
                .equals("LEARNINGEVENT", ignoreCase = true) || type.equals(
                "OFFERINGTEMPLATE",
                ignoreCase = true
            ) || type.equals("CERTIFICATION", ignoreCase = true) || type.equals(
                "CURRICULUM",
                ignoreCase = true
            ) || type.equals("OFFERING", ignoreCase = true) || type.equals(
                "LXPCONTENT",
                ignoreCase = true
            )
        ) {
            // Learning-related categories keep every entry visible except id 103, which is always
            // hidden and reset, and id 111, which depends on the value chosen for id 108.
            for (leftBean in leftFilterList) { //Learning Event
                if (leftBean.selectedIndex == 103) {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                } else if (leftBean.selectedIndex == 111) {
                    //Date filter stays visible only while filter 108 is set to "2:4".
                    val valueRight = selectedFilterMap[108]
                    // The check reads the caller's map after the first pass. For example, if 108's
                    // chosen value has filterId "2:4", entry 111 becomes VISIBLE and keeps its
                    // selection. Any other value, or no value for 108, hides entry 111 and resets
                    // it to its default.
                    if (valueRight?.filterId == "2:4") {
                        leftBean.sortOrder = View.VISIBLE
                        continue
                    }
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                } else {
                    leftBean.sortOrder = View.VISIBLE
                }
            }
        } else if (type.equals("URL", ignoreCase = true)) {
            //URL
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("CENTRAEVENT", ignoreCase = true)) {
            // Events (Meetings)
            for (leftBean in leftFilterList) {
                // For this category, id 101 is hidden and reset while 100, 102 and 103 stay
                // visible, which differs from the other branches.
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("WORKSPACE", ignoreCase = true)
            || type.equals("PAGE", ignoreCase = true)
        ) {
            //Workspace
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("PERSON", ignoreCase = true)) {
            // People Pane
            for (leftBean in leftFilterList) {
                // Same set as the discussion branch: 100 to 102 are visible and every other entry,
                // including 103, is hidden and reset.
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        } else if (type.equals("VIDEOCONTENT", ignoreCase = true)
            || type.equals("CHANNEL", ignoreCase = true)
            || type.equals("VIDEO", ignoreCase = true)
        ) {
            //Video Content
            for (leftBean in leftFilterList) {
                if (leftBean.selectedIndex == 100 || leftBean.selectedIndex == 101
                    || leftBean.selectedIndex == 102
                    || leftBean.selectedIndex == 103
                ) {
                    leftBean.sortOrder = View.VISIBLE
                } else {
                    leftBean.sortOrder = View.GONE
                    try {
                        selectedFilterMap[leftBean.selectedIndex] =
                            rightFilterMap[leftBean.selectedIndex]!!
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Clears and refills the shared rightFilterList with choices for the left entry at the given
     * position, chosen by that entry's filter id, and returns that same list. Callers keeping an
     * earlier result will see it change. The selected map parameter is not read.
     */
    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        // A position outside leftFilterList throws IndexOutOfBoundsException. The id is taken from
        // the entry, so the position and the id only coincide for the category entry at 0.
        val filterIndex = leftFilterList[filterLeftItemSelectedPosition].selectedIndex
        if (filterIndex == 100) {
            // Category choices come from the bean's contexts. A null bean or null contexts gives
            // an empty list, not even an ALL row.
            rightFilterList.clear()
            val contexts = categoryBean?.contexts
            if (contexts != null) {
                for (context in contexts) {
                    val idValue = context.idValue
                    // Checks are substring matches on the context id, and && binds tighter than
                    // ||, so each flag pair guards only its own names. For example,
                    // "DISCUSSIONMESSAGE" needs both isSocialEnabled and
                    // isDiscussionForumAvailable, while any id containing "ALL" is offered
                    // regardless of flags. Because matching is by substring, "OFFERINGTEMPLATE"
                    // also matches "OFFERING".
                    val isEnabled = idValue != null && (idValue.contains("ALL")
                            || funcBean.isSocialEnabled && funcBean.isBlogAvailable && (idValue.contains("BLOG") || idValue.contains("BLOGPOST"))
                            || funcBean.isSocialEnabled && funcBean.isDiscussionForumAvailable && idValue.contains("DISCUSSIONMESSAGE")
                            || funcBean.isSocialEnabled && idValue.contains("FILE")
                            || funcBean.isSocialEnabled && funcBean.isGroupsAvailable && idValue.contains("GROUP")
                            || funcBean.isSocialEnabled && funcBean.isIdeasAvailable && idValue.contains("IDEA")
                            || funcBean.isSocialEnabled && funcBean.isIssuesAvailable && idValue.contains("ISSUE")
                            || funcBean.isLearningEnabled && (idValue.contains("LEARNINGEVENT") || idValue.contains("OFFERINGTEMPLATE")
                            || idValue.contains("CERTIFICATION") || idValue.contains("CURRICULUM")
                            || idValue.contains("OFFERING") || idValue.contains("LXPCONTENT"))
                            || funcBean.isSocialEnabled && idValue.contains("URL")
                            || funcBean.isMeetingEnabled && idValue.contains("CENTRAEVENT")
                            || funcBean.isSocialEnabled && funcBean.isWorkspaceAvailable && (idValue.contains("WORKSPACE") || idValue.contains("PAGE"))
                            || funcBean.isSocialEnabled && idValue.contains("PERSON")
                            || funcBean.isSocialEnabled && (idValue.contains("CHANNEL") || idValue.contains("VIDEO")
                            || idValue.contains("VIDEOCONTENT")))
                    // Contexts that pass the flag checks become right rows built from (display
                    // value, id value), in context order. Null fields become empty strings.
                    if (isEnabled) {
                        val contextId: String = context.idValue ?: ""
                        val displayName: String = context.displayValue ?: ""
                        rightFilterList.add(FilterBeanRight(displayName, contextId))
                    }
                }
            }
            // Returns early, unlike the other branches. The result is the same shared list that
            // the final return hands back.
            return rightFilterList
        } else if (filterIndex == 101) {
            // Ids 101 to 104 and 109 share one pattern: an ALL row first, followed by the list
            // cached on the bean by setFilterData, or an empty list after updateSelection(-1). A
            // null categoryBean throws on the !! operator.
            rightFilterList.clear()
            val allBean = FilterBeanRight()
            allBean.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(allBean)
            rightFilterList.addAll(categoryBean!!.selectedFilters)
        } else if (filterIndex == 102) {
            rightFilterList.clear()
            val allBean1 = FilterBeanRight()
            allBean1.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(allBean1)
            rightFilterList.addAll(categoryBean!!.tertiaryFilters)
        } else if (filterIndex == 103) {
            rightFilterList.clear()
            val allBean2 = FilterBeanRight()
            allBean2.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(allBean2)
            rightFilterList.addAll(categoryBean!!.secondaryFilters)
        } else if (filterIndex == 104) {
            rightFilterList.clear()
            val allBean3 = FilterBeanRight()
            allBean3.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(allBean3)
            rightFilterList.addAll(categoryBean!!.primaryFilters)
        } else if (filterIndex == 105) {
            //Reset List
            rightFilterList.clear()
            // Ids 105, 106, 108 and 110 read their values from the first context whose id contains
            // "LEARNINGEVENT", using the first filter there whose searchParamName matches.
            val lxpContextBean = categoryBean!!.contexts?.firstOrNull { it.idValue?.contains("LEARNINGEVENT") == true }
            // If the context or the filter is missing, only the ALL row is returned. Values whose
            // display value or id is blank are skipped.
            val filterBeanTemp = lxpContextBean?.filters?.firstOrNull { it.searchParamName == "delType" }

            //Add ALL Option
            val bean = FilterBeanRight()
            bean.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(bean)

            // Add all
            filterBeanTemp?.listOfVals?.forEach { value -> if (value.displayValue?.isNotBlank() == true && value.idValue?.isNotBlank() == true) {rightFilterList.add(FilterBeanRight(value.displayValue, value.idValue))}}
        } else if (filterIndex == 106) {//Language.
            //Reset List
            rightFilterList.clear()
            val lxpContextBean = categoryBean!!.contexts?.firstOrNull { it.idValue?.contains("LEARNINGEVENT") == true }
            // Same lookup as above, matching on searchParamName "langId" instead of "delType".
            val filterBeanTemp = lxpContextBean?.filters?.firstOrNull { it.searchParamName == "langId" }

            //Add an ALL Option
            val bean = FilterBeanRight()
            bean.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(bean)

            // Add all.
            filterBeanTemp?.listOfVals?.forEach { value -> if (value.displayValue?.isNotBlank() == true && value.idValue?.isNotBlank() == true) {rightFilterList.add(FilterBeanRight(value.displayValue, value.idValue))}}
        } else if (filterIndex == 107) {
            // The radio-button entry always gets an empty right list.
            rightFilterList.clear()
        } else if (filterIndex == 108) { //LrnEvent Type
            //Reset List
            rightFilterList.clear()

            val lxpContextBean = categoryBean!!.contexts?.firstOrNull { it.idValue?.contains("LEARNINGEVENT") == true }
            // Same lookup, using "lrnEventType". Its values are filtered further below by id.
            val filterBeanTemp = lxpContextBean?.filters?.firstOrNull { it.searchParamName == "lrnEventType" }

            //Add ALL Option.
            val bean = FilterBeanRight()
            bean.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(bean)

            //Add All
            filterBeanTemp?.listOfVals?.forEach { value ->
                if (value.idValue != "3" && value.idValue != "7") {
                    // Values with id "3" or "7" were already dropped above. Here, blank values are
                    // skipped as well, and a value with id "6" is added only when
                    // isLearnerExperiencePortal is set.
                    if (value.displayValue?.isNotBlank() == true && value.idValue?.isNotBlank() == true) {
                        if (value.idValue != "6") {
                            rightFilterList.add(FilterBeanRight(value.displayValue, value.idValue))
                        } else if (funcBean.isLearnerExperiencePortal) {
                            rightFilterList.add(FilterBeanRight(value.displayValue, value.idValue))
                        }
                    }
                }
            }
        } else if (filterIndex == 109) {
            rightFilterList.clear()
            val allBean4 = FilterBeanRight()
            allBean4.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(allBean4)
            // Uses allFilters, which setFilterData fills for id 109 and updateSelection(-1)
            // empties.
            rightFilterList.addAll(categoryBean!!.allFilters)
        } else if (filterIndex == 110) { //Distance
            //Reset List
            rightFilterList.clear()

            val lxpContextBean = categoryBean!!.contexts?.firstOrNull { it.idValue?.contains("LEARNINGEVENT") == true }
            // Same lookup, using searchParamName "distance", with the same ALL row and blank-value
            // rules.
            val filterBeanTemp = lxpContextBean?.filters?.firstOrNull { it.searchParamName == "distance" }

            //Add ALL Option.
            val bean = FilterBeanRight()
            bean.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(bean)

            //Add All Values
            filterBeanTemp?.listOfVals?.forEach { value -> if (value.displayValue?.isNotBlank() == true && value.idValue?.isNotBlank() == true) {rightFilterList.add(FilterBeanRight(value.displayValue, value.idValue))}}
        } else if (filterIndex == 111) {
            //Reset List
            rightFilterList.clear()
            // The date entry does not depend on the bean. It always returns exactly two rows: the
            // ALL row and a row with the searched_screen_text string.
            val allBean5 = FilterBeanRight()
            allBean5.filterValue = AppContext.getContext().getString(R.string.ALL)
            rightFilterList.add(allBean5)
            val locallyBean = FilterBeanRight()
            locallyBean.filterValue = AppContext.getContext().getString(R.string.searched_screen_text)
            rightFilterList.add(locallyBean)
        }
        // Ids from 101 to 111 fall through to this return. An id with no branch returns whatever
        // the previous call left in the shared list, because only the matching branches clear it.
        return rightFilterList
    }
}
