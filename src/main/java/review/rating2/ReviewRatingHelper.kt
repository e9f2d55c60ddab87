/*
 * Holds stateless helpers that review screens call to judge markup in text, rating eligibility, a
 * rater's state and label, score and percent text, goal counts and how many parts of a review
 * section have been answered. Most functions read a CourseDetail, a score item or review-book
 * section beans, and some also read the signed-in user id from SecurePrefs and strings from
 * AppContext. getResponseCounts is the main path: it walks a section's items through
 * hasAnyResponse, or for an itemless section checks goals or the section-level rating and comment.
 * Nothing is cached, so each call recomputes from its arguments.
 */
package review.rating2

import app.model2.CourseDetail
import app.model2.ReviewRecord
import app.review.sheet.ReviewBookUiState
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel
import com.garrinix.screens.obdalia.ObdaLiaConstants
import com.garrinix.screens.obdalia.common.ReviewSheetRoot
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import kotlin.math.floor
import reviewscore.RatingModel

/**
 * Shared logic for review UI features (rating, scoring, goals, formatting).
 */
object ReviewRatingHelper {

    // --- String utilities ---

    private fun isHtmlTag(text: String?): Boolean {
        // Null input gives false. The trimmed text must begin with '<' and end with '>', so
        // "<b>hi</b>" matches, but a '.' in the pattern does not cross line breaks, so multi-line
        // text does not match.
        val t = text?.trim() ?: return false
        return t.matches(Regex("^<.*?>$"))
    }

    /**
     * Every <p> and </p> is removed, wherever it sits, before the blank check, so "<p> </p>" is
     * blank. Null yields false because the chain ends as null, not true.
     */
    fun isBlankParagraph(text: String?): Boolean =
        text?.replace("<p>", "")?.replace("</p>", "")?.trim()?.isBlank() == true

    /**
     * Null or blank text gives false, and one outer <p>…</p> wrapper is ignored, so "<p>plain</p>"
     * is false while "<p>a & b</p>" is true because of the '&'.
     */
    fun containsMarkup(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        var processed = text
        if (processed.trim().startsWith("<p>") && processed.trim().endsWith("</p>")) {
            // After trimming, the first "<p>" is the leading one, and removeSuffix drops only the
            // final "</p>", so inner paragraphs stay.
            processed = processed.trim().replaceFirst("<p>", "").removeSuffix("</p>")
        }
        if (isHtmlTag(processed)) return true
        return processed.containsAnyChar('<', '>', '&', '[', ']')
    }

    @JvmStatic
    fun isNumericRatingEnabled(detail: CourseDetail): Boolean =
        detail.flags?.get("IS_NUMERIC_RATING_ENABLED") ?: false

    // --- User identity ---

    fun isPlaceholderUser(userID: String?): Boolean =
        userID == "aType000000000000000"

    // --- Eligibility & access ---

    fun isRatingAllowed(type: String?, rateInGrid: Boolean?): Boolean {
        // Types in alwaysRatableTypes pass at once, and grid-only types pass only when rateInGrid
        // is false or null; every other type is refused.
        if (type in ObdaLiaConstants.alwaysRatableTypes) return true
        if (type in ObdaLiaConstants.gridOnlyTypes && rateInGrid != true) return true
        return false
    }

    /**
     * Either release label alone is enough.
     */
    private fun CourseDetail.canRelease(): Boolean =
        "RELEASE_REVIEW" in labels || "SUBMIT_AND_RELEASE" in labels

    /**
     * Only an explicit true denies access, so a missing map or key allows it.
     */
    fun isAccessDenied(detail: CourseDetail): Boolean =
        detail.flags?.get("canNotAccess") == true

    // --- Scoring ---

    fun shouldShowPercentRating(detail: CourseDetail): Boolean =
        detail.flags?.get("showPercentRating") == true

