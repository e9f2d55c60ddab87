/*
 * Turns a learning card's detail model, quiz statistics and comment data into the rows, button
 * labels, menu entries and status messages that a card detail screen shows. Row builders such as
 * buildCardDetails and buildScoreDetails return ordered DetailListItem lists. The comment helpers
 * compare the comment's author with the current user, which is read from OrgUserInfoCache on each
 * access. Server timestamps are parsed as UTC and rendered through two lazily created formatters
 * that every caller shares, so the display pattern and locale are fixed at first use. Parsing and
 * formatting failures become empty or unchanged strings instead of exceptions.
 */
package app.lxp.list

import android.content.Context
import android.icu.util.Calendar
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.cache.OrgUserInfoCache
import app.contenttype.isApproved
import app.contenttype.isExpired
import app.contenttype.isRegistrationClosed
import app.contenttype.isPendingApproval
import app.contenttype.isRejected
import app.contenttype.isTrainingCard
import app.contenttype.hasValidStartDate
import detailviewmodel.CardAction
import detailviewmodel.CardTypeEnum
import com.garrinix.R
import com.garrinix.screens.lxp.CommentsActions
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.screens.lxp.LanguageActions
import com.garrinix.util.AppContext
import detailviewmodel.CardSupportedAction
import detailviewmodel.FeedDetailUIModel
import detailviewmodel.QuizApiModel
import detailviewmodel.countReactions
import detailviewmodel.formatLanguage
import app.ui.comment.MentionUi
import app.model2.LocalizedDate
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Read from the cached org user on every access, so later changes to it are seen. While it is
 * null, every comment is treated as someone else's.
 */
private val currentUserId: Int? get() = OrgUserInfoCache.getOrgDetail()?.userInfoId?.toInt()

/**
 * Built on first use and then reused; reformatDate is its only reader here.
 */
private val isoDateFormat by lazy { createIsoDateFormat() }
/**
 * The pattern and locale are captured once at first use, so a later change of device locale is not
 * picked up by formatDate or reformatDate.
 */
private val displayDateFormat by lazy { createDisplayDateFormat() }

fun buildMentionText(
    text: String,
    mentions: List<MentionUi>
): AnnotatedString = buildAnnotatedString {

    // Holds the part of the text not yet emitted. Each match appends the text before it and keeps
    // only the text after it, so each input character is emitted at most once.
    var workingText = text
    // Mentions are ordered by where they first appear in the original text, then consumed left to
    // right from the remaining text. A mention not found stays unbolded. Repeated mention text
    // matches the next occurrence after the part already consumed. A MentionUi holds the handle as
    // written in the text in id and the name shown in its place in handle.
    mentions.sortedBy { text.indexOf(it.id) }.forEach { mi ->
        val index = workingText.indexOf(mi.id)
        if (index >= 0) {
            append(workingText.substring(0, index))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(mi.handle)
            }
            workingText = workingText.substring(index + mi.id.length)
        }
    }
    // Whatever follows the last matched mention is emitted unstyled, or the whole text when
    // nothing matched.
    append(workingText)
}

/**
 * Maps the quiz and poll members of LXPActions to CardAction. Any other action, such as LAUNCH or
 * NONE, falls back to CardAction.ReviewQuiz.
 */
fun toCardAction(lxpAction: LXPActions): CardAction =
    when (lxpAction) {
        LXPActions.START_QUIZ -> CardAction.StartQuiz
        LXPActions.RETAKE_QUIZ -> CardAction.RetakeQuiz
        LXPActions.REVIEW_QUIZ -> CardAction.ReviewQuiz
        LXPActions.START_POLL -> CardAction.StartPoll
        LXPActions.VIEW_RESPONSES -> CardAction.ViewResponses
        else -> CardAction.ReviewQuiz
    }

