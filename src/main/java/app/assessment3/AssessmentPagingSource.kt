/*
 * Loads pages of past assessments for one user and skill into Paging 3 by calling
 * PastAssessmentsFetcher and turning its cursor page into a LoadResult. load sends the page key,
 * or 1 when there is none, with a request size of 10, and maps each returned item to its
 * assessment. The page's before and after cursors become the previous and next keys. getRefreshKey
 * picks a key near the anchor position for reloads.
 */
package app.assessment3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.checkins.repository.CursorPageHolder
import app.competencies.network.PastAssessmentsFetcher
import app.core.ResponseHandler
import app.core.Error
import app.core.Loading
import app.core.Resource
import app.core.Success
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssessmentPagingSource(
    private val mApi: PastAssessmentsFetcher,
    val userId: String,
    val skillId: String
) : PagingSource<String, AssessmentHistoryBean>() {

    private val pageSize = 1
    override suspend fun load(params: LoadParams<String>): LoadResult<String, AssessmentHistoryBean> {
        // A null key, as on the first load or after a null refresh key, falls back to 1.
        val page = params.key ?: pageSize
        // This default is an empty page with no keys. It stays in place if the handler reports
        // Loading, or if the handler is not called before loadPastAssessments returns.
        var returnValue: LoadResult<String, AssessmentHistoryBean> = LoadResult.Page(emptyList(), null, null)
        withContext(Dispatchers.IO) {
            try {
                mApi.loadPastAssessments(page.toString(), 10, object : ResponseHandler<Resource<CursorPageHolder>> {
                    override fun onResponse(response: Resource<CursorPageHolder>) {
                        when (response) {
                            is Error -> {
                                returnValue = LoadResult.Error(Throwable(response.message))
                            }
                            is Loading -> {
                            }
                            is Success -> {
                                val page = response.data.data
                                val pastAssessmentConvertedData: List<AssessmentHistoryBean> = page.items.map { it.assessment }
                                // A null after cursor ends appending, and a null before cursor
                                // ends prepending.
                                returnValue = LoadResult.Page(pastAssessmentConvertedData, page.before, page.after)
                            }
                        }
                    }
                  }, userId = userId, skillId = skillId)
            } catch (e: Exception){
                returnValue = LoadResult.Error(e)
            }
        }
        return returnValue
    }

    override fun getRefreshKey(state: PagingState<String, AssessmentHistoryBean>): String? {
        // With no anchor position this returns null, so the reload starts from key 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // For example, an anchor page with nextKey "3" gives 2. With no nextKey, a prevKey of
            // "3" gives 4.
            anchorPage?.nextKey?.toInt()?.minus(1) ?: anchorPage?.prevKey?.toInt()?.plus(1)
        }?.toString()
    }
}
