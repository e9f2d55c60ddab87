/*
 * Text composables. TextContent is a plain wrapper that ends cut text with an ellipsis.
 * ExpandableTextContent clips text to a few lines and adds a read-more link only after the layout
 * reports that the text was actually cut. The overflow flag is local state keyed on the text, so
 * it is worked out again for each new string. Opening the full text is left to the caller through
 * onReadMoreClick.
 */
package composeutil

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garrinix.util.ThemeUtil
import androidx.core.text.HtmlCompat

/** One line or block of plain text, cut with an ellipsis past maxLines. */
@Composable
fun TextContent(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Text shown in collapsedMaxLines lines; when it is cut, readMoreText appears below it and a tap
 * on it calls onReadMoreClick. HTML text is shown as its formatted plain text.
 */
@Composable
fun ExpandableTextContent(
    text: String,
    readMoreText: String,
    modifier: Modifier = Modifier,
    collapsedMaxLines: Int = 2,
    textColor: Color = Color.Unspecified,
    onReadMoreClick: () -> Unit = {},
    isHtml: Boolean = false,
) {
    // Keying remember on text resets the flag to false whenever the text changes, so a short new
    // text does not keep the read-more link of a longer old one.
    var isOverflowing by remember(text) { mutableStateOf(false) }
    // The HTML is converted again on each recomposition. trim removes leading and trailing line
    // breaks, so they don't use up the few visible lines.
    val shownText = if (isHtml) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim() else text
    Column(modifier = modifier) {
        // hasVisualOverflow is true once the text needs more than collapsedMaxLines lines. Setting
        // the state from onTextLayout triggers a second composition that adds the link. For the
        // same text the flag only ever goes from false to true.
        Text(
            text = shownText,
            color = textColor,
            fontSize = 14.sp,
            maxLines = collapsedMaxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { layout -> if (layout.hasVisualOverflow) isOverflowing = true },
        )
        if (isOverflowing) {
            // The read-more text is tinted and bold, and a tap anywhere on it calls
            // onReadMoreClick.
            Text(
                text = readMoreText,
                modifier = Modifier.clickable { onReadMoreClick() },
                color = Color(ThemeUtil.primaryColor),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
