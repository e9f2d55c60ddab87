/*
 * Loads feed cards from a URL through CustomFeedsPagingSource, mapped by the same CardsMappingUtil
 * on both paths. getPagedFeed gives a Pager flow for a scrolling list. getFeedItems builds a
 * one-off source and calls its load by hand to get a fixed list.
 */
package app.feed.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.api2.CustomFeedsApi
import app.feed.model.CardsMappingUtil
import app.feed.model.FeedItemUiModel
import app.feeds.CustomFeedsPagingSource
import kotlinx.coroutines.flow.Flow
import calrolix.PageConfig

class UrlFeedsSourceImpl(
    private val customFeedsApi: CustomFeedsApi,
    private val cardsMappingUtil: CardsMappingUtil,
) : UrlFeedsSource {

    override fun getPagedFeed(
        url: String,
        pageConfig: PageConfig,
    ): Flow<PagingData<FeedItemUiModel>> {
        // prefetchDistance equals pageSize, so a page of 10 starts loading the next page when 10
        // items remain.
        return Pager(config = PagingConfig(pageSize = pageConfig.pageSize, prefetchDistance = pageConfig.pageSize)) {
            CustomFeedsPagingSource(url, customFeedsApi, pageConfig, cardsMappingUtil)
        }.flow
    }

    /**
     * Sends one Refresh load with a null key, loadSize limit and no placeholders, so only the
     * first page is asked for. For example, a limit of 5 asks for the first 5 items.
     */
    override suspend fun getFeedItems(
        url: String,
        limit: Int,
    ): List<FeedItemUiModel> {
        // maxLimit makes the source fetch the whole slice in one request, as the paged feed does.
        val result = CustomFeedsPagingSource(url, customFeedsApi, PageConfig(pageSize = limit, maxLimit = limit), cardsMappingUtil)
            .load(PagingSource.LoadParams.Refresh(null, limit, false))
        // An Error or Invalid result gives an empty list, so a failed fetch looks the same as an
        // empty feed.
        return (result as? PagingSource.LoadResult.Page)?.data ?: emptyList()
    }
}
