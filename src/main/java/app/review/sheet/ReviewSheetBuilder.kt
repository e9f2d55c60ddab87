/*
 * Builds the review sheet's UI state from a review-book response and a per-user rating response.
 * The rating response is flattened once into a list of user entries. That list is searched per
 * item for the current user's entry and filtered for other users' entries. Sections are walked in
 * order, and each becomes an item list: summary items sit before or after the sub-items depending
 * on the section's type and contents. When resuming, each new item goes through isIncompleteItem
 * in sheet order, and the first one it returns false for becomes the start. The flat start index
 * is computed only after every section is built, because it sums the item counts of the earlier
 * sections.
 */
package app.review.sheet

import app.review.sheet.ReviewBookUiState.SectionUiState.ItemUiState
import com.garrinix.screens.obdalia.common.ReviewSheetRoot
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import review.rating2.ReviewRatingHelper

/**
 * Find user entry: prefer exact itemId match, fallback to the user's first entry copied with
 * the given itemId and an empty rating detail.
 */
private fun findUserEntry(
    userID: String,
    itemId: String?,
    entryList: List<ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState>
): ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState? {
    // The exact match is tried first. A null itemId matches the placeholder entry that
    // collectUserEntries builds for a current user without section ratings.
    val match = entryList.find { it.userId == userID && it.itemId == itemId }
    if (match != null) return match
    // The copy lets any item get an entry for a user who has one entry anywhere. The copy's blank
    // detail keeps answers from another item from showing up. Example: user U has entries for A
    // and B, so a lookup for C returns A's entry with itemId C and an empty detail.
    val fallback = entryList.find { it.userId == userID }
    return fallback?.copy(itemId = itemId, ratingItemDetail = emptyRatingDetail())
}

/** Fresh rating item detail with empty questionDateResponse. */
private fun emptyRatingDetail(): ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail {
    // The date response carries a null dateWithLocale, so isIncompleteItem sees no date answer in
    // a fallback entry.
    val dateResponse = ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse(
        dateWithLocale = null
    )
    return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail(
        questionDateResponse = dateResponse
    )
}

/**
 * Flattens the users' section ratings, including their child ratings, into user entries.
 * Top-level entries have childObservableRatings stripped out. A user without section
 * ratings gets an entry only when it is [userId].
 */
private fun collectUserEntries(
    reviewRatingInfoBean: ReviewRatingInfoBean?,
    userId: String
): List<ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState> {
    val result = ArrayList<ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState>()
    // A null bean, info or index list gives an empty list. findUserEntry then returns null for
    // every item, and no other users' entries appear.
    val indexList = reviewRatingInfoBean?.reviewRatingInfo?.reviewUserIndices ?: return result
    for (current in indexList.asSequence()) {
        // Users with a null or empty id are skipped entirely, including the current user.
        if (current.userId.isNullOrEmpty()) continue
        val sectionRatings = current.sectionRatings
        if (sectionRatings != null && sectionRatings.isNotEmpty()) {
            // Each key of sectionRatings becomes the itemId of one entry. Example: a rating under
            // S with children C1 and C2 yields entries for S, C1 and C2, all for the same user.
            for ((itemId, detail) in sectionRatings.asSequence()) {
                result.add(
                    ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState(
                        itemId = itemId,
                        userId = current.userId,
                        userName = current.personName,
                        userTitle = current.accountabilityType?.displayName,
                        isReviewer = current.isReviewer == true,
                        isReviewOwner = current.isReviewOwner == true,
                        isApprover = current.isApprover == true,
                        profileUrl = current.pictureURL,
                        ratingItemDetail = detail.copy(childObservableRatings = null),
                        raterStatus = current.raterStatus,
                        isNumericRatingEnabled = reviewRatingInfoBean.reviewRatingInfo?.isNumericRatingEnabled == true
                    )
                )
                val children = detail.childObservableRatings
                if (children != null) {
                    for ((childItemId, childDetail) in children.asSequence()) {
                        result.add(
                            ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState(
                                itemId = childItemId,
                                userId = current.userId,
                                userName = current.personName,
                                userTitle = current.accountabilityType?.displayName,
                                isReviewer = current.isReviewer == true,
                                isReviewOwner = current.isReviewOwner == true,
                                isApprover = current.isApprover == true,
                                profileUrl = current.pictureURL,
                                ratingItemDetail = childDetail,
                                raterStatus = current.raterStatus,
                                isNumericRatingEnabled = reviewRatingInfoBean.reviewRatingInfo?.isNumericRatingEnabled == true
                            )
                        )
                    }
                }
            }
        } else if (userId == current.userId) {
            // This placeholder, with a null itemId and no detail, is what findUserEntry's fallback
            // copies, so the current user still gets an entry per item.
            result.add(
                ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState(
                    itemId = null,
                    userId = current.userId,
                    userName = current.personName,
                    userTitle = current.accountabilityType?.displayName,
                    isReviewer = current.isReviewer == true,
                    isReviewOwner = current.isReviewOwner == true,
                    isApprover = current.isApprover == true,
                    profileUrl = current.pictureURL,
                    ratingItemDetail = null,
                    raterStatus = current.raterStatus,
                    isNumericRatingEnabled = reviewRatingInfoBean.reviewRatingInfo?.isNumericRatingEnabled == true
                )
            )
        }
    }
    return result
}

