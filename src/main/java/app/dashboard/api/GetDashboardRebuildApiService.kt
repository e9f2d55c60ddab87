/*
 * Wraps Retrofit requests for the dashboard's learning, goal, skill, evaluation, team-action and
 * enrollment endpoints. The nested DashboardService declares each HTTP request, and the outer
 * class passes its arguments to one service instance that NetworkClient creates on first use. Each
 * wrapper except getRecommendationsListApi returns the raw Retrofit Response, so callers check
 * status and body themselves. getRecommendationsListApi instead runs its call through safeApiCall
 * from BaseRepository and returns a Resource2. No wrapper keeps state beyond that shared service.
 */
package app.dashboard.api

import app.core.BaseRepository
import app.core.Resource2
import app.network.NetworkClient
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardGoalsApiResponse
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardSkillsApiResponseBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.Evaluation
import com.garrinix.screens.dashboard.dashboardRebuild.models.MyTeamActionsCountAndRibbonDataApiBean
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList
import java.util.HashMap

/**
 * Implementation of the DashboardRebuildApi interface.
 * 
 * This service class extends BaseRepository to leverage shared functionality for
 * handling Response and Resource types. It implements the DashboardRebuildApi
 * interface and provides methods to interact with the dashboard-related endpoints.
 */
class GetDashboardRebuildApiService : BaseRepository(), DashboardRebuildApi {

    /**
     * Interface defining the API endpoints for the dashboard.
     * 
     * This interface is used to define the API endpoints for the dashboard.
     * It is used to fetch data for goals, skills, actions and learnings.
     */
    interface DashboardService {
        /**
         * Fetches learning data for a specific employee.
         * 
         * @param employeeId The ID of the employee whose learning data is being fetched
         * @param planContext The context of the learner plan (default: "LEARNING")
         * @param accessContext The access context (default: "learner")
         * @param recommendationType The type of recommendation (default: "Learning")
         * @param pageSize Number of items per page
         * @param pageNumber Page number for pagination
         * @return Response containing the learning data
         */
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * employeeId fills the path segment and the other five arguments go out as query
         * parameters; pageSize and pageNumber are Strings here and are sent as given, so passing
         * "10" and "1" yields pageSize=10&pageNumber=1.
         */
        @GET("/Saba/api/common/learnerplan/{employeeId}/learnerPlanDataForMobile")
        suspend fun getDashboardLearningsApi(
            @Path("employeeId") employeeId: String,
            @Query("planContext") planContext: String = "LEARNING",
            @Query("accessContext") accessContext: String = "learner",
            @Query("recommendationType") recommendationType: String = "Learning",
            @Query("pageSize") pageSize: String,
            @Query("pageNumber") pageNumber: String
        ): Response<DashboardLearningsApiResponseBean>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json",
        )
        /**
         * Paging is fixed in the URL to page 1 with a page size of 1, and the String body carries
         * the search criteria; how that String is written into the request depends on the
         * converters NetworkClient installs.
         */
        @POST("/Saba/api/platform/evaluation/search?pageNum=1&pageSize=1")
        suspend fun searchEvaluations(
            @Body postBody: String
        ): Response<ArrayList<Evaluation>>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        @GET("/Saba/api/common/competency/mobileDashboardSkills/{employeeId}")
        suspend fun getSkillsDashboard(
            @Path("employeeId") employeeId: String,
            @Query("count") count: Int
        ): Response<DashboardSkillsApiResponseBean>


        @Headers(
            "Accept: application/json",
            "Content-Type: application/json",
        )
        /**
         * The query order here is pageSize and then pageNumber, the reverse of the getActionItems
         * parameter order, so that wrapper swaps them when it calls this method.
         */
        @GET("/Saba/api/common/teamoverview/planactivities/{employeeId}")
        suspend fun getTeamActionItems(
            @Path(value = "employeeId") employeeId: String,
            @Query("pageSize") pageSize: Int,
            @Query("pageNumber") pageNumber: Int,
            @Query("activitytype") activityType: String
        ): Response<List<ActionItemsBean>>


