/*
 * Pages the comments related to one card, using the same zero-based page keys that are turned into
 * limit/offset calls on the card API. Each page is mapped to CommentUi items, and paging stops
 * when a page comes back shorter than pageSize. A failed API result is converted to
 * LoadResult.Error from the NetworkError name, and any exception thrown while loading is logged
 * and returned the same way.
 */
package app.feeds

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

import app.api2.CardApi
import app.contenttype.MessageLogger
import app.ui.comment.CommentUi
import app.resource.NetworkResult
import calrolix.PageConfig

class CommentsListPagingSource(
    private val cardId: String,
    private val detailApi: CardApi,
    private val pageConfig: PageConfig,

) : PagingSource<Int, CommentUi>() {

    private val logTag = "CommentsListPagingSource"

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentUi> {
        val pageNumber = params.key ?: 0;
        return try {
            // The card id is passed unchanged as the url argument of the related-items call.
            val url = cardId
            val response = detailApi.getCardRelatedItems(
                url,
                pageConfig.pageSize,
                pageNumber * pageConfig.pageSize
            )
            when(response){
                is NetworkResult.Error -> {
                    MessageLogger.log("$logTag, -> (load) is Result.Error")
                    // A non-NetworkError error fails this cast, and the catch turns that into
                    // LoadResult.Error.
                    LoadResult.Error(Throwable((response.error as NetworkError).name))
                }
                is NetworkResult.Success -> {
                    val comments = response.data.mapToCommentUi()
                    val prevKey = if (pageNumber == 0) null else pageNumber - 1
                    var nextKey: Int? = null
                    // With pageSize 10, a page of 10 comments asks for page pageNumber+1 next. A
                    // page of 4, or an empty one, sets nextKey to null and ends paging.
                    if (comments.isNotEmpty() && comments.size>= pageConfig.pageSize) {
                        nextKey = pageNumber + 1
                    }
                    LoadResult.Page(
                        data = comments,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )

                }
            }
        } catch (e: Exception) {
            MessageLogger.log("$logTag, CommentsListPagingSource -> (load) ${e.message}")
            LoadResult.Error(e)
        }
    }

    /**
     * nextKey-1 is tried first. On the last page, nextKey is null, so prevKey+1 gives the page
     * index. A lone page 0 with both keys null returns null, which restarts from the initial key.
     */
    override fun getRefreshKey(state: PagingState<Int, CommentUi>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }
}
