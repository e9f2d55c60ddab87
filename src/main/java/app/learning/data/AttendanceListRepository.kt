/*
 * Requests one page of the learners in an offering's attendance and exposes the result as LiveData
 * of a Resource. fetch builds a ComputableLiveData whose compute posts the query from
 * buildSearchJson to the URL from searchUrlAttendance. The response text then goes through parse,
 * which hands it to the injected parser.
 */
package app.learning.data

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel

/**
 * Fetches the attendance learner list for an offering. Includes a small POST-building helper.
 */
class AttendanceListRepository(private val appExecutors: AppExecutors, private val parser: JsonParser<LearnerListApiModel>) : SabaMobileRequest(),
    JsonParser<LearnerListApiModel>{

    fun fetch(page: Int, perPage: Int, ownerId: String, assignmentId: String): LiveData<Resource<LearnerListApiModel>>{
        return object : ComputableLiveData<Resource<LearnerListApiModel>>(appExecutors){
            override fun compute(): Resource<LearnerListApiModel> {
                // Starts as an error, so if neither callback has assigned data by the time
                // sendRequest returns, the caller receives this error resource.
                var data = Resource.error<LearnerListApiModel>(Throwable("errorMessage"))
                sendRequest(searchUrlAttendance(page, perPage),
                    "POST", buildSearchJson(ownerId, assignmentId), null, null, null, "application/json", true,
                    null, null, false, true, object :ApiCallback{
                        override fun onSuccess(response: String) {
                            val parse = parse(response)
                            // A null from the parser is reported as empty rather than as an error.
                            data = if (parse != null) Resource.success(parse) else Resource.empty()
                        }

                        override fun onError(t: Throwable) {
                            data = Resource.error(t)
                        }

                    })
                return data
            }

        }.liveData
    }
    /**
     * Satisfies the JsonParser interface the repository itself implements by delegating to the
     * constructor's parser, so onSuccess above uses whichever parser was injected.
     */
    override fun parse(json: String): LearnerListApiModel? {
        return parser.parse(json)
    }
    /**
     * Builds the search query matching the class id and the time element id.
     */
    private fun buildSearchJson(ownerId: String, assignmentId: String) : String{
        // Both conditions are joined with the ';' operator and each is marked required, with its
        // id inserted into the text through a string template.
        return """{"@type":"com.garrinix.rest.find.SearchQuery","logicalOperator":";","conditions":["java.util.ArrayList",[{"@type":"com.garrinix.rest.find.SearchQuery","name":"class_id","datatype":"String","operator":"==","value":"$ownerId","weight":1,"required":true},{"@type":"com.garrinix.rest.find.SearchQuery","name":"timeelement_id","datatype":"String","operator":"==","value":"$assignmentId","weight":1,"required":true}]]}"""
    }
    /**
     * Paged attendance search endpoint, sorted by last name.
     */
    private fun searchUrlAttendance(page: Int, perPage: Int): String {
        // page and perPage pass straight into startPage and count; for example page 2 and perPage
        // 20 give startPage=2&count=20.
        return "/Saba/api/learning/enrollments/offeringAttendence/search?startPage=$page&count=$perPage&sort_asc=lname"
    }
}
