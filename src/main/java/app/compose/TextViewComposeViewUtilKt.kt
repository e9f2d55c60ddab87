/*
 * Wraps Material3 Text in three composables that share one look: a custom font resource, light
 * weight, dark grey colour and ellipsis overflow. ReadMoreTextView passes its text through the
 * AppUtil HTML formatter and lays it out capped at maxLines. A layout callback sets a flag when
 * the capped text is cut off, and an effect copies that flag into the state that shows a clickable
 * "more" label. AnnotatedTextView is the same wrapper as TextView but takes styled AnnotatedString
 * input.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppUtil

// TextView Compose 工具类
// 包含基础 TextView、带“更多”功能的 TextView、富文本 TextView

// ========== 1. 基础文本 ==========
@Composable
fun TextView(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily = Font(R.font.text_font).toFontFamily(), // 应用字体资源
    fontWeight: FontWeight = FontWeight.Light,
    fontStyle: FontStyle? = null,
    color: Color = Color(0xFF333333),
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = TextAlign.Start
) {
    // Ellipsis always applies, but with the default maxLines of Int.MAX_VALUE no truncation
    // happens; a null textAlign leaves Text's own default alignment.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        minLines = minLines,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily
        )
    )
}

// ========== 2. 带“更多”功能的 TextView ==========
@Composable
fun ReadMoreTextView(
    modifier: Modifier = Modifier,
    textDescription: String,
    textMore: String,
    maxLines: Int = 4,
    lineHeight: TextUnit = 22.sp,
    fontSize: TextUnit = 14.sp,
    moreFontSize: TextUnit = 16.sp,
    moreTextColor: Color = Color(ThemeUtil.primaryColor),
    textColor: Color,
    onClickMoreBtn: (String) -> Unit,
    contentDescriptionText: String = "",
    showReadMore: Boolean = false
) {
    // The Column stacks the description above the optional "more" label.
    Column(modifier = modifier) {
        // 文本是否超出最大行数
        var isOverflowing by remember { mutableStateOf(showReadMore) }
        // Drives the label separately from isOverflowing, so the label only appears after the
        // effect below runs, not during layout.
        var showMoreButton by remember { mutableStateOf(false) }
        // The formatted value is what gets displayed, while the click callback receives the raw
        // textDescription.
        val formattedText = AppUtil.getInstance().formatHTMLforTextView(textDescription)
        // The fixed 16dp top padding and full width apply inside the caller's modifier, which goes
        // on the Column.
        Text(
            text = formattedText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .semantics { contentDescription = contentDescriptionText },
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = { textLayoutResult ->
                if (!showReadMore) {
                    // Example with maxLines = 4: text laid out to 4 lines whose last line (index
                    // 3) is ellipsized counts as overflowing, while text that fits in 3 lines
                    // gives 3 > 3, which is false.
                    val lineCount = textLayoutResult.lineCount
                    // 达到最大行数且最后一行被省略时显示“更多”
                    if (lineCount > maxLines - 1 && textLayoutResult.isLineEllipsized(lineCount - 1)) {
                        // Nothing ever resets this flag to false, so it stays true for as long as
                        // this composition is kept.
                        isOverflowing = true
                    }
                }
            },
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Light,
                fontFamily = Font(R.font.text_font).toFontFamily()
            )
        )
        // Reruns whenever isOverflowing changes, including its first value, so showReadMore = true
        // shows the label without any layout check.
        LaunchedEffect(isOverflowing) {
            showMoreButton = isOverflowing
        }
        if (showMoreButton) {
            // Reuses TextView, so the label gets the shared font family while weight, size and
            // colour come from the arguments here.
            TextView(
                text = textMore,
                modifier = Modifier
                    .semantics {
                        // Screen readers announce the label text as a button; the semantics block
                        // comes before padding and clickable in the modifier chain.
                        contentDescription = textMore
                        role = Role.Button
                    }
                    .padding(top = 8.dp)
                    .clickable { onClickMoreBtn(textDescription) },
                fontSize = moreFontSize,
                fontWeight = FontWeight.Bold,
                color = moreTextColor
            )
        }
    }
}

/**
 * Works like TextView for AnnotatedString input, but always aligns to the start and takes no
 * lineHeight or minLines.
 */
@Composable
fun AnnotatedTextView(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily = Font(R.font.text_font).toFontFamily(), // 应用字体资源
    fontWeight: FontWeight = FontWeight.Light,
    fontStyle: FontStyle? = null,
    color: Color = Color(0xFF333333),
    maxLines: Int = Int.MAX_VALUE
) {
    // Styles set inside the AnnotatedString's spans take precedence over this base TextStyle on
    // the ranges they cover.
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily
        )
    )
}
