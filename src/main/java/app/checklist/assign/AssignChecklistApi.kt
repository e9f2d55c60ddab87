/*
 * Declares the Retrofit endpoints for assigning checklists: a paged people lookup, the assignment
 * call and a mandatory-plan lookup. Each is a suspend POST whose body is passed as an already
 * serialized string.
 */
package app.checklist.assign

import com.garrinix.screens.fendaRio.assignChecklist.data.ChecklistPersonBean
import com.garrinix.screens.fendaRio.assignChecklist.data.MandatoryResultBean.PlanReference
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AssignChecklistApi {

    /**
     * The checklist id and paging travel as query parameters alongside the raw body.
     */
    @POST("/Saba/api/common/evaluatorDashboard/people")
    suspend fun fetchPersonList(
        @Query("checklistId") checklistId: String,
        @Query("startPage") startPage: Int,
        @Query("count") count: Int,
        @Body postBody: String
    ): Response<ChecklistPersonBean>

    @POST("/Saba/api/common/heldchecklist/assign")
    suspend fun assignChecklist(@Body postBody: String):Response<String>

    @POST("/Saba/api/common/plan/mandatoryList")
    suspend fun fetchMandatoryPlans(@Body postBody: String):Response<Map<String, PlanReference>>
}
