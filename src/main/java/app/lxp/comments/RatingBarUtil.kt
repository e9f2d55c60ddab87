/*
 * Draws a row of five star icons for a rating and lets the user change it by touching a star. The
 * shown value lives in local state seeded from the rating argument. A touch therefore updates the
 * stars at once and reports the new value through onRatingChange.
 */
package app.lxp.comments

import android.view.MotionEvent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garrinix.R
import com.garrinix.util.ThemeUtil
import app.core.runIfOnline

@Composable
fun drawRatingBar(
    rating: Int,
    start: Dp = 16.dp,
    end: Dp = 16.dp,
    top: Dp = 16.dp,
    bottom: Dp = 16.dp,
    isDisabled: Boolean = false,
    onRatingChange: (Int) -> Unit = {},
) {
    // Keyed on rating, so a new value from the caller discards any local tap. While rating stays
    // the same, taps survive recomposition.
    var ratingState by remember(rating){ mutableStateOf(rating) }
    var isPressed by remember { mutableStateOf(false) }

    val view = LocalView.current

    Row(
        modifier = Modifier.padding(
            start = start,
            end = end,
            top = top,
            bottom = bottom,
        ), verticalAlignment = Alignment.CenterVertically
    ) {
        // Stars are numbered from 1. With ratingState 3, stars 1–3 get the filled drawable and
        // primary tint, and stars 4–5 get the outline drawable and gray. A value of 0 leaves every
        // star empty, and any value above 5 fills them all.
        for (i in 1..5) {
            val icon = if (i <= ratingState) {
                R.drawable.ic_circular_filled_star
            } else {
                R.drawable.ic_rating_star
            }

            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = if (i == 1) 0.dp else 4.dp, end = 4.dp)
                    .size(28.dp)
                    .pointerInteropFilter { motionEvent ->
                        // A disabled bar still consumes touches but ignores them.
                        if (!isDisabled) {
                            when (motionEvent.action) {
                                // The rating changes on touch down, not on release, and move
                                // events are ignored, so sliding across stars does not change it.
                                // The update and callback run inside view.runIfOnline.
                                MotionEvent.ACTION_DOWN -> {
                                    view.runIfOnline {
                                        ratingState = i
                                        isPressed = true
                                        onRatingChange(i)
                                    }
                                }

                                MotionEvent.ACTION_UP -> {
                                    isPressed = false
                                }
                            }
                        }
                        // Returning true for every action, ACTION_DOWN included, keeps the rest of
                        // the gesture, such as ACTION_UP, coming to this filter.
                        true
                    },
                tint = if (i <= ratingState) {
                    Color(ThemeUtil.primaryColor)
                } else {
                    Color.Gray
                }
            )
        }
    }
}
