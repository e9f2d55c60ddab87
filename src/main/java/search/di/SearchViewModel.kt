/*
 * Backs a search screen: it turns a keyword and chosen filters into paged results, builds the JSON
 * bodies the repository posts, and maps each result's object type to an icon and labels. Data
 * moves through LiveData triggers: setting keywordInput restarts the paged query, while posting a
 * bean to searchTrigger or autoSuggestTrigger sends a view event built from it. Filters are keyed
 * by integer codes from 100 to 111, and key 100 holds the resource type. Building find criteria
 * stores that resolved type in searchContext, which later result view events read, so criteria
 * must be built before a view is reported for the event to carry the current context.
 */
package search.di

import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.core.Resource

import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.search.data.GlobalSearchCategoryBean
import com.garrinix.screens.search.data.SearchAutoSuggestBean
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil


import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Every network and paging call goes through the repository passed in here, which is kept for the
 * life of the ViewModel.
 */
class SearchViewModel(mSearchRepository: SearchRepository) : ViewModel() {
    private val repository: SearchRepository = mSearchRepository
    /**
     * Beans the screen keeps for the current results; updateOfferingResults changes these same
     * objects in place rather than replacing the list.
     */
    val searchResults: MutableList<SearchResultBean> = mutableListOf()
    private var resultList: ArrayList<SearchResultBean> = ArrayList()
    val autoSuggestTrigger = MutableLiveData<SearchAutoSuggestBean>()
    val searchTrigger = MutableLiveData<SearchResultBean>()
    /**
     * Read when a result view event is built, not when the bean is posted, so it must already hold
     * the keyword that produced the result.
     */
    var searchText = ""
    var extraParams : HashMap<String, String>? = null
    /**
     * Written only as a side effect of toFilterCondition for key 100; until find criteria with
     * that key are built, view events carry the initial value.
     */
    private var searchContext = ""
    val keywordInput = MutableLiveData("")
    /**
     * Filter choices keyed by filter code; getResourceTypeFilter reads only key 100 from here.
     */
    val selectedFilters: HashMap<Int, FilterBeanRight> = hashMapOf()

    /**
     * Each new keyword drops the previous paging stream and starts another; cachedIn keeps loaded
     * pages in viewModelScope so a new observer, such as after rotation, reuses them instead of
     * fetching again.
     */
    val search: LiveData<PagingData<SearchResultBean>> = keywordInput.switchMap {
        repository.getPagedSearchResults(it).cachedIn(viewModelScope)
    }

    /**
     * Combines fields of the viewed bean with the ViewModel's current searchText and searchContext
     * into the event body that searchState posts.
     */
    private fun buildViewEventJson(searchBean: SearchResultBean): String {
        val rootObj = JSONObject()
        rootObj.put("objectId", searchBean.objectId)
        rootObj.put("action", "VIEW")
        rootObj.put("searchText", searchText)
        rootObj.put("searchContext", searchContext)
        rootObj.put("requestId", searchBean.ownerName)
        rootObj.put("itemName", searchBean.objectName)
        rootObj.put("itemType", searchBean.lastModified)
        rootObj.put("itemURL", "")
        rootObj.put("@type", "com.garrinix.search.event.SearchResultActionEvent")
        return rootObj.toString()
    }

    /**
     * Every bean posted to searchTrigger starts a new repository call, and switchMap makes
     * observers see only the latest call's result.
     */
    val searchState = searchTrigger.switchMap { searchBean ->
        repository.searchByPostBodyAlt(buildViewEventJson(searchBean))
    }

    /**
     * Takes the context from getResourceTypeFilter instead of searchContext, so it follows
     * selectedFilters directly even when no find criteria have been built.
     */
    private fun buildAutoSuggestJson(searchBean: SearchAutoSuggestBean): String {
        val rootObj = JSONObject()
        rootObj.put("searchText", searchBean.autoSuggestKeyword)

        rootObj.put("searchContext", getResourceTypeFilter())
        rootObj.put("objectId", searchBean.resourceId)
        rootObj.put("action", "VIEW")
        rootObj.put("itemName", searchBean.resourceName)
        rootObj.put("itemUrl", searchBean.url)
        rootObj.put("@type", "com.garrinix.search.event.SearchResultActionEvent")
        return rootObj.toString()
    }

