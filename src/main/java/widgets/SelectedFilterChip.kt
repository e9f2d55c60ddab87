/*
 * Draws one applied filter option as a Material 3 input chip whose label wraps to at most two
 * lines and then ends in an ellipsis.
 */
package widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garrinix.spc.R

/** The option applied in a filter, shown as a chip whose close icon takes it off. */
@Composable
fun SelectedFilterChip(text: String, onCloseClick: () -> Unit) {
    // The chip is always drawn as selected, and the close icon has no click handler of its own, so
    // a tap anywhere on the chip calls onCloseClick.
    InputChip(
        selected = true,
        onClick = onCloseClick,
        label = { Text(text, maxLines = 2, overflow = TextOverflow.Ellipsis) },
        trailingIcon = {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.clear))
        },
        modifier = Modifier.padding(vertical = 4.dp)
    )
}
