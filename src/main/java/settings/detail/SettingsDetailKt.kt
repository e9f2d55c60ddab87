/*
 * Renders a full-screen, vertically scrolling column of up to three text blocks from its arguments
 * alone; the only state kept across recompositions is the remembered scroll position, and
 * showTitle together with the nullability of each string decides which blocks appear.
 */
package settings.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A settings detail page (terms, credits, contact): a scrolling column of an optional title over a
 * divider (shown with showTitle), an optional subtitle and the detail text.
 */
@Composable
fun SettingsDetail(
    showTitle: Boolean,
    toolbarTitle: String?,
    bodyTitle: String?,
    bodyMessage: String?,
) {
    // The column fills the screen and scrolls, so a long bodyMessage stays reachable instead of
    // being clipped.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(colorResource(R.color.column_modifier_color))
            .verticalScroll(rememberScrollState())
    ) {
        if (showTitle) {
            if (toolbarTitle != null) {
                // Titles are focusable and marked as headings so accessibility services can jump
                // between them, and the test tags let UI tests find each block.
                Text(
                    toolbarTitle,
                    Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp).focusable()
                        .semantics(mergeDescendants = true) { heading() }.testTag("mainTitle"),
                    fontSize = 20.sp, fontWeight = FontWeight.Bold
                )
            }
            // The divider depends only on showTitle, so showTitle true with a null toolbarTitle
            // draws a bare divider with no title above it.
            HorizontalDivider(Modifier.padding(top = 8.dp), 1.dp, colorResource(R.color.divider_color))
        }
        if (bodyTitle != null) {
            Text(
                bodyTitle,
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp).focusable()
                    .semantics(mergeDescendants = true) { heading() }.testTag("subtitle"),
                fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp
            )
        }
        // Always drawn: a null bodyMessage becomes empty text, so the detailMsg node stays present
        // for tests.
        Text(
            bodyMessage ?: "",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp).focusable()
                .semantics(mergeDescendants = true) {}.testTag("detailMsg"),
            fontSize = 12.sp, lineHeight = 14.sp
        )
    }
}
