/*
 * Renders a bottom sheet with rounded top corners: a toolbar that reports close clicks through
 * onCloseClick, then a card holding a lazy list with one icon-and-label row per action. Each row
 * is drawn by IconAction, which hands its action back through the shared onActionClick callback
 * when tapped. The parent decides per row whether a divider follows, and IconAction uses that flag
 * to keep row spacing even.
 */
package app.genericmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.BottomSheetToolbar
import app.compose.TextView
import com.garrinix.spc.R
import com.garrinix.screens.generic.IGenericMenuWithIcon

@Composable
fun GenericBottomSheetWithIconCompose(
    actions: List<IGenericMenuWithIcon>,
    toolbarTitle: String,
    onActionClick: (IGenericMenuWithIcon) -> Unit,
    onCloseClick: () -> Unit,
) {


    // Clipping comes before the background, so the color is painted only inside the rounded top
    // corners.
    val modifier = Modifier
        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        .background(colorResource(id = R.color.lxp_detail_modifier_color))

    Box(modifier = modifier) {
        Column {
            //Toolbar

            BottomSheetToolbar(
                toolbarTitle = toolbarTitle,
                onCloseClick = onCloseClick
            )

            // LazyColumn
            Card(
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                shape = RoundedCornerShape(16.dp),
                modifier = Modifier
                    .padding(16.dp)
                    .background(Color.Transparent, RoundedCornerShape(16.dp))
            ) {
                LazyColumn(
                    modifier = Modifier
                        .padding(vertical = 8.dp)

                ) {
                    // Rows are built by index so each can compare itself to the last index: with 3
                    // actions, indices 0 and 1 get a divider and index 2 does not. An empty list
                    // draws no rows.
                    items(actions.size) { index ->
                        IconAction(
                            icon = actions[index],
                            showDivider = index != actions.size - 1,
                            onClick = onActionClick
                        )
                    }
                }
            }
        }
    }
}


@Composable
private fun IconAction(
    icon: IGenericMenuWithIcon,
    showDivider: Boolean,
    onClick: (IGenericMenuWithIcon) -> Unit,
) {
    // The value of selectedIconResId is read as a color resource for the label text, falling back
    // to R.color.text_color when it is null.
    val tintColor = icon.selectedIconResId?.let { colorResource(id = it) } ?: colorResource(id = R.color.text_color)
    // Stays null when iconResId is null, which picks the branch below.
    val unSelectTintColor = icon.iconResId?.let { colorResource(id = it) }

    // Because clickable is applied before the padding, the padded area also responds to taps.
    Column(
        modifier = Modifier
            .clickable { onClick(icon) }
            .padding(horizontal = 28.dp)
            .padding(top = 18.dp)
    ) {
        // Without a divider, the 18dp bottom padding here gives the row the same spacing that the
        // divider's 18dp top padding gives it otherwise.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (showDivider) 0.dp else 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both branches draw the same 24dp icon from iconIndex and differ only in tint.
            if (unSelectTintColor != null) {
                Icon(
                    painter = painterResource(id = icon.iconIndex),
                    contentDescription = null,
                    tint = unSelectTintColor,
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                )
            } else {
                Icon(
                    painter = painterResource(id = icon.iconIndex),
                    contentDescription = null,
                    tint = Color.Red,
                    modifier = Modifier
                        .height(24.dp)
                        .width(24.dp)
                )
            }
            TextView(
                text = icon.menuName,
                fontSize = 18.sp,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
                    .background(Color.Transparent),
                color = tintColor,
                maxLines = 2,
            )
        }
        // The top padding comes before the background, so the 18dp gap above the gray line stays
        // unpainted.
        if (showDivider) {
            // A 1dp line drawn by the background behind the vertical padding
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp)
                    .background(Color.Gray)
                    .padding(vertical = 0.5.dp)
            )
        }
    }

}
