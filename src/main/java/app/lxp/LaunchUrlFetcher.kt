/*
 * Fetches the launch URL for one activity of a context and subscription and exposes it as LiveData
 * of Resource. fetchLaunchUrl fills the path template. The ComputableLiveData's compute then sends
 * the GET, and its callback turns the response into a Resource through parse, which hands the body
 * to the injected parser.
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
 * Fetches the launch URL of a content activity for the given context and subscription.
 */
class LaunchUrlFetcher<O : Any>(private val appExecutors: AppExecutors, private val parser: JsonParser<O>) :
        SabaMobileRequest(), JsonParser<O> {

    private var urlTemplate = "/Portal/api/content/player/launchurl/context/%s/subscription/%s/activity/%s"
    fun fetchLaunchUrl(contextId: String, subscriptionId: String, tocItem: String, loading: Boolean): LiveData<Resource<O>> {
        // For example contextId c1, subscriptionId s1 and tocItem a1 give
        // .../context/c1/subscription/s1/activity/a1.
        val url = String.format(urlTemplate, contextId, subscriptionId, tocItem)

        return object : ComputableLiveData<Resource<O>>(appExecutors) {
            override fun compute(): Resource<O> {
                // Starts as an error, so a request in which no callback has run still yields an
                // error.
                var result = Resource.ResourceFactory.error<O>(Throwable("errorMessage"))
                sendRequest(url, "GET", null, null, null, null, "application/json", loading, null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                val parse = parse(response)
                                // A body that the parser turns into null becomes loading, not
                                // error.
                                result = when {
                                    parse != null -> Resource.ResourceFactory.success(parse)
                                    else -> {
                                        Resource.ResourceFactory.loading<O>()
                                    }
                                }
                            }

                            override fun onError(t: Throwable) {
                                result = Resource.ResourceFactory.error<O>(t)
                            }
                        })
                // Returns whatever a callback assigned by the time sendRequest returns.
                return result
            }
        }.liveData
    }

    override fun parse(json: String): O? {
        return parser.parse(json)
    }
}
