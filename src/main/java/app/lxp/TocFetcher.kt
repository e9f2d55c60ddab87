/*
 * Fetches the table of contents for a context and subscription and exposes it as LiveData of
 * Resource. fetchToc fills the path. The ComputableLiveData's compute sends the GET, and the
 * callback sets the Resource from parse, which forwards the body to the injected parser.
 */
package app.lxp

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource

/**
 * Fetches the table of contents for the given context and subscription.
 */
class TocFetcher<O : Any>(private val appExecutors: AppExecutors, private val parser: JsonParser<O>) :
        SabaMobileRequest(), JsonParser<O> {

    private var urlTemplate = "/Portal/api/content/player/toc/context/%s/subscription/%s"
    fun fetchToc(contextId: String, subscriptionId: String): LiveData<Resource<O>> {
        // For example contextId c1 and subscriptionId s1 give .../toc/context/c1/subscription/s1.
        val url = String.format(urlTemplate, contextId, subscriptionId)
        return object : ComputableLiveData<Resource<O>>(appExecutors) {
            override fun compute(): Resource<O> {
                // This initial error is what compute returns if neither callback has run by the
                // time sendRequest returns.
                var result = Resource.ResourceFactory.error<O>(Throwable("errorMessage"))
                sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                val parse = parse(response)
                                result = when {
                                    // A null parse result maps to loading rather than error.
                                    parse != null -> Resource.ResourceFactory.success(parse)
                                    else -> {
                                        Resource.ResourceFactory.loading<O>()
                                    }
                                }
                            }

                            override fun onError(t: Throwable) {
                                // Failures reported by sendRequest replace the placeholder error
                                // with their own Throwable.
                                result = Resource.ResourceFactory.error<O>(t)
                            }
                        })
                return result
            }
        }.liveData
    }

    override fun parse(json: String): O? {
        return parser.parse(json)
    }
}
