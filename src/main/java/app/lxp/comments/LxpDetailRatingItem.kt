/*
 * Renders the pager control item by reading the detail from the card state and passing it, with
 * the action callback, to detailPagerControl. Like the other items, it is invoked as a
 * three-argument function that forwards to renderItem.
 */
package app.lxp.comments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garrinix.screens.lxp.LXPActions
import detailviewmodel.FeedDetailUIModel
import calrolix.CardDetailState

/** Lazy list item that shows the pager control; the detail must already be loaded. */
internal class LxpDetailRatingItem(
    private val onAction: (LXPActions) -> Unit,
    private val state: CardDetailState,
) : Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        renderItem(itemScope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun renderItem(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips only when the flags masked with 0x11 equal 16 and the composer is skipping.
        if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1568012000,
                    `$changed`,
                    -1,
                    "com.garrinix.screens.lxp.detail.composeview.LXPDetailView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LXPDetailComposeView.kt:150)"
                )
            }
            // The !! means the detail must be loaded before this item composes; if it is null,
            // composition throws NullPointerException.
            detailPagerControl(
                onAction = onAction,
                detail = state.detail()!!,
                `$composer`,
                FeedDetailUIModel.stableBits shl 3
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