    /**
     * Like searchState, but each posted suggestion is sent through searchByPostBody instead.
     */
    val autoSuggestState = autoSuggestTrigger.switchMap { searchBean ->
        repository.searchByPostBody(buildAutoSuggestJson(searchBean))

    }

    /**
     * The body has one top-level AND condition. Its conditionList is an array whose first item is
     * a collection type name and whose second item is the array of conditions.
     */
    fun buildFindCriteriaJson(
        searchString: String,
        mSelectedFilterMap: HashMap<Int, FilterBeanRight>
    ): String {
        val rootObj = JSONObject().apply {
            put("@type", "com.garrinix.rest.find.FindCriteria")

            // Every condition is ANDed, so each added filter can only narrow the results.
            put("findCondition", JSONObject().apply {
                put("@type", "com.garrinix.rest.find.FindCondition")
                put("operator", "AND")

                put("conditionList", JSONArray().apply {
                    put("java.util.ArrayList")

                    // With keyword "java" and a map holding only 101 with filterId "7", this array
                    // gets two conditions: name_lower kLike "java", then category_id = "7". Filter
                    // conditions follow HashMap iteration order, not key order.
                    put(JSONArray().apply {

                        // first condition (search keyword)
                        put(JSONObject().apply {
                            put("@type", "com.garrinix.rest.find.FindCondition")
                            put("attributeName", "name_lower")
                            put("value", searchString)
                            put("operator", "kLike")
                        })

                        // dynamic filters
                        for (mapItem in mSelectedFilterMap) {

                            // Has the side effect of updating searchContext when the entry's key
                            // is 100.
                            val condition = toFilterCondition(mapItem)

                            // A null attribute name means the entry was unknown or empty, so no
                            // condition is added for it.
                            if (condition.first != null) {
                                put(JSONObject().apply {
                                    put("@type", "com.garrinix.rest.find.FindCondition")
                                    put("attributeName", condition.first)
                                    put("value", condition.second)
                                    put("operator", condition.third)
                                })
                            }
                        }
                    })
                })
            })
        }

        // Logs the whole request body, including the keyword, each time criteria are built.
        LogUtil.logLong("rootObj", rootObj.toString())
        return rootObj.toString()
    }

    /**
     * Key 100 always passes the outer check. Any other key passes if filterId is not blank, or if
     * filterValue is not blank and differs from one string resource. Entries that fail, and keys
     * outside 100 to 111, return a null name.
     */
    private fun toFilterCondition(mapItem: Map.Entry<Int, FilterBeanRight>): Triple<String?, String, String> {
        return when {
            mapItem.key == 100 || (mapItem.value.filterId.isBlank().not() || (mapItem.value.filterValue.isBlank()
                .not() && mapItem.value.filterValue != AppContext.context.getString(2132018333))) -> {
                when (mapItem.key) {
                    // The also block copies the resolved type into searchContext while the
                    // condition is being built.
                    100 -> Triple(
                        "resource_type", resolveResourceType(mapItem).also { searchContext = it }, "="
                    )

                    101 -> Triple("category_id", mapItem.value.filterId, "=")
                    102 -> Triple("tag_name", mapItem.value.filterValue, "=")
                    103 -> Triple("owner", mapItem.value.filterId, "=")
                    104 -> Triple("location_id", mapItem.value.filterId, "=")
                    105 -> Triple("delivery_id", mapItem.value.filterId, "=")
                    106 -> Triple("offering_language_id", mapItem.value.filterId, "=")
                    // The chosen date is reformatted and compared with >=, so results must start
                    // on or after it. An unparseable date still adds the condition, with an empty
                    // value.
                    107 -> Triple("startDate", formatDate(mapItem.value.filterValue), ">=")
                    108 -> Triple("lrnEventType", mapItem.value.filterId, "=")
                    109 -> Triple("fos_credits_facet", mapItem.value.filterId, "=")
                    110 -> Triple("location_ll", mapItem.value.filterId, "=")
                    // The value comes from the app configuration, not from the selected filter
                    // bean.
                    111 -> Triple(
                        "ios_compatibility", AppshellConfiguration.getInstance().screenSizeCategory, "="
                    )

                    else -> Triple(null, "", "")
                }
            }

            else -> Triple(null, "", "")
        }
    }

