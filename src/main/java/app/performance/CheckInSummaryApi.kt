/*
 * Fetches the check-in summary for one conversation as LiveData by inserting the conversation id
 * into the URL path and sending a GET. The response text goes through the injected parser via this
 * class's parse. A parsed value gives a success Resource, null gives an empty one, and a request
 * failure gives an error.
 */
package app.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class CheckInSummaryApi<O>(private val executors : AppExecutors, private val parser : JsonParser<O>) : SabaMobileRequest(), JsonParser<O> {

    override fun parse(json: String): O? {
        return parser.parse(json)
    }
    val urlTemplate = "/Saba/api/performance/conversation/getCheckInSummary/%s"
    fun fetchSummary(conversationId : String):  LiveData<Resource<O>>{
        return object  : ComputableLiveData<Resource<O>>(executors){
            override fun compute(): Resource<O> {
                // This error default is what the LiveData gets when no callback has run.
                var resource : Resource<O> = Resource.error(Throwable("errorMessage"))
                val url: String = String.format(urlTemplate, conversationId)
                sendRequest(url, "GET", null, null, null, null,
                    "application/json", true, null, null, false, true, object :
                        ApiCallback {
                        override fun onSuccess(response: String) {
                            val reportAttendance: O? = this@CheckInSummaryApi.parse(response)
                            if(reportAttendance != null){
                                resource = Resource.success(reportAttendance)
                            }else{
                                resource = Resource.empty()
                            }
                        }

                        override fun onError(t: Throwable) {
                            resource = Resource.error(t)
                        }

                    }
                )
                // The result reflects only the callback assignments made before sendRequest
                // returned.
                return resource
            }
        }.liveData

    }

}
