package lxp.attendees2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composeutil.showLoader

/**
 * Composable lambdas used by the attendees list.
 */
object AttendeesListComposables {
    /** The list's footer while the next page loads: an 8.dp gap, then the loader. */
    val attendeesListLambda: @Composable LazyGridItemScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(8.dp))
            showLoader()
        }
    }
}
