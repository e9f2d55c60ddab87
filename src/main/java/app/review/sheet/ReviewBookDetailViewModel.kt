/*
 * Holds one review book's UI state in LiveData and walks a cursor through it, made of an overall
 * item index, a section index and an index within the section. It also saves per-item ratings,
 * comments and essay responses. Each edit builds a ReviewItemRatingPostHelper and pushes it into a
 * StateFlow. A debounced flatMapLatest pipeline turns the latest helper into a JSON body, posts it
 * through the repository, and can reload the book afterwards. setReviewId must run before any save
 * reaches executeSaveRating, and the navigation and selection methods return false or empty
 * results until loadReviewBook has posted data.
 */
package app.review.sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResource
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.obdalia.common.ReviewSheetRoot
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import review.ReviewDetailsRepository
import review.rating.ReviewItemRatingPostHelper
import reviewscore.RatingModel

/**
 * Every network call made here goes through the injected repository: loading book and rating info,
 * saving ratings and deleting goal items.
 */
class ReviewBookDetailViewModel(private val repository: ReviewDetailsRepository) : ViewModel() {

    /**
     * Assigned only by setReviewId, not by loadReviewBook; executeSaveRating reads it, so a save
     * before setReviewId throws UninitializedPropertyAccessException.
     */
    private lateinit var reviewId: String

    /**
     * Only stored and read through setLoaded and isLoaded; nothing else in this class changes it.
     */
    private var isLoaded = false
    /**
     * Single source of the sheet's UI state; the move methods change its data object in place and
     * reassign it, while loadReviewBook posts from a background thread with postValue.
     */
    private val reviewBookState =
        MutableLiveData<ApiResource<ReviewBookUiState>>()
    /**
     * Read from SecurePrefs once, on first use when a loaded book is built, and then cached for
     * the ViewModel's lifetime.
     */
    private val userIdLazy by lazy {
        loadUserId()
    }

    var currentSectionId: String = ""

    /**
     * Holds the latest pending save; StateFlow skips a value equal to the current one, so setting
     * an equal helper again does not start a second save.
     */
    private val itemRatingHelperFlow = MutableStateFlow(ReviewItemRatingPostHelper())


