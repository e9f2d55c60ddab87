/*
 * Holds shared composable lambdas that draw nothing, one taking tab positions and one taking no
 * arguments.
 */
package app.compose

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

internal object CommonComposableSingletons {
    internal val listItemsContent: @Composable (List<TabPosition>) -> Unit = { _ -> }


    internal val emptyContent: @Composable () -> Unit = {}

}
