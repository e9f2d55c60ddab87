/*
 * Loads review items for an employee and narrows and orders them on the device according to
 * numeric filter choices. getData builds a JSON search query, collects the repository's flow on
 * the IO dispatcher and posts each emission to reviews. filterByUserId reads the current value of
 * reviews, filterByStatus keeps only one status, and buildReviewBean sorts the list and wraps it.
 * The three methods share filterSelections: key 1 sets the user scope, key 2 the status, and key 3
 * the sort. They see no data until a posted value has reached reviews.
 */
package app.obdalia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.Resource2

import com.garrinix.screens.obdalia.data.ObdaLiaBean
import com.garrinix.screens.obdalia.data.SearchResults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import review.ObdaLiaRepository

class ObdaLiaViewModel(private val repository: ObdaLiaRepository) : ViewModel() {
    
    /**
     * Starts in the loading state with no data. postResult sets it directly, so it must be called
     * on the main thread.
     */
    private val _resultState = MutableLiveData<Resource2<ObdaLiaBean>>(Resource2.loading(null))
    val resultState: LiveData<Resource2<ObdaLiaBean>>
        get() = _resultState
    /**
     * Written only with postValue from the IO coroutine, so a new value shows up asynchronously
     * and not right after getData returns.
     */
    val reviews = MutableLiveData<Resource2<ObdaLiaBean>>()
    /**
     * A missing key reads as null and takes the else branch of each when or if. That means reviews
     * where the user is the reviewee, all statuses, and sorting by date.
     */
    val filterSelections = mutableMapOf<Int, Int>()

    /**
     * The result is one condition, itemList == PLANITEMS. Its conditions is a typed pair,
     * "java.util.ArrayList" and a list of two filters: followup_itemType == REVIEWS and
     * review_status IN nine statuses.
     */
    private fun buildSearchQuery(): String {
        val qry = JSONObject()
        val list = JSONArray()
        val filterstring = JSONArray()
        val filter = JSONObject()
        
        filter.put("@type", "com.garrinix.rest.find.SearchQuery")
        filter.put("name", "followup_itemType")
        filter.put("value", "REVIEWS")
        filter.put("operator", "==")
        filterstring.put(filter)
        
        val reviewStatusFilter = JSONObject()
        reviewStatusFilter.put("@type", "com.garrinix.rest.find.SearchQuery")
        reviewStatusFilter.put("name", "review_status")
        reviewStatusFilter.put("datatype", "kString")
        // With org.json, putting null removes the key, so conditions does not appear in this
        // object's output.
        reviewStatusFilter.put("conditions", null)
        
        val values = JSONArray()
        // Each status is written as a [type name, value] pair.
        values.put(JSONArray().put("java.lang.String").put("ACTIVE"))
        values.put(JSONArray().put("java.lang.String").put("PENDING_APPROVAL"))
        values.put(JSONArray().put("java.lang.String").put("APPROVE"))
        values.put(JSONArray().put("java.lang.String").put("CANCEL"))
        values.put(JSONArray().put("java.lang.String").put("DISAPPROVE"))
        values.put(JSONArray().put("java.lang.String").put("RELEASE"))
        values.put(JSONArray().put("java.lang.String").put("INCOMPLETE"))
        values.put(JSONArray().put("java.lang.String").put("COMPLETE"))
        values.put(JSONArray().put("java.lang.String").put("DRAFT"))

        reviewStatusFilter.put("value", JSONArray().put("java.util.ArrayList").put(values))  
        reviewStatusFilter.put("operator", "IN")
        
        filterstring.put(reviewStatusFilter)
        list.put("java.util.ArrayList")
        list.put(filterstring)
        qry.put("@type", "com.garrinix.rest.find.SearchQuery")
        qry.put("name", "itemList")
        qry.put("datatype", "String")
        qry.put("operator", "==")
        qry.put("logicalOperator", ";")
        qry.put("value", "PLANITEMS")
        qry.put("conditions", list)
        return qry.toString()
    }

    fun getData(employeeId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each call launches a new coroutine and does not cancel earlier ones, so overlapping
            // calls can each post to reviews.
            repository.getNewReviewList(employeeId, buildSearchQuery()).collectLatest {
                reviews.postValue(it)
            }
        }
    }

    fun postResult(result: Resource2<ObdaLiaBean>) {
        _resultState.value = result
    }

    fun buildReviewBean(list: List<SearchResults>?): ObdaLiaBean {
        // Sort selection 114 orders by reviewee name, anything else by due date (newest first)
        val orderedList = if (filterSelections[3] != 114) {
            list?.sortedWith(ByDateComparator())
        } else {
            list?.sortedWith(ByNameComparator())
        }
        // A null input list gives a bean with an empty list.
        return ObdaLiaBean(orderedList ?: emptyList())
    }

    fun filterByStatus(list: List<SearchResults>?): List<SearchResults>? {
        val status = when (filterSelections[2]) {
            104 -> "PENDING_APPROVAL"
            105 -> "ACTIVE"
            106 -> "APPROVE"
            107 -> "INCOMPLETE"
            108 -> "COMPLETE"
            109 -> "RELEASE"
            110 -> "DISAPPROVE"
            111 -> "CANCEL"
            112 -> "DRAFT"
            else -> "ALL"
        }
        // Matching is an exact string comparison on itemStatus. A null list stays null.
        return if (status != "ALL") list?.filter { it.itemStatus == status } else list
    }

    fun filterByUserId(userId: String?): List<SearchResults>? {
        // 100: all reviews, 102: reviews where the user is the reviewer, otherwise where the user is the reviewee
        return when (filterSelections[1]) {
            100 -> reviews.value?.value?.searchResult
            102 -> reviews.value?.value?.searchResult?.filter { it.additionalInfo?.reviewerId == userId }
            else -> reviews.value?.value?.searchResult?.filter { it.additionalInfo?.revieweeId == userId }
        }
    }

    private class ByDateComparator : Comparator<SearchResults> {
        /**
         * Arguments are swapped for newest first. compareValues puts null below non-null, so with
         * the swap, items with no due date sort last.
         */
        override fun compare(o1: SearchResults, o2: SearchResults): Int =
            compareValues(o2.dueDate?.date, o1.dueDate?.date)
    }

    private class ByNameComparator : Comparator<SearchResults> {
        /**
         * Ascending String order, which is case-sensitive. Items with no reviewee name sort first.
         */
        override fun compare(o1: SearchResults, o2: SearchResults): Int =
            compareValues(o1.additionalInfo?.revieweeName, o2.additionalInfo?.revieweeName)
    }
}
