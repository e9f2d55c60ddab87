/*
 * Holds the screen state for one review, with each section loaded from ReviewDetailsRepository
 * into its own LiveData, which starts as loading with no data. The single-section loaders collect
 * a repository flow on the main-thread scope and copy every emission into their LiveData. The two
 * tab loaders run two internal repository calls at the same time on the IO dispatcher and post one
 * combined success or error. Validation and submit state can be reset to loading between uses, and
 * submitting sends a fixed JSON body built locally.
 */
package app.obdalia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResource
import app.di.screens.GoalRepository
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.obdalia.data.ReviewBasicDetailBean
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.screens.obdalia.data.ReviewValidationBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import review.ReviewDetailsRepository

class ReviewDetailsViewModel(
    private val repository: ReviewDetailsRepository,
    private val goalListRepository: GoalRepository
) : ViewModel() {

    init {
        // Runs once when the ViewModel is created, off the main thread; its result is not read
        // here.
        viewModelScope.launch(Dispatchers.IO) {
            goalListRepository.fetchWeightBrFlag()
        }
    }


    // ── Milestones ──────────────────────────────────────────────────────────
    private val _milestonesLiveData = MutableLiveData<ApiResource<ReviewMilestonesBean?>>(ApiResource.loading(null))
    /**
     * This is the same object as the private field, so outside code can write to it as well as
     * observe it.
     */
    val milestonesLiveData: MutableLiveData<ApiResource<ReviewMilestonesBean?>> = _milestonesLiveData

    /**
     * Each call launches a new collector, so calling again before the flow ends lets both write
     * here, and the later emission wins.
     */
    fun getReviewMilestones(reviewId: String) {
        viewModelScope.launch {
            repository.getReviewMilestones(reviewId)
                .collect { _milestonesLiveData.value = it }
        }
    }

    // ── Rating Info ─────────────────────────────────────────────────────────
    private val _ratingInfoLiveData = MutableLiveData<ApiResource<ReviewRatingInfoBean?>>(ApiResource.loading(null))
    val ratingInfoLiveData: MutableLiveData<ApiResource<ReviewRatingInfoBean?>> = _ratingInfoLiveData

    fun getReviewRatingInfo(reviewId: String) {
        viewModelScope.launch {
            repository.getReviewRatingInfo(reviewId)
                .collect { _ratingInfoLiveData.value = it }
        }
    }

    // ── Basic Detail ────────────────────────────────────────────────────────
    private val _basicDetailLiveData = MutableLiveData<ApiResource<ReviewBasicDetailBean>>(ApiResource.loading(null))
    val basicDetailLiveData: MutableLiveData<ApiResource<ReviewBasicDetailBean>> = _basicDetailLiveData

    fun getReviewBasicDetail(reviewId: String) {
        viewModelScope.launch {
            repository.getReviewBasicDetail(reviewId)
                .collect { _basicDetailLiveData.value = it }
        }
    }

    private val _bookLiveData = MutableLiveData<ApiResource<ReviewBookBean?>>(ApiResource.loading(null))
    val bookLiveData: MutableLiveData<ApiResource<ReviewBookBean?>> = _bookLiveData

    /**
     * The result goes to bookLiveData, which bookRatingLiveData does not share.
     */
    fun getReviewSections(reviewId: String) {
        viewModelScope.launch {
            repository.getReviewSections(reviewId)
                .collect {
                    _bookLiveData.value = it
                }

        }
    }

    // ── Book + Rating concurrent ────────────────────────────────────────────
    private val _bookRatingLiveData =
        MutableLiveData<ApiResource<Pair<ReviewBookBean, ReviewRatingInfoBean>>>(
            ApiResource.loading(null)
        )
    val bookRatingLiveData: MutableLiveData<ApiResource<Pair<ReviewBookBean, ReviewRatingInfoBean>>> =
        _bookRatingLiveData

    /**
     * The book and rating calls start together, so the wait is about the longer of the two rather
     * than their sum.
     */
    fun getReviewTabFullResponse(reviewId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val bookDeferred = async(Dispatchers.IO) {
                repository.getReviewBookInfoInternal(reviewId)
            }
            val ratingDeferred = async(Dispatchers.IO) {
                repository.getReviewRatingInfoInternal(reviewId)
            }

            // The rating call keeps running while this await blocks, so the order of the two
            // awaits does not delay either request.
            val bookResource = bookDeferred.await()
            val ratingResource = ratingDeferred.await()

            val bookData = bookResource.data
            val ratingData = ratingResource.data

            // Success needs both statuses to be SUCCESS and both data to be non-null; for example,
            // a SUCCESS rating with null data still takes the error branch.
            if (bookResource.status == Status.SUCCESS &&
                ratingResource.status == Status.SUCCESS &&
                bookData != null && ratingData != null
            ) {
                // postValue is used because this coroutine runs on an IO thread, and setting value
                // directly requires the main thread.
                _bookRatingLiveData.postValue(
                    ApiResource.success(bookData to ratingData)
                )
            } else {
                // The error carries only the book call's message, or an empty string if it has
                // none, and no partial data is kept.
                _bookRatingLiveData.postValue(
                    ApiResource.error(bookResource.message ?: "", null)
                )
            }
        }
    }

    // ── Status tab — concurrent basic detail + milestones ──────────────────
    private val _basicMilestonesLiveData =
        MutableLiveData<ApiResource<Pair<ReviewBasicDetailBean, ReviewMilestonesBean>>>(
            ApiResource.loading(null)
        )
    val basicMilestonesLiveData: MutableLiveData<ApiResource<Pair<ReviewBasicDetailBean, ReviewMilestonesBean>>> =
        _basicMilestonesLiveData

    /**
     * Works like getReviewTabFullResponse, pairing basic detail with milestones for the status
     * tab.
     */
    fun getReviewStatusFullResponse(reviewId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val basicDeferred = async(Dispatchers.IO) {
                repository.getReviewBasicDetailInternal(reviewId)
            }
            val milestonesDeferred = async(Dispatchers.IO) {
                repository.getReviewMilestonesInternal(reviewId)
            }

            val basicResult = basicDeferred.await()
            val milestonesResult = milestonesDeferred.await()

            val basicData = basicResult.data
            val milestonesData = milestonesResult.data

            if (basicResult.status == Status.SUCCESS &&
                milestonesResult.status == Status.SUCCESS &&
                basicData != null && milestonesData != null
            ) {
                _basicMilestonesLiveData.postValue(
                    ApiResource.success(basicData to milestonesData)
                )
            } else {
                // The message comes from the basic-detail result only, with an empty string when
                // it is null.
                _basicMilestonesLiveData.postValue(
                    ApiResource.error(basicResult.message ?: "", null)
                )
            }
        }
    }

    // ── Validation ───────────────────────────────────────────────────────────
    private val _validationLiveData =
        MutableLiveData<ApiResource<ReviewValidationBean?>>(ApiResource.loading(null))
    /**
     * Exposed as read-only LiveData, so only this class can change validation state.
     */
    val validationLiveData: LiveData<ApiResource<ReviewValidationBean?>> = _validationLiveData

    fun getReviewValidationSections(reviewId: String) {
        viewModelScope.launch {
            repository.getReviewValidationSections(reviewId)
                .collect { _validationLiveData.value = it }
        }
    }

    /**
     * Puts the state back to its starting loading value, so observers stop seeing the last
     * validation result.
     */
    fun clearValidation() {
        _validationLiveData.value = ApiResource.loading(null)
    }

    // ── Submit ───────────────────────────────────────────────────────────────
    private val _submitLiveData =
        MutableLiveData<ApiResource<Any?>>(ApiResource.loading(null))
    val submitLiveData: LiveData<ApiResource<Any?>> = _submitLiveData

    /**
     * The JSON body is built inside the coroutine right before the request, and every emission of
     * the submit flow reaches observers.
     */
    fun submitReview(reviewId: String) {
        viewModelScope.launch {
            val userIndexJson = buildUserIndexJson()
            repository.submitReview(reviewId, userIndexJson)
                .collect { _submitLiveData.value = it }
        }
    }



    /**
     * Resets to the initial loading value, so a later observer does not get the previous submit
     * outcome again.
     */
    fun clearSubmitState() {
        _submitLiveData.value = ApiResource.loading(null)
    }

    /**
     * The body is identical on every call: a type tag plus fixed null or empty fields, with
     * nothing taken from the review or user input.
     */
    private fun buildUserIndexJson(): String {
        return JSONObject().apply {
            put("@type", "com.garrinix.performance.services.review.business.ReviewUserIndex")
            put("overallRatingValue", null)
            put("oneOnOneDate", null)
            put("sectionRatings", null)
            put("overridenComments", "")
            put("submitForApprovalComments", null)
        }.toString()
    }

}
