package repository

import androidx.lifecycle.LiveData
import app.core.ApiResource
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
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
import dashboard.actions.ReviewDetailsRequest
import javax.inject.Inject

/**
 * The review score screen's requests in one place, each answered as an ApiResource: the percent a
 * rating stands for, the review's levels, its score, submitting an action, the additional data and
 * removing an overridden score.
 */
class ReviewRepository @Inject constructor(private val appExecutors: AppExecutors) {

    fun fetchReviewPercent(reviewId: String, rating: String) =
        networkOnly { ReviewPercentRepository(appExecutors, ReviewPercentParser()).fetchPercentRating(reviewId, rating) }

    fun fetchReviewLevels(reviewId: String): LiveData<ApiResource<LevelHolder>> =
        networkOnly { ReviewDetailsRequest(reviewId, appExecutors, ReviewDetailParser()).getReviewLiveData() }

    fun fetchReviewScore(reviewId: String) =
        networkOnly { ReviewScoreRepository(appExecutors, ReviewScoreParser()).fetchScore(reviewId) }

    /** Submits the review with actionKey; customValue goes along as the request's headers. */
    fun postReviewAction(reviewId: String, postData: String, actionKey: String, customValue: HashMap<String, String>?) =
        networkOnly { ReviewSubmitRepository(appExecutors).submitReview(reviewId, postData, actionKey, customValue) }

    /**
     * Deletes the review's score (DELETE reviews/{id}/score), so an overridden score no longer
     * stands; true once the server accepted it.
     */
    fun checkReviewLocked(reviewId: String) =
        networkOnly { ReviewScoreDeleteRepository(appExecutors).deleteScore(reviewId) }

    fun fetchAdditionalData(reviewId: String, idList: List<String>) =
        networkOnly { AdditionalDataRepository(appExecutors, AdditionalDataParser()).loadAdditionalData(reviewId, idList) }

    private fun <T> networkOnly(call: () -> LiveData<Resource<T>>): LiveData<ApiResource<T>> =
        object : NetworkOnlyBoundResource<T>() {
            override fun createCall(): LiveData<out Resource<out T?>?> = call()
        }.asLiveData()
}
