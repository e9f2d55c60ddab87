/*
 * Loads a page of comments for one registration module and hands the result to a callback. The
 * request and parsing run on the calling thread, and parsing goes to the injected parser. A null
 * parse becomes an empty resource, a parsed listing becomes success, and a network failure becomes
 * an error.
 */
package app.learning

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import app.core.ResponseHandler
import com.garrinix.screens.learning.taskMVVM.data.model.ListingData

class CommentsRepository constructor(private val parser: JsonParser<ListingData?>) : SabaMobileRequest(),
    JsonParser<ListingData?> {
    override fun parse(json: String): ListingData? {
        return parser.parse(json)
    }

    private fun requestComments(url: String): Resource<ListingData> {

        // Returned unchanged if sendRequest does not call a callback before it returns.
        var response: Resource<ListingData> = Resource.error(Throwable("errorMessage"))

        sendRequest(url, "GET", null, null,
            null, null, "application/json", true, null, null, false,
            true, object : ApiCallback {
                override fun onSuccess(data: String) {
                    response = when (val listing = parse(data)) {
                        null,
                            -> {
                                Resource.empty()
                            }
                        else -> {
                            Resource.success(listing)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    response = Resource.error(throwable)
                }
            })
        return response
    }

    private val urlFormat = "/Saba/api/learning/enrollments/getComments/%s?preferences=beginindex:%s,limit:%s"

    /**
     * The format takes regModuleID first, so buildUrl(20, 10, "m1") gives
     * ".../getComments/m1?preferences=beginindex:20,limit:10".
     */
    private fun buildUrl(after: Int, limit: Int, regModuleID: String): String {
        return String.format(urlFormat, regModuleID, after, limit)
    }

    /**
     * Runs the request and calls callBack.handle with the result before returning.
     */
    fun loadComments(after: Int, limit: Int, callBack: ResponseHandler<Resource<ListingData>>, regModuleID: String) {
        callBack.handle(requestComments(buildUrl(after, limit, regModuleID)))
    }
}
