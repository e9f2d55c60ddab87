package app.dashboard.recommendations

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.PoweredByAITag

/**
 * Holds the powered-by-AI tag as one shared lambda for the list's compose view.
 */
object RecommendationsComposables {

    // The Compose compiler turns this lambda into the remembered composable-lambda singleton
    // (key 1557707423) that skips when nothing changed.
    val recommendationsComposable: @Composable () -> Unit = {
        PoweredByAITag(modifier = Modifier.padding(vertical = 12.dp))
    }
}
