/*
 * Draws one answer option of a quiz question as a lazy list row. A single-choice question gets a
 * radio row; any other question gets a checkbox row. The instance holds the question, its options,
 * the set of chosen option ids and the read-only flag. invoke is called once for each index.
 * Clicks are passed out through onSelect or onToggle, and this class never changes selectedIds, so
 * a row shows as chosen only while the caller's set holds its id.
 */
package app.injection.bindings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.lxp.poll.LxpRadioOption
import detailviewmodel.QuizApiModel

class QuizItemLambda(
    private val options: List<QuizApiModel.QuizQuestion.QuestionOption>,
    private val question: QuizApiModel.QuizQuestion,
    private val selectedIds: Set<Long>,
    private val readOnly: Boolean,
    private val onSelect: (QuizApiModel.QuizQuestion, QuizApiModel.QuizQuestion.QuestionOption) -> Unit,
    private val onToggle: (QuizApiModel.QuizQuestion, QuizApiModel.QuizQuestion.QuestionOption, Boolean) -> Unit
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        idx: Int
    ) {
        // idx must be a valid index into options, or this lookup throws IndexOutOfBoundsException.
        val currentQuestionOption = options[idx]
        Box(Modifier.padding(horizontal = 0.dp, vertical = 0.dp)) {
            // Only a single-choice question gives the radio row; false and null both fall through
            // to the checkbox row.
            if (question.isSingleChoice == true) {
                // A null option label is shown as empty text rather than passed on as null.
                var text = currentQuestionOption.option
                if (text == null) {
                    text = ""
                }
                // Selection is only membership of the option id in selectedIds. For example, ids
                // {3, 7} mark options 3 and 7 and no others.
                val isSelected = selectedIds.contains(currentQuestionOption.id)
                val onClick = { onSelect(question, currentQuestionOption) }
                // The poll's option row takes the read-only flag (it turns the row off).
                LxpRadioOption(text, isSelected, readOnly, onClick)
            } else {
                var text = currentQuestionOption.option
                if (text == null) {
                    text = ""
                }
                val isChecked = selectedIds.contains(currentQuestionOption.id)
                // The checkbox row takes the opposite of readOnly as its enabled flag, whereas the
                // radio row above takes readOnly itself.
                val enabled = !readOnly
                // The new checked state goes to onToggle together with the question and option, so
                // the caller decides whether to add or drop the id.
                val onCheckedChange = { checked: Boolean -> onToggle(question, currentQuestionOption, checked) }
                LxpCheckboxOption(text, isChecked, enabled, onCheckedChange, Modifier.background(Color.White))
            }
        }
    }
}
