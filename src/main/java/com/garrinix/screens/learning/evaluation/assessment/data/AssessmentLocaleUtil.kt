/*
 * Each property is a computed getter that calls text(), so nothing is cached: every read looks its
 * key up again and, on a miss, loads the app string. Each property reads the key that has the same
 * name as the property, so if the server sends a key under any other name, the property shows the
 * app string and no error is raised. Since this is a data class over itemMap alone, two instances
 * with equal maps are equal. The format functions join these texts with spaces. Their
 * pageRangeLabel and timeWarningLabel keys are read only there and have no property of their own,
 * and formatSummary uses no text at all.
 */
package com.garrinix.screens.learning.evaluation.assessment.data

import androidx.annotation.StringRes
import com.garrinix.spc.R
import com.garrinix.util.AppContext

/**
 * The assessment player's texts in the language the learner picked: the server's bundle keys and
 * their texts (AssessLocalesModel items, see AssessmentLauncherMVVMFragment). Each text is read
 * under its own name; a key the server did not send reads as the app's string.
 */
data class AssessmentLocaleUtil(val itemMap: Map<String, String>) {

    /**
     * Only a missing key falls back: a key the server sent with an empty text yields an empty
     * string, not the app string. For example, if itemMap holds only positiveLabel mapped to
     * "Aceptar", positiveLabel reads "Aceptar" and negativeLabel reads R.string.cancel. The
     * fallback calls AppContext.getContext() each time a property is read, so it needs that
     * context at read time, not when the object is built.
     */
    private fun text(key: String, @StringRes fallback: Int): String =
        itemMap[key] ?: AppContext.getContext().getString(fallback)

    val positiveLabel: String get() = text("positiveLabel", R.string.ok)
    val negativeLabel: String get() = text("negativeLabel", R.string.cancel)
    val confirmLabel: String get() = text("confirmLabel", R.string.confirm)
    val dismissLabel: String get() = text("dismissLabel", R.string.dismiss)
    val resetLabel: String get() = text("resetLabel", R.string.reset)
    /**
     * genericErrorMessage and defaultErrorMessage read different keys but share one fallback, so
     * they differ only when the server sends at least one of them.
     */
    val genericErrorMessage: String get() = text("genericErrorMessage", R.string.error_something_went_wrong)
    val defaultErrorMessage: String get() = text("defaultErrorMessage", R.string.error_something_went_wrong)
    val networkErrorMessage: String get() = text("networkErrorMessage", R.string.network_error_message)
    val enrollmentErrorMessage: String get() = text("enrollmentErrorMessage", R.string.assessment_locale_enrollment_error)
    val invalidLoginMessage: String get() = text("invalidLoginMessage", R.string.assessment_locale_invalid_login)
    val dialogTitle: String get() = text("dialogTitle", R.string.assessment_locale_dialog_title)
    val screenTitle: String get() = text("screenTitle", R.string.assessment_locale_screen_title)
    val warningTitle: String get() = text("warningTitle", R.string.warning)
    val warningMessage: String get() = text("warningMessage", R.string.assessment_locale_warning_message)
    val timeoutMessage: String get() = text("timeoutMessage", R.string.assessment_locale_timeout)
    val submitMessage: String get() = text("submitMessage", R.string.assessment_locale_submit_message)
    val confirmMessage: String get() = text("confirmMessage", R.string.assessment_locale_confirm_message)
    val exitTitle: String get() = text("exitTitle", R.string.assessment_locale_exit_title)
    val exitMessage: String get() = text("exitMessage", R.string.assessment_locale_exit_message)
    val reviewModeLabel: String get() = text("reviewModeLabel", R.string.assessment_locale_review_mode)
    val attemptModeLabel: String get() = text("attemptModeLabel", R.string.assessment_locale_attempt_mode)
    val mandatoryMessage: String get() = text("mandatoryMessage", R.string.assessment_locale_mandatory)
    val unansweredTip: String get() = text("unansweredTip", R.string.assessment_locale_unanswered)
    /**
     * loadingText and loadingMessage likewise differ only through the server map; both fall back
     * to R.string.loading.
     */
    val loadingText: String get() = text("loadingText", R.string.loading)
    val loadingMessage: String get() = text("loadingMessage", R.string.loading)
    val welcomeText: String get() = text("welcomeText", R.string.assessment_locale_welcome)
    val jumpToSummaryText: String get() = text("jumpToSummaryText", R.string.assessment_locale_summary)
    val analysisText: String get() = text("analysisText", R.string.assessment_locale_analysis)
    val questionListText: String get() = text("questionListText", R.string.assessment_locale_question_list)
    /**
     * formatQuestionLabel also reads questionTitle and ofLabel. With neither key sent,
     * formatQuestionLabel(3, 20) joins the two app strings around 3 and 20.
     */
    val questionTitle: String get() = text("questionTitle", R.string.assessment_locale_question)
    val stateLabel: String get() = text("stateLabel", R.string.assessment_locale_state)
    val notApplicableLabel: String get() = text("notApplicableLabel", R.string.not_applicable)
    /**
     * The key names a toggle, but the fallback is the summary's answered string.
     */
    val toggleOnText: String get() = text("toggleOnText", R.string.assessment_summary_answered)
    /**
     * ofLabel is read by both formatQuestionLabel and formatPageRange, so one server text for it
     * changes both counters.
     */
    val ofLabel: String get() = text("ofLabel", R.string.of)
    val defaultLabel: String get() = text("defaultLabel", R.string.assessment_locale_default)
    val examTitle: String get() = text("examTitle", R.string.assessment_locale_exam)
    val testTitle: String get() = text("testTitle", R.string.assessment_locale_test)
    val examActionLabel: String get() = text("examActionLabel", R.string.assessment_locale_exam_action)
    val testActionLabel: String get() = text("testActionLabel", R.string.assessment_locale_test_action)
    val correctLabel: String get() = text("correctLabel", R.string.assessment_locale_correct)
    val incorrectLabel: String get() = text("incorrectLabel", R.string.assessment_locale_incorrect)
    val missedLabel: String get() = text("missedLabel", R.string.assessment_locale_missed)
    val partialLabel: String get() = text("partialLabel", R.string.assessment_locale_partial)
    val viewedLabel: String get() = text("viewedLabel", R.string.assessment_locale_viewed)
    val surveyLabel: String get() = text("surveyLabel", R.string.survey)
    val passedLabel: String get() = text("passedLabel", R.string.passed)
    val failedLabel: String get() = text("failedLabel", R.string.failed)
    val completedLabel: String get() = text("completedLabel", R.string.completed)
    val anonymousLabel: String get() = text("anonymousLabel", R.string.assessment_locale_anonymous)

