package app.feed.model

import app.cache.OrgUserInfoCache
import detailviewmodel.CardTypeEnum
import detailviewmodel.containsHtmlTag
import detailviewmodel.isSupportedCardType
import detailviewmodel.rewriteCdnImageSources

/**
 * Resolves the correct display title from a [Card].
 *
 * Text cards only get a title when the current user may see the card, the
 * card is not hidden and its type is supported; otherwise the title is empty.
 *
 * Fallback chain (candidates that are blank or equal to [resolveName] are skipped):
 * - Web URL cards: `resource.description`, `cardMessage`, `message`
 * - All other cards: `cardMessage`, `message`, `resource.description`
 * - Empty string
 */
fun Card.resolveTitle(): String {
    val cardType = resolveCardType(cardType, cardSubtype)
    // For text cards, apply role/visibility gating
    if (cardType.cardTypeEnum == CardTypeEnum.TextCard) {
        // A hidden text card gets an empty title even for admins and the author.
        if (!isAdminOrOwner() || hidden == true) {
            return ""
        }
        if (!cardType.isSupportedCardType()) {
            return ""
        }
    }

    // Example: with no cardTitle or title, cardMessage "Hi" becomes the name, so it is skipped
    // here and message is tried next.
    val raw = when {
        // WebUrl cards prefer the resource description over cardMessage
        cardType.cardTypeEnum == CardTypeEnum.WebUrlCard -> resolveWebUrlTitle()

        // All other types: cardMessage → message → description → empty
        else -> cardMessage?.takeIf { it.isNotBlank() && !isSameAsName(it) }
            ?: message?.takeIf { it.isNotBlank() && !isSameAsName(it) }
            ?: resource?.description?.takeIf { it.isNotBlank() && !isSameAsName(it) }
            ?: ""
    }

    // Rewrite CDN image source attributes if the title has HTML
    return when {
        raw.isNotBlank() && containsHtmlTag(raw) -> rewriteCdnImageSources(raw)
        else -> raw
    }
}

/**
 * Resolves the display name from a [Card].
 *
 * Fallback chain:
 * 1. `cardTitle`
 * 2. `title`
 * 3. `cardMessage`
 * 4. `message`
 * 5. Empty string
 */
fun Card.resolveName(): String {
    return cardTitle?.takeIf { it.isNotBlank() }
        ?: title?.takeIf { it.isNotBlank() }
        ?: cardMessage?.takeIf { it.isNotBlank() }
        ?: message?.takeIf { it.isNotBlank() }
        ?: ""
}

/**
 * Resolves the accessibility/display alternative text.
 */
fun Card.resolveDisplayName(): String {
    // Only a null alt text falls back to the name; an empty one is returned as is.
    return resource?.imageAltText ?: resolveName()
}

private fun Card.resolveWebUrlTitle(): String {
    return resource?.description?.takeIf { it.isNotBlank() && !isSameAsName(it) }
        ?: cardMessage?.takeIf { it.isNotBlank() && !isSameAsName(it) }
        ?: message?.takeIf { it.isNotBlank() && !isSameAsName(it) }
        ?: ""
}

fun Card.isCompleted(): Boolean {
    // A null percentage falls through to the state check, which ignores case.
    return completedPercentage?.let { it == 100 } == true
        || completionState.equals("COMPLETED" , ignoreCase = true)
}

/**
 * Whether the current user may see this card: admins and the card's author
 * always may; otherwise the card must not be hidden, must pass the paid check
 * and must be public.
 */
fun Card.isAdminOrOwner(): Boolean {
    val orgDetail = OrgUserInfoCache.getOrgDetail()
    val isAdmin = orgDetail?.roles?.contains("admin") == true
    // When both author id and userInfoId are null they compare equal, so the user counts as owner.
    val isOwner = author?.id == orgDetail?.userInfoId

    if (isAdmin || isOwner) return true

    // The paid rule rejects the card when isPaid equals "not paid by user", e.g. isPaid true with
    // paidByUser false or null, or isPaid false with paidByUser true.
    return when {
        (hidden == true) -> false
        (isPaid == (paidByUser != true)) -> false
        (isPublic == true) -> true
        else -> false
    }
}

fun Card.isSameAsName(cardMessage: String): Boolean =
    resolveName() == cardMessage
