/*
 * Holds one shared composable lambda for lazy list items that draws a 12 dp high, full-width
 * spacer filled with a resource colour.
 */
package app.injection.bindings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.CommonComposeViewUtil
import com.garrinix.spc.R

object ComposableSingletons {
    /**
     * The lambda is a single instance reused by every item it is passed to. It reads no item data
     * or index, so every separator it draws looks the same for a given layout.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.fillMaxWidth().height(12.dp)
        // Separator colour differs between tablet and phone layouts
        val color = colorResource(if (CommonComposeViewUtil.isTablet()) R.color.border_color else R.color.modifier_color)
        Spacer(modifier.background(color))
    }
}
