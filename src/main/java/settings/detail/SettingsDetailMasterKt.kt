package settings.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The phone's settings detail page: SettingsDetail in a row, with its title shown when backClick. */
@Composable
fun SettingsDetailMaster(
    backClick: Boolean,
    toolbarTitle: String?,
    bodyTitle: String?,
    bodyMessage: String?,
) {
    Row(Modifier.fillMaxSize()) {
        Spacer(Modifier.fillMaxHeight(0.6f))
        SettingsDetail(backClick, toolbarTitle, bodyTitle, bodyMessage)
    }
}
