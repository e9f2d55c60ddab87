/*
 * Loads default feed content from the paged training API and turns it into feed UI models through
 * the shared card mapper. Each limit/offset method makes one API call. On a Success result it maps
 * the returned cards or assignments, treating a null list as empty. Any other result becomes an
 * empty list, so callers cannot tell a failed call from a feed with no items. The paged flow hands
 * the same API and mapper to a paging source, which fetches the content page by page.
 */
package app.feed.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.PagedTrainingApi
import app.feed.model.CardsMappingUtil
import app.feed.model.FeedItemUiModel
import app.feeds.DefaultFeedsPagingSource
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.DefaultFeedType
import kotlinx.coroutines.flow.Flow
import calrolix.PageConfig

class DefaultFeedsRepository(
    private val defaultFeedsApi: PagedTrainingApi,
    private val cardsMappingUtil: CardsMappingUtil,
) : DefaultFeedsDataSource {

    override suspend fun getFeaturedListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel> {
        // The limit and offset go to the API unchanged, with no bounds check here.
        val networkResult = defaultFeedsApi.fetchTrainingRecords(limit, offset)
        return if (networkResult is NetworkResult.Success) {
            val featuredApiModel = networkResult.data
            val cards = featuredApiModel.cards ?: emptyList()
            cardsMappingUtil.mapCardsToFeedItems(cards)
        } else {
            emptyList()
        }
    }

    override suspend fun getMyAssignmentListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel> {
        val networkResult = defaultFeedsApi.fetchTrainingItems(limit, offset)
        return if (networkResult is NetworkResult.Success) {
            val assignmentApiModel = networkResult.data
            // This endpoint returns assignments rather than cards, so the assignment mapper is
            // used instead of the card mapper.
            val assignments = assignmentApiModel.assignments ?: emptyList()
            cardsMappingUtil.mapAssignmentsToFeedItems(assignments)
        } else {
            emptyList()
        }
    }

    override suspend fun getTeamLearningListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel> {
        val networkResult = defaultFeedsApi.fetchTrainingSummaries(limit, offset)
        return if (networkResult is NetworkResult.Success) {
            val teamLearningApiModel = networkResult.data
            val cards = teamLearningApiModel.cards ?: emptyList()
            cardsMappingUtil.mapCardsToFeedItems(cards)
        } else {
            emptyList()
        }
    }

    override fun createPagedFeeds(
        pageConfig: PageConfig,
        defaultFeedType: DefaultFeedType,
    ): Flow<PagingData<FeedItemUiModel>> {
        // The prefetch distance equals the page size. With a page size of 20, the next page is
        // requested once the view comes within 20 items of the loaded end. The lambda builds a
        // fresh paging source each time Paging needs a new one, for example after invalidation.
        return Pager(config = PagingConfig(pageSize = pageConfig.pageSize, prefetchDistance = pageConfig.pageSize)) {
            DefaultFeedsPagingSource(defaultFeedsApi, pageConfig, defaultFeedType, cardsMappingUtil)
        }.flow
    }

    override suspend fun getTodayLearningSearchListWithLimit(
        limit: Int,
        offset: Int,
    ): List<FeedItemUiModel> {
        val networkResult = defaultFeedsApi.fetchTrainingBundles(limit, offset)
        return if (networkResult is NetworkResult.Success) {
            val userDailyLearningApiModel = networkResult.data
            val cards = userDailyLearningApiModel.cards ?: emptyList()
            cardsMappingUtil.mapCardsToFeedItems(cards)
        } else {
            emptyList()
        }
    }
}
