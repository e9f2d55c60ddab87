/*
 * Draws the title and a 20 dp badge image in one row, centred vertically with 8 dp between them.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A section title followed by the AI badge, for titles of generated content.
 */
@Composable
fun TitleWithAiBadge(title: String, modifier: Modifier = Modifier) {
	Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
		// weight(1f, fill = false) lets a long title shrink and wrap so the badge keeps its place,
		// while a short title keeps its own width with the badge right after it.
		Text(
			text = title,
			modifier = Modifier.weight(1f, fill = false),
			fontSize = 16.sp,
			fontWeight = FontWeight.Medium,
		)
		Spacer(modifier = Modifier.width(8.dp))
		// With a null contentDescription, accessibility services pass over the badge.
		Image(
			painter = painterResource(id = R.drawable.ic_gen_ai),
			contentDescription = null,
			modifier = Modifier.size(20.dp),
		)
	}
}
