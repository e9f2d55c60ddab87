package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.ApiResource
import app.core.AppExecutors
import app.core.Resource
import app.model2.LevelHolder
import app.review.ReviewDetailParser
import app.review.network.AdditionalDataParser
import app.review.network.AdditionalDataRepository
import app.review.network.ReviewPercentParser
import app.review.network.ReviewPercentRepository
import app.review.network.ReviewScoreDeleteRepository
import app.review.network.ReviewScoreParser
import app.review.network.ReviewScoreRepository
import app.review.network.ReviewSubmitRepository
import com.garrinix.screens.reviewMVVM.data.model.AdditionalDataModel
import com.garrinix.screens.reviewMVVM.data.model.ReviewPercentModel
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel
import dashboard.actions.ReviewDetailsRequest
import javax.inject.Inject

/**
 * The review score screen's one source: each call runs the matching request of app.review.network
 * (or the review detail request) and hands its result on as the ApiResource the view model
 * observes, with an error's message as its info.
 */
class ReviewRepository @Inject constructor(private val appExecutors: AppExecutors) {

    private fun <T> LiveData<Resource<T>>.asApiResource(): LiveData<ApiResource<T>> =
        map { ApiResource(it.state, it.data, it.error?.message) }

    fun fetchReviewLevels(reviewId: String): LiveData<ApiResource<LevelHolder>> =
        ReviewDetailsRequest(reviewId, appExecutors, ReviewDetailParser()).getReviewLiveData().asApiResource()

    fun fetchReviewScore(id: String): LiveData<ApiResource<ReviewScoreModel>> =
        ReviewScoreRepository(appExecutors, ReviewScoreParser()).fetchScore(id).asApiResource()

    fun fetchReviewPercent(id: String, rating: String): LiveData<ApiResource<ReviewPercentModel>> =
        ReviewPercentRepository(appExecutors, ReviewPercentParser()).fetchPercentRating(id, rating).asApiResource()

    fun postReviewAction(
        reviewId: String,
        postData: String,
        actionKey: String,
        customValue: HashMap<String, String>?
    ): LiveData<ApiResource<String>> =
        ReviewSubmitRepository(appExecutors).submitReview(reviewId, postData, actionKey, customValue).asApiResource()

    /**
     * Reverts an overridden score to the calculated one (DELETE of the review's score).
     */
    fun checkReviewLocked(id: String): LiveData<ApiResource<Boolean>> =
        ReviewScoreDeleteRepository(appExecutors).deleteScore(id).asApiResource()

    fun fetchAdditionalData(reviewId: String, idList: List<String>): LiveData<ApiResource<AdditionalDataModel>> =
        AdditionalDataRepository(appExecutors, AdditionalDataParser()).loadAdditionalData(reviewId, idList).asApiResource()
}
