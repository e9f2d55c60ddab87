/*
 * Holds the screen state for a review book as a nested tree: the book carries position counters
 * and sections, each section carries its items, and each item carries the entries made by
 * individual users plus one current entry. The cursor indices are vars, so they can be moved in
 * place without copy, and they still count in equals and hashCode.
 */
package app.review.sheet

import com.garrinix.screens.obdalia.common.ReviewSheetRoot
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean

/**
 * Nothing here keeps totalItemCount and the three cursor indices consistent with sectionList, so
 * whoever moves the cursor must update them together.
 */
data class ReviewBookUiState(
    val totalItemCount: Int,
    var currentItemIndex: Int,
    var currentSectionIndex: Int,
    var currentSectionItemIndex: Int,
    val sectionList: List<SectionUiState>,
    val raterStatus: String?,
    val allSectionsList: List<ReviewSheetRoot.ReviewSheetItem>,
    val isNumericRatingEnabled: Boolean
) {
    /**
     * totalSectionItem, isSummaryEnabled and type can change after construction, while itemList
     * stays read-only.
     */
    data class SectionUiState(
        val sectionId: String?,
        val name: String?,
        val itemList: List<ItemUiState>,
        val sectionRatingScale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>?,
        val isCommentSupported: Boolean,
        val isCommentEnabled: Boolean,
        val isRatingSupported: Boolean,
        val isRatingEnabled: Boolean,
        val isSectionOverrideRating: Boolean,
        val canViewOtherReviewersResponses: Boolean,
        val isSectionRequired: Boolean,
        val isEachItemRequired: Boolean,
        val minGoalCount: Int,
        val maxGoalCount: Int,
        val currentGoalCount: Int,
        var totalSectionItem: Int,

        var isSummaryEnabled:Boolean,
        var type: String,
        val actions:List<String>,
        val categoryBasedZaldeNor: Boolean
    ) {
        /**
         * The last two flags and both goal lists have defaults, so callers may omit them;
         * futureGoalCategories may still be passed as null.
         */
        data class ItemUiState(
            val itemId: String?,
            val sectionId: String?,
            val name: String?,
            val description: String?,
            val isSummaryItem: Boolean = false,
            val isQuestionItem: Boolean = false,
            val userEntryList: List<UserEntryUiState>,
            val currentUserEntry: UserEntryUiState?,
            val questionDetail: ReviewBookBean.ReviewBook.Section.Item.QuestionDetail?,
            val futureGoalBasicDetail: List<ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail> = emptyList(),
            val futureGoalCategories: List<ReviewBookBean.ReviewBook.Section.FutureGoalCategory>? = emptyList()
        ) {
            /**
             * raterStatus and isNumericRatingEnabled share names with fields on the book state,
             * but this class keeps its own values as given at construction.
             */
            data class UserEntryUiState(
                val itemId: String?,
                val userId: String?,
                val userName: String?,
                val userTitle: String?,
                val isReviewer: Boolean,
                val isReviewOwner: Boolean,
                val isApprover: Boolean,
                val profileUrl: String?,
                val ratingItemDetail: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail?,
                val raterStatus: String?,
                val isNumericRatingEnabled: Boolean
            )
        }
    }
}
