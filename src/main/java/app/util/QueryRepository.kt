package app.util

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.injection.singletons.LearningEventsParser
import app.injection.singletons.LearningEventsRepository

class QueryRepository(private val appExecutors: AppExecutors) {

    fun fetchQueryResults(query: String, postBody: String): LiveData<Resource2<List<HashMap<String, String>>>> {
        return object: NetworkOnlyBoundResource<List<HashMap<String, String>>>() {
            /**
             * Each createCall builds its own LearningEventsRepository and LearningEventsParser.
             * Rows come back as string-to-string maps, one map per result.
             */
            override fun createCall(): LiveData<Resource<List<HashMap<String, String>>>> {
                val queryRepository = LearningEventsRepository(
                    appExecutors,
                    LearningEventsParser()
                )
                return queryRepository.searchLearningEvents(query, postBody)
            }
        }.result
    }

}
