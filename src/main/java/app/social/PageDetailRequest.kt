/*
 * Fetches one social page's detail with a GET and turns the response into a
 * Resource<PageDetailBean> delivered as LiveData. compute builds the URL from pageDetailUrlFormat,
 * and sendRequest reports back through an ApiCallback. Successful bodies go through parse, which
 * hands off to the injected PageDetailParser. A body that fails to parse is checked for a server
 * exception before it is reported as empty.
 */
package app.social

import androidx.lifecycle.LiveData

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.mapping.PageDetailParser
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse.PageDetailBean
import org.json.JSONObject

class PageDetailRequest constructor(private val appExecutors: AppExecutors, private val parser: PageDetailParser) : SabaMobileRequest(), JsonParser<PageDetailBean> {

    /**
     * The single %s takes the page id, and the expand list asks for recommendlist, metadata,
     * actions and socialdata in the same response.
     */
    val pageDetailUrlFormat: String = "/Saba/api/sabasocial/page/%s?expand=recommendlist,metadata,actions,socialdata"

    fun fetchPageDetail(pageId: String): LiveData<Resource<PageDetailBean>> {
        val fetchDataLiveData = object : ComputableLiveData<Resource<PageDetailBean>>(appExecutors) {
            override fun compute(): Resource<PageDetailBean> {
                // Stays as this error unless a callback assigns a result before sendRequest
                // returns.
                var result: Resource<PageDetailBean> = Resource.error(Throwable("errorMessage"))

                val url = String.format(pageDetailUrlFormat, pageId)

                sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                    override fun onSuccess(response: String) {

                        parse(response)?.let {
                            result = Resource.success(it)
                        } ?: run {
                            //Parsing returned null, possibly because of an erroneous response
                            val jsonObject = JSONObject(response)
                            // isNull is true both when the key is absent and when it holds JSON
                            // null, so only a present exception object is inspected. For example,
                            // {"SabaException":{"errorMessage":"Denied"}} ends as Resource.error
                            // with the message Denied.
                            if (!jsonObject.isNull("SabaException")) {
                                val exceptionObject = jsonObject.getJSONObject("SabaException")
                                if (exceptionObject.has("errorMessage")) {
                                    // get(...).toString() turns a non-string errorMessage value
                                    // into its text as well.
                                    onError(Throwable(exceptionObject.get("errorMessage").toString()))
                                    // Returning here keeps the error set by onError from being
                                    // replaced by Resource.empty below.
                                    return
                                }
                            }
                            // Reached when the body neither parses nor carries an exception
                            // message.
                            result = Resource.empty()
                        }
                    }

                    override fun onError(t: Throwable) {
                        result = Resource.error(t)
                    }
                })
                return result
            }
        }
        return fetchDataLiveData.liveData
    }

    override fun parse(json: String): PageDetailBean? {
        return parser.parse(json)
    }
}
