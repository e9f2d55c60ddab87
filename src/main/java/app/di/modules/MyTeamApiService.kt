/*
 * Fetches one page of team results by POSTing a JSON string body, with context, page number and
 * page size as query parameters. The Retrofit response is wrapped by the inherited safeApiCall
 * into a Resource2, and the service instance is built once and reused.
 */
package app.di.modules

import app.core.BaseRepository
import app.core.Resource2
import app.network.NetworkClient
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamResultBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class MyTeamApiService : BaseRepository() {

    /**
     * The service is created on the first getService call, and every later request reuses it.
     */
    private val apiLazy = lazy { NetworkClient.createService(MyTeamService::class.java) }

    suspend fun getMyTeamResults(
        context: String?,
        pageNum: Int,
        pageSize: Int,
        queryBody: String?
    ): Resource2<MyTeamResultBean> {
        return safeApiCall {
            getService().searchMyTeamResults(
                context = context,
                pageNum = pageNum,
                pageSize = pageSize,
                postBody = queryBody
            )
        }
    }


    companion object

    interface MyTeamService {

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * The path starts with a slash, so Retrofit resolves it from the host root and drops any
         * path in the base URL.
         */
        @POST("/Acme/api/platform/getTeamPlanCount/searchWithMeta")
        suspend fun searchMyTeamResults(
            @Query("context") context: String?,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int,
            @Body postBody: String?
        ): Response<MyTeamResultBean>
    }


    private fun getService(): MyTeamService {
        return apiLazy.value
    }
}