    /** Holds "%%R%%" where the assessment's name goes. */
    val resultMessageTemplate: String get() = text("resultMessageTemplate", R.string.assessment_locale_result_template)

    val openWithTitle: String get() = text("openWithTitle", R.string.assessment_locale_open_with)
    val noAppMessage: String get() = text("noAppMessage", R.string.assessment_locale_no_app)
    val fileNotFoundMessage: String get() = text("fileNotFoundMessage", R.string.assessment_locale_file_not_found)
    val downloadFailedMessage: String get() = text("downloadFailedMessage", R.string.assessment_locale_download_failed)
    /**
     * selectAreaNameMessage falls back to the hotspot description string, and
     * maxHotspotsReachedMessage to the hotspot limit string, although neither key name says
     * hotspot.
     */
    val selectAreaNameMessage: String get() = text("selectAreaNameMessage", R.string.description_hotspot)
    val maxHotspotsReachedMessage: String get() = text("maxHotspotsReachedMessage", R.string.assessment_hotspot_max_coordinates_reached)

    // Welcome page
    val questionCountLabel: String get() = text("questionCountLabel", R.string.questions)
    val startButtonLabel: String get() = text("startButtonLabel", R.string.start)
    /**
     * passScoreLabel, timeLimitLabel and timeLimitPerQuestionLabel read separate keys, so the
     * server can word the per-question limit apart from the overall limit.
     */
    val passScoreLabel: String get() = text("passScoreLabel", R.string.assessment_locale_pass_score)
    val timeLimitLabel: String get() = text("timeLimitLabel", R.string.assessment_locale_time_limit)
    val timeLimitPerQuestionLabel: String get() = text("timeLimitPerQuestionLabel", R.string.assessment_locale_time_limit_per_question)

