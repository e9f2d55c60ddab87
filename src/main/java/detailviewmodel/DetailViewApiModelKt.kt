/*
 * Turns a DetailViewApiModel into the FeedDetailUIModel that a detail screen shows, and
 * getFeedDetailUIModel is the entry point that calls the other builders here. Display text comes
 * from ordered fallbacks: getTitle picks the first non-blank title field, and getPreviewText picks
 * the first candidate that is non-blank and differs from that title, rewriting CDN image sources
 * when the text looks like HTML. getCardActions assembles the action list from a mark-complete
 * action, a launch action, permission tags and quiz, poll or training actions for the card type.
 * Many decisions read the shared OrgUserInfoCache for the signed-in user's id, roles, permissions,
 * languages and avatar, so results depend on what that cache holds at call time.
 */
package detailviewmodel

import app.cache.OrgUserInfoCache
import app.contenttype.PickerConstants
import app.contenttype.canRegisterForTraining
import app.contenttype.canViewAttendees
import app.contenttype.getCardLevelString
import app.contenttype.getCardTypeLabel
import app.contenttype.getFirstValidFile
import app.contenttype.getTrainingJoinLink
import app.contenttype.isContentAccessible
import app.contenttype.isPending
import app.contenttype.isTrainingExpired
import app.contenttype.resolveFileUrl
import app.contenttype.shouldShowPurchaseOption
import app.contenttype.toTitleCase
import app.feed.addFileHash
import app.feed.model.Author
import app.feed.model.AuthorDetail
import app.feed.model.resolveCardType
import app.feed3.LanguageDetail
import detailviewmodel.CardAction
import detailviewmodel.CardActionType
import detailviewmodel.CardTypeEnum
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.ShowProviderOrAuthorEnum

/**
 * Returns true if the mark completed action should be visible: the user may mark content complete
 * and either the inline play configuration allows it or the feature isn't disabled for the source.
 */
internal fun isCompletionVisible(detail: DetailViewApiModel): Boolean {
    // The permission check comes first, so a user without it never sees the action, whatever the
    // inline play configuration says.
    if (!OrgUserInfoCache.canMarkComplete()) return false
    if (detail.contentInlinePlayConfiguration?.canMarkComplete == true) {
        return true
    }

    // A null flag counts as not disabled, so the action shows unless the source explicitly sets
    // the flag to true.
    return detail.markFeatureDisabledForSource != true
}

/**
 * True when the current user holds a registration for the training that can still be withdrawn:
 * pending or approved, the training not over, and the user not its author.
 */
internal fun isTrainingRegistrable(detail: DetailViewApiModel): Boolean {
    val trainingDetails = detail.trainingDetails
    // Authors never get the option for their own training, and an expired training returns false
    // before the registration state is read.
    if (OrgUserInfoCache.isCurrentUser(detail.author?.id) || isTrainingExpired(trainingDetails)) {
        return false
    }
    val registrationState = trainingDetails?.registrations?.state
    // The approved state is compared case-insensitively; any other state, or a missing
    // registration, yields false.
    return isPending(registrationState) || "approved".equals(registrationState, true)
}

/**
 * Returns no actions when the card has no poll. For example, an author who has not answered gets
 * both ViewResponses and StartPoll, while a non-author who has answered gets only ViewResponses; a
 * null hasAttempted counts as not answered.
 */
internal fun getPollActions(detail: DetailViewApiModel): List<CardSupportedAction> {
    val poll = detail.pollApiModel ?: return emptyList()
    val canViewResponse = OrgUserInfoCache.isCurrentUser(detail.author?.id)
    val hasAttempted = poll.hasAttempted == true
    val actions = mutableListOf<CardSupportedAction>()
    if (canViewResponse || hasAttempted) {
        actions.add(CardSupportedAction(CardAction.ViewResponses))
    }
    if (!hasAttempted) {
        actions.add(CardSupportedAction(CardAction.StartPoll))
    }
    return actions
}

