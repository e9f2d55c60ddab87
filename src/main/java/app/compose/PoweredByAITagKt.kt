/*
 * Renders a fixed, non-interactive label in 14sp medium black type with the bundled text_font. Its
 * wording comes from the attendee_key string resource, and the caller's modifier is passed
 * straight through to TextView.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.garrinix.spc.R

@Composable
fun PoweredByAITag(modifier: Modifier = Modifier) {
	TextView(
		text = stringResource(id = R.string.attendee_key),
		modifier = modifier,
		fontSize = 14.sp,
		fontFamily = FontFamily(Font(R.font.text_font)),
		fontWeight = FontWeight.Medium,
		color = Color.Black,
	)
}
