/*
 * Prepares every ribbon from the meta response for display before storing it as success in the
 * shared result box. Each known ribbon type gets a shimmer cell type and a first-page request URL
 * whose size depends on compact. The ribbons are edited in place, and the same model is returned.
 */
package app.catalog2

import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import app.core.ApiCallback
import app.core.Resource
import kotlin.jvm.internal.Ref

internal class CatalogMetaResponseHandler(private val fetcher: CatalogMetaFetcher, private val result: Ref.ObjectRef<Resource<CatalogMetaModel>>, private val compact: Boolean) : ApiCallback {
    override fun onSuccess(response: String) {
        val ribbons = fetcher.parse(response)
        result.element = if (ribbons != null) {
            // Sets each ribbon's placeholder cell and paged request URL; compact layouts request fewer items
            ribbons.asSequence().forEach {
                // Ribbons of any other type pass through with no view type or updated URL set
                // here.
                when (it.type) {
                    "CATEGORY" -> {
                        val count = if (compact) 19 else 39
                        it.viewType = CatalogRibbonAdapter.CellType.SHIMMER_ALL_CATEGORY
                        // Example: endPointUrl "/x?id=5" with compact false becomes
                        // "/x?id=5&count=39&startPage=1".
                        it.updatedEndPointUrl = it.endPointUrl.plus(String.format("&count=%s&startPage=1", count))
                    }

                    "FEATURED_CATEGORY" -> {
                        val count = if (compact) 6 else 12
                        it.viewType = CatalogRibbonAdapter.CellType.SHIMMER_FEATURED_CATEGORY
                        it.updatedEndPointUrl = it.endPointUrl.plus(String.format("&count=%s&startPage=1", count))
                    }
                    "LEARNING_LIST" -> {
                        val count = if (compact) 6 else 12
                        // This changes endPointUrl itself, so the browse context stays on the
                        // stored URL too, and handling the same ribbon twice would append it
                        // twice.
                        it.endPointUrl += "&context=browse"
                        it.viewType = CatalogRibbonAdapter.CellType.SHIMMER_LEARNING
                        it.updatedEndPointUrl = it.endPointUrl.plus(String.format("&pageNo=1&pageRecords=%s", count))
                    }
                }
            }

            Resource.success(ribbons)
        } else {
            Resource.loading()
        }
    }

    override fun onError(t: Throwable) {
        // The original throwable is wrapped as the cause, unlike the per-ribbon handlers.
        result.element = Resource.error(Throwable(t))
    }
}
