/*
 * Draws a full-width row holding a checkbox and a label that toggles as one unit. A tap anywhere
 * on the row calls onCheckedChange with the caller's value and the new state. The caller owns
 * isChecked, so the box changes only after the caller recomposes with the new value. Screen
 * readers get one merged node that announces the state and then the text.
 */
package app.compose

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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

import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil

/**
 * Here T is only passed back through onCheckedChange, so one callback can serve many rows that
 * each carry their own item.
 */
@Composable
fun <T> CheckboxWithText(
	value: T,
	isChecked: Boolean,
	text: String,
	modifier: Modifier = Modifier,
	maxLines: Int = Int.MAX_VALUE,
	verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
	onCheckedChange: (T, Boolean) -> Unit,
) {
	// State label that is read out together with the text
	val stateDescription = stringResource(id = if (isChecked) R.string.acs_selected else R.string.acs_res_not_selected)
	// For example, with isChecked false a tap calls onCheckedChange(value, true), and the
	// description reads the not-selected string, a period and the text. The caller's modifier is
	// not applied to this row but to the Checkbox, so any padding or size passed in affects only
	// the box.
	Row(
		modifier = Modifier
			.toggleable(value = isChecked, role = Role.Checkbox, onValueChange = { onCheckedChange(value, it) })
			.semantics(mergeDescendants = true) { contentDescription = "$stateDescription. $text" }
			.fillMaxWidth(),
		verticalAlignment = verticalAlignment,
	) {
		// The row handles toggling; the checkbox only shows the state
		Checkbox(
			checked = isChecked,
			onCheckedChange = null,
			modifier = modifier.padding(horizontal = 12.dp, vertical = 12.dp),
			colors = CheckboxDefaults.colors(
				checkedColor = Color(ThemeUtil.primaryColor),
				uncheckedColor = Color.Gray,
			),
		)
		// The label cannot take focus and its semantic text is replaced with empty text, so the
		// words are read once, through the row's contentDescription. The default maxLines of
		// Int.MAX_VALUE applies no line limit.
		TextView(
			text = text,
			modifier = Modifier
				.focusable(false)
				.semantics { this.text = buildAnnotatedString { append("") } },
			fontSize = 16.sp,
			fontWeight = FontWeight.Normal,
			textAlign = TextAlign.Start,
			color = Color.Black,
			maxLines = maxLines,
			lineHeight = 19.sp,
		)
	}
}
