/*
 * Holds the review-scoring screen's state in LiveData holders and turns course, score and
 * rating-level data into the values the UI shows and submits. Reads and action posts go straight
 * to ReviewRepository, and its LiveData is returned unchanged. The screen must first push data in
 * with setReviewDetail, setScoreData, updateReviewDetail and setActionType. Until then, the
 * derived properties and checks read empty holders and give null, false or empty results.
 * updateRatingLevels rewrites rating levels by score method and access rules, then publishes them
 * with override min and max bounds. The JSON builders produce request bodies for submit and
 * one-on-one actions.
 */
package app.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiResource
import app.model2.CourseDetail
import app.model2.LevelHolder
import app.model2.LocalizedDate
import app.model2.Metrics
import app.recycler.BindingAdapters
import app.review.network.ReviewDetailsParser
import com.garrinix.screens.reviewMVVM.data.model.AdditionalDataModel
import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel
import com.garrinix.screens.reviewMVVM.data.model.ReviewPercentModel
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewActionType
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewOverrideRatingUpdateState
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewScoreState
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import review.rating2.ReviewRatingHelper
import reviewscore.RatingModel
import repository.ReviewRepository

class ReviewScoreViewModel(
    private val reviewRepository: ReviewRepository,
    private val parser: ReviewDetailsParser
) : ViewModel() {

    /**
     * Null until setScoreData runs; isScoreOverridden, hasScoreValue and ratedScore all read
     * through it.
     */
    private val scoreData = MutableLiveData<ReviewScoreModel>()
    /**
     * Set by setReviewDetail and drives the access-denied, numeric-rating, label and step checks,
     * plus the due date for FINALIZE actions.
     */
    private val reviewDetail = MutableLiveData<CourseDetail>()
    /**
     * Parsed by updateReviewDetail; its reviewScoreMethod decides the manual-rating branches in
     * ratedScore and updateRatingLevels.
     */
    private val reviewDetails = MutableLiveData<RestReviewDetailsModel>()
    private val reviewActionType = MutableLiveData<ReviewActionType>()
    /**
     * Filled only by updateRatingLevels via postValue, so a read on the main thread right after
     * that call can still see the previous list.
     */
    private val ratingLevels = MutableLiveData<List<RatingModel>>()
    private val selectedRating = MutableLiveData<RatingModel>()
    private val overrideRating = MutableLiveData<RatingModel>()
    private val overrideRatingEnable = MutableLiveData<Boolean>()
    /**
     * Both bounds are posted together by a non-refresh updateRatingLevels call; a failure while
     * computing either one posts 0.0 instead.
     */
    private val overrideRatingMinScore = MutableLiveData<Double>()
    private val overrideRatingMaxScore = MutableLiveData<Double>()

    companion object


    fun getReviewPercent(id: String, rating: String):
            LiveData<ApiResource<ReviewPercentModel>> {
        return reviewRepository.fetchReviewPercent(id, rating)
    }

    /**
     * Changes only to FROM_RANGE_MANUALLY inside selectOverrideRating; nothing in this class sets
     * it back.
     */
    var updateState = ReviewOverrideRatingUpdateState.FROM_RATING

    var overrideEnabled = false

    /**
     * Written only on the NO_SET_MANUALLY path of updateRatingLevels, so other paths and empty
     * lists keep the previous value.
     */
    private var manualRatingRequired = false

    fun fetchReviewDetails(reviewId: String): LiveData<ApiResource<LevelHolder>> {
        return reviewRepository.fetchReviewLevels(reviewId)
    }

    fun fetchReviewScore(id: String): LiveData<ApiResource<ReviewScoreModel>> {
        return reviewRepository.fetchReviewScore(id)
    }

    /**
     * A null or blank rating gives a null entry; otherwise the value is wrapped as a
     * type-name/value pair, e.g. "3.5" becomes ["java.math.BigDecimal","3.5"].
     */
    fun buildSubmitJson(
        overallRatingValue: String?,
        overridenComments: String,
        submitForApprovalComments: String
    ): String {
        val submitJson = JSONObject()
        submitJson.put("@type", "com.garrinix.performance.services.review.business.ReviewUserIndex")
        
        if (overallRatingValue != null && overallRatingValue.isNotBlank()) {
            val jsonArray = JSONArray()
            jsonArray.put("java.math.BigDecimal")
            jsonArray.put(overallRatingValue)
            submitJson.put("overallRatingValue", jsonArray)
        } else {
            // org.json drops a key whose value is put as null, so null entries like this one are
            // left out of the resulting string.
            submitJson.put("overallRatingValue", null)
        }
        
        submitJson.put("oneOnOneDate", null)
        submitJson.put("sectionRatings", null)
        submitJson.put("overridenComments", overridenComments)
        submitJson.put("submitForApprovalComments", submitForApprovalComments)

        return submitJson.toString()
    }

    /**
     * Both conditions must be true, and a missing course detail or selected rating counts as
     * false.
     */
    fun canSubmitForApproval(): Boolean {
        val courseDetails = reviewDetail.value
        return courseDetails?.let { ReviewRatingHelper.isAccessDenied(it) } == true &&
                selectedRating.value?.let { ReviewRatingHelper.isUnratedRatingLevel(it) } == true
    }

    fun isOverrideAllowed(): Boolean {
        return reviewDetail.value?.let { ReviewRatingHelper.isNumericRatingEnabled(it) } == true
    }

    /**
     * Any null link in the chain gives false.
     */
    fun isScoreOverridden() =
        scoreData.value?.restReviewScore?.reviewScore?.defaultScore?.scoreOverridden == true

    fun postReviewAction(
        reviewId: String,
        postData: String,
        actionKey: String,
        customValue: HashMap<String, String>? = null,
    ): LiveData<ApiResource<String>> {
        return reviewRepository.postReviewAction(reviewId, postData, actionKey, customValue)
    }

    /**
     * overrideRating is set synchronously, but the enable flag goes through postValue, so
     * getRatingEnable observers see true only after main-thread dispatch.
     */
    fun selectOverrideRating(
        selectedRating: RatingModel?,
        state: ReviewOverrideRatingUpdateState = ReviewOverrideRatingUpdateState.FROM_RATING
    ) {
        // Passing FROM_RATING never resets a state that is already FROM_RANGE_MANUALLY.
        if (state == ReviewOverrideRatingUpdateState.FROM_RANGE_MANUALLY)
            updateState = state
        overrideRating.value = selectedRating
        overrideRatingEnable.postValue(true)
    }

    /**
     * Picks the first level whose value equals the score, e.g. 3 selects the level with value 3; a
     * null score, null list or no match clears selectedRating to null.
     */
    fun selectRatingByScore(ratedScore: Int?, mappedList: List<RatingModel>?): RatingModel? {
        var rating: RatingModel? = null
        if (ratedScore != null) {
            rating = mappedList?.find { it.value == ratedScore }
        }
        selectedRating.value = rating
        return rating
    }

    fun checkReviewLocked(id: String): LiveData<ApiResource<Boolean>> {
        return reviewRepository.checkReviewLocked(id)
    }

    fun findLevelSixRating(): RatingModel? {
        // Returns null until updateRatingLevels has posted the levels, or when the level is absent
        // from them.
        return ratingLevels.value?.find { it.ratingId == "rtlvl000000000000006" }
    }

    fun updateReviewDetail(response: String) {
        reviewDetails.value = parser.parse(response)
    }

    fun setActionType(reviewActionType: ReviewActionType) {
        this.reviewActionType.value = reviewActionType
    }

    fun setReviewDetail(reviewDetail: CourseDetail) {
        this.reviewDetail.value = reviewDetail
    }


    fun formatScore(shouldShowRating: Boolean, score: ReviewScoreModel.RestReviewScore.Score): String {
        return ReviewRatingHelper.formatScoreText(score, shouldShowRating)
    }

    fun setScoreData(scoreData: ReviewScoreModel) {
        this.scoreData.value = scoreData
    }

    /**
     * Appends a red asterisk, marked up by BindingAdapters.colorText, to the localized string.
     */
    private fun getRequiredLabel(id: Int, binding: BindingAdapters): String {
        val stringId =
            AppContext.context.getString(id)
        return stringId + BindingAdapters.colorText("*", "#FF0000")
    }

    fun hasScoreValue(): Boolean {
        // Tests whether the default score has comments, not whether it has a number.
        return scoreData.value?.restReviewScore?.reviewScore?.defaultScore?.comments?.isNotEmpty() == true
    }

    fun getScoreData(): LiveData<ReviewScoreModel> = scoreData
    fun hasOverrideScoreFlag() =
        reviewDetail.value?.labels?.contains("OVERRIDE_REVIEW_SCORE") == true

    fun getReviewDetails(): LiveData<RestReviewDetailsModel> = reviewDetails

    fun getAction(): LiveData<ReviewActionType> = reviewActionType

    fun getReviewDetail(): LiveData<CourseDetail> = reviewDetail

    fun getOverrideRating(): LiveData<RatingModel> = overrideRating

    fun getRatingLevels(): LiveData<List<RatingModel>> = ratingLevels

    fun getSelectedRating(): LiveData<RatingModel> = selectedRating

    fun getMinScore(): LiveData<Double> = overrideRatingMinScore

    fun getMaxScore(): LiveData<Double> = overrideRatingMaxScore

    fun getRatingEnable(): LiveData<Boolean> = overrideRatingEnable

    fun fetchAdditionalData(reviewId: String, idList: List<String>):
            LiveData<ApiResource<AdditionalDataModel>> {
        return reviewRepository.fetchAdditionalData(reviewId, idList)
    }

    /**
     * getDateInAPIFormat is called twice, once to test and once to store; an empty result leaves
     * the date out, the same as null.
     */
    fun buildOneOnOneJson(
        oneOnOneComment: String,
        oneOnOneDate: String,
        getDateInAPIFormat: (String) -> String
    ): String {
        val oneOnOneJson = JSONObject()
        oneOnOneJson.put("@type", "com.garrinix.performance.services.review.business.ReviewUserIndex")
        oneOnOneJson.put("overallRatingValue", null)
        oneOnOneJson.put("oneOnOneComment", oneOnOneComment)

        if (getDateInAPIFormat(oneOnOneDate).isNotEmpty()) {
            val nestedDateObj = JSONObject()
            nestedDateObj.put("@type", "java.util.Date")
            nestedDateObj.put("time", getDateInAPIFormat(oneOnOneDate))
            oneOnOneJson.put("oneOnOneDate", nestedDateObj)
        } else {
            oneOnOneJson.put("oneOnOneDate", null)
        }

        oneOnOneJson.put("sectionRatings", null)
        oneOnOneJson.put("overridenComments", "")
        oneOnOneJson.put("submitForApprovalComments", null)

        return oneOnOneJson.toString()
    }

    val dueDateLabel: String
        get() {

            // FINALIZE takes the period date from the course detail; every other action takes the
            // logged-in rater's evaluation due date, and a missing date is passed to the format
            // string as null.
            val dueDate = if (reviewActionType.value == ReviewActionType.FINALIZE) {
                reviewDetail.value?.period?.dateInUserTimeZone
            } else {
                this.reviewDetails.value?.restReviewDetail?.loggedPersonRaterDetail?.evaluationDueDate?.dateWithLocale?.dateInUserTimeZone
            }

            return AppContext.context.getString(R.string.due_date, dueDate)

        }

    /**
     * Each access builds a new lambda that parses the date with the locale pattern and re-emits it
     * as yyyy-MM-dd; empty input or any parse exception yields "".
     */
    val dateFormatter: (String) -> String
        get() = { date: String ->
            var formatted = ""
            try {
                if (date.isNotEmpty()) {
                    val parsed = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault()).parse(date)
                    if (parsed != null) {
                        formatted = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsed)
                    }
                }
            } catch (e: Exception) {
                // an unparseable date yields an empty string
            }
            formatted
        }

    val primaryActionLabel: String
        get() = getRequiredLabel(R.string.review_override_rating_label, BindingAdapters)

    val secondaryActionLabel: String
        get() = getRequiredLabel(R.string.review_override_comment_label, BindingAdapters)

    /**
     * Starts from the default score's integer rating level.
     */
    val ratedScore: Int?
        get() {
            var score: Int? =
                scoreData.value?.restReviewScore?.reviewScore?.defaultScore?.ratingLvlIntegerValue
            // Forced to 0 when access is denied and the method is NO_SET_MANUALLY, even if no
            // score data is loaded.
            if (reviewDetail.value?.let { ReviewRatingHelper.isAccessDenied(it) } == true &&
                reviewDetails.value?.restReviewDetail?.reviewScoreMethod == ReviewScoreState.NO_SET_MANUALLY.state
            ) score = 0
            return score
        }

    /**
     * Returns null without a course detail or steps.
     */
    val filteredRatingLevels: List<Metrics>?
        get() {
            val courseDetails = reviewDetail.value ?: return null
            val levels = courseDetails.steps ?: return null
            val isAccessDenied = ReviewRatingHelper.isAccessDenied(courseDetails)
            return levels.filter { item ->
                val isInvalid = item.unit == "rtlvl000000000000007"
                val isLevelSix = item.unit == "rtlvl000000000000006"

                // Level seven is always removed, while level six survives only when access is
                // denied.
                !isInvalid && (isAccessDenied || !isLevelSix)
            }
        }

    /**
     * Item ids come first, then media ids, with duplicates kept; the list is empty without a
     * course detail.
     */
    val allIds: List<String>
        get() {
            val list = mutableListOf<String>()
            reviewDetail.value?.items?.forEach { item -> list.add(item.id) }
            reviewDetail.value?.media?.forEach { item -> list.add(item.id) }
            return list
        }

    fun formatOverallPercent(reviewScoreModel: ReviewScoreModel): String {
        val percent =
            reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.let { score ->
                ReviewRatingHelper.formatPercentage(score)
            } ?: ""
        // A helper result of "0.00%" is shown as empty, as is a missing default score.
        return if (percent != "0.00%") percent else ""
    }

    fun formatOverallScore(reviewScoreModel: ReviewScoreModel): String {
        val formatted = reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.feedbackScore?.let {
            // The score is truncated before the check, so 0.75 gives "" while 1.5 gives "1.50";
            // negative values also give "".
            if (it.toDouble().toInt() > 0) {
                "%.2f".format(it.toDouble())
            } else ""
        } ?: ""
        return formatted
    }

    fun mapToRatingLevels(configuredRatingLevelList: List<Metrics>?): List<RatingModel>? {
        // The six fields are passed by position, so their order must match RatingModel's
        // constructor.
        return configuredRatingLevelList?.map {
            RatingModel(
                it.rank,
                it.label,
                it.sortOrder,
                it.unit,
                it.offset,
                it.scale
            )
        }
    }

    fun updateRatingLevels(
        mappedList: List<RatingModel>?,
        ratedLevelId: String?, refresh: Boolean = false,
    ): List<RatingModel>? {
        // Every item gets the same ratedLevelId, or null in the manual-required case.
        // shouldHideNumericRatings is set whenever override is not allowed.
        val mapped = mappedList?.map { item ->
            val newItem = if (reviewDetails.value?.restReviewDetail?.reviewScoreMethod ==
                ReviewScoreState.NO_SET_MANUALLY.state
            ) {
                // On the NO_SET_MANUALLY path, a refresh always keeps ratedLevelId. Otherwise,
                // access-denied keeps it, and the other case clears it and marks manual rating
                // required.
                if (isOverrideAllowed()) {
                    if (!refresh) {
                        if (reviewDetail.value?.let { ReviewRatingHelper.isAccessDenied(it) } == true) {
                            manualRatingRequired = false
                            item.copy(ratedLevelId = ratedLevelId)
                        } else {
                            manualRatingRequired = true
                            item.copy(ratedLevelId = null)
                        }
                    } else {
                        manualRatingRequired = false
                        item.copy(ratedLevelId = ratedLevelId)
                    }
                } else {
                    if (!refresh) {
                        if (reviewDetail.value?.let { ReviewRatingHelper.isAccessDenied(it) } == true) {
                            manualRatingRequired = false
                            item.copy(ratedLevelId = ratedLevelId, shouldHideNumericRatings = true)
                        } else {
                            manualRatingRequired = true
                            item.copy(ratedLevelId = null, shouldHideNumericRatings = true)
                        }
                    } else {
                        manualRatingRequired = false
                        item.copy(ratedLevelId = ratedLevelId, shouldHideNumericRatings = true)
                    }
                }
            } else {
                // Outside NO_SET_MANUALLY, manualRatingRequired is not touched and only numeric
                // visibility varies.
                if (isOverrideAllowed())
                    item.copy(ratedLevelId = ratedLevelId)
                else
                    item.copy(ratedLevelId = ratedLevelId, shouldHideNumericRatings = true)
            }
            newItem
        }
        // A refresh returns the mapped list without publishing levels or bounds.
        if (!refresh) {
            ratingLevels.postValue(mapped)
            try {
                // With access denied, level six is excluded from the minimum only; it stays in the
                // published list and the maximum.
                val levels = if (reviewDetail.value?.let { ReviewRatingHelper.isAccessDenied(it) } == true) {
                    mapped?.toMutableList()?.apply {
                        removeIf { it.ratingId == "rtlvl000000000000006" }
                    }
                } else {
                    mapped
                }
                // A null or empty list posts null. A level with a null minValue throws at the !!
                // and the catch posts 0.0.
                val score = levels?.minByOrNull { it.minValue!! }?.minValue
                overrideRatingMinScore.postValue(score)
            } catch (e: Exception) {
                overrideRatingMinScore.postValue(0.0)
            }
            try {
                // The maximum follows the same rule, e.g. levels with maxValue 2.0 and 5.0 post
                // 5.0.
                overrideRatingMaxScore.postValue(mapped?.maxByOrNull { it.maxValue!! }?.maxValue)
            } catch (e: Exception) {
                overrideRatingMaxScore.postValue(0.0)
            }
        }
        return mapped
    }

    /**
     * Reflects the most recent updateRatingLevels run that took the NO_SET_MANUALLY path.
     */
    fun isManualRatingRequired() = manualRatingRequired
}
