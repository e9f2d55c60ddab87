/*
 * Fetches a user's past check-ins and exposes them as LiveData of the parsed type O. compute sends
 * a GET with the user id filled into the endpoint. PastCheckInsCallback then parses the body
 * through this class's parse, which delegates to the injected parser, and writes the result into
 * the Ref that compute returns.
 */
package app.performance

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref

class PastCheckInsFetcher<O: Any>(private val executors: AppExecutors, private val parser: JsonParser<O>) : SabaMobileRequest(), JsonParser<O> {

    /**
     * The %s is filled with the raw user id through String.format. getEndpointPath returns this
     * template unfilled.
     */
    private val endpointPath = "/Saba/api/performance/conversation/getPastCheckIns/%s"

    fun fetchPastCheckIns(userId: String): LiveData<Resource<O>> {
        return object : ComputableLiveData<Resource<O>>(executors) {
            @Override
            override fun compute(): Resource<O> {
                // set by the callback
                val result = Ref.ObjectRef<Resource<O>>()
                // This preset error is returned when no callback result is written before
                // sendRequest returns.
                result.element = Resource.ResourceFactory.error(Throwable("errorMessage"))
                sendRequest(
                    String.format(endpointPath, userId),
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
                    PastCheckInsCallback(this@PastCheckInsFetcher, result)
                )
                return result.element
            }

        }.liveData
    }

    fun getEndpointPath(): String {
        return endpointPath
    }

    override fun parse(json: String): O? {
        return parser.parse(json)
    }

}
