/*
 * Feeds a Paging library pager with playlist items, one numbered page per load call. load builds a
 * search path for the page, fetches it on the IO dispatcher and turns the fetcher's result into a
 * page or an error. getRefreshKey picks which page to reload around the user's position.
 */
package app.paging.playlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.Error
import app.core.Loading
import app.core.Success
import app.playlist.remote.PlaylistFetcher
import com.garrinix.screens.playlist.data.model.PlaylistResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistDataSource(
    private val mApi: PlaylistFetcher,
    private val sortType: String
) : PagingSource<Int, PlaylistResponse.PlayItem>() {

    companion object

    private val startPage = 1

    private fun buildUrl(pageNumber: Int, limit: Int = 20): String {
        // sortType is appended verbatim as its own query segment after an ampersand.
        return "/Saba/api/learning/learningevents/followedPlaylist/search?count=$limit" +
                "&startPage=$pageNumber" +
                "&$sortType"
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlaylistResponse.PlayItem> {
        // A null key means the first load or a refresh from the start, so it falls back to page 1.
        val page = params.key ?: startPage

        return withContext(Dispatchers.IO) {
            // The request itself is made outside the try; only mapping its result is guarded
            val result = mApi.fetch(buildUrl(page))
            try {
                when (result) {

                    is Success -> {
                        // When playItems is null the page is empty. A missing or non-true
                        // hasMoreResults leaves no next key and ends paging after this page.
                        LoadResult.Page(
                            data = result.data.playItems?.toList()
                                ?: mutableListOf(),
                            prevKey = if (page == startPage) null else page - 1,
                            nextKey = if (result.data.hasMoreResults == true) page + 1 else null
                        )
                    }

                    is Loading -> {
                        // A Loading result gives an empty page with no next key, which stops
                        // appending.
                        LoadResult.Page(
                            data = emptyList(),
                            prevKey = if (page == startPage) null else page - 1,
                            nextKey = null
                        )
                    }

                    // Error is the one state left; Resource is not sealed, so the branch is else.
                    else -> {
                        LoadResult.Error(Throwable(result.message))
                    }
                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    override fun getRefreshKey(
        state: PagingState<Int, PlaylistResponse.PlayItem>
    ): Int? {
        // Reloads the page holding the anchor: a prevKey of 2 gives 3. On the first page prevKey
        // is null, so a nextKey of 2 minus 1 gives 1. With no anchor it returns null, which
        // restarts at page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

}
