/*
 * Renders a paged, searchable skill list in which each result is a selectable card, with an action
 * button below the results. SkillList collects the view model's paging flow and its selection map,
 * sends typed search text to the view model only while the network is connected, and lays out
 * CardView items in one column in mobile portrait and two columns otherwise. Cards report taps and
 * checkbox changes upward through callbacks. A card's checked state comes only from the id keys of
 * the view model's selectedSkills map, so a checkbox changes only after the caller updates that
 * map.
 */
package app.skills.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.garrinix.R
import com.garrinix.screens.skills.addskills.data.SkillListBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import app.compose.ButtonWithThemeBg_textWhiteColor
import app.compose.CommonComposeViewUtil
import composeutil.CustomAnnotatedText
import composeutil.CustomText
import app.compose.EmptyStateView
import composeutil.showLoader
import app.compose.searchBarWithState
import skills.addskills.viewmodel.SkillsSearchViewModel

/**
 * Draws one skill as a clickable card. Tapping the card body reports the skill id through onClick,
 * and the checkbox reports the bean and its requested new value through onCheckBoxClick. The
 * checkbox shows isSelected and nothing else, so it keeps its look until the caller recomposes the
 * card with a new isSelected.
 */
@Composable
fun CardView(
    isSelected: Boolean,
    bean: SkillListBean.SkillBean,
    onClick: (itemId: String) -> Unit,
    onCheckBoxClick: (bean: SkillListBean.SkillBean, selectionStatus: Boolean) -> Unit
) {
    // The selected or unselected label is resolved once here and used as the prefix of the name's
    // content description below, so screen readers hear the selection state before the skill name.
    val a11yText = stringResource(
        if (isSelected) R.string.label_skill_item_selected
        else R.string.label_skill_item_unselected
    )

    // mergeDescendants joins the card's children into one accessibility node with the Button role,
    // so their descriptions are read together as a single button.
    Card(
        modifier = Modifier
            .fillMaxHeight()
            .padding(CommonComposeViewUtil.cardPadding())
            .background(Color.White, RoundedCornerShape(16.dp))
            .semantics(mergeDescendants = true) { role = Role.Button },
        onClick = {
            onClick(bean.id)
        },
        shape = RoundedCornerShape(16.dp),
        colors = CardColors(Color.White, Color.LightGray, Color.White, Color.LightGray),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 2.dp)
                .padding(CommonComposeViewUtil.cardPadding())
        ) {
            Checkbox(
                checked = isSelected,
                onCheckedChange = {
                        onCheckBoxClick(bean, it)
                },
                modifier = Modifier
                    .padding(
                        start = CommonComposeViewUtil.cardPadding(),
                        top = CommonComposeViewUtil.checkboxTopPadding()
                    )
                    .semantics {
                        contentDescription = bean.name
                    },
                colors = CheckboxDefaults.colors(
                    checkedColor = Color(ThemeUtil.primaryColor),
                    uncheckedColor = Color.DarkGray
                )
            )
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = CommonComposeViewUtil.contentVerticalPadding())
            ) {
                val skillLabel = stringResource(R.string.label_skill)
                CustomText(
                    text = bean.name,
                    modifier = Modifier.semantics {
                        // For a skill named Leadership, this reads as the selection label, then
                        // the skill label, then Leadership, each part separated by a period.
                        contentDescription = "$a11yText. $skillLabel. ${bean.name}"
                    },
                    fontSize = if (CommonComposeViewUtil.isMobilePortrait()) 16.sp else 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Normal,
                    color = Color.Black,
                    maxLines = 1,
                    lineHeight = 19.sp
                )

                Spacer(modifier = Modifier.height(8.dp))

                // A null groups value falls back to the localized not-available text, so the bold
                // group title is always followed by some text.
                val groups = bean.groups ?: stringResource(R.string.label_not_available)
                CustomAnnotatedText(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.title_group))
                            append(": ")
                        }
                        append(groups)
                    },
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color(0xFF000000),
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(8.dp))

                CustomText(
                    text = "${bean.behaviorIndicatorCount?:0} ${stringResource(R.string.label_behavior_Indicators)}",
                    maxLines = 1,
                    lineHeight = 19.sp
                )

                Spacer(modifier = Modifier.height(8.dp))

                CustomText(
                    text = "${bean.proficiencyLevelCount?:0} ${stringResource(R.string.label_proficiency_levels)}",
                    maxLines = 1,
                    lineHeight = 19.sp
                )

            }
        }
    }
}

/**
 * Binds the search bar, the paged result grid, the action button and the loaders to the view
 * model. Per-item decisions such as selection are passed back out through the callbacks and are
 * not handled here.
 */
