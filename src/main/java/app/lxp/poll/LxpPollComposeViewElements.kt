/*
 * Compose UI for stepping through a poll. LxpPollScreen reads poll data, player UI state, the
 * current index and the submit status from LxpPollCardViewModel, and shows one PollItemPage per
 * poll item in a HorizontalPager. Each page lists a question and its options as LxpRadioOption
 * cards. A tap reports the poll id and option id to the view model, and the selection comes back
 * through the UI state. The pager position and the view model's index are kept in step in both
 * directions, and finishing goes through isSubmitAllowed, with a dialog when submission is refused
 * and a loader mask while it is loading.
 */
package app.lxp.poll

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garrinix.spc.R
import com.garrinix.helperJetpack.Status
import detailviewmodel.CardAction
import com.garrinix.util.ThemeUtil
import app.compose.AlertDialogView
import app.compose.ButtonWithThemeBg_textWhiteColor
import composeutil.annotatedQuestionText
import app.compose.CommonComposeViewUtil.isTablet
import composeutil.showLoaderWithMask
import calrolix.LxpPollCardViewModel
import calrolix.LxpPollPlayerUiState
import app.format.formatPercent
import app.poll.PollItem
import app.offering.hasSingleEntry
import java.util.LinkedHashSet

/**
 * Clearing the flag makes the composition that reads showDialog.value drop the AlertDialogView on
 * its next recomposition; both dialog actions call this.
 */
private fun dismissDialog(showDialog: MutableState<Boolean>) {
    showDialog.value = false
}

/**
 * Option card for a single-choice question. The enabled parameter works inverted: the screen
 * passes isReviewMode, so true makes both the card and the RadioButton inactive, and false lets a
 * tap select the option.
 */
@Composable
fun LxpRadioOption(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onSingleOptionSelect: () -> Unit,
) {

    val borderColor = colorResource(R.color.lxp_poll_compose_view_elements_border_color)
    // The whole card carries the toggleable modifier with the RadioButton role, so a tap anywhere
    // on it selects; the RadioButton gets onClick = null and only shows the state.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = borderColor
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .toggleable(
                value = selected,
                enabled = !enabled,
                role = Role.RadioButton,
                onValueChange = { checked -> onRadioSelected(onSingleOptionSelect, checked) }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                onClick = null,
                enabled = !enabled,
                colors = RadioButtonDefaults.colors(
                    selectedColor = Color(ThemeUtil.checkedStateTint.defaultColor),
                    unselectedColor = Color.DarkGray
                )
            )
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp
            )
        }
    }
}

/**
 * Calls the callback whatever the new toggle value is, so tapping an option that is already
 * selected reports the same choice again instead of clearing it.
 */
private fun onRadioSelected(onSingleOptionSelect: () -> Unit, selected: Boolean) {
    onSingleOptionSelect()
}

/**
 * Footer with previous and next arrows on either side of a position counter.
 */
@Composable
fun PollBottomPanel(
    currentPollIndex: Int,
    pollCount: Int,
    showPrevious: Boolean,
    showNext: Boolean,
    isLastPoll: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onDoneClick: () -> Unit
) {
    ElevatedCard(
        modifier = Modifier.background(colorResource(R.color.modifier_color)),
        shape = RectangleShape,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val leftEnabled = showPrevious
            // On the last poll the right arrow stays enabled even with no next poll, because its
            // click then finishes through onDoneClick instead of moving forward.
            val rightEnabled = showNext || isLastPoll

            TextButton(
                onClick = { onPreviousClick() },
                enabled = leftEnabled
            ) {
                Text(text = "<")
            }

            // The index is zero-based, so index 0 of five polls reads 1/5.
            Text(text = "${currentPollIndex + 1}/$pollCount")

            TextButton(
                onClick = {
                    if (isLastPoll) {
                        onDoneClick()
                    } else {
                        onNextClick()
                    }
                },
                enabled = rightEnabled
            ) {
                Text(text = ">")
            }
        }
    }
}

/**
 * The Text-wide weight is always Bold; isBold only reaches annotatedQuestionText, which builds the
 * styled text.
 */
@Composable
fun QuestionTextView(
    questionText: String,
    isBold: Boolean,
) {

    Text(
        text = annotatedQuestionText(questionText, isBold),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.text_font)),
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
    )
}

/**
 * One pager page: the question, then the option cards. Selection is driven entirely by
 * selectedAnswers, and a tap only reports (poll id, option id) through onSingleChoiceSelected, so
 * a card shows as selected only after the caller passes back a set containing that option id.
 */
