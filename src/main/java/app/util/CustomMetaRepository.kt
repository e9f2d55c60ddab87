/*
 * Fetches custom meta as a cold Flow that emits a single Resource2. That value comes from
 * BaseRepository.safeApiCall wrapped around the injected service's getCustomMeta, and flowOn moves
 * the work to the IO dispatcher.
 */
package app.util

import app.core.BaseRepository
import app.core.Resource2
import com.garrinix.screens.learning.addCompletedCourse.data.model.GetCustomMetaResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CustomMetaRepository(
    getCustomMetaApiService: app.injection.singletons.CustomMetaRepository
) : BaseRepository() {

    private val customMetaService = getCustomMetaApiService

    /**
     * Nothing runs until the Flow is collected. A null input is handed to getCustomMeta as it is.
     */
    suspend fun fetchCustomMeta(input: String?): Flow<Resource2<GetCustomMetaResponseBean>> {
        return flow<Resource2<GetCustomMetaResponseBean>> {
            emit(safeApiCall {
                customMetaService.getCustomMeta(input)
            })
        }.flowOn(Dispatchers.IO)
    }
}
