/*
 * Shared Compose pieces for list and pager screens: a pair of equal-width action buttons tinted
 * with ThemeUtil.primaryColor, a full-area loader built on showLoader, an empty-state wrapper
 * around NoDataView, and a tab row bound to a PagerState. The only state any of them keeps is the
 * coroutine scope the tab row remembers. In the tab row, the pager's currentPage picks the
 * selected tab, and a tab tap animates the pager, which then recomposes the row with the new
 * selection.
 */
package common

import app.compose.NoDataView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garrinix.util.ThemeUtil
import composeutil.showLoader
import kotlinx.coroutines.launch

/** Two buttons side by side at the bottom of a list: the secondary one outlined, the primary one filled. */
@Composable
fun BottomActionButtons(
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    primaryText: String,
    secondaryText: String,
    primaryEnabled: Boolean = true,
    secondaryEnabled: Boolean = true,
) {
    // Both buttons take weight(1f), so they split the width left after the 16dp padding and the
    // 16dp gap equally, whatever their labels; on a 360dp-wide screen each gets (360 - 32 - 16) /
    // 2 = 156dp.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The secondary button comes first, so it sits at the start edge; its enabled flag is
        // independent of the primary one.
        OutlinedButton(
            onClick = secondaryAction,
            modifier = Modifier.weight(1f),
            enabled = secondaryEnabled,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(ThemeUtil.primaryColor))
        ) {
            Text(text = secondaryText)
        }
        // Filled in the theme colour with white text, so it reads as the main action next to the
        // outlined one.
        Button(
            onClick = primaryAction,
            modifier = Modifier.weight(1f),
            enabled = primaryEnabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color(ThemeUtil.primaryColor), contentColor = Color.White)
        ) {
            Text(text = primaryText)
        }
    }
}

/** A spinner centred over the whole area, on the given background. */
@Composable
fun Loader(background: Color) {
    Box(
        modifier = Modifier.fillMaxSize().background(background),
        contentAlignment = Alignment.Center
    ) {
        // showLoader draws the spinner in the theme colour, and the Box centres it over the
        // painted background.
        showLoader()
    }
}

/** The picture and message shown in place of an empty list (app.compose.NoDataView). */
@Composable
fun EmptyView(message: String, imageRes: Int) {
    // Only forwards to NoDataView, so every screen shows the same empty state.
    NoDataView(message, imageRes)
}

/** A scrolling row of tabs that follows the pager and moves it to the tab tapped. */
@Composable
fun PagerTabRow(tabs: List<String>, pagerState: PagerState) {
    // The scope belongs to this composable, so a scroll still animating is cancelled when the row
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Reading pagerState.currentPage here means a swipe on the pager also moves the tab indicator.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        edgePadding = 0.dp,
        contentColor = Color(ThemeUtil.primaryColor)
    ) {
        // A tab's position in the list is the page it jumps to, so the titles must be in page
        // order.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(text = title) }
            )
        }
    }
}
