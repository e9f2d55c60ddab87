/*
 * Pages the people list of one checklist out of the repository for the Paging library, twenty
 * entries per request and starting at page 1. load runs the fetch on the IO dispatcher and turns a
 * SUCCESS response into a page with neighbouring page numbers as keys; any other state becomes an
 * error carrying the response's info text. getRefreshKey recovers the page number nearest the
 * reader's position, so a refresh reloads around it.
 */
package com.garrinix.screens.fendaRio.assignChecklist.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.checklist.assign.AssignChecklistRepository
import com.garrinix.helperJetpack.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssignChecklistDataSource constructor(
    val mApi: AssignChecklistRepository,
    val checklistId: String, val postBody: String,
) : PagingSource<Int, ChecklistPersonBean.Results>() {

    val initialPage = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChecklistPersonBean.Results> {
        // A null key means the first load, or a refresh with no anchor, so loading starts at page
        // 1.
        val position = params.key ?: initialPage
        return withContext(Dispatchers.IO) {
            val response = mApi.fetchPersonList(checklistId, position, 20, postBody)
            when (response.state) {
                Status.SUCCESS -> {
                    // A null value gives an empty page, and its nextKey is null because
                    // hasMoreResults can't be read, so paging stops there.
                    val result= response.value as ChecklistPersonBean?
                    val items =result?.results ?: emptyList()

                    // Example: position 3 with hasMoreResults true gives prevKey 2 and nextKey 4,
                    // while position 1 gives prevKey null, so nothing is requested before the
                    // first page.
                    LoadResult.Page(
                        data = items,
                        prevKey = if (position == initialPage) null else position - 1,
                        nextKey = if (result?.hasMoreResults == true) position + 1 else null
                    )
                }
                else -> LoadResult.Error(Throwable(response.info))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ChecklistPersonBean.Results>): Int? {
        // The nearest page's nextKey minus 1, or failing that its prevKey plus 1, is that page's
        // own number: nextKey 4 gives 3, and a last page at 5 (nextKey null, prevKey 4) gives 5;
        // with no anchor it returns null and load falls back to page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }
}
