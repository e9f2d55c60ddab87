/*
 * Loads pages of playlist comments for the Paging library by fetching a ratings URL built from the
 * page number, sort type and playlist ID. load runs the repository call on the IO dispatcher and
 * turns its Success, Error or Loading outcome into a page or an error result. getRefreshKey picks
 * which page to reload around the scroll position. In restricted mode every load asks for the same
 * small fixed window and returns a keyless page, so paging stops after it.
 */
package app.paging.playlist

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState
import app.core.Error
import app.core.Loading
import app.core.Success
import app.playlist.comment.PlayListDetailViewModel
import app.playlist.remote.PlaylistCommentRepository
import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse.CommentDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistCommentPagingSource(
    private val mApi: PlaylistCommentRepository, val sortType: String,
    val playlistID: String,
    private val restrictedCount: Boolean
) : PagingSource<Int, CommentDetailResponse.RatingCommentsDetails>() {

    companion object {
        private const val firstPage = 1
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentDetailResponse.RatingCommentsDetails> {
        // The Paging library passes a null key on the first load, so paging starts at page 1.
        val currPg = params.key ?: firstPage
        var result: LoadResult<Int, CommentDetailResponse.RatingCommentsDetails>
        // Starts as an empty keyless page, which is returned if no branch below replaces it.
        result = Page(emptyList(), null, null)
        withContext(Dispatchers.IO) {
            val processedPl = mApi.fetchComments(buildRatingsUrl(currPg))
            try {
                when (processedPl) {
                    is Success -> {
                        val commentDetailList =
                            processedPl.data.commentDetailResponse?.ratingCommentsDetailsList
                        val nextPg =
                            if (processedPl.data.commentDetailResponse?.hasMoreData == true) {
                                currPg + 1
                            } else {
                                null
                            }
                        // In restricted mode a single fixed window is fetched with no paging keys.
                        // RefreshLiveData.showRegistration records whether the server has more comments. A null
                        // list also ends paging with an empty page.
                        result = if (restrictedCount || commentDetailList == null) {
                            PlayListDetailViewModel.RefreshLiveData.showRegistration =
                                processedPl.data.commentDetailResponse?.hasMoreData == true
                            Page(commentDetailList ?: ArrayList(), null, null)
                        } else {
                            // For example, page 3 with hasMoreData gives prevKey 2 and nextKey 4,
                            // and page 1 never has a previous key.
                            Page(
                                data = commentDetailList,
                                prevKey = if (currPg == firstPage) null else currPg.minus(1),
                                nextKey = nextPg
                            )
                        }
                    }

                    is Error -> {
                        result = LoadResult.Error(Throwable(processedPl.message))
                    }

                    is Loading -> {
                        // Loading yields an empty page with no next key, so forward paging stops
                        // at this page.
                        result = Page(
                            emptyList(), if (currPg == firstPage) null else currPg.minus(1), null
                        )
                    }
                }
            } catch (e: Exception) {
                result = LoadResult.Error(e)
            }
        }

        return result
    }

    override fun getRefreshKey(state: PagingState<Int, CommentDetailResponse.RatingCommentsDetails>): Int? {
        // The key of the page nearest the anchor is rebuilt from its neighbours: nextKey 4 minus 1
        // gives 3, and for a last page with no nextKey, prevKey 2 plus 1 gives 3. A null anchor
        // gives no refresh key.
        return state.anchorPosition?.let { anchorPosition ->

            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(
                    1
                )
        }
    }


    private val firstPage: Int = 1

    private fun buildRatingsUrl(pageNumber: Int, pageSize: Int = 20): String {
        // Unrestricted ranges cover one page of pageSize items, so page 3 with size 20 gives
        // start:40,end:60. Restricted mode ignores the page and always asks for start 0 to end 3.
        val newPreferences = if (restrictedCount) "start:${0},end:${3}"
        else "start:${(pageNumber - 1) * pageSize}," + "end:${pageNumber * pageSize}"

        return "/Saba/api/sabasocial/socialWeb20Service/getRatingsandComments/" + "$playlistID?preferences=rating:$sortType,$newPreferences"
    }


}
