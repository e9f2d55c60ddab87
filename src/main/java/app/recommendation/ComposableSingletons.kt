/*
 * Holds one composable lambda that draws PoweredByAITag with 12 dp of vertical padding. It is
 * built once through composableLambdaInstance and kept in a singleton object, so the same lambda
 * object is handed out wherever contentLambda is read.
 */
package app.recommendation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.PoweredByAITag

object ComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    var contentLambda: (Composer, Int) -> Unit = composableLambdaInstance(892310859, false, object : (Composer, Int) -> Unit {
        override fun invoke(p1: Composer, p2: Int) {
            content(p1, p2)
        }

        fun content(composer: Composer, changed: Int) {
            // When the low two bits of changed equal 2 and the composer is skipping, nothing this
            // lambda depends on has changed, so the group is skipped and the earlier output is
            // kept.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Trace start and end are emitted only while tracing is active, and they must stay
            // paired around the tag call.
            if (isTraceInProgress()) {
                traceEventStart(892310859, changed, -1, "com.garrinix.screens.recommendation.screens.lxp_dashboard.ComposableSingletons\$RecommendationFragmentKt.lambda-1.<anonymous> (RecommendationFragment.kt:191)")
            }
            PoweredByAITag(Modifier.padding(vertical = 12.dp), composer, 6, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as (Composer, Int) -> Unit
}
