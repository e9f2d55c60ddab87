/*
 * Loads pages of recommended items from the dashboard API by page number, starting at page 1. Each
 * call runs on the IO dispatcher and requests 10 items for the page key it is given. A successful
 * response becomes a Page whose neighbouring keys come from the page number and the API's next
 * flag. Any other status becomes a LoadResult.Error that carries the response message.
 */
package dashboard.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dashboard.api.GetDashboardRebuildApiService
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.Recommendation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendationsPagingSource(
    val mApi: GetDashboardRebuildApiService
) : PagingSource<Int, Recommendation.RecommendedItem>() {

    private val startKey = 1

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Recommendation.RecommendedItem> {
        val page = params.key ?: startKey

        return withContext(Dispatchers.IO) {
            val response = mApi.getRecommendationsListApi(page, 10)
            when (response.status) {
                Status.SUCCESS -> {

                    val dataBean = response.data

                    // A null data bean, a null list or null entries all produce fewer items, down
                    // to an empty page, rather than an error.
                    val items = dataBean?.recommendedItems?.filterNotNull() ?: emptyList()
                    // For example, page 3 with next set to true gives prevKey 2 and nextKey 4,
                    // while page 1 has no previous key.
                    val prevKey = if (page == startKey) null else (page - 1)
                    val nextKey = if (dataBean?.next == true) (page + 1) else null

                    LoadResult.Page(
                        data = items,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                else -> LoadResult.Error(Throwable(response.message))
            }
        }
    }

    override fun getRefreshKey(
        state: PagingState<Int, Recommendation.RecommendedItem>
    ): Int? {
        state.anchorPosition ?: return null
        // Gets back the key of the page nearest the anchor: if its prevKey is 2 the result is 3,
        // and if it is page 1 with nextKey 2 the result is 1.
        return state.closestPageToPosition(state.anchorPosition!!)?.let {
            it.prevKey?.plus(1) ?: it.nextKey?.minus(1)
        }
    }
}
