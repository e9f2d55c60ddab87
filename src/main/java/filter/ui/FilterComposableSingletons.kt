/*
 * Shared composable for lazy lists: draws the loading indicator in a full-width, 50 dp high row
 * with 5 dp padding, vertically centred at the start edge.
 */
package filter.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composeutil.showLoader

// List item that shows a loading indicator.
internal val filterLoaderItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .padding(5.dp), contentAlignment = Alignment.CenterStart) {
        showLoader()
    }
}
