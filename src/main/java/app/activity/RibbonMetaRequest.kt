/*
 * Fetches ribbon metadata from one fixed endpoint, taking no arguments, and exposes it as
 * LiveData. fetchRibbonMeta runs a GET inside a ComputableLiveData on the given executors. The
 * callback parses the body with the injected parser and stores either success or error, and
 * compute returns whatever was stored by the time sendRequest returns. A null parse here counts as
 * an error, so this code never produces a loading state.
 */
package app.activity

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.recommendation.data.model.RibbonMetaModel

class RibbonMetaRequest internal constructor(
    private val appExecutors: AppExecutors,
    private val jsonParser: JsonParser<RibbonMetaModel>
) : SabaMobileRequest(), JsonParser<RibbonMetaModel> {
    fun fetchRibbonMeta(): LiveData<Resource<RibbonMetaModel>> {
        return object : ComputableLiveData<Resource<RibbonMetaModel>>(appExecutors) {
            override fun compute(): Resource<RibbonMetaModel>? {
                // Remains this placeholder error when no callback has run before sendRequest
                // returns.
                var data: Resource<RibbonMetaModel>? =
                    Resource.error(Throwable("errorMessage"))
                sendRequest(
                    GET_RIBBON_META_REQUEST,
                    "GET",
                    null, null, null, null, "application/json", true, null, null, false, true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            val ribbonMetaModel = parse(response)
                            data = if (ribbonMetaModel != null) {
                                Resource.success(ribbonMetaModel)
                            } else {
                                // A null parse result yields an error.
                                Resource.error(Throwable("Unable to parse ribbon meta response"))
                            }
                        }

                        override fun onError(t: Throwable) {
                            // The request error is passed through unchanged.
                            data = Resource.error(t)
                        }
                    })
                return data
            }
        }.liveData
    }

    override fun parse(json: String): RibbonMetaModel? {
        return jsonParser.parse(json)
    }

    companion object {
        private const val GET_RIBBON_META_REQUEST = "/Saba/api/common/lxp/content/getRibbonMeta"
    }
}
