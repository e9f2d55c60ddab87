/*
 * Fetches the people and teams that an item can be shared with, as a LiveData Resource of
 * ToShareWithApiResponseBean. buildUrl packs the InterestSearchRequest fields into a preferences
 * query string. getToShareWith sends it as a GET inside a ComputableLiveData built on
 * appExecutors, and the injected ToShareWithParser turns the response body into the bean. A null
 * parse and a transport error both surface as error resources.
 */
package app.share2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.metime.request.InterestSearchRequest
import com.garrinix.R
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseBean
import com.garrinix.util.AppContext
import com.garrinix.util.ErrorParser
import com.garrinix.util.LogUtil
import java.net.URLEncoder

class ToShareWithRepository(
    private val appExecutors: AppExecutors,
    private val parser: ToShareWithParser
) : SabaMobileRequest(), JsonParser<ToShareWithApiResponseBean?> {

    private fun buildUrl(toShareWithApiRequestBean: InterestSearchRequest): String {
        // searchText is URL-encoded, other request fields go in as is; for example, searchText ann, itemId 5, beginIndex
        // 0, limit 20 give searchText:ann,...,itemid:5,beginindex:0,limit:20.
        return "/Saba/api/sabasocial/share/getpeopleandteam/tosharewith?preferences=searchText:${URLEncoder.encode(toShareWithApiRequestBean.searchText.toString(), "UTF-8")},"+
                "itemType:${toShareWithApiRequestBean.itemType},itemid:${toShareWithApiRequestBean.itemId},"+
                "beginindex:${toShareWithApiRequestBean.beginIndex},limit:${toShareWithApiRequestBean.limit}"
    }

    /**
     * Each call creates a new ComputableLiveData, so every caller gets its own LiveData.
     */
    fun getToShareWith(toShareWithApiRequestBean: InterestSearchRequest): LiveData<Resource<ToShareWithApiResponseBean?>> {
        return object : ComputableLiveData<Resource<ToShareWithApiResponseBean?>>(appExecutors) {
            override fun compute(): Resource<ToShareWithApiResponseBean?> {
                // Placeholder error that is returned when no callback assigns result before
                // sendRequest returns.
                var result: Resource<ToShareWithApiResponseBean?> =
                    Resource.factory.error(Throwable("errorMessage"))
                sendRequest(
                    buildUrl(toShareWithApiRequestBean),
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
                            val tempResult = parse(responseString)
                            // The parser returns null for blank, malformed or JSON-null bodies.
                            // All of these become the localized verify_content_operation_failed
                            // error, so the observer cannot tell them apart.
                            result =
                                tempResult?.let { Resource.factory.success(it) } ?: Resource.factory.error(
                                    ErrorParser.toThrowable(
                                        AppContext.getContext().getString(R.string.verify_content_operation_failed)
                                    )
                                )
                        }

                        override fun onError(e: Throwable) {
                            // Transport failures keep their original throwable.
                            result = Resource.factory.error(e)
                        }
                    })
                // Logs the resource that compute() is about to publish.
                LogUtil.logLong("result--------------", result.toString())
                return result
            }
        }.liveData
    }

    /**
     * Delegates to the injected ToShareWithParser, so its string flattening and null handling
     * apply here.
     */
    override fun parse(json: String): ToShareWithApiResponseBean? {
        return parser.parse(json)
    }
}
