package composeutil

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garrinix.util.ThemeUtil

/** A spinner in the theme colour, placed by the caller. */
@Composable
fun showLoader() {
    CircularProgressIndicator(color = Color(ThemeUtil.primaryColor))
}

/** A spinner centred over the whole screen. */
@Composable
fun LoaderView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        showLoader()
    }
}

/** A spinner over a dimmed mask that takes the touches meant for the screen below. */
@Composable
fun showLoaderWithMask() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        showLoader()
    }
}