/**
 * Finds every src attribute in single or double quotes and, when its URL contains cdn/uploads,
 * replaces the whole attribute with a double-quoted copy whose URL has gone through addFileHash;
 * other src attributes stay exactly as they were.
 */
internal fun rewriteCdnImageSources(htmlText: String): String {
        val srcPattern = Regex("src=[\"']([^\"']*)[\"']")
        val cdnUploadPattern = Regex("cdn/uploads")
        return srcPattern.replace(htmlText) { srcMatch ->
            val url = srcMatch.groupValues[1]
            if (cdnUploadPattern.containsMatchIn(url)) {
                "src=\"${url.addFileHash()}\""
            } else {
                srcMatch.value
            }
        }
}

/**
 * Converts raw rating counts to whole percentages of their total and keeps the same keys.
 */
internal fun toPercentages(ratings: Map<String, Int>): Map<String, Int> {
    val total = ratings.values.sum()
    // An empty or all-zero map returns zeros instead of dividing by zero.
    if (total == 0) return ratings.mapValues { 0 }

    // Each share is truncated, not rounded, so the results can sum to less than 100: counts 1 and
    // 2 give 33 and 66.
    return ratings.mapValues { (_, percentOccurrence) ->
        (percentOccurrence.toDouble() / total * 100).toInt()
    }
}


 /**
  * Builds actions in a fixed order: mark complete, then launch, then permission actions in the
  * order the cache returns its tags, then the actions for the card type. getFeedDetailUIModel
  * calls it only for viewable, non-hidden, supported cards.
  */
 internal fun getCardActions(detail: DetailViewApiModel, cardType: CardType): List<CardSupportedAction> {
    val actions = mutableListOf<CardSupportedAction>()

    getMarkCompletedAction(detail, cardType)?.let { actions.add(it) }
    getCardLaunchAction(detail, cardType)?.let { actions.add(it) }

    // Each tag equal to one of the first four content permission constants adds its action; other
    // tags are dropped, and a tag listed twice adds its action twice.
    val permissionActions = OrgUserInfoCache.getTagList().mapNotNull { tag->
        when (tag) {
            PickerConstants.contentPermissions[0] -> CardSupportedAction(CardAction.CreateComment) // Commenting
            PickerConstants.contentPermissions[1] -> CardSupportedAction(CardAction.LikeContent) // Like
            PickerConstants.contentPermissions[2] -> CardSupportedAction(CardAction.BookmarkContent) // Bookmark
            PickerConstants.contentPermissions[3] -> CardSupportedAction(CardAction.Rate) // Rating
            else -> null
        }
    }
    actions.addAll(permissionActions)

    when (cardType.cardTypeEnum) {
        CardTypeEnum.TrainingCard -> {
            // Training actions need training details; without them a training card gets no
            // register, unregister or attendee action.
            if(detail.trainingDetails != null){
                if(detail.canRegisterForTraining()){
                    actions.add(CardSupportedAction(CardAction.Register))
                }
                // Register and Unregister are checked independently, so their own conditions
                // decide whether both, one or neither appear.
                if(isTrainingRegistrable(detail)){
                    actions.add(CardSupportedAction(CardAction.Unregister))
                }
                if(detail.canViewAttendees()){
                    actions.add(CardSupportedAction(CardAction.ViewAttendee))
                }
            }
        }
        CardTypeEnum.QuizCard -> {
            actions.addAll(getQuizActions(detail))
        }
        CardTypeEnum.PollCard ->
            actions.addAll(getPollActions(detail))
        else -> Unit // Other types don't have special actions
    }
    return actions
}


/**
 * Returns the assigner's full name, or an empty string when there is no assigner or the name is
 * null or blank, so callers never receive null.
 */
internal fun getSubtitle(detail: DetailViewApiModel): String {
    val originalMessage = detail.assigner?.fullName
    if(originalMessage.isNullOrBlank()){
        return ""
    }
    return originalMessage
}

