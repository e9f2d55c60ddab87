/*
 * Declares the Retrofit call that posts a search body and reads one page of checklist filter
 * results, with paging values sent as query parameters.
 */
package app.checklist2

import com.garrinix.screens.fendaRio.filter.model.ChecklistFilterBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ChecklistFilterApi {

    /**
     * The count and startPage values travel in the query string, while postBody is sent as the raw
     * request body.
     */
    @POST("/Saba/api/common/evaluatorDashboard/dashboardChecklistsFilters/search?searchContext=searchFilters")
    suspend fun fetchSearchData(
        @Query("count") count: Int,
        @Query("startPage") startPage: Int,
        @Body postBody: String
    ): Response<ChecklistFilterBean>
}
