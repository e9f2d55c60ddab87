/*
 * Builds a LiveData whose computation POSTs a JSON body to the held-learning-event endpoint. On
 * success it returns the raw response text as a successful Resource, without parsing it. A failure
 * is reported as an error carrying the errorMessage field from the failure's JSON message when
 * present, and as the throwable itself otherwise.
 */
package app.bramelia.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONObject

class HeldLearningEventRequest(private val executors: AppExecutors) : SabaMobileRequest() {

    private val endpoint = "/Saba/api/learning/heldlearningevent"

    fun postHeldLearningEvent(postData: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                // This placeholder is returned unchanged if sendRequest returns without invoking
                // either callback.
                var advList: Resource<String> = Resource.error(Throwable("errorMessage"))
                sendRequest(endpoint, "POST", postData, null, null, null,
                    "application/json", true, null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            advList = Resource.success(response)
                        }

                        override fun onError(t: Throwable) {
                            advList = try {
                                val errorObject = t.message?.let { JSONObject(it) }
                                // getString throws when the key is absent, and JSONObject throws
                                // on non-JSON text. Both cases reach the catch, which keeps t.
                                val errorMessage = errorObject?.getString("errorMessage")
                                if (errorMessage.isNullOrBlank()) {
                                    Resource.error(t)
                                } else {
                                    Resource.error(Throwable(errorMessage))
                                }
                            } catch (e: Exception) {
                                Resource.error(t)
                            }

                        }
                    })
                return advList
            }
        }.liveData
    }
}
