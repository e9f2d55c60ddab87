package app.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The text colour of an empty list's message, as EmptyStateView's subtitle. */
val noDataTextColor = Color(0xFF333333)

/**
 * An empty list: the image above the message, in textColor, placed verticalBias of the way down
 * the space (0 top, 0.5 centre, 1 bottom).
 */
@Composable
fun NoDataView(
    message: String,
    @DrawableRes imageRes: Int,
    textColor: Color = Color.Gray,
    verticalBias: Float = 0.5f,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = BiasAlignment(0f, verticalBias * 2 - 1)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(24.dp)) {
            Image(painter = painterResource(id = imageRes), contentDescription = null)
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = message, color = textColor, fontSize = 16.sp, textAlign = TextAlign.Center)
        }
    }
}
