/*
 * Turns detail-view card data into display text and yes/no decisions. It builds card-type and
 * skill-level labels, "time ago" strings and a chosen image URL, and decides whether trainings and
 * live events can be registered for, joined, viewed or purchased. Label functions read
 * organization settings from OrgUserInfoCache and resolve Compose string resources, so they are
 * suspend. Skill levels flow through getOrgCustomLabelForSkillLevel, resolveLanguageLabel and
 * findLanguageLabel, and the last fallback is getDefaultLabel. Training checks are built from
 * small predicates (approved, rejected, pending, full, expired, registration closed), and several
 * of them branch on isAndroid.
 */
package app.contenttype

import detailviewmodel.CardTypeEnum
import detailviewmodel.DetailViewApiModel
import detailviewmodel.FileStack
import detailviewmodel.LiveEventDetails
import detailviewmodel.Resource
import detailviewmodel.TrainingDetails
import app.cache.OrgUserInfoCache
import app.feed.addFileHash
import app.feed.isImageMimeType
import app.feed.model.FileResource
import app.feed.model.VideoStream
import app.feed3.OrgDetailAndUserInfoRequiredDataModel
import app.feed3.SkillLanguageDetail
import app.strings.PluralScope
import app.strings.ResourceScope
import sharedmodule.AndroidPlatform
import sharedmodule.createPlatform
import app.strings.aFewSecondsAgo
import app.strings.advancedRadioText
import app.strings.beginner_radio_text
import app.strings.getJourneyDraftLabel
import app.strings.getPodcastText
import app.strings.getPoll
import app.strings.pyp_label
import app.strings.screen_label_article
import app.strings.screen_label_course
import app.strings.screen_label_file
import app.strings.screen_label_image
import app.strings.screen_label_journey
import app.strings.screen_label_pathway
import app.strings.screen_label_project
import app.strings.screen_label_quiz
import app.strings.screen_label_text
import app.strings.screen_label_video
import app.strings.getStreamEndedStatus
import app.strings.streamLiveStatus
import app.strings.streamScheduledStatus
import app.strings.vilt_label
import app.strings.video_stream_label
import app.strings.daysAndHoursPlural
import app.strings.daysPlural
import app.strings.hoursAndMinutesPlural
import app.strings.hoursPlural
import app.strings.intermediate_radio_text
import app.strings.minutesPlural
import app.strings.monthsPlural
import app.strings.pathway_draft_label
import app.strings.weeksPlural
import app.strings.yearsPlural
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import sharedmodule.createPlatform
import sharedmodule.isPastDate
import sharedmodule.isPastDateInTimezone

// Utility functions for content type logic, label resolution, and formatting

fun capitalizeFirstLetter(label: String): String {
    // hasContent rejects null, blank and the literal "null", so "null" becomes "" rather than
    // "Null"; otherwise getInitial upper-cases the first character and the rest is kept as given,
    // e.g. "beginner" gives "Beginner".
    return if (hasContent(label)) {
        "${getInitial(label)}${label.substring(1)}"
    } else {
        ""
    }
}

/**
 * Formats a timestamp to a human-readable relative time string.
 *
 * Implementation:
 * - Parses the UTC timestamp string into an Instant
 * - Calculates seconds elapsed from that timestamp until now
 * - Formats using appropriate time units based on total elapsed seconds:
 *   - 60 seconds = 1 minute (60 seconds minimum)
 *   - 1 hour = 3,600 seconds minimum
 *   - 1 day = 86,400 seconds minimum
 *   - 1 week = 604,800 seconds minimum
 *   - 1 month = 2,419,200 seconds minimum
 *   - 1 year = 29,030,400 seconds minimum
 * - Singular vs plural resolved by passing quantity 1 or 2 to the plural resource
 *
 * Note: Requires suspend context because string resource resolution is suspend.
 *
 * @param dateString UTC timestamp string in ISO-8601 format
 * @return Human-readable relative time string, or "invalid date" for invalid input
 */

// Named constants for time unit thresholds (in seconds)
private object TimeUnit {
    /**
     * formatRelativeTime compares against these with a strict less-than, so each constant is the
     * first elapsed value that moves the output up to the next unit.
     */
    const val MINUTE_SECONDS = 60L
    const val HOUR_SECONDS = 3600L
    const val DAY_SECONDS = 86400L
    const val WEEK_SECONDS = 604800L
    const val MONTH_SECONDS = 2419200L // 28 days
    const val YEAR_SECONDS = 29030400L // 336 days (28 * 12)
}