    /**
     * debounce collapses edits less than 400 ms apart into the last one, and flatMapLatest cancels
     * an unfinished save when a newer helper arrives; for example, three taps 100 ms apart produce
     * one save, 400 ms after the last tap. Eagerly starts collecting at construction, so saves run
     * even with no UI collector.
     */
    private val reviewBookStateFlow: StateFlow<ApiResource<*>> = itemRatingHelperFlow
        .debounce(400)
        .flatMapLatest { helper ->
            flow {
                // A helper with an empty observableId posts nothing and reports loading.
                if (helper.observableId.isEmpty()) {
                    emit(ApiResource.loading(null))
                } else {
                    emit(executeSaveRating(helper))
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ApiResource.loading(null)
        )

    fun getReviewBookLiveData(): LiveData<ApiResource<ReviewBookUiState>> {
        return reviewBookState
    }
    private fun loadUserId(): String {
        return SecurePrefs.getInstance().getString("userId")
    }

    private fun getUserId(): String {
        return userIdLazy
    }

    fun getReviewBookState(): StateFlow<ApiResource<*>> = reviewBookStateFlow


    fun setItemRatingHelper(itemRatingHelper: ReviewItemRatingPostHelper) {
        itemRatingHelperFlow.value = itemRatingHelper
    }

    /**
     * Writes the selection into the item's entry in place, posts a helper, and returns the
     * section's scale models rebuilt around the new selection together with the refresh flag. For
     * example, a non-summary item in a summary-enabled section with totalSectionItem 3 gives true;
     * a summary item always gives false.
     */
    fun updateRatingSelection(currentItem: ReviewBookUiState.SectionUiState.ItemUiState,
                              selectedRatingItem: RatingLevel?,
                              ratingValue: Int? = null,
                              sectionRatingScale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>?) : Pair<List<RatingModel>?, Boolean>{
        currentItem.currentUserEntry?.ratingItemDetail?.ratingLevel = selectedRatingItem
        var isPostRatingRefresh = false
        if(!currentItem.isSummaryItem){
            val sectionObject = reviewBookState.value?.data?.sectionList?.find {
                it.sectionId == currentItem.sectionId && it.isSummaryEnabled
            }
            // Elvis binds tighter than >, so a missing section counts as 0 items and never asks
            // for a refresh.
            if(sectionObject?.totalSectionItem?:0 > 1)
                isPostRatingRefresh = true
        }
        val itemRatingHelper: ReviewItemRatingPostHelper
        // The deselect helper carries no ratingValue; itemId!! throws if the item has no id.
        if(selectedRatingItem == null) {  ///this is for deselect the rating
            itemRatingHelper = ReviewItemRatingPostHelper(
                observableId = currentItem.itemId!!,
                comment = currentItem.currentUserEntry?.ratingItemDetail?.comment,
                ratingID = "rtlvl000000000000007", // Special ID for deselected rating
                isRatingRefreshNeeded = isPostRatingRefresh
            )
        }else {
            itemRatingHelper = ReviewItemRatingPostHelper(
                observableId = currentItem.itemId!!,
                ratingID = selectedRatingItem.id,
                ratingValue = ratingValue?.toString(),
                comment = currentItem.currentUserEntry?.ratingItemDetail?.comment,
                isRatingRefreshNeeded = isPostRatingRefresh
            )
        }
        setItemRatingHelper(itemRatingHelper)
        // With a null selection no model in the scale is marked selected.
        val updatedRatingScales = toRatingItemUiModels(sectionRatingScale, selectedRatingItem?.id, reviewBookState.value?.data?.isNumericRatingEnabled)
        return Pair(updatedRatingScales, isPostRatingRefresh)
    }

    fun setReviewId(reviewId: String){
        this.reviewId = reviewId
    }
    fun setLoaded(boolean: Boolean){
        isLoaded = boolean
    }

    fun isLoaded(): Boolean {
        return isLoaded
    }


    suspend fun fetchRatingItem(reviewId: String, sectionId: String, itemId: String, goalId: String): Flow<ApiResource<*>> {
        return repository.deleteGoalItem(reviewId, sectionId, itemId, goalId)
    }

    /**
     * Runs inside the debounced pipeline. When a refresh is needed, the reload is launched but not
     * awaited, so the value returned is always the save result and the reload arrives later
     * through the LiveData.
     */
    private suspend fun executeSaveRating(posBody: ReviewItemRatingPostHelper): ApiResource<*> {
        val ratingPostBody = buildRatingPostBody(posBody)
        val apiResource = repository.saveReviewDetailRating(
            reviewId,
            ratingPostBody,
            posBody.isCommentOnly
        )
        if (posBody.isRatingRefreshNeeded) {
            // isRefresh true makes loadReviewBook keep the current cursor indices instead of
            // jumping to a section.
            loadReviewBook(reviewId, "", true, false)
        }
        return apiResource
    }


    /**
     * Only non-null helper fields are written, except isCalculated, which is always included.
     * Typed values are sent as tag pairs, such as ["java.math.BigDecimal", value] for the rating
     * value and ["list", [...]] for choices.
     */
    private fun buildRatingPostBody(itemRatingPostHelper: ReviewItemRatingPostHelper): String {
        val json = JSONObject()
        json.put( "@type", "com.garrinix.performance.services.review.business.ObservableRatingDetail")
        json.put("observableId", itemRatingPostHelper.observableId)
        itemRatingPostHelper.ratingID?.let {
            val ratingLevel = JSONObject()
            ratingLevel.put( "@type","ratelvl")
            ratingLevel.put( "id",it)
            json.put("ratingLevel", ratingLevel)
        }
        itemRatingPostHelper.ratingValue?.let {
            val ratingValue = JSONArray()
            ratingValue.put(0, "java.math.BigDecimal")
            ratingValue.put(1, it)
            json.put("ratingValue", ratingValue)
        }
        json.put("isCalculated", itemRatingPostHelper.isCalculated)
        itemRatingPostHelper.comment?.let {
            json.put("comment", it)
        }
        itemRatingPostHelper.questionEssayResponse?.let {
            // An empty essay string is sent as explicit JSON null rather than being left out.
            json.put("questionEssayResponse", if (it.isEmpty()) JSONObject.NULL else it)
        }
        itemRatingPostHelper.questionDateResponse?.let {
            // An empty date string likewise becomes JSON null; a non-empty one is wrapped in a
            // date object with the value under time.
            val dateObj = if (it.isNotEmpty()) {
                val dateJson = JSONObject()
                dateJson.put( "@type", "date")
                dateJson.put("time", it)
                dateJson
            } else JSONObject.NULL
            json.put("questionDateResponse", dateObj)
        }
        itemRatingPostHelper.questionChoiceResponse?.let {
            val choiceArray = JSONArray()
            choiceArray.put(0, "list")
            choiceArray.put(1, JSONArray(it))
            json.put("questionChoiceResponse", choiceArray)
        }
        return json.toString()
    }

    /**
     * Advances the overall index and either steps within the section or rolls to the first item of
     * the next section. Example: with 5 items in total and section 0 holding 2, being at overall 1
     * and section item 1 moves to overall 2, section 1, item 0. Reassigning the mutated object is
     * what notifies observers.
     */
    fun moveToNextItem(): Boolean{
          val bookBean = reviewBookState.value?.data?: return false
            if(bookBean.currentItemIndex+1 < bookBean.totalItemCount) {
                var currentItemIndex = bookBean.currentItemIndex + 1
                bookBean.currentItemIndex = currentItemIndex
                var currentSection = bookBean.sectionList!![bookBean.currentSectionIndex]
                if(bookBean.currentSectionItemIndex + 1 < currentSection.totalSectionItem){
                bookBean.currentSectionItemIndex = bookBean.currentSectionItemIndex + 1
                } else{
                    bookBean.currentSectionItemIndex = 0
                    bookBean.currentSectionIndex = bookBean.currentSectionIndex + 1
                }
                reviewBookState.value = ApiResource.success(bookBean)
                return true
            }else{
                return false
            }
    }

    /**
     * Mirror of moveToNextItem; stepping back from item 0 of a section lands on the last item of
     * the previous section. Example: overall 2, section 1, item 0 becomes overall 1, section 0,
     * item 1 when section 0 holds 2 items.
     */
    fun moveToPreviousItem(): Boolean{
        val bookBean = reviewBookState.value?.data?: return false
        if(bookBean.currentItemIndex-1 >= 0) {
            var currentItemIndex = bookBean.currentItemIndex - 1
            bookBean.currentItemIndex = currentItemIndex
            if(bookBean.currentSectionItemIndex-1 >= 0){
                bookBean.currentSectionItemIndex = bookBean.currentSectionItemIndex - 1
            } else{
                bookBean.currentSectionIndex = bookBean.currentSectionIndex - 1
                bookBean.currentSectionItemIndex = bookBean.sectionList!![bookBean.currentSectionIndex].totalSectionItem - 1
            }
            reviewBookState.value = ApiResource.success(bookBean)
            return true
        }else{
            return false
        }
    }

    /**
     * Acts only when the tapped sheet entry belongs to the item under the cursor; tapping the
     * level that is already selected deselects it, and third is true only in that case. Missing
     * data, an out-of-range index or another item's entry give (null, false, false).
     */
    fun selectRatingSheetItem(reviewSheetItem: ReviewSheetRoot.ReviewSheetItem): Triple<List<RatingModel>?, Boolean, Boolean> {
        var bookBean = reviewBookState.value?.data?: return Triple(first = null, second = false, third = false)
        var currentSection = bookBean.sectionList?.getOrNull(bookBean.currentSectionIndex)?: return Triple(first = null, second = false, third = false)
        var currentItem = currentSection.itemList?.getOrNull(bookBean.currentSectionItemIndex)?: return Triple(first = null, second = false, third = false)
        if(currentItem.itemId == reviewSheetItem.itemID){
            if(currentItem.currentUserEntry?.ratingItemDetail?.ratingLevel?.id != reviewSheetItem.id) {
                var ratingDetailBean = RatingLevel(reviewSheetItem.name, reviewSheetItem.id)
                return updateRatingSelection(currentItem, ratingDetailBean,reviewSheetItem.count, currentSection.sectionRatingScale).let {
                    Triple(first = it.first, second = it.second, third = false)
                }
            }
            else{
                return updateRatingSelection(currentItem, null, sectionRatingScale = currentSection.sectionRatingScale).let {
                    Triple(first = it.first, second = it.second, third = true)
                }
            }
        }
        return Triple(first = null, second = false, third = false)
    }



    /**
     * The section's first overall index is the sum of the item counts of the sections before it;
     * for counts [3, 2, 4], selecting index 2 gives currentItemIndex 5. An unknown id leaves the
     * state unchanged, and the posted state is a copy rather than the same object.
     */
    fun selectSection(sectionID: String){
        var bookBean = reviewBookState.value?.data?: return
        val index = bookBean.sectionList?.indexOfFirst { it.sectionId == sectionID } ?: return
        if (index < 0) return
        val bookInCol = bookBean.sectionList
        val bookFirstIndex = if (index > 0) {
            bookInCol.take(index).sumOf { it.totalSectionItem } ?: 0
        } else {
            0
        }
        reviewBookState.value = ApiResource.success(bookBean.copy( currentItemIndex = bookFirstIndex,
                currentSectionIndex = index,
                currentSectionItemIndex = 0))
    }

    /**
     * Trims the text and turns newlines into <br>, so "a\nb " is stored and sent as "a<br>b". When
     * both flags are set the text goes to the comment. Question items also send the essay response
     * unless the edit is a comment, and isCommentOnly passes to the repository as the comment-only
     * flag.
     */
    fun updateCommentOrQuestion(isComment: Boolean, isQuestion: Boolean, currentItem: ReviewBookUiState.SectionUiState.ItemUiState, strValue: String) {
        var text = strValue.trim()
        if (text.isNotEmpty()) {
            text = text.replace("\n", "<br>")
        }
        if(isComment)
            currentItem.currentUserEntry?.ratingItemDetail?.comment = text
        else if(isQuestion)
            currentItem.currentUserEntry?.ratingItemDetail?.questionEssayResponse = text

        if(isQuestion) {
            val essayResponse = if (isComment) {
               null
            } else {
                text
            }
            val commentText = if (isComment) {
                text
            } else {
                currentItem.currentUserEntry?.ratingItemDetail?.comment
            }
            val itemRatingHelper = ReviewItemRatingPostHelper(
                observableId = currentItem.itemId!!,
                comment = commentText,
                questionEssayResponse = essayResponse,
                isCommentOnly = isComment
            )
            setItemRatingHelper(itemRatingHelper)
        }else{
            val itemRatingHelper = ReviewItemRatingPostHelper(
                observableId = currentItem.itemId!!,
                comment = text,
                isCommentOnly = isComment
            )
            setItemRatingHelper(itemRatingHelper)
        }
    }


    /**
     * Numeric ratings are hidden only when the flag is explicitly false; null keeps them shown. A
     * null scale gives null.
     */
    fun toRatingItemUiModels(
        ratingScale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>?,
        currentRatingID: String?,
        isNumericRating: Boolean?
    ): List<RatingModel>?  {
        return ratingScale?.map {
            RatingModel(
                percentage = it.percentage,
                name = it.name,
                value = it.value,
                ratingId = it.id,
                maxValue = it.maximumScore,
                minValue = it.minimumScore,
                isSelected = it.id == currentRatingID,
                ratedLevelId = currentRatingID,
                shouldHideNumericRatings = isNumericRating == false
            )
        }
    }

    /**
     * A null scale gives an empty list; a missing name or id becomes an empty string, and a
     * missing value becomes 0.
     */
    fun toReviewSheetItems(ratingScale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>?): List<ReviewSheetRoot.ReviewSheetItem> {
        return ratingScale?.map {
            ReviewSheetRoot.ReviewSheetItem(
                name = it.name.orEmpty(),
                count = it.value ?: 0,
                id = it.id.orEmpty()
            )
        }?: emptyList()
    }

    fun loadReviewBook(
        reviewId: String,
        sectionID: String = "",
        isRefresh: Boolean = false,
        isStartResume: Boolean = false
    ) {
        // If data is already loaded or refresh is disabled, return early
        if (!isRefresh && reviewBookState.value?.status == Status.SUCCESS) return

        viewModelScope.launch(Dispatchers.IO) {
            var currentState: ReviewBookUiState? = null
            // The snapshot is taken before loading is posted, because the loading state carries no
            // data and the cursor could no longer be restored from it.
            if (isRefresh) {
                currentState = reviewBookState.value?.data?.copy()
            }
            // Set initial loading state
            this@ReviewBookDetailViewModel.reviewBookState.postValue(ApiResource.loading(null))

            // Start both requests immediately and concurrently
            val reviewBookDeferred = async(Dispatchers.IO) {
                repository.getReviewBookInfoInternal(reviewId)
            }

            val ratingInfoDeferred = async(Dispatchers.IO) {
                repository.getReviewRatingInfoInternal(reviewId)
            }

            // Wait for both requests to complete
            val reviewBookResult = reviewBookDeferred.await()
            val ratingInfoResult = ratingInfoDeferred.await()

            // Process results when both are available
            val reviewBookData = reviewBookResult.data
            // Both requests must succeed; the error message prefers the book request's message,
            // then the rating info's, then an empty string.
            if (reviewBookResult.status == Status.SUCCESS &&
                reviewBookData != null &&
                ratingInfoResult.status == Status.SUCCESS
            ) {
                // On refresh the sectionID argument is ignored, and the cursor comes from the
                // snapshot instead.
                val reviewBookUiState = reviewBookData.buildReviewSheet(
                    sectionID = if (!isRefresh) sectionID else "",
                    reviewRatingInfoBean = ratingInfoResult.data,
                    currentUserID = getUserId(), isStartResume = isStartResume
                )
                // If there was no data before a refresh, there is no snapshot, so the freshly
                // built state is posted with its own cursor.
                if (isRefresh && currentState != null)
                this@ReviewBookDetailViewModel.reviewBookState.postValue(ApiResource.success(
                    reviewBookUiState?.copy(
                        currentItemIndex = currentState.currentItemIndex,
                        currentSectionIndex = currentState.currentSectionIndex,
                        currentSectionItemIndex = currentState.currentSectionItemIndex
                    )
                ))
                else
                    this@ReviewBookDetailViewModel.reviewBookState.postValue(ApiResource.success(reviewBookUiState))
            }else {
                this@ReviewBookDetailViewModel.reviewBookState.postValue(ApiResource.error(
                    reviewBookResult.message
                        ?: ratingInfoResult.message
                        ?: "", null
                ))
            }
        }
    }
}
