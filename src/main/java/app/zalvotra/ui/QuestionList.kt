/*
 * A Compose list driven by ZalvoTraPlayerUiState that draws the title as a heading, then either an
 * empty state with a retry button or a LazyColumn of question rows. A question counts as answered
 * in one of two ways: in review mode, when it has recorded attempts; otherwise, when its entry in
 * selectedAnswerOptionMap is attempted. The current question's text is bold. Scrolling of the list
 * is reported through the given nested scroll connection.
 */
package app.zalvotra.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ButtonWithThemeBg_textWhiteColor
import app.compose.TextView
import calrolix.ZalvoTraPlayerUiState
import com.garrinix.R
import com.garrinix.util.ThemeUtil

/**
 * The quiz's questions under the sheet's title, each with its answered state; a tap hands the
 * question's index on. With no questions, a message and a button that closes the sheet.
 */
@Composable
fun QuestionList(
    nestedScrollConnection: NestedScrollConnection,
    questionsList: ZalvoTraPlayerUiState,
    onQuestionItemSelected: (Int) -> Unit,
    title: String,
    onTryAgainButtonClick: () -> Unit,
) {
    // The white background and padding cover both the empty state and the list.
    Column(modifier = Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        // The heading semantics let screen readers jump to the title.
        TextView(
            text = title,
            modifier = Modifier.fillMaxWidth().semantics { heading() }.padding(bottom = 12.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // The empty state's button runs onTryAgainButtonClick under the retry label.
        if (questionsList.questionList.isEmpty()) {
            TextView(text = stringResource(R.string.no_questions), modifier = Modifier.padding(vertical = 16.dp))
            ButtonWithThemeBg_textWhiteColor(
                btnText = stringResource(R.string.retry),
                cornerRadius = 8.dp,
                modifier = Modifier.fillMaxWidth(),
                onClick = onTryAgainButtonClick
            )
            // The label ends only the Column's content lambda, so the LazyColumn below is not
            // composed for an empty list.
            return@Column
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().nestedScroll(nestedScrollConnection)) {
            // No key is given, so rows are identified by position. index is zero-based and is what
            // onQuestionItemSelected receives.
            itemsIndexed(questionsList.questionList) { index, question ->
                val answered = if (questionsList.isInReviewMode) {
                    // In review mode, answered is judged from the question's own attempts: null or
                    // empty means not answered.
                    !question.questionAttempts.isNullOrEmpty()
                } else {
                    // Comparing with true turns a missing map entry or a null flag into false.
                    questionsList.selectedAnswerOptionMap[question.id]?.isAttempted == true
                }
                // currentQuestionIndex is compared with the same zero-based index.
                val isCurrent = index == questionsList.currentQuestionIndex
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onQuestionItemSelected(index) }
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text take the width left after the status label. For
                    // index 0 and the question "What is X?", the text reads "1. What is X?", and a
                    // null question gives "1. ".
                    TextView(
                        text = "${index + 1}. ${question.question.orEmpty()}",
                        modifier = Modifier.weight(1f),
                        fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Light,
                        maxLines = 2
                    )
                    // The answered label uses ThemeUtil's primary color; the unanswered label is
                    // gray.
                    TextView(
                        text = stringResource(if (answered) R.string.quiz_answered else R.string.quiz_not_answered),
                        fontSize = 12.sp,
                        color = if (answered) Color(ThemeUtil.primaryColor) else Color.Gray
                    )
                }
                // A one-pixel-high divider follows every row, including the last.
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color.LightGray))
            }
        }
    }
}
