/*
 * Runs an assessment attempt screen on top of a shared view model that is looked up by a fixed
 * key. The action and alert streams feed eventLiveData, which opens dialogs, swaps child screens
 * or starts a submission. Result strings from eventResultData go through handleEvent, which moves
 * the current question or page index, picks the child screen and snackbar title, and restarts the
 * timer. A score card result leads either to the results screen or to the exit chain. In that
 * chain handleExitFlow and exitLiveData call each other one step at a time until the enrollment
 * refresh ends in finishEvaluation and a back-stack pop. observeViewModel must run after the
 * binding is inflated, because it assigns localeUtil, which almost every handler reads.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.actions.LearningStatusMapper
import assessment.ui.AssessmentUtil
import app.base.SensorOrientationFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean
import com.garrinix.screens.learning.evaluationMVVM.data.ImmediateFeedbackBean
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.content.ContentSession
import app.core.AppExecutors
import app.core.Event
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.binding2.AssessmentMVVMBinding
import app.core.orDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.CourseDetail2
import org.json.JSONObject
import app.recycler.FragmentHolderProvider
import api.request.EnrollmentDetailGetRequest
import app.tracking.ScreenContract
import com.garrinix.spc.R

/**
 * Its back, progress and retry hooks override the base fragment. A separate host screen consumes
 * its results through targetFragment, under request codes 88 and 375.
 */
