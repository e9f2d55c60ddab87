/*
 * Renders the spinner row that LxpCommentsComposableSingletons.itemLambda places as a lazy list
 * item. It takes no parameters, so every call draws the same row except for the theme colour read
 * while it composes.
 */
package app.lxp.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garrinix.util.ThemeUtil

/** A full-width row, 8.dp padded, holding a centred 24.dp spinner in the theme colour. */
@Composable
internal fun LxpCommentsItemLambda() {
  Row(
    modifier = Modifier.fillMaxWidth().padding(8.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // ThemeUtil.primaryColor is read each time this runs, so a changed theme colour shows on the
    // next composition.
    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color(ThemeUtil.primaryColor), strokeWidth = 2.dp)
  }
}
