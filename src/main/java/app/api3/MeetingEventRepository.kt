/*
 * POSTs a caller-built JSON payload to the fixed e-meeting events endpoint and exposes the outcome
 * as LiveData of a String Resource. Unlike the Boolean repositories beside it, success keeps the
 * raw response text so the observer can read what the server returned. onError keeps the
 * Throwable.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class MeetingEventRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val url = "/Acme/api/platform/mobile/events/emeeting"

    fun postEvent(postData : String) : LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {

            override fun compute(): Resource<String> {
                // Returned unchanged when no callback has updated it by the time sendRequest
                // returns.
                var result : Resource<String> = Resource.error(Throwable("errorMessage"))
                sendRequest(url,
                        "POST",
                        postData,
                        null,
                        null,
                        null,
                        "application/json",
                        true,
                        null,
                        null,
                        false,
                        true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                // The body is passed through unparsed, so any interpretation is
                                // left to whoever observes the LiveData.
                                result = Resource.success(response)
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