@Composable
fun PollItemPage(
    pollItem: PollItem,
    selectedAnswers: Set<Int>,
    isReviewMode: Boolean,
    onSingleChoiceSelected: (Int, Int) -> Unit,
) {

    // Tablets get the border_color background and other devices modifier_color; LxpPollScreen
    // makes the same choice.
    val backgroundColor = if (isTablet()) {
        colorResource(R.color.border_color)
    } else {
        colorResource(R.color.modifier_color)
    }

    LazyColumn(
        modifier =
        Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        item {
            // Only the first language entry is used; a null or empty language list gives an empty
            // question.
            QuestionTextView(
                questionText = pollItem.questionLanguages?.firstOrNull()?.question.orEmpty(),
                isBold = false
            )
        }

        val optionsList = pollItem.pollOptionItems
        // With null options the page shows just the question and, in review mode, the trailing
        // spacer.
        if (optionsList != null) {
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Option ids serve as LazyColumn keys, so they must be unique within one poll item; a
            // repeated id makes LazyColumn throw.
            items(
                items = optionsList,
                key = { item -> item.id },
            ) { option ->
                LxpRadioOption(
                    text = option.languages?.firstOrNull()?.displayText.orEmpty(),
                    selected = selectedAnswers.contains(option.id),
                    enabled = isReviewMode,
                    onSingleOptionSelect = { onSingleChoiceSelected(pollItem.id, option.id) }
                )
            }
        }

        item {
            if (isReviewMode) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Result row for one option: a tinted bar behind the text whose width is the option's share of the
 * votes, plus the formatted percentage when correctCount is known. A selected option gets a 2dp
 * border in the checked tint instead of 1dp in the default border color.
 */
@Composable
fun LxpPollItemInReview(
    text: String,
    correctCount: Int?,
    totalCount: Int?,
    selectedOption: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {

    // Share as a fraction of the two counts; a null or zero total gives 0, so there is no division
    // by zero. For example correctCount 3 and totalCount 4 give 0.75.
    val calculatedPercent: Number = if ((totalCount ?: 0) > 0) {
        ((correctCount ?: 0).toDouble() / (totalCount ?: 0).toDouble())
    } else {
        0
    }
    val percentString: String = formatPercent(correctCount ?: 0, totalCount ?: 0)
    // Measured width of the card content in dp, starting at 0, so the bar has zero width until the
    // first layout pass reports the real size.
    var viewSpacing by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    val borderWidth = if (selectedOption) 2.dp else 1.dp
    val borderColor = if (selectedOption) Color(ThemeUtil.checkedStateTint.defaultColor) else colorResource(R.color.lxp_poll_compose_view_elements_border_color)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            .border(
                border = BorderStroke(
                    width = borderWidth,
                    color = borderColor
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .toggleable(
                value = selectedOption,
                enabled = false,
                role = Role.Checkbox,
                onValueChange = { checked -> onCheckedToggled(onCheckedChange, selectedOption, checked) }
            )
    ) {
        // height(IntrinsicSize.Min) gives this Box the height of its tallest child, the text row,
        // so the bar's fillMaxHeight matches the row. onGloballyPositioned converts the measured
        // pixel width to dp with the current density, and the bar width is that width times the
        // share; a 320dp row with a share of 0.75 gets a 240dp bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .onGloballyPositioned { coordinates ->
                    viewSpacing = with(density) { coordinates.size.width.toDp() }
                }
        ) {
            // Bar showing the share of votes for this option
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(viewSpacing * calculatedPercent.toFloat())
                    .background(Color(ThemeUtil.checkedStateTint.defaultColor).copy(alpha = 0.2f))
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    fontSize = 16.sp
                )
                // The percentage appears only when correctCount is not null; percentString is
                // still computed, with 0 in place of missing counts.
                if (correctCount != null) {
                    Text(
                        text = percentString,
                        fontSize = 16.sp,
                        fontWeight = if (selectedOption) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }
}

/**
 * Passes the opposite of the current selection to onCheckedChange.
 */
private fun onCheckedToggled(
    onCheckedChange: (Boolean) -> Unit,
    selectedOption: Boolean,
    locked: Boolean
) {
    onCheckedChange(selectedOption == false)
}

/**
 * Screen root. The pager's page count comes from the poll's item list, while the pages draw their
 * content from uiState.pollList.
 */
@Composable
fun LxpPollScreen(
    viewModel: LxpPollCardViewModel,
    onBack: (CardAction?) -> Unit,
    onDoneClick: () -> Unit
) {
    val pollData = viewModel.pollDataFlow.collectAsStateWithLifecycle().value
    val uiState = viewModel.getPlayerUiStateFlow().collectAsStateWithLifecycle().value
    val pollApiModel = pollData.poll
    val count = pollApiModel?.pollItems?.size ?: 0
    // Collected with collectAsState, so unlike the other flows here it keeps collecting regardless
    // of the lifecycle state.
    val selectedPosition = viewModel.getCurrentIndexFlow().collectAsState().value
    // The page count is read through a lambda, so the pager follows later changes in the number of
    // poll items. The pager starts on the stored position.
    val pagerState = rememberPagerState(initialPage = selectedPosition) { count }
    // The dialog flag lives here and not in the view model; the back and done handlers below set
    // it.
    val showDialog = remember { mutableStateOf(false) }

    // Pager swipes update the selected position in the view model
    LaunchedEffect(pagerState.currentPage) {
        // The inequality check stops the two effects from feeding each other. After a swipe from
        // page 1 to 2, this effect calls selectPosition(2); the effect keyed on selectedPosition
        // then finds page 2 already current and does not scroll.
        if (selectedPosition != pagerState.currentPage) {
            viewModel.selectPosition(pagerState.currentPage)
        }
    }

    // Position changes from the view model scroll the pager
    LaunchedEffect(selectedPosition) {
        // A position change from the view model, such as previousPoll or nextPoll, arrives here
        // and animates the pager to that page.
        if (selectedPosition != pagerState.currentPage) {
            pagerState.animateScrollToPage(selectedPosition)
        }
    }

    // Used by the single-entry submit button: when the view model refuses submission the dialog is
    // shown, otherwise onDoneClick finishes the poll.
    fun onBackClick() {
        if (!viewModel.isSubmitAllowed()) {
            showDialog.value = true
        } else {
            onDoneClick()
        }
    }

    val backgroundColor = if (isTablet()) {
        colorResource(R.color.border_color)
    } else {
        colorResource(R.color.modifier_color)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {

        // Until the UI state holds poll items, only the background, the dialog and the loader can
        // be drawn.
        if (uiState.pollList.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                HorizontalPager(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    state = pagerState
                ) { page ->
                    val pollItem = uiState.pollList[page]
                    // Answers recorded for this poll item, looked up by its id; an item with no
                    // record gets an empty set, so none of its options shows as selected.
                    val memoryItem = uiState.selectedAnswerOptionMap[pollItem.id]
                    val selectedOptions = memoryItem?.answerList ?: LinkedHashSet<Int>()
                    val reviewMode = uiState.isInReviewMode
                    PollItemPage(
                        pollItem = pollItem,
                        selectedAnswers = selectedOptions,
                        isReviewMode = reviewMode,
                        onSingleChoiceSelected = { first: Int, second: Int ->

                            viewModel.onSingleSelectAnswer(first, second)
                        },
                    )
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color.Gray.copy(alpha = 0.5f)
                )
                val poll = pollData.poll
                // A poll with a single entry gets one submit button, hidden in review mode,
                // instead of the pager footer; otherwise PollBottomPanel drives navigation.
                if (poll != null && poll.hasSingleEntry()) {
                    if (!uiState.isInReviewMode) {
                        ButtonWithThemeBg_textWhiteColor(
                            btnText = stringResource(R.string.lxp_poll_compose_view_elements),
                            cornerRadius = 8.dp,
                            onClick = { onBackClick() },
                        )
                    }
                } else {
                    // The counter follows the pager's visible page, while the enabled flags and
                    // isLastPoll come from the view model.
                    val currentPollIndex = pagerState.currentPage
                    val pollCount = uiState.totalPollCount
                    val hasPrevious = viewModel.hasPreviousPoll()
                    val hasNext = viewModel.hasNextPoll()
                    val isLastPoll = viewModel.isLastPoll()
                    PollBottomPanel(
                        currentPollIndex = currentPollIndex,
                        pollCount = pollCount,
                        showPrevious = hasPrevious,
                        showNext = hasNext,
                        isLastPoll = isLastPoll,
                        onPreviousClick = { viewModel.previousPoll() },
                        onNextClick = { viewModel.nextPoll() },
                        onDoneClick = {
                            onDoneButtonClick(
                                uiState = uiState,
                                clickAction = onBack,
                                lxpPollViewModel = viewModel,
                                onDoneClick = onDoneClick,
                                showDialog = showDialog
                            )
                        }
                    )
                }
            }
        }

        // Both dialog actions only close it; nothing else runs.
        if (showDialog.value) {
            AlertDialogView(
                onConfirmation = { dismissDialog(showDialog) },
                onDismiss = { dismissDialog(showDialog) },
                dialogText = stringResource(R.string.lxp_poll_compose_view_elements_2)
            )
        }

        // This is placed inside the Box after the content, so while submission is LOADING the
        // loader mask is drawn above the pager and the footer.
        val viewModelDataValue = viewModel.submitStatusFlow.collectAsStateWithLifecycle().value
        if (viewModelDataValue?.status == Status.LOADING) {
            showLoaderWithMask()
        }
    }
}

/**
 * Order matters: review mode is checked first, so a poll under review leaves through onBack with a
 * null action without consulting isSubmitAllowed. Otherwise an allowed submission calls
 * onDoneClick and a refused one raises the dialog.
 */
private fun onDoneButtonClick(
    uiState: LxpPollPlayerUiState,
    clickAction: (CardAction?) -> Unit,
    lxpPollViewModel: LxpPollCardViewModel,
    onDoneClick: () -> Unit,
    showDialog: MutableState<Boolean>
) {
    if (uiState.isInReviewMode) {
        clickAction(null)
    } else if (lxpPollViewModel.isSubmitAllowed()) {
        onDoneClick()
    } else {
        showDialog.value = true
    }
}
