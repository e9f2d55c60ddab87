/*
 * Pages learning content for Paging 3, keyed by integer page numbers that start at 1. Each load
 * adds the page number and size to the endpoint URL, runs LxpContentRequest.fetchContent on the IO
 * dispatcher and turns the returned Resource into a LoadResult. The previous and next keys come
 * from the page number and the total count the response reports.
 */
package app.lxp.content

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.core.Error
import app.core.Loading
import app.core.Resource
import app.core.Success
import com.garrinix.screens.recommendation.data.model.LxpContentEndPointModel
import com.garrinix.screens.recommendation.data.model.LxpContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LxpContentListDataSource(
    private val endPointUrl: String,
    private val perPage: Int,
    private val request: LxpContentRequest
) : PagingSource<Int, LxpContentModel>() {

    private val FIRST_PAGE = 1

    /**
     * A refresh restarts at the page nearest the anchor, taking that page's prevKey plus one or,
     * failing that, its nextKey minus one; e.g. a page with prevKey 2 gives 3. The result is null
     * when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, LxpContentModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * A URL that already has a query gets the parameter joined with '&', otherwise with '?'; e.g.
     * page 2 and size 20 on a bare URL give ?preferences=pageno:2,pagesize:20.
     */
    private fun addPagingQuery(endPointUrl: String, pageNo: Int, pageSize: Int): String {
        return if (endPointUrl.contains("?"))
            "${endPointUrl}&preferences=pageno:$pageNo,pagesize:$pageSize"
        else
            "$endPointUrl?preferences=pageno:$pageNo,pagesize:$pageSize"
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LxpContentModel> {

        val pageNo = params.key ?: FIRST_PAGE

        var result: LoadResult<Int, LxpContentModel> = LoadResult.Page(emptyList(), null, null)

        withContext(Dispatchers.IO) {
            val response: Resource<LxpContentEndPointModel> = request.fetchContent(endpointUrl = addPagingQuery(endPointUrl, pageNo, perPage))

            try {

                result = when (response) {
                    is Error -> {
                        LoadResult.Error(Throwable(response.message))
                    }

                    is Loading -> {
                        // Loading is what the request returns when the body parsed to null, so it
                        // becomes an empty page with no next key, which ends forward paging.
                        val prevKey = if (pageNo == FIRST_PAGE) null else pageNo - 1
                        LoadResult.Page(data = emptyList(), prevKey = prevKey, nextKey = null)
                    }

                    is Success -> {
                        val data = response.data
                        // A missing list becomes an empty page rather than an error.
                        val lxpContentList: List<LxpContentModel> = data.lxpContents?.toList() ?: mutableListOf()
                        val prevKey = if (pageNo == FIRST_PAGE) null else pageNo - 1
                        // More pages exist while the total count reaches the items requested so
                        // far. With perPage 20 and contentCount 45, page 2 (45 ≥ 40) gives 3,
                        // while page 3 (45 < 60) gives null. A missing count is taken as 0 and
                        // stops paging.
                        val nextKey = if ((data.contentCount ?: 0) >= perPage * pageNo) pageNo + 1 else null

                        LoadResult.Page(data = lxpContentList, prevKey = prevKey, nextKey = nextKey)
                    }
                }

            } catch (exception: Exception) {
                result = LoadResult.Error(exception)
            }
        }
        return result
    }
}
