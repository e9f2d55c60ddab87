/*
 * Drives one assessment attempt on screen: it holds the loaded attempt bean, tracks the current
 * page or question, runs the exam or per-question countdown, and turns navigation into tracking
 * payloads sent through the repository. Screen code writes event names into actionLiveData, and
 * eventResultData answers each tracking event by building a JSON attempt record in
 * buildAttemptJson and passing it to repository.submitEvent. currentQuestionLiveData feeds
 * pageRangeData, which tells buildAttemptJson which questions are on screen. computeLatency keeps
 * time per question by stamping endTime and adding into latencyOnMobile as pages are left.
 * mAssessmentBeanMVVM must be assigned, and restoreProgress called, before navigation, timing or
 * submission, since those read the bean and the session start time that restoreProgress sets.
 */
package com.garrinix.screens.learning.evaluationMVVM

import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrinix.screens.learning.evaluation.assessment.data.AssessLanguagesModel
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean
import com.garrinix.screens.learning.evaluationMVVM.data.AttemptDetail
import com.garrinix.screens.learning.evaluationMVVM.data.ContextSubscriptionBean
import com.garrinix.screens.learning.evaluationMVVM.data.ImmediateFeedbackBean
import com.garrinix.screens.learning.evaluationMVVM.data.QuestionAttemptBean
import app.core.AbsentLiveData
import app.core.Event
import app.core.Resource2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import app.assessment.evaluation.AssessmentRepository
import assessment.ui.AssessmentUtil
import java.util.Date
import java.util.LinkedHashMap
import kotlin.math.ceil

/**
 * Takes its repository through the constructor, and every network call made from this class goes
 * through it.
 */
class AssessmentMVVMViewModel(private val repository: AssessmentRepository) : ViewModel() {

    /**
     * The attempt being taken. It is lateinit, so nearly every method throws if called before it
     * is assigned, and hasAssessmentBean lets callers check for that first.
     */
    lateinit var mAssessmentBeanMVVM: AssessmentBeanMVVM
    lateinit var mAssessmentImmediateFeedbackBeanMVVM: AssessmentBeanMVVM
    private var activityKeyValue: String? = null
    lateinit var mAssessmentScoreCardBean: AssessmentScoreCardBean
    /**
     * Wall-clock start of the current in-app session. elapsedTime adds the time since this moment
     * to the saved timeSpent, so it is re-anchored by restoreProgress and by the START event.
     */
    private lateinit var sessionStartTime: Date
    lateinit var activityId: String
    lateinit var assessLanguagesModel: AssessLanguagesModel
    var isPaused = false
    /**
     * isTimerActive stays true after an exam countdown finishes or is stopped, so startTimer will
     * not begin a second exam countdown. Only the per-question finish path clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isTimerActive = false
    var isReviewable = false
    var isSaved = false
    var isNavigating = false
    var pageSizeOverride: Int? = null
    var currentQuestion: AssessmentBeanMVVM.PlayerExam.QuestionBean? = null
    var isPreview = false
    var isReadOnly = false
    /**
     * Set by a per-question timeout and cleared whenever startTimer begins a countdown.
     */
    var isTimedOut = false

    /** The questions left unanswered, which the summary screen counts: 0 shows its on-texts, 1 or more the count. */
    val selectedIndex: Int get() = mAssessmentBeanMVVM.playerExam.questions.count { !AssessmentUtil.isAnswered(it) }

    /** True while a question image is shown full screen; a timeout then tells that view to close. */
    var isFullScreenImageOpen = false

    /** Set to true once the attempt's time has run out, so the question list pauses its players. */
    val assessmentEnded = MutableLiveData<Boolean>()

    /**
     * Exposes activityKeyValue unchanged. getAssessmentForSubscription passes it to the
     * repository, and it is null if never set.
     */
    var activityKey: String?
        get() = activityKeyValue
        set(value) {
            activityKeyValue = value
        }

    val resultLiveData = MutableLiveData<Event<Boolean>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Read in order by getPostLaunchIndex, one name per call. exitEvents is read the same way by
     * incrementExitIndex.
     */
    private val preLaunchEvents = arrayOf("preLaunch", "toc", "launchURL", "onLessonLaunch", "postLaunch", "LAUNCH_ASSESSMENT")
    private val exitEvents = arrayOf("onLessonExit", "onExit", "UPDATE_ENROLLMENT_LIST_DETAIL")
    /**
     * Both indexes start at -1 because their getters increment before reading, so the first call
     * returns element 0.
     */
    private var preLaunchIndex = -1
    private var exitIndex = -1
    private val tickIntervalMs = 1000L

    val welcomeVisibleLiveData = MutableLiveData<Boolean>()
    val welcomeVisibleData: LiveData<Boolean> = welcomeVisibleLiveData
    /**
     * Index of the current page, or of the question in single-question mode. The value one past
     * lastPageIndex stands for the summary page (see isLastPage).
     */
    val currentQuestionLiveData = MutableLiveData<Int>()
    val currentQuestionData: LiveData<Int> = currentQuestionLiveData
    val localeLiveData = MutableLiveData<AssessmentLocaleUtil>()
    /**
     * Restored from the bean's unansQuesBtnClicked and set by onUnansweredFromSummary. The payload
     * builders copy it into unansQuesBtnClicked.
     */
    val mandatoryFlagLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the event names below. eventResultData turns the tracking ones into repository
     * calls, and names it does not match fall to its else branch.
     */
    val actionLiveData = MutableLiveData<String>()
    /**
     * Receives prompt names such as promptBeforeStartEvent and the alert events from
     * validateCurrentPage, so these never reach the tracking switch.
     */
    val alertLiveData = MutableLiveData<String>()

