/*
 * Derives display strings and state checks for an Assignment from its nullable assignable fields.
 * Each text getter takes the first non-blank candidate in a fixed order. The title and link
 * getters also skip any candidate equal to the description. Visibility reads the role and user id
 * from the cached org detail.
 */
package app.feed.model

import detailviewmodel.CardTypeEnum
import detailviewmodel.containsHtmlTag
import detailviewmodel.isSupportedCardType
import detailviewmodel.rewriteCdnImageSources
import app.cache.OrgUserInfoCache

fun Assignment.getAssignmentTitle(): String {
    val isCardTypePresent = resolveCardType(
        cardType = assignable?.cardType,
        cardSubtype = assignable?.cardSubtype
    )
    // Text cards that are invisible, hidden or unsupported get an empty title.
    if (isCardTypePresent.cardTypeEnum == CardTypeEnum.TextCard && !isVisible())
        return ""
    if (isCardTypePresent.cardTypeEnum == CardTypeEnum.TextCard && assignable?.hidden == true)
        return ""
    if (isCardTypePresent.cardTypeEnum == CardTypeEnum.TextCard && !isCardTypePresent.isSupportedCardType())
        return ""
    // Example: with no cardTitle, title "Intro", cardMessage "Intro" and message "Read", the
    // description is "Intro", so the title is "Read".
    val raw = when {
        // Web URL cards use getAssignmentLink's order instead.
        isCardTypePresent.cardTypeEnum == CardTypeEnum.WebUrlCard ->
            getAssignmentLink(this)

        !assignable?.cardMessage.isNullOrBlank() &&
                !matchesDescription(assignable?.cardMessage ?: "") ->
            assignable?.cardMessage.orEmpty()

        !assignable?.message.isNullOrBlank() &&
                !matchesDescription(assignable?.message ?: "") ->
            assignable?.message.orEmpty()

        !assignable?.resource?.description.isNullOrBlank() &&
                !matchesDescription(assignable?.resource?.description ?: "") ->
            assignable?.resource?.description.orEmpty()

        else -> ""
    }
    // Only text containing an HTML tag gets its image sources rewritten.
    return if (raw.isNotBlank() && containsHtmlTag(raw)) rewriteCdnImageSources(raw) else raw
}

fun Assignment.getAssignmentDescription(): String {
    return when {
        // Blank or null values fall through, and with none left the result is empty.
        !assignable?.cardTitle.isNullOrBlank() ->
            assignable?.cardTitle.orEmpty()

        !assignable?.title.isNullOrBlank() ->
            assignable?.title.orEmpty()

        !assignable?.cardMessage.isNullOrBlank() ->
            assignable?.cardMessage.orEmpty()

        !assignable?.message.isNullOrBlank() ->
            assignable?.message.orEmpty()

        else -> ""
    }
}

fun Assignment.getAssignmentSubtitle(): String{
    // Non-null alt text wins even when blank, and only null falls back.
    assignable?.resource?.imageAltText?.let {
        return it
    }
    return getAssignmentDescription()

}

fun getAssignmentLink(assignment: Assignment): String {
    return when {
        !assignment.assignable?.resource?.description.isNullOrBlank() &&
                !assignment.matchesDescription(assignment.assignable?.resource?.description ?: "") ->
            assignment.assignable?.resource?.description.orEmpty()

        !assignment.assignable?.cardMessage.isNullOrBlank() &&
                !assignment.matchesDescription(assignment.assignable?.cardMessage ?: "") ->
            assignment.assignable?.cardMessage.orEmpty()

        !assignment.assignable?.message.isNullOrBlank() &&
                !assignment.matchesDescription(assignment.assignable?.message ?: "") ->
            assignment.assignable?.message.orEmpty()

        else -> ""
    }
}

/**
 * A null completion state never matches, which leaves only the 100 percent check.
 */
fun Assignment.isCompleted(): Boolean = assignable?.completedPercentage == 100 ||
        assignable?.completionState.equals("COMPLETED", ignoreCase = true)


fun Assignment.isVisible(): Boolean {
    val orgDetail = OrgUserInfoCache.getOrgDetail()
    // Admins see every assignment, ahead of the hidden and paid checks.
    if (orgDetail?.roles?.contains("admin")==true) {
        return true
    }
    val currentUserId = orgDetail?.userInfoId
    // Check if the current user is the assignor
    if (assignor?.id==currentUserId) {
        return true
    }

    // Check if the assignable is hidden
    if (assignable?.hidden == true) {
        return false
    }
    // Check if the paid flag differs from whether the user has paid
    if (assignable?.isPaid == !(assignable?.paidByUser ?: false)) {
        return false
    }

    if (assignable?.isPublic == true){
        return true
    }
    // Default case
    return false
}
fun Assignment.matchesDescription(cardMessage: String): Boolean {
    return this.getAssignmentDescription() == cardMessage
}
