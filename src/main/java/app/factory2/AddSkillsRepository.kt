/*
 * Gives the skills screens results in Resource2 form by passing each service call through
 * safeApiCall. The assign and assess calls return that result directly. The group, metadata and
 * competency-detail fetches each return a cold Flow that emits a single result and runs on
 * Dispatchers.IO. The skills search is paged: a Pager builds a SkillsPagingSource for the given
 * url, and that source asks the service for one numbered page at a time.
 */
package app.factory2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.BaseRepository
import app.core.Resource2
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.skills.addskills.data.Competency
import com.garrinix.screens.skills.addskills.data.SearchSkillsMetaBean
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import com.garrinix.screens.skills.addskills.data.SkillListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.http.QueryMap

class AddSkillsRepository(private val apiService: AddSkillsApiService) : BaseRepository() {

  suspend fun assignSkills(postData: String): Resource2<Any> {
    return safeApiCall { apiService.assignSkill(postData) }
  }

  suspend fun bulkAssessSkills(
    postData: String,
    userId: String
  ): Resource2<Any> {
    return safeApiCall { apiService.bulkAssessSkills(postData, userId) }
  }

  /**
   * The flow is cold, so the request runs again each time it is collected, and flowOn moves that
   * work onto the IO dispatcher.
   */
  suspend fun fetchSkillGroups(): Flow<Resource2<SkillGroupListBean?>> = flow {
    emit(safeApiCall {
      apiService.fetchSkillGroups()
    })
  }.flowOn(Dispatchers.IO)

  suspend fun fetchSkillMeta(
    personId: String, allQueryParams: MutableMap<String, String>
  ): Flow<Resource2<SearchSkillsMetaBean?>> = flow {
    emit(safeApiCall {
      apiService.fetchSkillMeta(personId, allQueryParams)
    })
  }.flowOn(Dispatchers.IO)

  suspend fun getSelectedSkillsData(
    postData: String,
    @QueryMap allQueryParams: MutableMap<String, String>
  ): Flow<Resource2<Map<String, Competency>>> = flow {
    emit(safeApiCall {
      apiService.fetchPersonCompDetail(postData, allQueryParams)
    })
  }.flowOn(Dispatchers.IO)

  private fun createSkillsSource(url: String) : PagingSource<Int, SkillListBean.SkillBean> =
      SkillsPagingSource(apiService, url)

  /**
   * The factory builds a new SkillsPagingSource each time paging is invalidated. The source
   * ignores the requested load size and always asks for its own pageSize of 10, so the two values
   * of 10 have to be changed together.
   */
  fun getSkillsPager(url: String): Pager<Int, SkillListBean.SkillBean> =
    Pager(
      config = PagingConfig(
        pageSize = 10,
        enablePlaceholders = true
      ),
      pagingSourceFactory = {
        createSkillsSource(url)
      }
    )

}

/**
 * Pages the skills search at url, which already carries a query part. Pages are numbered from 1
 * and hold pageSize skills each.
 */
class SkillsPagingSource(
    private val apiService: AddSkillsApiService,
    private val url: String
) : PagingSource<Int, SkillListBean.SkillBean>() {

    /**
     * This value sets the count that is sent to the server and does not depend on PagingConfig.
     */
    private val pageSize = 10

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SkillListBean.SkillBean> {
        // The key is null on the first load, and on a refresh when getRefreshKey returns null. In
        // both cases loading starts at page 1.
        val page = params.key ?: 1
        // For example, a url of "…?q=java" with page 2 becomes "…?q=java&startPage=2&count=10".
        // This is why url must already contain a query part.
        val result = apiService.getSkills("$url&startPage=$page&count=$pageSize")
        val listing = result.value
        // A SUCCESS state whose value is null still produces an error page.
        return if (result.state == Status.SUCCESS && listing != null) {
            LoadResult.Page(
                data = listing.results.orEmpty(),
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (listing.hasMoreResults) page + 1 else null
            )
        } else {
            // The Resource2 info text becomes the message of the error.
            LoadResult.Error(Throwable(result.info))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SkillListBean.SkillBean>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // The refresh key is taken from the page nearest the anchor. If that page's prevKey is 2,
        // loading restarts at page 3. If it has no prevKey but nextKey is 2, loading restarts at
        // page 1. If it has neither key, the result is null and loading falls back to page 1.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }
}