    /**
     * Turns an MM/dd/yyyy string into yyyy-MM-dd followed by T00:00:00Z. A parse failure or a null
     * date returns an empty string instead of throwing.
     */
    private fun formatDate(inputDate: String): String {
        return try {
            val inputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val date = inputFormat.parse(inputDate)

            date?.let {
                // Formats with an English locale so the output digits do not depend on the device
                // locale.
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                outputFormat.format(it) + "T00:00:00Z"
            } ?: ""

        } catch (e: Exception) {
            ""
        }
    }

    /**
     * An exact match in the first branch is returned unchanged. Otherwise substring tests run in
     * order and the first match wins, so "LXPCONTENT_VIDEOCONTENT" becomes CHANNELS through its
     * VIDEO substring before the LXPCONTENT test is reached. "LXPCONTENT_FILE" matches nothing
     * earlier and becomes LEARNINGEVENT.
     */
    private fun resolveResourceType(mapItem: Map.Entry<Int, FilterBeanRight>): String {

        val filterId = mapItem.value.filterId

        return when {

            // equal
            filterId == "PERSON" || filterId == "ALL" || filterId == "URL" || filterId == "FILE" || filterId == "IDEA" || filterId == "GROUP" || filterId == "ISSUE" || filterId == "DISCUSSIONMESSAGE" || filterId == "CENTRAEVENT" -> filterId

            // contains
            filterId.contains("BLOGPOST") -> "BLOGPOST"

            // Workspace and page types fold into PAGES, which getResourceTypeFilter later expands
            // back into both names.
            filterId.contains("WORKSPACE") || filterId.contains("PAGE") -> "PAGES"

            // The VIDEO test already covers VIDEOCONTENT, so the last test here never changes the
            // result.
            filterId.contains("CHANNEL") || filterId.contains("VIDEO") || filterId.contains("VIDEOCONTENT") -> "CHANNELS"

            filterId.contains("PLAYLIST") ||
                    filterId.contains("LEARNINGEVENT") ||
                    filterId.contains("OFFERINGTEMPLATE") ||
                    filterId.contains("CERTIFICATION") ||
                    filterId.contains("CURRICULUM") ||
                    filterId.contains("OFFERING") || filterId.contains("LXPCONTENT") -> "LEARNINGEVENT"

            else -> "ALL"
        }
    }

