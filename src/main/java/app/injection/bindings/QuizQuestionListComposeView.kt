/*
 * Renders a bottom-sheet panel that lists quiz questions under a two-counter status summary. The
 * top-level composable reads QuizState and picks one of two counting schemes. In review mode it
 * counts passed and failed questions from each question's isCorrect. Otherwise it counts attempted
 * and not attempted questions from the answers map. It passes the counts to StatusSummary, which
 * lays out two StatusIndicator entries. Each question with non-null text becomes a
 * QuestionListItem card whose icon and tint follow review mode, correctness and attempt status,
 * and a tap reports the question's list index through onQuestionSelected.
 */
package app.injection.bindings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import bottomsheet.BottomSheetHeader

import com.garrinix.util.ThemeUtil

import androidx.compose.material3.HorizontalDivider

import quiz.QuizState

/**
 * Displays the list of quiz questions.
 *
 * This composable shows the questions in a list format, allowing the user to navigate between them.
 * It also displays a summary of passed and failed questions in review mode, or of attempted and
 * not attempted questions otherwise.
 *
 * @param nestedScrollConnection Connection to manage nested scrolling behavior.
 * @param quizState The current state of the quiz.
 * @param onQuestionSelected Callback when a question is selected.
 * @param overrideTitle Title shown instead of the default one, if not null.
 * @param onCloseClick Callback when the header's close action is clicked.
 */
