/*
 * Adapts the checklist filter service into a paging source that loads one page per key. Each load
 * asks for 20 records at the current page and turns the ApiResource into a Page or an Error
 * result.
 */
package app.checklist2

import androidx.paging.PagingSource.LoadResult
import app.core.BasePagingDataSource
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.newFilter.data.FilterOption

class ChecklistFilterPagingSource(
    private val mApi: ChecklistFilterApiService,
    private val postBody: String
) : BasePagingDataSource<FilterOption>({ currentPage ->
    val data = mApi.fetchSearchData(20, currentPage, postBody)
    if (data.state == Status.SUCCESS) {
        // A success with no body or no results still gives an empty page rather than an error.
        val list = data.value?.results ?: emptyList()

        // Next and previous keys based on the current page
        val nextKey = if (data.value?.hasMoreResults == true) currentPage + 1 else null
        // For example, page 3 gets prevKey 2 and nextKey 4 when hasMoreResults is true. Page 1 has
        // no previous page.
        val prevKey = if (currentPage == 1) null else currentPage - 1

        LoadResult.Page(
            data = list,
            prevKey = prevKey,
            nextKey = nextKey
        )
    } else {
        // The failure text in info is carried as the Throwable message.
        LoadResult.Error(Throwable(data.info))
    }
})
