/*
 * Runs one GET request for category details and wraps the outcome in a Resource: a parsed model
 * becomes success, an unparsable body becomes loading, and a transport error becomes error.
 * Parsing is delegated to the injected JsonParser.
 */
package app.catalog.detail

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel

class CategoryDetailRequest(private val parser: JsonParser<CategoryDetailModel>) :
    SabaMobileRequest(), JsonParser<CategoryDetailModel> {
    fun fetch(endPointUrl: String): Resource<CategoryDetailModel> {
        // Returned as is when neither callback runs before sendRequest returns.
        var resourceFactory: Resource<CategoryDetailModel> =
            Resource.ResourceFactory.error(Throwable("errorMessage"))
        var httpResponseCallBack: ApiCallback = object : ApiCallback {
            override fun onSuccess(response: String) {
                val result = parse(response)

                resourceFactory = if (result != null) {
                    Resource.ResourceFactory.success(result)
                }else{
                    Resource.ResourceFactory.loading()
                }

            }

            override fun onError(throwable: Throwable) {
                resourceFactory = Resource.ResourceFactory.error(throwable)
            }
        }

        // fetch reads resourceFactory right after this call, so only a callback invoked before
        // sendRequest returns affects the result.
        sendRequest(
            endPointUrl,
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
            httpResponseCallBack
        )

        return resourceFactory
    }

    /**
     * Satisfies JsonParser by delegating to the injected parser.
     */
    override fun parse(json: String): CategoryDetailModel? {
        return parser.parse(json)
    }
}
