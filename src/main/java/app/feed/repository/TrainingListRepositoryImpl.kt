/*
 * Gives the training attendee screen its data through the attendees API: a paged flow of attendees
 * for one training and state, and a single post that submits an action on that training. The
 * paging source is handed the caller's totalCount flow, so the caller keeps the count state and
 * passes it in.
 */
package app.feed.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.AttendeesApi
import app.attendees.AttendeeUIModel
import app.attendees.AttendeesActionRequest
import app.feeds.AttendeesListPagingSource
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import calrolix.PageConfig

class TrainingListRepositoryImpl(
    private val attendeesApi: AttendeesApi,
) : TrainingListRepository {

    override suspend fun getTrainingListPaged(
        trainingID: String,
        state: String,
        pageConfig: PageConfig,
        totalCount: MutableStateFlow<Int>,
    ): Flow<PagingData<AttendeeUIModel>> {
        // prefetchDistance equals pageSize, so the next page is requested once the user scrolls
        // within one page of the loaded end; for example, with pageSize 20 the next load starts 20
        // items before the last one.
        return Pager(config = PagingConfig(pageSize = pageConfig.pageSize, prefetchDistance = pageConfig.pageSize)) {
            // The Pager calls this factory again for each refresh, because a PagingSource serves
            // only one generation of loads.
            AttendeesListPagingSource(trainingID, state, attendeesApi, pageConfig, totalCount)
        }.flow
    }

    override suspend fun submitTraining(
        trainingID: String,
        postBody: AttendeesActionRequest,
    ): NetworkResult<Any, NetworkError> = attendeesApi.postTrainingAction(trainingID, postBody)
}
