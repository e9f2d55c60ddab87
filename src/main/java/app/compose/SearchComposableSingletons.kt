/*
 * Holds a shared search icon composable for reuse wherever a slot needs one.
 */
package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object SearchComposableSingletons {


    /**
     * Tinted dark gray, with a localized description so screen readers announce it.
     */
    internal val searchIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(R.string.talkback_search_icon),
            tint = Color.DarkGray
        )
    }

}
