package app.dashboard.recommendations

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.PoweredByAITag

/**
 * Holds the powered-by-AI tag as one shared lambda for the list's compose view.
 */
object RecommendationsComposables {

    @Suppress("UNCHECKED_CAST")
    val recommendationsComposable: (Composer, Int) -> Unit =
        composableLambdaInstance(1557707423, false) { composer: Composer, it: Int ->
            if ((it and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Tracing is started and ended only inside the drawing branch, so the pair stays
                // matched.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1557707423,
                        it,
                        -1,
                        "com.garrinix.screens.dashboard.dashboardRebuild.recommendations.ComposableSingletons\$RecommendationsListFragmentKt.lambda-1.<anonymous> (RecommendationsListFragment.kt:117)"
                    )
                }
                PoweredByAITag(
                    modifier = Modifier.padding(vertical = 12.dp),
                    composer,
                    6,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit
}