/**
 * kotlin.time.Clock and kotlin.time.Instant are marked with ExperimentalTime, so the function must
 * opt in to use them.
 */
@OptIn(ExperimentalTime::class)
suspend fun formatRelativeTime(dateString: String): String {
    // Parse the timestamp
    val instant = try {
        // Only IllegalArgumentException is caught, which is what parse throws on text that is not
        // a valid ISO-8601 instant.
        Instant.parse(dateString)
    } catch (e: IllegalArgumentException) {
        // Fallback for any invalid timestamps to avoid crashes
        return "invalid date"
    }

    // Calculate seconds elapsed directly from the parsed instant
    val totalSeconds = (Clock.System.now() - instant).inWholeSeconds

    // Branch on magnitude to pick the right Res and quantity
    // Return singular when appropriate for all magnitudes
    return when {
        totalSeconds < TimeUnit.MINUTE_SECONDS -> getString(ResourceScope.aFewSecondsAgo)
        totalSeconds < TimeUnit.HOUR_SECONDS -> {
            // Integer division floors, e.g. 150 s gives 2 minutes, and that count is also passed
            // as the format argument.
            val minutes = totalSeconds / TimeUnit.MINUTE_SECONDS
            getPluralString(
                minutesPlural(PluralScope),
                if (minutes == 1L) 1 else 2,
                minutes
            )
        }
        totalSeconds < TimeUnit.DAY_SECONDS -> {
            val hours = totalSeconds / TimeUnit.HOUR_SECONDS
            // Example: 5,460 s gives 1 hour, a remainder of 1,860 s and 31 minutes, which selects
            // the hours-and-minutes string with arguments 1 and 31.
            val remainingSeconds = totalSeconds % TimeUnit.HOUR_SECONDS
            val minutes = remainingSeconds / TimeUnit.MINUTE_SECONDS

            if (minutes > 0L) {
                // The plural quantity here follows minutes, not hours, so 2 hours 1 minute picks
                // the singular form.
                getPluralString(
                    hoursAndMinutesPlural(PluralScope),
                    if (minutes == 1L) 1 else 2,
                    hours, minutes
                )
            } else {
                getPluralString(
                    hoursPlural(PluralScope),
                    if (hours == 1L) 1 else 2,
                    hours
                )
            }
        }
        // Example: 180,000 s gives 2 days and a remainder of 7,200 s, i.e. 2 hours, so the
        // days-and-hours string is used.
        totalSeconds < TimeUnit.WEEK_SECONDS -> {
            val days = totalSeconds / TimeUnit.DAY_SECONDS
            val remainingSeconds = totalSeconds % TimeUnit.DAY_SECONDS
            val hours = remainingSeconds / TimeUnit.HOUR_SECONDS

            if (hours > 0L) {
                // The plural quantity follows days, while hours is passed only as a format
                // argument.
                getPluralString(
                    daysAndHoursPlural(PluralScope),
                    if (days == 1L) 1 else 2,
                    days,
                    hours
                )
            } else {
                getPluralString(
                    daysPlural(PluralScope),
                    if (days == 1L) 1 else 2,
                    days
                )
            }
        }
        // Because a month is 28 days here, this branch only ever yields 1 to 3 weeks.
        totalSeconds < TimeUnit.MONTH_SECONDS -> {
            val weeks = totalSeconds / TimeUnit.WEEK_SECONDS
            getPluralString(
                weeksPlural(PluralScope),
                if (weeks == 1L) 1 else 2,
                weeks
            )
        }
        // Covers 2,419,200 to 29,030,399 s, so months ranges from 1 to 11.
        totalSeconds < TimeUnit.YEAR_SECONDS -> {
            val months = totalSeconds / TimeUnit.MONTH_SECONDS
            getPluralString(
                monthsPlural(PluralScope),
                if (months == 1L) 1 else 2,
                months
            )
        }
        else -> {
            // Example: 400 days is 34,560,000 s, and dividing by 29,030,400 floors to 1 year.
            val years = totalSeconds / TimeUnit.YEAR_SECONDS
            getPluralString(
                yearsPlural(PluralScope),
                if (years == 1L) 1 else 2,
                years
            )
        }
    }
}

/**
 * Determines the card type label string for the given card content type.
 */
