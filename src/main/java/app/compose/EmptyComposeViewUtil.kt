/*
 * Two composables draw an empty-state placeholder: an icon above an optional title and optional
 * subtitle, centred. EmptyStateView puts this in a white, rounded, elevated card that fills the
 * padded space it is given. EmptyStateFlatView draws the same stack with no card or padding and a
 * fixed-size icon. The two share no state. Each call reads its icon, font and colours from app
 * resources.
 */
package app.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

/**
 * Padding defaults are read when the function is called. In the body, InitDimens runs first,
 * before the layout is built.
 */
@Composable
fun EmptyStateView(
    title: String = "",
    subtitle: String? = null,
    @DrawableRes iconRes: Int,
    paddingTop: Dp = defaultTopPadding,
    paddingBottom: Dp = defaultPadding,
    paddingStart: Dp = defaultPadding,
    paddingEnd: Dp = defaultPadding,
    iconAlpha: Float = 1f
) {
    InitDimens()
    // Merging descendants makes accessibility services treat the whole placeholder as one node, so
    // the title and subtitle are read together.
    Box(
        modifier = Modifier
            .semantics(mergeDescendants = true) { }
            .fillMaxSize()
            .padding(
                start = paddingStart,
                top = paddingTop,
                end = paddingEnd,
                bottom = paddingBottom
            ),
        contentAlignment = Alignment.Center
    ) {
        // Content colour is transparent, so any child that relied on the card's content colour
        // would be invisible. Both Texts set their own colour in their style to stay visible.
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardColors(
                containerColor = Color.White,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.White,
                disabledContentColor = Color.Transparent
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .align(Alignment.Center)
        )
        {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fractions apply to the column's space after its 24dp padding. For example,
                // with 500dp by 300dp of inner space, the image is given a 100dp by 120dp box. The
                // image is decorative, so it has no content description.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight(0.2f)
                        .fillMaxWidth(0.4f)
                        .alpha(iconAlpha)
                )
                // Padding on every side of an empty Spacer gives it 24dp of height, so the gap is
                // 24dp, not 12dp.
                Spacer(Modifier.padding(12.dp))
                // With an empty title, both the Text and its trailing spacer are skipped, so the
                // subtitle sits directly under the icon gap.
                if (title.isNotEmpty()) {
                    // The explicit fontSize argument takes precedence over the style's 16sp, so
                    // the title renders at 18sp in medium weight.
                    Text(
                        text = title,
                        style = TextStyle(
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp,
                            color = Color(0xFF000000),
                            fontFamily = FontFamily(Font(R.font.poppins_medium))

                        ),
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp,
                    )
                    Spacer(Modifier.padding(12.dp))

                }
                // Only null hides the subtitle; an empty string still adds an empty Text. Its
                // explicit 16sp size overrides the style's 14sp.
                subtitle?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontSize = 14.sp,
                            color = Color(0xFF333333),
                            fontFamily = FontFamily(Font(R.font.poppins_medium))

                        ),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,

                        )
                }
            }
        }
    }
}

@Composable
fun EmptyStateFlatView(
    title: String,
    subtitle: String? = null,
    @DrawableRes iconRes: Int
) {
    // The column has no size modifier, so it wraps its content and is centred only by its parent.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(88.dp),
        )
        // This spacer gives a 24dp gap, because it is padded by 12dp on each side.
        Spacer(Modifier.padding(12.dp))
        // The title is always drawn, even when empty. The fontWeight argument takes precedence, so
        // it renders SemiBold rather than the style's Medium.
        Text(
            title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.poppins_medium)),
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.textBlack)
            ),
            textAlign = TextAlign.Center
        )
        // This 16dp gap stays even when the subtitle is null.
        Spacer(Modifier.padding(8.dp))
        if (subtitle != null) {
            Text(subtitle,
                fontSize = 14.sp,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.poppins_medium)),
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.textBlack)
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
