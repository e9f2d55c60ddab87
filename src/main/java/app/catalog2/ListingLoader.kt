/*
 * Fetches one page of listing data by POSTing to a learning URL with paging parameters, then hands
 * the Resource to a caller-supplied handler. loadPage builds the URL, and requestListing sends it
 * with an inline callback that parses through this class into a local result. That result is
 * passed straight to callBack.
 */
package app.catalog2

import com.garrinix.screens.learning.catalog_new.data.model.ListingData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import app.core.ResponseHandler

/**
 * Loads paginated listing data and parses it.
 */
class ListingLoader(private val parser: JsonParser<ListingData>) : SabaMobileRequest(), JsonParser<ListingData> {

    /**
     * Example: after 3, limit 12 and URL "/l?q=a" give "/l?q=a&pageRecords=12&pageNo=3"; after is
     * used as the page number.
     */
    private fun endPoint(after: Int, limit: Int, learningURL: String): String {
        return learningURL + "&pageRecords=$limit&pageNo=$after"
    }

    private fun requestListing(url: String): Resource<ListingData> {
        var result: Resource<ListingData> = Resource.error(Throwable("errorMessage"))
        sendRequest(
            url,
            "POST",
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
            object : ApiCallback {
                override fun onSuccess(response: String) {
                    val type = parse(response)
                    result =
                        (if (type != null) {
                            Resource.success<ListingData>(type)
                        } else {
                            Resource.loading<ListingData>()
                        }) as Resource<ListingData>
                }
                override fun onError(t: Throwable) {
                    result = Resource.error(t)
                }
            })
        // Returns whatever the callback stored by now, or the preset error if it has not run.
        return result
    }

    fun loadPage(after: Int, limit: Int, callBack: ResponseHandler<Resource<ListingData>>, learningURL: String) {
        callBack.handle(requestListing(endPoint(after, limit, learningURL)))
    }

    override fun parse(json: String): ListingData? {
        return parser.parse(json)
    }

}
