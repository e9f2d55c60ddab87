/*
 * Renders a bottom sheet holding a searchable checkbox list of groups from a SkillGroupViewModel,
 * with a close icon, a title, reset and apply buttons and a loading overlay. The view model's
 * flows drive the whole view: groupsResult controls the loader and the empty state, filteredGroups
 * fills the list, and selectedGroups decides which boxes are ticked and whether reset is enabled.
 * Typing writes the query into viewModel.searchQuery, and the filtered result comes back through
 * filteredGroups. Ticks, apply, reset and close are only reported through callbacks, so the caller
 * owns every change to the selection. Search outcomes are also passed to a callback as
 * accessibility announcements.
 */
package app.skills.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.util.ThemeUtil
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import app.compose.ButtonView
import app.compose.ButtonWithWhiteBg_TextThemeColor
import app.compose.CheckboxWithText
import app.compose.CommonComposeViewUtil
import app.compose.EmptyStateFlatView
import app.compose.searchBarWithState
import composeutil.showLoader
import skills.addskills.viewmodel.SkillGroupViewModel

/**
 * Checkbox changes arrive as the group plus its new checked value; the sheet never edits
 * selectedGroups itself, so a tick shows only after the caller's update reaches the view model's
 * flow.
 */
@Composable
fun BottomSheetView(
    viewModel: SkillGroupViewModel,
    onApplyClick: () -> Unit,
    onResetClick: () -> Unit,
    onCloseClick: () -> Unit,
    onCheckBoxClick: (SkillGroupListBean.Group, Boolean) -> Unit,
    announceSearchItemForAccessibility: (String) -> Unit
) {

    val items = viewModel.groupsResult.collectAsState().value
    val filteredGroups = viewModel.filteredGroups.collectAsState().value
    // The query is seeded once, on first composition, from the view model, with null becoming an
    // empty string. After that only the search bar's onValueChange updates it, so later changes
    // made elsewhere to viewModel.searchQuery do not appear here.
    val searchQuery = remember { mutableStateOf(viewModel.searchQuery.value.orEmpty()) }
    val selectedGroups = viewModel.selectedGroups.collectAsState().value
    // A Box is used so the loader, composed after the Column, is stacked on top of the content
    // instead of placed below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(id = R.color.lxp_detail_modifier_color))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // The close icon and the title column overlap in this Box. Because the title text
                // fills the width, the title is centred across the whole sheet rather than in the
                // space beside the icon.
                Box(modifier = Modifier.padding(top = 8.dp)) {
                    // Close Icon
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.close),
                        modifier = Modifier
                            .semantics { role = Role.Button }
                            .clickable { onCloseClick() }
                            .padding(horizontal = 24.dp, vertical = 12.dp)
                    )
                    // Drag handle and title
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // A 50 by 5 dp grey pill drawn as the drag handle above the title.
                        Spacer(
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .background(Color.LightGray)
                                .width(50.dp)
                                .height(5.dp)
                        )
                        // Marked as a heading so screen readers can jump to the sheet title.
                        Text(
                            text = stringResource(id = R.string.award_groups),
                            modifier = Modifier
                                .semantics { heading() }
                                .fillMaxWidth()
                                .padding(top = 8.dp, bottom = 8.dp),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.text_font))
                            )
                        )
                    }
                }
            }


            // Each keystroke updates both the local copy, which decides the branches below, and
            // the view model, which produces the new filteredGroups.
            searchBarWithState(
                placeholderText = stringResource(id = R.string.bottom_sheet_view),
                onValueChange = {
                    searchQuery.value = it
                    viewModel.searchQuery.value = it
                }
            )

            // Three outcomes follow. A non-empty list shows the card and buttons. An empty or null
            // list shows the empty state, but only when not loading and the query is non-empty. In
            // every other case only the header and search bar remain, for example a null list
            // while the status is LOADING, where the loader below is the only other content.
            if (!filteredGroups.isNullOrEmpty()) {

                // The count is announced only while a query is typed, not when the full list is
                // first shown.
                if (searchQuery.value.isNotEmpty()) {
                    // Announced from an effect keyed on the message, so it fires when the count
                    // changes and not on every recomposition of this branch.
                    val foundItemsMessage = stringResource(
                        id = R.string.search_found_items,
                        filteredGroups.size
                    )
                    LaunchedEffect(foundItemsMessage) {
                        announceSearchItemForAccessibility(foundItemsMessage)
                    }
                }
                // Main Content
                Card(
                    modifier = Modifier
                        .weight(if (!CommonComposeViewUtil.isTablet()) 9f else 5.5f)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(bottom = 24.dp)
                        .padding(horizontal = CommonComposeViewUtil.gridHorizontalPadding())
                        .background(Color.White, RoundedCornerShape(16.dp)),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardColors(
                        containerColor = Color.White,
                        contentColor = Color.Transparent,
                        disabledContainerColor = Color.White,
                        disabledContentColor = Color.Transparent
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                ) {
                    // The Card is the only weighted child of the outer Column, so it takes the
                    // height left after the header, search bar and button box. This pushes the
                    // buttons to the bottom, and the list scrolls inside the card.
                    LazyColumn(modifier = Modifier.padding(16.dp)) {
                        // Rows are addressed by position with no stable key, so list state follows
                        // the index when filtering changes the order.
                        items(filteredGroups.size) { index ->
                            val group = filteredGroups[index]
                            // A group counts as selected when any selected entry has the same id,
                            // so a different instance with a matching id is still shown ticked.
                            val isChecked = selectedGroups.any { it.id == group.id }
                            CheckboxWithText(
                                group,
                                isChecked = isChecked,
                                text = group.name,
                                maxLines = 2,
                                onCheckedChange = { itemBean, checked -> onCheckBoxClick(itemBean, checked) }
                            )
                            // Padding on a zero-size Spacer adds 6 dp on every side, leaving a 12
                            // dp gap between rows.
                            Spacer(modifier = Modifier.padding(6.dp))
                        }
                    }
                }
                // Bottom Buttons
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(16.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Row(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(horizontal = CommonComposeViewUtil.gridHorizontalPadding())
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                    ) {
                        // Side spacers narrow the buttons on larger screens
                        val sideWeight = if (CommonComposeViewUtil.isCompactLayout()) 0.2f else 1f
                        // Side spacers appear only on tablets. With a compact layout the weights
                        // are 0.2, 1, 1, 0.2, so after the 16 dp gaps each button gets 1/2.4,
                        // about 42%, of the width. Otherwise they are 1, 1, 1, 1 and each button
                        // gets a quarter. On phones each button takes half.
                        if (CommonComposeViewUtil.isTablet()) {
                            Spacer(modifier = Modifier.weight(sideWeight))
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            // Reset is enabled only while at least one group is selected, since
                            // with nothing selected there is nothing to clear.
                            ButtonView(
                                borderColor = Color.White,
                                bgColor = Color.White,
                                onClick = onResetClick,
                                cornerRadius = 8.dp,
                                textColor = Color(ThemeUtil.primaryColor),
                                modifier = Modifier.fillMaxWidth(),
                                isEnabled = selectedGroups.isNotEmpty()
                            ) {
                                Text(text = stringResource(id = R.string.reset))
                            }
                        }
                        Box(modifier = Modifier.weight(1f)) {
                            // No enabled flag is passed here, so whether apply can be pressed is
                            // not tied to the current selection.
                            ButtonWithWhiteBg_TextThemeColor(
                                btnText = stringResource(id = R.string.apply),
                                cornerRadius = 8.dp,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = onApplyClick
                            )
                        }
                        if (CommonComposeViewUtil.isTablet()) {
                            Spacer(modifier = Modifier.weight(sideWeight))
                        }
                    }
                }
            } else if (items?.status != Status.LOADING && searchQuery.value.isNotEmpty()) {
                // This branch is reached when the list is null or empty, a query is typed and the
                // status is not LOADING. A null groupsResult also counts as not loading, because
                // null?.status is never equal to LOADING.
                val noItemsMessage = stringResource(
                    id = R.string.search_no_item_found
                )
                // The key is a fixed string, so the announcement runs once each time this branch
                // enters composition, not again on later keystrokes that still find nothing.
                LaunchedEffect(noItemsMessage) {
                    announceSearchItemForAccessibility(noItemsMessage)
                }
                EmptyStateFlatView(
                    title = stringResource(id = R.string.results_not_found),
                    subtitle = stringResource(id = R.string.we_couldn_t_find_what_you_searched_for),
                    iconRes = R.drawable.no_result_found
                )
            }
        }
        // The loader is checked separately from the branches above, so a list already on screen
        // stays visible under the spinner while a new load runs.
        if (items?.status == Status.LOADING) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(Color.Transparent)
            ) {
                showLoader()
            }
        }
    }
}
