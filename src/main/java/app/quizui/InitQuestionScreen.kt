/*
 * Drives a quiz from two view model flows: the player UI state holds the questions, the current
 * index, the held answers and the review flag, and the card action state shows whether a submit is
 * running. InitQuestionScreen chooses between QuestionPage and QuizSummary by the popup flag and
 * turns their events into view model calls. Neither child keeps remembered state of its own, so
 * the pages show only what the flows hold.
 */
package app.quizui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.ButtonWithThemeBg_textWhiteColor
import app.compose.ButtonWithWhiteBg_TextThemeColor
import app.compose.CheckboxWithText
import app.compose.NoDataView
import app.compose.RadioButtonWithText
import app.compose.TextView
import calrolix.ZalvoTraCardViewModel
import calrolix.ZalvoTraPlayerUiState
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.util.ThemeUtil
import detailviewmodel.QuizApiModel

/**
 * The quiz player: one question at a time with its options, or, once the summary is open, every
 * question with its answered state and the submit button. Answers go to the view model; in review
 * mode the options only show the learner's answers and the correct ones. onRefresh submits.
 */
@Composable
fun InitQuestionScreen(
    isPopupVisible: State<Boolean>,
    viewModelQuiz: ZalvoTraCardViewModel,
    onActionPerformed: (LXPActions) -> Unit,
    onRefresh: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen follows the flows only while it is visible.
    val uiState by viewModelQuiz.zalvoTraPlayerUiState.collectAsStateWithLifecycle()
    val cardAction by viewModelQuiz.cardActionStateFlow.collectAsStateWithLifecycle()
    // A LOADING status on the card action disables the summary's submit button, so a second tap
    // cannot send the quiz twice.
    val isSubmitting = cardAction?.status == Status.LOADING
    // This check must come before the index is clamped: with an empty list the range would be 0 to
    // -1, and coerceIn throws when its maximum is below its minimum.
    if (uiState.questionList.isEmpty()) {
        NoDataView(message = stringResource(R.string.no_questions), imageRes = R.drawable.no_result_found)
        return
    }
    if (isPopupVisible.value) {
        QuizSummary(
            uiState = uiState,
            isSubmitting = isSubmitting,
            onQuestionSelected = { viewModelQuiz.selectQuestion(it) },
            onSubmit = onRefresh
        )
    } else {
        // Clamps a stale index into the list; with 5 questions an index of 7 becomes 4 and -1
        // becomes 0.
        val index = uiState.currentQuestionIndex.coerceIn(0, uiState.questionList.size - 1)
        QuestionPage(
            uiState = uiState,
            index = index,
            onOptionChecked = { question, option, checked ->
                if (question.isSingleChoice == true) {
                    // A single-choice question replaces its answer with the picked option, while a
                    // multi-choice question adds or removes the option by its checked state.
                    viewModelQuiz.selectSingleOption(question.id, option.id)
                } else {
                    viewModelQuiz.toggleOption(question.id, option.id, checked)
                }
            },
            onPrevious = { viewModelQuiz.goToPreviousQuestion() },
            onNext = {
                if (index < uiState.totalQuestionCount - 1) {
                    viewModelQuiz.goToNextQuestion()
                } else if (uiState.isInReviewMode) {
                    onActionPerformed(LXPActions.POP_BACK)
                } else {
                    viewModelQuiz.setSummaryPageVisible(true)
                }
            }
        )
    }
}

