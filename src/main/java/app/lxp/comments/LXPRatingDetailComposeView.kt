/*
 * Builds the rating-detail bottom sheet in Compose from the view model's UI state, which is read
 * through collectAsStateWithLifecycle so the screen recomposes on each emission. The sheet shows
 * the toolbar, then a card with the average as read-only stars plus an "x/5" label, the total
 * rating count and five distribution rows from 5 stars down to 1. Each row is drawn by
 * percentageBar, which turns a 0–100 value into the filled share of a track.
 */
package app.lxp.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil
import app.compose.BottomSheetToolbar
import calrolix.LxpDetailViewModel

@Composable
fun LXPRatingDetailComposeView(viewModel: LxpDetailViewModel, toolbarTitle: String, onCloseClick: () -> Unit) {
    // A null card is treated as empty throughout: every read below falls back to 0 instead of
    // failing.
    val cardState by viewModel.uiState.collectAsStateWithLifecycle()
    // The rating is converted with toInt for the star bar, so a null card or rating draws 0 filled
    // stars.
    val averageRating = cardState.card?.rating?.toInt() ?: 0

    // The clip comes before the background so the sheet color follows the rounded top corners;
    // reversing the order would paint square corners.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(R.color.lxp_detail_modifier_color))
    ) {
        Column {
            BottomSheetToolbar(toolbarTitle, onCloseClick)

            Card(
                modifier = Modifier.padding(24.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                shape = RoundedCornerShape(20.dp)
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp)
                            .background(Color(ThemeUtil.primaryColor).copy(alpha = 0.1f), RoundedCornerShape(16.dp))
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Read-only star bar, so rating changes are ignored
                        drawRatingBar(averageRating, 16.dp, 8.dp, 16.dp, 16.dp, true, {})
                        // This shows the rating itself rather than the toInt value used for the
                        // stars, with "0/5" when it is null.
                        Text(
                            text = "${cardState.card?.rating ?: 0L}/5",
                            modifier = Modifier.padding(16.dp).align(Alignment.CenterVertically),
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    val totalRatings = cardState.card?.totalRatingCount ?: 0
                    // One string is used only when the count is exactly 1; zero, a null card and
                    // larger counts all take the other string.
                    val ratingLabel = if ((cardState.card?.totalRatingCount ?: 0) == 1) {
                        stringResource(R.string.acs_res_rating_acc)
                    } else {
                        stringResource(R.string.lxp_social_actions_content_description_3)
                    }
                    Text(text = "$totalRatings $ratingLabel", fontSize = 16.sp)

                    Column(
                        modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
                    ) {
                        // Rating distribution, from 5 stars down to 1
                        for (star in 5 downTo 1) {
                            // The distribution map is keyed by the star number as text, "5" down
                            // to "1"; a missing key or a null map gives 0, which draws an empty
                            // bar.
                            percentageBar(star, cardState.card?.allRatings?.get(star.toString()) ?: 0)
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}


/**
 * Draws one distribution row with value read as a percentage: the fill fraction is value / 100f,
 * so 40 fills 0.4 of the track width.
 */
@Composable
fun percentageBar(star: Int = 5, value: Int = 0) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.lxp_rating_detail, star),
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the track all the row width left after the label, the spacers and the
        // percent text, so the other children keep their own sizes.
        Box(
            modifier = Modifier.weight(1f).height(8.dp)
                .background(colorResource(R.color.background_color).copy(alpha = 0.7f), RoundedCornerShape(10.dp))
        ) {
            // The fill sits inside the track box, so it starts at the track's left edge and its
            // fraction is measured against the track, not the whole row.
            Box(
                modifier = Modifier.fillMaxWidth(value / 100f).height(8.dp)
                    .background(Color(ThemeUtil.primaryColor), RoundedCornerShape(10.dp))
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The minimum width keeps short labels such as "5%" from narrowing the column, which would
        // otherwise widen the track in that row.
        Text(
            text = "$value%",
            modifier = Modifier.defaultMinSize(minWidth = 35.dp),
            textAlign = TextAlign.Center
        )
    }
}
