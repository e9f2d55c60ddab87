/*
 * Maps the learning request's outcome into the shared result box, placing the parsed search
 * results in a copy of the ribbon.
 */
package app.catalog2

import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import app.core.ApiCallback
import app.core.Resource
import kotlin.jvm.internal.Ref

internal class CatalogLearningResponseHandler(private val fetcher: CatalogLearningFetcher, private val result: Ref.ObjectRef<Resource<CatalogMetaModel.CatalogRibbon>>, private val ribbon: CatalogMetaModel.CatalogRibbon) : ApiCallback {
    override fun onSuccess(response: String) {
        val models = fetcher.parse(response)
        result.element = if (models != null) {
            Resource.success(ribbon.copy(data = models.searchResults))
        } else {
            // A null parse gives loading rather than error.
            Resource.loading()
        }
    }

    override fun onError(t: Throwable) {
        // The error text is the ribbon's sequenceNumber; t is not kept.
        result.element = Resource.error(Throwable("${ribbon.sequenceNumber}"))
    }
}