        @GET("/Saba/api/performance/goals/mobile-dashboard/{employeeId}")
        suspend fun getGoalsDashboard(
            @Path("employeeId") employeeId: String,
            @Query("count") count: Int
        ): Response<DashboardGoalsApiResponse>


        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * Retrofit URL-encodes both path values, so the approval action text becomes the last path
         * segment; headers from the map are sent along with the fixed Accept and Content-Type
         * headers.
         */
        @PUT("/Saba/api/learning/enrollments/{courseId}/{approvalAction}")
        suspend fun updateLearningEnrollment(
            @HeaderMap customHeaders: HashMap<String, String>,
            @Path(value = "courseId") courseId: String,
            @Path(value = "approvalAction") approvalAction: String
        ): Response<String>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json",
        )
        @GET("/Saba/api/common/recommendations/type/Learning")
        suspend fun getLearningRecommendations(
            @Query("pageSize")
            pageSize: Int,

            @Query("pageNumber")
            pageNumber: Int,

        ): Response<DashboardLearningsApiResponseBean.Recommendation>


        @GET("Saba/api/performance/goals/mobile-dashboard/myteam")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json",
        )
        /**
         * Here the employee ID is sent as the employeeId query parameter, not as a path segment as
         * in the learnings, skills, goals and team action item requests.
         */
        suspend fun getMyTeamActionsCount(
            @Query("employeeId")
            employeeId: String,
            @Query("count")
            count: Int
        ): Response<MyTeamActionsCountAndRibbonDataApiBean>

    }

    /**
     * Kotlin overrides inherit default values and may not restate them, so planContext,
     * accessContext and recommendationType default to the values declared in DashboardRebuildApi;
     * each argument is passed by name to the Retrofit method.
     */
    override suspend fun getDashboardLearningsApi(
        employeeId: String,
        planContext: String,
        accessContext: String,
        recommendationType: String,
        pageSize: String,
        pageNumber: String
    ): Response<DashboardLearningsApiResponseBean> {
        return service.getDashboardLearningsApi(
            employeeId = employeeId,
            planContext = planContext,
            accessContext = accessContext,
            recommendationType = recommendationType,
            pageSize = pageSize,
            pageNumber = pageNumber
        )
    }


    /**
     * The caller gives pageNumber before pageSize, but the call below passes them in the service's
     * order, pageSize first.
     */
    suspend fun getActionItems(
        employeeId: String,
        pageNumber: Int,
        pageSize: Int,
        activityType: String
    ): Response<List<ActionItemsBean>> {
        return service.getTeamActionItems(employeeId, pageSize, pageNumber, activityType)
    }


    /**
     * teamMemberId is sent as the employeeId query parameter, and countValue is sent as count.
     */
    suspend fun getMyTeamActions(
        teamMemberId: String,
        countValue: Int
    ): Response<MyTeamActionsCountAndRibbonDataApiBean> {
        return service.getMyTeamActionsCount(teamMemberId, countValue)
    }

    suspend fun getGoals(
        employeeId: String,
        count: Int
    ): Response<DashboardGoalsApiResponse> {
        return service.getGoalsDashboard(employeeId, count)
    }

    suspend fun getSkills(
        employeeId: String,
        count: Int
    ): Response<DashboardSkillsApiResponseBean> {
        return service.getSkillsDashboard(employeeId, count)
    }

    suspend fun getEvaluations(
        postBody: String
    ): Response<ArrayList<Evaluation>> {
        return service.searchEvaluations(postBody)
    }

    suspend fun getRecommendationsListApi(pageNumber:Int,pageSize:Int
    ): Resource2<DashboardLearningsApiResponseBean.Recommendation> {
        // pageSize goes first to match the Retrofit method's parameter order, even though this
        // wrapper takes pageNumber first.
        return safeApiCall { service.getLearningRecommendations(pageSize, pageNumber) }

    }


    suspend fun updateEnrollment(
        customHeaders: HashMap<String, String>?,
        courseId: String,
        approvalActionString: String
    ): Response<String> {
        // Retrofit rejects a null @HeaderMap argument, so a null map is replaced by an empty one,
        // which adds no headers and leaves only the fixed Accept and Content-Type.
        return service.updateLearningEnrollment(
            customHeaders = customHeaders ?: hashMapOf(), // Ensure no null pointer exception
            courseId = courseId,
            approvalAction = approvalActionString
        )
    }


    /**
     * Lazily created instance of the DashboardService from the NetworkClient.
     */
    private val service: DashboardService by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first calls still create a single
        // DashboardService that every wrapper shares.
        NetworkClient.createService(DashboardService::class.java)
    }

    companion object
}
