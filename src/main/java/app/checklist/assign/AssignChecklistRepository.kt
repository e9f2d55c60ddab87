/*
 * Wraps AssignChecklistApi in suspend calls, building the Retrofit service through NetworkClient.
 * Only the people lookup goes through safeApiCall and yields an ApiResource. Assignment and
 * mandatory plans return the raw Response, so their callers check status themselves.
 */
package app.checklist.assign

import app.core.ApiResource
import app.core.BaseRepository
import app.network.NetworkClient
import com.garrinix.screens.fendaRio.assignChecklist.data.ChecklistPersonBean
import com.garrinix.screens.fendaRio.assignChecklist.data.MandatoryResultBean.PlanReference
import retrofit2.Response

class AssignChecklistRepository:BaseRepository() {

    /**
     * Lazy, so the service is created on the first call and then reused.
     */
    private val service by lazy {
        createService()
    }

    private fun createService() =
        NetworkClient.createService(AssignChecklistApi::class.java)

    suspend fun assignChecklist(postBody:String):Response<String>{
        return service.assignChecklist(postBody)
    }


    suspend fun fetchPersonList(checkListId: String,
                                        pageStart: Int, pageSize: Int, postBody : String
    ): ApiResource<ChecklistPersonBean>  {

        return safeApiCall {
            // Named arguments map pageStart and pageSize onto the startPage and count query
            // parameters.
            service.fetchPersonList(checklistId = checkListId,
                startPage = pageStart, count = pageSize, postBody = postBody)
        }
    }

    suspend fun fetchMandatoryPlans(postBody : String):Response<Map<String, PlanReference>>{
        return service.fetchMandatoryPlans(postBody)
    }


}