    // Returns the icon, the date label format and the type label with its date for a search result
    fun resultDisplay(searchResultBean: SearchResultBean): Triple<Drawable?, String, String> {
        // These defaults remain for any branch that does not replace them.
        var mResultTypeNameRes = R.string.result_type_name_res
        var mDateLabelRes = R.string.search_date_label_res
        // Stays empty when the chosen timestamp is null, so the type label is shown with an empty
        // date.
        var mDateTime = ""
        val icon: Int = when (searchResultBean.objectType) {
            "PAGE" -> {
                // Page, blog post and workspace results show their last update time; most other
                // types show their creation time.
                searchResultBean.updatedOn?.dateInUserTimeZone?.let { mDateTime = it }
                mDateLabelRes = R.string.date_label_res
                R.drawable.page_icon
            }

            "BLOGPOST" -> {
                searchResultBean.updatedOn?.dateInUserTimeZone?.let { mDateTime = it }
                mDateLabelRes = R.string.date_label_res
                R.drawable.blogpost_icon
            }

            "WORKSPACE" -> {
                searchResultBean.updatedOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res
                mDateLabelRes = R.string.date_label_res
                R.drawable.workspace_icon
            }
            "GROUP" -> {
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res_2
                R.drawable.group_icon
            }
            "DISCUSSION", "DISCUSSION_MESSAGE", "DISCUSSIONMESSAGE" -> {
                // Replies get their own label, and their name gains an "RE: " prefix once. The
                // test is case-sensitive and looks anywhere in the name, so an existing "RE:"
                // stops a second prefix.
                mResultTypeNameRes = if (searchResultBean.isDiscussionResponse) {
                    if(!searchResultBean.objectName.contains(
                            "RE:"
                        )) {
                        searchResultBean.objectName = "RE: " + searchResultBean.objectName
                    }
                    2132019822
                } else {
                    R.string.search_2
                }
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mDateLabelRes = R.string.date_label_res
                R.drawable.search_icon
            }

            "CHANNEL" -> {
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res_3
                R.drawable.search_icon_2
            }

            "VIDEO", "VIDEOCONTENT" -> {
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res_4
                mDateLabelRes = R.string.date_label_res
                R.drawable.search_icon_3
            }

            "FILE" -> {
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res_5
                mDateLabelRes = R.string.date_label_res
                R.drawable.search_icon_4
            }

            "CENTRAEVENT" -> {
                // Events show their start date and time joined by a space, not their creation
                // time.
                mDateTime = "${searchResultBean.startDate?.dateInUserTimeZone} ${searchResultBean.startDate?.timeInUserTimeZone}"
                mResultTypeNameRes = R.string.search_result_type_name_res_6
                mDateLabelRes = R.string.search_date_label_res_2
                R.drawable.centraevent_icon
            }

            "IDEA" -> {
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res_7
                mDateLabelRes = R.string.date_label_res
                R.drawable.idea_icon
            }
            "URL" -> {
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res_8
                mDateLabelRes = R.string.date_label_res
                R.drawable.url_icon
            }
            "ISSUE" -> {
                searchResultBean.createdOn?.dateInUserTimeZone?.let { mDateTime = it }
                mResultTypeNameRes = R.string.search_result_type_name_res_9
                mDateLabelRes = R.string.date_label_res
                R.drawable.search_icon_5
            }
            else -> {
                mDateLabelRes = 2132018333
                mResultTypeNameRes = R.string.search_result_type_name_res_10
                R.drawable.search_icon_6
            }
        }
        // The second element keeps a " %s" placeholder for the caller to fill. The third is
        // already formatted with mDateTime.
        return Triple(
            AppContext.context.getDrawable(icon),
            AppContext.context.getString(mDateLabelRes).plus(" %s"),
            (AppContext.context.getString(mResultTypeNameRes) + " %s").format(mDateTime)
        )
    }

    /**
     * The current resource type filter is sent along with the keyword, so suggestions follow
     * selectedFilters.
     */
    fun autoSuggest(keyword: String): LiveData<Resource<ArrayList<SearchAutoSuggestBean>>> {
        return repository.getAutoSuggestions(keyword, getResourceTypeFilter())
    }

    fun getResourceTypeFilter(): String {
        // Once the map is narrowed to key 100, it has at most one entry, so first() below always
        // reads that entry.
        val map = selectedFilters.takeIf { it.containsKey(100) }  // key exists
            ?.filterKeys { it == 100 }         // keep only key 100

        // Without key 100 the result is "ALL". For example, filterId "CHANNEL_X" resolves to
        // CHANNELS, which the when below expands to "CHANNEL,VIDEO,VIDEOCONTENT".
        val filter = map?.let {
            resolveResourceType(it.entries.first())
        } ?: "ALL"

        return when (filter) {
            "PAGES" -> "WORKSPACE,PAGE"
            "CHANNELS" -> "CHANNEL,VIDEO,VIDEOCONTENT"
            else -> filter
        }

    }

    /**
     * Only offering and offering template results are sent for status lookup. The map it returns
     * is meant for updateOfferingResults.
     */
    fun getOfferingSearch(searchList: List<SearchResultBean>): LiveData<Resource<HashMap<String, String>>> {

        val filteredResources = searchList.filter { bean ->
            bean.objectType == "OFFERING" || bean.objectType == "OFFERINGTEMPLATE"
        }

        return repository.mapCourses(filteredResources)
    }

    /**
     * Puts the learner's status of each offering (course id to status name, from
     * getOfferingSearch) on its result, where the result list shows it as its status.
     */
    fun updateOfferingResults(statusByCourse: HashMap<String, String>) {
        for (result in searchResults) {
            // Results whose objectId has no entry in the map keep their current value.
            statusByCourse[result.objectId]?.let { result.query = it }
        }
    }

