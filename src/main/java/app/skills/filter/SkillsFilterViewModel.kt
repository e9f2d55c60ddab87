/*
 * Turns a per-user skills stream into a filtered, then searched, list and supplies the options and
 * selections for a two-pane filter screen. Setting a user id through updateUserId starts a
 * repository load. skillsResult combines that load with selectedFilters through
 * repository.filterSkills, and skillsResultMerged combines skillsResult with searchQuery through
 * repository.searchSkills; any resource that is not SUCCESS is forwarded unchanged. The
 * filter-screen side keeps four category items keyed 1, 10, 11 and 12, a map of their default
 * selections, and one shared option list that getRightItemsFor refills per category.
 * selectedFilters instead keys the same four categories as 1 to 4.
 */
package app.skills.filter

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.skills.data.FilterMetaData
import com.garrinix.screens.skills.data.SkillBean
import com.garrinix.screens.skills.data.SkillDataHolder
import com.garrinix.screens.skills.data.SkillSummaryCount
import com.garrinix.screens.skills.data.SkillType
import com.garrinix.util.AppContext
import app.core.Event
import app.core.Resource
import app.core.Resource2
import data.SkillsRepository
import search.di.FilterHolder
import app.filter.FilterViewModel
import search.SearchFilter

class SkillsFilterViewModel(private val repository: SkillsRepository) : FilterViewModel() {

    var selectedPosition = 0

    val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading
    val selectedSkill = MutableLiveData<SkillBean>()
    /**
     * Set by updateUserId and read only when computing emptyVisible, so a load for a user whose
     * previous list was non-empty keeps the view visible.
     */
    private var oldListEmpty = false
    val searchQuery = MutableLiveData<String>()

    private val userId = MutableLiveData<String>()
    private val userIdLiveData: LiveData<String> = userId

    private val emptyVisible = MutableLiveData<Boolean>()
    val emptyVisibleLiveData: LiveData<Boolean> = emptyVisible

    /**
     * switchMap asks the repository again for each new user id and stops forwarding the previous
     * id's source, so nothing loads until updateUserId runs.
     */
    val skillsSource: LiveData<Resource2<SkillDataHolder>> =
        userIdLiveData.switchMap { repository.getSkills(it) }
    val selectedFilters = MutableLiveData<HashMap<Int, String>>()
    val skillsResult = MediatorLiveData<Resource2<SkillDataHolder>>()
    val skillsResultMerged = MediatorLiveData<Resource2<SkillDataHolder>>()
    private val filterMetaData = MutableLiveData<FilterMetaData>()
    val summaryCount = MutableLiveData<SkillSummaryCount>()
    
    // Filter specific fields
    private val leftFilterItems = arrayListOf<FilterBeanRight>()
    /**
     * Order matters: applyFilters and getRightItemsFor address these by position, so positions 0
     * to 3 must stay the categories 1, 10, 11 and 12 added in init.
     */
    private val filterItems = arrayListOf<SearchFilter>()
    /**
     * Default selection per category key, built in init; applyFilters compares against it and
     * updateSelection copies from it.
     */
    private val selectedFilterMap = hashMapOf<Int, FilterBeanRight>()
    
    val eventMessage = MutableLiveData<Event<Triple<String, Int, Boolean>>>()

    /**
     * MediatorLiveData passes source changes to these callbacks only while the mediator has an
     * active observer, so the chain runs once the UI observes skillsResult or skillsResultMerged.
     */
    init {
        skillsResult.addSource(skillsSource) { onSkillsSourceChanged(it) }
        skillsResult.addSource(selectedFilters) { onFilterMapChanged(it) }
        skillsResultMerged.addSource(skillsResult) { onSkillsResultChanged(it) }
        skillsResultMerged.addSource(searchQuery) { onSearchQueryChanged(it) }

        // Initialize filter items
        var filter = SearchFilter()
        filter.selectedIndex = 1
        filter.filterName = AppContext.getContext().getString(R.string.all_skills)
        filter.filterValue = SkillType.All.toString()
        filterItems.add(filter)
        
        filter = SearchFilter()
        filter.selectedIndex = 10
        filter.filterName = AppContext.getContext().getString(R.string.source)
        filter.filterValue = "allSource"
        filterItems.add(filter)
        
        filter = SearchFilter()
        filter.selectedIndex = 11
        filter.filterName = AppContext.getContext().getString(R.string.plan)
        filter.filterValue = "allPlan"
        filter.isExpanded = true
        filterItems.add(filter)
        
        filter = SearchFilter()
        filter.selectedIndex = 12
        filter.filterName = AppContext.getContext().getString(R.string.group)
        filter.filterValue = "allGroups"
        filter.isExpanded = true
        filterItems.add(filter)

        for (filterItem in filterItems) {
            val defaultSelection = FilterBeanRight()
            defaultSelection.filterId = filterItem.filterValue
            selectedFilterMap[filterItem.selectedIndex] = defaultSelection
        }
        // Keys 1 to 4 are type, source, plan and group, the same order setSelectedFilters and
        // isAllFilterSelected use.
        selectedFilters.value = hashMapOf(
            1 to SkillType.All.toString(),
            2 to "allSource",
            3 to "allPlan",
            4 to "allGroups"
        )
    }

