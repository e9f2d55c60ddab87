package app.lxp.comments

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.garrinix.R

/** A thin full-width line between rows of the report sheet. */
@Composable
fun LineDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier,
        thickness = 0.5.dp,
        color = colorResource(R.color.background_color),
    )
}
