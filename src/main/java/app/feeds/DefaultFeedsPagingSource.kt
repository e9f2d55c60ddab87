/*
 * Pages feed items for one DefaultFeedType. Each load turns a page index into a limit and offset,
 * calls the matching PagedTrainingApi fetch, casts the success payload to that feed's API model,
 * and maps its cards or assignments through CardsMappingUtil into a LoadResult page keyed by page
 * index. Network errors and thrown exceptions both become LoadResult.Error. The feed type set at
 * construction chooses both the endpoint and the cast, so those two switches must stay in step.
 */
package app.feeds

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api2.PagedTrainingApi
import app.contenttype.MessageLogger
import app.resource.NetworkResult
import app.feed.model.AssignmentApiModel
import app.feed.model.CardsMappingUtil
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.DefaultFeedType
import app.feed.model.FeaturedApiModel
import app.feed.model.FeedItemUiModel
import app.feed.model.TeamLearningApiModel
import app.feed.model.UserDailyLearningApiModel
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import calrolix.PageConfig

class DefaultFeedsPagingSource(
    private val defaultFeedsApi: PagedTrainingApi,
    private val pageConfig: PageConfig,
    private val defaultFeedType: DefaultFeedType,
    private val cardsMappingUtil: CardsMappingUtil
) : PagingSource<Int, FeedItemUiModel>() {

    private val logTag: String = "DefaultFeedsPagingSourc"

    override fun getRefreshKey(state: PagingState<Int, FeedItemUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor's page key is nextKey minus one, or prevKey plus one when it is the last
            // page; for example, nextKey 3 gives 2. With no anchor the result is null and load
            // restarts at page 0.
            anchorPage?.nextKey?.minus(1) ?: anchorPage?.prevKey?.plus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedItemUiModel> {
        val currentPage = params.key ?: 0
        return try {
            // A positive maxLimit replaces pageSize as the request size, while the offset still
            // advances by pageSize; with pageSize 20 and maxLimit 50, page 1 asks for 50 items
            // from offset 20.
            val limit = if (pageConfig.maxLimit > 0) pageConfig.maxLimit else pageConfig.pageSize
            val offset = pageConfig.pageSize * currentPage
            val response = when (defaultFeedType) {
                DefaultFeedType.TodayUserLearning -> defaultFeedsApi.fetchTrainingBundles(limit, offset)
                DefaultFeedType.TeamLearning -> defaultFeedsApi.fetchTrainingSummaries(limit, offset)
                DefaultFeedType.Featured -> defaultFeedsApi.fetchTrainingRecords(limit, offset)
                DefaultFeedType.MyAssignment -> defaultFeedsApi.fetchTrainingItems(limit, offset)
            }
            MessageLogger.log("$logTag, DefaultFeedsPagingSource -> (load) received response")
            when (response) {
                is NetworkResult.Error -> {
                    MessageLogger.log("$logTag, DefaultFeedsPagingSource -> (load) is Result.Error")
                    // If the error is not a NetworkError, this cast throws ClassCastException,
                    // which the catch below turns into an Error result.
                    LoadResult.Error(Throwable((response.error as NetworkError).name))
                }

                is NetworkResult.Success -> {
                    MessageLogger.log("$logTag, DefaultFeedsPagingSource -> (load) is Result.Success")
                    // Each cast assumes the payload type returned by the endpoint picked above,
                    // and a null card or assignment list yields an empty page.
                    val items = when (defaultFeedType) {
                        DefaultFeedType.TodayUserLearning -> {
                            val apiModel = response.data as UserDailyLearningApiModel
                            val cards = apiModel.cards ?: listOf()
                            cardsMappingUtil.mapCardsToFeedItems(cards)
                        }

                        DefaultFeedType.TeamLearning -> {
                            val apiModel = response.data as TeamLearningApiModel
                            val cards = apiModel.cards ?: listOf()
                            cardsMappingUtil.mapCardsToFeedItems(cards)
                        }

                        DefaultFeedType.Featured -> {
                            val apiModel = response.data as FeaturedApiModel
                            val cards = apiModel.cards ?: listOf()
                            cardsMappingUtil.mapCardsToFeedItems(cards)
                        }

                        DefaultFeedType.MyAssignment -> {
                            val apiModel = response.data as AssignmentApiModel
                            val cards = apiModel.assignments ?: listOf()
                            cardsMappingUtil.mapAssignmentsToFeedItems(cards)
                        }
                    }
                    // nextKey is null, ending paging, on an empty page, whenever maxLimit is set,
                    // or on a short page; with pageSize 20, a page of 12 items is the last. Page 0
                    // has no prevKey.
                    LoadResult.Page(
                        data = items,
                        prevKey = if (currentPage == 0) null else currentPage - 1,
                        nextKey = if (items.isEmpty()
                            || pageConfig.maxLimit > 0
                            || items.size < pageConfig.pageSize
                        ) null else currentPage + 1
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception, including failed casts, is returned as an Error result instead of
            // propagating out of load.
            MessageLogger.log("$logTag, DefaultFeedsPagingSource -> (load) ${exception.message}")
            LoadResult.Error(exception)
        }
    }
}
