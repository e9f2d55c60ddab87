/*
 * Feeds WorkspacePageBean items to Paging in pages of 30, keyed by page number from 1. load runs
 * api.loadListing on the IO dispatcher with a PageListLoadCallback whose lambda overwrites the
 * local result, so load returns whatever the callback last set before loadListing came back.
 */
package app.workspace.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.social.PageListingRequest
import com.garrinix.screens.workspace.data.WorkspacePageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageKeyedPageListDataSource(
        private val api: PageListingRequest,
        private val pageId: String,
        private val selection: String) : PagingSource<Int, WorkspacePageBean>() {

    private val initialPage = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WorkspacePageBean> {
        val page = params.key ?: initialPage
        // Stays an empty page with null keys, which ends paging, if the callback is not invoked
        // before loadListing returns.
        var result: LoadResult<Int, WorkspacePageBean> = LoadResult.Page(emptyList(), null, null)

        try {
            withContext(Dispatchers.IO) {
                api.loadListing(page, 30,
                        PageListLoadCallback(page) { result = it },
                        pageId,
                        selection
                )
            }
        }
        catch (e: Exception) {
            result = LoadResult.Error(e);
        }

        return result
    }
    
    override fun getRefreshKey(state: PagingState<Int, WorkspacePageBean>): Int? {

        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Example: prevKey 2 gives refresh key 3; prevKey null with nextKey 2 gives 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}
