/*
 * Builds and sends the paged instructor class search as a Retrofit POST, and returns the result
 * wrapped by safeApiCall as a Resource2. The Retrofit interface is created once, on first use,
 * through the lazy holder. Each call builds a relative search URL from the page number and a sort
 * option, then posts the caller's JSON body unchanged.
 */
package app.di.basic

import app.core.BaseRepository
import app.core.Resource2
import app.network.NetworkClient
import com.garrinix.R
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBeanParent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

class InstructorClassListAPIService : BaseRepository() {
    /**
     * Kotlin lazy uses synchronized initialization by default, so concurrent first calls still
     * create only one service instance.
     */
    private val apiLazy = lazy { createApi() }

    private fun getApi(): InstructorClassListApi = apiLazy.value

    suspend fun getInstructorClassListResults(
        startPage: Int,
        postBody: String,
        sortType: Int
    ): Resource2<InstructorClassBeanParent> {
        return safeApiCall {
            getApi().postSearch(buildSearchUrl(startPage, sortType), postBody)
        }
    }

    // Appends the sort parameter that matches the selected sort option
    private fun buildSearchUrl(startPage: Int, sortType: Int): String {
        // Example: startPage 3 with sort_item_up_enddate yields
        // search?startPage=3&count=20&searchContext=SessionBasedOfferingsForMobile&sort_desc=end_date.
        // A sortType that matches no branch leaves the URL with no sort parameter.
        var url = "/Saba/api/learning/offering/resourceOfferings/search?startPage=$startPage" +
                "&count=20&searchContext=SessionBasedOfferingsForMobile"
        when (sortType) {
            R.string.sort_item_down_name -> url += "&sort_asc=name"
            R.string.sort_item_up_name -> url += "&sort_desc=name"
            R.string.sort_item_down_enddate -> url += "&sort_asc=end_date"
            R.string.sort_item_up_enddate -> url += "&sort_desc=end_date"
            R.string.sort_item_down_startdate -> url += "&sort_asc=start_date"
            R.string.sort_item_up_startdate -> url += "&sort_desc=start_date"
        }
        return url
    }

    interface InstructorClassListApi {
        @POST
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun postSearch(
            @Url url: String,
            @Body postBody: String
        ): Response<InstructorClassBeanParent>
    }

    companion object {
        private fun createApi(): InstructorClassListApi {
            return NetworkClient.createService(InstructorClassListApi::class.java)
        }
    }
}
