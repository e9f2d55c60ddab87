/*
 * Serves catalog data in two shapes: single loads returned as LiveData, and paged lists returned
 * as a Flow of PagingData. Each single load wraps a fetcher's LiveData of Resource in an anonymous
 * NetworkOnlyBoundResource. Its createCall builds a new fetcher and parser, and the method returns
 * that wrapper's Resource2 result. The paged lists give a Pager a factory lambda that builds a new
 * paging source bound to the given endpoint. The injected AppExecutors is the only shared state,
 * and it goes into every fetcher and request built for a LiveData load.
 */
package app.inject.client

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.activity.ActivityParser
import app.activity.ActivityStreamResourceRequest
import app.catalog.detail.CategoryDetailPagingSource
import app.catalog.detail.CategoryDetailParser
import app.catalog.detail.CategoryDetailRequest
import app.catalog2.CatalogCategoryFetcher
import app.catalog2.CatalogCategoryParser
import app.catalog2.CatalogLearningFetcher
import app.catalog2.CatalogLearningParser
import app.catalog2.CatalogMetaFetcher
import app.catalog2.CatalogMetaParser
import app.catalog2.SubCategoryParser
import app.catalog2.SubCategoryRepository
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.model2.JobFolder
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogSubCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel
import kotlinx.coroutines.flow.Flow
import learning.catalog.CategoryListDataSource
import learning.catalog.CategoryRequest

class CatalogRepository(private val appExecutors: AppExecutors) {

    /**
     * Loads the catalog meta. forceCache is passed unchanged to fetchMeta, so its effect is
     * decided there.
     */
    fun observeCatalogMeta(
            forceCache: Boolean
    ): LiveData<Resource2<CatalogMetaModel>> {

        // The fetch happens inside createCall, so it starts only when the wrapper invokes it, and
        // each invocation builds a new fetcher and parser.
        return object : NetworkOnlyBoundResource<CatalogMetaModel>() {
            override fun createCall(): LiveData<Resource<CatalogMetaModel>> {
                return CatalogMetaFetcher(appExecutors, CatalogMetaParser())
                        .fetchMeta(forceCache)
            }

        }.result
    }

    /**
     * Fills a ribbon through the category fetcher. observeRibbonSection takes and returns the same
     * ribbon type but goes through the learning fetcher and parser, so pick the one whose fetcher
     * fills the data you need.
     */
    fun observeRibbon(
            catalogRibbon: CatalogMetaModel.CatalogRibbon
    ): LiveData<Resource2<CatalogMetaModel.CatalogRibbon>> {

        return object : NetworkOnlyBoundResource<CatalogMetaModel.CatalogRibbon>() {
            override fun createCall(): LiveData<Resource<CatalogMetaModel.CatalogRibbon>> {
                return CatalogCategoryFetcher(appExecutors, CatalogCategoryParser())
                        .fetchCategory(catalogRibbon)

            }

        }.result
    }

    fun observeRibbonSection(
            catalogRibbon: CatalogMetaModel.CatalogRibbon
    ): LiveData<Resource2<CatalogMetaModel.CatalogRibbon>> {
        return object : NetworkOnlyBoundResource<CatalogMetaModel.CatalogRibbon>() {
            override fun createCall(): LiveData<Resource<CatalogMetaModel.CatalogRibbon>> {
                return CatalogLearningFetcher(appExecutors, CatalogLearningParser())
                        .fetchLearning(catalogRibbon)
            }
        }.result
    }

    /**
     * Loads one object by its id through the activity stream request and returns it typed as a
     * JobFolder.
     */
    fun observeObject(
            objectId: String
    ): LiveData<Resource2<JobFolder>> {
        return object : NetworkOnlyBoundResource<JobFolder>() {
            override fun createCall(): LiveData<Resource<JobFolder>> {
                return ActivityStreamResourceRequest(appExecutors, ActivityParser()).
                        fetchResource(objectId)
            }

        }.result
    }

    fun categoryPages(
            endPointUrl: String
    ): Flow<PagingData<CatalogCategoryModel.CategoryModel>> {
        // The factory builds a new paging source each time the pager asks for one
        val pagingSource = { CategoryListDataSource(
                endPointUrl = endPointUrl,
                request = CategoryRequest(
                        parser =
                        CatalogCategoryParser())) }
        // Pages hold 20 items. With placeholders enabled, the paged list can hold null entries for
        // items not yet loaded when the source reports item counts, so adapters must handle null.
        return Pager(
                config = PagingConfig(pageSize = 20,
                        enablePlaceholders = true),
                pagingSourceFactory =
                { pagingSource() })
                .flow
    }


    /**
     * Loads the sub-categories of one category id through a SubCategoryRepository that is built
     * anew on each createCall.
     */
    fun observeSubCategories(
            categoryId: String
    ): LiveData<Resource2<CatalogSubCategoryModel>> {
        return object : NetworkOnlyBoundResource<CatalogSubCategoryModel>() {
            override fun createCall():
                    LiveData<Resource<CatalogSubCategoryModel>> {
                return SubCategoryRepository(
                        appExecutors, SubCategoryParser()).loadSubCategory(categoryId)
            }

        }.result
    }

    /**
     * Uses the same paging setup as categoryPages, but each source reads category detail resource
     * items. The endpoint is passed by position as the first argument.
     */
    fun categoryDetailPages(
            endPointUrl: String
    ): Flow<PagingData<CategoryDetailModel.ResourceItem>> {
        val pagingSource

        = { CategoryDetailPagingSource(
        endPointUrl,
            CategoryDetailRequest(
                    parser = CategoryDetailParser())) }

       // The pager calls this lambda whenever it needs a new source, so every source gets the same
       // endpoint with a new request and parser.
       return Pager(
        config = PagingConfig(
                pageSize = 20, enablePlaceholders = true),
        pagingSourceFactory =
        {pagingSource()})
                .flow
    }



}
