/*
 * Fetches a user's dashboard data (skills, goals, team actions, action items, learnings,
 * evaluations) and exposes each result as a Kotlin Flow. Each single-shot call wraps one service
 * request in the inherited safeApiCall, emits its Resource2 and runs upstream on Dispatchers.IO,
 * and nothing is requested until a collector subscribes. Recommendations go through Paging 3
 * instead. Learnings alone read from and write to a local store, depending on connectivity and a
 * caching flag.
 */
package ixveZa

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardGoalsApiResponse
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardSkillsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.Evaluation
import com.garrinix.screens.dashboard.dashboardRebuild.models.MyTeamActionsCountAndRibbonDataApiBean
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import kotlinx.coroutines.Dispatchers
import app.core.AppExecutors
import app.core.BaseRepository
import app.core.DatabaseHolder
import app.core.Resource2
import app.dashboard.api.GetDashboardRebuildApiService
import dashboard.paging.RecommendationsPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DashboardRebuildRepository(
    private val getDashboardRebuildApiService: GetDashboardRebuildApiService,
    private val appExecutors: AppExecutors,
) : BaseRepository() {

    /**
     * The factory builds a fresh RecommendationsPagingSource whenever the Pager needs one, since a
     * paging source can't be reused after invalidation. Pages request 10 items, and unloaded
     * positions may show as null placeholders.
     */
    fun getRecommendations(): Flow<PagingData<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = true),
        pagingSourceFactory = {
            RecommendationsPagingSource(getDashboardRebuildApiService)
        }
    ).flow

    /**
     * Emits exactly one value, the success or error from safeApiCall, with no loading state first.
     */
    suspend fun getDashboardSkillsSummary(userId: String, size: Int): Flow<Resource2<DashboardSkillsApiResponseBean>> = flow {
        emit(safeApiCall { getDashboardRebuildApiService.getSkills(userId, size) })
    }.flowOn(Dispatchers.IO)

    suspend fun getDashboardGoalsSummary(userId: String, size: Int): Flow<Resource2<DashboardGoalsApiResponse>> = flow {
        emit(safeApiCall { getDashboardRebuildApiService.getGoals(userId, size) })
    }.flowOn(Dispatchers.IO)

    suspend fun getMyTeamActionsCountAndRibbonData(userId: String, size: Int): Flow<Resource2<MyTeamActionsCountAndRibbonDataApiBean>> = flow {
        emit(safeApiCall { getDashboardRebuildApiService.getMyTeamActions(userId, size) })
    }.flowOn(Dispatchers.IO)

    /**
     * offset and limit are forwarded unchanged, so the caller drives paging through action items.
     */
    suspend fun getActionItemsList(userId: String, offset: Int, limit: Int, filter: String): Flow<Resource2<List<ActionItemsBean>>> = flow {
        emit(safeApiCall { getDashboardRebuildApiService.getActionItems(userId, offset, limit, filter) })
    }.flowOn(Dispatchers.IO)

    suspend fun getDashboardLearningsApi(userId: String, learningsPeriod: String, direction: String, isEnabledLearningsCaching: Boolean):
            Flow<Resource2<DashboardLearningsApiResponseBean>> = flow {
        // Offline: serve cached learnings when caching is enabled, otherwise report an error
        val response = if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            if (isEnabledLearningsCaching) {
                // A null cache read falls through the elvis to the same offline error, so an empty
                // store and disabled caching look alike to the collector.
                DatabaseHolder.getInstance().database.dashboardLearningsStore().getLearnings()?.let { Resource2.success(it) }
                    ?: Resource2.error(AppContext.getInstance().getString(R.string.no_uncompleted_app_offline_data), null)
            } else {
                Resource2.error(AppContext.getInstance().getString(R.string.no_uncompleted_app_offline_data), null)
            }
        } else {
            // learningsPeriod and direction are passed as the pageSize and pageNumber arguments of
            // the service call.
            val resourceResponse = safeApiCall {
                getDashboardRebuildApiService.getDashboardLearningsApi(
                    userId,
                    pageSize = learningsPeriod,
                    pageNumber = direction
                )
            }
            if (resourceResponse.state == Status.SUCCESS && isEnabledLearningsCaching) {
                // Clearing before writing keeps only the latest response cached. A success
                // carrying a null value leaves the store empty.
                DatabaseHolder.getInstance().database.dashboardLearningsStore().clear()
                resourceResponse.value?.let {
                    DatabaseHolder.getInstance().database.dashboardLearningsStore().store(it)
                }
            }
            // The online result is emitted whether or not it was cached, so a failed request
            // reports its error rather than stale data.
            resourceResponse
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getEvaluationDetails(
        userId: String
    ): Flow<Resource2<List<Evaluation>>> =
        flow {
            // Collectors first see a loading Resource2 with null data, then the outcome, two
            // emissions in all.
            emit(Resource2.loading(null))
            emit(safeApiCall { getDashboardRebuildApiService.getEvaluations(userId) })
        }.flowOn(Dispatchers.IO)
}
