/*
 * Supplies search results page by page to the Paging library, using item offsets as integer keys.
 * Each load sends the offset, a page size of 20 and the stored request body to the search service,
 * then converts a successful response into result beans.
 */
package search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.Resource2
import app.search.SearchApiService
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.search.data.rebuild.SearchResultBeanNew
import com.garrinix.screens.search.data.rebuild.toResourceBeans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search.di.SearchResultBean

class SearchResultDataSource(val apiService: SearchApiService,val postBody:String) : PagingSource<Int, SearchResultBean>() {

    val initialKey = 0

    companion object {
        const val PREFETCH_DISTANCE = 8
        val pageSize = 20
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultBean> {
     val key: Int = params.key ?: initialKey
     // Always overwritten inside the IO block unless the service call throws.
     var result: LoadResult<Int, SearchResultBean> = LoadResult.Page(emptyList(), null, null)
     withContext(Dispatchers.IO) {
        val response: Resource2<SearchResultBeanNew> = apiService.getSearchResults(key, pageSize, postBody)
        result = if (response.status == Status.SUCCESS) {
            val data = response.data
            // For example, key 40 with more records gives prevKey 20 and nextKey 60, while key 0
            // gets no previous page.
            LoadResult.Page(
                data = toResourceBeans(data),
                prevKey = if (key == initialKey) null else key - pageSize,
                nextKey = if (data?.hasMoreRecords == true) key + pageSize else null)
        } else {
            // Any status other than success becomes an error carrying the response's info text.
            LoadResult.Error(Throwable(response.info))
        }
     }
        return result
    }

    override fun getRefreshKey(state: PagingState<Int, SearchResultBean>): Int? {
          // An anchor page with prevKey 20 refreshes at 40; otherwise its nextKey minus 20 is
          // used.
          return state.anchorPosition?.let { anchorPosition ->
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // keys are offsets that advance by pageSize
        anchorPage?.prevKey?.plus(pageSize) ?: anchorPage?.nextKey?.minus(pageSize)
        }
    }
}
