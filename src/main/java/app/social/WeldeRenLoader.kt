/*
 * Loads an activity stream resource by page id and exposes it as LiveData of a Resource. The
 * response is parsed with the injected parser, and a null parse result becomes an empty Resource.
 */
package app.social

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.mapping.WeldeRenParser
import com.garrinix.screens.workspace.data.moshi.WeldeRenBean

class WeldeRenLoader(private val appExecutors: AppExecutors, private val parser: WeldeRenParser) : SabaMobileRequest(), JsonParser<WeldeRenBean> {

    fun getWeldeRen(pageId: String): LiveData<Resource<WeldeRenBean>> = object : ComputableLiveData<Resource<WeldeRenBean>>(appExecutors) {
        override fun compute(): Resource<WeldeRenBean> {
            // Stays an error if neither callback has run by the time sendRequest returns.
            var result: Resource<WeldeRenBean> = Resource.error(Throwable("errorMessage"))
            // pageId fills the path segment; the comment and security preferences are fixed in the
            // query string.
            val query = String.format("/Saba/api/activitystream/resource/%s?preferences=commentslimit:-50,restorewithsecurity:true", pageId)
            sendRequest(query, "GET", null, null, null, null, "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val data = parse(response)
                            result = if (data != null) Resource.success(data) else Resource.empty()
                        }

                        override fun onError(t: Throwable) {
                            result = Resource.error(t)
                        }
                    })
            return result
        }
    }.liveData

    /**
     * Satisfies JsonParser by delegating to the injected parser, so onSuccess can call parse
     * directly.
     */
    override fun parse(json: String): WeldeRenBean? {
        return parser.parse(json)
    }
}
