/*
 * Fetches the conversation agenda items for an employee as LiveData. fetchAgendaItems builds the
 * request URL and sends a GET with a JSON content type. The response text goes to the injected
 * parser through the class's own parse. The resulting Resource is success with the parsed value,
 * empty when the parser yields null, or error when the request reports a failure.
 */
package app.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class AgendaItemsApi<O>(private val executors : AppExecutors, private val parser : JsonParser<O>) : SabaMobileRequest(), JsonParser<O> {

    override fun parse(json: String): O? {
        return parser.parse(json)
    }
    val urlTemplate = "/Saba/api/performance/conversation/getAllConversationAgendaItems?employeeId=%s"
    fun fetchAgendaItems(employeeId : String?, topicNameString : String?):  LiveData<Resource<O>>{
        return object  : ComputableLiveData<Resource<O>>(executors){
            override fun compute(): Resource<O> {
                // Starts as an error so the LiveData still gets a Resource if neither callback
                // sets one.
                var resource : Resource<O> = Resource.error(Throwable("errorMessage"))
                val url: String = String.format(urlTemplate, employeeId, topicNameString)
                sendRequest(url, "GET", null, null, null, null,
                    "application/json", true, null, null, false, true, object :
                        ApiCallback {
                        override fun onSuccess(response: String) {
                            val reportAttendance: O? = this@AgendaItemsApi.parse(response)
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
                // Returns whatever the callbacks assigned by the time sendRequest returns; an
                // assignment made after that is not reflected in this result.
                return resource
            }
        }.liveData

    }

}
