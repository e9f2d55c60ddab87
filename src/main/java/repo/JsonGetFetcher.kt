/*
 * Runs a GET request for a URL and exposes the outcome as LiveData of a string Resource. fetchJson
 * wraps the request in a ComputableLiveData. Its compute starts from a loading Resource, lets the
 * ApiCallback overwrite it with success or error, and returns the value it ends with.
 */
package repo

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import app.core.orDefault
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.ErrorParser

class JsonGetFetcher(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    fun fetchJson(url: String): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                // Stays loading unless one of the callbacks assigns it before sendRequest returns.
                var value = Resource.loading<String>()
                sendRequest(
                    url,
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
                            // An empty body is reported as an error with the generic message, not
                            // as success.
                            value = if (response.isEmpty()) {
                                Resource.error(Throwable(AppContext.getContext().getString(R.string.error_something_went_wrong)))
                            } else {
                                Resource.success(response)
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            // The parsed error text goes through orDefault, with the generic
                            // string resource as the fallback.
                            val message = ErrorParser.getErrorMessage(throwable.message).orDefault {
                                AppContext.getContext().getString(R.string.error_something_went_wrong)
                            }
                            value = Resource.error(Throwable(message))
                        }
                    }
                )
                return value
            }
        }.liveData
    }
}
