/*
 * Sends a caller-supplied JSON body by POST to a fixed goals endpoint and returns the parsed
 * string map as LiveData holding a Resource. The request runs inside a ComputableLiveData on the
 * injected executors. A callback replaces a local result that starts as an error. Parsing is
 * handed to GoalReferenceParser through this class's own JsonParser implementation.
 */
package app.goals.repository

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import goals.json.GoalReferenceParser

class GoalsRepository(private val appExecutors: AppExecutors,
                      private val parser: GoalReferenceParser) : SabaMobileRequest(),JsonParser<Map<String, String>> {

    /**
     * This path is relative, and sendRequest is given only this path.
     */
    private val goalsUrl = "/Saba/api/performance/goals"

    override fun parse(json: String):  Map<String, String>? {
      return  parser.parse(json)
    }

    /**
     * postBody is sent as is, as the request body with an application/json content type.
     */
    fun fetchGoals( postBody: String): LiveData<Resource<Map<String, String>>> {
        val liveData: ComputableLiveData<Resource<Map<String, String>>> =
            object : ComputableLiveData<Resource<Map<String, String>>>(appExecutors) {
                override fun compute(): Resource<Map<String, String>>? {
                    // If no callback has run when compute returns, this error is what observers
                    // get.
                    var response: Resource<Map<String, String>> = Resource.error<Map<String, String>>(Throwable("errorMessage"))

                    sendRequest(
                        goalsUrl,
                        "POST",
                        postBody,
                        null,
                        null,
                        null,
                        "application/json",
                        true,
                        null,
                        null,
                        false,
                        true,
                        object : ApiCallback {
                            override fun onSuccess(response1: String) {
                                 // A body that parses to null gives Resource.empty, while a
                                 // non-null map gives Resource.success.
                                 parse(response1)?.let {
                                     response = Resource.success(it)
                                 } ?: run { response = Resource.empty<Map<String, String>>() }
                            }

                            override fun onError(throwable: Throwable) {
                                response = Resource.error<Map<String, String>>(throwable)
                            }
                        }
                    )
                    // This is read as soon as sendRequest returns, so the callback has to have run
                    // by then for its result to show.
                    return response
                }
            }

        return liveData.liveData
    }
}
