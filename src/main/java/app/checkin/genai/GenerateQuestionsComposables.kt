/*
 * Holds one composable lambda that shows the generate-question action sheet title with an AI
 * badge.
 */
package app.checkin.genai

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.TitleWithAiBadge
import com.garrinix.R

object GenerateQuestionsComposables {

    val generateQuestionsComposable: @Composable () -> Unit = {
        TitleWithAiBadge(stringResource(R.string.generate_question_action_sheet_title_text))
    }
}
