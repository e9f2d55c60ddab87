/*
 * Wraps three checklist search endpoints for a single caller. Each public method hands the
 * generated Retrofit call to safeApiCall, which turns the Response into a Resource2. Two of the
 * endpoints share one search URL and differ only in the searchContext query value. The Retrofit
 * interface is created on first use and reused after that.
 */
package app.checklist.api

import app.core.BaseRepository
import app.core.Resource2
import app.network.NetworkClient
import com.garrinix.screens.fendaRio.data.model.FendaRioResultBean
import com.garrinix.screens.fendaRio.data.model.ChecklistLearnerResultBean
import com.garrinix.screens.fendaRio.filter.model.ChecklistFilterBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class FendaRioApiService : BaseRepository() {

    /**
     * Built lazily by NetworkClient on the first API call, then reused by every later call on this
     * instance.
     */
    private val apiService: ChecklistApi by lazy {
        NetworkClient.createService(ChecklistApi::class.java)
    }

    // API call to fetch Checklist filters
    suspend fun fetchChecklistStatus(
        getPostBody: String?
    ): Resource2<ChecklistFilterBean> {
        return safeApiCall {
            // The request body string is passed through unchanged, and a null postBody is
            // forwarded as null.
            apiService.fetchChecklistFilters(getPostBody)
        }
    }

    // API call to fetch Checklist dashboard list
    suspend fun getFendaRioList(
        count: Int,
        startPage: Int,
        postBody: String?
    ): Resource2<FendaRioResultBean> {
        return safeApiCall {
            // searchContext is omitted here, so the interface default "checklistDetails" is sent.
            apiService.getFendaRioList(
                count = count,
                startPage = startPage,
                postBody = postBody
            )
        }
    }

    // API call to fetch Learner list
    suspend fun getChecklistLearnerList(
        count: Int,
        startPage: Int,
        postBody: String?
    ): Resource2<ChecklistLearnerResultBean> {
        return safeApiCall {
            // searchContext is omitted here too, so "learnerChecklistDetails" is sent. That is the
            // only difference from getFendaRioList, apart from the parsed result type.
            apiService.getChecklistLearnerList(
                count = count,
                startPage = startPage,
                postBody = postBody
            )
        }
    }

    interface ChecklistApi {

        /**
         * Paging and context are fixed in the path, so this call always asks for page 1 with 10
         * entries in the "searchFilters" context. Unlike the two methods below, it declares no
         * JSON Accept or Content-Type headers.
         */
        @POST("/Saba/api/common/evaluatorDashboard/dashboardChecklistsFilters/search?count=10&startPage=1&searchContext=searchFilters")
        suspend fun fetchChecklistFilters(@Body postBody: String?): Response<ChecklistFilterBean>

        /**
         * Both list calls post to the same URL. The searchContext value decides which kind of
         * result comes back, and it must match the declared response type.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/Saba/api/common/evaluatorDashboard/dashboardChecklists/search")
        suspend fun getFendaRioList(
            @Query("count") count: Int,
            @Query("startPage") startPage: Int,
            @Query("searchContext") searchContext: String = "checklistDetails",
            @Body postBody: String?
        ): Response<FendaRioResultBean>


        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/Saba/api/common/evaluatorDashboard/dashboardChecklists/search")
        suspend fun getChecklistLearnerList(
            @Query("count") count: Int,
            @Query("startPage") startPage: Int,
            @Query("searchContext") searchContext: String = "learnerChecklistDetails",
            @Body postBody: String?
        ): Response<ChecklistLearnerResultBean>
    }

    companion object

}
