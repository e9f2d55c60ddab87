/*
 * Fetches one page of catalog categories and returns it directly as a Resource rather than as
 * LiveData; CategoryListDataSource calls it from a coroutine on the IO dispatcher. The callback
 * parses the body through the injected parser and stores a success, or an error on a null parse or
 * a failed request, and fetchCategories returns whatever was stored once sendRequest returns.
 */
package learning.catalog

import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.JsonParser
import app.core.Resource
import app.core.Resource.ResourceFactory
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel

class CategoryRequest(
    private val parser: JsonParser<CatalogCategoryModel>
) : SabaMobileRequest(), JsonParser<CatalogCategoryModel> {

    fun fetchCategories(
        endPointUrl: String
    ): Resource<CatalogCategoryModel> {
        // Returned unchanged if neither callback runs before sendRequest returns.
        var response: Resource<CatalogCategoryModel> = ResourceFactory.error(Throwable("errorMessage"))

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
            object : ApiCallback {
                override fun onSuccess(value: String) {
                    val model = parse(value)
                    // A body that parses to null is reported as an error.
                    response = when(model != null) {
                        true -> ResourceFactory.success(model)
                        false -> ResourceFactory.error(Throwable("errorMessage"))
                    }
                }

                override fun onError(t: Throwable) {
                    response = ResourceFactory.error(t)
                }

            }
        )
        return response
    }

    override fun parse(json: String): CatalogCategoryModel? {
        return parser.parse(json)
    }
}
