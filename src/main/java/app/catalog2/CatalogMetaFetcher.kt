/*
 * Requests the catalog's ribbon list with a GET and exposes it as LiveData of a Resource.
 * fetchMeta runs the request inside a ComputableLiveData. CatalogMetaResponseHandler parses
 * through this class and prepares each ribbon's URL, and the compact flag flows through to it to
 * pick page sizes.
 */
package app.catalog2

import androidx.lifecycle.LiveData
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import kotlin.jvm.internal.Ref

/**
 * Fetches the catalog ribbon metadata; each ribbon's request URL is prepared by [CatalogMetaResponseHandler].
 */
class CatalogMetaFetcher(private val appExecutors: AppExecutors, private val parser: JsonParser<CatalogMetaModel>) :
        SabaMobileRequest(),
        JsonParser<CatalogMetaModel> {

        /**
         * A relative path that sendRequest receives as is, with no query string.
         */
        private val url = "/Portal/api/learning/mobile/catalogmeta"

        fun fetchMeta(
                compact: Boolean
        ): LiveData<Resource<CatalogMetaModel>> = object : ComputableLiveData<Resource<CatalogMetaModel>>(appExecutors) {
            override fun compute(): Resource<CatalogMetaModel> {
                val result = Ref.ObjectRef<Resource<CatalogMetaModel>>()
                // This stays the returned value unless the handler overwrote it before sendRequest
                // returned.
                result.element = Resource.error(Throwable("errorMessage"))

                sendRequest(url, "GET", null, null, null, null, "application/json", true, null, null, false, true, CatalogMetaResponseHandler(this@CatalogMetaFetcher, result, compact))

                return result.element
            }

        }.liveData

        override fun parse(json: String): CatalogMetaModel? {
            return parser.parse(json)
        }
    }
