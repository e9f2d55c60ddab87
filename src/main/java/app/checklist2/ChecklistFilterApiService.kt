/*
 * Wraps the Retrofit checklist filter API so that callers get an ApiResource instead of a raw HTTP
 * Response.
 */
package app.checklist2

import app.core.ApiResource
import app.core.BaseRepository
import app.network.NetworkClient
import com.garrinix.screens.fendaRio.filter.model.ChecklistFilterBean

class ChecklistFilterApiService : BaseRepository() {

    /**
     * The Retrofit service is built only on first use, then reused for every later call.
     */
    private val service: ChecklistFilterApi by lazy {
        NetworkClient.createService(ChecklistFilterApi::class.java)
    }

    suspend fun fetchSearchData(
        totalRecords: Int,
        pageNumber: Int,
        postBody: String
    ): ApiResource<ChecklistFilterBean> {
        // safeApiCall from BaseRepository turns the Response into an ApiResource.
        return safeApiCall {
            service.fetchSearchData(totalRecords, pageNumber, postBody)
        }
    }
}
