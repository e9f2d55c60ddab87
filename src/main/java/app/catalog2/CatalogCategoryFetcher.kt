/*
 * Builds a LiveData that runs one GET to a category ribbon's prepared URL and yields that ribbon
 * filled with parsed categories. fetchCategory wraps the request in a ComputableLiveData, and a
 * CatalogCategoryResponseHandler writes the outcome into a shared Ref box. The handler parses
 * through this fetcher, which hands the JSON to the injected parser.
 */
package app.catalog2

import androidx.lifecycle.LiveData
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref

internal class CatalogCategoryFetcher(private val appExecutors: AppExecutors, private val parser: JsonParser<CatalogCategoryModel>) :
        SabaMobileRequest(),
        JsonParser<CatalogCategoryModel> {

    fun fetchCategory(
            catalogRibbon: CatalogMetaModel.CatalogRibbon
    ) :
            LiveData<Resource<CatalogMetaModel.CatalogRibbon>> =
            object :
                    ComputableLiveData<Resource<CatalogMetaModel.CatalogRibbon>>(appExecutors) {
        override fun compute(): Resource<CatalogMetaModel.CatalogRibbon> {
            // Mutable box shared with the handler. compute returns whatever it holds once
            // sendRequest returns, so it starts as an error.
            val result = Ref.ObjectRef<Resource<CatalogMetaModel.CatalogRibbon>>()
            result.element = Resource.error(Throwable("errorMessage"))
            sendRequest(catalogRibbon.updatedEndPointUrl, "GET", null, null, null, null, "application/json", true,
                    null, null, false, true, CatalogCategoryResponseHandler(this@CatalogCategoryFetcher, result, catalogRibbon))
            return result.element
        }

    }.liveData


    override fun parse(json: String): CatalogCategoryModel? = parser.parse(json)

}
