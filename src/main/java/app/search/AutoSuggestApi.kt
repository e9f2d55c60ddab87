/*
 * Fetches search auto-suggestions for a keyword and search context and exposes them as LiveData.
 * getAutoSuggestions wraps the request in a ComputableLiveData run through the app executors;
 * compute formats the URL, sends a GET with the inherited sendRequest, and returns whatever
 * AutoSuggestCallback has put into a shared Ref holder. The holder starts as an error, so if no
 * callback has written by the time sendRequest returns, observers get that error.
 */
package app.search

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.search.data.SearchAutoSuggestBean
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

class AutoSuggestApi(private val appExecutors: AppExecutors,
                     private val parser: JsonParser<java.util.ArrayList<SearchAutoSuggestBean>>)
    : SabaMobileRequest(), JsonParser<java.util.ArrayList<SearchAutoSuggestBean>> {

    /**
     * Page size is fixed at 10; the keyword is URL-encoded while the context is inserted as given,
     * so "java basics" with context X gives searchText=java+basics&searchCtx=X.
     */
    private val autoSuggestUrl = "/Portal/api/platform/autoSuggest?pageSize=10&searchText=%s&searchCtx=%s"

    /**
     * Writes into the holder shared with compute: success with the parsed list, empty when parsing
     * gives null, or error with the thrown cause.
     */
    class AutoSuggestCallback(private val api: AutoSuggestApi,
                              private val result: Ref.ObjectRef<Resource<java.util.ArrayList<SearchAutoSuggestBean>>>) : ApiCallback {
        override fun onSuccess(response: String) {
            val data = api.parse(response)
            result.element = if (data != null) Resource.success(data) else Resource.empty()
        }

        override fun onError(t: Throwable) {
            result.element = Resource.error(t)
        }
    }

    fun getAutoSuggestions(keyword: String, searchContext: String): LiveData<Resource<java.util.ArrayList<SearchAutoSuggestBean>>> {
        return object : ComputableLiveData<Resource<java.util.ArrayList<SearchAutoSuggestBean>>>(appExecutors) {
            override fun compute(): Resource<java.util.ArrayList<SearchAutoSuggestBean>> {
                val result = Ref.ObjectRef<Resource<java.util.ArrayList<SearchAutoSuggestBean>>>()
                result.element = Resource.error(Throwable("errorMessage"))
                val url = String.format(autoSuggestUrl, URLEncoder.encode(keyword, "UTF-8"), searchContext)

                sendRequest(url,
                        "GET",
                        null, null, null, null,
                        "application/json",
                        true, null, null, false,
                        true, AutoSuggestCallback(this@AutoSuggestApi, result))

                return result.element
            }
        }.liveData
    }

    /**
     * Delegates to the injected parser; implementing JsonParser lets the callback parse through
     * the api reference.
     */
    override fun parse(json: String): java.util.ArrayList<SearchAutoSuggestBean>? {
        return parser.parse(json)
    }
}
