package app.factory

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.myteam.search.MyTeamSearchDataSource
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import myteam.repository.MyTeamRepository
import org.json.JSONArray
import org.json.JSONObject

class MyTeamViewModel(private val repository: MyTeamRepository) : ViewModel() {

    val searchText = MutableStateFlow("")

    private val refreshTrigger = MutableStateFlow(0)

    private fun buildFindCriteriaJson(empId: String, searchedString: String?): String {
        val findCriteria = JSONObject().apply {
            put("@type", "com.garrinix.rest.find.FindCriteria")
            // JSONObject.put with a null value removes the key, so sortCriteria is left out of the
            // output. The null conditionList entries are left out in the same way.
            put("sortCriteria", null)
        }

        val findCondition = JSONObject().apply {
            put("@type", "com.garrinix.rest.find.FindCondition")
            put("conditionList", JSONArray().apply {

                // The first element names the list type and the second element holds the
                // conditions. For empId "E1" and search "ann" this gives ["java.util.ArrayList",
                // [{personnameforsearch EQ ann}, {managerId EQ E1}]].
                put("java.util.ArrayList")

                put(JSONArray().apply {

                    // The name condition is added only for non-null, non-empty text. A blank
                    // search lists the whole team, filtered by manager alone.
                    var needsSearchString = false
                    if (!searchedString.isNullOrEmpty()) {
                        needsSearchString = true
                    }

                    if (needsSearchString) {
                        val personName = JSONObject().apply {
                            put("@type", "com.garrinix.rest.find.FindCondition")
                            put("value", searchedString)
                            put("attributeName", "personnameforsearch")
                            put("operator", "EQ")
                            put("conditionList", null)
                        }

                        put(personName)
                    }

                    val condition = JSONObject().apply {
                        put("@type", "com.garrinix.rest.find.FindCondition")
                        put("value", empId)
                        put("attributeName", "managerId")
                        put("operator", "EQ")
                        put("conditionList", null)
                    }

                    put(condition)

                })

            })
        }

        findCriteria.put("findCondition", findCondition)

        return findCriteria.toString()

    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getTeamMembers(isDirectMangaer: Boolean,
                       empId: String, myTeamDao: MyTeamSearchDataSource): Flow<PagingData<MyTeamSearchResults>> {
        // flatMapLatest cancels the previous paging flow whenever searchText or the refresh trigger
        // emits, so only the newest query keeps loading. The criteria JSON is rebuilt from the text each time.
        return combine(searchText, refreshTrigger) { text, _ -> text }.flatMapLatest {
            // The raw text is passed along with the criteria built from it.
            repository.getMyTeamsPaginatedList(isDirectMangaer,  buildFindCriteriaJson(empId, it), it, myTeamDao)
        }
    }

    fun refreshSearch() {
        // A StateFlow does not emit when it is given a value equal to its current one. The refresh
        // trigger is given a new value instead, so the collector sees a change and starts a new query.
        refreshTrigger.value = refreshTrigger.value + 1
    }
}
