/*
 * Asks the server whether the VIEW metric event is allowed and hands back the raw response text as
 * LiveData. checkMetricEventAllowed builds a ComputableLiveData over the given executors whose
 * compute issues a GET with no body. Either callback overwrites a local result that starts as an
 * error. That result is logged and returned. The event name is fixed in the endpoint's query
 * string, so no argument selects it.
 */
package prinetix

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.util.LogUtil

/**
 * Checks whether the VIEW metric event is allowed.
 */
class MetricEventAllowedRequest(
    private val executors: AppExecutors
) : SabaMobileRequest() {

    val endpoint: String =
        "/Saba/api/content/marketplace/videovendor/isMetricEventAllowed?Event=VIEW"

    fun checkMetricEventAllowed(): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(executors) {
            override fun compute(): Resource<String> {
                // Local to compute, so each run starts again from the error value, and a stale
                // result from an earlier run is never returned.
                var result: Resource<String> =
                    Resource.ResourceFactory.error(Throwable("errorMessage"))

                // A GET with a null body; the only input the server sees is the query string fixed
                // in the endpoint.
                sendRequest(
                    endpoint,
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
                    object : app.core.ApiCallback {
                        override fun onSuccess(json: String) {
                            result = Resource.ResourceFactory.success(json)
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.ResourceFactory.error(t)
                        }
                    }
                )

                // Logs whichever value is returned, the success JSON or the error, after
                // sendRequest has returned.
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }
}
