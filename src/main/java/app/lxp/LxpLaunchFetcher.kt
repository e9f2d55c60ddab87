/*
 * Fetches LXP launch data for one content inventory ID and exposes it as LiveData of Resource. The
 * ComputableLiveData's compute issues the GET, and its callback stores a Resource built through
 * parse, which forwards the body to the injected parser.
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
 * Fetches the LXP launch data for a given content ID.
 */
class LxpLaunchFetcher<O : Any>(private val appExecutors: AppExecutors, private val parser: JsonParser<O>) :
        SabaMobileRequest(), JsonParser<O> {

    private var urlTemplate = "/Portal/api/content/contentinventory/lxpLaunch?contentInvId=%s"
    fun fetchLaunch(contentInventoryId: String): LiveData<Resource<O>> {
        // For example contentInventoryId 42 gives ...lxpLaunch?contentInvId=42.
        val url = String.format(urlTemplate, contentInventoryId)

        return object : ComputableLiveData<Resource<O>>(appExecutors) {
            override fun compute(): Resource<O> {
                // Stays an error if no callback has run by the time sendRequest returns.
                var result = Resource.ResourceFactory.error<O>(Throwable("errorMessage"))
                // The loading flag is always true here, whereas LaunchUrlFetcher takes it from its
                // caller.
                sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                val parse = parse(response)
                                // A parser result of null yields loading rather than an error.
                                result = when {
                                    parse != null -> Resource.ResourceFactory.success(parse)
                                    else -> {
                                        Resource.ResourceFactory.loading<O>()
                                    }
                                }
                            }

                            override fun onError(t: Throwable) {
                                // Request failures carry their Throwable into the error Resource.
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
