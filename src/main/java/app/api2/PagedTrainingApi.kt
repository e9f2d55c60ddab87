/*
 * Declares four suspend fetches that share the same limit and offset paging arguments. Each
 * returns its own response model or a NetworkError. The interface puts no bounds on either Int.
 */
package app.api2

import app.feed.model.AssignmentApiModel
import app.feed.model.FeaturedApiModel
import app.feed.model.TeamLearningApiModel
import app.feed.model.UserDailyLearningApiModel
import app.resource.NetworkResult
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

interface PagedTrainingApi {
    /**
     * Callers move through pages by changing offset, with limit as the page size.
     */
    suspend fun fetchTrainingItems(limit: Int, offset: Int) : NetworkResult<AssignmentApiModel, NetworkError>
    suspend fun fetchTrainingRecords(limit: Int, offset: Int) : NetworkResult<FeaturedApiModel, NetworkError>
    suspend fun fetchTrainingSummaries(limit: Int, offset: Int) : NetworkResult<TeamLearningApiModel, NetworkError>
    suspend fun fetchTrainingBundles(limit: Int, offset: Int) : NetworkResult<UserDailyLearningApiModel, NetworkError>
}
