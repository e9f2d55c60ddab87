/*
 * Backs a two-pane filter screen, with three filter categories on the left and, on the right, the
 * choices for whichever category is picked. The init block builds the three categories and stores
 * a default right-side bean for each in mainHashMap, keyed by the category's selectedIndex (3, 2,
 * 10). getRightItemsFor refills one shared right-side list from configuration flags.
 * updateSelection can copy the defaults into a caller's selection map, and applyFilters writes
 * chosen values back onto the left filters, marking untouched ones with HIDDEN_VISIBILITY. The
 * companion maps translate between numeric codes, string resource ids and the localized texts
 * those ids resolve to.
 */
package app.factory.model

import androidx.lifecycle.LiveData
import app.core.Resource
import app.filter.FilterViewModel
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import search.SearchFilter
import search.di.FilterHolder

/**
 * State lives in the instance and is changed in place by applyFilters and getRightItemsFor, so
 * callers holding the lists or map returned by its getters see those changes.
 */
class FilterSectionModel() : FilterViewModel() {
    /**
     * Reused by every getRightItemsFor call: it is cleared and refilled rather than replaced, so
     * the same list object is returned each time and is also what rightItems exposes.
     */
    private val rightFilterItems = ArrayList<FilterBeanRight>()
    /**
     * Positional order (0 category, 1 type, 2 learning type) is fixed by init and relied on by
     * applyFilters, which addresses entries as left[0], left[1] and left[2].
     */
    private val left = ArrayList<SearchFilter>()
    /**
     * Keyed by a SearchFilter's selectedIndex, not its list position. Holds the default bean per
     * filter, used as the reset source in updateSelection and as the baseline that applyFilters
     * compares against.
     */
    private val mainHashMap: HashMap<Int, FilterBeanRight> = HashMap()