class AssessmentMVVMFragment : SensorOrientationFragment(true), ScreenContract {
    companion object Factory {
        /**
         * Stores the four values under the same keys that the lazy readers below use. Only regId
         * may be null; the other three are read back with non-null casts.
         */
        fun newInstance(regId: String?, mode: Short, subsId: String, contextId: String): AssessmentMVVMFragment {
            val fragment = AssessmentMVVMFragment()
            val args = Bundle()
            args.putString("REG_ID", regId)
            args.putShort("EVAL_MODE", mode)
            args.putString("SUBS_ID", subsId)
            args.putString("CONTEXT_ID", contextId)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var viewModelFactory: AppExecutors
    lateinit var defaultViewModelFactory: ViewModelProvider.Factory
    /**
     * Starts false and is set only in onViewCreated. When true, onDestroyView calls
     * clearSessionState.
     */
    private var shouldClearSessionOnDestroyView = false
    private var shouldPopOnResume = false
    private lateinit var binding: AssessmentMVVMBinding
    /**
     * Both items stay null until onPrepareMenu looks them up. The visibility observer checks for
     * null before using either one; onPrepareMenu itself assumes the menu resource contains both.
     */
    private var questionListMenu: MenuItem? = null
    private var resetSurveyMenu: MenuItem? = null
    /**
     * Assigned first thing in observeViewModel, before any observer is registered. Reading it
     * earlier, for example through showDefaultProgress, would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var localeUtil: AssessmentLocaleUtil

    /**
     * Passed to DataBindingUtil.inflate in onCreateView as the DataBindingComponent for the
     * layout.
     */
    private val bindingCallbacks: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * Depends on localeUtil, so it can only run after observeViewModel has assigned it.
     */
    override fun showDefaultProgress() {
        showProgress(localeUtil.loadingText)
    }

    /**
     * Runs on every resume, so the activity view and toolbar are reset again after coming back
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        resetActivityView()
        resetToolbar()
        // setPadding takes raw pixels, so this adds 16 px of right padding. onDestroyView sets it
        // back to zero.
        getToolbar()?.setPadding(0, 0, 16, 0)
    }

    /**
     * Each argument is read from the bundle on first access and then cached. evalMode is later
     * compared with 333 and 334 to choose a back-stack name and the exit-time behaviour.
     */
    private val regId: String? by lazy { arguments?.getString("REG_ID") }
    private val evalMode: Short by lazy { arguments?.getShort("EVAL_MODE") as Short }
    private val subsId: String by lazy { arguments?.getString("SUBS_ID") as String }
    private val contextId: String by lazy { arguments?.getString("CONTEXT_ID") as String }
    /**
     * The view model comes from an app-wide store rather than a ViewModelProvider. The non-null
     * cast fails if the key has no entry, which is why onViewCreated and shouldHandleBack call
     * hasViewModel before touching it.
     */
    private val viewModel: AssessmentMVVMViewModel by lazy { SabaViewModelProviders.getViewModelOrNull("ASSESSMENT_VIEW_MODEL_KEY") as AssessmentMVVMViewModel }
    /**
     * Observes welcomeVisibleData. When the value turns false it removes whatever child holds
     * MESSAGES_SCREEN_TAG. It then shows the question-list item only if the exam allows
     * navigation, and the reset item only if the attempt is reviewable. When the value is true,
     * both items are hidden.
     */
    private val menuVisibilityLiveData = Observer<Boolean> { isWelcome ->
        if (!isWelcome) {
            val fm: FragmentManager = childFragmentManager
            FragmentUtils.removeFragmentsByTag(fm, "MESSAGES_SCREEN_TAG")
            if (hasQuestionListMenu()) questionListMenu!!.setVisible(viewModel.mAssessmentBeanMVVM.playerExam.allowNavigation)
            if (hasResetSurveyMenu()) resetSurveyMenu!!.setVisible(viewModel.isReviewable)
        } else {
            if (hasQuestionListMenu()) questionListMenu!!.setVisible(false)
            if (hasResetSurveyMenu()) resetSurveyMenu!!.setVisible(false)
        }
    }

    /**
     * Posts a one-shot Event to resultLiveData. completionLiveData consumes it and starts the exit
     * chain in handleExitFlow.
     */
    private fun showFinishState() {
        viewModel.resultLiveData.setValue(Event(true))
    }

    /**
     * The dialog is not cancelable and has only a positive button, so the user can leave it only
     * by confirming, which posts startEvent. With no context, nothing is shown.
     */
    private fun showConfirmDialog() {
        val context: Context? = this.context
        if (context != null) {
            val alertDialog: AlertDialog = AlertDialog.Builder(context).setMessage(localeUtil.confirmMessage).setCancelable(false)
                    .setPositiveButton(localeUtil.positiveLabel, DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                        di.dismiss()
                        viewModel.actionLiveData.setValue(viewModel.startEvent)
                    }).show()
            ThemeUtil.styleAlertDialog(alertDialog)
        }
    }

    /**
     * Registered on both actionLiveData and alertLiveData. Each string is compared with the view
     * model's event constants in turn, and a string that matches none of them is ignored.
     */
    private val eventLiveData = Observer<String> { event ->
        if (event == viewModel.promptBeforeStartEvent) {
            // Only a strict per-exam time limit asks for confirmation first. Every other case
            // posts startEvent at once.
            if (viewModel.isPerExamTimer() && viewModel.mAssessmentBeanMVVM.playerExam.strictTimeLimit) {
                showConfirmDialog()
            } else {
                viewModel.actionLiveData.setValue(viewModel.startEvent)
            }
        } else if (event == viewModel.showWelcomeEvent) {
            showFeedbackScreen()
        } else if (event == viewModel.goToAnalysisSeqEvent || event == viewModel.submitAndExitEvent) {
            // Stops the timer before submitting. scoreCardLiveData then reads the current
            // actionLiveData value to decide between showing the score card and exiting.
            viewModel.stopTimer()
            viewModel.submitAssessment().observe(this, scoreCardLiveData)
        } else if (event == viewModel.showAlertNextClickedEvent) {
            showMandatoryDialog()
        } else if (event == viewModel.showMandatoryAlertOnNextEvent) {
            showInfoDialog()
        } else if (event == viewModel.showMandatoryAlertOnSubmitEvent) {
            showWarningDialog()
        } else if (event == viewModel.displayQuestionListEvent) {
            showMessagesScreen()
        } else if (event == viewModel.exitQuestionListEvent) {
            // Hides the welcome state so the menu observer removes the list screen. Setting the
            // same index again makes LiveData dispatch it anew, so observers redraw the current
            // question.
            viewModel.welcomeVisibleLiveData.setValue(false)
            val index: Int? = viewModel.currentQuestionLiveData.value
            if (index != null) viewModel.currentQuestionLiveData.setValue(index)
            updateTitle(viewModel.exitQuestionListEvent)
        } else if (event == viewModel.reviewModeEnterEvent) {
            // Hides the subtitle, which holds the timer text, and reloads the assessment by its
            // id. assessmentLiveData then turns the reloaded data into preview mode.
            binding.subtitleView.setVisibility(View.GONE)
            viewModel.getAssessmentById(viewModel.mAssessmentBeanMVVM.id).observe(this, assessmentLiveData)
        } else if (event == viewModel.reviewModeExitEvent) {
            // Leaving review clears preview before showing the score card, so handleEvent starts
            // auto-saving again.
            viewModel.isPreview = false
            showResultsScreen()
        } else if (event == viewModel.resetAlertEvent) {
            showTimeoutDialog()
        } else if (event == viewModel.caseStudyClickedEvent) {
            showContentFragment()
        }
    }

    /**
     * Handles the reload for review mode. On success with a value it replaces the bean, sets
     * preview, moves to index 0 and shows the question list. A success with a null value only
     * hides the progress.
     */
    private val assessmentLiveData = Observer<Resource2<AssessmentBeanMVVM>> { it ->
        when (it.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                if (it.value != null) {
                    viewModel.mAssessmentBeanMVVM = it.value as AssessmentBeanMVVM
                    viewModel.isPreview = true
                    // On multi-question pages each question's html gets its 1-based number as a
                    // prefix. For example, question index 1 with html "Intro" becomes "2. Intro".
                    // The prefix is applied to the freshly loaded bean.
                    if (viewModel.mAssessmentBeanMVVM.playerExam.multipleQuestionsPerPage) viewModel.mAssessmentBeanMVVM.playerExam.questions.forEachIndexed { i: Int, q: AssessmentBeanMVVM.PlayerExam.QuestionBean -> q.html = "${i + 1}. ${q.html}" }
                    viewModel.currentQuestionLiveData.setValue(0)
                    showQuestionList()
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                // Uses the resource's info text when it is present, otherwise the generic error
                // text from localeUtil.
                val msg: String = if (it.info != null) it.info as String else localeUtil.genericErrorMessage
                SnackbarHelper.showSnackbar(binding.root, msg)
            }

            Status.LOADING -> {
                showDefaultProgress()
            }
        }
    }

    /**
     * Picks a snackbar title from the event. Welcome, summary, analysis and question-list events
     * get fixed texts. Any other value, including "" and startEvent, gets a position label.
     * Multi-question pages use pageRangeData: the range (0, 4) with 10 questions formats "1 - 5"
     * and 10. Otherwise currentQuestionData is used: index 2 gives label 3, and a null index gives
     * 0. Every path ends with the host's tooltip, which requires the host to be an SPCActivity.
     */
    private fun updateTitle(event: String?) {
        var title: String? = ""
        if (event == viewModel.showWelcomeEvent) {
            title = localeUtil.welcomeText
            showSnackbarMessage(title, true)
        } else if (event == viewModel.jumpToSummaryEvent || event == viewModel.finishClickEvent || event == viewModel.timedOutEvent) {
            title = localeUtil.jumpToSummaryText
            showSnackbarMessage(title, true)
        } else if (event == viewModel.goToAnalysisSeqEvent) {
            title = localeUtil.analysisText
            showSnackbarMessage(title, true)
        } else if (event == viewModel.displayQuestionListEvent) {
            title = localeUtil.questionListText
            showSnackbarMessage(title, true)
        } else {
            if (viewModel.mAssessmentBeanMVVM.playerExam.multipleQuestionsPerPage) {
                val range: Pair<Int, Int>? = viewModel.pageRangeData.value
                title = localeUtil.formatPageRange(((range?.first?.plus(1)).toString() + " - " + (range?.second?.plus(1)).toString()), viewModel.mAssessmentBeanMVVM.playerExam.questionCount)
            } else {
                val index: Int? = viewModel.currentQuestionData.value
                title = localeUtil.formatQuestionLabel(index?.plus(1) ?: 0, viewModel.mAssessmentBeanMVVM.playerExam.questionCount)
            }
            showSnackbarMessage(title, true)
        }
        (baseActivity as SPCActivity).showTooltip()
    }

    /**
     * The results, summary and feedback screens all use the same tag and container as this one.
     * That shared tag lets the menu observer remove whichever of them is showing with a single
     * lookup.
     */
    private fun showMessagesScreen() {
        val fm: FragmentManager = childFragmentManager
        FragmentUtils.replaceFragmentWithTag(R.id.evaluation_survey_fragment_container, "MESSAGES_SCREEN_TAG", fm, AssessmentFragment())
        updateTitle(viewModel.displayQuestionListEvent)
    }

    /**
     * Setting welcome visible hides both menu items through menuVisibilityLiveData.
     */
    private fun showResultsScreen() {
        val fm: FragmentManager = childFragmentManager
        FragmentUtils.replaceFragmentWithTag(R.id.evaluation_survey_fragment_container, "MESSAGES_SCREEN_TAG", fm, AssessmentScoreCardFragment())
        updateTitle(viewModel.goToAnalysisSeqEvent)
        viewModel.welcomeVisibleLiveData.setValue(true)
    }

    /**
     * Its only effect is restarting the view model's timer, and only when a per-question or
     * per-exam timer applies. handleEvent calls it after most events.
     */
    private fun autoSaveIfNeeded() {
        if (viewModel.isPerQuestionTimer() || viewModel.isPerExamTimer()) viewModel.startTimer()
    }

    /**
     * Passes startEvent, which falls through to the position-label branch of updateTitle. Setting
     * welcome false then removes the child under MESSAGES_SCREEN_TAG so the question list is
     * exposed.
     */
    private fun showQuestionList() {
        // Add the question list only if it isn't already there
        if (FragmentUtils.findFragment(childFragmentManager, R.id.evaluation_question_list_fragment_container) == null) FragmentUtils.replaceFragmentWithTag(R.id.evaluation_question_list_fragment_container, "QUESTION_LIST_TAG", childFragmentManager, AssessmentQuestionListFragment())
        updateTitle(viewModel.startEvent)
        viewModel.welcomeVisibleLiveData.setValue(false)
    }

    /**
     * Uses finishClickEvent only to pick the summary title. Welcome visible hides the menu items
     * while the summary is shown.
     */
    private fun showSummaryScreen() {
        val fm: FragmentManager = childFragmentManager
        FragmentUtils.replaceFragmentWithTag(R.id.evaluation_survey_fragment_container, "MESSAGES_SCREEN_TAG", fm, AssessmentFragment2())
        updateTitle(viewModel.finishClickEvent)
        viewModel.welcomeVisibleLiveData.setValue(true)
    }

    /**
     * Unlike the other screen switches, this one leaves welcomeVisibleLiveData unchanged.
     */
    private fun showFeedbackScreen() {
        val fm: FragmentManager = childFragmentManager
        FragmentUtils.replaceFragmentWithTag(R.id.evaluation_survey_fragment_container, "MESSAGES_SCREEN_TAG", fm, EvaluationFragment())
        updateTitle(viewModel.showWelcomeEvent)
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it stops the timer and maps mode 334
     * to "CONTENT", 333 to "EVALUATIONS" and anything else to "". It clears the assessment
     * directory and cache, then pops inclusively, so the named entry itself is removed too.
     */
    private fun popToRoot() {
        val host = activity
        if (host != null) {
            viewModel.stopTimer()
            val tag = if (evalMode.toInt() == 334) "CONTENT" else if (evalMode.toInt() == 333) "EVALUATIONS" else ""
            AssessmentUtil.clearDirectory()
            AssessmentUtil.cache.clear()
            FragmentUtils.popBackStackByName(host.supportFragmentManager, tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Broadcasts a learning refresh and reports request code 88 with RESULT_OK. When the activity's
     * fragment manager has saved its state, the pop is deferred: shouldPopOnResume makes onRetry
     * call popToRoot later.
     */
    private fun finishEvaluation() {
        // The progress shown by completionLiveData at the start of the exit chain is hidden here,
        // at its end.
        hideProgressDialogOnUi()
        val host = activity
        if (host != null) {
            LearningStatusMapper.broadcastLearningRefresh(host, regId, true, false)
            // Request code 88 with RESULT_OK and no data reaches the target fragment, if one is
            // set, before the pop.
            targetFragment?.onActivityResult(88, Activity.RESULT_OK, null)
            if (host.supportFragmentManager.isStateSaved) {
                shouldPopOnResume = true
            } else {
                popToRoot()
            }
        }
    }

    /**
     * Uses isPaused as a two-press toggle. For example, at index 2 the first press sets isPaused,
     * fetches immediate feedback and sets index 2 again so the result shows. The second press
     * clears isPaused, moves to index 3 and restores the menu icon.
     */
    private fun loadNextQuestion() {
        viewModel.currentQuestionLiveData.value?.let { currentIndex: Int ->
            viewModel.isPaused = !viewModel.isPaused
            if (viewModel.isPaused) {
                // Looks through the feedback bean's topics for the first question with the same id
                // and type. Once a match is found, later topics cannot replace it.
                val question: AssessmentBeanMVVM.PlayerExam.QuestionBean = viewModel.mAssessmentBeanMVVM.playerExam.questions[currentIndex]
                var oldQuestion: AssessmentBeanMVVM.PlayerExam.QuestionBean? = null
                viewModel.mAssessmentImmediateFeedbackBeanMVVM.resultExam?.topics?.let {
                    it.forEach { topicItem ->
                        if (oldQuestion == null) oldQuestion = topicItem.questions.firstOrNull { it.id == question.id && it.type == question.type }
                    }
                }
                // If no topic holds a match, no request is made and isPaused stays true, so the
                // next press advances.
                oldQuestion?.let { oldQuestion ->
                    question.choices = oldQuestion.choices
                    // The answer is sent together with the exam's partial-credit flag. The result
                    // is observed on the view lifecycle, so a response that arrives after the view
                    // is destroyed is dropped.
                    viewModel.getImmediateFeedback(question.questionId, viewModel.mAssessmentBeanMVVM.playerExam.partialCreditAllowed, question.responseValue.orDefault { "" })
                            .observe(
                                    viewLifecycleOwner,
                                    Observer { r: Resource2<ImmediateFeedbackBean> ->
                                        when (r.state) {
                                            Status.SUCCESS -> {
                                                hideProgressDialogOnUi()
                                                r.value?.let { feedbackBean: ImmediateFeedbackBean ->
                                                    clearSessionState()
                                                    // Adds the first feedback choice whose choiceGroup
                                                    // is 3 to a new list built from the current choices,
                                                    // then stores that list on the question.
                                                    feedbackBean.choices.firstOrNull { it.choiceGroup == 3 }?.let { question.choices = question.choices.toMutableList().apply { add(it) } }
                                                    question.result = feedbackBean.result
                                                    question.partsResult = feedbackBean.partsResult
                                                    viewModel.mAssessmentBeanMVVM.playerExam.questions.toMutableList().add(currentIndex, question)
                                                    // Setting the unchanged index again redraws the
                                                    // current question with its result and partsResult
                                                    // filled in.
                                                    viewModel.currentQuestionLiveData.setValue(currentIndex)
                                                } ?: run { viewModel.isPaused = false }
                                            }

                                            Status.ERROR -> {
                                                hideProgressDialogOnUi()
                                                // Clearing the pause on error means the next press
                                                // toggles back to paused and retries, instead of
                                                // skipping ahead.
                                                viewModel.isPaused = false
                                            }

                                            Status.LOADING -> {
                                                showDefaultProgress()
                                            }
                                        }
                                    })
                }
            } else {
                // The unpause branch: moves one question forward and resets the toolbar icon and
                // title.
                viewModel.currentQuestionLiveData.setValue(currentIndex + 1)
                selectMenuItem(R.drawable.select_menu_item_icon)
                updateTitle("")
            }
        }
    }

    private fun hasQuestionListMenu(): Boolean {
        return questionListMenu != null
    }

    private fun hasResetSurveyMenu(): Boolean {
        return resetSurveyMenu != null
    }

    /**
     * Observers are bound to the fragment itself rather than the view lifecycle, which is why the
     * lint check is suppressed. localeUtil is assigned first because the binding and every
     * observer read it.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun observeViewModel() {
        localeUtil = viewModel.getLocaleUtil()
        binding.setLocaleUtil(localeUtil)
        binding.titleView.setTextColor(ThemeUtil.primaryColor)
        // Both streams share one handler, so an alert string and an action string with the same
        // value produce the same effect.
        viewModel.actionLiveData.observe(this, eventLiveData)
        viewModel.alertLiveData.observe(this, eventLiveData)
        viewModel.resultLiveData.observe(this, completionLiveData)
        viewModel.eventResultData.observe(this, messageLiveData)
        viewModel.welcomeVisibleData.observe(this, menuVisibilityLiveData)
        viewModel.timerStatusLiveDataMutable.observe(this, timerLiveData)
        viewModel.pageRangeData.observe(this) { }

        // When the view model cannot restore progress, the screen leaves immediately through
        // popToRoot.
        if (!viewModel.restoreProgress()) popToRoot()
    }

    /**
     * Receives strings from eventResultData. Each branch moves currentQuestionLiveData and chooses
     * a screen. The timer restart at the end runs after every event except the excluded ones.
     */
    private fun handleEvent(event: String?) {
        if (event == viewModel.startEvent) {
            viewModel.currentQuestionLiveData.setValue(0)
            showQuestionList()
        } else if (event == viewModel.jumpToQuestionEvent) {
            val index: Int? = viewModel.currentQuestionLiveData.value
            if (index != null) viewModel.currentQuestionLiveData.setValue(index)
            showQuestionList()
        } else if (event == viewModel.jumpToSummaryEvent) {
            showSummaryScreen()
        } else if (event == viewModel.goToQuestionEvent) {
            val index: Int? = viewModel.currentQuestionLiveData.value
            if (index != null) viewModel.currentQuestionLiveData.setValue(index)
            viewModel.welcomeVisibleLiveData.setValue(false)
            updateTitle("")
        } else if (event == viewModel.nextClickEvent) {
            viewModel.isTimedOut = false
            if (viewModel.mAssessmentBeanMVVM.playerExam.answerFeedbackAllowed && !viewModel.isPreview) {
                loadNextQuestion()
            } else {
                viewModel.currentQuestionLiveData.value?.let { viewModel.currentQuestionLiveData.setValue(it + 1) }
                updateTitle("")
            }
        } else if (event == viewModel.finishClickEvent) {
            // Ending a paused feedback step clears the pause and the icon, so a later Next does
            // not start on the wrong toggle state.
            if (viewModel.isPaused) {
                viewModel.isPaused = false
                selectMenuItem(R.drawable.select_menu_item_icon)
            }
            // The index moves one past the current position before the summary opens. For example,
            // 9 becomes 10 in a 10-question exam.
            viewModel.currentQuestionLiveData.value?.let { viewModel.currentQuestionLiveData.setValue(it + 1) }
            showSummaryScreen()
        } else if (event == viewModel.prevClickEvent) {
            viewModel.currentQuestionLiveData.value?.let { viewModel.currentQuestionLiveData.setValue(it - 1) }
            updateTitle("")
        } else if (event == viewModel.prevClickFromSummaryEvent) {
            viewModel.currentQuestionLiveData.value?.let { viewModel.currentQuestionLiveData.setValue(it - 1) }
            showQuestionList()
        } else if (event == viewModel.exitAttemptContinuedEvent) {
            // A reviewable attempt becomes read-only before the exit chain starts through
            // showFinishState.
            if (viewModel.isReviewable) {
                viewModel.isReadOnly = true
            }
            showFinishState()
        } else if (event == viewModel.timedOutEvent) {
            // Same cleanup as finishClickEvent, except the index does not move.
            if (viewModel.isPaused) {
                viewModel.isPaused = false
                selectMenuItem(R.drawable.select_menu_item_icon)
            }
            showSummaryScreen()
        } else if (event == viewModel.unansweredClickFromSummaryEvent) {
            val questions: List<AssessmentBeanMVVM.PlayerExam.QuestionBean> = viewModel.mAssessmentBeanMVVM.playerExam.questions

            // Finds the list position of the first unanswered question. When every question is
            // answered, indexOf receives null and returns -1, which no page range contains.
            val firstIndex: Int = questions.indexOf(questions.asSequence().filter { !AssessmentUtil.isAnswered(it) }.firstOrNull())
            viewModel.currentQuestionLiveData.value?.let {
                var startIndex: Int = 0
                // Checks every page, and the last page whose range holds firstIndex wins; the
                // default is 0. The value stored is the page number, not the question index. For
                // example, with pages (0,4) and (5,9), a firstIndex of 6 stores 1.
                for (i in 0 until viewModel.lastPageIndex() + 1) {
                    val range: Pair<Int, Int> = viewModel.getPageRange(i)
                    if (firstIndex in range.first..range.second) startIndex = i
                }
                viewModel.currentQuestionLiveData.setValue(startIndex)
            }
            showQuestionList()
            // The unanswered tip is shown once per install. The flag is saved before the dialog
            // opens.
            if (!SecurePrefs.getInstance().getBoolean("UNANSWERED_TOOL_TIP_DISPLAY")) {
                SecurePrefs.getInstance().putBoolean("UNANSWERED_TOOL_TIP_DISPLAY", true)
                AssessmentUtil.showMessageDialog(localeUtil.unansweredTip, requireContext())
            }
        } else if (event == viewModel.nextClickUnansweredEvent) {
            val questions: List<AssessmentBeanMVVM.PlayerExam.QuestionBean> = viewModel.mAssessmentBeanMVVM.playerExam.questions
            // Collects unanswered questions after the last index of the current page, then takes
            // the first one. If there are none, the target is 0.
            val unAnswered: List<AssessmentBeanMVVM.PlayerExam.QuestionBean> = questions.asSequence().filterIndexed { i: Int, c: AssessmentBeanMVVM.PlayerExam.QuestionBean -> i > viewModel.getPageRange(viewModel.currentQuestionLiveData.value ?: 0).second && !AssessmentUtil.isAnswered(c) }.toList()
            val nextUnAnsweredIndex: Int = if (unAnswered.isEmpty()) 0 else questions.indexOf(unAnswered.first())
            viewModel.currentQuestionLiveData.value?.let {
                var startIndex: Int = 0
                // Only pages after the current one are searched. For example, from page 0 (0,4),
                // question 7 on page (5,9) gives 1. A target of 0 sits on no searched page, so
                // startIndex stays 0 and the view returns to the first page.
                for (i in it + 1..viewModel.lastPageIndex()) {
                    val range: Pair<Int, Int> = viewModel.getPageRange(i)
                    if (nextUnAnsweredIndex in range.first..range.second) startIndex = i
                }
                viewModel.currentQuestionLiveData.setValue(startIndex)
            }
            updateTitle("")
        } else if (event == viewModel.prevClickUnansweredEvent) {
            val questions: List<AssessmentBeanMVVM.PlayerExam.QuestionBean> = viewModel.mAssessmentBeanMVVM.playerExam.questions
            // Collects unanswered questions before the first index of the current page and takes
            // the last of them, the nearest one before the current page. If there are none, the
            // target is 0.
            val unAnswered: List<AssessmentBeanMVVM.PlayerExam.QuestionBean> = questions.asSequence().filterIndexed { i: Int, c: AssessmentBeanMVVM.PlayerExam.QuestionBean -> i < viewModel.getPageRange(viewModel.currentQuestionLiveData.value ?: 0).first && !AssessmentUtil.isAnswered(c) }.toList()
            val prevUnAnsweredIndex: Int = if (unAnswered.isEmpty()) 0 else questions.indexOf(unAnswered.last())
            viewModel.currentQuestionLiveData.value?.let {
                var startIndex: Int = 0
                // Walks down from the current page, so the lowest page that contains the target
                // wins. For example, on page 2 (10,14) with questions 3 and 7 unanswered, 7 is
                // picked, giving page 1 (5,9).
                for (i in it downTo 0) {
                    val range: Pair<Int, Int> = viewModel.getPageRange(i)
                    if (prevUnAnsweredIndex in range.first..range.second) startIndex = i
                }
                viewModel.currentQuestionLiveData.setValue(startIndex)
            }
            updateTitle("")
        } else if (event == viewModel.resetClickEvent) {
            // Reports request code 375 with an empty Intent to the target fragment, if one is set.
            targetFragment?.let { it.onActivityResult(375, Activity.RESULT_OK, Intent()) }
        }

        // The timer is not restarted in preview, nor after per-question timeout, continued exit or
        // submit-and-exit, since those end or suspend answering.
        if (!viewModel.isPreview && (event != viewModel.timedOutPerQEvent && event != viewModel.exitAttemptContinuedEvent && event != viewModel.submitAndExitEvent)) autoSaveIfNeeded()
    }

    /**
     * Reacts to timer status strings. STARTED and WARNING recolour the subtitle. FINISHED closes
     * any open dialog. FINISHED_PER_Q shows a zero duration in red.
     */
    private val timerLiveData = Observer<String> { event ->
        when (event) {
            "STARTED" -> {
                binding.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondaryTextColor))
            }

            "FINISHED" -> dismissDialog()
            "FINISHED_PER_Q" -> {
                binding.subtitleView.setText(AssessmentUtil.formatDuration(0L, true))
                binding.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500))
            }

            "WARNING" -> {
                LogUtil.logLong(logTag, "Timer Warning Breached")
                // While isNavigating is set, the warning goes out as a local broadcast with the
                // FULL_SCREEN_IMAGE_TIMEOUT action instead of an in-fragment message.
                if (viewModel.isNavigating) {
                    val intent = Intent()
                    // Multiplying by a Long makes the product a Long, so large limits do not
                    // overflow Int. For example, 90 becomes 90000 before formatting.
                    intent.putExtra("WARNING", localeUtil.formatTimeWarning(AssessmentUtil.formatMinutesSeconds(viewModel.mAssessmentBeanMVVM.playerExam.timeLimit.timeLimit * 1000.toLong())))
                    intent.setAction("FULL_SCREEN_IMAGE_TIMEOUT")
                    activity?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
                } else {
                    showMessage(localeUtil.formatTimeWarning(AssessmentUtil.formatMinutesSeconds(viewModel.mAssessmentBeanMVVM.playerExam.timeLimit.timeLimit * 1000.toLong())))
                }
                binding.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.warningTextColor))
            }
        }
    }

    /**
     * Declared after timerLiveData, but read only when that observer runs, by which point every
     * property has been initialised.
     */
    private val logTag = AssessmentMVVMFragment::class.java.simpleName
    /**
     * Observes eventResultData. A null resource is ignored, and a successful string is passed to
     * handleEvent. Loading clears any snackbar before showing progress.
     */
    private val messageLiveData = Observer<Resource2<String?>?> { resource: Resource2<String?>? ->
        if (resource != null) when (resource.state) {
            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                resource.value?.let { handleEvent(it) }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                resource.info?.let { SnackbarHelper.showSnackbar(binding.root, it) }
            }

            Status.LOADING -> {
                SnackbarHelper.dismissSnackbar(binding.root)
                showDefaultProgress()
            }
        }
    }

    /**
     * Branches on actionLiveData's value at the moment the result arrives, not the value at submit
     * time. Any other action value leaves the result unused.
     */
    private val scoreCardLiveData = Observer<Resource2<AssessmentScoreCardBean>> { it ->
        when (it.state) {
            Status.SUCCESS -> when (viewModel.actionLiveData.value) {
                viewModel.goToAnalysisSeqEvent -> {
                    it.value?.let {
                        viewModel.mandatoryFlagLiveData.setValue(false)
                        viewModel.mAssessmentScoreCardBean = it
                        showResultsScreen()
                    }
                    // Progress is hidden even when the score card value is null. The submitAndExit
                    // branch leaves the progress to the exit chain, which hides it in
                    // finishEvaluation.
                    hideProgressDialogOnUi()
                }

                viewModel.submitAndExitEvent -> {
                    // A reviewable attempt is marked saved before the exit chain starts.
                    if (viewModel.isReviewable) viewModel.isSaved = true
                    showFinishState()
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                val msg: String = if (it.info != null) it.info as String else localeUtil.genericErrorMessage
                showMessage(msg)
                // A failed submission shows the message and then leaves the screen at once.
                popToRoot()
            }

            Status.LOADING -> {
                SnackbarHelper.dismissSnackbar(binding.root)
                showDefaultProgress()
            }
        }
    }

    /**
     * Acts only when getContentIfNotHandled yields true. It shows progress and takes the first
     * exit step.
     */
    private val completionLiveData: Observer<Event<Boolean>> = Observer<Event<Boolean>> { event ->
        if (event.getContentIfNotHandled() == true) {
            showDefaultProgress()
            handleExitFlow()
        }
    }

    /**
     * Each call asks incrementExitIndex for the next step and stops when it returns null. Log
     * steps are observed by exitLiveData, whose success calls back here, so the steps run in
     * order. An action string not listed here ends the chain with nothing further.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun handleExitFlow() {
        viewModel.incrementExitIndex()?.let { eventAction ->
            if (eventAction == "onLessonExit") {
                viewModel.logEvent(contextId, subsId, "onLessonExit", ContentSession.getInstance().contentKey)
                        .observe(this, exitLiveData)
            }
            if (eventAction == "onExit") {
                viewModel.logEvent(contextId, subsId, "onExit", ContentSession.getInstance().contentKey)
                        .observe(this, exitLiveData)
            }
            if (eventAction == "UPDATE_ENROLLMENT_LIST_DETAIL") {
                lifecycleScope.launch {
                    // Reviewable attempts skip the enrollment reload and go straight to analytics
                    // and finishEvaluation.
                    if (!viewModel.isReviewable) {
                        val isSuccess: Boolean = withContext(Dispatchers.IO) {
                            LogUtil.logLong(logTag + "EXIT------", "Get EnrollmentList START")
                            EnrollmentUtils.getInstance().loadEnrollments()
                            LogUtil.logLong(logTag + "EXIT------", "Get EnrollmentList OVER")
                            LogUtil.logLong(logTag + "EXIT------", "EnrollmentDetail Req START")
                            val req = EnrollmentDetailGetRequest(regId)
                            // A null response gives false. Otherwise the text is parsed into a
                            // CourseDetail2 and stored as the enrollment detail.
                            val responseText = req.response
                            responseText?.let {
                                val dataJson = JSONObject(responseText)
                                val bean = CourseDetail2(dataJson)
                                AppshellConfiguration.getInstance().putEnrollmentDetail(bean)
                                true
                            } ?: false
                        }
                        // The generic error is shown only in mode 334. Other modes continue
                        // silently.
                        if (!isSuccess && evalMode.toInt() == 334) showMessage(viewModel.getLocaleUtil().genericErrorMessage)
                        LogUtil.logLong(logTag + "EXIT------", "EnrollmentDetail Req OVER")
                    }
                    if (evalMode.toInt() == 334) {
                        // Module tracking with a fixed id happens only in mode 334.
                        AnalyticsUtil.trackModule("syslv000000000003828")
                    }
                    LogUtil.logLong(logTag + "EXIT-----", "ANALYTICS")
                    // lifecycleScope runs on the main dispatcher, so this UI work happens back on
                    // the main thread after the IO block returns.
                    finishEvaluation()
                }
            }
        }
    }
    /**
     * Success continues the exit chain. Failure shows info, or the generic text, and pops to root.
     * Loading does nothing, because the completion step already shows progress.
     */
    private val exitLiveData = Observer<Resource2<Any>> { it ->
        when (it.state) {
            Status.SUCCESS -> handleExitFlow()
            Status.ERROR -> {
                var errorMsg: String? = it.info
                if (errorMsg == null) errorMsg = localeUtil.genericErrorMessage
                showMessage(errorMsg)
                popToRoot()
            }

            Status.LOADING -> {}
        }
    }

    /**
     * Shown as a dialog on the activity's fragment manager rather than the child manager, so it
     * sits above this whole screen.
     */
    private fun showContentFragment() {
        val fragment = AssessmentContentTypeFragment.newInstance()
        FragmentUtils.showDialogFragment(requireActivity().supportFragmentManager, fragment, "CONTENT")
    }

    /**
     * Binding the provider to viewLifecycleOwner removes the menu when the view is destroyed, so a
     * re-created view does not add a second provider.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            // Returns true for every item, including unknown ones, so the host never handles these
            // selections. The home item ignores the return value of shouldHandleBack.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.getItemId()) {
                    R.id.home -> shouldHandleBack()
                    R.id.evaluation_menu_item_questions_list -> {
                        SnackbarHelper.dismissSnackbar(binding.root)
                        viewModel.onDisplayQuestionList()
                    }

                    R.id.menu_item_evaluation_reset_survey -> viewModel.alertLiveData.setValue(viewModel.resetAlertEvent)
                }
                return true
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first drops items that others have already added, leaving only this
                // screen's menu.
                menu.clear()
                menuInflater.inflate(R.menu.menu_evaluation_survey, menu)
            }

            // Caches the two items so menuVisibilityLiveData can toggle them later, and applies
            // the same visibility rules that observer uses.
            override fun onPrepareMenu(menu: Menu) {
                questionListMenu = menu.findItem(R.id.evaluation_menu_item_questions_list)
                resetSurveyMenu = menu.findItem(R.id.menu_item_evaluation_reset_survey)
                resetSurveyMenu!!.setTitle(viewModel.getLocaleUtil().resetLabel)
                if (viewModel.welcomeVisibleData.value == true) {
                    questionListMenu!!.setVisible(false)
                    resetSurveyMenu!!.setVisible(false)
                } else {
                    questionListMenu!!.setVisible(viewModel.mAssessmentBeanMVVM.playerExam.allowNavigation)
                    resetSurveyMenu!!.setVisible(viewModel.isReviewable)
                }
            }
        }, viewLifecycleOwner)
    }

    /**
     * Confirming runs a MANDATORY_CHECK validation of the current page; cancelling only closes the
     * dialog.
     */
    private fun showMandatoryDialog() {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(localeUtil.dialogTitle)
                .setMessage(localeUtil.mandatoryMessage)
                .setPositiveButton(localeUtil.confirmLabel, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    viewModel.validateCurrentPage(AssessmentMVVMViewModel.VALIDATION.MANDATORY_CHECK)
                    dialog.dismiss()
                })
                .setNegativeButton(localeUtil.negativeLabel, DialogInterface.OnClickListener { di: DialogInterface, i: Int -> di.dismiss() })
                .show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    private fun showExitConfirmation() {
        // A real exam asks for submission. A strict time limit appends the state label to the
        // question title. Otherwise only the question title is shown.
        val message = if (AssessmentUtil.isRealExam(viewModel.mAssessmentBeanMVVM.playerExam)) localeUtil.submitMessage else if (viewModel.mAssessmentBeanMVVM.playerExam.strictTimeLimit) localeUtil.questionTitle + " " + localeUtil.stateLabel else localeUtil.questionTitle
        // Confirm submits, the neutral button continues the exit attempt through the view model,
        // and the negative button only closes the dialog.
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(localeUtil.exitTitle)
                .setMessage(message)
                .setPositiveButton(localeUtil.confirmLabel, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> viewModel.onSubmitClicked() })
                .setNeutralButton(localeUtil.dismissLabel, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> viewModel.onExitAttemptContinued() })
                .setNegativeButton(localeUtil.negativeLabel, DialogInterface.OnClickListener { di: DialogInterface, i: Int -> di.dismiss() })
                .show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * Purely informational: the only button closes the dialog.
     */
    private fun showWarningDialog() {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(localeUtil.warningTitle)
                .setMessage(localeUtil.timeoutMessage)
                .setPositiveButton(localeUtil.positiveLabel, DialogInterface.OnClickListener { di: DialogInterface, i: Int -> di.dismiss() })
                .show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    private fun showInfoDialog() {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(localeUtil.warningTitle)
                .setMessage(localeUtil.warningMessage)
                .setPositiveButton(localeUtil.positiveLabel, DialogInterface.OnClickListener { di: DialogInterface, i: Int -> di.dismiss() })
                .show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * Opened for resetAlertEvent. Confirming posts resetClickEvent to actionLiveData before
     * closing.
     */
    private fun showTimeoutDialog() {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
                .setTitle(localeUtil.dialogTitle)
                .setMessage(localeUtil.exitMessage)
                .setPositiveButton(localeUtil.confirmLabel, DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    viewModel.actionLiveData.setValue(viewModel.resetClickEvent)
                    di.dismiss()
                })
                .setNegativeButton(localeUtil.dismissLabel, DialogInterface.OnClickListener { di: DialogInterface, i: Int -> di.dismiss() })
                .show()
        ThemeUtil.styleAlertDialog(alertDialog)
    }

    /**
     * Always returns false. With a view model stored, loadingLiveData is set before any early return.
     */
    override fun shouldHandleBack(): Boolean {
        // Without a stored view model it returns at once and has no side effects.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return false
        viewModel.loadingLiveData.setValue(true)
        SnackbarHelper.dismissSnackbar(binding.root)
        // During a paused feedback step, Back does nothing beyond the loading flag.
        if (viewModel.isPaused) return false
        if (viewModel.isPreview) {
            viewModel.actionLiveData.setValue(viewModel.reviewModeExitEvent)
            return false
        }
        val event: String? = viewModel.actionLiveData.value
        if (event != null) {
            // From welcome, analysis or after review, Back starts the exit chain. From the
            // question list, it selects position -1. Any other state asks for confirmation first.
            if (event == viewModel.showWelcomeEvent || event == viewModel.goToAnalysisSeqEvent || event == viewModel.reviewModeExitEvent) showFinishState() else if (event == viewModel.displayQuestionListEvent) viewModel.onQuestionPositionSelected(-1) else showExitConfirmation()
        }
        return false
    }

    /**
     * Completes a pop that finishEvaluation deferred because the fragment manager had already
     * saved its state.
     */
    override fun onRetry() {
        super.onRetry()
        LogUtil.logLong(logTag, "resumeFragment --> shouldHaveBeenPopped = $shouldPopOnResume")
        if (shouldPopOnResume) {
            popToRoot()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When viewDestroyed is set, inflation is skipped and the root of the earlier binding is
        // returned, so a binding must already exist.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate<AssessmentMVVMBinding>(inflater, R.layout.fragment_assessment_mvvm, container, false, bindingCallbacks)
            // Lets layout expressions observe LiveData for as long as this fragment is alive.
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a navigation icon, session state is cleared later in onDestroyView.
        if (getToolbar().getNavigationIcon() == null) {
            showSnackbarMessage(null, true)
            shouldClearSessionOnDestroyView = true
        }
        // Runs before the view model check, so the toolbar icon is set even when nothing gets
        // bound.
        selectMenuItem(R.drawable.select_menu_item_icon)
        // With no view model under the shared key there is nothing to bind.
        if (!SabaViewModelProviders.hasViewModel("ASSESSMENT_VIEW_MODEL_KEY")) return
        // The menu provider is added before the observers. Its items stay null until
        // onPrepareMenu, and the observers check for that.
        setupMenu()
        if (!viewDestroyed) {
            // The binding receives the view model before observeViewModel assigns localeUtil and
            // registers observers.
            binding.setViewModel(viewModel)
            observeViewModel()
        }
    }

    /**
     * Padding returns to zero, undoing the right padding of 16 applied in onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The activity layout is reset on every view teardown. Session clearing happens only when
        // onViewCreated found no navigation icon.
        resetActivityLayout()
        getToolbar()?.setPadding(0, 0, 0, 0)
        if (shouldClearSessionOnDestroyView) clearSessionState()
    }
}
