/*
 * Draws a full-width row pairing a radio button with a text label, where the row, not the button,
 * takes taps and accessibility focus. Each tap goes to onCheckedChange along with the caller's
 * value, so one callback can serve many rows. Descendant semantics merge into a single row
 * description built from the state phrase and the label.
 */
package app.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrinix.util.ThemeUtil

@Composable
fun <T> RadioButtonWithText(
    value: T,
    selected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onCheckedChange: (T, Boolean) -> Unit
) {
    // Picks the localized checked or unchecked phrase, which is recomputed on each recomposition
    // as selected changes.
    val defaultSemantics = stringResource(id = if (selected) R.string.talkback_checked else R.string.talkback_unchecked)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
        modifier = Modifier
            .toggleable(
                value = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onValueChange = { onCheckedChange(value, it) }
            )
            .semantics(mergeDescendants = true) {
                // With text "Daily", this reads the state phrase, a period, then "Daily" as one
                // announcement.
                contentDescription = "$defaultSemantics. $text"
            }
            .fillMaxWidth()
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(ThemeUtil.primaryColor),
                unselectedColor = Color.Gray
            ),
            modifier = modifier.padding(start = 12.dp).padding(vertical = 12.dp)
        )
        TextView(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = Color.Black,
            textAlign = TextAlign.Justify,
            lineHeight = 19.sp,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .focusable(false)
                // Blank text so the label is not read again; the row already describes it
                .semantics { this.text = buildAnnotatedString { append("") } },
            maxLines = maxLines,
        )
    }
}