// --- Date helpers ---
// Drops the fractional seconds and parses the rest as a UTC timestamp.
private fun parseDate(date: String?): Date? {
    return try {
        // Keeps only the part before the first dot and appends ".000Z", so the fraction and
        // everything after it are dropped. For "…T10:30:00.123456Z" the parsed text becomes
        // "…T10:30:00.000Z". A string without a dot is used whole.
        date?.split(Regex(Pattern.quote(".")))?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)?.plus(
            ".000Z"
        )?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
            }.parse(it)
        }
    } catch (e: Exception) {
        // Any exception from parsing, such as text that does not fit the pattern, yields null
        // instead of propagating.
        null
    }
}

// --- Data builders ---
fun FeedDetailUIModel.buildCardDetails(
    context: Context
): List<DetailListItem> {
    // Rows are appended in a fixed order: completion, session or recording link, due date,
    // published date, assigner, language, skills, tags. Each optional row is skipped when its
    // value is null or blank; the language row is skipped only when null.
    val list = mutableListOf<DetailListItem>()

    if (isCompleted) {
        list.add(
            DetailListItem(
                label = context.getString(R.string.complete),
                desc = context.getString(R.string.yes)
            )
        )
    }
    // The link row appears only for training cards that offer a Launch action. Its label depends
    // on whether the live event is a recording, and a missing URL shows as empty text.
    if (cardType.cardTypeEnum == CardTypeEnum.TrainingCard) {
        supportedAction.find { it.cardAction == CardAction.Launch }?.let { action ->
            val isRecording = liveEventDetails?.isRecording == true
            list.add(
                DetailListItem(
                    label = context.getString(
                        if (isRecording)
                            R.string.recording_url
                        else
                            R.string.session_url
                    ),
                    desc = action.url.orEmpty(),
                    isLink = true
                )
            )
        }
    }
    // Both date rows go through reformatDate, so a value that cannot be parsed is shown as
    // received.
    dueDate?.takeIf { it.isNotBlank() }?.let { rawDue ->
        list.add(
            DetailListItem(
                label = context.getString(R.string.dueDate),
                desc = reformatDate(rawDue)
            )
        )
    }
    publishedDate?.takeIf { it.isNotBlank() }?.let { rawPub ->
        list.add(
            DetailListItem(
                label = context.getString(R.string.published_date),
                desc = reformatDate(rawPub)
            )
        )
    }
    assignedBy?.takeIf { it.isNotBlank() }?.let { assigner ->
        list.add(
            DetailListItem(
                label = context.getString(R.string.assignedBy_Text),
                desc = assigner
            )
        )
    }
    // The language row is marked actionable only when more than one language is supported, so a
    // single-language card shows it as plain text.
    language?.let { lang ->
        list.add(
            DetailListItem(
                label = context.getString(R.string.languages),
                desc = lang.formatLanguage(),
                isAction = supportedLanguage.size > 1
            )
        )
    }
    skills?.takeIf { it.isNotBlank() }?.let { skills ->
        list.add(
            DetailListItem(
                label = context.getString(R.string.skill_list_new),
                desc = skills
            )
        )
    }
    tags?.takeIf { it.isNotBlank() }?.let { tags ->
        list.add(
            DetailListItem(
                label = context.getString(R.string.tagList),
                desc = tags
            )
        )
    }

    return list
}

/**
 * Branches are checked top to bottom and the first match wins. Disallowed content is labelled
 * purchase-to-view if unpaid, otherwise disallowed when not public, otherwise limited access.
 * Allowed content on an unsupported card falls to else and is also shown as available.
 */
fun FeedDetailUIModel.getStatusText(context: Context): String {
    return when {
        isSupportedCard && isContentAllowed ->
            context.getString(R.string.available)

        !isContentAllowed && isUserNotPaidForCard ->
            context.getString(R.string.purchase_to_view)

        !isContentAllowed && !isPublic ->
            context.getString(R.string.card_disallowed)

        !isContentAllowed ->
            context.getString(R.string.limited_access)

        else ->
            context.getString(R.string.available)
    }
}

/**
 * Returns the first Launch or ScormLaunch action in list order, or null when the list has neither.
 */
