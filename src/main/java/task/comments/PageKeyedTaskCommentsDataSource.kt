/*
 * Pages a module's task comments from CommentsRepository for Paging 3. The key is an integer that
 * starts at 1 and moves in steps of COMMENTS_LIMIT_PER_VALUE. load turns the repository's callback
 * response into a page or an error. getRefreshKey recovers a page's own key from its neighbours'
 * keys.
 */
package task.comments

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.learning.CommentsRepository
import com.garrinix.screens.learning.taskMVVM.data.model.ListingData
import com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.Error
import app.core.Loading
import app.core.Resource
import app.core.ResponseHandler
import app.core.Success

/**
 * This is both the page size and the key step: each request asks for 10 comments, and adjacent
 * keys differ by 10.
 */
private const val COMMENTS_LIMIT_PER_VALUE = 10

class PageKeyedTaskCommentsDataSource(
    private val mApi: CommentsRepository,
    private val regModuleId: String,
) : PagingSource<Int, TaskCommentsBean>() {
    val firstPage: Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TaskCommentsBean> {
        // A null key, on the first load or a refresh with no anchor, starts at 1.
        val after: Int = params.key ?: firstPage

        // If no response assigns a result, this empty page with no keys is returned, which ends
        // paging in both directions.
        var result: LoadResult<Int, TaskCommentsBean> =
            LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)

        // The repository call runs on the IO dispatcher. load returns whatever result holds once
        // loadComments returns.
        withContext(Dispatchers.IO) {
            try {
                mApi.loadComments(
                    after = after,
                    limit = COMMENTS_LIMIT_PER_VALUE,
                    callBack = object : ResponseHandler<Resource<ListingData>> {
                        override fun onResponse(response: Resource<ListingData>) {
                            when (response) {
                                is Error -> {
                                    result = LoadResult.Error(Throwable(response.message))
                                }
                                is Loading -> {
                                    // While loading, an empty page with no next key is produced.
                                    result = LoadResult.Page(
                                        data = emptyList(),
                                        prevKey = if (after == firstPage) null else after - COMMENTS_LIMIT_PER_VALUE,
                                        nextKey = null,
                                    )
                                }
                                is Success -> {
                                    val listingData = response.data
                                    // Example: after = 1 with 10 children gives prevKey null and
                                    // nextKey 11. after = 11 with 4 children gives prevKey 1 and
                                    // nextKey null, which ends paging.
                                    result = LoadResult.Page(
                                        data = listingData.children,
                                        prevKey = if (after == firstPage) null else after - COMMENTS_LIMIT_PER_VALUE,
                                        nextKey = if (COMMENTS_LIMIT_PER_VALUE <= listingData.children.size) after + COMMENTS_LIMIT_PER_VALUE else null,
                                    )
                                }
                            }
                        }
                    },
                    regModuleID = regModuleId,
                )
            } catch (e: Exception) {
                // Exceptions thrown by the call become a LoadResult.Error instead of propagating.
                result = LoadResult.Error(e)
            }
        }

        return result
    }

    override fun getRefreshKey(state: PagingState<Int, TaskCommentsBean>): Int? {
        val start = state.anchorPosition?.toInt()

        val result: Int? = start?.let {
            // A page's own key is its prevKey plus 10, or failing that its nextKey minus 10. The
            // page at 11 has prevKey 1 and gives 11. The first page has prevKey null and nextKey
            // 11 and gives 1.
            state.closestPageToPosition(it)?.prevKey
                ?.plus(COMMENTS_LIMIT_PER_VALUE)
                ?.also { nextKey ->
                    return@let nextKey
                }

            state.closestPageToPosition(it)
                ?.nextKey
                ?.minus(COMMENTS_LIMIT_PER_VALUE)
                ?.also { prevKey ->
                    return@let prevKey
                }
        }

        // Null, when there is no anchor or a single page has neither key, makes the next load
        // start from the first page.
        return result
    }
}