    /**
     * With no ratingLevelName the result is empty. Otherwise a whole score of 4 gives "4 - Good",
     * 3.5 gives "3.5 - Good", and a hidden rating or null score gives "Good".
     */
    fun formatScoreText(item: ReviewScoreModel.RestReviewScore.Score, shouldShowRating: Boolean): String {
        val score = item.feedbackScore
        val ratingValue = if (shouldShowRating && score != null) formatRating(score.toDouble()) else ""
        return item.ratingLevelName?.let {
            joinRatingDescription(shouldShowRating, ratingValue, it)
        }.orEmpty()
    }

    /**
     * The text starts as "0.00%" and changes only when the first percentRating entry is a Double,
     * so 87.456 gives "87.46%" and any other type keeps the default; the decimal separator follows
     * the default locale.
     */
    fun formatPercentage(item: ReviewScoreModel.RestReviewScore.Score): String {
        var result = String.format("%.2f", 0.0) + "%"
        item.percentRating?.firstOrNull()?.let {
            if (it is Double) {
                result = String.format("%.2f", it) + "%"
            }
        }
        return result
    }

    /**
     * toInt truncates, so a null score or 0.7 counts as no score, while hasPositiveScore needs at
     * least 1 after truncation.
     */
    fun hasNoScore(item: ReviewScoreModel.RestReviewScore.Score): Boolean =
        (item.feedbackScore?.toDouble() ?: 0.0).toInt() == 0

    fun hasPositiveScore(item: ReviewScoreModel.RestReviewScore.Score): Boolean =
        (item.feedbackScore?.toDouble() ?: 0.0).toInt() > 0

    // --- Score rater state ---

    fun isCurrentUserRater(item: ReviewScoreModel.RestReviewScore.Score): Boolean =
        item.reviewRater?.party?.id == SecurePrefs.getInstance().getString("userId")

    /**
     * The check compares the rater state's key with the given text, so a missing rater never
     * matches.
     */
    fun isComplete(item: ReviewScoreModel.RestReviewScore.Score): Boolean =
        item.hasRaterState("COMPLETE")

    /**
     * Either state counts as final, so every complete score is also final.
     */
    fun isFinalized(item: ReviewScoreModel.RestReviewScore.Score): Boolean =
        item.hasRaterState("COMPLETE") || item.hasRaterState("DELIBERATE")

    fun isIncomplete(item: ReviewScoreModel.RestReviewScore.Score): Boolean =
        item.hasRaterState("INCOMPLETE")

    /**
     * The course must carry a release label and the score must belong to the signed-in user.
     */
    fun canReleaseOwnScore(detail: CourseDetail, scoreItem: ReviewScoreModel.RestReviewScore.Score): Boolean =
        detail.canRelease() && isCurrentUserRater(scoreItem)

    /**
     * The checks run in order: a rater whose party id equals the course category gets the second
     * entry of custom_reviewer_labels, then the review owner gets a fixed string, then anyone else
     * gets their accountability type name. Because null == null in Kotlin, a missing party id with
     * a missing detail or category also takes the first branch.
     */
    fun getRaterLabel(item: ReviewScoreModel.RestReviewScore.Score, reviewDetail: CourseDetail?): String {
        var customReviewers = ""
        when {
            item.reviewRater?.party?.id == reviewDetail?.category -> customReviewers =
                AppContext.getResources().getStringArray(R.array.custom_reviewer_labels)[1]
            item.reviewRater?.isReviewOwner == true -> customReviewers =
                AppContext.getContext().getString(R.string.review_rating_helper)
            else -> customReviewers = item.reviewRater?.accountabilityType?.displayName.orEmpty()
        }
        // For the signed-in rater, a fixed string and " | " go before the label.
        return if (isCurrentUserRater(item)) {
            "${AppContext.getContext().getString(R.string.review_rating_helper_2)} | $customReviewers"
        } else {
            customReviewers
        }
    }

    // --- Rating helpers ---