@Composable
fun QuizQuestionListComposeView(
    nestedScrollConnection: NestedScrollConnection,
    quizState: QuizState,
    onQuestionSelected: (Int) -> Unit,
    overrideTitle: String? = null,
    onCloseClick: () -> Unit,
) {
    // The clip rounds only the top two corners (16dp each, 0dp at the bottom). It applies to
    // everything drawn inside the Box, so the Column's white fill also gets the rounded top edge.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                .background(colorResource(id = R.color.sheet_background)),
    ) {
        // nestedScroll routes the scroll deltas of the LazyColumn below through
        // nestedScrollConnection, so an enclosing sheet can take part of a drag before or after
        // the list scrolls.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.white))
                    .nestedScroll(nestedScrollConnection),
        ) {
            // When overrideTitle is null, the header falls back to the questions_list string
            // resource.
            BottomSheetHeader(title = overrideTitle ?: stringResource(id = R.string.questions_list), onCloseClick = onCloseClick)

            HorizontalDivider(thickness = 0.dp)
            // Review mode counts a question as passed only when isCorrect is exactly true, so both
            // false and null count as failed. For example, 10 questions with 7 true, 2 false and 1
            // null show passed 7 and failed 3.
            if (quizState.isReviewMode) {
                val correctAttemptCount = quizState.questions.filter { it.isCorrect == true }.size
                StatusSummary(
                    correctCount = correctAttemptCount,
                    incorrectCount = quizState.questions.size - correctAttemptCount,
                    correctLabel = stringResource(id = R.string.passed),
                    incorrectLabel = stringResource(id = R.string.failed),
                    correctIcon = painterResource(id = R.drawable.check),
                    incorrectIcon = painterResource(id = R.drawable.cross),
                )
            } else {
                // Despite its name, this value is the number of attempted entries in the answers
                // map, and it feeds the second indicator. The not-attempted figure is the question
                // count minus this value, so 10 questions with 4 attempted answers give not
                // attempted 6 and attempted 4. That subtraction relies on answers holding at most
                // one entry per question.
                val incorrectAttemptCount = quizState.answers.filter { it.value.isAttempted }.size
                // isCorrectSelected = true tints the first indicator's icon, the not-attempted
                // one, with the theme's primary color. In review mode neither icon is tinted.
                StatusSummary(
                    correctCount = quizState.questions.size - incorrectAttemptCount,
                    incorrectCount = incorrectAttemptCount,
                    correctLabel = stringResource(id = R.string.not_attempted),
                    incorrectLabel = stringResource(id = R.string.attempted),
                    correctIcon = painterResource(id = R.drawable.not_attempted),
                    incorrectIcon = painterResource(id = R.drawable.wrong_single),
                    isCorrectSelected = true,
                )
            }

            // Item spacing is 0dp; the gap between cards comes from each card's own 12dp top
            // padding.
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(color = colorResource(id = R.color.sky_blue)),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // Items are generated by position, so the index passed to onQuestionSelected is
                // the question's position in quizState.questions. A question whose text is null
                // emits no content, yet the indices of the other questions stay aligned with the
                // list.
                items(quizState.questions.size) { index ->
                    quizState.questions[index].questionText?.let { question ->
                        val isQuestionPassed = quizState.questions[index].isCorrect == true
                        // Answers are looked up by question id, not by list index; a question with
                        // no entry counts as not attempted.
                        val isSelectedAnswer = quizState.answers[quizState.questions[index].id]?.isAttempted ?: false
                        val isReviewMode = quizState.isReviewMode
                        // isMandatory belongs to the whole quiz, not to a question, so either
                        // every item shows the red asterisk or none does.
                        val isMandatoryQuestion = quizState.isMandatory
                        QuestionListItem(
                            questionText = question,
                            isPassed = isQuestionPassed,
                            isSingleChoice = isSelectedAnswer,
                            isInReviewMode = isReviewMode,
                            isMandatory = isMandatoryQuestion,
                            onClick = { onQuestionSelected(index) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows two status counters side by side, each with its icon and label.
 */
@Composable
private fun StatusSummary(
    correctCount: Int,
    incorrectCount: Int,
    correctLabel: String,
    incorrectLabel: String,
    correctIcon: Painter,
    incorrectIcon: Painter,
    isCorrectSelected: Boolean = false,
    isIncorrectSelected: Boolean = false,
) {
    // SpaceAround spreads the free width around the two groups. IntrinsicSize.Min makes the row
    // exactly as tall as its tallest child's minimum intrinsic height.
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(color = Color.White)
                .padding(horizontal = 12.dp, vertical = 16.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .padding(start = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatusIndicator(
                count = correctCount,
                label = correctLabel,
                icon = correctIcon,
                isSelected = isCorrectSelected,
            )
        }

        // The second group gets 24dp on both sides, which widens the gap from the first group
        // beyond what SpaceAround alone gives.
        Row(
            modifier =
                Modifier
                    .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatusIndicator(
                count = incorrectCount,
                label = incorrectLabel,
                icon = incorrectIcon,
                isSelected = isIncorrectSelected,
            )
        }
    }
}

/**
 * Shows an icon followed by "label - count"; a selected indicator tints its icon with the theme color.
 */
@Composable
private fun StatusIndicator(
    count: Int,
    label: String,
    icon: Painter,
    isSelected: Boolean = false,
) {
    // Because the padding comes after size, it sits inside the 26dp box and leaves about 22dp of
    // width for the drawing. Without a tint, the painter keeps its own colors.
    Image(
        painter = icon,
        contentDescription = null,
        modifier =
            Modifier
                .size(26.dp)
                .padding(end = 4.dp, top = 0.dp, bottom = 0.dp),
        colorFilter = if (isSelected) ColorFilter.tint(Color(ThemeUtil.primaryColor)) else null,
    )
    // The label and count are joined as "label - count", so 7 passed questions display as "Passed
    // - 7" when the passed string reads "Passed".
    Text(
        text = "$label - $count",
        fontSize = 14.sp,
        color = colorResource(id = R.color.platinum),
        lineHeight = 19.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Displays a single question item in the question list.
 *
 * This composable shows the question text and a visual indicator of the question's status.
 *
 * @param questionText The text of the question.
 * @param isPassed Whether the question was answered correctly.
 * @param isSingleChoice Whether the question has been attempted.
 * @param isInReviewMode Whether we are currently in review mode.
 * @param isMandatory Whether the question is mandatory.
 * @param onClick Callback when the question is clicked.
 */
@Composable
private fun QuestionListItem(
    questionText: String,
    isPassed: Boolean,
    isSingleChoice: Boolean,
    isInReviewMode: Boolean,
    isMandatory: Boolean,
    onClick: () -> Unit,
) {
    // The card has zero elevation and a 1dp border. Its padding sets it 16dp in from each side and
    // adds 12dp above, which is the only spacing between consecutive cards.
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, colorResource(id = R.color.gainsboro)),
    ) {
        // Clipping before clickable keeps the press ripple inside the rounded corners. The padding
        // comes after clickable, so the touch target includes the padded area.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        onClick = onClick,
                    ).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // In review mode the icon shows correctness as a check or a cross. Outside review mode
            // it shows attempt status as wrong_single for attempted questions and not_attempted
            // for the rest.
            Image(
                painter =
                    if (isInReviewMode) {
                        if (isPassed) {
                            painterResource(id = R.drawable.check)
                        } else {
                            painterResource(id = R.drawable.cross)
                        }
                    } else {
                        painterResource(id = if (isSingleChoice) R.drawable.wrong_single else R.drawable.not_attempted)
                    },
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = 2.dp)
                        .size(20.dp),
                colorFilter =
                    if (isInReviewMode || isSingleChoice) {
                        null
                    } else {
                        // Only unattempted questions outside review mode are tinted with the
                        // theme's primary color. This matches the tinted not-attempted indicator
                        // in the summary above.
                        ColorFilter.tint(Color(ThemeUtil.primaryColor))
                    },
            )
            // The question text is wrapped in a span with an unspecified color. It therefore
            // inherits whatever color the Text resolves, which itself falls back to the text style
            // or the surrounding content color.
            val annotatedQuestionText =
                buildAnnotatedString {
                    withStyle(
                        style =
                            SpanStyle(
                                color = Color.Unspecified,
                            ),
                    ) {
                        append(questionText)
                    }
                    // The red asterisk is appended directly after the question text with no space,
                    // so it stays attached to the last word when the line wraps.
                    if (isMandatory) {
                        withStyle(
                            style =
                                SpanStyle(
                                    color = Color.Red,
                                ),
                        ) {
                            append("*")
                        }
                    }
                }
            // The 22sp line height, against a 16sp font, sets the spacing between wrapped lines of
            // long questions.
            Text(
                text = annotatedQuestionText,
                modifier = Modifier.padding(top = 0.dp),
                fontSize = 16.sp,
                color = Color.Unspecified,
                lineHeight = 22.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