/**
 * True when a section of a type other than "1200" and without section summary holds only
 * the item that stands for the section itself.
 */
private fun isSoleItemOfSection(
    itemList: List<ReviewBookUiState.SectionUiState.ItemUiState>,
    section: ReviewBookBean.ReviewBook.Section
): Boolean {
    // Example: a section with id S, no sub-items and no summary gets only the summary item built
    // with itemId S, so this returns true and the section's comment and rating flags are forced
    // off.
    return section.type != "1200"
            && section.isSectionSummaryEnabled != true
            && itemList.size == 1
            && itemList[0].itemId == section.id
}

/**
 * Returns true when the current user has already answered the item. Used to find the
 * first unanswered item for auto-resume.
 */
fun isIncompleteItem(currentSection: ReviewBookBean.ReviewBook.Section, currentItem: ItemUiState): Boolean {
    // For type 1400 only section-level goal data decides the result; the item itself is not looked
    // at.
    val isFQ = currentSection.type == "1400"
    if (isFQ) {
        if (currentSection.categoryBasedZaldeNor == true) {
            // with(ReviewRatingHelper) brings the allGoalsMet extension into scope for the
            // section.
            if (with(ReviewRatingHelper) { currentSection.allGoalsMet() }) return true
        } else {
            // Null counts are taken as 0. Example: min 3 and filled 2 gives false; with no minimum
            // set, 0 <= filled always gives true.
            val minGoals = currentSection.minGoalCount ?: 0
            val filled = currentSection.futureGoalCount ?: 0
            if (minGoals <= filled) return true
        }
        return false
    }
    // Question items are decided only by the current user's responses. A missing entry or detail
    // counts as unanswered.
    if (currentItem.isQuestionItem) {
        // Answered when the essay text, the date or any choice is set.
        val ratingDetail = currentItem.currentUserEntry?.ratingItemDetail
        val isFilled = !ratingDetail?.questionEssayResponse.isNullOrBlank()
                || ratingDetail?.questionDateResponse?.dateWithLocale != null
                || ratingDetail?.questionChoiceResponse?.isNotEmpty() == true
        return isFilled
    }
    // Standard subject item
    val ratingRequired = currentSection.isRatingEnabled == true && currentSection.isCommentEnabled == true
    if (ratingRequired) {
        val ratingLevelSet = currentItem.currentUserEntry?.ratingItemDetail?.ratingLevel != null
                && currentItem.currentUserEntry?.ratingItemDetail?.ratingValue != null
        if (ratingLevelSet) {
            if (currentSection.makeCommentsOptional == false) {
                val comment = currentItem.currentUserEntry?.ratingItemDetail?.comment
                return !comment.isNullOrBlank()
            }
            return true
        }
    }
    val ratingOnly = currentSection.isRatingEnabled == true && currentSection.isCommentEnabled != true
    if (ratingOnly) {
        val ratingLevelChosen = currentItem.currentUserEntry?.ratingItemDetail?.ratingLevel != null
        if (ratingLevelChosen && currentItem.currentUserEntry?.ratingItemDetail?.ratingValue != null) return true
    }
    val commentOnly = currentSection.isRatingEnabled != true && currentSection.isCommentEnabled == true
    if (commentOnly) {
        val comment = currentItem.currentUserEntry?.ratingItemDetail?.comment
        if (!comment.isNullOrBlank()) return true
    }
    // A section with no sub-items and no section summary counts as done whatever the entries hold.
    // This covers the lone summary item such sections get.
    val hasNoChildItems = currentSection.isSectionSummaryEnabled != true
            && currentSection.items.isNullOrEmpty()
    if (hasNoChildItems) return true
    return false
}

