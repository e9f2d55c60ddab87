/*
 * Converts lists of Card and Assignment objects into FeedItemUiModel rows for the feed, one row
 * per input in input order. Both mapping methods run the same steps: level text, type label,
 * resolved card type, image URL, and an author-or-provider detail. The detail is chosen by an
 * org-level setting read once from OrgUserInfoCache and kept for the life of the instance.
 * Assignment rows take most content fields from the nested assignable and use fixed defaults for
 * fields an assignment has no source for. An empty input returns an empty list before any setting
 * or helper is touched.
 */
package app.feed.model

import app.cache.OrgUserInfoCache
import app.contenttype.getCardLevelString
import app.contenttype.getCardTypeLabel
import app.contenttype.resolveFileUrl
import app.contenttype.toTitleCase
import app.feed.addFileHash
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.ShowProviderOrAuthorEnum
import detailviewmodel.CardTypeEnum
import detailviewmodel.isSupportedCardType
import detailviewmodel.toAuthorInfo

/**
 * Holds no per-call state. The only shared value is the lazily loaded display setting, so one
 * instance keeps giving the same author/provider choice even if the cache changes later.
 */
class CardsMappingUtil {

    /**
     * Kotlin lazy runs the loader on first access and returns the stored value afterwards. The
     * first mapping call that needs author info therefore fixes the setting for this instance.
     */
    private val showProviderOrAuthorSetting: ShowProviderOrAuthorEnum by lazy {
        loadShowProviderOrAuthorSetting()
    }

    private fun loadShowProviderOrAuthorSetting(): ShowProviderOrAuthorEnum =
        OrgUserInfoCache.getShowProviderOrAuthor()

    /**
     * Builds one FeedItemUiModel per card. The result list is pre-sized to cards.size because
     * exactly one item is added per card. Nullable text fields fall back to "" while most flags
     * and numbers pass through unchanged.
     */
    suspend fun mapCardsToFeedItems(cards: List<Card>): List<FeedItemUiModel> {
        if (cards.isEmpty()) return emptyList()
        val result = ArrayList<FeedItemUiModel>(cards.size)
        cards.forEach { card ->
            val id = card.id ?: ""
            // resolveName feeds cardMessage and resolveTitle feeds title in the model below.
            val name = card.resolveName()
            val description = card.resolveTitle()
            val level = getCardLevelString(card.skillLevel)
            val slug = card.slug ?: ""
            val cardType = card.cardType ?: ""
            val readableCardType = card.readableCardType?.toTitleCase()
            // Builds the visible type label from the title-cased readable type plus raw type,
            // subtype, state, video stream and assessment flag, with the simplified video-stream
            // label turned off.
            val subtype = getCardTypeLabel(
                readableCardType = readableCardType,
                cardType = card.cardType,
                templateType = card.cardSubtype,
                state = card.state,
                videoStream = card.videoStream,
                isAssessment = card.isAssessment,
                isSimplifyVideoStreamLabel = false
            )
            // The resolved type is used twice: its enum picks the image source below, and
            // isSupportedCardType sets isContentSupported. It must be computed before the image
            // lookup.
            val resolvedCardType = resolveCardType(
                cardType = card.cardType,
                cardSubtype = card.cardSubtype
            )
            val cardTypeEnum: CardTypeEnum = resolvedCardType.cardTypeEnum
            // The image lookup depends on cardTypeEnum, so the same file data can give different
            // URLs for different card types.
            val image = resolveFileUrl(
                fileStack = card.fileStack,
                fileResources = card.fileResources,
                resource = card.resource,
                videoStream = card.videoStream,
                cardTypeEnum = cardTypeEnum
            )
            // Reading the lazy setting here is what triggers its first load for a non-empty card
            // list.
            val authorInfo = resolveCardDisplayInfo(card)
            val url = card.shareUrl ?: ""
            val publishedAt = card.publishedAt ?: ""
            val createdAt = card.createdAt ?: ""
            val official = card.isOfficial
            val rating = card.averageRating
            val assigned = card.isAssigned
            val selfAssigned = card.isSelfAssigned
            val bookmarked = card.isBookmarked
            val hidden = card.hidden
            val public = card.isPublic
            val paid = card.isPaid
            val boughtCourses = card.paidByUser
            val featureDisabled = card.markFeatureDisabledForSource
            val completionState = card.completionState
            val completed = card.isCompleted()
            val language = card.language ?: ""
            val displayDuration = card.displayDuration
            val completedPercentage = card.completedPercentage
            val showContent = card.showContent
            val externalId = card.externalId
            val accessible = card.accessible
            // The resolved display name goes into contentDesc, not into any author field.
            val eclSourceName = card.resolveDisplayName()
            result.add(
                FeedItemUiModel(
                    id = id,
                    cardMessage = name,
                    title = description,
                    contentDesc = eclSourceName,
                    skillLevel = level,
                    slug = slug,
                    cardType = cardType,
                    readableCardType = subtype,
                    cardImage = image,
                    authorDetail = authorInfo,
                    shareUrl = url,
                    publishedAt = publishedAt,
                    createdAt = createdAt,
                    isOfficial = official,
                    averageRating = rating,
                    isAssigned = assigned,
                    isSelfAssigned = selfAssigned,
                    isBookmarked = bookmarked,
                    hidden = hidden,
                    isPublic = public,
                    isPaid = paid,
                    paidByUser = boughtCourses,
                    markFeatureDisabledForSource = featureDisabled,
                    completionState = completionState,
                    isCompleted = completed,
                    language = language,
                    displayDuration = displayDuration,
                    completedPercentage = completedPercentage,
                    showContent = showContent,
                    externalId = externalId,
                    accessible = accessible,
                    dueDate = "",
                    isContentSupported = resolvedCardType.isSupportedCardType()
                )
            )
        }
        // Cards have no due date, so every card row carries dueDate "".
        return result
    }

