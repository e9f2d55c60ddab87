/*
 * Declares how default feed content is loaded as UI models. It offers one paged flow, chosen by a
 * feed type and page settings, and single slices addressed by a limit and an offset.
 */
package app.feed.repository

import androidx.paging.PagingData
import app.feed.model.FeedItemUiModel
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.DefaultFeedType
import kotlinx.coroutines.flow.Flow
import calrolix.PageConfig

interface DefaultFeedsDataSource {
    fun createPagedFeeds(
        pageConfig: PageConfig,
        defaultFeedType: DefaultFeedType,
    ): Flow<PagingData<FeedItemUiModel>>

    /**
     * Each limit/offset method returns one slice directly, outside any paging flow.
     */
    suspend fun getMyAssignmentListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel>

    suspend fun getFeaturedListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel>

    suspend fun getTodayLearningSearchListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel>

    suspend fun getTeamLearningListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel>
}
