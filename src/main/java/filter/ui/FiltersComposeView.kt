/*
 * Draws a two-pane filter bottom sheet from the categories that the view model's getFilters flow
 * provides. The left pane lists the visible categories, marks each one that has an applied option,
 * and passes taps to onFilterClicked. The right pane shows the options of the category whose
 * isSelected is true, either from a paged flow or from a plain list, as radio buttons or
 * checkboxes. A tap writes straight into that category's selectedOption flow, and the isApplied
 * flags drawn from it also decide whether reset is enabled. Close, reset and apply go to the
 * callbacks given to BottomSheetWrapper.
 */
package filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.garrinix.screens.filter.newFilter.data.FilterOption
import com.garrinix.screens.filter.newFilter.data.ListType
import com.garrinix.util.ThemeUtil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.filter2.FilterViewModel
import app.compose.BottomSheetWrapper
import app.compose.CheckboxWithText
import app.compose.CommonComposeViewUtil.isCompactLayout
import app.compose.EmptyStateView
import app.compose.RadioButtonWithText
import app.compose.TextView
import app.compose.searchBar
import com.garrinix.spc.R
import kotlinx.coroutines.flow.MutableStateFlow
import widgets.SelectedFilterChip

/**
 * Composes the whole sheet; all the state it reads and writes lives in viewModel and in the flows
 * of each filter category, so it keeps nothing of its own apart from loading and scroll state.
 */