/**
 * The org-wide display setting picks the mode; with SHOW_PROVIDER_ELSE_AUTHOR a card with no
 * provider name, image or logo falls back to its author, and SHOW_NOTHING yields null.
 */
internal fun getProviderOrAuthorInfo(detail: DetailViewApiModel): AuthorDetail? {
        val pool= OrgUserInfoCache.getShowProviderOrAuthor()
        // The when has no else branch, so as an expression it compiles only while these four cases
        // cover every value of the enum.
        return when(pool){
            ShowProviderOrAuthorEnum.SHOW_PROVIDER_ELSE_AUTHOR ->{
                buildProviderOrAuthorInfo(true, detail) ?: buildProviderOrAuthorInfo(false, detail)
            }
            ShowProviderOrAuthorEnum.SHOW_PROVIDER ->{
                buildProviderOrAuthorInfo(true, detail)
            }
            ShowProviderOrAuthorEnum.SHOW_AUTHOR -> {
                buildProviderOrAuthorInfo(false, detail)
            }
            ShowProviderOrAuthorEnum.SHOW_NOTHING -> null
        }
}


/**
 * Maps a feed author to an AuthorDetail marked as not a provider, with hashed avatar URLs and a
 * job title.
 */
internal fun toAuthorInfo(author: Author): AuthorDetail {
    val authorId = author.id
    val handle = author.handle
    val authorName = author.name.orEmpty()

    // A missing or blank small avatar falls back to getAuthorAltNameForId, which returns the
    // signed-in user's small avatar or picture URL only when this author is that user, and an
    // empty string otherwise; the fallback is hashed too.
    val smallImage = author.avatarImages?.small?.let { it.addFileHash() }?.takeIf { it.isNotBlank() }
        ?: (getAuthorAltNameForId(authorId)).addFileHash()
    // Same fallback for the medium size through getAuthorNameForId, which prefers the signed-in
    // user's medium avatar.
    val mediumImage = author.avatarImages?.medium?.let { it.addFileHash() }?.takeIf { it.isNotBlank() }
        ?: (getAuthorNameForId(authorId)).addFileHash()
    val isSuspended = author.isSuspended ?: false

    // The profile job title wins over the top-level one; blank values are skipped, and with
    // neither the title is empty.
    val title = author.profile?.jobTitle?.ifBlank { null }
       ?: author.jobTitle?.ifBlank { null }
       ?: ""

    return AuthorDetail(
        authorId = authorId,
        handle = handle,
        authorName = authorName,
        imageUrlSmall = smallImage,
        imageUrlMedium = mediumImage,
        isSuspended = isSuspended,
        isProvider = false,
        title = title
    )
}

/**
 * In provider mode, returns null only when logo URL, provider image and provider name are all null
 * or blank; in author mode, returns null only when the card has no author.
 */
private fun buildProviderOrAuthorInfo(
    isToShowProvider: Boolean,
    detailCard: DetailViewApiModel
): AuthorDetail? {
    if(isToShowProvider){
        if(detailCard.eclSourceLogoUrl.isNullOrBlank()
            && detailCard.providerImage.isNullOrBlank()
            && detailCard.provider.isNullOrBlank()){
            return null
        }
        // Provider entries keep the card author's id but an empty handle, and their name is the
        // provider string, or empty when only an image is set.
        return AuthorDetail(
            authorId = detailCard.author?.id,
            handle = "",
            authorName = detailCard.provider.orEmpty(),
            isProvider = true,
            providerImage = (detailCard.eclSourceLogoUrl?.takeIf { it.isNotBlank() }
                ?.let { it.addFileHash() }
                ?: detailCard.providerImage
                    ?.let { it.addFileHash() })
        )
    }else{
        return detailCard.author?.let {
            toAuthorInfo(it)
        }
    }

}

/**
 * True when the candidate text equals the chosen title exactly; preview selection uses it to avoid
 * repeating the title.
 */
