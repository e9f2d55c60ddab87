/*
 * Declares a Retrofit interface for goal and future-goal endpoints, with a repository that
 * forwards each call to it one-to-one. The interface is built once, on first use, through
 * NetworkClient and kept in a lazy field. Each repository method is suspend and returns the raw
 * Retrofit Response, so callers check the status and read the body themselves. The three GET
 * methods call the same goal detail path and differ only in which query parameters they send.
 */
package app.goals

import app.core.BaseRepository
import app.network.NetworkClient
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

class GoalRepository : BaseRepository() {

    interface GoalApi {
        @Headers("Accept: application/json", "Content-Type: application/json")
        @PUT("/Saba/api/performance/reviews-new/{reviewId}/updateFutureGoal/{sectionId}/item/{itemId}/{goalId}")
        suspend fun updateFutureGoal(
            @Path("reviewId") reviewId: String?,
            @Path("sectionId") sectionId: String?,
            @Path("itemId") itemId: String?,
            @Path("goalId") goalId: String?,
            @Body postBody: String?,
        ): Response<String>

        /**
         * The defaults mean a call that passes only goalId still sends isNewGoalContext=true,
         * param=goalBasic and an empty assignee.
         */
        @GET("/Saba/api/performance/goals/goalObjectDetail")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getGoalObjectDetails(
            @Query("isNewGoalContext") isNewGoalContext: Boolean = true,
            @Query("goalId") goalId: String,
            @Query("param") param: String = "goalBasic",
            @Query("assignee") assignee: String = "",
        ): Response<GoalResponse>

        /**
         * Sends only goalCategoryId to the goal detail endpoint; Retrofit leaves a query parameter
         * out when its value is null.
         */
        @GET("/Saba/api/performance/goals/goalObjectDetail")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getGoalByCategoryId(
            @Query("goalCategoryId") goalCategoryId: String?,
        ): Response<GoalResponse>

        @PUT("/Saba/api/performance/goals/updateTemplate")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun updateGoalTemplate(
            @Query("goalDefId") goalDefId: String,
            @Body postBody: String,
        ): Response<String>

        /**
         * Sends both goalId and goalCategoryId; either one is left out of the query when it is
         * null.
         */
        @GET("/Saba/api/performance/goals/goalObjectDetail")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getGoalInCategory(
            @Query("goalId") goalId: String?,
            @Query("goalCategoryId") goalCategoryId: String?,
        ): Response<GoalResponse>

        @POST("/Saba/api/performance/reviews-new/{reviewId}/addFutureGoal/{sectionId}")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun addFutureGoal(
            @Path("reviewId") reviewId: String?,
            @Path("sectionId") sectionId: String?,
            @Body postBody: String?,
        ): Response<String>

    }

    /**
     * Built on first access, so NetworkClient must be ready before the first request; every later
     * call reuses the same service instance.
     */
    private val api: GoalApi by lazy { createApi() }

    private fun createApi(): GoalApi = NetworkClient.createService(GoalApi::class.java)

    suspend fun getGoal(goalId: String) = api.getGoalObjectDetails(goalId = goalId)
    suspend fun getGoalByCategory(goalCategoryId: String?) = api.getGoalByCategoryId(goalCategoryId = goalCategoryId)
    suspend fun getGoalInCategory(goalId: String?, goalCategoryId: String?) =
        api.getGoalInCategory(goalId = goalId, goalCategoryId = goalCategoryId)
    suspend fun updateFutureGoal(
        reviewId: String?, sectionId: String?, itemId: String?, goalId: String?, postBody: String?,
    ) = api.updateFutureGoal(reviewId, sectionId, itemId, goalId, postBody)
    /**
     * The caller's goalId is sent as the goalDefId query parameter, and postBody becomes the PUT
     * body.
     */
    suspend fun updateGoalTemplate(goalId: String, postBody: String) =
        api.updateGoalTemplate(goalDefId = goalId, postBody = postBody)
    suspend fun addFutureGoal(reviewId: String?, sectionId: String?, postBody: String?) =
        api.addFutureGoal(reviewId, sectionId, postBody)

    companion object

}
