/*
 * Pages catalog categories for the Paging library from a fixed endpoint URL, numbering pages from
 * 1. load builds a page URL from the key, calls fetchCategories on the IO dispatcher, and maps the
 * Resource to a Paging result with previous and next keys; exceptions thrown by the fetch become
 * LoadResult.Error. getRefreshKey picks the page to reload from the page nearest the anchor
 * position.
 */
package learning.catalog

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.core.Error
import app.core.Loading
import app.core.Success
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel.CategoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryListDataSource(
    private val endPointUrl: String,
    private val request: CategoryRequest
) : PagingSource<Int,CategoryModel>() {

    /**
     * First page number: the default key when Paging passes none, and the only page given a null
     * previous key.
     */
    private val PAGE_NO = 1
    private val liveData = MutableLiveData<Any>()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CategoryModel> {
        val key = params.key ?: PAGE_NO
        var pagingResponse: LoadResult<Int, CategoryModel> = LoadResult.Page(emptyList(), null, null)
        withContext(Dispatchers.IO) {
            try {
                val response = request.fetchCategories(
                    endPointUrl = buildPageUrl(endPointUrl, key)
                )
                pagingResponse = when (response) {
                    is Success -> {
                        val data = response.data
                        val catalogs = data.categories.toMutableList() ?: arrayListOf()
                        // For key 3 with more results this gives prevKey 2 and nextKey 4; page 1
                        // never has a previous key, and a false hasMoreResults ends appending.
                        val prevKey = if (key == PAGE_NO) null else key - 1
                        val nextKey = if (data.hasMoreResults) key + 1 else null
                        LoadResult.Page(catalogs, prevKey, nextKey)
                    }
                    is Loading -> {
                        val prevKey = if (key == PAGE_NO) null else key - 1
                        // CategoryRequest does not return Loading; should it, that becomes an
                        // empty page with no next key, so appending stops.
                        val nextKey = null
                        LoadResult.Page(emptyList(), prevKey, nextKey)
                    }
                    is Error -> LoadResult.Error(Throwable(response.error))
                }
            } catch (e: Exception) {
                // Catching here keeps a thrown fetch from escaping load and surfaces it as an
                // error result instead.
                pagingResponse = LoadResult.Error(e)
            }
        }
        return pagingResponse
    }

    /**
     * With an anchor page whose nextKey is 4 this returns 3; otherwise it returns prevKey plus
     * one, or null with no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, CategoryModel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        anchorPage?.nextKey?.let {
            return it - 1
        }

        val closestItemPage = state.closestPageToPosition(anchorPosition)
        return closestItemPage?.prevKey?.plus(1)
    }

    /**
     * endPointUrl must already hold a query string, because the paging parameters are appended
     * with &; page 2 adds &count=20&startPage=2.
     */
    private fun buildPageUrl(endPointUrl: String, pageNo: Int, pageSize: Int = 20): String {
        return "$endPointUrl&count=$pageSize&startPage=$pageNo"
    }
}