internal fun hasTitle(detail: DetailViewApiModel, cardMessage: String): Boolean {
    val title = getTitle(detail)
    return title == cardMessage
}

/**
 * Picks preview text for the card and skips any candidate that is blank or identical to getTitle's
 * result. For example, with no card title or title and a cardMessage of Hello, getTitle yields
 * Hello, so cardMessage is skipped and message is tried next.
 */
internal fun getPreviewText(detail: DetailViewApiModel): String {
    val cardType = resolveCardType(detail.cardType, detail.cardSubtype)

    // Order used for web URL cards: resource description, then card message, then message.
    fun getCardTitleFallback(detail: DetailViewApiModel): String {
        return detail.resource?.description?.takeIf { it.isNotBlank() && !hasTitle(detail, it) }
            ?: detail.cardMessage?.takeIf { it.isNotBlank() && !hasTitle(detail, it) }
            ?: detail.message?.takeIf { it.isNotBlank() && !hasTitle(detail, it) }
            ?: ""
    }

    // Only text cards are blanked when the user cannot view them, the card is hidden or its type
    // is unsupported; other types still get preview text in those cases.
    if (cardType.cardTypeEnum == CardTypeEnum.TextCard) {
        if (!canViewCard(detail) || detail.hidden == true || !cardType.isSupportedCardType()) {
            return ""
        }
    }

    var text = if (cardType.cardTypeEnum == CardTypeEnum.WebUrlCard) {
        getCardTitleFallback(detail)
    } else {
        (detail.cardMessage?.takeIf { it.isNotBlank() && !hasTitle(detail, it) }
            ?: detail.message?.takeIf { it.isNotBlank() && !hasTitle(detail, it) }
            ?: detail.resource?.description?.takeIf { it.isNotBlank() && !hasTitle(detail, it) } ?: "")
    }
    // Only text that looks like HTML gets its CDN image sources rewritten; plain text is returned
    // as chosen.
    if (text.isNotBlank() && containsHtmlTag(text)) {
        text = rewriteCdnImageSources(text)
    }
    return text
}

/**
 * Case-insensitive substring test against a fixed list of opening-tag prefixes; the markers have
 * no closing bracket, so longer tag names with the same start, such as <pre, also count.
 */
internal fun containsHtmlTag(s: String): Boolean {
    val markers = listOf("<html", "<head", "<body", "<div", "<p", "<a", "<img")
    return markers.any { marker -> s.contains(marker, ignoreCase = true) }
}

/**
 * Joins card type label, skill level and duration with a pipe padded by spaceCount spaces on each
 * side, leaving out null or blank parts. For example, Video, Beginner and 5 min with spaceCount 1
 * give Video | Beginner | 5 min; with no parts the result is empty.
 */
internal fun joinInfoLine(feed: FeedDetailUIModel, spaceCount: Int): String {
    val parts = mutableListOf<String>()

    feed.cardTypeDisplay?.let {
        if (it.isNotBlank()) parts.add(it)
    }

    feed.skillLevel?.let {
        if (it.isNotBlank()) parts.add(it)
    }

    feed.displayDuration?.let {
        // A duration of exactly 0 is treated as absent.
        if (it.isNotBlank() && it != "0") parts.add(it)
    }

    // repeat throws IllegalArgumentException for a negative count, so spaceCount must be zero or
    // more.
    val space = " ".repeat(spaceCount)
    val divider = "$space|$space"

    return parts.joinToString(divider)
}

/**
 * Returns null for a blank code, a missing org detail or language list, or a code with no exact,
 * case-sensitive match.
 */
private fun findLanguageByCode(langCode: String?): LanguageDetail? {
    if (langCode.isNullOrBlank()) return null

    val orgDetail = OrgUserInfoCache.getOrgDetail() ?: return null
    val languages = orgDetail.languageDetailList ?: return null
    return languages.find { it.code == langCode }
}


