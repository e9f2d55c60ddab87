/*
 * Builds the Compose pieces of a paged quiz screen as small callable classes. A static builder
 * fills a lazy list with a question header, one row per option and a closing item. Pager helpers
 * animate to a given, previous or next page, and icon classes choose their image and tint from the
 * pager's current page. QuestionPageContent finds a page's selected answers in the player state
 * and routes option callbacks to the card view model, while the action classes turn a question and
 * option pair into their ids for those callbacks.
 */
package app.injection.bindings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calrolix.ZalvoTraCardViewModel
import calrolix.ZalvoTraPlayerUiState
import detailviewmodel.QuizApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import composeutil.annotatedQuestionText

class ZalvoTraComposeView {

    companion object {
        /**
         * The content of QuestionScreen's list (handed over as ScopedBindingFactory): the question
         * with its required label, one row per option, then the closing strip.
         */
        @JvmStatic
        fun buildQuestionLazyList(
            question: QuizApiModel.QuizQuestion,
            isMandatory: Boolean,
            isInReviewMode: Boolean,
            selectedOptionIds: Set<Long>,
            onSelect: (QuizApiModel.QuizQuestion, QuizApiModel.QuizQuestion.QuestionOption) -> Unit,
            onToggle: (QuizApiModel.QuizQuestion, QuizApiModel.QuizQuestion.QuestionOption, Boolean) -> Unit,
            scope: LazyListScope
        ) {
            // The header is built once per call; `with(header)` puts it in scope as receiver so
            // its LazyItemScope extension `invoke` can be called inside the item.
            val header = QuestionItemContent(question, isMandatory, isInReviewMode)
            scope.item { with(header) { invoke() } }
            // A null option list counts as empty, so the list then holds only the header and the
            // closing item.
            val options = question.questionOptions.orEmpty()
            // One row builder serves every option; each row calls it with its own item scope and
            // index.
            val optionRow = QuizItemLambda(options, question, selectedOptionIds, isInReviewMode, onSelect, onToggle)
            // No key is given, so rows are identified by position, and the type mapper returns
            // null for every index. With three options, indices 0 to 2 all share the null content
            // type.
            scope.items(
                count = options.size,
                contentType = IndexedItemTypeMapper(NullReturningLambda, options)
            ) { idx -> optionRow.invoke(this, idx) }
            // The closing item is added last, after every option row.
            scope.item(content = ComposableSingletons.`lambda-1`)
        }
    }

    /**
     * Reads `isMandatory` at call time. When it is false, it launches a new coroutine in `scope`
     * to animate to `pageIndex` and returns without waiting for the scroll. When it is true, it
     * does nothing.
     */
    private class PageChangeEffect(
        private val isMandatory: State<Boolean>,
        private val scope: CoroutineScope,
        private val pagerState: PagerState,
        private val pageIndex: Int
    ) {
        suspend operator fun invoke() {
            if (!isMandatory.value) {
                scope.launch {
                    ScrollToPageEffect(pagerState, pageIndex)()
                }
            }
        }
    }

    /**
     * Suspends for the length of the pager's animated scroll to the stored page.
     */
    private class ScrollToPageEffect(
        private val pagerState: PagerState,
        private val pageIndex: Int
    ) {
        suspend operator fun invoke() {
            pagerState.animateScrollToPage(pageIndex)
        }
    }

    /**
     * The target is one below the page that is current when invoked, not when constructed.
     */
    private class ScrollToPreviousPageEffect(
        private val pagerState: PagerState
    ) {
        suspend operator fun invoke() {
            pagerState.animateScrollToPage(pagerState.currentPage - 1)
        }
    }

