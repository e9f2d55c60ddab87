/*
 * Shows a paged attendee list split across swipeable tabs, with per-attendee checkboxes, a
 * select-all row and bulk action buttons. LXPAttendeesListView builds the tab labels and one
 * PagerState, which it shares with PagerTabRow and AttendeesPagerView. For each page,
 * AttendeesPagerView picks that tab's paging flow, count flow, button labels and actions from the
 * view model, then passes them down to AttendeesSelectAllView and AttendeeListView, which draws
 * AttendeeView cards. Selected ids live in the view model's selectedIdsFlow: checkbox taps write
 * to it through setAttendeeSelected, selectAllAttendees or resetSelection, and every view reads it
 * back when it recomposes.
 */
package lxp.attendees2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.garrinix.helperJetpack.Status
import com.zalnovik.mobilesharedmodule.utils.RegistrationState
import com.garrinix.screens.lxp.AttendeesTabs
import com.garrinix.screens.lxp.LXPActions
import com.garrinix.util.ThemeUtil
import composeutil.CustomText
import common.BottomActionButtons
import common.EmptyView
import common.Loader
import common.PagerTabRow
import app.compose.CommonComposeViewUtil.isCompactLayout
import calrolix.LxpAttendeesViewModel
import app.attendees.AttendeeUIModel
import com.garrinix.spc.R

/**
 * Builds the attendee list grid; a full-width row is appended while the next page loads.
 */
@Composable
fun AttendeeListView(
    modifier: Modifier = Modifier,
    selectionEnabled: Boolean,
    attendeeItems: LazyPagingItems<AttendeeUIModel>,
    selectedAttendees: List<String>,
    onCheckBoxClick: (String, Boolean) -> Unit
) {
    val gridModifier = modifier.fillMaxSize()
    // Compact layouts get one column and others get two; the loading row's span below uses the
    // same test, so it always covers the full row.
    val columns = if (isCompactLayout()) GridCells.Fixed(1)
    else GridCells.Fixed(2)
    val list: LazyPagingItems<AttendeeUIModel> = attendeeItems
    LazyVerticalGrid(columns, gridModifier) {
        // Reading attendeeItems[index] also signals the paging library which position is shown,
        // which is what triggers loading of further pages; a null slot (not yet loaded) draws
        // nothing.
        items(list.itemCount) { index ->
            val item = attendeeItems[index] ?: return@items
            AttendeeView(
                attendeeItem = item,
                selectionEnabled = selectionEnabled,
                selected = selectedAttendees.contains(item.id),
                onCheckBoxClick = onCheckBoxClick
            )
        }
        // While the next page is loading, one extra grid item is added after the loaded attendees;
        // it disappears on the next recomposition once append leaves Loading.
        if (list.loadState.append == LoadState.Loading) {
            item(
                span = {
                    GridItemSpan(
                        if (isCompactLayout()) 1 else 2
                    )
                },
                content = AttendeesListComposables.attendeesListLambda
            )
        }
    }
}