/**
 * Builds a fully-populated [ReviewBookUiState] from raw API response beans.
 *
 * @param sectionID          section to start from when no auto-resume path is taken
 * @param reviewRatingInfoBean per-user ratings; may be null
 * @param currentUserID      logged-in user's id
 * @param isStartResume      if true, start at the first item the current user has not answered
 */
fun ReviewBookBean.buildReviewSheet(
    sectionID: String,
    reviewRatingInfoBean: ReviewRatingInfoBean?,
    currentUserID: String,
    isStartResume: Boolean
): ReviewBookUiState? {
    // A missing book or an empty section list gives null instead of an empty sheet.
    val reviewBook = reviewBook ?: return null
    val sections = reviewBook.sections
    if (sections.isNullOrEmpty()) return null

    val sectionUiStates = ArrayList<ReviewBookUiState.SectionUiState>()

    val entryList = collectUserEntries(reviewRatingInfoBean, currentUserID)
    // A null rateInGrid counts as false. Sections rejected by isRatingAllowed are left out of
    // every list and index below.
    val rateInGrid = reviewBook.rateInGrid ?: false

    val allowedSections = sections.filter {
        ReviewRatingHelper.isRatingAllowed(it.type, rateInGrid)
    }

    var totalCount = 0
    // Holds the first item, in sheet order, for which isIncompleteItem returns false. Once set it
    // is never replaced.
    var firstIncompleteItem: ReviewBookUiState.SectionUiState.ItemUiState? = null

    for (section in allowedSections) {
        val itemList = ArrayList<ReviewBookUiState.SectionUiState.ItemUiState>()

        // A type 1400 section always gets exactly one summary item carrying the goal details,
        // whatever its sub-items are. Other users' entries are never attached to it.
        if (section.type == "1400") {
            val entry = findUserEntry(currentUserID, section.id, entryList)
            val summary = ReviewBookUiState.SectionUiState.ItemUiState(
                itemId = section.id,
                sectionId = section.id,
                name = section.name,
                description = "",
                isSummaryItem = section.isSectionSummaryEnabled ?: false,
                userEntryList = emptyList(),
                currentUserEntry = entry,
                questionDetail = null,
                futureGoalBasicDetail = section.futureGoalBasicDetail ?: emptyList(),
                futureGoalCategories = section.futureGoalCategories ?: emptyList()
            )
            itemList.add(summary)
            // isStartResume is checked first, so isIncompleteItem is never called when not
            // resuming.
            if (isStartResume && firstIncompleteItem == null && !isIncompleteItem(section, summary)) {
                firstIncompleteItem = summary
            }
        } else {
            val sectionType = section.type
            // Only non-1200 sections with no sub-items get a leading summary item, which is then
            // their only item. Type 1200 sections never get any summary item.
            val hasSummaryItem = sectionType != "1200"
                    && (section.items.isNullOrEmpty())

            if (hasSummaryItem) {
                val entry = findUserEntry(currentUserID, section.id, entryList)
                val summary = ReviewBookUiState.SectionUiState.ItemUiState(
                    itemId = section.id,
                    sectionId = section.id,
                    name = section.name,
                    description = "",
                    isSummaryItem = section.isSectionSummaryEnabled ?: false,
                    userEntryList = if (section.canViewOtherReviewersResponses == true)
                        entryList.filter { it.userId != currentUserID && it.itemId == section.id }
                    else emptyList(),
                    currentUserEntry = entry,
                    questionDetail = null
                )
                itemList.add(summary)
                if (isStartResume && firstIncompleteItem == null && !isIncompleteItem(section, summary)) {
                    firstIncompleteItem = summary
                }
            }

            // Sub-items
            val items = section.items
            if (items != null) {
                for (item in items) {
                    val entry = findUserEntry(currentUserID, item.id, entryList)

                    // Mark the choices the current user selected
                    val qDetail = item.questionDetail
                    // Each choice's isSelected is set in place on the response bean's choice
                    // objects. It is only written when the user has at least one response;
                    // otherwise earlier values stay as they are.
                    if (qDetail != null) {
                        val choices = qDetail.choices
                        if (!choices.isNullOrEmpty()) {
                            val responses = entry?.ratingItemDetail?.questionChoiceResponse
                            if (!responses.isNullOrEmpty()) {
                                for (choice in choices) {
                                    choice.isSelected = responses.contains(choice.choiceId)
                                }
                            }
                        }
                    }

                    val itemName = item.subjectBasicDetail?.name
                    val itemDesc = item.subjectBasicDetail?.description
                    // An item is a question item only in a type 1200 section and only when it has
                    // question details.
                    val isQuestionItem = section.type == "1200"
                            && item.questionDetail != null

                    val itemState = ReviewBookUiState.SectionUiState.ItemUiState(
                        itemId = item.id,
                        sectionId = section.id,
                        name = itemName,
                        description = itemDesc,
                        isQuestionItem = isQuestionItem,
                        userEntryList = if (section.canViewOtherReviewersResponses == true)
                            entryList.filter { it.userId != currentUserID && it.itemId == item.id }
                        else emptyList(),
                        currentUserEntry = entry,
                        questionDetail = qDetail
                    )
                    itemList.add(itemState)
                    if (isStartResume && firstIncompleteItem == null && !isIncompleteItem(section, itemState)) {
                        firstIncompleteItem = itemState
                    }
                }
            }

            // Section summary item after the items
            if (sectionType != "1200") {
                // The trailing summary needs sub-items, while the leading one needs none, so a
                // section never gets both.
                if (!section.items.isNullOrEmpty() && section.isSectionSummaryEnabled == true) {
                    val entry = findUserEntry(currentUserID, section.id, entryList)
                    val summary = ReviewBookUiState.SectionUiState.ItemUiState(
                        itemId = section.id,
                        sectionId = section.id,
                        name = section.name,
                        description = "",
                        isSummaryItem = true,
                        userEntryList = if (section.canViewOtherReviewersResponses == true)
                            entryList.filter { it.userId != currentUserID && it.itemId == section.id }
                        else emptyList(),
                        currentUserEntry = entry,
                        questionDetail = null
                    )
                    itemList.add(summary)
                    if (isStartResume && firstIncompleteItem == null && !isIncompleteItem(section, summary)) {
                        firstIncompleteItem = summary
                    }
                }
            }
        }

        // Only add section if it has items
        if (itemList.size > 0) {
            totalCount += itemList.size
            // A sole-item section has its four comment and rating flags forced to false, whatever
            // the response says.
            val isSole = isSoleItemOfSection(itemList, section)

            sectionUiStates.add(
                ReviewBookUiState.SectionUiState(
                    sectionId = section.id,
                    name = section.name,
                    itemList = itemList,
                    sectionRatingScale = section.sectionRatingScale,
                    isCommentSupported = if (isSole) false else section.isSectionSupportsComment == true,
                    isCommentEnabled = if (isSole) false else section.isCommentEnabled == true,
                    isRatingSupported = if (isSole) false else section.isSectionSupportsRating == true,
                    isRatingEnabled = if (isSole) false else section.isRatingEnabled == true,
                    isSectionOverrideRating = section.isSectionOverrideRating ?: false,
                    canViewOtherReviewersResponses = section.canViewOtherReviewersResponses ?: false,
                    isSectionRequired = section.isSectionRequired ?: false,
                    isEachItemRequired = section.isEachItemRequired ?: false,
                    minGoalCount = section.minGoalCount ?: 0,
                    maxGoalCount = section.maxGoalCount ?: 0,
                    currentGoalCount = section.futureGoalCount ?: 0,
                    totalSectionItem = itemList.size,
                    isSummaryEnabled = section.isSectionSummaryEnabled ?: false,
                    type = section.type ?: "",
                    actions = section.actions ?: emptyList(),
                    categoryBasedZaldeNor = section.categoryBasedZaldeNor ?: false
                )
            )
        }
    }

    // Determine initial position
    val firstIncomplete = firstIncompleteItem
    val initialSectionIndex: Int
    val initialItemIndex: Int
    val initialSubItemIndex: Int

    if (isStartResume && firstIncomplete != null) {
        // If the item's section is not found, every index falls back to 0 instead of using
        // sectionID.
        val sectionIndex = sectionUiStates.indexOfFirst { it.sectionId == firstIncomplete.sectionId }
        if (sectionIndex >= 0) {
            initialSectionIndex = sectionIndex
            // The flat index is the sum of the earlier sections' item counts plus the item's
            // position in its section. Example: sections of 3 and 4 items with the resume item
            // second in section 1 give section 1, item 3 + 1 = 4 and sub-item 1.
            var runningTotal = 0
            val prevSections = sectionUiStates.take(sectionIndex)
            for (s in prevSections) {
                runningTotal += s.totalSectionItem
            }
            // The lookup is by itemId, so it finds the first item in the section with that id. If
            // no item matches, position 0 is used.
            val itemIndex = sectionUiStates[initialSectionIndex].itemList.indexOfFirst {
                it.itemId == firstIncomplete.itemId
            }
            runningTotal += (if (itemIndex >= 0) itemIndex else 0)
            initialItemIndex = runningTotal
            initialSubItemIndex = if (itemIndex >= 0) itemIndex else 0
        } else {
            initialItemIndex = 0
            initialSectionIndex = 0
            initialSubItemIndex = 0
        }
    } else {
        // This path is taken when not resuming or when every item is already answered. An empty or
        // unknown sectionID starts at section 0, and the sub-item index is always 0.
        val idx = if (sectionID.isNotEmpty()) {
            val i = sectionUiStates.indexOfFirst { it.sectionId == sectionID }
            if (i >= 0) i else 0
        } else 0
        initialSectionIndex = idx
        initialSubItemIndex = 0
        if (idx <= 0) {
            initialItemIndex = 0
        } else {
            // Example: sectionID matching index 2, after sections of 3 and 4 items, gives
            // initialItemIndex 7.
            var runningTotal = 0
            for (s in sectionUiStates.take(idx)) {
                runningTotal += s.totalSectionItem
            }
            initialItemIndex = runningTotal
        }
    }

    var result = ReviewBookUiState(
        totalItemCount = totalCount,
        currentItemIndex = initialItemIndex,
        currentSectionIndex = initialSectionIndex,
        currentSectionItemIndex = initialSubItemIndex,
        sectionList = sectionUiStates,
        raterStatus = entryList.firstOrNull { it.userId == currentUserID }?.raterStatus,
        allSectionsList = ArrayList(sectionUiStates.map {
            // One navigation entry per kept section, in the same order as sectionList. Null names
            // and ids become empty strings.
            ReviewSheetRoot.ReviewSheetItem(
                name = it.name ?: "",
                count = it.totalSectionItem,
                id = it.sectionId ?: "",
                type = it.type
            )
        }),
        isNumericRatingEnabled = reviewRatingInfoBean?.reviewRatingInfo?.isNumericRatingEnabled ?: false
    )
    return result
}
