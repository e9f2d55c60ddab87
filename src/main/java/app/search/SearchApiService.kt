/*
 * Runs the paged mobile search through a Retrofit interface. The interface is built by
 * NetworkClient on first use of searchApi, and getSearchResults passes each call through
 * BaseRepository's safeApiCall to get a Resource2.
 */
package app.search

import app.core.BaseRepository
import app.core.Resource2
import app.network.NetworkClient
import com.garrinix.screens.search.data.rebuild.SearchResultBeanNew
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @description : fetch search results from API
 */
class SearchApiService : BaseRepository() {

    private val searchApi : SearchApi by lazy {
        createApi()
    }

    private fun createApi(): SearchApi {
        return NetworkClient.createService(SearchApi::class.java)
    }

    interface SearchApi {
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * searchContext is fixed in the path; startIndex and pageSize are added as query
         * parameters, so 0 and 8 give ...&startIndex=0&pageSize=8, and the body string goes out
         * with the JSON headers above.
         */
        @POST("/Portal/api/collaboration/resource/getDisplayData?searchContext=MOBILE_SEARCH")
        suspend fun fetchSearchResults(
            @Query("startIndex") startIndex : Int,
            @Query("pageSize") pageSize : Int,
            @Body postBody: String
        ): Response<SearchResultBeanNew>
    }

    /**
     * A suspend function, so callers must invoke it from a coroutine.
     */
    suspend fun getSearchResults(startIndex : Int, pageSize : Int, postBodyString: String) : Resource2<SearchResultBeanNew> {
        return safeApiCall { searchApi.fetchSearchResults(startIndex, pageSize, postBodyString) }
    }

    companion object {
        const val MAX_ITEMS = 8
    }

}
