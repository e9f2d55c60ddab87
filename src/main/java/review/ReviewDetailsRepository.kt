/*
 * Wraps each ReviewApi request in the inherited safeApiCall and hands back the resulting
 * ApiResource, either emitted from a cold Flow that runs on Dispatchers.IO or returned straight
 * from a suspend call by the Internal variants and saveReviewDetailRating. The Flow methods do no
 * work until collected, and each new collection repeats the request. No state is kept between
 * calls apart from the injected apiService.
 */
package review

import app.core.ApiResource
import app.core.BaseRepository
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.screens.obdalia.data.ReviewBasicDetailBean
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.screens.obdalia.data.ReviewValidationBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import performance.api.ReviewApi

class ReviewDetailsRepository(private val apiService: ReviewApi) :
    BaseRepository() {

    suspend fun deleteGoalItem(
        isFromGoalSection: String,
        isFromGoalMilestoneSection: String,
        moduleName: String,
        moduleId: String
    ): Flow<ApiResource<Any?>> {
        // This is the only flow here that emits a loading value first, so a collector sees two
        // items: loading with no data, then the result of the delete call.
        return flow {
            emit(ApiResource.loading(null))
            emit(
                safeApiCall {
                    // The four strings are forwarded unchanged and in the same order as this
                    // method's parameters.
                    apiService.deleteGoalDefinition(
                        isFromGoalSection,
                        isFromGoalMilestoneSection,
                        moduleName,
                        moduleId
                    )
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getGoalDetails(eventId: String): Flow<ApiResource<GoalDetailResponse>> {
        // The flow emits exactly one item, the safeApiCall result, with no loading value before
        // it.
        return flow {
            emit(
                safeApiCall {
                    apiService.getGoalDetail(eventId)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The Internal variants have no flowOn, so the request runs on the caller's dispatcher and the
     * caller must choose a suitable context.
     */
    suspend fun getReviewBasicDetailInternal(eventId: String): ApiResource<ReviewBasicDetailBean?> =
        safeApiCall { apiService.getBasicDetail(eventId) }

    /**
     * This calls the same endpoint as getReviewBasicDetailInternal, but the flow's payload type is
     * declared non-nullable.
     */
    suspend fun getReviewBasicDetail(eventId: String): Flow<ApiResource<ReviewBasicDetailBean>> {
        return flow {
            emit(
                safeApiCall {
                    apiService.getBasicDetail(eventId)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getReviewMilestones(eventId: String): Flow<ApiResource<ReviewMilestonesBean?>> {
        return flow {
            emit(
                safeApiCall {
                    apiService.getMilestones(eventId)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The endpoint is the same one getReviewBookInfoInternal calls, here wrapped in a flow on IO.
     */
    suspend fun getReviewSections(eventId: String): Flow<ApiResource<ReviewBookBean?>> {
        return flow {
            emit(
                safeApiCall {
                    apiService.getReviewBook(eventId)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getReviewBookInfoInternal(eventId: String): ApiResource<ReviewBookBean?> =
        safeApiCall { apiService.getReviewBook(eventId) }

    suspend fun getReviewMilestonesInternal(eventId: String): ApiResource<ReviewMilestonesBean?> =
        safeApiCall { apiService.getMilestones(eventId) }

    suspend fun getReviewValidationSections(eventId: String): Flow<ApiResource<ReviewValidationBean?>> {
        return flow {
            emit(
                safeApiCall {
                    apiService.getValidationSections(eventId)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getReviewRatingInfo(eventId: String): Flow<ApiResource<ReviewRatingInfoBean?>> {
        return flow {
            // The flow reuses the Internal call, so both paths issue the same request and return
            // the same result type.
            emit(getReviewRatingInfoInternal(eventId))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getReviewRatingInfoInternal(eventId: String): ApiResource<ReviewRatingInfoBean?> =
        safeApiCall { apiService.getRatingInfo(eventId) }

    suspend fun submitReview(eventId: String, eventInstanceId: String): Flow<ApiResource<Any?>> {
        return flow {
            emit(
                safeApiCall {
                    apiService.submitRatings(eventId, eventInstanceId)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The call runs on the caller's dispatcher without a flow, and ratingParams reaches the API as
     * an unparsed string.
     */
    suspend fun saveReviewDetailRating(
        isFromSubmitRating: String,
        ratingParams: String,
        fromSubmitReview: Boolean
    ): ApiResource<Any?> =
        safeApiCall { apiService.saveRating(isFromSubmitRating, ratingParams, fromSubmitReview) }
}