    private fun onSkillsSourceChanged(resource: Resource2<SkillDataHolder>) {
        val value = resource.value
        
        // True for a successful non-empty list, or whenever the previous list was not empty. For
        // example, with oldListEmpty true a successful empty list gives false, while with
        // oldListEmpty false even a loading state gives true.
        emptyVisible.value = (resource.state == Status.SUCCESS && !value?.skillList.isNullOrEmpty()) || !oldListEmpty
        
        when {
            resource.state != Status.SUCCESS -> {
                // Loading or error states go through unchanged, so the UI sees the repository's
                // own state and the filters are not applied.
                this.skillsResult.value = this.skillsSource.value
            }
            else -> {
                summaryCount.value = value?.summary
                filterMetaData.value = value?.metaData
                // Metadata is stored before filtering, so SkillProgressUtils has already received
                // it when buildSkillsFromSource runs.
                persistFilterMetaData()
                this.skillsResult.value = buildSkillsFromSource()
            }
        }
    }

    private fun persistFilterMetaData() {
        // Does nothing when the source carried no metadata.
        filterMetaData.value?.let { SkillProgressUtils.applyFilterMetaData(it) }
    }

    private fun onFilterMapChanged(resource: HashMap<Int, String>) {
        when {
            // Also true before any load, when skillsSource has no value. The source is then
            // written straight into skillsResultMerged, skipping skillsResult and the search step.
            skillsSource.value?.state != Status.SUCCESS -> {
                this.skillsResultMerged.value = this.skillsSource.value
            }
            else -> {
                // Reads the filters from selectedFilters.value rather than the argument. Setting
                // skillsResult then triggers onSkillsResultChanged, so the search is reapplied to
                // the new filtered list.
                this.skillsResult.value =  buildSkillsFromSource()
            }
        }
    }

    private fun onSkillsResultChanged(resource: Resource2<SkillDataHolder>) {
        when {
            resource.state != Status.SUCCESS -> {
                this.skillsResultMerged.value = this.skillsResult.value
            }
            else -> {
                this.skillsResultMerged.value = buildSearchedSkills()
            }
        }
    }

    private fun onSearchQueryChanged(resource: String?) {
        when {
            skillsResult.value?.state != Status.SUCCESS -> {
                this.skillsResultMerged.value = this.skillsResult.value
            }
            else -> {
                this.skillsResultMerged.value = this.buildSearchedSkills()
            }
        }
    }

    /**
     * Always reports SUCCESS and drops summary and metadata, which were already copied into
     * summaryCount and filterMetaData. A null source list is passed to the repository as is.
     */
    private fun buildSkillsFromSource(): Resource2<SkillDataHolder> {
        var list = skillsSource.value?.value?.skillList
        list = repository.filterSkills(list, selectedFilters.value)
        return Resource2.success(SkillDataHolder(list, null, null))
    }

    /**
     * Works on the already filtered list, so search narrows the filter result and never widens it.
     * A null query is passed on unchanged.
     */
    private fun buildSearchedSkills(): Resource2<SkillDataHolder> {
        var list = skillsResult.value?.value?.skillList
        list = repository.searchSkills(list, searchQuery.value)
        return Resource2.success(SkillDataHolder(list, null, null))
    }

    /**
     * False when no filter map is set; true only when all four keys still hold their init
     * defaults, so changing just the source to anything but "allSource" gives false.
     */
    fun isAllFilterSelected(): Boolean {
        return selectedFilters.value?.let {
            it[1] == SkillType.All.toString()
                    && it[2] == "allSource"
                    && it[3] == "allPlan"
                    && it[4] == "allGroups"
        } ?: false
    }

    fun updateUserId(isOldListEmpty: Boolean, userId: String) {
        // Stored before the id changes, so any source value delivered for the new id is judged
        // with it.
        this.oldListEmpty = isOldListEmpty
        this.userId.value = userId
    }

    fun setSelectedFilters(type: String, source: String, todo: String, group: String) {
        this.selectedFilters.value = hashMapOf(1 to type,2 to source,3 to todo,4 to group)
    }
    
    /**
     * A null bean clears the selection, and the check below then finds both ids null and sets
     * nothing more. A bean is stored only when its skillId differs, so picking skill 5 while skill
     * 5 is selected emits nothing, even if other fields differ.
     */
    fun setSelectedSkill(bean: SkillBean?) {
        if (bean == null) {
            this.selectedSkill.value = null
        }
        if (bean?.skillId != this.selectedSkill.value?.skillId) {
            this.selectedSkill.value = bean
        }
    }

    fun hideLoading() {
        loading.value = false
    }

    // Filter interface methods
    override fun observeFilterData(url: String): LiveData<Resource<FilterHolder>> {
        TODO("not implemented as it not needed here")
    }

    override val filterOptions: ArrayList<SearchFilter>
        get() = filterItems

    /**
     * Exposes the same list that getRightItemsFor clears and refills, so it shows the options of
     * the last category requested.
     */
    override val rightItems: ArrayList<FilterBeanRight>
        get() = leftFilterItems