    // Result and analysis pages
    val summaryLabel: String get() = text("summaryLabel", R.string.assessment_locale_score_range)
    /**
     * nameLabel, statusLabel and dateLabel fall back to the app's general strings rather than to
     * assessment strings.
     */
    val nameLabel: String get() = text("nameLabel", R.string.name)
    val statusLabel: String get() = text("statusLabel", R.string.status)
    val dateLabel: String get() = text("dateLabel", R.string.date)
    /**
     * dateColumnLabel reads its own key but shares R.string.date with dateLabel, so the two match
     * unless the server sends one of them.
     */
    val dateColumnLabel: String get() = text("dateColumnLabel", R.string.date)
    /**
     * submitLabel falls back to the submitted-on string. submitMessage reads a different key and
     * has a different fallback.
     */
    val submitLabel: String get() = text("submitLabel", R.string.assessment_locale_submitted_on)
    val scoreLabel: String get() = text("scoreLabel", R.string.assessment_locale_score)
    val maxLabel: String get() = text("maxLabel", R.string.assessment_locale_max)
    val timeLabel: String get() = text("timeLabel", R.string.assessment_locale_time_spent)
    val resultLabel: String get() = text("resultLabel", R.string.assessment_locale_result)
    val remarkLabel: String get() = text("remarkLabel", R.string.assessment_locale_remark)
    val attemptLabel: String get() = text("attemptLabel", R.string.assessment_locale_attempt)

    // Summary page
    val titleText: String get() = text("titleText", R.string.assessment_locale_summary)
    /**
     * titleText shares its fallback with jumpToSummaryText, so the two read alike unless the
     * server sends either key.
     */
    val previousText: String get() = text("previousText", R.string.assessment_locale_previous)
    /**
     * questionCountText and questionCountLabel read separate keys but both fall back to
     * R.string.questions.
     */
    val questionCountText: String get() = text("questionCountText", R.string.questions)
    val unansweredText: String get() = text("unansweredText", R.string.assessment_locale_go_to_unanswered)

    // Questions
    val selectText: String get() = text("selectText", R.string.select)
    val correctAnswerText: String get() = text("correctAnswerText", R.string.assessment_locale_correct_answer)
    /**
     * counterLabel falls back to the comment string, and hintText and lockedHintText to the
     * comment hint and locked-comment strings.
     */
    val counterLabel: String get() = text("counterLabel", R.string.assessment_locale_comment)
    val hintText: String get() = text("hintText", R.string.assessment_locale_comment_hint)
    val lockedHintText: String get() = text("lockedHintText", R.string.assessment_locale_comment_locked)
    val localeLabel: String get() = text("localeLabel", R.string.assessment_locale_language)

    // Proctor sign-in
    val firstInputHint: String get() = text("firstInputHint", R.string.assessment_locale_proctor_user)
    /**
     * The sign-in hints read the keys firstInputHint and secondInputHint, while their fallbacks
     * are the proctor user and password strings.
     */
    val secondInputHint: String get() = text("secondInputHint", R.string.assessment_locale_proctor_password)
    val helperText: String get() = text("helperText", R.string.assessment_locale_proctor_helper)
    /**
     * saveButtonText falls back to the proctor continue string, not to a save string.
     */
    val saveButtonText: String get() = text("saveButtonText", R.string.assessment_locale_proctor_continue)

    /** "0 - 100": the lowest and highest score of the assessment. */
    fun formatSummary(min: Int, max: Int): String = "$min - $max"

    /** "Questions 1 - 5 of 20": the range shown on a page of several questions. */
    fun formatPageRange(range: String, questionCount: Int): String =
        "${text("pageRangeLabel", R.string.assessment_locale_questions)} $range $ofLabel $questionCount"

    /** "Question 3 of 20". */
    fun formatQuestionLabel(position: Int, questionCount: Int): String =
        "$questionTitle $position $ofLabel $questionCount"

    /** The time warning with the time left put in, e.g. "Time left: 01:30". */
    fun formatTimeWarning(timeLeft: String): String =
        "${text("timeWarningLabel", R.string.assessment_locale_time_left)} $timeLeft"
}
