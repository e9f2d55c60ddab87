/*
 * Fetches to-do detail for one employee through a single POST endpoint. A lazily created Retrofit
 * service performs the request, and getTodoDetail passes its arguments straight through.
 */
package performance.api

import app.core.BaseRepository
import app.network.NetworkClient
import com.garrinix.screens.obdalia.data.ObdaLiaBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class TodoApi : BaseRepository() {


    /**
     * Retrofit service to fetch to-do details
     */
    interface TodoService {

        /**
         * employeeId fills the path segment and postBody is sent as the request body. Both the
         * Response and its body type are declared nullable, so callers must handle null at either
         * level.
         */
        @POST("/Portal/api/common/todocontroller/detail/{employeeId}?context=followup&expand=savetabpref")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchTodoDetail(@Path("employeeId") employeeId: String,
                                    @Body postBody: String): Response<ObdaLiaBean?>?
    }

    /**
     * Service object
     */
    private val service: TodoService by lazy {
        createService()
    }

    companion object {
        private fun createService() = NetworkClient.createService(TodoService::class.java)
    }


    /**
     * fetch data for rebuild open review
     * @param employeeId user employee id
     */
    suspend fun getTodoDetail(employeeId: String, postBody: String) = service.fetchTodoDetail(employeeId, postBody)

}
