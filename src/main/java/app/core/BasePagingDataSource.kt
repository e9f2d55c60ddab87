package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A page-numbered paging source: pages start at 1 and each load hands its page number to
 * loadPage, which builds the page (with its previous and next keys) or the error.
 */
open class BasePagingDataSource<T : Any>(
    private val loadPage: suspend (Int) -> PagingSource.LoadResult<Int, T>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            withContext(Dispatchers.IO) { loadPage(page) }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // The anchor page's own number, recovered from a neighbour key: prevKey 2 gives 3.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
