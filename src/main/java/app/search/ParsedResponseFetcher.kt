/*
 * Fetches a URL with GET from a ComputableLiveData on the given executors and turns the body into
 * a FilterHolder through the injected JsonParser, to which this class's own parse delegates.
 * Because the class also implements JsonParser, it can be passed wherever a FilterHolder parser is
 * expected.
 */
package app.search

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import search.di.FilterHolder

internal class ParsedResponseFetcher(private val appExecutors: AppExecutors, private val parser: JsonParser<FilterHolder>) : SabaMobileRequest(), JsonParser<FilterHolder> {

    fun fetchLiveData(url: String): LiveData<Resource<FilterHolder>> =
            object : ComputableLiveData<Resource<FilterHolder>>(appExecutors) {
                override fun compute(): Resource<FilterHolder> {
                    var liveData: Resource<FilterHolder> = Resource.error(Throwable("errorMessage"))
                    sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                        override fun onSuccess(response: String) {
                            // When the parser yields null the callback returns early, so the
                            // initial error result is kept and an unparseable body surfaces as an
                            // error.
                            val bean = parse(response) ?: return
                            liveData = Resource.success(bean)

                        }

                        override fun onError(throwable: Throwable) {
                            // Unlike the other repositories in this package, the throwable is
                            // passed through without rewrapping.
                            liveData = Resource.error(throwable)
                        }
                    })
                    // Only a callback that ran before sendRequest returned is reflected here. A
                    // later assignment to liveData does not change the value already returned.
                    return liveData
                }
            }.liveData

    override fun parse(json: String): FilterHolder? {
        return parser.parse(json)
    }
}