    /**
     * Same mapping shape as mapCardsToFeedItems, but content comes from assignment.assignable,
     * which may be null. Every assignable-derived value then falls back to null, "", 0, true or
     * false as written per field.
     */
    suspend fun mapAssignmentsToFeedItems(assignments: List<Assignment>): List<FeedItemUiModel> {
        if (assignments.isEmpty()) return emptyList()
        val result = ArrayList<FeedItemUiModel>(assignments.size)

        assignments.forEach { assignment ->
            val assignable = assignment.assignable

            // The id is built with a string template rather than a "" fallback as for cards.
            val id = "${assignment.id}"
            val description = assignment.getAssignmentDescription()
            val title = assignment.getAssignmentTitle()
            val level = getCardLevelString(assignable?.skillLevel)
            val slug = assignable?.slug ?: ""
            val cardType = assignable?.cardType ?: ""
            val readableCardType = assignable?.readableCardType?.toTitleCase()
            // The label uses the assignment's own state, not a state from the assignable.
            val subtype = getCardTypeLabel(
                readableCardType = readableCardType,
                cardType = assignable?.cardType,
                templateType = assignable?.cardSubtype,
                state = assignment.state,
                videoStream = assignable?.videoStream,
                isAssessment = assignable?.isAssessment,
                isSimplifyVideoStreamLabel = false
            )
            val resolvedCardType = resolveCardType(
                cardType = assignable?.cardType,
                cardSubtype = assignable?.cardSubtype
            )
            val cardTypeEnum: CardTypeEnum = resolvedCardType.cardTypeEnum
            val image = resolveFileUrl(
                fileStack = assignable?.filestack,
                fileResources = assignable?.fileResources,
                resource = assignable?.resource,
                videoStream = assignable?.videoStream,
                cardTypeEnum = cardTypeEnum
            )
            // Passes the lazily loaded setting explicitly, whereas the card path reads the
            // property inside resolveCardDisplayInfo.
            val authorInfo = resolveAssignmentDisplayInfo(assignment, showProviderOrAuthorSetting)
            val createdAt = assignment.createdAt ?: ""
            val selfAssigned = assignment.isSelfAssigned
            // Unlike other assignable fields, bookmarked has no default and stays null when the
            // assignable is missing.
            val bookmarked = assignable?.isBookmarked
            // Defaults to true, so an assignment without an assignable, or with the flag unset, is
            // treated as feature-disabled.
            val featureDisabled = assignable?.markFeatureDisabledForSource ?: true
            val completionState = assignable?.completionState ?: ""
            val completed = assignment.isCompleted()
            val displayDuration = assignable?.displayDuration ?: ""
            // A missing assignable or percentage maps to 0.
            val completedPercentage = assignable?.completedPercentage ?: 0
            // Only assignments supply a real dueDate. dueAt passes through as is.
            val dueAt = assignment.dueAt
            val sectionTitle = assignment.getAssignmentSubtitle()

            // Fields with no assignment source are fixed: shareUrl, publishedAt and language are
            // "", hidden is false, accessible is true, and the official, rating, assigned, public,
            // paid and external fields are null.
            result.add(
                FeedItemUiModel(
                    id = id,
                    cardMessage = description,
                    title = title,
                    contentDesc = sectionTitle,
                    skillLevel = level,
                    slug = slug,
                    cardType = cardType,
                    readableCardType = subtype,
                    cardImage = image,
                    authorDetail = authorInfo,
                    shareUrl = "",
                    publishedAt = "",
                    createdAt = createdAt,
                    isOfficial = null,
                    averageRating = null,
                    isAssigned = null,
                    isSelfAssigned = selfAssigned,
                    isBookmarked = bookmarked,
                    hidden = false,
                    isPublic = null,
                    isPaid = null,
                    paidByUser = null,
                    markFeatureDisabledForSource = featureDisabled,
                    completionState = completionState,
                    isCompleted = completed,
                    language = "",
                    displayDuration = displayDuration,
                    completedPercentage = completedPercentage,
                    showContent = null,
                    externalId = null,
                    accessible = true,
                    dueDate = dueAt,
                    isContentSupported = resolvedCardType.isSupportedCardType(),
                )
            )
        }
        return result
    }

