/*
 * Holds the state of a four-part learning filter and builds the choices offered for each part. The
 * init block creates four SearchFilter options with selectedIndex 1 to 4, plus one default
 * FilterBeanRight per index in rightItemsById, and the other methods depend on all four keys being
 * there. getRightItemsFor fills the shared rightItems list for the part at a given position.
 * updateSelection writes defaults or saved choices into the caller's selection map. applyFilters
 * copies that map back into filterOptions, setting page sizes and deciding the fourth part's
 * sortOrder.
 */
package app.injection2

import androidx.lifecycle.LiveData
import app.core.Resource
import app.filter.FilterViewModel
import app.model2.FeatureFlags
import com.garrinix.spc.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import search.SearchFilter
import search.di.FilterHolder

class LearningFilter : FilterViewModel() {
    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("not implemented as it not needed here ")
    }

    /**
     * One list is reused by getRightItemsFor: each supported case clears and refills it, and the
     * same instance is returned, so a list a caller kept from an earlier call changes on the next
     * one.
     */
    override val rightItems: ArrayList<FilterBeanRight> = ArrayList<FilterBeanRight>()
    /**
     * The four options stay in the order init builds them, so position k - 1 carries selectedIndex
     * k; applyFilters writes to positions 0 to 3 on that basis.
     */
    override val filterOptions: ArrayList<SearchFilter> = ArrayList<SearchFilter>()
    /**
     * Default right-hand choice per selectedIndex, filled once in init; the non-null assertions
     * elsewhere need keys 1 to 4 to be present, and applyFilters treats a selection equal to one
     * of these as still on its default.
     */
    private val rightItemsById: HashMap<Int, FilterBeanRight> = HashMap<Int, FilterBeanRight>()
    /**
     * Obtained once at construction; getRightItemsFor reads its flags each time it builds the type
     * list.
     */
    private val funcBean: FeatureFlags = AppshellConfiguration.getInstance().getFuncBean()


    override fun setFilterData(filterDataType: Int, data: Any?) {

    }

    /**
     * Copies each selected value in the map into filterOptions[key - 1] together with a page size,
     * then decides whether the fourth option is shown. Keys outside 1 to 4 fall through the when
     * and change nothing.
     */
    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for (e in selectedFilterMap.entries) {
            val key: Int = e.key
            val filterRightBean: FilterBeanRight = e.value
            // 8 while the default value is still selected, 0 otherwise
            val pageSize: Int =
                if (rightItemsById.get(key) == filterRightBean) 8 else 0
            // Example: if key 1 maps to the very bean stored in rightItemsById[1], the page size
            // is 8; with a bean that does not equal it, such as a new one for another type, it is
            // 0.
            when (key) {
                // Changing the type also puts the status, sort and fourth options back to the
                // default values from rightItemsById, while their page sizes stay as they were;
                // their own entries in the map, when visited after this one, set their values
                // again.
                1 -> {
                    filterOptions.get(0).filterValue = filterRightBean.filterValue
                    filterOptions.get(0).pageSize = pageSize
                    filterOptions
                        .get(1)
                        .filterValue = rightItemsById[2]!!.filterValue
                    filterOptions
                        .get(2)
                        .filterValue = rightItemsById[3]!!.filterValue
                    filterOptions
                        .get(3)
                        .filterValue = rightItemsById[4]!!.filterValue
                }
                2 -> {
                    filterOptions.get(1).filterValue = filterRightBean.filterValue
                    filterOptions.get(1).pageSize = pageSize
                }
                3 -> {
                    filterOptions
                        .get(2)
                        .filterValue = filterRightBean.filterValue
                    filterOptions.get(2).pageSize = pageSize
                }
                4 -> {
                    filterOptions.get(3).filterValue = filterRightBean.filterValue
                    filterOptions.get(3).pageSize = pageSize
                }
            }
        }

        // The fourth filter is shown (0) only for these type and status combinations, else hidden (8)
        val filterType: String?
        val status: String?

        filterType = selectedFilterMap[1]?.filterValue
        status = selectedFilterMap[2]?.filterValue
        // Example: type course with status waitlisted gives sortOrder 0; type course with a status
        // outside the six listed, any other type, or no key 1 in the map (filterType null) gives
        // 8.
        if (filterType == AppContext.getContext().getString(R.string.course)) {
            if (status == AppContext.getContext().getString(R.string.inprogress) || status == AppContext.getContext().getString(
                    R.string.registered
                ) || status == AppContext.getContext().getString(R.string.review_completed_me) || status == AppContext.getContext()
                    .getString(R.string.waitlisted) || status == AppContext.getContext()
                    .getString(R.string.offered) || status == AppContext.getContext()
                    .getString(R.string.pendingapproval)
            ) {
                filterOptions.get(3).sortOrder = 0
            } else {
                filterOptions.get(3).sortOrder = 8
            }
        } else {
            filterOptions.get(3).sortOrder = 8
        }


    }


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the lists and map it fills; placed above them it would use them before they are
     * created. Options are added in selectedIndex order 1 to 4, which is the position order
     * filterOptions relies on.
     */
    init {
        val filterOption = SearchFilter()
        filterOption.selectedIndex = 1
        filterOption.filterName = AppContext.getContext().getString(R.string.learning_filter_filter_name)
        filterOption.filterValue = AppContext.getContext().getString(R.string.pendingaction)
        filterOptions.add(filterOption)

        val filter = SearchFilter()
        filter.selectedIndex = 2
        filter.filterName = AppContext.getContext().getString(R.string.filter_name)
        filter.filterValue = AppContext.getContext().getString(R.string.pendingaction)
        filterOptions.add(filter)

        val filterBean = SearchFilter()
        filterBean.selectedIndex = 3
        filterBean.filterName = AppContext.getContext().getString(R.string.learning_filter_filter_name_2)
        filterBean.filterValue = AppContext.getContext().getString(R.string.filter_value)
        filterOptions.add(filterBean)

        val sortBy = SearchFilter()
        sortBy.selectedIndex = 4
        sortBy.filterName = AppContext.getContext().getString(R.string.learning_filter_filter_name_3)
        sortBy.filterValue = AppContext.getContext().getString(R.string.pendingaction)
        // Only the fourth option starts with sortOrder 8, the same hidden state applyFilters gives
        // it unless the type and status qualify.
        sortBy.sortOrder = 8
        filterOptions.add(sortBy)


        // Each default bean copies its option's starting value, so rightItemsById[k] and
        // filterOptions[k - 1] agree until the selection changes.
        for (fb in filterOptions) {
            val filterBeanRight = FilterBeanRight()
            filterBeanRight.filterValue = fb.filterValue
            rightItemsById[fb.selectedIndex] = filterBeanRight
        }
    }

    /**
     * Writes into the caller's selectedFilterMap rather than returning a result. Position -1
     * stands for a full reset; any other position is looked up in filterOptions, and only the
     * option with selectedIndex 1 changes anything.
     */
    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        if (filterItemSelectedPositionLeft == -1) {
            // The default bean instances themselves go into the map, so a later applyFilters finds
            // each key equal to its default and sets pageSize 8.
            selectedFilterMap.put(1, rightItemsById[1]!!)
            selectedFilterMap.put(2, rightItemsById[2]!!)
            selectedFilterMap.put(3, rightItemsById[3]!!)
            selectedFilterMap.put(4, rightItemsById[4]!!)
        } else {
            // Positions outside 0 to 3, other than -1, throw from the list lookup.
            when (filterOptions.get(filterItemSelectedPositionLeft).selectedIndex) {
                1 -> {

                    // A stored value of -1 means no type was saved. In that case, and when
                    // ready is false, the status falls back to its default.
                    if (ready && SecurePrefs.getInstance().getInt(
                            "LEARNING_TYPE_FILTER_VALUE"
                        ) != -1
                    ) {
                        // The stored preferences hold resource ids that are resolved with
                        // getString before comparing. The saved status is used only when the
                        // selected type equals the saved type; otherwise status falls back to the
                        // default bean. Example: the saved type resolves to the course string,
                        // course is selected and a status id is saved, so key 2 gets a new bean
                        // with that status text.
                        selectedFilterMap[2] = if (selectedFilterMap[1]
                                ?.filterValue == AppContext.getContext().getString(
                                SecurePrefs.getInstance().getInt("LEARNING_TYPE_FILTER_VALUE")
                            ) && SecurePrefs.getInstance().getInt("LEARNING_STATUS_FILTER_VALUE") != -1
                        ) {
                            val filterBeanRight = FilterBeanRight()
                            filterBeanRight.filterValue = AppContext.getContext().getString(
                                SecurePrefs.getInstance().getInt("LEARNING_STATUS_FILTER_VALUE")
                            )
                            filterBeanRight
                        } else {

                            rightItemsById[2]!!
                        }
                    } else {

                        selectedFilterMap[2] = rightItemsById[2]!!
                    }
                    // The fourth option follows the same rule with one more condition: the status
                    // just written into key 2 must also equal the saved status. Continuing the
                    // example, key 2 holds the saved status, so key 4 gets a bean built from
                    // LEARNING_COMPAT_FILTER_VALUE; had another type been selected, keys 2 and 4
                    // would both return to their defaults.
                    if (ready && SecurePrefs.getInstance()
                            .getInt("LEARNING_TYPE_FILTER_VALUE") != -1
                    ) {
                        selectedFilterMap[4] =
                            if (selectedFilterMap[1]?.filterValue == AppContext.getContext()
                                    .getString(
                                        SecurePrefs.getInstance().getInt("LEARNING_TYPE_FILTER_VALUE")
                                    ) && SecurePrefs.getInstance()
                                    .getInt("LEARNING_STATUS_FILTER_VALUE") != -1 && selectedFilterMap[2]?.filterValue == AppContext.getContext()
                                    .getString(
                                        SecurePrefs.getInstance()
                                            .getInt("LEARNING_STATUS_FILTER_VALUE")
                                    )
                            ) {
                                val filterBeanRight = FilterBeanRight()
                                filterBeanRight.filterValue = AppContext.getContext().getString(
                                    SecurePrefs.getInstance().getInt("LEARNING_COMPAT_FILTER_VALUE")
                                )
                                filterBeanRight
                            } else {

                                rightItemsById[4]!!
                            }
                    } else {

                        selectedFilterMap[4] = rightItemsById[4]!!
                    }
                }
            }
        }
    }

    /**
     * Returns the rightItemsById map itself, not a copy, so a caller that changes it changes the
     * defaults that applyFilters and updateSelection use.
     */
    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = rightItemsById



    /**
     * The position indexes filterOptions, so it must lie in 0 to 3, and the choices depend on that
     * option's selectedIndex; a position outside the range throws from the list lookup.
     */
    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        when (filterOptions[filterLeftItemSelectedPosition].selectedIndex) {
            1 -> {
                rightItems.clear()
                val filterBeanAll = FilterBeanRight()
                filterBeanAll.filterValue = AppContext.getContext().getString(R.string.pendingaction)
                rightItems.add(filterBeanAll)
                val filterBeanCourse = FilterBeanRight()
                filterBeanCourse.filterValue = AppContext.getContext().getString(R.string.course)
                rightItems.add(filterBeanCourse)
                // Optional entries depend on the enabled features
                if (funcBean.isCertificationAvailable) {
                    val filterBeanCertification = FilterBeanRight()
                    filterBeanCertification.filterValue =
                        AppContext.getContext().getString(R.string.certification)
                    rightItems.add(filterBeanCertification)
                }
                if (funcBean.isCurriculaEnabled) {
                    val filterBeanCurricula = FilterBeanRight()
                    filterBeanCurricula.filterValue =
                        AppContext.getContext().getString(R.string.curriculum)
                    rightItems.add(filterBeanCurricula)
                }
                val filterBeanLearningPath = FilterBeanRight()
                filterBeanLearningPath.filterValue =
                    AppContext.getContext().getString(R.string.checklists)
                rightItems.add(filterBeanLearningPath)
                if (funcBean.isEvaluationsEnabled) {
                    val filterBeanEvaluation = FilterBeanRight()
                    filterBeanEvaluation.filterValue =
                        AppContext.getContext().getString(R.string.evaluations)
                    rightItems.add(filterBeanEvaluation)
                }

            }

            // Status choices depend on the type currently in selectedFilterMap[1]: pending action
            // gives four entries, checklists five, course ten, certification nine, curriculum six
            // and evaluations one.
            2 -> {
                val selectedValue =
                    if (selectedFilterMap[1] != null) selectedFilterMap[1]!!.filterValue else null

                if (selectedValue == AppContext.getContext()
                        .getString(R.string.pendingaction)
                ) {
                    rightItems.clear()
                    val filterBeanAll = FilterBeanRight()
                    filterBeanAll.filterValue =
                        AppContext.getContext().getString(R.string.pendingaction)
                    rightItems.add(filterBeanAll)

                    val filterBeanOpen = FilterBeanRight()
                    filterBeanOpen.filterValue = AppContext.getContext().getString(R.string.inprogress)
                    rightItems.add(filterBeanOpen)

                    val filterBeanFailed = FilterBeanRight()
                    filterBeanFailed.filterValue = AppContext.getContext().getString(R.string.review_completed_me)
                    rightItems.add(filterBeanFailed)
                    val filterBeanCompleted = FilterBeanRight()
                    filterBeanCompleted.filterValue =
                        AppContext.getContext().getString(R.string.learning_list_pendingaction)
                    rightItems.add(filterBeanCompleted)

                }
                else if(selectedValue == AppContext.getContext()
                        .getString(R.string.checklists)
                ){
                    rightItems.clear()
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.pendingaction) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.inprogress) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value_2) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value_3) })
                }
                else if(selectedValue == AppContext.getContext()
                        .getString(R.string.course)
                ){
                    rightItems.clear()
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.pendingaction) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.inprogress) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.registered) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.review_completed_me) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_new) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.waitlisted) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.offered) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.pendingapproval) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Expired) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.reacquisition) })
                }
                else if(selectedValue == AppContext.getContext()
                        .getString(R.string.certification)
                ){
                    rightItems.clear()
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.pendingaction) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Assigned) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.inprogress) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Overdue) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Acquired) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Discontinued) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Expired) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value_4) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.recertification) })
                }
                else if(selectedValue == AppContext.getContext()
                        .getString(R.string.curriculum)
                ){
                    rightItems.clear()
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.pendingaction) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Assigned) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.inprogress) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Overdue) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Acquired) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_Discontinued) })
                }
                else if(selectedValue == AppContext.getContext()
                        .getString(R.string.evaluations)
                ){
                    rightItems.clear()
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_list_pendingaction) })
                }
                else {
                    // An unmatched or missing type returns a new empty list and leaves rightItems
                    // holding whatever the previous call put there.
                    return ArrayList()
                }


            }

            // Sort choices: six entries, or four when the selected type is evaluations, since the
            // middle two are left out for it.
            3 -> {
                rightItems.clear()
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_AtoZ) })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.res_ZtoA) })
                if (selectedFilterMap[1]?.filterValue != AppContext.getContext().getString(R.string.evaluations)) {
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.filter_value) })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value_5) })
                }
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value_6) })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value_7) })
            }

            // The fourth option offers two fixed entries whatever the selection.
            4 -> {
                rightItems.clear()
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.pendingaction) })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.learning_filter_filter_value_8) })
            }

            else -> return ArrayList()

        }
        // Reached only by the cases that refilled rightItems, so the caller gets the shared list,
        // not a copy.
        return rightItems
    }
}
