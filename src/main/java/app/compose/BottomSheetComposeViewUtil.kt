/*
 * Builds a bottom sheet layout from three composables: a wrapper that frames caller content with a
 * header, thin dividers and a full-width apply button; a header with close text, title and a menu
 * text that can be turned off; and a simpler header with a close icon and title. The wrapper hands
 * its callbacks, its menu-enabled flow and its background color straight to the menu header. The
 * only state read here is that StateFlow, which the menu header collects to switch the menu text's
 * color and clickability. Every other value comes from parameters or resources.
 */
package app.compose

import composeutil.CustomText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.semantics.heading
import kotlinx.coroutines.flow.StateFlow

/**
 * Lays out a full-size sheet in a fixed top-to-bottom order: toolbar, divider, content, divider,
 * apply button. The default color and string are read from resources during composition.
 * backGroundColor paints both the outer frame and the toolbar, while the content and apply areas
 * are always painted white over it.
 */
@Composable
fun BottomSheetWrapper(
    title: String,
    onCloseClick: () -> Unit,
    onMenuClick: () -> Unit,
    onApplyClick: () -> Unit,
    isMenuButtonEnable: StateFlow<Boolean>,
    backGroundColor: Color = colorResource(id = R.color.bottom_sheet_background),
    applyText: String = stringResource(id = R.string.label_apply),
    content: @Composable () -> Unit,
) {
    // clip comes before background so the fill is drawn inside the shape. Only the top two corners
    // are rounded at 16dp, so the bottom corners stay square.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(backGroundColor)
    )
    {
        // Each divider Spacer has no content of its own. Its 0.5dp padding on every side gives it
        // a height of 1dp, and because background is applied before padding, that whole 1dp line
        // is light gray.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            content = {
                BottomSheetMenuToolbar(title, onCloseClick, onMenuClick, isMenuButtonEnable, backGroundColor)

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.LightGray)
                        .padding(0.5.dp)
                )

                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    // The surrounding box is the only child with a weight in this column, so it
                    // receives all the height left after the toolbar, dividers and button are
                    // measured. Being the sole weight, 0.1f behaves the same as 1f. content() is
                    // centered inside that space.
                    content()
                }

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.LightGray)
                        .padding(0.5.dp)
                )

                // Apply button at the bottom
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 32.dp, vertical = 16.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // onApplyClick is passed through unchanged. The button fills the width left
                    // inside the 32dp horizontal padding, which is the screen width minus 64dp.
                    ButtonWithThemeBg_textWhiteColor(
                        btnText = applyText,
                        cornerRadius = 18.dp,
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        onClick = onApplyClick
                    )
                }
            }
        )
    }
}

/**
 * Renders a visual menu toolbar component with customizable
 * text and interaction callbacks. Provides a standard layout for menu headers.
 *
 * @param toolbarTitle Text displayed in the middle of the toolbar, below the drag handle
 * @param onCloseClick Callback invoked when the close text is tapped
 * @param onMenuClick Callback invoked when the menu text is tapped
 * @param isMenuButtonEnable Whether the menu text can be tapped
 * @param backGroundColor Color value for the toolbar's background
 * @param closeText Custom text for the close button
 * @param menuText Custom text for the menu button
 */
@Composable
fun BottomSheetMenuToolbar(
    toolbarTitle:String,
    onCloseClick: () -> Unit,
    onMenuClick: () -> Unit,
    isMenuButtonEnable: StateFlow<Boolean>,
    backGroundColor: Color = Color.White,
    closeText: String = stringResource(id = R.string.label_cancel),
    menuText: String = stringResource(id = R.string.menu_title)
) {
    // The Row uses SpaceBetween, which puts close at the start, menu at the end and equal gaps
    // around the title. The title therefore sits at the true center only when the close and menu
    // texts have about the same width.
    Column {
        // Top section with close, title and menu
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backGroundColor)
                .padding(horizontal = 32.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel/Close button
            Text(
                text = closeText,
                fontSize = 18.sp,
                color = colorResource(id = R.color.footer_save_color),
                modifier = Modifier.clickable { onCloseClick.invoke() },
                fontWeight = FontWeight.Bold
            )

            // Drag handle with the title below it
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // This is the drag handle, 50dp by 5dp. Clipping before the background rounds its
                // ends; with a 16dp radius on a 5dp height, the ends become fully round.
                Spacer(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.LightGray)
                        .width(50.dp)
                        .height(5.dp)
                )

                // Title text centered
                CustomText(
                    text = toolbarTitle,
                    modifier = Modifier
                        .semantics { heading() }
                        .padding(top = 8.dp, bottom = 8.dp),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

            // Done/Menu button
            val isMenuEnabled = isMenuButtonEnable.collectAsStateWithLifecycle().value
            // isMenuEnabled comes from collectAsStateWithLifecycle, so each new value from the
            // flow recomposes this text. When the value is false, the text switches to
            // footer_notify_color and clickable(enabled = false) ignores taps, so onMenuClick is
            // not called.
            CustomText(
                color = if(isMenuEnabled) colorResource(id = R.color.footer_save_color) else colorResource(id = R.color.footer_notify_color),
                text = menuText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable(enabled = isMenuEnabled) { onMenuClick.invoke() }
            )

        }


        // With 1dp padding on each side and no size or background, this Spacer adds a 2dp blank
        // gap below the row. Whatever lies behind the toolbar shows through that gap.
        Spacer(modifier = Modifier.padding(1.dp))

    }
}

/**
 * Renders a top header strip for bottom sheet surfaces with a title and close affordance.
 * Provides a compact, readable heading area with an accessible close action.
 *
 * @param toolbarTitle Text displayed below the drag handle
 * @param onCloseClick Lambda to invoke when the close icon is tapped
 */
@Composable
fun BottomSheetToolbar(toolbarTitle :String, onCloseClick: () -> Unit) {
    // This Row has no horizontal arrangement, so the close icon sits at the start and the title
    // column follows directly after it. The top padding of 6dp matches the vertical padding of the
    // menu toolbar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White
            )
            .padding(top = 6.dp)
    ) {
        // Image has no button semantics of its own, so Role.Button is added for accessibility
        // services, with the cancel label as its description. clickable comes before padding, so
        // the 24dp horizontal and 12dp vertical padding count as part of the tap area.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_close_24),
            contentDescription = stringResource(id = R.string.label_cancel),
            modifier = Modifier
                .semantics { role = Role.Button }
                .clickable {
                    onCloseClick.invoke()
                }
                .padding(horizontal = 24.dp, vertical = 12.dp)

        )

        // The Column has no weight, but its title uses fillMaxWidth, so it stretches across the
        // rest of the row. The 74dp end padding keeps a blank strip on the right to offset the
        // icon and its 48dp of horizontal padding on the left, which moves the handle and title
        // toward the row's center.
        Column(
            modifier = Modifier.padding(end = 74.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drag handle
            Spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.LightGray)
                    .width(50.dp)
                    .height(5.dp)
            )

            // fillMaxWidth combined with TextAlign.Center centers the title across the column,
            // unlike the menu toolbar's title, which only wraps its text. maxLines = 1 keeps long
            // titles to a single line, and heading() marks the title as a heading for screen
            // readers.
            CustomText(
                text = toolbarTitle,
                modifier = Modifier
                    .semantics { heading() }
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
