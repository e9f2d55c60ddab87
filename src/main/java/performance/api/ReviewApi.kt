/*
 * Exposes the performance review REST endpoints as suspend functions. Retrofit builds
 * ReviewService from the annotated paths, and ReviewApi forwards each call to one lazily created
 * service instance. The raw Response comes back unchanged, so callers check the status and body
 * themselves. Reads take ids that fill path segments, while writes send a JSON string already
 * built by the caller as the body.
 */
package performance.api

import app.core.BaseRepository
import app.network.NetworkClient
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.screens.obdalia.data.ReviewBasicDetailBean
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.screens.obdalia.data.ReviewValidationBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

class ReviewApi : BaseRepository() {


    /**
     * Retrofit service for performance review requests
     */
    interface ReviewService {

        /**
         * With a leading slash, Retrofit resolves the path against the host root of the base URL
         * and drops any path the base URL carries.
         */
        @GET("/Portal/api/performance/reviews-new/{reviewId}/basicDetail")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getBasicDetail(@Path("reviewId") reviewId: String): Response<ReviewBasicDetailBean>

        /**
         * This path has no leading slash, so Retrofit resolves it relative to the base URL's path.
         * The fixed context query is part of the template.
         */
        @GET("Portal/api/performance/reviews-new/{reviewId}/reviewBook?context=MOBILE_CONTEXT")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getReviewBook(@Path("reviewId") reviewId: String): Response<ReviewBookBean>

        @GET("/Portal/api/performance/reviews-new/{reviewId}/milestones")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getMilestones(@Path("reviewId") reviewId: String): Response<ReviewMilestonesBean>

        @GET("/Portal/api/performance/reviews-new/{reviewId}/reviewRatingInfo?context=MOBILE_CONTEXT")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getRatingInfo(@Path("reviewId") reviewId: String): Response<ReviewRatingInfoBean>

        /**
         * Query parameters come only from the map, which lets saveRating add saveCommentsOnly or
         * send no query at all.
         */
        @Headers("Content-Type: application/json")
        @PUT("/Portal/api/performance/reviews-new/{reviewId}/saveRating")
        suspend fun saveRating(@Path("reviewId") reviewId: String,
                               @Body postBody: String,
                               @QueryMap queryMap: Map<String, String>): Response<Any?>

        /**
         * The action, audit and language-check flags are fixed in the URL, so every submission is
         * sent with the same flags.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @PUT("/Portal/api/performance/reviews-new/{reviewId}/submit?actionKey=SUBMIT_RATINGS&doLanguageCheck=false&component=Review&auditAction=ReviewSubmittedByReviewer")
        suspend fun submitRatings(@Path("reviewId") reviewId: String, @Body postBody: String): Response<Any?>

        /**
         * This endpoint sits under reviews rather than reviews-new, unlike the review reads above.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @GET("/Portal/api/performance/reviews/{reviewId}/validation/sections")
        suspend fun getValidationSections(@Path("reviewId") reviewId: String): Response<ReviewValidationBean>

        /**
         * Each of the four ids fills its own path segment, and Retrofit URL-encodes every value.
         */
        @DELETE("/Portal/api/performance/reviews/{reviewId}/section/{sectionId}/item/{itemID}/goalDefinition/{goalID}")
        @Headers("Content-Type: application/json")
        suspend fun deleteGoalDefinition(@Path("reviewId") reviewId: String, @Path("sectionId") sectionId: String,
                                         @Path("itemID") itemID: String, @Path("goalID") goalID: String): Response<Any?>



        /**
         * Response.body() is nullable, so a successful response may still carry no
         * GoalDetailResponse.
         */
        @GET("/Portal/api/performance/goals/goalDetail/{goalId}")
        @Headers("Content-Type: application/json")
        suspend fun getGoalDetail(@Path("goalId") goalId: String): Response<GoalDetailResponse>

    }

    /**
     * Service object
     */
    private val service: ReviewService by lazy {
        // Created on the first request, so NetworkClient is not used until then. The lazy
        // delegate's default synchronization yields a single instance even when several threads
        // call at once.
        createService()
    }

    companion object {
        /**
         * Only the lazy delegate calls this, so each ReviewApi builds its service at most once.
         */
        private fun createService() = NetworkClient.createService(ReviewService::class.java)
    }


    suspend fun getGoalDetail(goalId: String) = service.getGoalDetail(goalId)

    /**
     * get basic detail of a review
     */
    suspend fun getBasicDetail(reviewId: String) = service.getBasicDetail(reviewId)

    /**
     * get review book of a review
     */
    suspend fun getReviewBook(reviewId: String) = service.getReviewBook(reviewId)


    /**
     * get mile stone of review
     */
    suspend fun getMilestones(reviewId: String) = service.getMilestones(reviewId)

    /**
     * get rating info of review [reviewId]
     */
    suspend fun getRatingInfo(reviewId: String) = service.getRatingInfo(reviewId)

    /**
     * save rating of a review, only its comments when [isCommentOnly] is set
     */
    suspend fun saveRating(reviewId: String, postBody: String, isCommentOnly: Boolean): Response<Any?> {
        // For example, with isCommentOnly true the request URL gains ?saveCommentsOnly=true. With
        // false an empty map is passed and no query is appended.
        return service.saveRating(reviewId, postBody,
                if (isCommentOnly)
                    mapOf(Pair("saveCommentsOnly", "true"))
                else
                    emptyMap())
    }

    /**
     * The body type is Any?, so callers judge success by the status code rather than by a typed
     * body.
     */
    suspend fun submitRatings(reviewId: String, postBody: String) = service.submitRatings(reviewId, postBody)


    suspend fun getValidationSections(reviewId: String) = service.getValidationSections(reviewId)


    /**
     * The ids are passed in the order the path expects: review, then section, then item, then
     * goal.
     */
    suspend fun deleteGoalDefinition(reviewId: String, sectionId: String, itemID: String,
                                     goalID: String) = service.deleteGoalDefinition(reviewId, sectionId, itemID, goalID)

}