    fun getGlobalSearchCategories(): LiveData<Resource<GlobalSearchCategoryBean>> {
        return repository.getGlobalSearchCategories()
    }

    /**
     * Returns the drawable and the label for a resource type. Any type not listed gets the
     * fallback icon and a fallback string.
     */
    fun getResourceIconAndLabel(resourceType: String): Pair<Drawable?, String> {
        // In each pair, the first component is the drawable resource and the second is the string
        // resource.
        val labelAndIcon: Pair<Int, Int> = when (resourceType) {
            "PERSON" -> Pair(R.drawable.person_icon, R.string.person)
            "WORKSPACE" -> Pair(R.drawable.workspace_icon, R.string.workspace)
            "PAGE" -> Pair(R.drawable.page_icon, R.string.workspace)
            "BLOGPOST" -> Pair(R.drawable.blogpost_icon, 2132019043)
            "DISCUSSION" -> Pair(
                R.drawable.search_icon,
                2132019043
            )
            "DISCUSSIONMESSAGE" -> Pair(
                R.drawable.search_icon,
                2132019043
            )
            "GROUP" -> Pair(R.drawable.group_icon, R.string.search_group)
            "CHANNEL" -> Pair(
                R.drawable.search_icon_2,
                2132019043
            )
            "VIDEOCONTENT" -> Pair(
                R.drawable.search_icon_3,
                2132019043
            )
            "FILE" -> Pair(
                R.drawable.search_icon_4,
                2132019043
            )
            "CENTRAEVENT" -> Pair(R.drawable.centraevent_icon, 2132019043)
            "URL" -> Pair(R.drawable.url_icon, 2132019043)
            "VIDEO" -> Pair(
                R.drawable.search_icon_3,
                2132019043
            )
            "IDEA" -> Pair(R.drawable.idea_icon, 2132019043)
            "ISSUE" -> Pair(
                R.drawable.search_icon_5,
                2132019043
            )
            "CERTIFICATION" -> Pair(
                R.drawable.certification_icon,
                R.string.search_playlist
            )
            "CURRICULUM" -> Pair(
                R.drawable.curriculum_icon,
                R.string.search_playlist
            )
            "OFFERING", "OFFERINGTEMPLATE" -> Pair(
                R.drawable.offeringtemplate_icon,
                R.string.search_playlist
            )
            "LXPCONTENT_FILE" -> Pair(
                R.drawable.lxpcontent_file_icon,
                R.string.search_3
            )
            "LXPCONTENT_URL" -> Pair(
                R.drawable.lxpcontent_url_icon,
                R.string.search_3
            )
            "PLAYLIST" -> Pair(R.drawable.playlist_icon, R.string.search_playlist)

            "LXPCONTENT_VIDEOCONTENT" -> Pair(
                R.drawable.lxpcontent_videocontent_icon,
                R.string.search_3
            )
            "OL" -> Pair(R.drawable.search_icon_7, R.string.search_3)
            else -> Pair(R.drawable.search_icon_6, 2132018333)
        }
        return Pair(
            AppContext.context.getDrawable(labelAndIcon.component1()),
            AppContext.context.getString(labelAndIcon.component2()),
        )
    }

    /**
     * Only learning content types have their own icons here. Null and every other type get the
     * same fallback drawable.
     */
    fun getResourceIconRes(objectType: String?): Int {
        if (objectType == null)
            return R.drawable.search_icon_6

        return when (objectType) {
            "OFFERING", "OFFERINGTEMPLATE" -> R.drawable.offeringtemplate_icon
            "CERTIFICATION" -> R.drawable.certification_icon
            "CURRICULUM" -> R.drawable.curriculum_icon
            "LXPCONTENT_URL" -> R.drawable.lxpcontent_url_icon
            "LXPCONTENT_FILE" -> R.drawable.lxpcontent_file_icon
            "LXPCONTENT_VIDEOCONTENT" -> R.drawable.lxpcontent_videocontent_icon
            "OL" -> R.drawable.search_icon_7

            else -> R.drawable.search_icon_6
        }
    }

}
