package app.interests

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.JsonParser
import app.core.PageResult
import app.core.Resource

/**
 * Repository for fetching the popular tags.
 */
class PopularTagsRepository(
    private val appExecutors: AppExecutors,
    private val searchQuery: String,
    private val parser: InterestParser
) : SabaMobileRequest(), JsonParser<PageResult<MeTimeInterest>?> {

    private val endpointFormat = "/Saba/api/common/lxp/tag/getPopularLXPTagsForMobile?tagName=%s&preferences=pageno:%s,pagesize:%s"

    /**
     * Fetches a page of popular tags from the getPopularLXPTagsForMobile endpoint and returns
     * the resulting resource.
     */
    fun getPopularTags(pageNo: Int, perPageCount: Int): Resource<PageResult<MeTimeInterest>?> {
        // Stays loading unless a callback sets it before sendRequest returns; a null parse result
        // sets an error.
        var result: Resource<PageResult<MeTimeInterest>?> = Resource.factory.loading()
        // The query is URL-encoded; for example, query java, page 2, size 10 give
        // ?tagName=java&preferences=pageno:2,pagesize:10.
        val url = String.format(endpointFormat, java.net.URLEncoder.encode(searchQuery, "UTF-8"), pageNo, perPageCount)
        sendRequest(
            url,
            "GET",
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
                override fun onSuccess(responseString: String) {
                    val resultTemp = parse(responseString)
                    result =
                        if (resultTemp != null) {
                            Resource.factory.success(resultTemp)
                        } else {
                            Resource.factory.error(IllegalStateException("Unable to parse popular tags response"))
                        }
                }

                override fun onError(e: Throwable) {
                    result = Resource.factory.error(e)
                }
            })
        // There is no LiveData wrapper here, so this runs on the calling thread and returns
        // whatever the callbacks set.
        return result
    }

    override fun parse(json: String): PageResult<MeTimeInterest>? {
        return parser.parse(json)
    }
}
