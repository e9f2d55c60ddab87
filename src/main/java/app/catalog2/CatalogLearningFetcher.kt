/*
 * Builds a LiveData that POSTs to a learning ribbon's prepared URL and yields that ribbon filled
 * with parsed search results. The request runs inside a ComputableLiveData built on appExecutors.
 * A CatalogLearningResponseHandler stores the outcome in a shared Ref box and parses through this
 * fetcher, which forwards to the injected parser.
 */
package app.catalog2

import androidx.lifecycle.LiveData
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref

internal class CatalogLearningFetcher(private val appExecutors: AppExecutors, private val parser: JsonParser<CatalogLearningModel>) :
        SabaMobileRequest(),
        JsonParser<CatalogLearningModel> {

    fun fetchLearning(
            catalogRibbon: CatalogMetaModel.CatalogRibbon
    ): LiveData<Resource<CatalogMetaModel.CatalogRibbon>> = object :
            ComputableLiveData<Resource<CatalogMetaModel.CatalogRibbon>>(appExecutors) {
        override fun compute(): Resource<CatalogMetaModel.CatalogRibbon> {
            val result = Ref.ObjectRef<Resource<CatalogMetaModel.CatalogRibbon>>()
            // This preset error is what compute returns if the handler has not replaced it by the
            // time sendRequest returns.
            result.element = Resource.error(Throwable("errorMessage"))
            sendRequest(catalogRibbon.updatedEndPointUrl, "POST", null, null, null, null, "application/json", true, null, null, false, true, CatalogLearningResponseHandler(this@CatalogLearningFetcher, result, catalogRibbon))
            return result.element
        }

    }.liveData


    override fun parse(json: String): CatalogLearningModel? = parser.parse(json)
}
