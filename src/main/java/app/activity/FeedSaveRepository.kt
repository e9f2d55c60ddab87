/*
 * Posts a feed body to a fixed save endpoint and reports the outcome as LiveData. saveFeed wraps
 * the request in a ComputableLiveData whose compute runs sendRequest, and FeedSaveCallback turns
 * the ApiCallback outcome into a Resource that compute hands back.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class FeedSaveRepository(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    private val feedSaveUrl = "/Saba/api/content/lrsws/save/feed"

    fun saveFeed(postBody: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                // Starts as an error, so if the callback has stored nothing by the time
                // sendRequest returns, compute yields this default error.
                var result: Resource<String> = Resource.error(Throwable("errorMessage"))
                sendRequest(
                    feedSaveUrl,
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
                    FeedSaveCallback {
                        result = it
                    }
                )
                return result
            }
        }.liveData
    }

    /**
     * Adapts the ApiCallback interface to a plain lambda so the anonymous compute can capture the
     * outcome in its local result.
     */
    class FeedSaveCallback(private val callback: (Resource<String>) -> Unit) :
        ApiCallback {
        override fun onSuccess(result: String) {
            // The raw response body is passed through unparsed as the success payload.
            callback(Resource.success(result))
        }

        override fun onError(throwable: Throwable) {
            callback(Resource.error(throwable))
        }

    }
}