    /**
     * Event names posted to actionLiveData or alertLiveData. eventResultData matches on these
     * values and passes the matched constant to the repository as the event type.
     */
    val jumpToQuestionEvent: String = "JUMP_TO_QUESTION"
    val goToQuestionEvent: String = "GO_TO_A_SPECIFIC_QUESTION"
    val startEvent: String = "START"
    val promptBeforeStartEvent: String = "PROMPT_BEFORE_START"
    val reviewModeEnterEvent: String = "REVIEW_MODE_ENTER"
    val reviewModeExitEvent: String = "REVIEW_MODE_EXIT"
    val showWelcomeEvent: String = "SHOW_WELCOME"
    val jumpToSummaryEvent: String = "JUMP_TO_SUMMARY"
    val goToAnalysisSeqEvent: String = "GO_TO_ANALYSIS_SEQ"
    val submitAndExitEvent: String = "SUBMIT_ASSESSMENT_AND_EXIT"
    val exitAttemptContinuedEvent: String = "EXIT_ATTEMPT_CONTINUED"
    val unansweredClickFromSummaryEvent: String = "UNANSWERED_CLICK_FROM_SUMMARY"
    val nextClickEvent: String = "NEXT_CLICK"
    val prevClickEvent: String = "PREV_CLICK"
    val prevClickUnansweredEvent: String = "PREV_CLICK_UNANSWERED"
    val nextClickUnansweredEvent: String = "NEXT_CLICK_UNANSWERED"
    val resetClickEvent: String = "RESET_CLICK"
    val resetAlertEvent: String = "RESET_ALERT"
    val finishClickEvent: String = "FINISH_CLICK"
    val prevClickFromSummaryEvent: String = "PREV_CLICK_FROM_SUMMARY_TO_QUE"
    val showAlertNextClickedEvent: String = "SHOW_ALERT_NEXT_CLICKED"
    val showMandatoryAlertOnNextEvent: String = "SHOW_MANDATORY_ALERT_ON_NEXT"
    val showMandatoryAlertOnSubmitEvent: String = "SHOW_MANDATORY_ALERT_ON_SUBMIT"
    val displayQuestionListEvent: String = "DISPLAY_QUESTION_LIST"
    val exitQuestionListEvent: String = "EXIT_QUESTION_LIST"
    val timedOutEvent: String = "TIMED_OUT"
    val timedOutPerQEvent: String = "TIMED_OUT_PER_Q"

    /**
     * Remaining milliseconds, written by each countdown tick. timerDisplayData formats it through
     * AssessmentUtil for display.
     */
    private val timerLiveData = MutableLiveData<Long>()
    var timerDisplayData: LiveData<String> = timerLiveData.map { AssessmentUtil.formatMinutesSeconds(it) }
        private set
    /**
     * Timer state as a string: STARTED, WARNING, FINISHED for the exam timer, or FINISHED_PER_Q
     * for a question. isAllAnswered, validateCurrentPage and buildSubmitPayload branch on these
     * values. It is written with postValue, so a new value can be read back only after the main
     * thread applies it.
     */
    val timerStatusLiveDataMutable = MutableLiveData<String>()

    // Sends the tracking payload for each navigation event unless in preview or read-only mode.
    val eventResultData: LiveData<Resource2<String>> = actionLiveData.switchMap { eventType ->
        if (!isPreview && !isReadOnly) {
            // switchMap drops the previous source on each new event, so observers only see the
            // result for the latest event.
            when (eventType) {
                startEvent -> {
                    // Re-anchor the session start time.
                    sessionStartTime = Date()
                    // The time is reset before buildAttemptJson runs, although the START payload
                    // reports the saved timeSpent rather than elapsedTime.
                    repository.submitEvent(buildAttemptJson(startEvent), startEvent)
                }
                jumpToQuestionEvent -> repository.submitEvent(
                    buildAttemptJson(jumpToQuestionEvent),
                    jumpToQuestionEvent
                )
                goToQuestionEvent -> repository.submitEvent(
                    buildAttemptJson(goToQuestionEvent),
                    goToQuestionEvent
                )
                jumpToSummaryEvent -> repository.submitEvent(
                    buildAttemptJson(jumpToSummaryEvent),
                    jumpToSummaryEvent
                )
                nextClickEvent -> repository.submitEvent(
                    buildAttemptJson(nextClickEvent),
                    nextClickEvent
                )
                finishClickEvent -> repository.submitEvent(
                    buildAttemptJson(finishClickEvent),
                    finishClickEvent
                )
                prevClickEvent -> repository.submitEvent(
                    buildAttemptJson(prevClickEvent),
                    prevClickEvent
                )
                prevClickFromSummaryEvent -> repository.submitEvent(
                    buildAttemptJson(prevClickFromSummaryEvent),
                    prevClickFromSummaryEvent
                )
                exitAttemptContinuedEvent -> repository.submitEvent(
                    buildAttemptJson(exitAttemptContinuedEvent),
                    exitAttemptContinuedEvent
                )
                timedOutEvent -> repository.submitEvent(
                    buildAttemptJson(timedOutEvent),
                    timedOutEvent
                )
                timedOutPerQEvent -> repository.submitEvent(
                    buildAttemptJson(timedOutPerQEvent),
                    timedOutPerQEvent
                )
                unansweredClickFromSummaryEvent -> repository.submitEvent(
                    buildAttemptJson(unansweredClickFromSummaryEvent),
                    unansweredClickFromSummaryEvent
                )
                nextClickUnansweredEvent -> repository.submitEvent(
                    buildAttemptJson(nextClickUnansweredEvent),
                    nextClickUnansweredEvent
                )
                prevClickUnansweredEvent -> repository.submitEvent(
                    buildAttemptJson(prevClickUnansweredEvent),
                    prevClickUnansweredEvent
                )
                resetClickEvent -> repository.submitEvent(
                    buildAttemptJson(resetClickEvent),
                    resetClickEvent
                )
                else -> AbsentLiveData.create()
            }
        } else {
            // Preview and read-only sessions skip the repository and report success carrying the
            // event name. Observers therefore still receive a success for every event, including
            // names the when would not match.
            MutableLiveData(Resource2.success(eventType))
        }
    }

    // First and last question index of the current page, or (-1, -1) when out of range.
    val pageRangeData: LiveData<Pair<Int, Int>> = currentQuestionData.map { page ->
        val range = getPageRange(page)
        val start = range.first
        val end = range.second
        // Example: 12 questions at 5 per page, on summary page 3, gives start 15, so the result is
        // (-1, -1). In single-question mode the summary page equals questionCount and is rejected
        // the same way.
        if (start < 0 || start >= mAssessmentBeanMVVM.playerExam.questionCount ||
            end >= mAssessmentBeanMVVM.playerExam.questionCount
        ) Pair(-1, -1) else Pair(start, end)
    }

