/*
 * Loads one catalog subcategory over HTTP and exposes it as LiveData. The request is issued inside
 * ComputableLiveData.compute, and the callback's parse call goes to the injected parser through
 * interface delegation. A parsed model becomes success, a null parse becomes empty and a request
 * error becomes error.
 */
package app.catalog2

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.learning.catalog_new.data.model.CatalogSubCategoryModel

class SubCategoryRepository(private val appExecutors: AppExecutors,
                            private val parser: JsonParser<CatalogSubCategoryModel>
): SabaMobileRequest(), JsonParser<CatalogSubCategoryModel> by parser {

    fun loadSubCategory(id: String): LiveData<Resource<CatalogSubCategoryModel>> {
        return object : ComputableLiveData<Resource<CatalogSubCategoryModel>>(appExecutors) {
            override fun compute(): Resource<CatalogSubCategoryModel> {
                var result: Resource<CatalogSubCategoryModel> = Resource.error(Throwable("errorMessage"))

                // With id "42" the path is
                // /Portal/api/learning/mobile/browsecatalog/category/42?categoryDetail=true&count=1000&startPage=1.
                sendRequest(String.format("/Portal/api/learning/mobile/browsecatalog/category/%s?categoryDetail=true&count=1000&startPage=1", id),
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
                                    val subCat = parse(response)
                                    result = if(subCat != null) {
                                        Resource.success(subCat)
                                    } else {
                                        Resource.empty()
                                        }
                                }

                                override fun onError(t: Throwable) {
                                    result = Resource.error(t)
                                }
                            }
                )
                // Returns whatever the callback assigned by the time sendRequest returns; if
                // neither callback has run by then, the initial error resource is returned.
                return result
            }
        }.liveData
    }

    companion object
}
