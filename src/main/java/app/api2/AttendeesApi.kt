/*
 * Declares the suspend calls for training registrations: a bulk action posted for one training,
 * and a page of its registrations filtered by state. Each returns a NetworkResult.
 */
package app.api2

import app.attendees.AttendeesActionRequest
import app.attendees.AttendeesApiModel
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import app.resource.NetworkResult

interface AttendeesApi {
    suspend fun postTrainingAction(
        trainingID: String,
        postBody: AttendeesActionRequest,
    ): NetworkResult<Any, NetworkError>

    suspend fun getAttendeesListByState(
        trainingID: String,
        state: String,
        limit: Int,
        offset: Int,
    ): NetworkResult<AttendeesApiModel, NetworkError>
}