fun findLaunchAction(supportedAction: List<CardSupportedAction>): CardSupportedAction? {
    return supportedAction.find { action ->
        action.cardAction == CardAction.Launch || action.cardAction == CardAction.ScormLaunch
    }
}

/**
 * Maps a supported action to its LXPActions value and localized button text. Both launch kinds
 * share the launch label, and StartPoll uses the start-quiz string. A null action or any unlisted
 * action yields NONE with an empty label.
 */
fun toActionLabel(
    cardSupportedAction: CardSupportedAction?,
    context: Context
): Pair<LXPActions, String> {
    return cardSupportedAction?.let {
        when (it.cardAction) {
            CardAction.Launch, CardAction.ScormLaunch -> Pair(
                LXPActions.LAUNCH,
                context.getString(R.string.launch)
            )

            CardAction.MarkCompleted -> Pair(
                LXPActions.MARK_COMPLETE,
                context.getString(R.string.mark_complete)
            )

            CardAction.Register -> Pair(
                LXPActions.REGISTER,
                context.getString(R.string.register)
            )

            CardAction.Unregister -> Pair(
                LXPActions.DE_REGISTER,
                context.getString(R.string.lxp_channel_unregister)
            )

            CardAction.StartQuiz -> Pair(
                LXPActions.START_QUIZ,
                context.getString(R.string.start_quiz)
            )

            CardAction.RetakeQuiz -> Pair(
                LXPActions.RETAKE_QUIZ,
                context.getString(R.string.retake_quiz)
            )

            CardAction.ReviewQuiz -> Pair(
                LXPActions.REVIEW_QUIZ,
                context.getString(R.string.review_quiz)
            )

            CardAction.StartPoll -> Pair(
                LXPActions.START_POLL,
                context.getString(R.string.start_quiz)
            )

            CardAction.ViewResponses -> Pair(
                LXPActions.VIEW_RESPONSES,
                context.getString(R.string.view_responses)
            )

            else -> Pair(LXPActions.NONE, "")
        }
    } ?: Pair(LXPActions.NONE, "")
}

/**
 * Produces one menu entry per supported language, in the same order. An entry is selected only
 * when the card has a language whose code equals that entry's code, so a null language leaves all
 * entries unselected.
 */
fun FeedDetailUIModel.buildLanguageActions(): List<LanguageActions> {
    val selectedCode = language?.code
    return supportedLanguage.map { item ->
        LanguageActions(
            id = item.code,
            menuName = item.formatLanguage(),
            isSelected = selectedCode != null && selectedCode == item.code
        )
    }
}

/**
 * Returns at most two entries. Someone else's comment, or any comment when no user is cached, gets
 * only Report, and not even that once it has been reported. The current user's own comment gets
 * Edit then Delete, whatever its reported state.
 */
fun buildCommentActions(
    commentId: String,
    commentMsg: String,
    commentUserId: Int,
    isReported: Boolean
): List<CommentsActions> {
    val list = mutableListOf<CommentsActions>()
    // currentUserId is a getter over the cache, so each use here is a separate lookup.
    val isCurrentUserIdNull = currentUserId == null
    val isCommentByUser = currentUserId == commentUserId

    if ((isCurrentUserIdNull || !isCommentByUser) && !isReported) {
        list.add(
            CommentsActions(
                id = "menu_report",
                menuName = AppContext.context.getString(R.string.report_ellipsis),
                commentId = commentId,
                commentMsg = commentMsg,
            )
        )
    }
    if (!isCurrentUserIdNull && isCommentByUser) {
        list.add(
            CommentsActions(
                id = "menu_edit",
                menuName = AppContext.context.getString(R.string.edit),
                commentId = commentId,
                commentMsg = commentMsg,
            )
        )
    }
    if (!isCurrentUserIdNull && isCommentByUser) {
        list.add(
            CommentsActions(
                id = "menu_delete",
                menuName = AppContext.context.getString(R.string.delete),
                commentId = commentId,
                commentMsg = commentMsg,
            )
        )
    }
    return list
}