/**
 * First non-blank of card title, title, card message and message, else an empty string;
 * getPreviewText and hasTitle compare against this same result.
 */
internal fun getTitle(detail: DetailViewApiModel): String {
    return detail.cardTitle?.ifBlank { null }
        ?: detail.title?.ifBlank { null }
        ?: detail.cardMessage?.ifBlank { null }
        ?: detail.message?.ifBlank { null }
        ?: ""
}

/**
 * Resolves the card type once and derives each UI field from the detail and the cache. Flags are
 * gated differently: isSupportedCard ignores viewing rights, while the action list also requires
 * canViewCard.
 */
internal suspend fun getFeedDetailUIModel(
    detail: DetailViewApiModel
): FeedDetailUIModel {

    val cardType = resolveCardType(detail.cardType, detail.cardSubtype)
    val id = detail.id
    val slug = detail.slug.orEmpty()
    val title = getTitle(detail)
    val imageOrVideoUrl = resolveFileUrl(
        fileStack = detail.fileStack,
        fileResources = detail.fileResources,
        resource = detail.resource,
        videoStream = detail.videoStream,
        cardTypeEnum = cardType.cardTypeEnum
    )
    // Uses the title chosen above indirectly, because preview text excludes candidates equal to
    // it.
    val cardDescription = getPreviewText(detail)
    val readableCardType = detail.readableCardType?.toTitleCase()
    val cardTypeDisplay = getCardTypeLabel(
        readableCardType = readableCardType,
        cardType = detail.cardType,
        templateType = detail.templateType,
        state = detail.state,
        videoStream = detail.videoStream,
        isAssessment = detail.isAssessment,
        isSimplifyVideoStreamLabel = false
    )
    val displayDuration = detail.displayDuration
    val skillLevel = getCardLevelString(detail.skillLevel)



    val author = getProviderOrAuthorInfo(detail)
    val publishedDate = detail.publishedAt
    val dueDate = detail.dueAt
    val assignedBy = getSubtitle(detail)
    val skillsTags = detail.userTaxonomyTopics
        ?.joinToString(", ") { (it.topicLabel ?: it.label).orEmpty() }
    val tags = detail.tags
        ?.joinToString(", ") { it.name.orEmpty() }
    val isMarketPlace = detail.isPublic ?: false
    val isPaid = detail.isPaid ?: false
    val isPurchased = detail.paidByUser ?: false
    val isHidden = detail.hidden ?: false
    val language = findLanguageByCode(detail.language)
    val availableLanguages = getAvailableLanguages(detail)
    val canView = canViewCard(detail)
    // A null hidden flag counts as visible.
    val isCardSupported = (!(detail.hidden ?: false)) && cardType.isSupportedCardType()
    val presentationUrl = detail.resource?.url
    val isCompleted = isCompleted(detail)
    val completionPercentage = detail.completedPercentage ?: 0
    val completionStatus = detail.completionState ?: ""
    val isLiked = detail.isUpvoted ?: false
    val isBookMarked = detail.isBookmarked ?: false
    val likeCount = detail.votesCount ?: 0L
    val commentCount = detail.commentsCount ?: 0L
    val averageRatingOutOfFive = detail.averageRating ?: 0L

    // allRatings holds the percentage map, while totalRatingCount below sums the raw counts, so
    // counts 1 and 2 show as 33 and 66 with a total of 3.
    val allRatings = detail.allRatings ?: mapOf()
    val ratingsInPercent = toPercentages(allRatings)
    val userStarRatingGiven = detail.userRating ?: 0
    val totalRatingCount = detail.allRatings?.values?.sum() ?: 0

    // Quiz and poll models are passed on only for the matching card type, so such a model on
    // another type is dropped.
    val quizDetailsApiModel = if(cardType.cardTypeEnum == CardTypeEnum.QuizCard){
        detail.quizApiModel
    }else{
        null
    }
    val pollDetailsApiModel = if(cardType.cardTypeEnum == CardTypeEnum.PollCard){
        detail.pollApiModel
    }else{
        null
    }

    val userId = detail.author?.id
    // Called with the signed-in user's own id, so the id check inside compares that id with
    // itself, giving the small avatar or picture URL; a null id gives an empty string before
    // hashing.
    val loggedInUserImage = (getAuthorAltNameForId(OrgUserInfoCache.getOrgDetail()?.userInfoId)).addFileHash()
    // Actions are listed only for cards the user can view that are not hidden and whose type is
    // supported; otherwise the list is empty.
    val actions = if(canViewCard(detail) && detail.hidden != true && cardType.isSupportedCardType()) {
        getCardActions(detail, cardType)
    } else {
        emptyList()
    }
    val liveEventDetails = if(cardType.cardTypeEnum == CardTypeEnum.TrainingCard){
        toTrainingDetailUIModel(detail.trainingDetails)
    }else{
        null
    }
    // Computed separately from getMarkCompletedAction and without its completion, purchase and
    // accessibility checks, so this flag can be true while the action list has no MarkCompleted
    // entry.
    val isCompletionVisible = isCompletionVisible(detail)

    val userNotPaid = detail.shouldShowPurchaseOption()

    return FeedDetailUIModel(
        id = id,
        slug = slug,
        title = title,
        cardImageURL = imageOrVideoUrl,
        cardDescription = cardDescription,
        cardTypeDisplay = cardTypeDisplay,
        displayDuration = displayDuration,
        skillLevel = skillLevel,
        author = author,
        publishedDate = publishedDate,
        dueDate = dueDate,
        assignedBy = assignedBy,
        skills = skillsTags,
        tags = tags,
        isPublic = isMarketPlace,
        isPaid = isPaid,
        paidByUser = isPurchased,
        hidden = isHidden,
        language = language,
        supportedLanguage = availableLanguages,
        isContentAllowed = canView,
        isSupportedCard = isCardSupported,
        resourceUrl = presentationUrl,
        isCompleted = isCompleted,
        completedPercentage = completionPercentage,
        completionState = completionStatus,
        supportedAction = actions,
        cardType = cardType,
        isLiked = isLiked,
        isBookmarked = isBookMarked,
        likeCount = likeCount,
        commentCount = commentCount,
        rating = averageRatingOutOfFive,
        allRatings = ratingsInPercent,
        userRating = userStarRatingGiven,
        totalRatingCount = totalRatingCount,
        liveEventDetails = liveEventDetails,
        isMarkCompleteAllowed = isCompletionVisible,
        quizDetails = quizDetailsApiModel,
        pollDetails = pollDetailsApiModel,
        authorID = userId,
        loggedInUserImage = loggedInUserImage,
        isUserNotPaidForCard = userNotPaid
    )
}

