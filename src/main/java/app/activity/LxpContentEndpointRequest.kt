/*
 * Fetches the content of one recommendation ribbon from a URL the caller supplies, and tags the
 * result with that ribbon's id. fetchContent wraps a GET from the inherited sendRequest in a
 * ComputableLiveData run on the given executors. The callback parses the body through the injected
 * parser and stores a Resource, which compute returns once sendRequest is back.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.recommendation.adapter.LxpRibbonParentAdapter
import com.garrinix.screens.recommendation.data.model.LxpContentEndPointModel

class LxpContentEndpointRequest(
    private val appExecutors: AppExecutors,
    parser: JsonParser<LxpContentEndPointModel>
) : SabaMobileRequest(),
    JsonParser<LxpContentEndPointModel> {

    override fun parse(json: String): LxpContentEndPointModel? {
        return parserInstance.parse(json)
    }

    /**
     * Read only inside parse, which runs from the request callback after the object is built, so
     * declaring it below parse does not leave it unset when used.
     */
    private val parserInstance: JsonParser<LxpContentEndPointModel> = parser

    fun fetchContent(
        endpointUrl: String,
        ribbonId: String
    ): LiveData<Resource<LxpContentEndPointModel>> {
        return object : ComputableLiveData<Resource<LxpContentEndPointModel>>(appExecutors) {
            override fun compute(): Resource<LxpContentEndPointModel> {
                var data: Resource<LxpContentEndPointModel> =
                    Resource.error(Throwable("errorMessage"))
                // The endpoint URL is sent exactly as given, with no formatting applied.
                sendRequest(
                    endpointUrl,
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
                                // The parsed model is copied with the ribbon id and a NORMAL cell
                                // type, so every success carries the ribbon it came from; a null
                                // parse instead yields loading.
                                Resource.success(
                                    model.copy(
                                        _ribbonId = ribbonId,
                                        _cellType = LxpRibbonParentAdapter.CellType.NORMAL
                                    )
                                )
                            } else {
                                Resource.loading()
                            }
                        }

                        override fun onError(t: Throwable) {
                            // the error carries the ribbon id so the caller knows which ribbon failed
                            data = Resource.error(Throwable(ribbonId))
                        }
                    })
                return data
            }
        }.getLiveData()
    }

}