    fun isUnratedRatingLevel(rating: RatingModel): Boolean =
        rating.ratingId == "rtlvl000000000000006"

    /**
     * The unrated level id is checked before the numeric flag, so it shows the fixed resource text
     * even when numeric rating is off. Otherwise the value appears only when enabled, with "" for
     * a missing value.
     */
    fun getRatingLabel(userEntry: ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState): String =
        if (isUnratedLevelId(userEntry.ratingItemDetail?.ratingLevel?.id)) {
            AppContext.getContext().getString(2132019300)
        } else if (!userEntry.isNumericRatingEnabled) {
            ""
        } else {
            userEntry.ratingItemDetail?.ratingLevelValue ?: ""
        }

    /**
     * True if the text holds at least one of the given characters, and false for an empty list.
     */
    private fun String.containsAnyChar(vararg chars: Char): Boolean =
        chars.any { this.contains(it) }

    // --- Section / item emptiness ---

    fun isEmptySection(reviewSection: ReviewBookBean.ReviewBook.Section): Boolean =
        reviewSection.type == "1200" && !hasItems(reviewSection)

    // --- Goal evaluation ---

    fun ReviewBookBean.ReviewBook.Section.allGoalsMet(): Boolean =
        futureGoalCategories?.all {
            (it.zaldeNor?.size ?: 0) >= (it.minimumGoals ?: 0)
        } ?: true

    /**
     * An empty or null list gives false, and each category's maximumGoals must equal its zaldeNor
     * size, with nulls as 0. allGoalsMet, by contrast, treats a null list as met and checks the
     * minimum.
     */
    fun ReviewBookUiState.SectionUiState.ItemUiState.allGoalCountsMatch(): Boolean =
        !futureGoalCategories.isNullOrEmpty() &&
            futureGoalCategories?.all {
                (it.maximumGoals ?: 0) == (it.zaldeNor?.size ?: 0)
            } ?: false

    /**
     * Null categories or null isEnabled count as not flagged.
     */
    fun ReviewBookUiState.SectionUiState.ItemUiState.hasAnyFlaggedCategory(): Boolean =
        futureGoalCategories?.any { it.isEnabled == true } == true

    // --- Response summarization ---

