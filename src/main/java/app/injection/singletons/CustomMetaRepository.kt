/*
 * Fetches the required custom metadata for a course through a Retrofit interface built by
 * NetworkClient. It returns the raw Response, so callers check the status and body themselves.
 */
package app.injection.singletons

import com.garrinix.screens.learning.addCompletedCourse.data.model.GetCustomMetaResponseBean
import app.core.BaseRepository
import app.network.NetworkClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class CustomMetaRepository : BaseRepository() {

    companion object

    /**
     * Created once per repository instance, when it is constructed.
     */
    private val api: CustomMetaApi = NetworkClient.createService(CustomMetaApi::class.java)

    interface CustomMetaApi {

        // A null courseId makes Retrofit leave out the id query parameter.
        @GET("/Saba/api/learning/transcript/getRequiredCustomMeta")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getCustomMeta(
            @Query("id") courseId: String?
        ): Response<GetCustomMetaResponseBean>
    }

    suspend fun getCustomMeta(courseId: String?): Response<GetCustomMetaResponseBean> {
        return api.getCustomMeta(courseId)
    }
}