suspend fun getCardTypeLabel(
    readableCardType: String?,
    cardType: String?,
    templateType: String?,
    state: String?,
    videoStream: VideoStream?,
    isAssessment: Boolean?,
    isSimplifyVideoStreamLabel: Boolean
): String {
    // The readable label is used only when it is non-null, the card is not audio media, and the
    // card is either not a draft or a role play; otherwise the raw card type is switched on. A
    // draft article therefore shows the built-in article label, and audio media always shows the
    // podcast text.
    return if (!(readableCardType != null && !isAudioMedia(cardType, templateType) &&
                (!"draft".equals(state, true) || isRolePlay(templateType)))
    ) {
        // An unrecognised card type yields an empty string, while an unrecognised media template
        // yields the literal "media".
        when (cardType) {
            "journey" ->
                if ("draft".equals(state, true)) getString(ResourceScope.getJourneyDraftLabel())
                else getString(ResourceScope.screen_label_journey)
            "course", "scorm" ->
                getString(ResourceScope.screen_label_course)
            "project" ->
                getString(ResourceScope.screen_label_project)
            "pack" ->
                if ("draft".equals(state, true)) getString(ResourceScope.pathway_draft_label)
                else getString(ResourceScope.screen_label_pathway)
            "poll" ->
                if (isAssessment == true) getString(ResourceScope.screen_label_quiz)
                else getString(ResourceScope.getPoll())
            "quiz" ->
                getString(ResourceScope.screen_label_quiz)
            "video_stream" -> when {
                // The role-play check comes before the simplify flag, so role-play streams always
                // get this label whatever the flag or stream status.
                isRolePlay(templateType) -> getString(ResourceScope.pyp_label)
                isSimplifyVideoStreamLabel -> getString(ResourceScope.video_stream_label)
                else -> when (videoStream?.status) {
                    "live" -> getString(ResourceScope.streamLiveStatus)
                    "upcoming" -> getString(ResourceScope.streamScheduledStatus)
                    else -> getString(ResourceScope.getStreamEndedStatus())
                }
            }
            "media" -> when (templateType) {
                "file" -> getString(ResourceScope.screen_label_file)
                "link" -> getString(ResourceScope.screen_label_article)
                "text" -> getString(ResourceScope.screen_label_text)
                "audio" -> getString(ResourceScope.getPodcastText())
                "image" -> getString(ResourceScope.screen_label_image)
                "video" -> getString(ResourceScope.screen_label_video)
                else -> "media"
            }
            "training" ->
                getString(ResourceScope.vilt_label)
            else -> ""
        }
    } else {
        var cardTypeString: String? = readableCardType
        // With no cached organization detail, or standardization off, the readable type passes
        // through untranslated.
        val orgDetailData: OrgDetailAndUserInfoRequiredDataModel? = OrgUserInfoCache.getOrgDetail()
        if (orgDetailData?.isContentTypeStandardizationEnable == true) {
            cardTypeString = translateCardType(readableCardType, orgDetailData)
        }
        // translateCardType can return a null org label, and orEmpty turns it into "" before the
        // default-label lookup.
        getDefaultLabel(cardTypeString.orEmpty())
    }
}

/**
 * Gets the card level string for a given skill level.
 */
suspend fun getCardLevelString(skillLevel: String?): String {
    // A null level and an org without enabledBIA both give an empty string, so the level is
    // hidden.
    return if (skillLevel != null) {
        val orgDetailData: OrgDetailAndUserInfoRequiredDataModel? = OrgUserInfoCache.getOrgDetail()
        if (orgDetailData?.enabledBIA == true) {
            // Matching below ignores case, so capitalizing matters only for unknown levels that
            // are returned as they are, e.g. "expert" gives "Expert".
            val labelText = capitalizeFirstLetter(skillLevel)
            when {
                "beginner".equals(labelText, true) -> {
                    // The localized built-in label is passed on, and
                    // getOrgCustomLabelForSkillLevel matches it against the same resource to find
                    // the org's localisation.
                    getOrgCustomLabelForSkillLevel(getString(ResourceScope.beginner_radio_text))
                }
                "intermediate".equals(labelText, true) -> {
                    getOrgCustomLabelForSkillLevel(getString(ResourceScope.intermediate_radio_text))
                }
                "advanced".equals(labelText, true) -> {
                    getOrgCustomLabelForSkillLevel(getString(advancedRadioText()))
                }
                else -> labelText
            }
        } else {
            ""
        }
    } else {
        ""
    }
}