/**
 * Returns the primary launch action, or null for unsupported types, types not handled here, or a
 * training with no join link available.
 */
internal fun getCardLaunchAction(detail: DetailViewApiModel, cardType: CardType): CardSupportedAction? {
    if (!cardType.isSupportedCardType()) {
        return null
    }

    return when (cardType.cardTypeEnum) {
        CardTypeEnum.UploadedContentCard -> {
            // Downloadable launches carry the hashed URL and file name of the first file entry, or
            // the resource URL with no name.
            val attachment = getAttachmentPair(detail)
            CardSupportedAction(
                CardAction.Launch,
                CardActionType.Downloadable,
                attachment?.first,
                attachment?.second,
                detail.fileStack?.filterNotNull()
            )
        }

        CardTypeEnum.WebUrlCard -> {
            // True only when launchInline is explicitly false; a null value takes the attachment
            // branch.
            val isLaunchInline = detail.launchInline == false
            val shareUrl = detail.shareUrl
            // With that flag and a non-blank share URL the launch goes to the share URL plus
            // /visit; otherwise to the first attachment or resource URL, which may be null.
            val urlToLaunch = if (isLaunchInline && !shareUrl.isNullOrBlank()) {
                "$shareUrl/visit"
            } else {
                getAttachmentPair(detail)?.first
            }
            CardSupportedAction(
                CardAction.Launch,
                CardActionType.UrlLaunch,
                urlToLaunch,
                null,
                detail.fileStack?.filterNotNull()
            )
        }

        CardTypeEnum.CourseCard ->{
            CardSupportedAction(
                CardAction.Launch,
                CardActionType.UrlLaunch,
                detail.resource?.url
            )
        }

        CardTypeEnum.ScormCard -> {
            // SCORM launches carry only the non-null file entries and no URL.
            CardSupportedAction(
                CardAction.ScormLaunch,
                CardActionType.UrlLaunch,
                fileStack = detail.fileStack?.filterNotNull()
            )
        }

        CardTypeEnum.TrainingCard -> {
            // Only the first two values of the triple are used: whether a join link is available
            // and the link itself.
            val triple = detail.getTrainingJoinLink()
            if(triple.first) {
                CardSupportedAction(
                    CardAction.Launch,
                    CardActionType.EventLaunch,
                    triple.second
                )
            }else{
                null
            }
        }


        else -> null
    }
}


