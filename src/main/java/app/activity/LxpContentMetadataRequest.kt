/*
 * Fetches vendor content metadata for one content id and exposes it as LiveData.
 * fetchContentMetadata runs a GET built from the content id inside a ComputableLiveData on the
 * given executors. The request callback parses the body through the injected parser and stores a
 * Resource, which compute returns after sendRequest comes back.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.recommendation.data.model.LxpContentModel

class LxpContentMetadataRequest(
    private val appExecutors: AppExecutors,
    parser: JsonParser<LxpContentModel>
) : SabaMobileRequest(), JsonParser<LxpContentModel> {

    override fun parse(json: String): LxpContentModel? {
        return parserInstance.parse(json)
    }

    /**
     * Declared after parse but only read when parse is called, which happens from the request
     * callback after the object is built.
     */
    private val parserInstance: JsonParser<LxpContentModel> = parser

    fun fetchContentMetadata(
        contentId: String
    ): LiveData<Resource<LxpContentModel>> {
        return object : ComputableLiveData<Resource<LxpContentModel>>(appExecutors) {
            override fun compute(): Resource<LxpContentModel> {
                // Stays an error unless a callback has replaced it before sendRequest returns.
                var data: Resource<LxpContentModel> = Resource.error(Throwable("errorMessage"))
                // The content id fills the contentInvId query parameter as is, without URL
                // encoding.
                sendRequest(
                    String.format(URL_LXP_CONTENT_METADATA_REQUEST, contentId),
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
                        override fun onSuccess(response: String) {
                            val model = parse(response)
                            data = if (model != null) {
                                Resource.success(model)
                            } else {
                                // A body that parses to null is reported as loading, not as an
                                // error.
                                Resource.loading()
                            }
                        }

                        override fun onError(t: Throwable) {
                            data = Resource.error(t)
                        }
                    })
                return data
            }
        }.getLiveData()
    }

    companion object {
        private const val URL_LXP_CONTENT_METADATA_REQUEST =
            "/Saba/api/common/lxp/content/getLEPVendorContentMetadata?contentInvId=%s"
    }
}
