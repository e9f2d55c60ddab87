package composeutil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrinix.util.ThemeUtil

/**
 * The bar pinned under a detail screen: a status line when statusText is not blank (in red when
 * isCompleted flags the card as closed to the user), then the secondary (outlined) and the primary
 * (filled) button; a button whose text is blank is not shown.
 */
@Composable
fun BottomActionBar(
    statusText: String?,
    isCompleted: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    primaryText: String,
    secondaryText: String,
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // isNullOrBlank treats null, empty and whitespace-only text alike, and any of them drops
        // the line together with its 8dp bottom gap.
        if (!statusText.isNullOrBlank()) {
            // Red marks a card the user can no longer act on; any other status shows in dark gray.
            TextContent(
                text = statusText,
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                fontSize = 13.sp,
                color = if (isCompleted) Color(0xFFC62828) else Color.DarkGray,
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // A button is hidden by giving it a blank label rather than through a flag. With only
            // one button shown, weight(1f) lets it fill the whole row instead of half.
            if (secondaryText.isNotBlank()) {
                OutlinedButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(ThemeUtil.primaryColor)),
                ) {
                    Text(text = secondaryText)
                }
            }
            // If both labels are blank the row is still laid out, but it stays empty.
            if (primaryText.isNotBlank()) {
                Button(
                    onClick = onPrimaryClick,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(ThemeUtil.primaryColor), contentColor = Color.White),
                ) {
                    Text(text = primaryText)
                }
            }
        }
    }
}