/**
 * Returns a hashed URL and file name from the first file entry, or a hashed resource URL with a
 * null name when the file list is missing, empty or starts with a null entry; null when neither
 * exists. A first entry without a URL yields a null URL rather than falling back.
 */
internal fun getAttachmentPair(detail: DetailViewApiModel): Pair<String?, String?>? {
    return detail.fileStack?.firstOrNull()?.let {
        Pair(it.url?.let { url -> url.addFileHash() }, it.filename) // url, name
    } ?: run {
        detail.resource?.let {
            Pair(it.url?.let { url -> url.addFileHash() }, null)
        }
    }
}


/**
 * Copies training details into the UI model, with an empty id when it is missing and isRecording
 * set when recording details are non-blank; a null input gives null.
 */
private fun toTrainingDetailUIModel(
    trainingDetails: TrainingDetails?
): LiveEventDetails? {
    return trainingDetails?.let {
        LiveEventDetails(
            id = it.id.orEmpty(),
            startDate = it.startDate,
            endDate = it.endDate,
            timeZone = it.timeZone,
            registrationLimit = it.registrationLimit,
            registrationsCount = it.registrationsCount,
            lastRegistrationDate = it.lastRegistrationDate,
            meetingDetails = it.meetingDetails,
            meetingDetailType = it.meetingDetailType,
            recordingDetails = it.recordingDetails,
            isRecording = !it.recordingDetails.isNullOrBlank(),
            registrationType = it.registrationType,
            registrationID = it.registrations?.id,
            registrationState = it.registrations?.state
        )
    }
}

/**
 * Checks run in order and stop at the first failure: already completed, a purchase still required,
 * no permission to mark complete, then content accessibility.
 */
internal fun getMarkCompletedAction(
    detail: DetailViewApiModel,
    cardType: CardType
): CardSupportedAction? {

    // Terminal states
    if (isCompleted(detail)) return null
    if (detail.shouldShowPurchaseOption()) return null

    val isComplete = OrgUserInfoCache.canMarkComplete()
    if (!isComplete) return null

    val canBeMarkComplete = isContentAccessible(detail, cardType.cardTypeEnum)

    // An inline play configuration that allows marking complete skips both the source flag and the
    // supported-type check.
    if (detail.contentInlinePlayConfiguration?.canMarkComplete == true && canBeMarkComplete) {
        return CardSupportedAction(CardAction.MarkCompleted)
    }

    // Otherwise the source must not explicitly disable the feature and the card type must be
    // supported.
    val shouldShowLegacy = (detail.markFeatureDisabledForSource != true && canBeMarkComplete)

    return if (shouldShowLegacy && cardType.isSupportedCardType()) {
        CardSupportedAction(CardAction.MarkCompleted)
    } else {
        null
    }
}