    fun getResponseCounts(
        reviewSection: ReviewBookBean.ReviewBook.Section,
        sectionRatings: MutableMap<String, ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail>?,
        reviewRatingInfoBeanUser: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices?
    ): Pair<Int, Int> {
        // Returns (answered, total), both counted in the same units, which are items, the summary,
        // or the section itself.
        var isAnyRatingAdded = 0
        var itemCount = reviewSection.items?.size ?: 0
        // A section with no items still counts as one unit.
        if (itemCount <= 0) itemCount = 1

        if (!hasItems(reviewSection)) {
            // Goal sections are judged only on goal counts. For example, futureGoalCount 2 with
            // minGoalCount 3 gives (0,1), and both null gives 0 >= 0, so (1,1).
            if (reviewSection.type == "1400") {
                if (reviewSection.categoryBasedZaldeNor == true) {
                    if (reviewSection.allGoalsMet()) {
                        isAnyRatingAdded = 1
                    }
                } else {
                    val zaldeNor = reviewSection.futureGoalCount ?: 0
                    val minGoals = reviewSection.minGoalCount ?: 0
                    if (zaldeNor >= minGoals) {
                        isAnyRatingAdded = 1
                    }
                }
            } else if (
                reviewSection.isSectionSummaryEnabled == true ||
                reviewSection.type == "1200"
            ) {
                // The level comes from the user's sectionRatings but the value from the
                // sectionRatings argument, and both must be present.
                if (reviewSection.isRatingEnabled == true &&
                    reviewSection.isCommentEnabled == true
                ) {
                    val ratingLevel =
                        reviewRatingInfoBeanUser?.sectionRatings?.get(reviewSection.id)?.ratingLevel
                    val ratingValue = sectionRatings?.get(reviewSection.id)?.ratingValue
                    if (ratingLevel != null && ratingValue != null) {
                        // Only an explicit false makes the comment required, so null counts as
                        // optional.
                        if (reviewSection.makeCommentsOptional == false) {
                            val comment =
                                reviewRatingInfoBeanUser?.sectionRatings?.get(reviewSection.id)?.comment
                            if (comment.isNullOrBlank()) {
                                return Pair(isAnyRatingAdded, itemCount)
                            }
                        }
                        isAnyRatingAdded = 1
                        return Pair(isAnyRatingAdded, itemCount)
                    }
                }
                if (reviewSection.isRatingEnabled == true &&
                    reviewSection.isCommentEnabled != true
                ) {
                    val ratingLevel =
                        reviewRatingInfoBeanUser?.sectionRatings?.get(reviewSection.id)?.ratingLevel
                    val ratingValue = sectionRatings?.get(reviewSection.id)?.ratingValue
                    if (ratingLevel != null && ratingValue != null) {
                        isAnyRatingAdded = 1
                        return Pair(isAnyRatingAdded, itemCount)
                    }
                }
                // Any non-null comment counts, blank included, unless comments are required.
                if (reviewSection.isCommentEnabled == true &&
                    reviewSection.isRatingEnabled != true
                ) {
                    val comment =
                        reviewRatingInfoBeanUser?.sectionRatings?.get(reviewSection.id)?.comment
                    if (comment != null) {
                        if (reviewSection.makeCommentsOptional == false && comment.isBlank()) {
                            return Pair(isAnyRatingAdded, itemCount)
                        }
                        isAnyRatingAdded = 1
                        return Pair(isAnyRatingAdded, itemCount)
                    }
                }
                // An unanswered section of type "1200" returns (0,0), so it adds nothing to either
                // side.
                if (reviewSection.type == "1200") itemCount = 0
            } else {
                // Any other itemless section with no summary counts as fully answered.
                isAnyRatingAdded = 1
            }
        } else {
            reviewSection.items.orEmpty().forEach {
                if (hasAnyResponse(it, reviewRatingInfoBeanUser, reviewSection)) {
                    isAnyRatingAdded++
                }
            }
            // The summary adds one to the total and one to the answered count only when some item
            // was answered; the summary's own rating is not checked. For example, 3 items with 2
            // answered gives (3,4).
            if (reviewSection.isSectionSummaryEnabled == true) {
                itemCount++
                if (isAnyRatingAdded > 0) isAnyRatingAdded++
            }
        }
        return Pair(isAnyRatingAdded, itemCount)
    }

    /**
     * A name in the map wins, even for the signed-in user; otherwise the record's display name is
     * used, prefixed for that user.
     */
    fun getReviewerDisplayName(record: ReviewRecord, reviewerMap: HashMap<String, String>): String? {
        var reviewerName: String? = reviewerMap[record.approverId]
        if (reviewerName == null) {
            reviewerName =
                if (record.approverId == SecurePrefs.getInstance().getString("userId"))
                    "${AppContext.getContext().getString(R.string.review_rating_helper_2)} | ${record.approverDisplayName}"
                else record.approverDisplayName
        }
        return reviewerName
    }

    /**
     * Categories without an id are skipped, and count takes minimumGoals, not the goals entered.
     */
    fun ReviewBookUiState.SectionUiState.ItemUiState.toSheetItems(): List<ReviewSheetRoot.ReviewSheetItem> {
        val itemList: MutableList<ReviewSheetRoot.ReviewSheetItem> = mutableListOf()
        futureGoalCategories?.forEach { futureGoalCategory ->
            if (futureGoalCategory.categoryId != null) {
                itemList.add(
                    ReviewSheetRoot.ReviewSheetItem(
                        name = futureGoalCategory.categoryName ?: "",
                        count = futureGoalCategory.minimumGoals ?: 0,
                        id = futureGoalCategory.categoryId
                    )
                )
            }
        }
        return itemList
    }

