/*
 * Holds one lazy-list item lambda, created once as an object property, that draws an 8 dp spacer
 * followed by the loader.
 */
package app.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.showLoader

object SearchPersonComposableSingletons {
    // List item shown while search results are loading
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        showLoader(true)
    }
}