/**
 * Returns no actions for a card without a quiz. An unanswered quiz, including a null hasAttempted,
 * offers StartQuiz; an answered one offers ReviewQuiz, preceded by RetakeQuiz when it can be
 * answered again.
 */
internal fun getQuizActions(detail: DetailViewApiModel): List<CardSupportedAction>{
    val actions = mutableListOf<CardSupportedAction>()
    val quiz = detail.quizApiModel
    if(quiz != null){
        if (quiz.hasAttempted != true) {
            actions.add(CardSupportedAction(CardAction.StartQuiz))
        } else{
            if(quiz.reanswerable == true){
                actions.add(CardSupportedAction(CardAction.RetakeQuiz))
            }
            actions.add(CardSupportedAction(CardAction.ReviewQuiz))
        }

        if(quiz.canDownloadReport == true){
            actions.add(CardSupportedAction(CardAction.EmailReportOfQuiz))
        }
        // The attachment action carries the first valid file's URL and that file as a one-item
        // list, with no action type.
        val file = getFirstValidFile(detail.fileStack)
        if(file!=null){
            actions.add(CardSupportedAction(CardAction.SeeAttachmentOfQuiz,null,file.url,null,listOf(file)))
        }
    }
    return actions
}

/**
 * Keeps org languages whose code appears in the card's codes, sorted by label; a missing org,
 * language list or card code list gives an empty list, and codes the org does not list are left
 * out.
 */
internal fun getAvailableLanguages(detail: DetailViewApiModel): List<LanguageDetail> {
    val orgDetail = OrgUserInfoCache.getOrgDetail() ?: return emptyList()
    val languages = orgDetail.languageDetailList ?: return emptyList()
    val languageCodes = detail.languageCodes
    return languages.filter { cachedLanguage ->
        languageCodes?.contains(cachedLanguage.code) == true
    }.sortedBy { it.label }
}

/**
 * Returns a picture URL only when authorId is the signed-in user: the medium avatar if non-blank,
 * else the profile picture, else empty.
 */
private fun getAuthorNameForId(authorId: Long?): String {
    if(authorId == null) return ""
    val orgAuthId = OrgUserInfoCache.getOrgDetail()?.userInfoId
    if (orgAuthId != authorId) return ""
    val medium = OrgUserInfoCache.getOrgDetail()?.avatarImages?.medium
    if (!medium.isNullOrBlank()) return medium
    return OrgUserInfoCache.getOrgDetail()?.pictureUrl ?: ""
}

/**
 * Same steps as getAuthorNameForId, but prefers the small avatar.
 */
private fun getAuthorAltNameForId(authorId: Long?): String {
    if(authorId == null) return ""
    val orgAuthId = OrgUserInfoCache.getOrgDetail()?.userInfoId
    if (orgAuthId != authorId) return ""
    val small = OrgUserInfoCache.getOrgDetail()?.avatarImages?.small
    if (!small.isNullOrBlank()) return small
    return OrgUserInfoCache.getOrgDetail()?.pictureUrl ?: ""
}


/**
 * A percentage of exactly 100 or a COMPLETED state in any letter case counts; 99 percent with no
 * state does not.
 */
internal fun isCompleted(detail: DetailViewApiModel): Boolean =
    detail.completedPercentage == 100 || detail.completionState.equals("COMPLETED", ignoreCase = true)


/**
 * An org role exactly equal to admin grants viewing before any other check; everyone else passes
 * only by the author check or when no purchase option is shown.
 */
internal fun canViewCard(detail: DetailViewApiModel): Boolean {
    val org = OrgUserInfoCache.getOrgDetail()
    if (org?.roles?.contains("admin") == true) return true
    // Authors always see their own card, even when shouldShowPurchaseOption would hide it from other users.
    if (detail.author?.id == org?.userInfoId) return true
    return !detail.shouldShowPurchaseOption()
}