    /**
     * Checks run in order. A non-blank essay that is not an empty paragraph is returned as is.
     * Otherwise chosen choices are joined with commas in the order of the choices list, giving
     * null when choices is null. Otherwise the date's locale text is returned, or null when it is
     * blank.
     */
    fun getResponseText(
        ratingDetail: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail?,
        choices: List<ReviewBookBean.ReviewBook.Section.Item.Choice>?
    ): String? {
        return when {
            !ratingDetail?.questionEssayResponse.isNullOrBlank() &&
                !isBlankParagraph(ratingDetail?.questionEssayResponse) ->
                ratingDetail?.questionEssayResponse
            !ratingDetail?.questionChoiceResponse.isNullOrEmpty() ->
                choices?.filter { (it.choiceId ?: "") in ratingDetail?.questionChoiceResponse ?: mutableListOf() }
                    ?.map { it.choiceText }
                    ?.joinToString(",")
            else ->
                ratingDetail?.questionDateResponse?.dateWithLocale?.locale.takeIf { !it.isNullOrBlank() }
        }
    }

    // --- Rating level ---

    fun isUnratedLevelId(ratingId: String?): Boolean =
        ratingId == "rtlvl000000000000006"

    // --- Helpers ---

    fun hasAnyResponse(
        item: ReviewBookBean.ReviewBook.Section.Item,
        reviewRatingInfoBeanUser: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices?,
        reviewSection: ReviewBookBean.ReviewBook.Section
    ): Boolean {
        // The detail is found by section id and then by item id, and any missing level gives null.
        val ratingItemDetails = reviewRatingInfoBeanUser
            ?.sectionRatings?.get(reviewSection.id)
            ?.childObservableRatings?.get(item.id)

        // A rated item counts when the rating is enabled, isCommentEnabled holds either value, and
        // both level and value are present. Comment-only requires isRatingEnabled to be exactly
        // false.
        if (reviewSection.type != "1200") {
            val hasRatingAndComment = reviewSection.isRatingEnabled == true &&
                reviewSection.isCommentEnabled != null &&
                ratingItemDetails?.ratingLevel != null &&
                ratingItemDetails.ratingValue != null
            val hasCommentOnly = reviewSection.isCommentEnabled == true &&
                reviewSection.isRatingEnabled == false &&
                ratingItemDetails?.comment != null

            if (hasRatingAndComment) return true
            if (hasCommentOnly) return true
        } else {
            // For "1200" sections any non-null answer counts, even an empty list or a blank essay.
            if (ratingItemDetails?.questionChoiceResponse != null) return true
            if (ratingItemDetails?.questionDateResponse != null) return true
            if (ratingItemDetails?.questionEssayResponse != null) return true
        }
        return false
    }

    private fun hasItems(reviewSection: ReviewBookBean.ReviewBook.Section): Boolean =
        !reviewSection.items.isNullOrEmpty()

    /**
     * Passing null matches raters whose state key is null.
     */
    private fun ReviewScoreModel.RestReviewScore.Score.hasRaterState(state: String?): Boolean =
        reviewRater?.reviewRaterState?.key == state

    /**
     * A whole number prints without decimals, so 4.0 gives "4", and anything else uses toString,
     * so 3.5 gives "3.5".
     */
    private fun formatRating(rating: Double): String {
        return if (rating == floor(rating)) {
            String.format("%.0f", rating)
        } else {
            rating.toString()
        }
    }

    /**
     * An empty rating string leaves only the description, even when ratings are shown.
     */
    private fun joinRatingDescription(shouldShowRating: Boolean, rating: String, description: String): String =
        if (shouldShowRating && rating.isNotEmpty()) "$rating - $description" else description
}
