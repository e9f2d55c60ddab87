/*
 * Deletes the stored score of a review with a DELETE request and reports the outcome as LiveData
 * of Resource<Boolean>. Success carries true whatever the response holds, and a failure passes the
 * caught throwable on.
 */
package app.review.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class ReviewScoreDeleteRepository(
    private val appExecutors: AppExecutors,
) : SabaMobileRequest() {

    /**
     * Id "42" gives /Saba/api/performance/reviews/42/score.
     */
    private val urlFormat = "/Saba/api/performance/reviews/%s/score"

    fun deleteScore(id: String): LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {
            override fun compute(): Resource<Boolean> {
                // Kept if sendRequest returns without calling either callback.
                var result: Resource<Boolean> = Resource.error(Throwable("errorMessage"))

                val url = String.format(urlFormat, id)
                sendRequest(
                    url, "DELETE", null, null, null, null, "application/json", true,
                    null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // The body is never read, so an empty response still counts as
                            // success.
                            result = Resource.success(true)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    }
                )

                return result
            }
        }.liveData
    }
}
