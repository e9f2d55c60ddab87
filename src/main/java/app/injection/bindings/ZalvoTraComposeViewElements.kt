package app.injection.bindings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil
import detailviewmodel.QuizApiModel

/**
 * One quiz question as a list: its text (with the required label in a mandatory quiz), its
 * options, then a closing strip. A tap reports the question's and the option's ids; in review
 * mode the options only show the selection.
 */
@Composable
fun QuestionScreen(
    question: QuizApiModel.QuizQuestion,
    selectedOptionIds: Set<Long>,
    isMandatory: Boolean,
    isInReviewMode: Boolean,
    onSelectionChanged: (Long, Long) -> Unit,
    onSelectionToggled: (Long, Long, Boolean) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        content = ScopedBindingFactory(
            question,
            isMandatory,
            isInReviewMode,
            selectedOptionIds,
            { q: QuizApiModel.QuizQuestion, option: QuizApiModel.QuizQuestion.QuestionOption ->
                onSelectionChanged(q.id, option.id)
            },
            { q: QuizApiModel.QuizQuestion, option: QuizApiModel.QuizQuestion.QuestionOption, checked: Boolean ->
                onSelectionToggled(q.id, option.id, checked)
            }
        )
    )
}

/**
 * Marks a required question; an optional one shows nothing.
 */
@Composable
fun RequiredLabel(isRequired: Boolean) {
    if (isRequired) {
        Text(
            text = "* " + stringResource(R.string.mandatory),
            color = Color(0xFFD32F2F),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * The check-box twin of the poll's LxpRadioOption: a bordered card that toggles the option and
 * reports the new checked state. A disabled card (review mode) only shows the state.
 */
@Composable
fun LxpCheckboxOption(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(R.color.lxp_poll_compose_view_elements_border_color)
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The card handles toggling; the check box only shows the state.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(ThemeUtil.checkedStateTint.defaultColor),
                    uncheckedColor = Color.DarkGray
                )
            )
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp
            )
        }
    }
}