    override val filterMap: HashMap<Int, FilterBeanRight>
        get() = selectedFilterMap

    override fun setFilterData(filterDataType: Int, data: Any?) {
        // Not implemented for skills filter
    }

    override fun updateSelection(
        selectedFilterMap: HashMap<Int, FilterBeanRight>,
        filterItemSelectedPositionLeft: Int
    ) {
        // Position -1 resets the caller's map to the default selections for all four categories.
        // The same objects are shared, not copies, and init guarantees the keys exist for the
        // non-null assertions. Any other position leaves the map untouched.
        if (filterItemSelectedPositionLeft == -1) {
            selectedFilterMap[1] = this.selectedFilterMap[1]!!
            selectedFilterMap[10] = this.selectedFilterMap[10]!!
            selectedFilterMap[11] = this.selectedFilterMap[11]!!
            selectedFilterMap[12] = this.selectedFilterMap[12]!!
        }
    }

    override fun applyFilters(selectedFilterMap: HashMap<Int, FilterBeanRight>) {
        for ((key, value) in selectedFilterMap) {
            // GONE when the chosen option is the category default, VISIBLE otherwise. For example,
            // a source selection with filterId "allSource" under key 10 hides the marker. pageSize
            // on the left item carries this visibility flag.
            val visibility = if (this.selectedFilterMap[key]?.filterId == value.filterId) View.GONE else View.VISIBLE

            // Each key writes only the left item at its fixed position; keys other than the four
            // categories are ignored.
            when (key) {
                1 -> {
                    filterItems[0].filterValue = value.filterValue
                    filterItems[0].pageSize = visibility
                }

                10 -> {
                    filterItems[1].filterValue = value.filterValue
                    filterItems[1].pageSize = visibility
                }

                11 -> {
                    filterItems[2].filterValue = value.filterValue
                    filterItems[2].pageSize = visibility
                }

                12 -> {
                    filterItems[3].filterValue = value.filterValue
                    filterItems[3].pageSize = visibility
                }

                else -> {}
            }
        }
    }

    override fun getRightItemsFor(
        filterLeftItemSelectedPosition: Int,
        selectedFilterMap: HashMap<Int, FilterBeanRight>
    ): ArrayList<FilterBeanRight> {
        // The position must be 0 to 3, or the list access throws. The branch then follows the
        // item's category key, not its position.
        val currSelectedLeftFilter = filterItems[filterLeftItemSelectedPosition]
        
        // Every category branch clears the shared list first. An unknown key returns a new empty
        // list and leaves the shared one as it was.
        when (currSelectedLeftFilter.selectedIndex) {
            1 -> {
                leftFilterItems.clear()
                var option = FilterBeanRight()
                option.filterId = SkillType.All.toString()
                // The non-null assertion throws if typeList has no label for that type.
                option.filterValue = SkillProgressUtils.typeList[SkillType.All]!!
                leftFilterItems.add(option)

                option = FilterBeanRight()
                option.filterId = SkillType.BELOWAVERAGE.toString()
                option.filterValue = SkillProgressUtils.typeList[SkillType.BELOWAVERAGE]!!
                leftFilterItems.add(option)

                option = FilterBeanRight()
                option.filterId = SkillType.AVERAGE.toString()
                option.filterValue = SkillProgressUtils.typeList[SkillType.AVERAGE]!!
                leftFilterItems.add(option)

                option = FilterBeanRight()
                option.filterId = SkillType.ABOVEAVERAGE.toString()
                option.filterValue = SkillProgressUtils.typeList[SkillType.ABOVEAVERAGE]!!
                leftFilterItems.add(option)
            }

            10 -> {
                leftFilterItems.clear()
                // Options keep the iteration order of sourceList, with the map key as filterId and
                // the value as the displayed text.
                for ((key, value) in SkillProgressUtils.sourceList) {
                    println("$key = $value")
                    val option = FilterBeanRight()
                    option.filterId = key
                    option.filterValue = value
                    leftFilterItems.add(option)
                }
            }

            11 -> {
                leftFilterItems.clear()
                // Plan options are narrowed by filterByQuery using the category item's label
                // before they are listed.
                for ((key, value) in
                SkillProgressUtils.filterByQuery(
                    SkillProgressUtils.toDoList,
                    currSelectedLeftFilter.label
                )) {
                    println("$key = $value")
                    val option = FilterBeanRight()
                    option.filterId = key
                    option.filterValue = value
                    leftFilterItems.add(option)
                }
            }

            12 -> {
                leftFilterItems.clear()
                // Group options are narrowed the same way from groupList.
                for ((key, value) in
                SkillProgressUtils.filterByQuery(
                    SkillProgressUtils.groupList,
                    currSelectedLeftFilter.label
                )){
                    println("$key = $value")
                    val option = FilterBeanRight()
                    option.filterId = key
                    option.filterValue = value
                    leftFilterItems.add(option)
                }
            }

            else -> return arrayListOf()
        }

        // Returns the shared instance itself, so a caller keeping it sees it cleared and refilled
        // on the next call.
        return leftFilterItems
    }
}