/** Renders a single attendee card. */
@Composable
fun AttendeeView(
    attendeeItem: AttendeeUIModel,
    selectionEnabled: Boolean,
    selected: Boolean,
    onCheckBoxClick: (String, Boolean) -> Unit
) {
    // The card's own colors and the background modifier are both white, so the rounded 16dp shape
    // shows the same fill either way.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color.White, RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        colors = CardColors(Color.White, Color.Transparent, Color.White, Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The whole card area is the click target rather than the small checkbox; it reports the
        // attendee id, or "" when the id is null, together with the inverted current state, e.g.
        // an unselected card reports true.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = selected,
                    enabled = !selectionEnabled,
                    role = Role.Checkbox,
                    onValueChange = { onCheckBoxClick(attendeeItem.id ?: "", !selected) }
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The checkbox appears under the same condition that enables the toggleable Box,
                // so a checkbox is visible exactly when tapping the card changes selection.
                if (!selectionEnabled) {
                    // onCheckedChange is null, so the checkbox only mirrors `selected` and clicks
                    // fall through to the toggleable parent.
                    Checkbox(
                        checked = selected,
                        onCheckedChange = null,
                        modifier = Modifier
                            .size(24.dp)
                            .semantics { },
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color(ThemeUtil.primaryColor),
                            uncheckedColor = Color.Gray
                        )
                    )
                    Spacer(Modifier.width(12.dp))
                }
                // The placeholder icon is shown while the image loads and also when imageURL fails
                // or gives no image.
                AsyncImage(
                    model = attendeeItem.imageURL,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.placeholder_icon),
                    error = painterResource(R.drawable.placeholder_icon),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(8.dp))
                // Name and handle are each cut to one line and fall back to an empty string when
                // null, which keeps every card the same height.
                Column(modifier = Modifier.fillMaxWidth()) {
                    CustomText(
                        text = attendeeItem.fullName ?: "",
                        modifier = Modifier.semantics { },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                        color = colorResource(R.color.text_color),
                        maxLines = 1,
                        minLines = 1,
                        lineHeight = 19.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    CustomText(
                        text = attendeeItem.handle ?: "",
                        modifier = Modifier.semantics { },
                        fontSize = 13.sp,
                        color = colorResource(R.color.percent_color),
                        maxLines = 1,
                        minLines = 1,
                        lineHeight = 15.sp
                    )
                }
            }
        }
    }
}

/**
 * Pager over the attendee tabs; clears the selection whenever the current page changes.
 */
