/*
 * Adds or removes a like on a social resource and exposes the server's raw response body as
 * LiveData of Resource<String>, computed through ComputableLiveData on the given executors.
 */
package app.social

import androidx.lifecycle.LiveData

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class PostLikeRequest constructor(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    /**
     * isChecked picks the HTTP method and commentId fills the path, so true and "c7" send a POST
     * to /Saba/api/sabasocial/social/resource/c7/likes. The result stays the initial error if no
     * callback has run when sendRequest returns.
     */
    fun setLike(isChecked: Boolean, commentId: String): LiveData<Resource<String>> {
        val mObservableResponse = object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                var result: Resource<String> = Resource.error(Throwable("errorMessage"))
                val url = String.format("/Saba/api/sabasocial/social/resource/%s/likes", commentId)

                // POST adds the like, DELETE removes it
                sendRequest(url, if (isChecked) "POST" else "DELETE", null, null, null,
                        null, "application/json", true, null, null, false, true, object : ApiCallback {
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