/**
 * Gives a status message only for training cards with live event details whose author is not the
 * current user and whose event is not approved; every other case gets null. The Boolean is true
 * for the rejected, not-yet-available, expired and registration-closed messages. It is false for
 * the pending-approval, registration-limit and last-registration-date messages.
 */
fun FeedDetailUIModel.getCardStatusMessage(
    context: Context
): Pair<Boolean, String>? {
    if (!isTrainingCard(cardType.cardTypeEnum)) return null

    liveEventDetails?.let { details ->
        val isUserCreateCard =
            OrgUserInfoCache.isCurrentUser(authorID)

        if (!isUserCreateCard && !details.isApproved()) {
            // When several conditions hold, branch order decides the message: a rejected event
            // that has also expired shows the rejection text. A positive registrationLimit, such
            // as 20, is inserted into the limit message.
            return when {
                details.isPendingApproval() -> {
                    Pair(
                        false,
                        context.getString(R.string.rated_on_confirmation_status_new_string)
                    )
                }

                details.isRejected() -> {
                    Pair(
                        true,
                        context.getString(R.string.nominated_not_allowed_to_registered_new_string)
                    )
                }

                details.hasValidStartDate() -> {
                    Pair(
                        true,
                        context.getString(R.string.card_content_not_available)
                    )
                }

                details.isExpired() -> {
                    Pair(
                        true,
                        context.getString(R.string.event_is_completed)
                    )
                }

                details.isRegistrationClosed() ->{
                    Pair(
                        true,
                        context.getString(R.string.card_registration_window_close_msg)
                    )
                }

                (details.registrationLimit ?: 0) > 0 -> Pair(
                    false,
                    context.getString(
                        R.string.registration_limit_reached_time,
                        details.registrationLimit
                    )
                )

                // Reached only after isRegistrationClosed() was false above.
                !details.lastRegistrationDate.isNullOrBlank() && !details.isRegistrationClosed() -> Pair(
                    false,
                    context.getString(
                        R.string.registration_closed_date,
                        formatDate(details.lastRegistrationDate)
                    )
                )

                else -> null
            }
        }
    }

    // Reached when there are no live event details, when the current user created the card, or
    // when the event is approved.
    return null
}

/**
 * For admins or authors the rows are total attempts, completed, attempts left and average score.
 * For everyone else they are the two reaction counts from countReactions.
 */
fun QuizApiModel?.buildScoreDetails(
    context: Context,
    isAdminOrAuthor: Boolean
): List<DetailListItem> {
    val list = mutableListOf<DetailListItem>()
    if (isAdminOrAuthor) {
        list.add(
            DetailListItem(
                label = context.getString(R.string.total_attempts),
                desc = this?.quizAttemptsCount.toString()
            )
        )
        list.add(
            DetailListItem(
                label = context.getString(R.string.completed),
                desc = this?.quizPassedAttempts.toString()
            )
        )
        list.add(
            DetailListItem(
                label = context.getString(R.string.attempts_left),
                desc = this?.let {
                    // Attempts left is total attempts minus passed attempts, with a missing passed
                    // count taken as zero: 5 attempts with 2 passed gives 3.
                    it.quizAttemptsCount?.minus(it.quizPassedAttempts ?: 0)
                }.toString()
            )
        )
        list.add(
            DetailListItem(
                label = context.getString(R.string.avg_score),
                this?.averageScore?.toFloat()?.let {
                    // Whole numbers drop the decimal part, so 80.0 shows as "80" while 72.5 stays
                    // "72.5". A missing score shows "0".
                    if (it % 1 == 0.0f) it.toInt().toString() else it.toString()
                } ?: "0"
            )
        )
    } else {
        val countReactions = this?.countReactions()

        list.add(
            DetailListItem(
                label = context.getString(R.string.interesting),
                desc = countReactions?.primaryCount.toString()
            )
        )
        list.add(
            DetailListItem(
                label = context.getString(R.string.fun_response),
                desc = countReactions?.secondaryCount.toString()
            )
        )
    }
    return list
}