@Composable
fun AttendeesPagerView(
    selectionEnabled: Boolean,
    selectAllEnabled: Boolean,
    pagerState: PagerState,
    viewModel: LxpAttendeesViewModel,
    actionClick: (LXPActions, String) -> Unit
) {
    // snapshotFlow emits the current page as soon as it is collected and again on each page
    // change, so selection is also cleared on first composition. Because the effect is keyed on
    // pagerState, it restarts only if a different PagerState is passed.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            viewModel.resetSelection()
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        val primaryBtnTxt: String
        // These vals are declared without values; Kotlin requires every `when` branch below to
        // assign all seven of them before use.
        val secondaryBtnTxt: String
        val approveAction: () -> Unit
        val rejectAction: () -> Unit
        val type: RegistrationState
        val count: Int
        val attendees: LazyPagingItems<AttendeeUIModel>

        when (page) {
            AttendeesTabs.APPROVED.value -> {
                // With select-all off, this tab offers a single "decline" button that sends
                // REJECT. With select-all on, it sends MARK_COMPLETE, and its label is empty
                // unless selectionEnabled is true.
                primaryBtnTxt = if (!selectAllEnabled) stringResource(id = R.string.res_Decline)
                else {
                    if (selectionEnabled) stringResource(2132019210)
                    else ""
                }
                approveAction = {
                    if (!selectAllEnabled) actionClick(LXPActions.REJECT, "approved")
                    else actionClick(LXPActions.MARK_COMPLETE, "approved")
                }
                // Only the pending tab fills in a second action; every other branch gives
                // BottomActionButtons a no-op secondary action.
                rejectAction = {}
                type = RegistrationState.approved
                val approveFlow = viewModel.approvedCountFlow
                // Each tab collects its own count flow; the value is used only as the total in the
                // "selected" text of the select-all row.
                count = approveFlow.collectAsStateWithLifecycle().value
                attendees = viewModel.approvedAttendeesList.collectAsLazyPagingItems()
                secondaryBtnTxt = ""
            }

            AttendeesTabs.PENDING.value -> {
                primaryBtnTxt = stringResource(id = R.string.attendee_list_2)
                secondaryBtnTxt = stringResource(id = R.string.res_Decline)
                approveAction = {
                    actionClick(LXPActions.APPROVE, "pending")
                }
                rejectAction = {
                    actionClick(LXPActions.REJECT, "pending")
                }
                type = RegistrationState.pending
                val pendingFlow = viewModel.pendingCountFlow
                count = pendingFlow.collectAsStateWithLifecycle().value
                attendees = viewModel.pendingAttendeesList.collectAsLazyPagingItems()
            }

            // The declined tab only offers re-approval, sending APPROVE with the "rejected" source
            // label.
            AttendeesTabs.DECLINED.value -> {
                primaryBtnTxt = stringResource(id = R.string.attendee_list_2)
                approveAction = {
                    actionClick(LXPActions.APPROVE, "rejected")
                }
                rejectAction = {}
                type = RegistrationState.rejected
                val rejectedFlow = viewModel.rejectedCountFlow
                count = rejectedFlow.collectAsStateWithLifecycle().value
                attendees = viewModel.rejectedAttendeesList.collectAsLazyPagingItems()
                secondaryBtnTxt = ""
            }

            AttendeesTabs.UNREGISTERED.value -> {
                approveAction = {}
                rejectAction = {}
                type = RegistrationState.unregistered
                val unregistered = viewModel.unregisteredCountFlow
                count = unregistered.collectAsStateWithLifecycle().value
                attendees = viewModel.unregisteredAttendeesList.collectAsLazyPagingItems()
                primaryBtnTxt = ""
                secondaryBtnTxt = ""
            }

            else -> {
                approveAction = {}
                rejectAction = {}
                type = RegistrationState.completed
                val completedFlow = viewModel.completedCountFlow
                count = completedFlow.collectAsStateWithLifecycle().value
                attendees = viewModel.completedAttendeesList.collectAsLazyPagingItems()
                primaryBtnTxt = ""
                secondaryBtnTxt = ""
            }
        }

        // Unlike the other flows, this one is collected with collectAsState, so it keeps
        // collecting even while the lifecycle is stopped.
        val selectedAttendees = viewModel.selectedIdsFlow.collectAsState().value
        // Tabs without bulk actions don't offer selection.
        val isSelectionHidden = page == AttendeesTabs.UNREGISTERED.value ||
            page == AttendeesTabs.COMPLETED.value ||
            (primaryBtnTxt.isEmpty() && secondaryBtnTxt.isEmpty())
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // The select-all row needs at least one loaded attendee; allSelectedFlow is only
                // collected while the row is shown.
                if (attendees.itemCount > 0 && !isSelectionHidden) {
                    val allSelected = viewModel.allSelectedFlow.collectAsStateWithLifecycle().value
                    AttendeesSelectAllView(
                        selectedText = stringResource(R.string.selected_text, selectedAttendees.size, count),
                        selected = allSelected,
                        onCheckBoxClick = { checked: Boolean ->
                            if (checked) {
                                // Only attendees already loaded into the paging snapshot are
                                // selected, not the full tab count; if 20 of 50 are loaded, 20 ids
                                // are sent. Null ids become "".
                                viewModel.selectAllAttendees(
                                    attendees.itemSnapshotList.items.map { it.id ?: "" },
                                    type
                                )
                            } else {
                                viewModel.resetSelection()
                            }
                        }
                    )
                }
                // isSelectionHidden is passed as selectionEnabled, so in AttendeeListView a true
                // value hides the checkboxes and disables card toggling.
                AttendeeListView(
                    modifier = Modifier.weight(1f),
                    selectionEnabled = isSelectionHidden,
                    attendeeItems = attendees,
                    selectedAttendees = selectedAttendees,
                    onCheckBoxClick = { attenddeeId: String, isSelected: Boolean ->
                        viewModel.setAttendeeSelected(isSelected, attenddeeId, type)
                    }
                )
                // The buttons appear only when the list has items and the page index is not 3.
                // Both are disabled until at least one attendee is selected.
                if (attendees.itemCount > 0 && page != 3) {
                    BottomActionButtons(
                        primaryAction = approveAction,
                        secondaryAction = rejectAction,
                        primaryText = primaryBtnTxt,
                        secondaryText = secondaryBtnTxt,
                        primaryEnabled = selectedAttendees.isNotEmpty(),
                        secondaryEnabled = selectedAttendees.isNotEmpty()
                    )
                }
            }
            val statusValue = viewModel.registrationResultFlow.collectAsStateWithLifecycle().value
            // The loader is drawn after the Column inside the same Box, so it overlays the list
            // during the first load, a refresh, or a pending registration action.
            if (attendees.loadState.refresh == LoadState.Loading || statusValue?.status == Status.LOADING) {
                Loader(Color.Transparent)
            }
            // Any empty list whose refresh is not Loading shows the empty view, including a
            // refresh that ended in an error. It is drawn over the Column, which is still present.
            if (attendees.itemCount == 0 && attendees.loadState.refresh != LoadState.Loading) {
                val emptyText = when (page) {
                    AttendeesTabs.PENDING.value -> stringResource(R.string.attendee_list_3)
                    AttendeesTabs.DECLINED.value -> stringResource(R.string.attendee_list_4)
                    AttendeesTabs.UNREGISTERED.value -> stringResource(R.string.attendee_list_5)
                    AttendeesTabs.COMPLETED.value -> stringResource(R.string.attendee_list_6)
                    else -> stringResource(R.string.attendee_list_7)
                }
                EmptyView(message = emptyText, imageRes = R.drawable.image_res)
            }
        }
    }
}

