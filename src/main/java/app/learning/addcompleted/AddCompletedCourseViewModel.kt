/*
 * Searches courses as the user types and publishes the results as LiveData. Each new query text is
 * switched into a repository fetch once it has three or more characters, built with a JSON search
 * body. The body filters on the course name, the signed-in learner id from SecurePrefs and a fixed
 * resource type. Shorter queries are switched to a LiveData from LiveDataUtils.create instead, and
 * switchMap drops the previous source on every change.
 */
package app.learning.addcompleted

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.LiveDataUtils
import app.core.Resource2
import app.util.QueryRepository
import com.garrinix.util.SecurePrefs
import org.json.JSONArray
import org.json.JSONObject

class AddCompletedCourseViewModel(private val repository: QueryRepository) : ViewModel() {
    val query = MutableLiveData<String>()

    /**
     * The length test is strict: "ab" is not sent, while "abc" is.
     */
    val results: LiveData<Resource2<List<HashMap<String, String>>>> = query.switchMap { query: String ->
        if (query.length > 2) repository.fetchQueryResults(
            query,
            buildSearchQuery(query)
        ) else LiveDataUtils.create()
    }

    /**
     * Build the search query JSON.
     * @param query The search query string.
     * @return The search query JSON as a string.
     */
    fun buildSearchQuery(query: String): String {
        val jsonObject = JSONObject()
        jsonObject.put("@type", "com.garrinix.rest.find.SearchQuery")
        jsonObject.put("logicalOperator", ";")
        val conditionsArray = JSONArray()
        // The conditions value is a two-element array: the list class name first, then the array
        // holding the condition objects.
        conditionsArray.put("java.util.ArrayList")

        val queryArray = JSONArray()

        val nameCondition = JSONObject()
        nameCondition.put("@type", "com.garrinix.rest.find.SearchQuery")
        nameCondition.put("datatype", "String")
        nameCondition.put("name", "name_sort")
        nameCondition.put("operator", "==")
        nameCondition.put("value", query)
        queryArray.put(nameCondition)

        val learnerCondition = JSONObject()
        learnerCondition.put("@type", "com.garrinix.rest.find.SearchQuery")
        learnerCondition.put("datatype", "String")
        learnerCondition.put("name", "learner_id")
        learnerCondition.put("operator", "==")
        // The learner id is read from SecurePrefs each time the query is built.
        learnerCondition.put("value", SecurePrefs.getInstance().getString("userId"))
        queryArray.put(learnerCondition)

        val resourceTypeCondition = JSONObject()
        resourceTypeCondition.put("@type", "com.garrinix.rest.find.SearchQuery")
        resourceTypeCondition.put("datatype", "String")
        resourceTypeCondition.put("name", "resource_type")
        resourceTypeCondition.put("operator", "==")
        resourceTypeCondition.put("value", "OFFERINGTEMPLATE")
        // Only the resource type condition carries a weight of 1 and is marked required.
        resourceTypeCondition.put("weight", 1)
        resourceTypeCondition.put("required", true)
        queryArray.put(resourceTypeCondition)

        conditionsArray.put(queryArray)
        jsonObject.put("conditions", conditionsArray)
        // For "abc", the output holds a name_sort == "abc" condition, a learner_id condition and a
        // resource_type == OFFERINGTEMPLATE condition, joined with the ";" logical operator.
        return jsonObject.toString()
    }
}
