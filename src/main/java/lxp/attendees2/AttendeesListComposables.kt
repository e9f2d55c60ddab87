package lxp.attendees2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.LoaderComposeViewUtil

/**
 * Composable lambdas used by the attendees list.
 */
object AttendeesListComposables {
    // List item showing a spacer followed by the loader
    private object AttendeesListItemContent : Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(
            item: LazyItemScope,
            composer: Composer?,
            changed: Int,
        ) {
            // When the changed bits masked with 0x11 equal 0x10 and the composer is skipping, the
            // earlier output is kept and the body is not run.
            if ((changed and 0x11) == 0x10 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // This key matches the one given to composableLambdaInstance, so trace events
                    // and the lambda group share one identity.
                    traceEventStart(
                        -1749627862,
                        changed,
                        -1,
                        "com.garrinix.screens.lxp.attendees.composeview.ComposableSingletons\$AttendeesListComposeViewKt.lambda-1.<anonymous> (AttendeesListComposeView.kt:341)",
                    )
                }
                // An 8.dp spacer is placed before the loader.
                Spacer(
                    d0_2.i(
                        Modifier,
                        8.dp,
                    ),
                    composer,
                    6,
                )
                LoaderComposeViewUtil.showLoader(true, composer, 6, 0)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * The cast exposes the Composer parameter as non-null to callers, while the wrapped object
     * declares it nullable.
     */
    @Suppress("UNCHECKED_CAST")
    public val attendeesListLambda: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1749627862, false, AttendeesListItemContent) as Function3<LazyItemScope, Composer, Int, Unit>
}