/**
 * Builds an abbreviation from the first letter of each space-separated word in the default time
 * zone's display name; for example, "Central European Standard Time" gives "CEST".
 */
fun getTimeZoneInitials(): String {
    // Any exception inside is swallowed and an empty string is returned, for example one raised
    // when indexing an empty word left by two adjacent spaces.
    try {
        val timeZoneWithDst = TimeZone.getDefault().displayName.split(" ")
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        if (timeZoneWithDst.isNotEmpty()) {
            return buildString {
                for (part in timeZoneWithDst) {
                    append(part[0])
                }
            }
        }
    } catch (ex: Exception) {
        // Falls through to an empty result.
    }
    return ""
}

// --- Formatting helpers ---
fun formatDate(dateString: String?): String {
    // Null or blank input gives an empty string. Otherwise the text is parsed by parseDate as UTC
    // and shown in the device's date pattern, and any failure along the way also gives an empty
    // string.
    return try {
        if (dateString.isNullOrBlank()) ""
        else {
            val cal = Calendar.getInstance()
            cal.time = parseDate(dateString)
            val dttm = cal.time
            displayDateFormat.format(dttm)
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * Renders the parsed instant as 12-hour clock time with an AM/PM marker in the device's time zone,
 * such as "02:05 PM". The US locale keeps the marker in English, and any failure gives an empty
 * string.
 */
fun formatTime(dateString: String?): String {
    return try {
        val cal = Calendar.getInstance()
        cal.time = parseDate(dateString)
        val dttm = cal.time
        return SimpleDateFormat("hh:mm aa", Locale.US)
            .apply {
                timeZone = TimeZone.getDefault()
            }.format(dttm)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Combines the helpers into two lines: "<start date> - <end date>\n<start time> - <end time> <zone
 * initials>". Any part that cannot be formatted is empty while its separators remain.
 */
fun formatDateRange(startDate: String?, endDate: String?): String {
    return formatDate(startDate) + " - " +
            formatDate(endDate) + "\n" +
            formatTime(startDate) + " - " +
            formatTime(endDate) + " " +
            getTimeZoneInitials()
}

/**
 * formatDate returns an empty string on failure, whereas this returns the input text; a null input
 * gives an empty string.
 */
fun reformatDate(inputDate: String?): String {
    return try {
        if (inputDate.isNullOrBlank()) ""
        else {
            // The 'Z' in this pattern is literal and the format is set to UTC, so the timestamp is
            // read as UTC. Input that cannot be parsed is returned
            // unchanged.
            val date = isoDateFormat.parse(inputDate) ?: return inputDate
            displayDateFormat.format(date)
        }
    } catch (e: Exception) {
        inputDate.orEmpty()
    }
}

/**
 * True for the current user's own comment, and for someone else's comment only while it is
 * unreported. With no cached user, the result depends only on the reported flag.
 */
fun canInteractWithComment(commentUserId: Int, isCommentReported: Boolean): Boolean {
    return currentUserId != commentUserId && !isCommentReported || (currentUserId == commentUserId)
}

/**
 * True when an admin or author views a quiz whose attempt count is above zero, or when
 * hasAttempted is set. A card without quiz details gives false either way.
 */
fun FeedDetailUIModel.canManageCard(isAdminOrAuthor: Boolean): Boolean {
    val quiz = quizDetails
    return (isAdminOrAuthor && (quiz?.quizAttemptsCount ?: 0) > 0) ||
            (quiz?.hasAttempted == true)
}

// --- Date format creation ---
private fun createIsoDateFormat(): SimpleDateFormat {
    // The fixed ENGLISH locale keeps parsing independent of the device locale.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
    }
}

private fun createDisplayDateFormat(): SimpleDateFormat {
    // Uses the pattern from LocalizedDate with the device's default locale at first use, so month
    // names and field order follow that locale.
    return SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
}