/** Select-all row shown above the attendee list. */
@Composable
fun AttendeesSelectAllView(
    modifier: Modifier = Modifier,
    selectedText: String,
    selected: Boolean,
    onCheckBoxClick: (Boolean) -> Unit
) {
    // The whole row is clickable and is always enabled; it reports the opposite of `selected`, and
    // the caller decides whether that means select-all or reset.
    Row(
        modifier = modifier
            .toggleable(
                value = selected,
                enabled = true,
                role = Role.Checkbox,
                onValueChange = { onCheckBoxClick(!selected) }
            )
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // As in AttendeeView, the checkbox has no click handler of its own and only reflects
        // `selected`.
        Checkbox(
            checked = selected,
            onCheckedChange = null,
            modifier = Modifier.size(24.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = Color(ThemeUtil.primaryColor),
                uncheckedColor = Color.Gray
            )
        )
        Spacer(Modifier.width(8.dp))
        CustomText(
            text = selectedText,
            modifier = Modifier.semantics { },
            fontSize = 14.sp,
            color = colorResource(R.color.text_color),
            maxLines = 1,
            minLines = 1,
            lineHeight = 15.sp
        )
    }
}

/** Top-level attendee list screen with the tab pager. */
@Composable
fun LXPAttendeesListView(
    viewModel: LxpAttendeesViewModel,
    selectionEnabled: Boolean,
    selectAllEnabled: Boolean,
    actionClick: (LXPActions, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.lxp_detail_modifier_color))
    ) {
        // The five labels are in page order, and AttendeesPagerView matches page indices against
        // AttendeesTabs values, so the two orders must agree.
        val tabs = listOf(
            stringResource(2132018360),
            stringResource(R.string.attendee_list_8),
            stringResource(R.string.attendee_list_9),
            stringResource(R.string.attendee_list_10),
            stringResource(R.string.review_completed_me)
        )

        // The page count is read from the tabs list through a lambda, so the pager always has
        // exactly one page per label.
        val pagerState: PagerState = rememberPagerState(pageCount = { tabs.size })
        // The same PagerState goes to the tab row and to the pager, so both read and change the
        // same current page.
        PagerTabRow(tabs, pagerState)

        AttendeesPagerView(
            selectionEnabled,
            selectAllEnabled,
            pagerState,
            viewModel,
            actionClick
        )
    }
}
