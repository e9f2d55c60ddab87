/*
 * Loads one slice of a page's additional-info listing with a GET and passes the resulting
 * Resource<PageListingData> to a ResponseHandler. No executor is involved: loadListing calls
 * fetchPage directly and hands its return value to callBack.handle.
 */
package app.social

import com.garrinix.screens.workspace.data.PageListingData

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import app.core.ResponseHandler

class PageListingRequest constructor(private val parser: JsonParser<PageListingData>) : SabaMobileRequest(), JsonParser<PageListingData> {

    private val listingUrlFormat: String = "/Saba/api/sabasocial/page/%s/additionalinfo/%s?expand=socialdata&preferences=beginindex:%s,limit:%s"

    /**
     * Returns the default error unless a callback assigns a result before sendRequest returns. A
     * body the parser rejects becomes Resource.empty.
     */
    private fun fetchPage(url: String): Resource<PageListingData> {
        var result: Resource<PageListingData> = Resource.error(Throwable("errorMessage"))

        sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
            override fun onSuccess(response: String) {
                parse(response)?.also {
                    result = Resource.success(it)
                } ?: run {
                    //Parsing returned null, possibly because of an erroneous response
                    result = Resource.empty()
                }
            }

            override fun onError(t: Throwable) {
                result = Resource.error(t)
            }
        })
        return result
    }

    /**
     * Reorders the arguments to match the format, which expects selection, pageId, after, limit.
     * For example, after 20, limit 10, selection "members" and pageId "p1" give
     * .../page/members/additionalinfo/p1?expand=socialdata&preferences=beginindex:20,limit:10.
     */
    private fun buildListingUrl(after: Int, limit: Int, selection: String, pageId: String): String {
        return String.format(this.listingUrlFormat, selection, pageId, after, limit)
    }

    fun loadListing(after: Int, limit: Int, callBack: ResponseHandler<Resource<PageListingData>>, pageId: String, selection: String) {
        callBack.handle(fetchPage(buildListingUrl(after, limit, selection, pageId)))
    }

    override fun parse(json: String): PageListingData? {
        return parser.parse(json)
    }
}
