/*
 * Renders a rounded bottom sheet that lists menu entries from MenuSelectionViewModel, either as
 * plain tappable rows or as radio-button rows, depending on the view model's selectionType.
 * GenericBottomSheetCompose reads menus, selectionType and selectedId from the view model, draws a
 * toolbar with a close callback, and hands each entry to Action or SingleActionView. Both row
 * composables report taps through onActionClick. The radio rows first pass the tapped id to the
 * selection callback taken from selectedId. Every row except the last draws a divider beneath it.
 */
package app.genericmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrinix.R
import com.garrinix.screens.generic.IGenericMenu
import com.garrinix.screens.generic.SelectionType
import com.garrinix.util.ThemeUtil

import app.compose.BottomSheetToolbar
import app.compose.TextView

/**
 * Compose UI for showing a Generic bottom sheet
 * **/
@Composable
fun GenericBottomSheetCompose(
    viewModel: MenuSelectionViewModel,
    title: String? = null,
    onActionClick: (IGenericMenu) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The same list feeds the items and the last-index check, so showDivider is false exactly for
    // the final entry. With three menus, indices 0 and 1 get dividers and index 2 does not.
    val menus = viewModel.menus
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .background(color = colorResource(id = R.color.lxp_detail_modifier_color))
    ) {
        Column {
            // A null title falls back to the m_options string resource.
            val sheetTitle = title
                ?: stringResource(id = R.string.m_options)
            BottomSheetToolbar(
                toolbarTitle = sheetTitle,
                onCloseClick = onCloseClick
            )
            Column {
                // weight(1f, fill = false) lets the card shrink to its content while capping it at
                // the height left below the toolbar. A long list then scrolls inside the card
                // instead of pushing past the sheet.
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(1f, fill = false)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    shape = RoundedCornerShape(16.dp),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 2.dp
                    ),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {

                    // Only Standard and Single are handled, and there is no else branch. Any other
                    // selectionType leaves the card with no content.
                    if (viewModel.selectionType == SelectionType.Standard) {
                        LazyColumn(
                            modifier = Modifier
                                .padding(vertical = 8.dp),
                            content = {
                                itemsIndexed(
                                    menus
                                ) { index, item ->
                                    Action(
                                        action = item,
                                        showDivider = index != menus.size - 1,
                                        onActionClick = onActionClick
                                    )
                                }
                            }
                        )
                    } else if (viewModel.selectionType == SelectionType.Single) {
                        // selectedId is destructured into the current id and a setter taking a new
                        // id. Both go to every row, so the row whose id equals selectedOption
                        // shows as checked.
                        val (selectedOption, onOptionSelected) = viewModel.selectedId
                        LazyColumn(
                            // Radio group that also cooperates with a hosting Android view's nested scrolling
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .selectableGroup()
                                .nestedScroll(rememberNestedScrollInteropConnection()),
                            content = {
                                itemsIndexed(
                                    menus
                                ) { index, item ->
                                    SingleActionView(
                                        action = item,
                                        showDivider = index != menus.size - 1,
                                        onActionClick = onActionClick,
                                        onOptionClick = onOptionSelected,
                                        selectedOption = selectedOption
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}


/**
 * Clickable menu row with an optional divider below it
 * **/
@Composable
fun Action(
    action: IGenericMenu,
    showDivider: Boolean = true,
    onActionClick: (IGenericMenu) -> Unit
) {
    // The clickable covers the whole padded column, including the divider gap, so a tap anywhere
    // in the row fires onActionClick with this entry.
    Column(
        modifier = Modifier
            .clickable { onActionClick(action) }
            .padding(horizontal = 28.dp)
            .padding(top = 18.dp)
    ) {
        // Spacing stays uniform across rows. A middle row has 18dp top, the text, then an 18dp gap
        // before the divider. The last row has no divider, so it gets 18dp bottom padding on the
        // text instead.
        TextView(
            text = action.menuName,
            modifier = Modifier
                .padding(bottom = if (showDivider) 0.dp else 18.dp)
                .fillMaxWidth()
                .background(color = Color.White),
            fontSize = 18.sp,
            color = colorResource(id = R.color.text_color),
            maxLines = 2,
        )
        if (showDivider) {
            // The outer top padding lies outside the gray background. The inner 0.5dp vertical
            // padding gives the gray band about 1dp of height, since the Spacer has no content.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 18.dp)
                    .background(Color.Gray)
                    .padding(vertical = 0.5.dp)
            )
        }
    }
}

/**
 * Single selection menu row with a radio button and an optional divider below it
 * **/
@Composable
fun SingleActionView(
    action: IGenericMenu,
    showDivider: Boolean = true,
    onActionClick: (IGenericMenu) -> Unit,
    onOptionClick: (String) -> Unit,
    selectedOption: String,
) {
    Column(
        modifier = Modifier
            .clickable {
                // The id is recorded before onActionClick runs, so the selection state already
                // reflects this tap when the caller handles the action.
                onOptionClick(action.id)
                onActionClick(action)
            }
            .padding(horizontal = 28.dp)
            .padding(top = 18.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = if (showDivider) 0.dp else 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With onClick null, the radio button is not its own click target, and the row's
            // clickable handles the tap. Selected and unselected colors are both
            // ThemeUtil.primaryColor, so only the filled dot marks the choice.
            RadioButton(
                selected = selectedOption == action.id,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = Color(ThemeUtil.primaryColor),
                    unselectedColor = Color(ThemeUtil.primaryColor)
                )
            )
            // The 10dp start padding separates the label from the radio button. fillMaxWidth
            // stretches the white background across the rest of the row.
            TextView(
                text = action.menuName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp)
                    .background(color = Color.White),
                fontSize = 18.sp,
                color = colorResource(id = R.color.text_color),
                maxLines = 2,
            )
        }
        // This divider uses the same layout as in Action: an 18dp gap above a thin gray line,
        // omitted on the final row.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 18.dp)
                    .background(Color.Gray)
                    .padding(vertical = 0.5.dp)
            )
        }
    }
}
