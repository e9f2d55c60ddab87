/*
 * Declares how the attendees of a training are listed and acted on.
 */
package app.feed.repository

import androidx.paging.PagingData
import app.attendees.AttendeeUIModel
import app.attendees.AttendeesActionRequest
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import calrolix.PageConfig

interface TrainingListRepository {
    /**
     * The caller supplies a MutableStateFlow for totalCount, which gives an implementation a place
     * to publish the overall count alongside the pages.
     */
    suspend fun getTrainingListPaged(
        trainingID: String,
        state: String,
        pageConfig: PageConfig,
        totalCount: MutableStateFlow<Int>,
    ): Flow<PagingData<AttendeeUIModel>>

    /**
     * The success payload is typed Any, so callers must cast it or ignore it.
     */
    suspend fun submitTraining(
        trainingID: String,
        postBody: AttendeesActionRequest,
    ): NetworkResult<Any, NetworkError>
}
