/*
 * Supplies a fixed, locally built set of three filter groups and their selectable options, with no
 * remote filter data. Each group in leftItems has a numeric id in selectedIndex (1, 2 or 3) and a
 * default option kept in rightItemsById. getRightItemsFor builds a group's option list on demand.
 * updateSelection seeds a caller's selection map with those defaults. applyFilters writes the
 * chosen values back onto the left items. The nested map classes translate between option text,
 * numeric filter ids and string resources for each group.
 */
package app.obdalia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Resource
import app.filter.FilterViewModel
import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import search.SearchFilter
import search.di.FilterHolder

class FilterOptionsViewModel : FilterViewModel() {

    /**
     * One list reused by every getRightItemsFor call, so any list that call returned earlier
     * changes on the next call.
     */
    override val rightItems: ArrayList<FilterBeanRight> =ArrayList()
    /**
     * Keyed by group id 1 to 3 and holding each group's default bean; applyFilters compares chosen
     * beans against these instances, and filterMap returns this same map.
     */
    private val rightItemsById: HashMap<Int, FilterBeanRight> = HashMap()

    /**
     * Kept in id order, so position 0 holds id 1, position 1 holds id 2 and position 2 holds id 3;
     * applyFilters depends on that order.
     */
    private val leftItems: ArrayList<SearchFilter> = ArrayList()

    /**
     * Every label comes from AppContext when the view model is built, so that context must already
     * be available.
     */
    init {
        val searchFilterOne=SearchFilter()
        searchFilterOne.selectedIndex=1
        searchFilterOne.filterName=AppContext.getContext().getString(R.string.FTR_GRPFORRESULTS)
        searchFilterOne.filterValue=AppContext.getContext().getString(R.string.mybookmarks)
        leftItems.add(searchFilterOne)

        val searchFilterTwo=SearchFilter()
        searchFilterTwo.selectedIndex=2
        searchFilterTwo.filterName=AppContext.getContext().getString(R.string.subcategories)
        searchFilterTwo.filterValue=AppContext.getContext().getString(R.string.entity_course)
        leftItems.add(searchFilterTwo)

        val searchFilterThree=SearchFilter()
        searchFilterThree.selectedIndex=3
        searchFilterThree.filterName=AppContext.getContext().getString(R.string.CATEGORY_TYPE_LABEL)
        searchFilterThree.filterValue=AppContext.getContext().getString(R.string.courses)
        leftItems.add(searchFilterThree)

        // Default selection of each filter group
        for (each in leftItems)
        {
            // Carries only the group's default text; nothing else on the bean is set here.
            var filterBean=FilterBeanRight()
            filterBean.filterValue= each.filterValue
            rightItemsById[each.selectedIndex]= filterBean
        }
    }

