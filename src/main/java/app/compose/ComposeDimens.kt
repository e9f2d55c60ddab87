package app.compose

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Outer padding of the shared empty-state view; set for the device class by InitDimens. */
var defaultPadding: Dp = 16.dp

/** Top padding of the shared empty-state view; set for the device class by InitDimens. */
var defaultTopPadding: Dp = 16.dp

/** Paddings around the shared search bar; set for the device class by InitDimens. */
var searchBarHorizontalPadding: Dp = 16.dp
var searchBarVerticalPadding: Dp = 8.dp

/** Sets the shared paddings: the phone values on a phone in portrait, wider ones elsewhere. */
@Composable
fun InitDimens() {
    val configuration = LocalConfiguration.current
    val mobilePortrait = configuration.smallestScreenWidthDp < 600 &&
        configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    defaultPadding = if (mobilePortrait) 16.dp else 24.dp
    defaultTopPadding = if (mobilePortrait) 16.dp else 32.dp
    searchBarHorizontalPadding = if (mobilePortrait) 16.dp else 32.dp
    searchBarVerticalPadding = if (mobilePortrait) 8.dp else 12.dp
}
