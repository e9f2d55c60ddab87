/*
 * Provides shared Compose button styles that set the app's font, theme color, border and corner
 * radius. The two text buttons pass their colors into ButtonView, which builds one Material3
 * Button with a 1 dp border and a fixed 48 dp height. BorderlessButton and
 * Button_withThemeBorder_drawableStart build their own TextButton or Button instead.
 * ThemeUtil.primaryColor supplies the default theme color whenever a color argument is left out.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrinix.spc.R
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.util.ThemeUtil

/**
 * Outlined button with a white background and a themeColor border. When enable is false, the text
 * turns white so it can be read on the LightGray container that ButtonView uses for the disabled
 * state.
 */
@Composable
fun ButtonWithWhiteBg_TextThemeColor(
    btnText: String,
    fontSize: TextUnit = 16.sp,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    enable: Boolean = true,
    themeColor: Color = Color(ThemeUtil.primaryColor),
    onClick: () -> Unit
) {
    // textColor becomes the button's contentColor, and the TextView below is given the same
    // enable-dependent color.
    ButtonView(
        borderColor = themeColor,
        bgColor = Color.White,
        onClick = onClick,
        cornerRadius = cornerRadius,
        textColor = if (enable) themeColor else Color.White,
        modifier = modifier,
        isEnabled = enable
    ) {
        // lineHeight is fixed at 19.sp and does not change with fontSize, so a much larger
        // fontSize, such as 24.sp, gets lines shorter than the glyphs.
        TextView(
            text = btnText,
            fontSize = fontSize,
            lineHeight = 19.sp,
            fontFamily = FontFamily(Font(R.font.text_font)),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            color = if (enable) themeColor else Color.White
        )
    }
}

/**
 * Filled button that uses bgColor for both the border and the container, so the border blends in
 * while the button is enabled.
 */
@Composable
fun ButtonWithThemeBg_textWhiteColor(
    btnText: String,
    fontSize: TextUnit = 16.sp,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    bgColor: Color = Color(ThemeUtil.primaryColor),
    enable: Boolean = true,
    onClick: () -> Unit
) {
    // Only the disabled state changes the look here: ButtonView switches the border and container
    // to LightGray, while the text stays white.
    ButtonView(
        borderColor = bgColor,
        bgColor = bgColor,
        onClick = onClick,
        cornerRadius = cornerRadius,
        textColor = Color.White,
        modifier = modifier,
        isEnabled = enable
    ) {
        TextView(
            text = btnText,
            fontSize = fontSize,
            lineHeight = 19.sp,
            fontFamily = FontFamily(Font(R.font.text_font)),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            color = Color.White
        )
    }
}

/**
 * When disabled, the border and the container both use Color.LightGray, so borderColor and
 * bgColor are not shown.
 */
@Composable
fun ButtonView(
    borderColor: Color,
    bgColor: Color,
    onClick: () -> Unit,
    cornerRadius: Dp,
    textColor: Color,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    scope: @Composable RowScope.() -> Unit
) {
    // The 1 dp padding insets the Button inside its own border. With a corner radius of
    // cornerRadius + 1 dp, the border stays concentric with the button shape. For example,
    // cornerRadius 8 dp gives a 9 dp outer arc.
    Button(
        onClick = onClick,
        // The border is drawn with a radius one dp larger than the button's own shape.
        modifier = modifier
            .border(1.dp, if (isEnabled) borderColor else Color.LightGray, RoundedCornerShape(1.dp + cornerRadius))
            .height(48.dp)
            .padding(horizontal = 1.dp, vertical = 1.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = bgColor,
            contentColor = textColor,
            disabledContainerColor = Color.LightGray
        ),
        content = scope
    )
}

/**
 * Text-only button. Unlike the buttons above, it sets no lineHeight or textAlign and has no
 * enabled flag.
 */
@Composable
fun BorderlessButton(
    btnText: String,
    textSize: TextUnit = 16.sp,
    textColor: Color = Color(ThemeUtil.primaryColor),
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    onClick: () -> Unit
) {

    // The caller's modifier goes straight to TextButton, so size and padding come from the caller
    // and the TextButton defaults.
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // fontWeight defaults to Normal here, while the buttons above use Medium.
        TextView(
            text = btnText,
            fontSize = textSize,
            fontFamily = FontFamily(Font(R.font.text_font)),
            fontWeight = fontWeight,
            color = textColor
        )
    }
}

/**
 * textImage is a drawable resource id. Any click reports LXPActions.SEE_QUIZ_ATTACHMENT, whatever
 * text is shown.
 */
@Composable
fun Button_withThemeBorder_drawableStart(
    text: String,
    textImage: Int,
    actionClick: (LXPActions) -> Unit,
    strokeColor: Color = Color.Gray,
    btnColor: Color = Color.White,
    textColor: Color = Color(ThemeUtil.primaryColor)
) {

    // The padding is fixed at 8 dp and cannot be changed, because the function takes no modifier
    // parameter.
    Button(
        onClick = { actionClick(LXPActions.SEE_QUIZ_ATTACHMENT) },
        modifier = Modifier.padding(8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = btnColor,
            contentColor = Color.Black
        ),
        border = BorderStroke(1.dp, strokeColor),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The icon is tinted with textColor, and the label uses textColor too.
                Image(
                    painter = painterResource(textImage),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    colorFilter = ColorFilter.tint(textColor)
                )
                // An explicit color overrides the button's Black contentColor, so the label and
                // the tinted icon both use textColor.
                Text(
                    text = text,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    )

}
