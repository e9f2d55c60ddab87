/*
 * Declares feeds loaded from a caller-given URL, either as a paged flow or as one list capped by a
 * limit.
 */
package app.feed.repository

import androidx.paging.PagingData
import app.feed.model.FeedItemUiModel
import kotlinx.coroutines.flow.Flow
import calrolix.PageConfig

interface UrlFeedsSource {
    fun getPagedFeed(
        url: String,
        pageConfig: PageConfig,
    ): Flow<PagingData<FeedItemUiModel>>

    suspend fun getFeedItems(
        url: String,
        limit: Int,
    ): List<FeedItemUiModel>
}
