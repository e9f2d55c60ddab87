/*
 * Draws a social-actions block: a top row with like and comment icons on the left and a bookmark
 * icon on the right, a divider, and an optional rating row with a rating bar and a summary text.
 * The composable keeps no state. Liked and bookmarked flags and all counts come from the caller,
 * which must recompose with new values for a tap to show. Each icon or row tap goes through a
 * small private helper that turns it into one LXPActions constant for the shared actionClick
 * callback. Star selection from the rating bar goes straight to onRatingSelected.
 */
package app.lxp.comments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrinix.spc.R
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
/**
 * Every nullable count or rating parameter is read as zero when null, so callers may pass null
 * where data is not loaded yet.
 */
@Composable
fun composeSocialActions(
    showLike: Boolean = true,
    showComment: Boolean = true,
    showBookmark: Boolean = true,
    showRating: Boolean = true,
    isLiked: Boolean = false,
    isBookmarked: Boolean = false,
    likeCount: Int? = 0,
    commentCount: Int? = 0,
    ratingValue: Int? = 0,
    ratingTotal: Long? = 0,
    ratingCount: Int? = 0,
    onRatingSelected: (Int) -> Unit,
    actionClick: (LXPActions) -> Unit,
){
    // Filled or outlined icons depending on the current like / bookmark state
    val likePainter = if (isLiked) {
        painterResource(R.drawable.lxp_social_actions_icon)
    } else {
        painterResource(R.drawable.lxp_social_actions_icon_2)
    }
    // Both painters are resolved on every composition, even when showLike or showBookmark is false
    // and the painter is never drawn.
    val bookmarkPainter = if (isBookmarked) {
        painterResource(R.drawable.lxp_social_actions_icon_3)
    } else {
        painterResource(R.drawable.lxp_social_actions_icon_4)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // SpaceBetween pushes the like/comment group to the start and the bookmark icon to the far
        // end of the full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showLike) {
                    // The tint is applied only when liked. A null filter leaves the drawable's own
                    // colors, so the outlined icon is not recolored.
                    Image(
                        painter = likePainter,
                        contentDescription = stringResource(R.string.lxp_social_actions_content_description),
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onLikeCardClick(actionClick) },
                        colorFilter = if (isLiked) ColorFilter.tint(Color(ThemeUtil.primaryColor)) else null
                    )
                    // This spacer and the 24dp one below are added whether or not the count is
                    // shown. With likeCount null or 0 the layout is icon, 8dp, then 24dp before
                    // the comment icon.
                    Spacer(modifier = Modifier.width(8.dp))
                    // A null count becomes 0, and the strict greater-than also hides negative
                    // values, so only counts of 1 or more are drawn.
                    if ((likeCount ?: 0) > 0) {
                        Text(
                            text = likeCount.toString(),
                            color = Color.Black,
                            fontSize = 16.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(24.dp))
                }
                if (showComment) {
                    Image(
                        painter = painterResource(R.drawable.painter_icon),
                        contentDescription = stringResource(R.string.lxp_social_actions_content_description_2),
                        modifier = Modifier
                            .size(24.dp)
                            .clickable { onCommentClick(actionClick) }
                    )
                    // Unlike the like count, the 8dp spacer sits inside this check, so a hidden
                    // comment count leaves no trailing gap.
                    if ((commentCount ?: 0) > 0) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = commentCount.toString(),
                            color = Color.Black,
                            fontSize = 16.sp
                        )
                    }
                }
            }
            if (showBookmark) {
                // No size modifier is set here, so the bookmark is drawn at the drawable's
                // intrinsic size rather than the 24dp used for the other icons.
                Image(
                    painter = bookmarkPainter,
                    contentDescription = stringResource(R.string.acc_res_bookmark),
                    modifier = Modifier.clickable { onBookmarkClick(actionClick) },
                    colorFilter = if (isBookmarked) ColorFilter.tint(Color(ThemeUtil.primaryColor)) else null
                )
            }
        }
        // The divider sits outside the showRating check and is drawn even when the rating row is
        // hidden.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            thickness = 1.dp,
            color = colorResource(R.color.background_color)
        )
        if (showRating) {
            // The whole row is clickable and reports RATING_CLICK, while star choices from the
            // rating bar go to onRatingSelected instead.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .clickable { onRatingClick(actionClick) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null ratingValue is passed as 0.
                drawRatingBar(
                    ratingValue ?: 0,
                    16.dp,
                    8.dp,
                    16.dp,
                    16.dp,
                    false,
                    onRatingSelected
                )
                Row(horizontalArrangement = Arrangement.Center) {
                    VerticalDivider(
                        modifier = Modifier
                            .height(24.dp)
                            .width(1.dp),
                        color = Color.DarkGray.copy(alpha = 0.3f)
                    )
                }
                // weight(1f) gives this row all width left after the rating bar and divider. On a
                // phone the content is pushed to the end with no start padding. Otherwise it
                // starts after 16dp of padding.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = if (AppshellConfiguration.getInstance().isPhone()) 0.dp else 16.dp),
                    horizontalArrangement = if (AppshellConfiguration.getInstance().isPhone()) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.lxp_social_actions_painter_icon),
                        contentDescription = stringResource(R.string.lxp_social_actions_content_description_3),
                        modifier = Modifier
                            .height(28.dp)
                            .width(28.dp),
                        tint = Color(ThemeUtil.primaryColor)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Singular summary text when there is exactly one rating
                    val ratingSummary = if ((ratingCount ?: 0) == 1) {
                        // Format arguments go in the order total, then count, with nulls sent as
                        // 0L and 0. A null, zero or larger count such as 5 takes the second
                        // string.
                        stringResource(R.string.lxp_social_actions, ratingTotal ?: 0L, ratingCount ?: 0)
                    } else {
                        stringResource(R.string.lxp_social_actions_2, ratingTotal ?: 0L, ratingCount ?: 0)
                    }
                    Text(
                        text = ratingSummary,
                        color = Color.Black,
                        fontSize = 16.sp,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

/**
 * Each of the four helpers forwards exactly one fixed LXPActions constant, so the caller can tell
 * which control was tapped only by the enum value.
 */
private fun onLikeCardClick(actionClick: (LXPActions) -> Unit) {
    actionClick(LXPActions.LIKE_CARD)
}

private fun onCommentClick(actionClick: (LXPActions) -> Unit) {
    actionClick(LXPActions.COMMENT)
}
private fun onBookmarkClick(actionClick: (LXPActions) -> Unit) {
    // Called from the bookmark image's click handler.
    actionClick(LXPActions.BOOKMARK)}
private fun onRatingClick(actionClick: (LXPActions) -> Unit) {
    // Sent for taps anywhere on the rating row, not for a specific star value.
    actionClick(LXPActions.RATING_CLICK)
}
