/*
 * Renders one lazy-list item that reads the current detail from the card state and draws the
 * heading view with it, passing the action and rating callbacks straight through. Callers invoke
 * it as a three-argument function, which hands off to renderItem.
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

/** Lazy list item that shows the heading of the LXP detail screen. */
internal class LxpDetailHeaderItem(
    private val state: CardDetailState,
    private val onAction: (LXPActions) -> Unit,
    private val onRating: (Int) -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each argument is cast to its Compose type, so a mismatch throws ClassCastException; changed
     * may be any Number and is narrowed to Int.
     */
    override operator fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        renderItem(itemScope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun renderItem(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The body is skipped only when the flags masked with 0x11 equal exactly 16 and the
        // composer reports skipping; for example, changed = 0x10 skips, while 0x11 renders.
        if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2066838775,
                    `$changed`,
                    -1,
                    "com.garrinix.screens.lxp.detail.composeview.LXPDetailView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LXPDetailComposeView.kt:112)"
                )
            }

            // The detail is read on every render, not at construction, so the heading follows the
            // latest state; a null value is passed on unchanged.
            val detail = state.detail()
            lxpHeadingView(
                0L,
                detail = detail,
                onMetadataClick = onAction,
                onRatingChanged = onRating,
                `$composer`,
                FeedDetailUIModel.stableBits shl 3,
                1
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
