/*
 * Two thin wrappers over Material3 Text that set overflow to an ellipsis and default the size to
 * 14sp: one takes plain strings, the other an AnnotatedString. Every style argument passes through
 * unchanged, and null or Unspecified leaves the theme's value in place.
 */
package composeutil

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Plain text cut with an ellipsis past maxLines, taking at least minLines. */
@Composable
fun CustomText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
    minLines: Int = 1,
    textAlign: TextAlign? = null,
) {
    // Compose requires 1 <= minLines <= maxLines. With the default maxLines of Int.MAX_VALUE, any
    // positive minLines works.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        maxLines = maxLines,
        minLines = minLines,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
    )
}

/** Styled text (spans kept) cut with an ellipsis past maxLines. */
@Composable
fun CustomAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Styles carried by spans in the text win over the fontSize, fontWeight and color given here
    // for the ranges they cover. This variant has no minLines, lineHeight or alignment.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