@Composable
fun SkillList(
    viewModel: SkillsSearchViewModel,
    actionBtnText: String,
    onItemClick: (itemId: String) -> Unit,
    onCheckBoxClick: (bean: SkillListBean.SkillBean, selectionStatus: Boolean) -> Unit,
    onNextClick: () -> Unit, announceSearchItemForAccessibility: (String) -> Unit
) {
    val lazyPagingItems = viewModel.searchResults.collectAsLazyPagingItems()
    // This local copy is updated on every keystroke, even offline, and is created once from the
    // view model's value. The empty-state check below uses this copy, not the view model's text.
    val searchText = remember { mutableStateOf(viewModel.searchText.value ?: "") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.screen_background))
    ) {
        searchBarWithState(
            placeholderText = stringResource(R.string.search_skills_hint),
            onValueChange = {
                searchText.value = it
                if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
                    // While offline, only the local text changes; the view model's search text,
                    // and so the paged results, keep the last query typed while connected.
                    viewModel.searchText.value = it
                }
            }
        )

        if (lazyPagingItems.itemCount > 0) {
            val selectedMap = viewModel.selectedSkills.collectAsState().value
            // The effect is keyed on this string, so the announcement repeats only when the loaded
            // count changes, for example from 20 to 40 after another page is appended.
            val contentDesc = stringResource(R.string.label_skills_loaded, lazyPagingItems.itemCount)
            LaunchedEffect(contentDesc) {
                announceSearchItemForAccessibility(contentDesc)
            }
            val state = rememberLazyGridState()
            // Each time a refresh starts, this effect enters composition and scrolls back to the
            // first item. When the refresh ends, the effect leaves composition, so the next
            // refresh scrolls to the top again.
            if (lazyPagingItems.loadState.refresh is LoadState.Loading) {
                // search is in progress, scroll to top
                LaunchedEffect(Unit) {
                    state.scrollToItem(0)
                }
            }
            // weight(4f) makes the grid take the height left over after the button row inside the
            // Column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(if (CommonComposeViewUtil.isMobilePortrait()) 1 else 2),
                modifier = Modifier.weight(4f),
                state = state,
                contentPadding = PaddingValues(horizontal = CommonComposeViewUtil.gridHorizontalPadding())
            ) {
                 items(
                     count = lazyPagingItems.itemCount,
                ) { index ->
                        val item = lazyPagingItems[index]
                        // Indexing lazyPagingItems lets the paging library load nearby pages. A
                        // null entry, a placeholder, renders nothing in its slot.
                        item?.let {bean ->
                            val isSelected = selectedMap?.containsKey(bean.id) ?: false
                            CardView(
                                isSelected,
                                bean,
                                onClick = onItemClick,
                                onCheckBoxClick = { itemBean, selectionStatus ->
                                    onCheckBoxClick(itemBean, selectionStatus)
                                }
                            )
                        }
                    }

                if(lazyPagingItems.loadState.append is LoadState.Loading){
                    item (
                        span = { GridItemSpan(if (CommonComposeViewUtil.isMobilePortrait()) 1 else 2) }
                    ){
                        CircularProgressIndicator()
                    }
                }
            }
            Box(contentAlignment = Alignment.BottomCenter) {
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(vertical = CommonComposeViewUtil.buttonRowPadding()),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Together with the matching spacer after the button, this centers the button.
                    // At 0.6, 1 and 0.6 the button gets about 45 percent of the row; at 1.5, 1 and
                    // 1.5 it gets about 25 percent, before the 16dp gaps.
                    Spacer(modifier = Modifier.weight(if (CommonComposeViewUtil.isMobilePortrait()) 0.6f else 1.5f))
                    Box(modifier = Modifier.weight(1f)) {
                        ButtonWithThemeBg_textWhiteColor(
                            actionBtnText,
                            cornerRadius = 8.dp,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onNextClick,
                            enable = !selectedMap.isNullOrEmpty()
                        )
                    }
                    Spacer(modifier = Modifier.weight(if (CommonComposeViewUtil.isMobilePortrait()) 0.6f else 1.5f))
                }
            }
        } else {
            // This text comes from the application context rather than from stringResource, so it
            // is read once per composition of this branch.
            val noSearchResults = AppContext.getContext().getString(R.string.no_search_results)
            // This branch is entered whenever the item count is zero, including while the first
            // load is still running.
            LaunchedEffect(noSearchResults) {
                // Because the key is a fixed string, the announcement runs when the list first
                // reaches zero items, not on every recomposition of this branch.
                announceSearchItemForAccessibility(noSearchResults)
            }
            // The empty-state view appears only after the refresh has finished and the local text
            // is non-empty. An empty query with no items shows nothing here.
            if (lazyPagingItems.loadState.refresh !is LoadState.Loading && searchText.value.isNotEmpty()) { // lazyPagingItems.itemCount should be zero to get here
                EmptyStateView(
                    title = stringResource(R.string.search_no_match),
                    subtitle = stringResource(R.string.modify_term),
                    iconRes = R.drawable.ic_search_no_match
                )
            }
        }
    }

    // The loader is composed after the Column, so it covers the whole screen. It appears during
    // any paging refresh or while the view model's loading flag is true, whatever the item count.
    if (lazyPagingItems.loadState.refresh is LoadState.Loading || viewModel.loading.collectAsState().value) {
        showLoader()
    }
}
