/*
 * Fetches an e-meeting template from a fixed endpoint and delivers the raw response body as
 * LiveData of Resource<String>. getTemplate builds a ComputableLiveData with the given
 * AppExecutors, and its compute issues one GET. The ApiCallback overwrites a local result, which
 * compute returns once sendRequest returns.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class EmeetingTemplateApi(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val path = "/Acme/api/platform/mobile/events/emeeting/template"

    fun getTemplate(): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // This default is returned unchanged if neither callback has set result by the
                // time sendRequest returns.
                var result: Resource<String> =
                    Resource.ResourceFactory.error<String>(Throwable("errorMessage"))
                sendRequest(
                    path,
                    "GET",
                    null,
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
                            // The body is passed through unparsed, so callers must interpret the
                            // string themselves.
                            result = Resource.ResourceFactory.success(response)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )
                return result
            }
        }.liveData
    }
}
