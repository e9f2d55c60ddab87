/*
 * Pages team search results for the Paging library from MyTeamApiService, 20 per request, starting
 * at page 1. When no search text is set, each successful load also writes its page into
 * MyTeamSearchDataSource. On the first page it first clears the stored entries for this manager
 * flag, so the cache is rebuilt from page 1 on each refresh. A non-success status becomes a
 * LoadResult.Error carrying the service's info text.
 */
package app.myteam.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.di.modules.MyTeamApiService
import app.myteam.search.MyTeamSearchDataSource
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyTeamPagingSource(
    val apiService: MyTeamApiService,
    val context: String,
    val postBody: String,
    val myTeamDao: MyTeamSearchDataSource,
    val isDirectManager: Boolean,
    val searchedString: String = ""
) : PagingSource<Int, MyTeamSearchResults>() {

    /**
     * This key is used when Paging supplies no key, as on the initial load, and it marks the page
     * whose prevKey is null.
     */
    val firstPage: Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyTeamSearchResults> {
        val pageNo = params.key ?: firstPage
        // This is a placeholder, since both branches in the block below reassign it.
        var loadResult: LoadResult<Int, MyTeamSearchResults> = LoadResult.Page(emptyList(), null, null)
        withContext(Dispatchers.IO) {

            // The call runs on Dispatchers.IO, and the page size is fixed at 20 whatever
            // params.loadSize asks for.
            val myTeamSearchResults = apiService.getMyTeamResults(context, pageNo, 20, postBody)

            if (myTeamSearchResults.state == Status.SUCCESS) {

                val response = myTeamSearchResults.value
                val searchResults = response?.searchResults ?: emptyList()

                // For example, page 3 gets prevKey 2, and nextKey 4 only when hasMoreRecords is
                // true; page 1 has no previous page.
                val prevKey = if (pageNo == firstPage) null else pageNo - 1
                val nextKey = if (response?.hasMoreRecords == true) pageNo + 1 else null

                loadResult = LoadResult.Page(
                    data = searchResults,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
                // Only unfiltered lists are cached, so search results never overwrite the stored
                // team.
                if (searchedString.isEmpty()) {
                    if (pageNo == firstPage) {
                        myTeamDao.invalidate(isDirectManager)
                    }
                    myTeamDao.cacheTeamList(response?.searchResults?.map {
                        // Each item is copied with isFromDirectManager set, so cached rows record
                        // which list they came from.
                        it.copy(isFromDirectManager = isDirectManager)
                    }?.toMutableList()
                        ?: mutableListOf())
                }
            } else {
                loadResult = LoadResult.Error(Throwable(myTeamSearchResults.info))
            }

        }
        return loadResult
    }

    override fun getRefreshKey(state: PagingState<Int, MyTeamSearchResults>): Int? {
        // A refresh restarts at the page nearest the anchor, using its nextKey minus 1, or its
        // prevKey plus 1 when nextKey is null. For example, a last page 5 with prevKey 4 gives key
        // 5.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }

}