    /**
     * Acts only when no left item is selected, which is position -1. It then puts all three
     * defaults into the caller's map, replacing any earlier choices; other positions leave the map
     * untouched.
     */
    override fun updateSelection(selectedFilterMap: HashMap<Int, FilterBeanRight>, filterItemSelectedPositionLeft: Int) {
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap[1] = rightItemsById[1]!!
            selectedFilterMap[2] = rightItemsById[2]!!
            selectedFilterMap[3] = rightItemsById[3]!!
        }
    }

    /**
     * Returns a LiveData that is never given a value, so an observer attached here receives
     * nothing.
     */
    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        return MutableLiveData()
    }



    /**
     * Returns the internal list itself, so changes made by applyFilters show up here.
     */
    override val filterOptions: ArrayList<SearchFilter>
        get() = leftItems

    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = rightItemsById

    override fun setFilterData(filterDataType: Int, data: Any?) {
    }

    /**
     * Entries with ids other than 1, 2 or 3 match no branch and are skipped. An empty map changes
     * nothing.
     */
    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for ((fltrId, filterBeanRight) in selectedFilterMap) {

            // 8 while the group still holds its default value, else 0
            var isSelected=0
            // Uses ==, so this depends on how FilterBeanRight defines equality. A bean taken
            // unchanged from rightItemsById through updateSelection gives 8.
            if(rightItemsById.get(fltrId)==filterBeanRight)
                isSelected=8
            // The group id minus one gives the left position, because of the order set in init.
            when (fltrId) {
                1 -> {
                    leftItems.get(0).filterValue = filterBeanRight.filterValue
                    leftItems.get(0).pageSize =isSelected
                }
                2 -> {
                    leftItems.get(1).filterValue = filterBeanRight.filterValue
                    leftItems.get(1).pageSize =isSelected
                }
                3 -> {
                    leftItems.get(2).filterValue = filterBeanRight.filterValue
                    leftItems.get(2).pageSize =isSelected
                }
               
            }
        }
    }

    /**
     * The argument is a position in leftItems, not a group id; a position outside 0..2 throws
     * IndexOutOfBoundsException. The group is chosen by that item's selectedIndex. For example,
     * position 1 gives id 2 and ten options.
     */
    override fun getRightItemsFor(filterLeftItemSelectedPosition: Int, selectedFilterMap: HashMap<Int, FilterBeanRight>): ArrayList<FilterBeanRight> {
        when {
            leftItems.get(filterLeftItemSelectedPosition).selectedIndex == 1 -> {
                // The shared list is emptied before filling, so options from the last group shown
                // don't stay behind.
                rightItems.clear()
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.recent)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.mybookmarks)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.viewall)   })
                return rightItems
            }
            leftItems.get(filterLeftItemSelectedPosition).selectedIndex == 2 -> {
                rightItems.clear()
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_course)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_events_label)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_offering_label)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_learningPath)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_classroom)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_elearning)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_video)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_webinar_label)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_seminar_label)   })
                rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.entity_virtualclassroom_label)   })
                return rightItems
            }
            leftItems.get(filterLeftItemSelectedPosition).selectedIndex == 3 -> {
                    rightItems.clear()
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.courses)   })
                    rightItems.add(FilterBeanRight().apply { filterValue = AppContext.getContext().getString(R.string.subscribedlearning)   })
                    return rightItems
            }
        }
        // Reached only if a left item's selectedIndex is not 1, 2 or 3; a fresh empty list is
        // returned and rightItems is left as it was.
        return ArrayList()
    }

    /**
     * Each getter builds a new map, so labels are looked up again from the current context on
     * every call.
     */
    fun getIdMapGroup3(): HashMap<Int, Int> {
        return IdMapGroup3()
    }

    fun getTextMapGroup3(): HashMap<String, Int> {
        return TextMapGroup3()
    }

    fun getIdMapGroup2(): HashMap<Int, Int> {
        return IdMapGroup2()
    }

    fun getTextMapGroup2(): HashMap<String, Int> {
        return TextMapGroup2()
    }

    fun getIdMapGroup1(): HashMap<Int, Int> {
        return IdMapGroup1()
    }

    fun getTextMapGroup1(): HashMap<String, Int> {
        return TextMapGroup1()
    }


    // Filter id by option text
    class TextMapGroup1 : HashMap<String, Int>() {

        /**
         * Ids 100 to 102 cover group 1, in the same order as getRightItemsFor lists them. For
         * example, the text of R.string.recent maps to 100.
         */
        init {
            put(AppContext.getContext().getString(R.string.recent), 100)
            put(AppContext.getContext().getString(R.string.mybookmarks), 101)
            put(AppContext.getContext().getString(R.string.viewall), 102)
        }

    }

    // String resource by filter id
    class IdMapGroup1 : HashMap<Int, Int>() {

        /**
         * Reverses TextMapGroup1, so 100 maps back to R.string.recent, and going from text to id
         * to resource ends on the same string.
         */
        init {
            put(100, R.string.recent)
            put(101, R.string.mybookmarks)
            put(102, R.string.viewall)
        }
    }

    /**
     * Group 2 continues the numbering at 103 to 112, so no id is shared with another group.
     */
    class TextMapGroup2 : HashMap<String, Int>() {

        init {
            put(AppContext.getContext().getString(R.string.entity_course), 103)
            put(AppContext.getContext().getString(R.string.entity_events_label), 104)
            put(AppContext.getContext().getString(R.string.entity_offering_label), 105)
            put(AppContext.getContext().getString(R.string.entity_learningPath), 106)
            put(AppContext.getContext().getString(R.string.entity_classroom), 107)
            put(AppContext.getContext().getString(R.string.entity_elearning), 108)
            put(AppContext.getContext().getString(R.string.entity_video), 109)
            put(AppContext.getContext().getString(R.string.entity_webinar_label), 110)
            put(AppContext.getContext().getString(R.string.entity_seminar_label), 111)
            put(AppContext.getContext().getString(R.string.entity_virtualclassroom_label), 112)
        }

    }

    /**
     * Reverses TextMapGroup2, holding resource ids rather than resolved text.
     */
    class IdMapGroup2 : HashMap<Int, Int>() {

        init {
            put(103, R.string.entity_course)
            put(104, R.string.entity_events_label)
            put(105, R.string.entity_offering_label)
            put(106, R.string.entity_learningPath)
            put(107, R.string.entity_classroom)
            put(108, R.string.entity_elearning)
            put(109, R.string.entity_video)
            put(110, R.string.entity_webinar_label)
            put(111, R.string.entity_seminar_label)
            put(112, R.string.entity_virtualclassroom_label)
        }
    }

    /**
     * Group 3 uses 113 and 114, which follow straight after group 2's range.
     */
    class TextMapGroup3 : HashMap<String, Int>() {

        init {
            put(AppContext.getContext().getString(R.string.courses), 113)
            put(AppContext.getContext().getString(R.string.subscribedlearning), 114)

        }

    }

    /**
     * Reverses TextMapGroup3; 113 gives R.string.courses, the text that init uses as this group's
     * default.
     */
    class IdMapGroup3 : HashMap<Int, Int>() {

        init {
            put(113, R.string.courses)
            put(114, R.string.subscribedlearning)

        }
    }
}
