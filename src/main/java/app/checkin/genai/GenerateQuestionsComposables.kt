package app.checkin.genai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.compose.TitleWithAiBadge
import com.garrinix.R

/**
 * Holds the sheet title as one lambda instance, so every caller shares it rather than building a
 * new lambda.
 */
object GenerateQuestionsComposables {

    @Suppress("UNCHECKED_CAST")
    val generateQuestionsComposable: (Composer, Int) -> Unit =
        composableLambdaInstance(82823329, false) { composer: Composer, it: Int ->
            if ((it and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tracing starts only in the branch that draws, so each trace start has a matching
                // end below.
                if (isTraceInProgress()) {
                    traceEventStart(
                        82823329,
                        it,
                        -1,
                        "com.garrinix.screens.checkins.genai.ComposableSingletons\$GenerateQuestionsCheckInAgendaBottomSheetFragmentKt.lambda-1.<anonymous> (GenerateQuestionsCheckInAgendaBottomSheetFragment.kt:151)"
                    )
                }
                TitleWithAiBadge(
                    stringResource(R.string.generate_question_action_sheet_title_text, composer, 6),
                    null,
                    null,
                    0L,
                    composer,
                    0,
                    14
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit
}