@Composable
private fun QuestionPage(
    uiState: ZalvoTraPlayerUiState,
    index: Int,
    onOptionChecked: (QuizApiModel.QuizQuestion, QuizApiModel.QuizQuestion.QuestionOption, Boolean) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit
) {
    // The index comes in already clamped by InitQuestionScreen, so this lookup stays inside the
    // list.
    val question = uiState.questionList[index]
    // In review mode the attempts the server returned are shown; otherwise the answers held here.
    val selected: Set<Long> = if (uiState.isInReviewMode) {
        // In review mode the options show the attempts the server returned, not the answers held
        // in the map.
        question.questionAttempts.orEmpty().toSet()
    } else {
        // A question with no entry in the map yet shows no option as checked.
        uiState.selectedAnswerOptionMap[question.id]?.answerList.orEmpty()
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        TextView(
            text = stringResource(R.string.quiz_question_position, index + 1, uiState.totalQuestionCount),
            fontSize = 14.sp,
            color = Color.Gray
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextView(text = question.question.orEmpty(), fontSize = 18.sp, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn(modifier = Modifier.weight(1f)) {
            itemsIndexed(question.questionOptions.orEmpty()) { _, option ->
                val isChecked = option.id in selected
                val text = option.option.orEmpty()
                Column(modifier = Modifier.padding(vertical = 6.dp)) {
                    if (question.isSingleChoice == true) {
                        // In review mode the radio buttons are disabled, so the learner's answer
                        // cannot change.
                        RadioButtonWithText(
                            value = option,
                            selected = isChecked,
                            text = text,
                            enabled = !uiState.isInReviewMode,
                            onCheckedChange = { value, checked -> onOptionChecked(question, value, checked) }
                        )
                    } else {
                        // The checkbox stays enabled in review mode; instead its change handler
                        // drops every change, so the shown state keeps following the server's
                        // attempts.
                        CheckboxWithText(
                            value = option,
                            isChecked = isChecked,
                            text = text,
                            onCheckedChange = { value, checked ->
                                if (!uiState.isInReviewMode) onOptionChecked(question, value, checked)
                            }
                        )
                    }
                    // Only review mode marks the correct options, so the answers are not revealed
                    // while the quiz is being taken.
                    if (uiState.isInReviewMode && option.isCorrect == true) {
                        TextView(
                            text = stringResource(R.string.quiz_correct_answer),
                            fontSize = 12.sp,
                            color = Color(ThemeUtil.primaryColor)
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(modifier = Modifier.weight(1f)) {
                // Previous is disabled on the first question, so goToPreviousQuestion is never
                // asked to go below index 0.
                ButtonWithWhiteBg_TextThemeColor(
                    btnText = stringResource(R.string.quiz_previous),
                    cornerRadius = 8.dp,
                    modifier = Modifier.fillMaxWidth(),
                    enable = index > 0,
                    onClick = onPrevious
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                // The same button reads Next before the last question and Finish or Review on it,
                // matching the three branches of onNext in InitQuestionScreen.
                val isLast = index == uiState.totalQuestionCount - 1
                ButtonWithThemeBg_textWhiteColor(
                    btnText = stringResource(
                        if (!isLast) R.string.next else if (uiState.isInReviewMode) R.string.finish else R.string.review
                    ),
                    cornerRadius = 8.dp,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onNext
                )
            }
        }
    }
}

@Composable
private fun QuizSummary(
    uiState: ZalvoTraPlayerUiState,
    isSubmitting: Boolean,
    onQuestionSelected: (Int) -> Unit,
    onSubmit: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Tapping a row passes its list position to selectQuestion, and its number is that
            // position plus one.
            itemsIndexed(uiState.questionList) { index, question ->
                val answered = uiState.selectedAnswerOptionMap[question.id]?.isAttempted == true
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onQuestionSelected(index) }
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        text = "${index + 1}. ${question.question.orEmpty()}",
                        modifier = Modifier.weight(1f),
                        maxLines = 2
                    )
                    TextView(
                        text = stringResource(if (answered) R.string.quiz_answered else R.string.quiz_not_answered),
                        fontSize = 12.sp,
                        color = if (answered) Color(ThemeUtil.primaryColor) else Color.Gray
                    )
                }
                // Draws a 1 dp grey rule under each question row as a divider.
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color.LightGray))
            }
        }
        // Submitting needs an answer to every question (the fragment checks it again).
        ButtonWithThemeBg_textWhiteColor(
            btnText = stringResource(R.string.submit),
            cornerRadius = 8.dp,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enable = !isSubmitting && uiState.questionList.all {
                uiState.selectedAnswerOptionMap[it.id]?.isAttempted == true
            },
            onClick = onSubmit
        )
    }
}
