/*
 * Loads learning items for Paging 3 by calling ListingLoader.loadPage with a page number and a
 * page size of 20, and turns the Resource passed to its handler into a LoadResult. Page numbers
 * are the keys, so the neighbouring keys are simply page - 1 and page + 1.
 */
package app.catalog.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.catalog2.ListingLoader
import app.core.Error
import app.core.Loading
import app.core.ResponseHandler
import app.core.Resource
import app.core.Success
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel
import com.garrinix.screens.learning.catalog_new.data.model.ListingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LearningPageDataSource(
    private val mApi: ListingLoader,
    private val learningURL: String
) : PagingSource<Int, CatalogLearningModel.LearningModel>() {

    // Key of the first page
    private val pageSize = 1

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CatalogLearningModel.LearningModel> {

        // A null key marks the initial load, which starts at page 1 because pageSize holds 1.
        val page = params.key ?: pageSize
        // This empty page with no keys is returned unchanged if the handler has not run by the
        // time withContext returns.
        var result: LoadResult<Int, CatalogLearningModel.LearningModel> = LoadResult.Page(
            emptyList(),
            null,
            null
        )
        withContext(Dispatchers.IO) {
            mApi.loadPage(page, 20, object : ResponseHandler<Resource<ListingData>> {
                override fun onResponse(response: Resource<ListingData>) {
                    // Only a full page of 20 keeps paging: page 3 with 20 children gives keys 2
                    // and 4, while page 3 with 7 children gives 2 and null.
                    when (response) {
                        is app.core.Error -> result = LoadResult.Error(Throwable(response.message))
                        is Loading -> {
                            // While loading, the page is empty and has no next key, so no page
                            // after it is requested.
                            result = LoadResult.Page(
                                emptyList(),
                                if (page == 1) null else page - 1,
                                null
                            )
                        }
                        is Success -> result = LoadResult.Page(
                            response.data.children,
                            if (page == 1) null else page - 1,
                            if (response.data.children.size < 20) null else page + 1

                        )
                    }
                }
            }, learningURL = learningURL)
        }
        return result
    }

    /**
     * Rebuilds the key of the page nearest the anchor from its neighbours: a prevKey of 2 gives 3,
     * and page 1 with a nextKey of 2 gives 1. With no anchor, null restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CatalogLearningModel.LearningModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