    /**
     * The when is exhaustive over the four setting values. With SHOW_PROVIDER_ELSE_AUTHOR, a card
     * with no logo, provider image or provider name makes buildCardInfo return null for the
     * provider, so the author detail is returned instead. SHOW_NOTHING yields null without
     * building anything.
     */
    private fun resolveCardDisplayInfo(card: Card): AuthorDetail? {
        return when (showProviderOrAuthorSetting) {
            ShowProviderOrAuthorEnum.SHOW_PROVIDER_ELSE_AUTHOR -> {
                val provider = buildCardInfo(isToShowProvider = true, card = card)
                provider ?: buildCardInfo(isToShowProvider = false, card = card)
            }
            ShowProviderOrAuthorEnum.SHOW_PROVIDER -> buildCardInfo(isToShowProvider = true, card = card)
            ShowProviderOrAuthorEnum.SHOW_AUTHOR -> buildCardInfo(isToShowProvider = false, card = card)
            ShowProviderOrAuthorEnum.SHOW_NOTHING -> null
        }
    }

    /**
     * Mirrors resolveCardDisplayInfo for assignments, with the setting passed in. With
     * SHOW_PROVIDER the result is null when the assignable has no provider data, with no author
     * fallback.
     */
    private fun resolveAssignmentDisplayInfo(
        assignment: Assignment,
        showProviderOrAuthorEnum: ShowProviderOrAuthorEnum
    ): AuthorDetail? {
        return when (showProviderOrAuthorEnum) {
            ShowProviderOrAuthorEnum.SHOW_PROVIDER_ELSE_AUTHOR -> {
                val provider = buildAssignmentInfo(isToShowProvider = true, assignment = assignment)
                provider ?: buildAssignmentInfo(isToShowProvider = false, assignment = assignment)
            }
            ShowProviderOrAuthorEnum.SHOW_PROVIDER -> buildAssignmentInfo(
                isToShowProvider = true,
                assignment = assignment
            )
            ShowProviderOrAuthorEnum.SHOW_AUTHOR -> buildAssignmentInfo(
                isToShowProvider = false,
                assignment = assignment
            )
            ShowProviderOrAuthorEnum.SHOW_NOTHING -> null
        }
    }

    /**
     * Returns either a provider entry built from card fields or the card author's detail,
     * depending on the flag.
     */
    private fun buildCardInfo(isToShowProvider: Boolean, card: Card): AuthorDetail? {
        if (isToShowProvider) {
            // A provider entry needs at least a logo, an image or a name
            if (card.eclSourceLogoUrl.isNullOrBlank() &&
                card.providerImage.isNullOrBlank() &&
                card.provider.isNullOrBlank()
            ) return null
            // The name may be "" when only a logo or image exists. The ECL source logo is used
            // whenever it is non-blank, otherwise the provider image, and each gets addFileHash
            // applied.
            return AuthorDetail(
                authorId = card.author?.id,
                handle = "",
                authorName = card.provider ?: "",
                providerImage = card.eclSourceLogoUrl?.takeIf { it.isNotBlank() }?.let { it.addFileHash() }
                    ?: card.providerImage?.let { it.addFileHash() },
                isProvider = true
            )
        }
        // The author branch returns null when the card has no author. In SHOW_PROVIDER_ELSE_AUTHOR
        // this means both attempts can yield null.
        return card.author?.let { toAuthorInfo(it) }
    }

    /**
     * Same rules as buildCardInfo. The provider entry takes its authorId from the assignment's
     * assignor, while the author branch uses the assignable's author.
     */
    private fun buildAssignmentInfo(isToShowProvider: Boolean, assignment: Assignment): AuthorDetail? {
        val assignable = assignment.assignable
        if (isToShowProvider) {
            // A provider entry needs at least a logo, an image or a name
            if (assignable?.eclSourceLogoUrl.isNullOrBlank() &&
                assignable?.providerImage.isNullOrBlank() &&
                assignable?.provider.isNullOrBlank()
            ) return null
            // Example: eclSourceLogoUrl "" is blank, so takeIf drops it and providerImage is used
            // with addFileHash applied. If both are null, providerImage is null but the entry is
            // still built when a provider name exists.
            return AuthorDetail(
                authorId = assignment.assignor?.id,
                handle = "",
                authorName = assignable?.provider ?: "",
                providerImage = assignable?.eclSourceLogoUrl?.takeIf { it.isNotBlank() }?.let { it.addFileHash() }
                    ?: assignable?.providerImage?.let { it.addFileHash() },
                isProvider = true
            )
        }
        // A null assignable or a null author both give null here.
        return assignable?.author?.let { toAuthorInfo(it) }
    }
}
