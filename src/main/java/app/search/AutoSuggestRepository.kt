/*
 * Posts an auto-suggest body to a fixed portal path from a ComputableLiveData computed on the
 * given executors, and publishes the outcome as LiveData holding a Resource. The response text is
 * discarded: success carries the string "success", and an error is rewrapped in a new Throwable
 * whose cause is the original.
 */
package app.search

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

internal class AutoSuggestRepository(private val executors: AppExecutors) : SabaMobileRequest() {

    private val path = "/Portal/api/platform/searchresult/autosuggest/action"

    fun postAutoSuggest(postBody: String): LiveData<Resource<Any>> {
        return object : ComputableLiveData<Resource<Any>>(executors) {
            override fun compute(): Resource<Any> {
                // The result starts as an error and stays one unless a callback assigns it before
                // sendRequest returns.
                var liveData: Resource<Any> = Resource.error(Throwable("errorMessage"))
                sendRequest(path, "POST", postBody, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        liveData = Resource.success("success")
                    }

                    override fun onError(throwable: Throwable) {
                        liveData = Resource.error(Throwable(throwable))
                    }
                })
                return liveData
            }
        }.liveData
    }
}
