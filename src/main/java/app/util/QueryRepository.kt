/*
 * Runs a learning-events search through a network-only bound resource and returns the rows as
 * string maps. createCall builds a LearningEventsRepository with a new LearningEventsParser and
 * maps the LiveData from searchLearningEvents. Loading and error states are kept, and each Success
 * is rebuilt from its non-null rows.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.AppExecutors
import app.core.Loading
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.core.Success
import app.injection.singletons.LearningEventsParser
import app.injection.singletons.LearningEventsRepository

class QueryRepository(private val appExecutors: AppExecutors) {

    /**
     * query and postBody both go to searchLearningEvents. A Success with null data stays null,
     * while rows [r1, null, r2] become [r1, r2].
     */
    fun fetchQueryResults(query: String, postBody: String): LiveData<Resource2<List<HashMap<String, String>>>> {
        return object: NetworkOnlyBoundResource<List<HashMap<String, String>>>() {
            override fun createCall(): LiveData<Resource<List<HashMap<String, String>>>> {
                val queryRepository = LearningEventsRepository(
                    appExecutors,
                    LearningEventsParser()
                )
                // Null rows of the parsed list are dropped; the state and the error stay as they are.
                return queryRepository.searchLearningEvents(query, postBody).map { resource ->
                    when (resource) {
                        is Success -> Resource.success(resource.data?.filterNotNull())
                        is Loading -> Resource.loading()
                        else -> Resource.error(resource.error)
                    }
                }
            }
        }.result
    }

}
