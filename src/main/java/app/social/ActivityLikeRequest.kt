/*
 * Sends a LIKE feedback POST for one activity stream entry and exposes the outcome as LiveData of
 * Resource<String>, computed through ComputableLiveData on the supplied executors. The anonymous
 * ApiCallback writes into a local result that compute returns once sendRequest comes back.
 */
package app.social

import androidx.lifecycle.LiveData

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class ActivityLikeRequest constructor(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun postLike(id: String): LiveData<Resource<String>> {

        val mObservableResponse = object : ComputableLiveData<Resource<String>>(appExecutors) {

            override fun compute(): Resource<String> {
                // Starts as an error so that compute yields an error when neither callback has
                // assigned a value by the time sendRequest returns.
                var result: Resource<String> = Resource.error(Throwable("errorMessage"))

                // The entry id fills the single %s, so id "42" gives
                // /Saba/api/activitystream/entry/42/feedback.
                val url = String.format("/Saba/api/activitystream/entry/%s/feedback", id)
                val jsonBody = "{\"@type\" : \"com.garrinix.activitystream.domain.ASLikeActionDetail\"," +
                        "\"feedbackType\" : \"LIKE\"" +
                        "}"

                sendRequest(url, "POST", jsonBody, null, null, null, "application/json",
                        true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        result = Resource.success(response)
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                })

                return result

            }
        }
        return mObservableResponse.liveData

    }
}
