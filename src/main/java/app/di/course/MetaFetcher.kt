/*
 * GETs the order meta path and exposes the result as LiveData<Resource<OrderMetaBean>>, following
 * the same compute-and-callback pattern as the other fetchers. compute sends the request with a
 * fresh MetaCallback and returns its result. That result stays the preset error unless a callback
 * has run, becomes empty when parse returns null, and is a success otherwise.
 */
package app.di.course

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import app.model2.OrderMetaBean

/**
 * Fetches order meta/attribute details from the meta endpoint.
 * The JSON-parsing step is delegated to an injected [JsonParser].
 */
class MetaFetcher(
    private val appExecutors: AppExecutors,
    private val parser: JsonParser<OrderMetaBean>
) : SabaMobileRequest(), JsonParser<OrderMetaBean> by parser {

    val metaPath = "/Saba/api/learning/order/meta"

    fun fetchMeta(): LiveData<Resource<OrderMetaBean>> = MetaResourceLiveData(appExecutors).liveData

    private inner class MetaResourceLiveData(
        executor: AppExecutors
    ) : ComputableLiveData<Resource<OrderMetaBean>>(executor) {

        override fun compute(): Resource<OrderMetaBean> {
            val callback = MetaCallback()
            sendRequest(metaPath, "GET", null, null, null, null, "application/json", true, null, null, false, true, callback)
            return callback.result
        }
    }

    private inner class MetaCallback : ApiCallback {
        var result: Resource<OrderMetaBean> = Resource.error(Throwable("errorMessage"))

        override fun onSuccess(response: String) {
            val parsed = parse(response)
            // Parsing goes to the injected parser through the class-level delegation.
            result = if (parsed != null) Resource.success(parsed) else Resource.empty()
        }

        override fun onError(t: Throwable) {
            result = Resource.error(t)
        }
    }
}
