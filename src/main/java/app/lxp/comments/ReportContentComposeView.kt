package app.lxp.comments

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.garrinix.helperJetpack.Status
import com.garrinix.R
import com.garrinix.util.ThemeUtil

import app.compose.ButtonWithThemeBg_textWhiteColor
import app.compose.CommonComposeViewUtil
import composeutil.showLoader

import textutil.requiredText

import calrolix.LxpDetailViewModel

@Composable
fun ReportContentScreen(
    lxpSharedModel: LxpDetailViewModel,
    onReportClicked: (contentReason: String) -> Unit
) {
    // An empty string means no reason is chosen, which keeps submit disabled.
    var selectedReason by remember { mutableStateOf("") }
    // The free text is not cleared when another reason is picked, so it reappears if the custom
    // option is chosen again.
    var customReason by remember { mutableStateOf("") }
    val reasons = lxpSharedModel.getReportReasons().collectAsStateWithLifecycle().value
    val reportReasons = lxpSharedModel.getReportOptions()
    // A selected "Custom reason" option additionally needs a non-empty free text
    val isSubmitButtonEnabled = if (selectedReason.isNotEmpty()) {
        // Display text is mapped back to its option pair; the custom option is recognised by the
        // pair's first value, not by the shown text. A reason with no matching pair counts as
        // non-custom.
        if (reportReasons.find { it.second == selectedReason }?.first == "Custom reason") {
            reportReasons.find { it.second == selectedReason }?.first == "Custom reason" &&
                customReason.isNotEmpty()
        } else {
            true
        }
    } else {
        false
    }
    val reportContentResponse = lxpSharedModel.reportReasonsState.collectAsStateWithLifecycle().value

    // The loader is drawn in addition to the form while the report request is loading.
    if (reportContentResponse?.status == Status.LOADING) {
        showLoader()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = requiredText(stringResource(R.string.flag_report_reason)),
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        LineDivider(modifier = Modifier.padding(vertical = 8.dp))

        Column(modifier = Modifier.selectableGroup()) {
            reasons.forEach { reason ->
                val isSelected = reason == selectedReason
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = isSelected,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { selectedReason = reason }
                        )
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = Color(ThemeUtil.primaryColor))
                    )
                    Text(text = reason, modifier = Modifier.padding(start = 8.dp))
                }
                // Dividers go only between rows, never after the last one.
                if (reason != reasons.last()) {
                    LineDivider()
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The text field is shown only while the custom option is selected.
        if (reportReasons.find { it.second == selectedReason }?.first == "Custom reason") {
            Text(
                text = requiredText(stringResource(id = R.string.comment_report_other)),
                modifier = Modifier.padding(vertical = 8.dp),
                fontWeight = FontWeight.ExtraLight
            )
            Column {
                OutlinedTextField(
                    value = customReason,
                    onValueChange = {
                        if (it.length <= 4000) {
                            customReason = it
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    placeholder = {
                        Text(
                            text = stringResource(id = R.string.job_chat_no_result_found),
                            color = MaterialTheme.colorScheme.A().copy(alpha = 0.6f)
                        )
                    },
                    shape = MaterialTheme.shapes.d(),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color(ThemeUtil.primaryColor),
                        focusedLabelColor = Color(ThemeUtil.primaryColor)
                    )
                )

                // The counter uses the same 4000 limit as the input filter, e.g. "12/4000".
                val charCount = customReason.length
                Text(
                    text = "$charCount/4000",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    color = Color.d(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.End
                )
            }
        }

        // The full-size Box pins the button to the bottom of the space left below the form.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            ButtonWithThemeBg_textWhiteColor(
                btnText = stringResource(id = R.string.lxp_invite_submit),
                cornerRadius = 4.dp,
                modifier = Modifier.fillMaxWidth(if (CommonComposeViewUtil.shouldUseFullWidth()) 1.0f else 0.8f),
                enable = isSubmitButtonEnabled,
                onClick = {
                    val selectedLabel = reportReasons.find { it.second == selectedReason }?.first
                    val selectedRespones = if (selectedLabel == "Custom reason") {
                        // For the custom option, the typed text is reported instead of the
                        // option's display text.
                        customReason
                    } else {
                        selectedReason
                    }
                    onReportClicked(selectedRespones)
                }
            )
        }
    }
}
