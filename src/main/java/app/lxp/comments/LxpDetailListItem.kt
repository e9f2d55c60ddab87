/*
 * Renders the quiz report item of the detail list. It reads the current detail and builds score
 * rows from its quiz details, the platform context and showScore. It then takes one of three
 * branches: if showScore is set, it draws the report card in score mode. Otherwise it draws the
 * card in non-score mode when the card's quiz was attempted, and draws nothing in any other case.
 */
package app.lxp.comments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import com.garrinix.screens.lxp.LXPActions
import detailviewmodel.FeedDetailUIModel
import calrolix.CardDetailState
import app.lxp.list.DetailListItem
import app.lxp.list.LxpCardUtils

/** Lazy list item that shows the quiz report card once scores are shown or the quiz was attempted. */
internal class LxpDetailListItem(
    private val state: CardDetailState,
    private val showScore: Boolean,
    private val onAction: (LXPActions) -> Unit,
    private val card: FeedDetailUIModel,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Unpacks the lambda arguments by cast, throwing ClassCastException on a mismatch, and
     * delegates to renderItem.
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
        // Same skip rule as the other items: changed = 0x10 with a skipping composer skips the
        // body.
        if ((`$changed` and 0x11) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    257369408,
                    `$changed`,
                    -1,
                    "com.garrinix.screens.lxp.detail.composeview.LXPDetailView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LXPDetailComposeView.kt:125)"
                )
            }

            val detail = state.detail()
            // The rows are built before the branch is chosen, even when the empty branch follows;
            // a null detail passes null quiz details to buildScoreDetails.
            val scoreDetails: List<DetailListItem> = LxpCardUtils.buildScoreDetails(
                detail?.quizDetails,
                `$composer`.consume(LocalContext),
                showScore
            )
            // showScore takes priority over the attempt check. With showScore true and
            // hasAttempted false, the score card is still shown.
            when {
                showScore -> {
                    `$composer`.startReplaceGroup(1761993249)
                    quizReportCard(
                        title = null,
                        isScore = true,
                        scoreList = scoreDetails,
                        0L,
                        onDetailClick = onAction,
                        `$composer`,
                        48,
                        9
                    )
                    `$composer`.endReplaceGroup()
                }

                // Comparing with true sends a null quizDetails or null hasAttempted to the empty
                // branch. This test reads the constructor's card, not the detail just taken from
                // state.
                card.quizDetails?.hasAttempted == true -> {
                    `$composer`.startReplaceGroup(1762368256)
                    quizReportCard(
                        title = null,
                        isScore = false,
                        scoreList = scoreDetails,
                        0L,
                        onDetailClick = onAction,
                        `$composer`,
                        48,
                        9
                    )
                    `$composer`.endReplaceGroup()
                }

                else -> {
                    // The empty group gives the hidden case its own keyed group, so switching
                    // between a card and no card replaces content instead of reusing another
                    // branch's slots.
                    `$composer`.startReplaceGroup(1762671932)
                    `$composer`.endReplaceGroup()
                }
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
