/*
 * Builds a LiveData whose computation POSTs a JSON body to the mandatory-learning plan list
 * endpoint. On success it returns the response text as a successful Resource, after stripping map
 * type markers from it. A failure becomes an error carrying the errorMessage field of the
 * failure's JSON message when one exists, and the original throwable otherwise.
 */
package app.bramelia.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import org.json.JSONObject

class MandatoryLearningListRequest(private val executors: AppExecutors) : SabaMobileRequest() {

    private val endpoint = "/Saba/api/common/plan/mandatoryList"

    fun postMandatoryList(postData: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                var advList: Resource<String> = Resource.error(Throwable("errorMessage"))
                sendRequest(endpoint, "POST", postData, null, null, null,
                    "application/json", true, null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // Removes every exact "@type":"map", sequence, so
                            // {"@type":"map","id":1} becomes {"id":1}. A marker written last in
                            // its object, with no trailing comma, is left in place.
                            advList = Resource.success(response.replace("\"@type\":\"map\",", ""))
                        }

                        override fun onError(t: Throwable) {
                            advList = try {
                                val errorObject = t.message?.let { JSONObject(it) }
                                // A blank or absent message falls back to t, as does any exception
                                // raised while reading the JSON.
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