    val caseStudyClickedEvent: String = "CASE_STUDY_CLICKED"

    /**
     * Builds the JSON string for one tracking event from the on-screen question range and the
     * current page. The range comes from pageRangeData.value, which a map LiveData keeps up to
     * date only while it is observed. With no value, start and end fall back to 0. With (-1, -1)
     * the loops visit only index -1, which getOrNull turns into no questions. Most branches also
     * stamp endTime and add time to latencyOnMobile through computeLatency, so a call changes the
     * beans even when its string is discarded.
     */
    private fun buildAttemptJson(eventType: String): String {
        // elapsedTime is computed for every event type, so sessionStartTime must already be set
        // even for branches that do not use it.
        val currentTime = elapsedTime()
        val now = Date()
        val pageRange = pageRangeData.value
        var start = pageRange?.first ?: 0
        val end = pageRange?.second ?: 0

        return when (eventType) {
            startEvent -> {
                // Reports page 0 with startBtnClicked and the saved timeSpent. The questions keep
                // their stored latency, and their timing fields are not touched.
                val questions = mutableListOf<QuestionAttemptBean>()
                for (i in start..end) {
                    mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                        questions.add(QuestionAttemptBean(latency = it.latency, questionId = it.questionId, response = it.response, comment = it.comment, visited = false))
                    }
                }
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = 0,
                    startBtnClicked = true,
                    timeSpent = mAssessmentBeanMVVM.timeSpent,
                    questions = questions
                ).toString()
            }
            // Reports the restored page with its questions' stored latency and leaves their timing
            // fields untouched.
            jumpToQuestionEvent -> {
                val questions = mutableListOf<QuestionAttemptBean>()
                for (i in start..end) {
                    mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                        questions.add(QuestionAttemptBean(latency = it.latency, questionId = it.questionId, response = it.response, comment = it.comment, visited = false))
                    }
                }
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = currentQuestionLiveData.value ?: 0,
                    timeSpent = mAssessmentBeanMVVM.timeSpent,
                    questions = questions
                ).toString()
            }
            jumpToSummaryEvent -> {
                val questions = mutableListOf<QuestionAttemptBean>()
                // The summary page sits one past the last question page, so the last question page
                // is current - 1. For example, summary page 3 reports page 2 and its questions.
                val index = (currentQuestionLiveData.value ?: 0) - 1
                val summaryRange = getPageRange(index)
                for (i in summaryRange.first..summaryRange.second) {
                    mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                        questions.add(QuestionAttemptBean(latency = it.latency, questionId = it.questionId, response = it.response, comment = it.comment, visited = false))
                    }
                }
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = index,
                    finishBtnClicked = true,
                    timeSpent = mAssessmentBeanMVVM.timeSpent,
                    questions = questions
                ).toString()
            }
            // Indexes the question list directly with the current value and reports only that one
            // question. Its latency is the stored latency plus the time accumulated on this
            // device.
            goToQuestionEvent -> {
                val index = currentQuestionLiveData.value ?: 0
                val questions = mutableListOf<QuestionAttemptBean>()
                mAssessmentBeanMVVM.playerExam.questions.getOrNull(index)?.let {
                    val latency = it.latency + it.latencyOnMobile
                    questions.add(QuestionAttemptBean(latency = latency, questionId = it.questionId, response = it.response, comment = it.comment, visited = false))
                }
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = index,
                    timeSpent = currentTime,
                    questions = questions
                ).toString()
            }
            nextClickEvent, finishClickEvent, nextClickUnansweredEvent -> {
                val questions = mutableListOf<QuestionAttemptBean>()
                for (i in start..end) {
                    mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                        it.endTime = now
                        // The page size divides the elapsed time. For example, each of 3 visible
                        // questions open for 30 s gets 10 s added.
                        val latencyValue = computeLatency(it, false, end - start + 1, now)
                        questions.add(QuestionAttemptBean(latency = latencyValue, questionId = it.questionId, response = it.response, comment = it.comment, visited = false))
                    }
                }
                val pageIndex = (currentQuestionLiveData.value ?: 0)
                // Reports the page being moved to, i.e. current + 1. finishBtnClicked is set only for
                // FINISH_CLICK, and nextBtnClicked only for NEXT_CLICK.
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = pageIndex + 1,
                    finishBtnClicked = eventType == finishClickEvent,
                    nextBtnClicked = eventType == nextClickEvent,
                    timeSpent = currentTime,
                    questions = questions,
                    unansQuesBtnClicked = mandatoryFlagLiveData.value == true
                ).toString()
            }
            prevClickEvent, prevClickFromSummaryEvent, prevClickUnansweredEvent -> {
                // No question is visible on the summary page, so that payload carries none. Other
                // back moves close the timing of the page being left and mark its questions
                // visited.
                val questions = if (eventType == prevClickFromSummaryEvent) {
                    emptyList()
                } else {
                    val list = mutableListOf<QuestionAttemptBean>()
                    for (i in start..end) {
                        mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                            it.endTime = now
                            val latencyValue = computeLatency(it, false, end - start + 1, now)
                            list.add(QuestionAttemptBean(latency = latencyValue, questionId = it.questionId, response = it.response, comment = it.comment, visited = true))
                        }
                    }
                    list
                }
                val pageIndex = currentQuestionLiveData.value ?: 0
                // Reports the page being moved back to, with previousBtnClicked set.
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = pageIndex - 1,
                    previousBtnClicked = true,
                    timeSpent = currentTime,
                    questions = questions,
                    unansQuesBtnClicked = mandatoryFlagLiveData.value == true
                ).toString()
            }
            unansweredClickFromSummaryEvent -> {
                // firstOrNull gives null when every question is answered. indexOf then finds
                // nothing and returns -1, which is reported as the page.
                val unansweredQuestion = mAssessmentBeanMVVM.playerExam.questions.firstOrNull { !AssessmentUtil.isAnswered(it) }
                val index = mAssessmentBeanMVVM.playerExam.questions.indexOf(unansweredQuestion)
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = index,
                    timeSpent = currentTime,
                    questions = emptyList(),
                    unansQuesBtnClicked = mandatoryFlagLiveData.value == true
                ).toString()
            }
            exitAttemptContinuedEvent -> {
                val pageIndex = currentQuestionLiveData.value ?: 0
                val questions = mutableListOf<QuestionAttemptBean>()
                // When leaving from the summary page, the last question page is reported and
                // finishBtnClicked is set as well as exitBtnClicked.
                if (isLastPage()) {
                    // pageRangeData gives (-1, -1) on the summary page, so the range is taken from
                    // the last question page instead.
                    val summaryRange = getPageRange((currentQuestionLiveData.value ?: 0) - 1)
                    for (i in summaryRange.first..summaryRange.second) {
                        mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                            it.endTime = now
                            val latencyValue = computeLatency(it, false, summaryRange.second - summaryRange.first + 1, now)
                            questions.add(QuestionAttemptBean(latency = latencyValue, questionId = it.questionId, response = it.response, comment = it.comment, visited = true))
                        }
                    }
                    AttemptDetail(
                        attemptId = mAssessmentBeanMVVM.id,
                        currentPage = pageIndex,
                        exitBtnClicked = true,
                        finishBtnClicked = true,
                        timeSpent = currentTime,
                        questions = questions,
                        unansQuesBtnClicked = mandatoryFlagLiveData.value == true
                    ).toString()
                } else {
                    // On a question page, the questions of the page on screen are closed and
                    // marked visited.
                    for (i in start..end) {
                        mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                            it.endTime = now
                            val latencyValue = computeLatency(it, false, end - start + 1, now)
                            questions.add(QuestionAttemptBean(latency = latencyValue, questionId = it.questionId, response = it.response, comment = it.comment, visited = true))
                        }
                    }
                    AttemptDetail(
                        attemptId = mAssessmentBeanMVVM.id,
                        currentPage = pageIndex,
                        exitBtnClicked = true,
                        timeSpent = currentTime,
                        questions = questions,
                        unansQuesBtnClicked = mandatoryFlagLiveData.value == true
                    ).toString()
                }
            }
            timedOutEvent -> {
                val questions = mutableListOf<QuestionAttemptBean>()
                val pageIndex = currentQuestionLiveData.value ?: 0
                // A timeout on the summary page is reported against the last question page.
                val finalPageIndex = if (isLastPage()) pageIndex - 1 else pageIndex
                val timedOutRange = getPageRange(finalPageIndex)
                for (i in timedOutRange.first..timedOutRange.second) {
                    mAssessmentBeanMVVM.playerExam.questions.getOrNull(i)?.let {
                        it.endTime = now
                        val latencyValue = computeLatency(it, false, timedOutRange.second - timedOutRange.first + 1, now)
                        questions.add(QuestionAttemptBean(latency = latencyValue, questionId = it.questionId, response = it.response, comment = it.comment, visited = false))
                    }
                }
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = finalPageIndex,
                    timeSpent = mAssessmentBeanMVVM.playerExam.timeLimit.timeLimit * 1000,
                    questions = questions
                ).toString()
            }
            timedOutPerQEvent -> {
                val questions = mutableListOf<QuestionAttemptBean>()
                val currentQuestionNum = currentQuestionLiveData.value ?: 0
                // In single-question mode the summary page equals questions.size, so it is pulled
                // back to the last question. For example, 10 questions and page 10 give index 9.
                val index = if (currentQuestionNum == mAssessmentBeanMVVM.playerExam.questions.size) mAssessmentBeanMVVM.playerExam.questions.size - 1 else currentQuestionNum
                mAssessmentBeanMVVM.playerExam.questions.getOrNull(index)?.let {
                    it.endTime = now
                    // With a divisor of 1, the whole open interval goes to this one question.
                    val latencyValue = computeLatency(it, false, 1, now)
                    questions.add(QuestionAttemptBean(latency = latencyValue, questionId = it.questionId, response = it.response, comment = it.comment, visited = false))
                }
                AttemptDetail(
                    attemptId = mAssessmentBeanMVVM.id,
                    currentPage = index,
                    timeSpent = mAssessmentBeanMVVM.timeSpent,
                    questions = questions,
                    questionTimeoutHandle = true
                ).toString()
            }
            resetClickEvent -> {
                "{\"@type\":\"com.garrinix.assessment.tracking.TrackingKey\",\"contextId\":\"${mAssessmentBeanMVVM.trackingKey.contextId}\",\"subscriptionId\":\"${mAssessmentBeanMVVM.trackingKey.subscriptionId}\"}"
            }
            else -> ""
        }
    }

    /**
     * Builds the full attempt JSON sent to fetchScoreCard. It writes each question's response,
     * comment and latency into the bean's jsonObject, then sets timeSpent, currentPage and
     * finishBtnClicked. Latency is computed here at call time, so the values are those on the
     * beans when submitAssessment is called.
     */
    private fun buildSubmitPayload(): String {
        // When the exam timer has run out, the full limit is reported (a 600 s limit gives 600000
        // ms). Otherwise the total is the saved time plus this session's time.
        val timeTaakenValue = if (isPerExamTimer() && timerStatusLiveDataMutable.value == "FINISHED")
            mAssessmentBeanMVVM.playerExam.timeLimit.timeLimit * 1000 else elapsedTime()
        val assessmentJSON = mAssessmentBeanMVVM.jsonObject
        val questions = mAssessmentBeanMVVM.playerExam.questions
        val now = Date()
        // Passing true to computeLatency adds time only for questions that have no endTime yet,
        // stamping them now. Questions already closed keep their latency as it is.
        if (AssessmentUtil.isTopicOrdered(mAssessmentBeanMVVM)) {
            val currentPage = currentQuestionLiveData.value
            if (currentPage != null && currentPage <= lastPageIndex()) {
                val pageRange = pageRangeData.value
                if (pageRange != null && pageRange.first != -1 && pageRange.second != -1) {
                    val size = pageRange.second - pageRange.first + 1
                    for (i in pageRange.first..pageRange.second) {
                        computeLatency(questions[i], true, size, now)
                    }
                }
            }
        }
        try {
            val questionArray = assessmentJSON.getJSONObject("playerExam")
                .getJSONArray("questions")
                .getJSONArray(1)
            for (i in 0 until questionArray.length()) {
                val beanJson = questionArray.getJSONObject(i)
                // JSON entry i is paired with questions[i], so the two lists are expected in the
                // same order. An index past the bean list throws IndexOutOfBoundsException, which
                // the JSONException handler does not catch.
                val questionBean = questions[i]
                beanJson.put("response", questionBean.response)
                beanJson.put("comment", questionBean.comment)
                // The page size is the divisor here, and it only matters for questions that still
                // lack an endTime.
                val latencyValue = computeLatency(questionBean, true, questionsPerPage(), now)
                beanJson.put("latency", latencyValue)
            }
            assessmentJSON.put("timeSpent", timeTaakenValue)
            assessmentJSON.put("currentPage", currentQuestionLiveData.value)
            assessmentJSON.put("finishBtnClicked", true)
            assessmentJSON.put("startedOn", null)
            assessmentJSON.put("examStartTime", null)
            assessmentJSON.put("examStartTime", null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return assessmentJSON.toString()
    }

    /**
     * Returns true whenever the timer reports FINISHED or FINISHED_PER_Q, so onSubmitClicked then
     * goes straight to submission. Otherwise each mandatory question must be answered, and
     * optional ones are ignored.
     */
    private fun isAllAnswered(playerBeans: List<AssessmentBeanMVVM.PlayerExam.QuestionBean>): Boolean {
        if (timerStatusLiveDataMutable.value == "FINISHED" || timerStatusLiveDataMutable.value == "FINISHED_PER_Q") {
            return true
        }
        return playerBeans.all { !it.mandatory || AssessmentUtil.isAnswered(it) }
    }

    /**
     * With checkForMandatoryOnly false, every question must be answered. With true, optional
     * questions pass and mandatory ones must be answered. An empty list counts as valid.
     */
    private fun areQuestionsValid(playerBeans: List<AssessmentBeanMVVM.PlayerExam.QuestionBean>, checkForMandatoryOnly: Boolean): Boolean {
        return playerBeans.all { (!it.mandatory && checkForMandatoryOnly) || AssessmentUtil.isAnswered(it) }
    }

    // True when the current page is the summary page that follows the last question page.
    fun isLastPage(): Boolean {
        return currentQuestionLiveData.value != null && currentQuestionLiveData.value == lastPageIndex() + 1
    }

    /**
     * Total milliseconds spent: the saved timeSpent plus the time since sessionStartTime. For
     * example, 120000 saved and 30 s into this session gives 150000.
     */
    private fun elapsedTime(): Long {
        return Date().time - sessionStartTime.time + mAssessmentBeanMVVM.timeSpent
    }

    /**
     * Returns a question's total latency in ms (stored latency plus latencyOnMobile), and may add
     * to latencyOnMobile first. The flag is inverted on entry: callers pass false to add the open
     * time, and true to add it only when the question has no endTime yet, in which case endTime is
     * set to now. The added time is (endTime - startTime) / visible, using integer division; for
     * example, 30000 ms over 4 questions adds 7500 to each. Without a startTime nothing is added
     * and only the stored latency is returned.
     */
    private fun computeLatency(questionBean: AssessmentBeanMVVM.PlayerExam.QuestionBean, ignoreEndTime: Boolean, visible: Int, now: Date): Long {
        var ignoreEndTime = ignoreEndTime
        ignoreEndTime = !ignoreEndTime

        if (questionBean.endTime == null) {
            questionBean.endTime = now
            ignoreEndTime = true
        }
        if (questionBean.startTime != null) {
            if (ignoreEndTime) {
                questionBean.latencyOnMobile += (questionBean.endTime!!.time - questionBean.startTime!!.time) / visible
            }
            return questionBean.latencyOnMobile + questionBean.latency
        } else {
            return questionBean.latency
        }
    }

    /**
     * Review and display flags copied from playerExam by getReviewSettings. isSurvey is true when
     * assessmentType is SURVEY.
     */
    class ReviewSettings(
        val allowQuestionComments: Boolean,
        val hideAnswersInReview: Boolean,
        val isSurvey: Boolean,
        private val isPartialCreditAllowed: Boolean,
        val isMultipleQuestionsPerPage: Boolean,
        val isShowStructureHeader: Boolean
    )

    fun setupTimerDefaults() {}

    /**
     * Builds and starts a countdown for the remaining exam or question time. In exam mode it
     * starts only while isTimerActive is false. In question mode it restarts on every call,
     * cancelling the previous countdown first so that two never run together.
     */
    fun startTimer() {
        if (!isTimerActive || isPerQuestionTimer()) {
            isTimedOut = false
            stopTimer()
            isTimerActive = true
            val timeLimitMs = mAssessmentBeanMVVM.playerExam.timeLimit.timeLimit * 1000
            // startedOn.date must be non-null even in question mode, or the !! throws.
            val startedOn = mAssessmentBeanMVVM.startedOn.date!!
            val remaining = if (isPerExamTimer()) {
                // With a strict limit on a resumed attempt, wall-clock time since startedOn
                // counts, including time away; a limit of 600000 with a start 700000 ms ago leaves
                // -100000. Otherwise the saved timeSpent is subtracted, so time away does not
                // count. CountDownTimer finishes at once when the remainder is zero or negative.
                if (mAssessmentBeanMVVM.playerExam.strictTimeLimit && mAssessmentBeanMVVM.timeSpent > 0L) {
                    timeLimitMs - (System.currentTimeMillis() - startedOn)
                } else {
                    timeLimitMs - mAssessmentBeanMVVM.timeSpent
                }
            } else {
                // While the welcome screen shows, question mode posts FINISHED_PER_Q and returns
                // without a countdown, leaving isTimerActive true.
                if (welcomeVisibleLiveData.value == true) {
                    timerStatusLiveDataMutable.postValue("FINISHED_PER_Q")
                    return
                }
                // The current value indexes the question list directly, and that question's stored
                // latency is subtracted from its limit.
                timeLimitMs - mAssessmentBeanMVVM.playerExam.questions[currentQuestionLiveData.value ?: 0].latency
            }
            countDownTimer = object : CountDownTimer(remaining, tickIntervalMs) {
                override fun onTick(millisUntilFinished: Long) {
                    timerLiveData.value = millisUntilFinished
                    // timeoutWarning is compared in whole seconds. For example, with 60, a tick at
                    // 59500 ms gives 59 and posts WARNING.
                    if (millisUntilFinished / 1000 < mAssessmentBeanMVVM.playerExam.timeLimit.timeoutWarning &&
                        timerStatusLiveDataMutable.value != "WARNING"
                    ) {
                        timerStatusLiveDataMutable.postValue("WARNING")
                    }
                }

                override fun onFinish() {
                    // An exam timeout sends TIMED_OUT through the tracking switch. isTimerActive
                    // is left true, so a later startTimer call does not restart the exam clock.
                    if (isPerExamTimer()) {
                        timerStatusLiveDataMutable.postValue("FINISHED")
                        actionLiveData.value = timedOutEvent
                    } else {
                        // isTimedOut is set before the page is re-emitted, so observers reacting
                        // to the refresh see it. isTimerActive is then cleared, which lets the
                        // next startTimer call build a new question countdown.
                        isTimedOut = true
                        timerStatusLiveDataMutable.postValue("FINISHED_PER_Q")
                        actionLiveData.value = timedOutPerQEvent
                        // Re-emit the current page so its observers refresh.
                        currentQuestionLiveData.value?.let {
                            currentQuestionLiveData.value = it
                        }
                        isTimerActive = false
                        stopTimer()
                    }
                }
            }
            // STARTED is posted only when the welcome flag is explicitly false. A null flag posts
            // nothing.
            if (welcomeVisibleLiveData.value == false) {
                timerStatusLiveDataMutable.postValue("STARTED")
            }
            // Read-only sessions build the timer but never start it, so no ticks or timeout events
            // occur.
            if (!isReadOnly) {
                countDownTimer?.start()
            }
        }
    }

    /**
     * Cancels the countdown but leaves isTimerActive and the timer status as they are.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
    }

    fun onPromptBeforeStart() {
        alertLiveData.value = promptBeforeStartEvent
    }

    /**
     * Submission goes ahead when every mandatory question is answered or a timer has finished.
     * Otherwise the mandatory alert event is posted instead.
     */
    fun onSubmitClicked() {
        if (!isAllAnswered(mAssessmentBeanMVVM.playerExam.questions)) {
            actionLiveData.value = showMandatoryAlertOnSubmitEvent
            return
        }
        actionLiveData.value = submitAndExitEvent
    }

    fun countAnsweredQuestions(): Int {
        return mAssessmentBeanMVVM.playerExam.questions.count { AssessmentUtil.isAnswered(it) }
    }

    fun onGoToAnalysis() {
        // loadingLiveData is set true before the check, so it is already true even when the
        // mandatory alert is posted instead.
        loadingLiveData.value = true
        if (!isAllAnswered(mAssessmentBeanMVVM.playerExam.questions)) {
            actionLiveData.value = showMandatoryAlertOnSubmitEvent
            return
        }
        actionLiveData.value = goToAnalysisSeqEvent
    }

    fun onUnansweredFromSummary() {
        loadingLiveData.value = true
        // The flag is set before the event is posted because the UNANSWERED_CLICK_FROM_SUMMARY
        // payload reads mandatoryFlagLiveData when it is built.
        mandatoryFlagLiveData.value = true
        actionLiveData.value = unansweredClickFromSummaryEvent
    }

    fun onNextUnansweredClicked() {
        loadingLiveData.value = true
        actionLiveData.value = nextClickUnansweredEvent
    }

    fun onPrevUnansweredClicked() {
        loadingLiveData.value = true
        actionLiveData.value = prevClickUnansweredEvent
    }

    /**
     * Position -1 closes the question list. Otherwise buildAttemptJson(nextClickEvent) runs before
     * the page changes, stamping endTime and adding elapsed time to the questions of the page
     * being left; its string is not sent. The new page is set before GO_TO_A_SPECIFIC_QUESTION is
     * posted because that payload reads it.
     */
    fun onQuestionPositionSelected(position: Int) {
        if (position == -1) {
            actionLiveData.value = exitQuestionListEvent
            return
        }
        buildAttemptJson(nextClickEvent)
        currentQuestionLiveData.value = position
        actionLiveData.value = goToQuestionEvent
    }

    fun hasAssessLanguagesModel(): Boolean {
        return this::assessLanguagesModel.isInitialized
    }

    fun hasAssessmentBean(): Boolean {
        return this::mAssessmentBeanMVVM.isInitialized
    }

    /**
     * The mode is compared with QUESTION and EXAM. Any other value makes both checks false, and
     * startTimer then follows its question-mode branches.
     */
    fun isPerQuestionTimer(): Boolean {
        return mAssessmentBeanMVVM.playerExam.timeLimit.mode == "QUESTION"
    }

    fun isPerExamTimer(): Boolean {
        return mAssessmentBeanMVVM.playerExam.timeLimit.mode == "EXAM"
    }

    /**
     * Topic-ordered exams have one page per entry of mapOfCurrentPageToQuestionIndex. Otherwise
     * the page count is questionCount divided by page size, rounded up. For example, 12 questions
     * at 5 per page gives ceil(2.4) = 3 pages, so the last index is 2 and the summary page is 3.
     * With no questions it returns -1.
     */
    fun lastPageIndex(): Int {
        val lastPage = if (AssessmentUtil.isTopicOrdered(mAssessmentBeanMVVM)) {
            mAssessmentBeanMVVM.mapOfCurrentPageToQuestionIndex.size
        } else {
            ceil(mAssessmentBeanMVVM.playerExam.questionCount.toFloat() / questionsPerPage()).toInt()
        }
        return lastPage - 1
    }

    /**
     * True on the last question page, not on the summary page that isLastPage checks.
     */
    fun isOnLastPage(): Boolean {
        return currentQuestionLiveData.value != null && currentQuestionLiveData.value == lastPageIndex()
    }

    fun getLocaleUtil(): AssessmentLocaleUtil {
        // Falls back to a util with an empty map when no locale has been posted.
        return localeLiveData.value ?: AssessmentLocaleUtil(LinkedHashMap())
    }

    /**
     * Decides what Next does on the current page. The unanswered alert shows when UNANSWERED_CHECK
     * is requested, skipping is not allowed, a question on the page is unanswered, no per-question
     * timeout happened, and the session is not read-only. Failing that, outside read-only and
     * preview, a TEST with an unanswered mandatory question gets the mandatory alert. Only
     * otherwise is NEXT_CLICK posted, or FINISH_CLICK when atClick holds.
     */
    fun validateCurrentPage(validationType: VALIDATION) {
        loadingLiveData.value = true
        val range = pageRangeData.value
        val questions = mAssessmentBeanMVVM.playerExam.questions
        val isCurrentValid = range != null && questions.isNotEmpty() && range.first >= 0 && range.first < questions.size
        // When isCurrentValid is false, && stops before range!! and subList, so a null or (-1, -1)
        // range counts as not answered. subList's end is exclusive, so range.second + 1 includes
        // the page's last question.
        val allAnswered = isCurrentValid && areQuestionsValid(questions.subList(range!!.first, range.second + 1), false)
        val mandatoryAnswered = isCurrentValid && areQuestionsValid(questions.subList(range!!.first, range.second + 1), true)
        // Next finishes the attempt from the last question page only when unanswered questions are
        // not shown, or when the session is read-only.
        val atClick = isOnLastPage() && (!mAssessmentBeanMVVM.playerExam.showUnansweredQues || isReadOnly)
        val isFinishedPerExamQ = timerStatusLiveDataMutable.value == "FINISHED_PER_Q"
        if (validationType == VALIDATION.UNANSWERED_CHECK && !canSkipValidation() && !allAnswered && !isFinishedPerExamQ && !isReadOnly) {
            alertLiveData.value = showAlertNextClickedEvent
        } else if (!isReadOnly && !isPreview && mAssessmentBeanMVVM.playerExam.instrumentType == "TEST" && !mandatoryAnswered && !isFinishedPerExamQ) {
            alertLiveData.value = showMandatoryAlertOnNextEvent
        } else {
            actionLiveData.value = if (atClick) finishClickEvent else nextClickEvent
        }
    }

    fun onPreviousClicked() {
        loadingLiveData.value = true
        // The summary page posts its own event because that payload carries no questions.
        actionLiveData.value = if (isLastPage()) prevClickFromSummaryEvent else prevClickEvent
    }

    fun onDisplayQuestionList() {
        loadingLiveData.value = true
        actionLiveData.value = displayQuestionListEvent
        // Marks the welcome flag true while the list shows. startTimer reads this flag.
        welcomeVisibleLiveData.value = true
    }

    // Restores the saved page and picks the screen to show first.
    fun restoreProgress(): Boolean {
        if (!hasAssessmentBean()) {
            return false
        }
        mandatoryFlagLiveData.value = mAssessmentBeanMVVM.unansQuesBtnClicked
        currentQuestionLiveData.value = mAssessmentBeanMVVM.currentPage
        // A saved page of -1 is replaced by 0.
        if (mAssessmentBeanMVVM.currentPage == -1) {
            currentQuestionLiveData.value = 0
        }
        val page = currentQuestionLiveData.value
        if (page != null) {
            // With several questions per page, the summary page is lastPageIndex + 1. For example,
            // with 12 questions at 5 per page: page 0 with no time spent shows the welcome, pages
            // 0 to 2 resume on a page, and page 3 opens the summary. A page beyond that matches no
            // branch and posts nothing.
            if (mAssessmentBeanMVVM.playerExam.multipleQuestionsPerPage) {
                if (page == 0 && mAssessmentBeanMVVM.timeSpent == 0L) {
                    actionLiveData.value = showWelcomeEvent
                    welcomeVisibleLiveData.value = true
                } else if (page <= lastPageIndex()) {
                    actionLiveData.value = jumpToQuestionEvent
                    welcomeVisibleLiveData.value = false
                } else if (isLastPage()) {
                    actionLiveData.value = jumpToSummaryEvent
                    welcomeVisibleLiveData.value = true
                }
            } else if (page == 0 && mAssessmentBeanMVVM.timeSpent == 0L) {
                actionLiveData.value = showWelcomeEvent
                welcomeVisibleLiveData.value = true
            } else if (page < mAssessmentBeanMVVM.playerExam.questionCount) {
                actionLiveData.value = jumpToQuestionEvent
                welcomeVisibleLiveData.value = false
            } else if (page == mAssessmentBeanMVVM.playerExam.questionCount) {
                actionLiveData.value = jumpToSummaryEvent
                welcomeVisibleLiveData.value = true
            }
        }
        // Reset after the screen is chosen, so elapsedTime counts from this resume while the saved
        // timeSpent holds earlier sessions.
        sessionStartTime = Date()
        return true
    }

    override fun onCleared() {
        // Cancels the countdown and clears pending images before the ViewModel goes away.
        stopTimer()
        AssessmentUtil.clearPendingImages()
        super.onCleared()
    }

    fun renderHotspotImage() {
        // Clears pending images, then launches one IO coroutine per MULTIPLE_HOTSPOT question with
        // a non-blank mediaUrl. They run in viewModelScope and are cancelled when the ViewModel is
        // cleared.
        AssessmentUtil.clearPendingImages()
        for (bean in mAssessmentBeanMVVM.playerExam.questions) {
            if (bean.type == "MULTIPLE_HOTSPOT") {
                if (!bean.mediaUrl.isNullOrBlank()) {
                    viewModelScope.launch(Dispatchers.IO) {
                        AssessmentUtil.fetchQuestionImage(bean)
                    }
                }
            }
        }
    }

    fun onReviewModeEnterEvent() {
        actionLiveData.value = reviewModeEnterEvent
    }

    /**
     * This and the similar getters below pass their arguments straight to the repository and
     * return its LiveData. They read and change no state here.
     */
    fun getActivityStatus(contextId: String, subscriptionId: String, activityId: String): LiveData<Resource2<String>> {
        return repository.fetchActivityStatus(contextId, subscriptionId, activityId)
    }

    fun checkSubscription(contextId: String, subscriptionId: String): LiveData<Resource2<Boolean>> {
        return repository.checkSubscription(contextId, subscriptionId)
    }

    fun logEvent(contextId: String, subscriptionId: String, eventType: String, scoId: String, postBody: String? = null): LiveData<Resource2<Any>> {
        return repository.logEvent(contextId, subscriptionId, eventType, scoId, postBody)
    }

    fun submitAssessment(): LiveData<Resource2<AssessmentScoreCardBean>> {
        // The payload is built at call time, so it reflects the responses and latencies on the
        // beans at that moment.
        return repository.fetchScoreCard(buildSubmitPayload())
    }

    fun getReviewSettings(): ReviewSettings {
        return ReviewSettings(
            mAssessmentBeanMVVM.playerExam.allowQuestionComments,
            mAssessmentBeanMVVM.playerExam.hideAnswersInReview,
            mAssessmentBeanMVVM.playerExam.assessmentType == "SURVEY",
            mAssessmentBeanMVVM.playerExam.partialCreditAllowed,
            mAssessmentBeanMVVM.playerExam.multipleQuestionsPerPage,
            mAssessmentBeanMVVM.playerExam.showStructureHeader
        )
    }

    fun getStatus(contextId: String, subscriptionId: String): LiveData<Resource2<String>> {
        return repository.fetchSubscriptionStatus(contextId, subscriptionId)
    }

    /**
     * Topic-ordered exams take the range from mapOfCurrentPageToQuestionIndex, and a page missing
     * there falls through to fixed-size arithmetic. With several questions per page, the end is
     * clamped to the last question; for example, 5 per page, 12 questions, page 2 gives (10, 11).
     * With one per page no clamp applies, so page 12 of 12 gives (12, 12), which pageRangeData
     * rejects.
     */
    fun getPageRange(page: Int): Pair<Int, Int> {
        if (AssessmentUtil.isTopicOrdered(mAssessmentBeanMVVM)) {
            mAssessmentBeanMVVM.mapOfCurrentPageToQuestionIndex[page]?.let {
                return Pair(it.firstIndex, it.lastIndex)
            }
        }
        val pageSize = questionsPerPage()
        val startIndex = page * pageSize
        val endIndex = if (pageSize > 1) {
            (pageSize + startIndex - 1).coerceAtMost(mAssessmentBeanMVVM.playerExam.questionCount - 1)
        } else {
            pageSize + startIndex - 1
        }
        return Pair(startIndex, endIndex)
    }

    /**
     * Free navigation, showing unanswered questions, or preview mode each lets Next bypass the
     * unanswered alert in validateCurrentPage.
     */
    fun canSkipValidation(): Boolean {
        return mAssessmentBeanMVVM.playerExam.allowNavigation || mAssessmentBeanMVVM.playerExam.showUnansweredQues || isPreview
    }

    /**
     * Returns the configured page size when several questions share a page, otherwise 1.
     * lastPageIndex, getPageRange and buildSubmitPayload all use it.
     */
    fun questionsPerPage(): Int {
        return if (mAssessmentBeanMVVM.playerExam.multipleQuestionsPerPage) {
            mAssessmentBeanMVVM.playerExam.questionsPerPage
        } else {
            1
        }
    }

    fun isUnansweredCheckAllowed(): Boolean {
        // True only when unanswered questions are shown and the session can be edited.
        return mAssessmentBeanMVVM.playerExam.showUnansweredQues && !isReadOnly
    }

    fun isSkipAllowedForTest(): Boolean {
        return mAssessmentBeanMVVM.playerExam.allowNavigation && mAssessmentBeanMVVM.playerExam.instrumentType == "TEST" && !isPreview
    }

    fun onExitAttemptContinued() {
        actionLiveData.value = exitAttemptContinuedEvent
    }

    fun getAssessmentForSubscription(contextId: String, subscriptionId: String): LiveData<Resource2<AssessmentBeanMVVM>> {
        // Sends the current activityKey along with the context and subscription ids.
        return repository.postAssessment(contextId, subscriptionId, activityKey)
    }

    fun getAssessment(id: String): LiveData<Resource2<AssessmentBeanMVVM>> {
        return repository.fetchAssessment(id)
    }

    fun getAssessLanguages(contextId: String, subscriptionId: String): LiveData<Resource2<AssessLanguagesModel>> {
        return repository.fetchLanguages(contextId, subscriptionId, "POST")
    }

    fun getAssessmentById(id: String): LiveData<Resource2<AssessmentBeanMVVM>> {
        return repository.fetchAssessmentById(id)
    }

    fun getContextSubscription(id: String): LiveData<Resource2<ContextSubscriptionBean?>> {
        return repository.fetchContextSubscription(id)
    }

    fun getImmediateFeedback(qstId: String, partialScoreFlag: Boolean, response: String): LiveData<Resource2<ImmediateFeedbackBean>> {
        return repository.fetchImmediateFeedback(qstId, partialScoreFlag, response)
    }

    /**
     * Returns the next pre-launch event name on each call, from preLaunch through
     * LAUNCH_ASSESSMENT. After the sixth call it always returns an empty string, because the index
     * is never reset.
     */
    fun getPostLaunchIndex(): String {
        preLaunchIndex++
        return if (preLaunchIndex > -1 && preLaunchIndex < preLaunchEvents.size)
            preLaunchEvents[preLaunchIndex] else ""
    }

    /**
     * Returns the three exit event names in order, one per call, and an empty string from the
     * fourth call on.
     */
    fun incrementExitIndex(): String {
        exitIndex++
        return if (exitIndex > -1 && exitIndex < exitEvents.size) exitEvents[exitIndex] else ""
    }

    /**
     * UNANSWERED_CHECK enables the unanswered alert in validateCurrentPage. MANDATORY_CHECK skips
     * that alert and leaves only the mandatory check.
     */
    enum class VALIDATION {
        UNANSWERED_CHECK,
        MANDATORY_CHECK
    }
}