/**
 * Resolves the file URL from a hierarchy of sources.
 */
fun resolveFileUrl(
    fileStack: List<FileStack?>?,
    fileResources: List<FileResource?>?,
    resource: Resource?,
    videoStream: VideoStream?,
    cardTypeEnum: CardTypeEnum
): String? {
    // Only the first entry flagged as cover image is considered, and its thumbnail is preferred
    // over its full URL.
    val coverFile = fileStack?.firstOrNull { it?.isCoverImage == true }
    // Each candidate is passed through addFileHash, and a blank result is turned into null so the
    // Elvis chain moves on to the next source.
    val coverUrl = coverFile?.thumbnail?.addFileHash()?.ifBlank { null }
        ?: coverFile?.url?.addFileHash()?.ifBlank { null }
    // Text cards stop here, so they return the cover URL or null and never fall back to other
    // images.
    if (coverUrl != null || cardTypeEnum == CardTypeEnum.TextCard) return coverUrl
    // Fallback order after the cover is: first image in the file stack (thumbnail, then URL),
    // first image file resource, resource image, then video stream image.
    val imageFile = fileStack?.firstOrNull { it?.mimetype.isImageMimeType() }
    return imageFile?.thumbnail?.addFileHash()?.ifBlank { null }
        ?: imageFile?.url?.addFileHash()?.ifBlank { null }
        ?: fileResources?.firstOrNull { it?.fileType.isImageMimeType() }
            ?.fileUrl?.addFileHash()?.ifBlank { null }
        ?: resource?.imageUrl?.addFileHash()?.ifBlank { null }
        ?: videoStream?.imageUrl?.addFileHash()?.ifBlank { null }
}

private suspend fun getDefaultLabel(defaultLabel: String): String {
    return try {
        // The label is lowercased before lookup, and a null lookup returns the input unchanged.
        val cardType = lookupType(defaultLabel.lowercase())
            ?: return defaultLabel
        val labelString = getString(cardType)

        // A resolved string that equals the input ignoring case is dropped in favour of the input,
        // so its casing is kept.
        if (labelString == null || labelString.equals(defaultLabel, true)) {
            defaultLabel
        } else {
            labelString
        }
    } catch (e: Exception) {
        // Any failure while resolving the resource is logged and the input label is used instead.
        e.printStackTrace()
        defaultLabel
    }
}

fun getInitial(label: String): String {
    // hasContent already guarantees a non-empty string, so the substring call cannot fail here.
    return if (hasContent(label) && label.isNotEmpty())
        label.substring(0, 1).uppercase() else ""
}

/**
 * Returns the label of the first org standard type whose slug matches ignoring case, skipping
 * empty slugs. With no match the input comes back, and a matching entry with a null label gives
 * null.
 */
fun translateCardType(readableCardType: String, organization: OrgDetailAndUserInfoRequiredDataModel): String? {
    var cardTypeString: String? = readableCardType
    organization.organizationStandardTypes.let {
        for (organizationStandardTypes in it) {
            val slug = organizationStandardTypes.slug
            if (slug.isNullOrEmpty()) continue
            if (slug.equals(other = readableCardType, ignoreCase = true)) {
                cardTypeString = organizationStandardTypes.label
                break
            }
        }
    }
    return cardTypeString
}

fun getCurrentLanguageName(): String? {
    // The profile's language code is matched ignoring case against the org language list, and the
    // first match's label is returned.
    val orgDetailData: OrgDetailAndUserInfoRequiredDataModel? = OrgUserInfoCache.getOrgDetail()
    val languageCode = orgDetailData?.profile?.language

    orgDetailData?.languageDetailList?.let {
        for (languageDefinition in it) {
            if (languageCode.equals(languageDefinition.code, true)) {
                return languageDefinition.label
            }
        }
    }
    // The fallback is an empty string rather than null, so findLanguageLabel then only matches
    // entries whose default language is empty.
    return ""
}

/**
 * A label matches a level if it equals either the localized built-in text or the English key,
 * ignoring case, and beginner is tested first. Anything unmatched, or any exception, returns the
 * input label.
 */
