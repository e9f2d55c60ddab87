package app.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration

/**
 * Shared helpers for screens drawn with Compose: device-class checks, the paddings the
 * screens share, and the two ways a ComposeView gets its content.
 */
object CommonComposeViewUtil {

    fun isTablet(): Boolean = AppshellConfiguration.getInstance().isTablet()

    /** True while the device is held in portrait. */
    fun isCompactLayout(): Boolean =
        AppContext.getContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun isMobilePortrait(): Boolean = !isTablet() && isCompactLayout()

    /** Content spans the whole width on a phone in portrait; elsewhere it is narrowed. */
    fun shouldUseFullWidth(): Boolean = isMobilePortrait()

    fun cardPadding(): Dp = if (isMobilePortrait()) 16.dp else 24.dp

    fun checkboxTopPadding(): Dp = if (isMobilePortrait()) 12.dp else 16.dp

    fun contentVerticalPadding(): Dp = if (isMobilePortrait()) 8.dp else 12.dp

    fun gridHorizontalPadding(): Dp = if (isMobilePortrait()) 16.dp else 32.dp

    fun buttonRowPadding(): Dp = if (isMobilePortrait()) 16.dp else 24.dp

    /** Fills the screen and keeps the content centred horizontally. */
    @Composable
    fun AdaptiveLayout(content: @Composable () -> Unit) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            content()
        }
    }

    fun setComposeContent(composeView: ComposeView, content: @Composable () -> Unit) {
        composeView.setContent(content)
    }

    /** Sets the content, disposed when the view's lifecycle owner is destroyed. */
    fun setContentAsLifecycleAware(composeView: ComposeView, content: @Composable () -> Unit) {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent(content)
    }
}

fun ComposeView.setContentAsLifecycleAware(content: @Composable () -> Unit) =
    CommonComposeViewUtil.setContentAsLifecycleAware(this, content)

@JvmName("setContentAsLifecycleAwareOn")
fun setContentAsLifecycleAware(composeView: ComposeView, content: @Composable () -> Unit) =
    CommonComposeViewUtil.setContentAsLifecycleAware(composeView, content)