    companion object {
        // applyFilters writes this into the pageSize and sortOrder fields of SearchFilter, where 0
        // is the only other value it uses.
        const val HIDDEN_VISIBILITY : Int = 0x00000008
        // Maps codes 101 to 109 to string resource ids, in the same order in which
        // getRightItemsFor lists the entries for the filter keyed 3.
        val labelResIdsByCode = object : HashMap<Int, Int>() {
            init {
                put(101, R.string.lbl_all_courses)
                put(102, R.string.lbl_modules)
                put(103, R.string.lbl_programs)
                put(104, R.string.lbl_class)
                put(105, R.string.lbl_offerings)
                put(106, R.string.lbl_vertical_learning_pathway)
                put(107, R.string.lbl_ilt)
                put(108, R.string.btn_filter_apply)
                put(109, R.string.btn_filter_cancel)


            }
        }
        // Reverse of labelResIdsByCode, keyed by resolved text. The strings are resolved once,
        // when the companion object is first initialized, so AppContext must already hold a
        // context by then, and the keys keep the language in effect at that moment. If two
        // resources resolve to identical text, the later put replaces the earlier code.
        val codeByLabelResId = object : HashMap<String, Int>() {
            init {
                put(AppContext.getContext().getString(R.string.lbl_all_courses), 101)
                put(AppContext.getContext().getString(R.string.lbl_modules), 102)
                put(AppContext.getContext().getString(R.string.lbl_programs), 103)
                put(AppContext.getContext().getString(R.string.lbl_class), 104)
                put(AppContext.getContext().getString(R.string.lbl_offerings), 105)
                put(
                    AppContext.getContext().getString(R.string.lbl_vertical_learning_pathway),
                    106
                )
                put(AppContext.getContext().getString(R.string.lbl_ilt), 107)
                put(AppContext.getContext().getString(R.string.btn_filter_apply), 108)
                put(AppContext.getContext().getString(R.string.btn_filter_cancel), 109)

            }
        }

        // Codes 201 to 213 for the type filter's choices. Blogs has 213, which is out of numeric
        // order, but it takes the second position in the right-hand list that getRightItemsFor
        // builds for key 2.
        val labelResIdsByCodeRight = object : HashMap<Int, Int>() {
            init {
                put(201, R.string.lbl_all)
                put(213, R.string.lbl_blogs_plural)
                put(202, R.string.quick_filter_portal_discussion)
                put(203, R.string.tab_label_employees)
                put(204, R.string.lbl_group_plural)
                put(205, R.string.lbl_idea)
                put(206, R.string.lbl_issue)
                put(207, R.string.tabLabel_learn)
                put(208, R.string.lbl_manager_dahboard_plural)
                put(209, R.string.lbl_meetingLeftNav)
                put(210, R.string.lbl_workspace)
                put(211, R.string.lbl_questions_all)
                put(212,R.string.lbl_channel_videos)

            }
        }
        // Text-keyed reverse of labelResIdsByCodeRight, with the same one-time resolution and the
        // same duplicate-text behaviour as codeByLabelResId.
        val codeByLabelResIdRight = object : HashMap<String, Int>() {
            init {
                put(AppContext.getContext().getString(R.string.lbl_all), 201)
                put(AppContext.getContext().getString(R.string.lbl_blogs_plural), 213)
                put(AppContext.getContext().getString(R.string.quick_filter_portal_discussion), 202)
                put(AppContext.getContext().getString(R.string.tab_label_employees), 203)
                put(AppContext.getContext().getString(R.string.lbl_group_plural), 204)
                put(AppContext.getContext().getString(R.string.lbl_idea), 205)
                put(AppContext.getContext().getString(R.string.lbl_issue), 206)
                put(AppContext.getContext().getString(R.string.tabLabel_learn), 207)
                put(AppContext.getContext().getString(R.string.lbl_manager_dahboard_plural), 208)
                put(AppContext.getContext().getString(R.string.lbl_meetingLeftNav), 209)
                put(AppContext.getContext().getString(R.string.lbl_workspace), 210)
                put(AppContext.getContext().getString(R.string.lbl_questions_all), 211)
                put(AppContext.getContext().getString(R.string.lbl_channel_videos), 212)

            }
        }
        // Codes 301 to 306 for the learning type choices that getRightItemsFor offers under key
        // 10.
        val labelResIdsBySubCode = object : HashMap<Int, Int>() {
            init {
                put(301, R.string.lbl_all)
                put(302, R.string.lbl_classroom)
                put(303,R.string.lbl_Certification)
                put(304,R.string.lbl_curriculum)
                put(305,R.string.lbl_LEP)
                put(306,R.string.lbl_WDC)

            }
        }
        // Keys come from lbl_all, and labelResIdsBySubCode also maps 301 to lbl_all, so a
        // round trip through both maps returns the same resource.
        val subCodeByLabelResId = object : HashMap<String, Int>() {
            init {
                put(AppContext.getContext().getString(R.string.lbl_all), 301)
                put(AppContext.getContext().getString(R.string.lbl_classroom), 302)
                put(AppContext.getContext().getString(R.string.lbl_Certification), 303)
                put(AppContext.getContext().getString(R.string.lbl_curriculum), 304)
                // WDC is put before LEP here, matching getRightItemsFor; the order of puts only
                // matters if two texts collide.
                put(AppContext.getContext().getString(R.string.lbl_WDC), 306)
                put(AppContext.getContext().getString(R.string.lbl_LEP), 305)


            }
        }

    }


    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("Not yet implemented")
    }

    /**
     * Builds the three left filters in the order category, type, learning type. Their
     * selectedIndex values 3, 2 and 10 are the keys the maps and when branches use, while their
     * list positions are 0, 1 and 2.
     */
    init {
        val filter = SearchFilter()
        filter.selectedIndex = 3
        filter.filterName = AppContext.getContext().getString(R.string.lbl_Category)
        filter.filterValue = AppContext.getContext().getString(R.string.lbl_all_courses)
        left.add(filter)

        val filter1 = SearchFilter()
        filter1.selectedIndex = 2
        filter1.filterName = AppContext.getContext().getString(R.string.lbl_filter_type)
        filter1.filterValue = AppContext.getContext().getString(R.string.lbl_all)
        left.add(filter1)

        val filter2 = SearchFilter()
        filter2.selectedIndex = 10
        filter2.filterName = AppContext.getContext().getString(R.string.lbl_filter_learning_type)
        filter2.filterValue = AppContext.getContext().getString(R.string.lbl_all)
        left.add(filter2)

        // Default right-side selection for every left filter
        for (searchFilter in left) {
            // Each default bean copies its filter's initial value, so mainHashMap[3] holds the all
            // courses label and mainHashMap[2] and mainHashMap[10] hold the all label.
            val filterBeanRight = FilterBeanRight()
            filterBeanRight.filterValue = searchFilter.filterValue
            mainHashMap[searchFilter.selectedIndex] = filterBeanRight

        }


    }


    /**
     * Returns the live mainHashMap, not a copy, so changes made through it alter the defaults that
     * applyFilters and updateSelection use.
     */
    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = mainHashMap




    /**
     * Returns the live left list, whose entries applyFilters mutates in place.
     */
    override val filterOptions: ArrayList<SearchFilter>
        get() = left

    override val rightItems: ArrayList<FilterBeanRight>
        get() = rightFilterItems

    /**
     * Only position -1 does anything. It puts the default beans for keys 2, 10 and 3 into the
     * caller's map, which then shares those bean objects with mainHashMap; any other position
     * leaves the map unchanged. The !! cannot fail while init's three keys stay in mainHashMap.
     */
    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap[2] = mainHashMap[2]!!
            selectedFilterMap[10] = mainHashMap[10]!!
            selectedFilterMap[3] = mainHashMap[3]!!
        }

    }

    override fun setFilterData(filterDataType: Int, data: Any?) {
        TODO("Not yet implemented")
    }


    /**
     * Walks the caller's selection and copies each chosen value onto the left filter it belongs
     * to, translating key to list position: 3 goes to left[0], 2 to left[1] and 10 to left[2]. Any
     * other key is skipped.
     */
    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for ((headerIndex, value) in selectedFilterMap) {
            // A filter still at its default value is marked hidden
            val pageSize = if (mainHashMap[headerIndex] == value) HIDDEN_VISIBILITY else 0
            when (headerIndex) {
                2 -> {
                    left[1].filterValue = value.filterValue
                    left[1].pageSize = pageSize
                }
                3 -> {
                    left[0].filterValue = value.filterValue
                    left[0].pageSize = pageSize
                }
                10 -> {
                    left[2].filterValue = value.filterValue
                    left[2].pageSize = pageSize
                }
            }
        }

        // The learning type filter is only shown for the learning type; otherwise it is reset
        if (selectedFilterMap[2]?.filterValue == AppContext.getContext().getString(R.string.tabLabel_learn)) {
            left[2].sortOrder = 0
        } else {
            left[2].sortOrder = HIDDEN_VISIBILITY
            // This also rewrites the caller's bean for key 10, which after updateSelection(-1) is
            // the same object as mainHashMap[10]; the text written equals that default's own
            // value.
            selectedFilterMap[10]?.filterValue = AppContext.getContext().getString(R.string.lbl_all)
            left[2].filterValue = AppContext.getContext().getString(R.string.lbl_all)
            left[2].pageSize = HIDDEN_VISIBILITY
        }
    }

    /**
     * Picks the left filter by list position and rebuilds rightFilterItems for its selectedIndex.
     * A position outside 0 to 2 throws from the list access, and selectedFilterMap is not read.
     * Known keys return the shared buffer, while an unknown key returns a new empty list and
     * leaves the buffer as it was.
     */
    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        // Flags are read on each call, so the list reflects the configuration at call time, not at
        // construction.
        val config = AppshellConfiguration.getInstance().funcBean
        val filterOption = left[filterLeftItemSelectedPosition]

        when (filterOption.selectedIndex) {
            2 -> {
                // clear returns Unit and the also block runs after it, so the all entry is always
                // first in the rebuilt list.
                rightFilterItems.clear().also {
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_all)
                    rightFilterItems.add(filterBeanRight)

                }
                if(config.isBlogAvailable){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_blogs_plural)
                    rightFilterItems.add(filterBeanRight)
                }
                if( config.isDiscussionForumAvailable){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.quick_filter_portal_discussion)
                    rightFilterItems.add(filterBeanRight)
                }
                // isSocialEnabled alone gates employees, manager dashboards and questions, and is
                // one of three flags that can add channel videos. For example, with only
                // isSocialEnabled true, the list is all, employees, manager dashboards, questions
                // and channel videos: five entries.
                if(config.isSocialEnabled){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.tab_label_employees)
                    rightFilterItems.add(filterBeanRight)
                }
                if(config.isGroupsAvailable){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_group_plural)
                    rightFilterItems.add(filterBeanRight)
                }
                if(config.isIdeasAvailable){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_idea)
                    rightFilterItems.add(filterBeanRight)
                }
                if( config.isIssuesAvailable){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_issue)
                    rightFilterItems.add(filterBeanRight)
                }
                if( config.isLearningAvailable){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.tabLabel_learn)
                    rightFilterItems.add(filterBeanRight)
                }
                if( config.isSocialEnabled){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_manager_dahboard_plural)
                    rightFilterItems.add(filterBeanRight)
                }
                if( config.isMeetingEnabled){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_meetingLeftNav)
                    rightFilterItems.add(filterBeanRight)
                }
                if( config.isWorkspaceAvailable){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_workspace)
                    rightFilterItems.add(filterBeanRight)
                }
                if( config.isSocialEnabled){
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_questions_all)
                    rightFilterItems.add(filterBeanRight)
                }
                // Any one of the three flags is enough to add channel videos, and it is added at
                // most once.
                if( config.isSocialEnabled || config.isSocialVideosAvailable || config.isChannelAvailable) {
                    var filterBeanRight= FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_channel_videos)
                    rightFilterItems.add(filterBeanRight)

                }

            }
            // A fixed list with no configuration checks: nine entries in the order of codes 101 to
            // 109, with the apply and cancel labels added as entries like the rest.
            3 -> {
                rightFilterItems.clear().also {
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_all_courses)
                    rightFilterItems.add(filterBeanRight)
                }
                var filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_modules)
                rightFilterItems.add(filterBeanRight)

                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_programs)
                rightFilterItems.add(filterBeanRight)

                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_class)
                rightFilterItems.add(filterBeanRight)

                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_offerings)
                rightFilterItems.add(filterBeanRight)

                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_vertical_learning_pathway)
                rightFilterItems.add(filterBeanRight)

                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_ilt)
                rightFilterItems.add(filterBeanRight)

                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.btn_filter_apply)
                rightFilterItems.add(filterBeanRight)

                filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.btn_filter_cancel)
                rightFilterItems.add(filterBeanRight)


            }
            // All and classroom are always present. WDC depends on isWdcEventTypeEnabled of the configuration
            // itself, not on funcBean, and is added before LEP although its code 306 follows LEP's
            // 305.
            10 -> {
                // For example, with certification, curricula, WDC and LEP all off, the list is all
                // and classroom: two entries.
                rightFilterItems.clear().also {
                    var filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_all)
                    rightFilterItems.add(filterBeanRight)
                }
                var filterBeanRight = FilterBeanRight()
                filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_classroom)
                rightFilterItems.add(filterBeanRight)

                if (config.isCertificationAvailable) {
                    filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_Certification)
                    rightFilterItems.add(filterBeanRight)
                }
                if (config.isCurriculaEnabled) {
                    filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_curriculum)
                    rightFilterItems.add(filterBeanRight)
                }
                if (AppshellConfiguration.getInstance().isWdcEventTypeEnabled) {
                    filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_WDC)
                    rightFilterItems.add(filterBeanRight)

                }
                if (config.isLearnerExperiencePortal) {
                    filterBeanRight = FilterBeanRight()
                    filterBeanRight.filterValue = AppContext.getContext().getString(R.string.lbl_LEP)
                    rightFilterItems.add(filterBeanRight)
                }


            }
            else -> return ArrayList()

        }
        // Returns the buffer itself, so a later call clears and refills this same object under any
        // caller still holding it.
        return rightFilterItems

    }

}