suspend fun getOrgCustomLabelForSkillLevel(defaultLabel: String): String {
    return try {
        when {
            getString(ResourceScope.beginner_radio_text).equals(defaultLabel, true) ||
                    "beginner".equals(defaultLabel, true) -> {
                // The cache is read again inside each branch, so only the matched level's
                // localisation is used.
                val skillLevelsLocalisation = OrgUserInfoCache.getOrgDetail()?.skillLevelsLocalisation
                resolveLanguageLabel(
                    skillLevelsLocalisation?.beginner?.languages,
                    skillLevelsLocalisation?.beginner?.label,
                    defaultLabel
                )
            }
            getString(ResourceScope.intermediate_radio_text).equals(defaultLabel, true) ||
                    "intermediate".equals(defaultLabel, true) -> {
                val skillLevelsLocalisation = OrgUserInfoCache.getOrgDetail()?.skillLevelsLocalisation
                resolveLanguageLabel(
                    skillLevelsLocalisation?.intermediate?.languages,
                    skillLevelsLocalisation?.intermediate?.label,
                    defaultLabel
                )
            }
            getString(advancedRadioText()).equals(defaultLabel, true) ||
                    "advanced".equals(defaultLabel, true) -> {
                val skillLevelsLocalisation = OrgUserInfoCache.getOrgDetail()?.skillLevelsLocalisation
                resolveLanguageLabel(
                    skillLevelsLocalisation?.advanced?.languages,
                    skillLevelsLocalisation?.advanced?.label,
                    defaultLabel
                )
            }
            else -> defaultLabel
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defaultLabel
    }
}

/**
 * Priority is the translation for the current language, then the org label, then getDefaultLabel.
 * Example: with no matching translation and a null label, "Beginner" is passed to getDefaultLabel.
 */
suspend fun resolveLanguageLabel(
    languages: List<SkillLanguageDetail>?,
    label: String?,
    defaultLabel: String
): String {
    var resolvedLabel = label ?: ""
    val foundLabel = findLanguageLabel(languages)
    resolvedLabel = when {
        !foundLabel.isNullOrEmpty() -> foundLabel
        // This return leaves the function directly with the default label and skips the
        // assignment.
        resolvedLabel.isEmpty() -> return getDefaultLabel(defaultLabel)
        else -> resolvedLabel
    }
    return resolvedLabel
}

/**
 * The current language name, not its code, is compared with each entry's default language, and the
 * first match's translation is returned even if it is null.
 */
private fun findLanguageLabel(languages: List<SkillLanguageDetail>?): String? {
    val languageName = getCurrentLanguageName()
    if (!languages.isNullOrEmpty()) {
        for (list in languages) {
            if (languageName.equals(other = list.defaultLanguage, ignoreCase = true)) {
                return list.languageTranslation
            }
        }
    }
    return ""
}

fun getFirstValidFile(fileStack: List<FileStack?>?): FileStack? {
    // Only the first entry is examined; an image there gives null, and so does a non-image whose
    // hashed URL is blank.
    val firstFile = fileStack?.firstOrNull()
    return if (firstFile?.mimetype.isImageMimeType()) {
        null
    } else {
        firstFile?.takeIf { it.url?.addFileHash()?.isNotBlank() == true }
    }
}

fun LiveEventDetails.isRejected(): Boolean {
    // The state is compared ignoring case, as in the other registration-state checks below.
    return registrationState != null && "rejected".equals(registrationState, true)
}

fun LiveEventDetails.isPendingApproval(): Boolean {
    return isPending(registrationState)
}

fun isTrainingApproved(trainingDetails: TrainingDetails?): Boolean {
    // The non-null check on registrations allows the smart cast for reading its state.
    return trainingDetails?.registrations != null && "approved".equals(trainingDetails.registrations.state, true)
}

fun isTrainingRejected(trainingDetails: TrainingDetails?): Boolean {
    return trainingDetails?.registrations != null && "rejected".equals(trainingDetails.registrations.state, true)
}

fun isPending(regState: String?): Boolean {
    return regState != null && "pending".equals(regState, true)
}

fun isTrainingExpired(trainingDetails: TrainingDetails?): Boolean {
    // A training without an end date never counts as expired.
    return trainingDetails?.endDate != null && isPastDate(trainingDetails.endDate)
}

// Enrolled users exist and the current user is the author or an admin with management rights
fun DetailViewApiModel.canViewAttendees(): Boolean {
    // A missing registration count counts as zero, so attendees stay hidden.
    val enrolledCount = trainingDetails?.registrationsCount ?: 0
    // && binds tighter than ||, so the admin route needs both isAdmin and isAdminOnly.
    return enrolledCount > 0 && (OrgUserInfoCache.isCurrentUser(author?.id) ||
            OrgUserInfoCache.isAdmin() && OrgUserInfoCache.isAdminOnly())
}

fun isTrainingCard(cardType: CardTypeEnum): Boolean {
    return cardType == CardTypeEnum.TrainingCard
}

// Returns whether a session link is available and the link itself, preferring the URL over the location
fun DetailViewApiModel.getTrainingJoinLink(): Pair<Boolean, String?> {
    // Only the author or an approved registrant gets a link; everyone else gets (false, null).
    if (!OrgUserInfoCache.isCurrentUser(author?.id) && !isTrainingApproved(trainingDetails)) {
        return Pair(false, null)
    }
    // A blank session URL falls back to the location, e.g. an empty URL with location "Room 4"
    // gives (true, "Room 4").
    val link = trainingDetails?.sessionUrl?.takeUnless { it.isBlank() } ?: trainingDetails?.sessionLocation
    return Pair(!link.isNullOrBlank(), link)
}

fun DetailViewApiModel.canRegisterForTraining(): Boolean {
    // The Android branch also rules out expired trainings and trainings whose registration has
    // closed.
    if (isAndroid()) {
        if (OrgUserInfoCache.isCurrentUser(author?.id) || isTrainingExpired(trainingDetails) ||
            isTrainingApproved(trainingDetails) || isTrainingRejected(trainingDetails)
        ) {
            return false
        }
        // A pending request, a full training or a passed registration deadline also blocks
        // registering.
        if (isPending(trainingDetails?.registrations?.state) || isTrainingFull(trainingDetails) ||
            isTrainingRegistrationClosed(trainingDetails)
        ) {
            return false
        }
    } else {
        if (OrgUserInfoCache.isCurrentUser(author?.id) || isTrainingApproved(trainingDetails) ||
            isTrainingRejected(trainingDetails)
        ) {
            return false
        }
        if (isPending(trainingDetails?.registrations?.state) || isTrainingFull(trainingDetails)) {
            return false
        }
    }
    return true
}

fun DetailViewApiModel.canJoinTraining(): Boolean {
    // On Android an expired training cannot be joined, while the other branch checks only
    // authorship and approval.
    if (isAndroid()) {
        if (OrgUserInfoCache.isCurrentUser(author?.id) || isTrainingExpired(trainingDetails) ||
            !isTrainingApproved(trainingDetails)
        ) {
            return false
        }
    } else {
        if (OrgUserInfoCache.isCurrentUser(author?.id) || !isTrainingApproved(trainingDetails)) {
            return false
        }
    }
    return true
}

// Checks the card's access permission and, depending on the platform, the training state
private fun isTrainingContentAccessible(cardDetails: DetailViewApiModel): Boolean {
    // "organizer_or_attendee" skips the role check, "organizer_only" requires the author or an
    // admin with isAdminOnly, and any other value, including null, denies access.
    if (!cardDetails.accessPermission.equals("organizer_or_attendee", true)) {
        if (!cardDetails.accessPermission.equals("organizer_only", true)) {
            return false
        }
        if (!OrgUserInfoCache.isCurrentUser(cardDetails.author?.id) &&
            (!OrgUserInfoCache.isAdmin() || !OrgUserInfoCache.isAdminOnly())
        ) {
            return false
        }
    }
    // On Android both expiry and approval are required, while elsewhere approval alone suffices.
    return if (isAndroid()) {
        isTrainingExpired(cardDetails.trainingDetails) && isTrainingApproved(cardDetails.trainingDetails)
    } else {
        isTrainingApproved(cardDetails.trainingDetails)
    }
}

// Replaces underscores with spaces and upper-cases the first letter of each word
fun capitalizeWords(inputString: String?): String? {
    var result = inputString
    if (result != null) {
        // Underscores become spaces first, so "live_event stream" gives "Live Event Stream"; other
        // letters keep their case.
        val chars = result.replace("_", " ").toCharArray()
        if (chars.isNotEmpty()) chars[0] = chars[0].uppercaseChar()
        for (i in 1 until chars.size) {
            // Any whitespace character, including tabs, starts a new word.
            if (chars[i - 1].isWhitespace()) {
                chars[i] = chars[i].uppercaseChar()
            }
        }
        result = chars.concatToString()
    }
    return result
}

fun DetailViewApiModel?.shouldShowPurchaseOption(): Boolean {
    // Authors never see the purchase option, and a null receiver falls through to false via the
    // safe calls.
    if (this?.author != null && OrgUserInfoCache.isCurrentUser(this.author.id)) {
        return false
    }
    val hasPrices = this?.prices?.isNotEmpty() ?: false
    // The option is offered only for paid cards that have prices and when the cache reports the
    // content as accessible.
    if (this?.isPaid == true && hasPrices && OrgUserInfoCache.isAccessible()) {
        // Subscription-based cards hide the option once subscribed, others once paid by the user;
        // null flags count as false.
        if (this.isSubscriptionBased == true) {
            if (this.isSubscribed ?: false) {
                return false
            }
        } else {
            if (this.paidByUser ?: false) {
                return false
            }
        }
        return true
    }
    return false
}

fun isAndroid(): Boolean {
    // This compares the platform's name string, while isAndroidPlatform checks the platform's type
    // instead.
    return createPlatform().name == "Android"
}

fun isAudioMedia(cardType: String?, templateType: String?): Boolean {
    return "media".equals(cardType, true) && "audio".equals(templateType, true)
}

fun LiveEventDetails.isExpired(): Boolean {
    return endDate != null && isPastDate(endDate)
}

/** The event has a start date that is still to come. */
fun LiveEventDetails.hasValidStartDate(): Boolean {
    // A blank or missing start date counts as not valid.
    return !startDate.isNullOrBlank() && !isPastDate(startDate)
}

fun isContentAccessible(cardDetails: DetailViewApiModel, cardType: CardTypeEnum): Boolean {
    return if (isTrainingCard(cardType)) {
        isTrainingContentAccessible(cardDetails)
    } else {
        // Outside trainings, every card type except quiz and poll is accessible.
        cardType != CardTypeEnum.QuizCard && cardType != CardTypeEnum.PollCard
    }
}

fun LiveEventDetails.isFull(): Boolean {
    // A null or zero limit means no cap; e.g. a limit of 20 with 20 registrations counts as full.
    return registrationLimit != null && registrationLimit != 0 && (registrationsCount ?: 0) >= registrationLimit
}

fun isTrainingFull(trainingDetails: TrainingDetails?): Boolean {
    // The Elvis after the null check only satisfies the type system, since the limit is already
    // known to be non-null.
    return trainingDetails?.registrationLimit != null && trainingDetails.registrationLimit != 0 &&
            (trainingDetails.registrationsCount ?: 0) >= (trainingDetails.registrationLimit ?: 0)
}

fun isModerated(regType: String?): Boolean {
    // Unlike the other state checks, this comparison is case-sensitive.
    return regType == "moderated"
}

// True when the trimmed text is neither empty nor the literal "null"
fun hasContent(inputStr: String?): Boolean {
    if (inputStr != null) {
        // Trimming removes characters up to the space code point, i.e. control characters and
        // spaces, but not other Unicode whitespace.
        val trimmed = inputStr.trim { it <= ' ' }
        return !(trimmed.isEmpty() || trimmed.equals("null", true))
    }
    return false
}

fun isRolePlay(templateType: String?): Boolean {
    return "role_play".equals(templateType, true)
}

fun LiveEventDetails.isApproved(): Boolean {
    return registrationState != null && "approved".equals(registrationState, true)
}

fun LiveEventDetails.isRegistrationClosed(): Boolean {
    // The deadline is read with a millisecond pattern ending in a literal Z and the event's time
    // zone, or an empty string when none is set; with no deadline, registration stays open.
    if (lastRegistrationDate != null &&
        isPastDateInTimezone(lastRegistrationDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone ?: "")
    ) {
        return true
    }
    return false
}

fun isTrainingRegistrationClosed(trainingDetails: TrainingDetails?): Boolean {
    // This follows the same deadline rule as the live-event check, applied to the training's
    // fields.
    if (trainingDetails?.lastRegistrationDate != null &&
        isPastDateInTimezone(
            trainingDetails.lastRegistrationDate,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            trainingDetails.timeZone ?: ""
        )
    ) {
        return true
    }
    return false
}

/**
 * Upper-cases the first letter of each space-separated word and lower-cases the rest.
 */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }

/**
 * True when this shared code runs on Android.
 */
fun isAndroidPlatform(): Boolean = createPlatform() is AndroidPlatform