    /**
     * The target is one above the page that is current when invoked.
     */
    private class ScrollToNextPageEffect(
        private val pagerState: PagerState
    ) {
        suspend operator fun invoke() {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }

    private class PreviousButtonIcon(
        private val pagerState: PagerState
    ) {
        @Composable
        operator fun invoke() {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ikon_back_arrow),
                contentDescription = stringResource(R.string.ScreenReader_GoTo_PreviousPage),
                tint = if (pagerState.currentPage > 0)
                    Color.Black
                else
                    Color.Black.copy(alpha = 0.4f)
            )
        }
    }

    private class NextButtonContent(
        private val pagerState: PagerState,
        private val pageCount: Int
    ) {
        @Composable
        operator fun invoke() {
            // Shows the tick only on the last page. With pageCount 5, page 4 gets the tick and
            // pages 0 to 3 get the arrow.
            val icon = if (pagerState.currentPage == pageCount - 1) {
                R.drawable.ikon_tick
            } else {
                R.drawable.ikon_forward_arrow_24dp
            }

            Icon(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = "Next",
                tint = Color.White
            )
        }
    }

    /**
     * Renders one pager page: the page's question plus the option ids currently selected for it.
     */
    @OptIn(ExperimentalFoundationApi::class)
    private class QuestionPageContent(
        private val questions: List<QuizApiModel.QuizQuestion>,
        private val state: ZalvoTraPlayerUiState,
        private val cardViewModel: ZalvoTraCardViewModel
    ) {
        @Composable
        fun PagerScope.invoke(pageIndex: Int) {
            // `pageIndex` must be a valid index both in `questions` and in `state.questionList`,
            // since both lists are read at that position.
            val question = questions[pageIndex]
            // Answers are looked up by the question at the same index in the state's own list
            val answerState = state.selectedAnswerOptionMap[state.questionList[pageIndex].id]
            // A question with no entry in the map gets an empty set, so no option shows as
            // selected.
            val selectedOptions = answerState?.answerList ?: linkedSetOf()

            // Both callbacks pass the ids straight to the card view model: single choice goes to
            // `selectSingleOption`, and a checked or unchecked toggle goes to `toggleOption` with
            // its flag.
            QuestionScreen(
                question = question,
                selectedOptionIds = selectedOptions,
                isMandatory = state.isMandatory,
                isInReviewMode = state.isInReviewMode,
                onSelectionChanged = { qId, optionId ->
                    cardViewModel.selectSingleOption(qId, optionId)
                },
                onSelectionToggled = { qId, optionId, isChecked ->
                    cardViewModel.toggleOption(qId, optionId, isChecked)
                }
            )
        }
    }

    /**
     * The list's header item: an optional required-label row above the question text, all on
     * white.
     */
    private class QuestionItemContent(
        private val question: QuizApiModel.QuizQuestion,
        private val isMandatory: Boolean,
        private val isReview: Boolean
    ) {
        @Composable
        fun LazyItemScope.invoke() {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 0.dp)
                        .background(Color.White)
                ) {
                    // The label row is added only in mandatory mode. Inside it, a null
                    // `isRequired` is treated the same as false.
                    if (isMandatory) {
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 3.dp)
                                .fillMaxWidth()
                        ) {
                            RequiredLabel(question.isRequired == true)
                        }
                    }
                    // The question is converted to a string and annotated together with the review
                    // flag. The explicit weight, size and line height override the matching values
                    // in `titleMedium`.
                    Text(
                        text = annotatedQuestionText(question.question.toString(), isReview),
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.titleMedium,
                        fontSize = 18.sp,
                        lineHeight = 24.sp,
                        fontFamily = FontFamily(Font(R.font.regular_font)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 12.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(0.dp))
        }
    }

    /**
     * Implements `() -> Unit`, so an instance can be passed wherever a no-argument callback is
     * expected. Invoking it sends the question id and the option id.
     */
    private class OptionSelectAction(
        private val onSelectCallback: (Long, Long) -> Unit,
        private val question: QuizApiModel.QuizQuestion,
        private val option: QuizApiModel.QuizQuestion.QuestionOption
    ) : () -> Unit {
        fun onSelect() {
            onSelectCallback(question.id, option.id)
        }

        override fun invoke() = onSelect()
    }

    /**
     * Implements `(Boolean) -> Unit` for checkbox-style changes. It forwards both ids plus the new
     * checked state.
     */
    private class CheckboxToggleAction(
        private val onToggleCallback: (Long, Long, Boolean) -> Unit,
        private val question: QuizApiModel.QuizQuestion,
        private val option: QuizApiModel.QuizQuestion.QuestionOption
    ) : (Boolean) -> Unit {
        fun onToggle(isChecked: Boolean) {
            onToggleCallback(question.id, option.id, isChecked)
        }

        override fun invoke(isChecked: Boolean) = onToggle(isChecked)
    }

    /**
     * Ignores its argument and returns null. Used as the content type function, it gives every
     * option row the same null type.
     */
    object NullReturningLambda : (Any?) -> Any? {
        override fun invoke(item: Any?): Nothing? = null
    }

    /**
     * Maps a list position to a key by reading `items[index]` and applying `keyFunction`. An index
     * outside the list throws IndexOutOfBoundsException.
     */
    class IndexedItemKeyMapper(
        private val keyFunction: (Any?) -> Any?,
        private val items: List<Any?>
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            val item = items[index]
            return keyFunction(item)
        }
    }

    /**
     * Maps a list position to a content type by applying `typeFunction` to `items[index]`. The
     * index must lie within `items`.
     */
    class IndexedItemTypeMapper(
        private val typeFunction: (Any?) -> Any?,
        private val items: List<Any?>
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            val item = items[index]
            return typeFunction(item)
        }
    }
}
