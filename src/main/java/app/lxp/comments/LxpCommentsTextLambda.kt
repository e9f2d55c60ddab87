/*
 * Renders the placeholder text that LxpCommentsComposableSingletons.textLambda supplies for the
 * comment field.
 */
package app.lxp.comments

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.garrinix.spc.R

/** Shows R.string.res_addCommentInRequisition at 16.sp, in the theme's text colour at 0.6 alpha. */
@Composable
internal fun LxpCommentsTextLambda() {
  // The colour comes from MaterialTheme.colorScheme, so it follows the active scheme; only its
  // alpha is overridden.
  Text(
    text = stringResource(R.string.res_addCommentInRequisition),
    style = TextStyle(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 16.sp),
  )
}
