/*
 * Creates an association between a conversation and a topic by sending a GET whose query carries
 * both ids, and exposes the outcome as LiveData. The response runs through the injected parser via
 * this class's parse. A parsed value becomes a success Resource, a null parse result an empty one,
 * and a request failure an error.
 */
package app.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

class TopicAssociationApi<O>(private val executors : AppExecutors, private val parser : JsonParser<O>) : SabaMobileRequest(), JsonParser<O> {

    override fun parse(json: String): O? {
        return parser.parse(json)
    }
    /**
     * The first %s takes conversationId and the second takes topicId, in the order they are passed
     * to String.format.
     */
    private val urlTemplate = "/Saba/api/performance/conversation/createTopicAssociation?conversationId=%s&topicId=%s"
    fun createTopicAssociation(conversationId : String, topicId : String):  LiveData<Resource<O>>{
        return object  : ComputableLiveData<Resource<O>>(executors){
            override fun compute(): Resource<O> {
                // This stays an error if no callback has assigned a result before sendRequest
                // returns.
                var resource : Resource<O> = Resource.error(Throwable("errorMessage"))
                val url: String = String.format(urlTemplate, conversationId, topicId)
                sendRequest(url, "GET", null, null, null, null,
                    "application/json", true, null, null, false, true, object :
                        ApiCallback {
                        override fun onSuccess(response: String) {
                            val reportAttendance: O? = this@TopicAssociationApi.parse(response)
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
                return resource
            }
        }.liveData

    }

}
