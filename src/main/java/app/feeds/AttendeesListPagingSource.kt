/*
 * Loads the attendees of one training, filtered by a state string, page by page for the Paging
 * library. It turns zero-based page keys into limit/offset API calls. Each successful load first
 * writes the server's total into the caller-owned totalCount flow and then returns the page, so
 * collectors see the count refresh as pages arrive. An error result or a thrown exception becomes
 * LoadResult.Error instead of propagating.
 */
package app.feeds

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

import app.api2.AttendeesApi
import app.attendees.AttendeeUIModel
import app.attendees.toAttendees
import app.contenttype.MessageLogger
import app.resource.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import calrolix.PageConfig

class AttendeesListPagingSource (
    private val trainingID: String,
    private val state: String,
    private val attendeesApi: AttendeesApi,
    private val pageConfig: PageConfig,
    private val totalCount: MutableStateFlow<Int>,
) : PagingSource<Int, AttendeeUIModel>() {

    private val logTag = "AttendeesListPagingSource"

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AttendeeUIModel> {
        // A null key means the initial load. Keys are page indexes, not item offsets: with
        // pageSize 20, key 3 requests offset 60.
        val pageNumber = params.key ?: 0;
        return try {
            val response = attendeesApi.getAttendeesListByState(
                trainingID,
                state,
                pageConfig.pageSize,
                pageNumber * pageConfig.pageSize
            )
            when(response){
                is NetworkResult.Error -> {
                    MessageLogger.log("$logTag, -> (load) is Result.Error")
                    // If the error is not a NetworkError, this cast throws, and the catch below
                    // returns that exception as LoadResult.Error.
                    LoadResult.Error(Throwable((response.error as NetworkError).name))
                }
                is NetworkResult.Success -> {
                    // A missing total is published as 0.
                    totalCount.emit(response.data.total ?: 0)
                    val attendees = response.data.toAttendees()
                    val prevKey = if (pageNumber == 0) null else pageNumber - 1
                    var nextKey: Int? = null
                    // A page shorter than pageSize is treated as the last one. With pageSize 20, a
                    // page of 20 yields next key pageNumber+1, while 7 items yield null. A full
                    // final page costs one extra load, which returns empty and ends paging.
                    if (attendees.isNotEmpty() && attendees.size>= pageConfig.pageSize) {
                        nextKey = pageNumber + 1
                    }
                    LoadResult.Page(
                        data = attendees,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )

                }
            }
        } catch (e: Exception) {
            MessageLogger.log("$logTag, DefaultFeedsPagingSource -> (load) ${e.message}")
            LoadResult.Error(e)
        }
    }

    /**
     * The anchored page's own index is recovered as prevKey+1, or as nextKey-1 on page 0, whose
     * prevKey is null.
     */
    override fun getRefreshKey(state: PagingState<Int, AttendeeUIModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
