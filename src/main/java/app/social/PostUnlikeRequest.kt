/*
 * Removes a like by sending DELETE to the unlike endpoint for one id and exposes the raw response
 * as LiveData of Resource<String>, computed through ComputableLiveData on the given executors.
 */
package app.social

import androidx.lifecycle.LiveData

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class PostUnlikeRequest constructor(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun postUnlike(id: String): LiveData<Resource<String>> {
        val mObservableResponse = object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // Kept as the error default when neither callback fires before sendRequest
                // returns; onSuccess replaces it with the unparsed body.
                var result: Resource<String> = Resource.error(Throwable("errorMessage"))
                val url = String.format("/Saba/api/sabasocial/socialWeb20Service/unlike/%s", id)

                sendRequest(url, "DELETE", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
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
