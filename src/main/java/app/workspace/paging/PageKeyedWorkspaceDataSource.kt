/*
 * Pages WorkspaceBean listings for a selection, sort and query, 30 per page starting at page 1.
 * api.fetchListing runs on the IO dispatcher, and a WorkspaceLoadCallback writes the result that
 * load returns. The callback reads this source's public initialPage to decide when there is no
 * previous page.
 */
package app.workspace.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.social.ListingLoader
import com.garrinix.screens.workspace.data.WorkspaceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageKeyedWorkspaceDataSource(
                    private val api: ListingLoader,
                    private val selection: String,
                    private val sort: String,
                    private val query: String) : PagingSource<Int, WorkspaceBean>() {

    val initialPage = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WorkspaceBean> {
        val page = params.key ?: initialPage
        var result: LoadResult<Int, WorkspaceBean> = LoadResult.Page(emptyList(), null, null)

        withContext(Dispatchers.IO) {
            // The try sits inside the IO block, so an exception from fetchListing becomes
            // LoadResult.Error before leaving the dispatcher.
            try {
                api.fetchListing(page, 30,
                    WorkspaceLoadCallback(page, this@PageKeyedWorkspaceDataSource) { result = it },
                    selection,
                    sort,
                    query
                )
            }
            catch (e: Exception) {
                result = LoadResult.Error(e);
            }
        }
        return result
    }

    override fun getRefreshKey(state: PagingState<Int, WorkspaceBean>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