@Composable
internal fun Filters(
    modifier: Modifier = Modifier,
    toolbarTitle: String,
    onCloseClick: () -> Unit,
    onResetClick: () -> Unit,
    filterApplyCallBack: () -> Unit,
    viewModel: FilterViewModel
) {
    // getFilters may yield null; the panes then show no categories and no options, because every
    // later use guards with ?. or orEmpty.
    val filterList = viewModel.getFilters()?.collectAsStateWithLifecycle()?.value
    // Reset is offered while some category has an applied option.
    val resetEnabled = remember { MutableStateFlow(false) }
    // Each recomposition collects every category's isApplied flag and sets the value to true when
    // any one of them is true, e.g. flags false, true, false give true.
    resetEnabled.value = filterList.orEmpty().map { it.isApplied.collectAsStateWithLifecycle().value }.any { it }

    // The trailing lambda is the sheet body; resetEnabled is handed over as a flow, so later
    // writes to it reach the wrapper without new parameters.
    BottomSheetWrapper(
        toolbarTitle,
        onCloseClick,
        onResetClick,
        filterApplyCallBack,
        resetEnabled,
    ) {
        // Row weights split the width between the panes: compact layouts get 0.35 and 0.65 with a
        // 0.002 divider, others 0.3 and 0.7.
        Row(Modifier.fillMaxSize()) {

            // A category marked selected must exist whenever filterList is non-null, since first
            // throws when no element matches; the first match wins if several are marked.
            val selectedFilterItem = filterList?.first { it.isSelected }

            // Left pane: the filter categories
            Column(
                modifier
                    .weight(if (isCompactLayout()) 0.35f else 0.3f)
                    .background(colorResource(id = R.color.filters_background_color))
                    .fillMaxHeight()
            ) {
                // Rows are keyed by filterKey so each row keeps its state when the list changes
                // order.
                LazyColumn {
                    // The count covers hidden categories too; they simply emit nothing.
                    items(
                        count = filterList?.size ?: 0,
                        key = { index -> filterList?.get(index)?.filterKey ?: "" },
                    ) { index ->
                        filterList?.get(index)?.let { filterBean ->
                            if (filterBean.isVisible) {
                                // The selected category gets a white background that joins it
                                // visually to the white options pane.
                                Row(
                                    modifier = modifier
                                        .fillMaxWidth()
                                        .background(
                                            if (filterBean.isSelected) Color.White
                                            else colorResource(id = R.color.filters_background_color)
                                        )
                                        .clickable(enabled = !filterBean.isSelected) {
                                            // Clicking is disabled for the selected row, so this
                                            // only fires when switching to another category.
                                            viewModel.onFilterClicked(filterBean)
                                        }
                                        .padding(vertical = 16.dp)
                                        .padding(end = 16.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Weight 1f lets the title take the leftover width, so the
                                    // applied dot keeps its 8dp at the end.
                                    TextView(
                                        filterBean.title,
                                        modifier.weight(1f).padding(start = 16.dp),
                                        maxLines = 2
                                    )

                                    // Collected per row so that only the rows whose flag changes
                                    // are redrawn.
                                    val isApplied = filterBean.isApplied.collectAsStateWithLifecycle().value
                                    if (isApplied) {
                                        // Dot marking a category that has an applied option
                                        Box(
                                            modifier
                                                .background(Color(ThemeUtil.primaryColor), CircleShape)
                                                .width(8.dp)
                                                .height(8.dp)
                                        )
                                    }
                                }
                                Spacer(
                                    modifier
                                        .fillMaxWidth()
                                        .background(colorResource(id = R.color.to_int_color))
                                        .padding(0.5.dp)
                                )
                            }
                        }
                    }
                }
            }

            // Vertical divider between the panes.
            Spacer(
                modifier
                    .weight(0.002f)
                    .fillMaxHeight()
                    .background(Color.LightGray)
            )

            // Right pane: the options of the selected category
            Column(
                modifier
                    .weight(if (isCompactLayout()) 0.65f else 0.7f)
                    .fillMaxHeight()
                    .background(Color.White)
            ) {
                // Nothing is drawn in the right pane when no category is selected or the selected
                // one has no options config.
                val optionsConfig = selectedFilterItem?.optionsConfigBean
                if (optionsConfig != null && selectedFilterItem != null) {

                    // The search text lives in a flow on the options config; the bar only reads
                    // and writes that flow.
                    if (optionsConfig.isSearchBar) {
                        // Adds space above the search bar.
                        Spacer(Modifier.padding(4.dp))
                        // The current search text is read from the config's flow and shown in the
                        // bar.
                        val searchText = optionsConfig.searchText.collectAsStateWithLifecycle().value
                        // The search action clears the text and typing replaces it, both by
                        // setting searchText.value.
                        searchBar(
                            searchText,
                            horizontalPadding = 16.dp,
                            verticalPadding = 6.dp,
                            placeholderText = optionsConfig.searchTextPlaceholder,
                            onSearchClick = { optionsConfig.searchText.value = "" },
                            onValueChange = { it -> optionsConfig.searchText.value = it }
                        )
                    }

                    // Paged options need their own loading, scroll and empty-state handling; the
                    // plain list below does not.
                    if (optionsConfig.isPaginated) {
                        // Remembers that a refresh was seen as Loading, so the scroll to the top
                        // runs once per finished refresh and not on every recomposition.
                        var isLoading by remember { mutableStateOf(false) }
                        val listState = rememberLazyListState()
                        val paginatedOptionList = optionsConfig.paginatedOptionList.collectAsLazyPagingItems()

                        // The refresh state covers the first load and any reload, shown as a
                        // full-width bar above the list.
                        if (paginatedOptionList.loadState.refresh == LoadState.Loading) {
                            // Marks that a refresh is under way, so the check below knows to
                            // scroll once it ends.
                            isLoading = true
                            LinearProgressIndicator(
                                modifier = modifier.fillMaxWidth(),
                                color = Color(ThemeUtil.primaryColor),
                                trackColor = Color(ThemeUtil.trackColor)
                            )
                        }

                        // Scroll back to the top once a refresh has finished
                        if (paginatedOptionList.loadState.refresh is LoadState.NotLoading && isLoading) {
                            // Trace: a refresh sets isLoading true; on the next composition after
                            // it settles the list scrolls to item 0 and the flag is cleared, so
                            // later compositions skip this block.
                            viewModel.viewModelScope.launch { listState.scrollToItem(0) }
                            isLoading = false
                        }

                        // The first element of the applied list, or null when that list is null or
                        // empty; paged single selection only uses this one option.
                        val firstApplied = selectedFilterItem.selectedOption.collectAsStateWithLifecycle().value?.getOrNull(0)

                        if (firstApplied != null) {
                            // The chip shows the applied option above the list even before any
                            // page has loaded.
                            Box(Modifier.padding(horizontal = 16.dp)) {
                                // Closing the chip sets selectedOption to null, which clears the
                                // radio selection and, on the next item composition, the isApplied
                                // flag.
                                SelectedFilterChip(
                                    firstApplied.value,
                                    onCloseClick = { selectedFilterItem.selectedOption.update { null } }
                                )
                            }
                        }

                        LazyColumn(state = listState) {
                            // Example: 20 loaded items give 20 rows; 0 loaded items with an
                            // applied option give 1 row; 0 loaded and nothing applied give 0 rows.
                            items(
                                count = paginatedOptionList.itemCount.takeIf { it > 0 }
                                    ?: if (firstApplied != null) 1 else 0
                            ) { idx ->
                                // Without loaded items only the applied option is shown
                                val option = if (paginatedOptionList.itemCount > 0) paginatedOptionList[idx] else firstApplied
                                // Rows whose option is null draw nothing.
                                if (option != null) {
                                    when (optionsConfig.listType) {
                                        ListType.SINGLE_SELECTION -> {
                                            // Recomputed as each row composes: the category counts
                                            // as applied while its selected list has a first
                                            // element.
                                            selectedFilterItem.isApplied.update {
                                                selectedFilterItem.selectedOption.value?.getOrNull(0) != null
                                            }
                                            // The row is checked when its key matches the applied
                                            // option, and disabled then, so a radio cannot be
                                            // unchecked by tapping it again.
                                            RadioButtonWithText(
                                                option,
                                                firstApplied?.key == option.key,
                                                option.value,
                                                enabled = firstApplied?.key != option.key,
                                                maxLines = 2,
                                                onCheckedChange = { item, isChecked ->
                                                    if (isChecked) {
                                                        // Single selection replaces the whole applied list
                                                        // with a one-item list.
                                                        selectedFilterItem.selectedOption.update { listOf(item) }
                                                    }
                                                }
                                            )
                                        }
                                        ListType.MULTI_SELECTION -> {
                                            CheckboxWithText(
                                                option,
                                                false,
                                                option.value,
                                                maxLines = 2,
                                                onCheckedChange = { item, isChecked -> }
                                            )
                                        }
                                    }
                                }
                            }
                            // An extra footer item shows a bar while the next page is being
                            // appended.
                            if (paginatedOptionList.loadState.append == LoadState.Loading) {
                                item {
                                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                                }
                            }
                        }

                        // The empty state waits until the refresh has settled, so it does not
                        // flash during the first load.
                        if (paginatedOptionList.loadState.refresh != LoadState.Loading) {
                            // Same row count as the LazyColumn above, so the empty state shows
                            // only when that list has no rows.
                            val count = paginatedOptionList.itemCount.takeIf { it > 0 }
                                ?: if (firstApplied != null) 1 else 0
                            if (count == 0) {
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = 16.dp, vertical = 6.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    EmptyStateView(
                                        stringResource(id = R.string.filters),
                                        stringResource(id = R.string.filters_2),
                                        R.drawable.filters_icon
                                    )
                                }
                            }
                        }
                    } else {
                        // Plain options arrive as a complete list; every entry is drawn.
                        val optionsList = optionsConfig.optionsList.collectAsStateWithLifecycle().value
                        // Collected once for the pane, so every row compares against the same
                        // applied list.
                        val appliedOptions = selectedFilterItem.selectedOption.collectAsStateWithLifecycle().value

                        LazyColumn {
                            items(optionsList.size) { idx ->
                                val option = optionsList[idx]
                                when (optionsConfig.listType) {
                                    ListType.SINGLE_SELECTION -> {
                                        // Only the first applied option counts for single
                                        // selection.
                                        val firstApplied = appliedOptions?.getOrNull(0)
                                        // Unlike the paged case, a default option does not count
                                        // as applied: an applied option with isDefaultOption true
                                        // leaves isApplied false.
                                        selectedFilterItem.isApplied.update {
                                            firstApplied != null && !firstApplied.isDefaultOption
                                        }
                                        RadioButtonWithText(
                                            option,
                                            firstApplied?.key == option.key,
                                            option.value,
                                            enabled = firstApplied?.key != option.key,
                                            maxLines = 2,
                                            onCheckedChange = { item, isChecked ->
                                                if (isChecked) {
                                                    // Replaces the applied list with the chosen option
                                                    // alone.
                                                    selectedFilterItem.selectedOption.update { listOf(item) }
                                                }
                                            }
                                        )
                                    }
                                    ListType.MULTI_SELECTION -> {
                                        // Matching is by key, so an equal option from another list
                                        // instance still shows as checked.
                                        val isChecked = appliedOptions?.find { it.key == option.key } != null
                                        CheckboxWithText(
                                            option,
                                            isChecked,
                                            option.value,
                                            maxLines = 2,
                                            onCheckedChange = { item, checked ->
                                                val appliedItems = ArrayList<FilterOption>()
                                                selectedFilterItem.selectedOption.value?.forEach { appliedItems.add(it) }
                                                if (checked) {
                                                    appliedItems.add(item)
                                                } else {
                                                    // Unchecking removes every applied entry with that
                                                    // key.
                                                    appliedItems.removeIf { it.key == item.key }
                                                }
                                                selectedFilterItem.selectedOption.update { appliedItems }
                                            }
                                        )
                                    }
                                }
                            }
                        }

                        // The LazyColumn above is then empty, and the empty-state view fills the
                        // pane instead.
                        if (optionsList.isEmpty()) {
                            Box(
                                Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp, vertical = 6.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                EmptyStateView(
                                    stringResource(id = R.string.filters),
                                    stringResource(id = R.string.filters_2),
                                    R.drawable.filters_icon
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
