/*
 * Pages feed cards from a configurable path appended to the module's base URL, with limit and
 * offset added to the URL. A path containing the bookmarks endpoint is fetched through getBookMark
 * and read as a BookmarkApiModel. Any other path goes through getCustomFeedByUrl and is read as a
 * UserDailyLearningApiModel. Either way, the cards are turned into FeedItemUiModel items by
 * CardsMappingUtil. A positive pageConfig.maxLimit switches to a single-page mode: that one load
 * uses maxLimit as its limit, and no next key is ever produced. Otherwise paging follows pageSize
 * like the other sources here.
 */
package app.feeds

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

import app.api2.CustomFeedsApi
import app.contenttype.MessageLogger
import app.feed.addYourLimitAndOffsetForCustomFeeds
import app.feed.model.BookmarkApiModel
import app.feed.model.CardsMappingUtil
import app.feed.model.FeedItemUiModel
import app.feed.model.UserDailyLearningApiModel
import app.resource.NetworkResult
import calrolix.PageConfig
import sharedmodule.ModuleConfig

class CustomFeedsPagingSource(
    private val feedURL: String,
    private val customFeedsApi: CustomFeedsApi,
    private val pageConfig: PageConfig,
    private val cardsMappingUtil: CardsMappingUtil,
) : PagingSource<Int, FeedItemUiModel>() {

    private val logTag = "CustomFeedsPagingSource"

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedItemUiModel> {
        val pageNumber = params.key ?: 0;
        return try {
            // The limit comes from maxLimit when it is positive, but the offset below still uses
            // pageSize. For example, maxLimit 50 with pageSize 20 on page 0 gives limit 50 and
            // offset 0.
            val maxLimit = if (pageConfig.maxLimit > 0) {
                pageConfig.maxLimit
            } else {
                pageConfig.pageSize
            }
            // feedURL is concatenated directly onto the base URL, so it must be a path relative to
            // that base.
            val updatedFeedUrl = (ModuleConfig.getConfig().baseUrl + feedURL).addYourLimitAndOffsetForCustomFeeds(
                limit = maxLimit,
                offset = pageNumber * pageConfig.pageSize
            )

            // This is a plain substring match, so any path containing the bookmarks endpoint takes
            // the bookmark branch. The same flag later selects which model the response data is
            // cast to.
            val isBookmarkFeed = feedURL.contains("/api/v2/bookmarks")
            val response = if (isBookmarkFeed) {
                customFeedsApi.getBookMark(updatedFeedUrl)
            } else {
                customFeedsApi.getCustomFeedByUrl(updatedFeedUrl)
            }
            MessageLogger.log("$logTag, -> (load) received response")
            when (response) {
                is NetworkResult.Error -> {
                    MessageLogger.log("$logTag, -> (load) is Result.Error")
                    LoadResult.Error(Throwable((response.error as NetworkError).name))
                }

                is NetworkResult.Success -> {
                    // If the data does not match the model implied by isBookmarkFeed, the cast
                    // throws, and the catch below returns LoadResult.Error.
                    MessageLogger.log("$logTag, -> (load) is Result.Success")
                    // Bookmark feeds come back in a different response model
                    val cardsResponse = if (isBookmarkFeed) {
                        (response.data as BookmarkApiModel).bookmark?.cards
                    } else {
                        (response.data as UserDailyLearningApiModel).cards
                    } ?: emptyList()
                    // A null bookmark or a null card list becomes an empty list. That yields an
                    // empty page with no next key.
                    val feedItems = cardsMappingUtil.mapCardsToFeedItems(cardsResponse)

                    val prevKey = if (pageNumber == 0) null else pageNumber - 1
                    var nextKey: Int? = null

                    // When maxLimit > 0, nextKey stays null, so only the first page is ever
                    // loaded. With maxLimit 0 and pageSize 20, a full page of 20 items leads to
                    // page pageNumber+1.
                    if (feedItems.isNotEmpty() && pageConfig.maxLimit <= 0) {
                        if (feedItems.size >= pageConfig.pageSize) {
                            nextKey = pageNumber + 1
                        }
                    }

                    LoadResult.Page(
                        data = feedItems,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )

                }
            }
        } catch (e: Exception) {
            MessageLogger.log("$logTag, -> (load) ${e.message}")
            LoadResult.Error(e)
        }
    }

    /**
     * The anchored page's index is recovered as prevKey+1, falling back to nextKey-1 for page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedItemUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
