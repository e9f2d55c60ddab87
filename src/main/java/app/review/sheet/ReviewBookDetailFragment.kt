/*
 * Shows one item of a review book at a time and lets the rater answer it, move between items and
 * manage future goals. An item is a rating item, a question item or a future-goal section. The
 * view model holds the loaded book, and its LiveData feeds handleUiState. On success, bindUiState
 * detaches the old text watchers, hides every panel and binds the single panel that fits the
 * current item. Edits to ratings, comments, essay answers, choices and dates go back through the
 * view model. Goal creation, editing and deletion open other screens or dialogs and reload the
 * whole book when they report a change. Bottom sheets return their picks through fragment result
 * listeners keyed by request strings, so each listener has to be registered before its sheet can
 * answer.
 */
package app.review.sheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.goals.createGoal.CreateGoalFragment
import com.garrinix.screens.goals.createGoal.CreateGoalViewModel
import com.garrinix.screens.obdalia.ReviewDateType
import com.garrinix.screens.obdalia.ReviewItemSheetType
import com.garrinix.screens.obdalia.ReviewQuestionType
import com.garrinix.screens.obdalia.common.ReviewBottomSheetFragment
import com.garrinix.screens.obdalia.common.ReviewSheetRoot
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.screens.obdalia.zaldenor.FutureGoalActions
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.DialogHelper
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import app.accessibility.AccessibilityUtil
import app.accessibility.announceInScope
import app.base.SensorOrientationFragment
import app.binding2.FragmentReviewBookDetailBinding
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.appendRedStar
import app.core.fromHtml
import app.review2.AnswerCommentAdapter
import app.review2.CategoryGroupItem
import app.review2.ChoiceAdapter
import app.review2.ReviewActionListener
import app.review2.ReviewGoalsAdapter
import app.review2.ReviewGroupItem
import app.review2.StandaloneGoalItem
import app.tracking.ScreenContract
import review.rating.ReviewItemRatingPostHelper
import review.rating2.ReviewRatingHelper
import reviewscore.RatingAdapter
import reviewscore.RatingModel
import ui.description.DescriptionSheet
import zaldenor.FutureGoalDetailFragment
import dashboard.counts.formatCount
import app.model2.LocalizedDate
import util.date.toServerDateString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.genericmenu.GenericMenuListBottomSheetFragment
import app.review.sheet.ReviewBookUiState.SectionUiState
import app.review.sheet.ReviewBookUiState.SectionUiState.ItemUiState
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The screen for one review book. It also acts as the goal list's ReviewActionListener, so
 * category toggles, goal taps and goal menu taps from ReviewGoalsAdapter come back to the
 * overrides below. viewModelFactory has to be injected before the lazy viewModel is first read,
 * and that first read happens in onViewCreated.
 */
class ReviewBookDetailFragment :
    SensorOrientationFragment(false), ScreenContract, ReviewActionListener {
    private var _binding: FragmentReviewBookDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding to null. Access
     * outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Supplied by injection. createViewModel reads it, so it must be set before anything touches
     * viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Replaced by setupRatingComponent each time a rating item is bound. The sheet result listener
     * and the rating callbacks submit their updated lists to whichever adapter is current.
     */
    private lateinit var ratingComponentAdapter: RatingAdapter
    /**
     * Each watcher field holds the listener attached to one edit text, so removeTextWatchers can
     * detach it before the next bind writes new text. Null means no watcher is attached to that
     * field.
     */
    private var ratingCommentWatcher: AnswerTextWatcher? = null
    private var questionCommentWatcher: AnswerTextWatcher? = null
    private var essayAnswerWatcher: AnswerTextWatcher? = null
    private lateinit var goalAdapter: ReviewGoalsAdapter
    /**
     * Expanded flags keyed by category id. bindFutureGoalSection builds a new adapter on every
     * bind, and this map lets an open category stay open across reloads. A missing key means
     * collapsed.
     */
    private val categoryExpandedState = mutableMapOf<String, Boolean>()

    /**
     * Read once from the arguments. A missing argument gives an empty string.
     */
    private val reviewId: String by lazy { readReviewId() }
    /**
     * Created on first access through the injected factory, so it lives in the view model store
     * rather than in this view.
     */
    private val viewModel: ReviewBookDetailViewModel by lazy { createViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReviewBookDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Menu, styles, the sheet result listener and the layout manager are all set up before the
     * first load is requested. observeUiState runs last, after that request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.review_toolbar_title), true)
        setupMenu()
        applyViewStyles()
        registerItemSelectListener()
        configureLayoutManager()

        viewModel.setReviewId(reviewId)
        // The view model keeps currentSectionId when the view is re-created, so the argument is
        // read only when nothing is stored yet. bindUiState later overwrites it with the id of the
        // section actually shown.
        if (viewModel.currentSectionId.isBlank()) {
            viewModel.currentSectionId = arguments?.getString(KEY_SECTION_ID, "") ?: ""
        }
        // With no section known yet, the sheet opens at the first item the user has not answered.
        viewModel.loadReviewBook(
            reviewId,
            viewModel.currentSectionId,
            isStartResume = viewModel.currentSectionId.isEmpty()
        )

        observeUiState()
    }

    /**
     * Bottom navigation is hidden only when the host is SPCActivity. Other hosts are left
     * unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is SPCActivity) {
            (requireActivity() as SPCActivity).hideBottomNav()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds the category picker that the add-goal menu shows for category-based sections, using
     * the current section and item indices from the latest state. Each row reads "name
     * (count/max)" and is enabled only when the category is enabled and still below its maximum.
     * For example, 2 of 3 goals gives "(2/3)" and an enabled row, while 3 of 3 gives a disabled
     * row. A null maximum counts as 0, so such a row is never enabled.
     */
    private fun showRatingSheet() {
        val state = viewModel.getReviewBookLiveData().value?.data
        val section = state?.let { it.sectionList[it.currentSectionIndex] }
        val item = state?.let { section?.itemList?.get(it.currentSectionItemIndex) }
        val sheetItems = item?.futureGoalCategories?.map { cat ->
            val count = cat.zaldeNor?.size ?: 0
            val max = cat.maximumGoals ?: 0
            val enabled = cat.isEnabled == true
            val remaining = count < max
            // The "1401" type is what registerItemSelectListener checks to send a picked row to
            // goal creation in that category. The row id is the category id, or an empty string
            // when the category has none.
            ReviewSheetRoot.ReviewSheetItem(
                "${cat.categoryName} (${count}/${max})",
                0,
                cat.categoryId ?: "",
                type = "1401",
                isEnabled = enabled && remaining
            )
        }.orEmpty()

        showReviewSheet(
            ReviewSheetRoot(
                itemType = ReviewItemSheetType.RIGHT_COUNT.value,
                title = getString(R.string.goal_categories),
                listItems = sheetItems
            )
        )
    }

    /**
     * The update is launched on the main dispatcher inside the view lifecycle scope. It is
     * therefore queued rather than applied inline, and it is cancelled once the view lifecycle
     * ends. Showing also switches the bar to indeterminate mode.
     */
    private fun showHideProgress(show: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
            binding.progressBar.isIndeterminate = show
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills the other-raters list under either the rating layout or the question layout. An empty
     * list returns at once, so the group stays as hideAllSections left it.
     */
    private fun bindOtherComments(
        userEntries: List<ItemUiState.UserEntryUiState>,
        scale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>?,
        item: ItemUiState,
        isRating: Boolean
    ) {
        if (userEntries.isEmpty()) return
        val adapter = AnswerCommentAdapter(
            userEntries,
            scale,
            item.questionDetail?.choices,
            item.isQuestionItem,
            object : AnswerCommentAdapter.OnViewMoreListener {
                // "View more" on a row opens that row's content in the shared review bottom sheet.
                override fun onViewMore(reviewSheetRoot: ReviewSheetRoot) {
                    showReviewSheet(reviewSheetRoot)
                }
            }
        )

        if (isRating) {
            binding.layoutRating.otherCommentGroup.visibility = View.VISIBLE
            binding.layoutRating.otherCommentCount.text = formatCount(userEntries.size)
            // The label's content description joins the formatted count and the label text, so a
            // screen reader speaks them as one phrase, for example the count 3 followed by the
            // label.
            binding.layoutRating.txtOtherCntLbl.contentDescription =
                "${binding.layoutRating.otherCommentCount.text}, ${binding.layoutRating.txtOtherCntLbl.text}"
            binding.layoutRating.otherCommentsRecycler.adapter = adapter
        } else {
            binding.layoutQuestion.otherCommentGroup.visibility = View.VISIBLE
            binding.layoutQuestion.otherCommentCount.text = formatCount(userEntries.size)
            binding.layoutQuestion.txtOtherCntLbl.contentDescription =
                "${binding.layoutQuestion.otherCommentCount.text}, ${binding.layoutQuestion.txtOtherCntLbl.text}"
            binding.layoutQuestion.otherCommentsRecycler.adapter = adapter
        }
    }

    /**
     * Binds a future-goal section. It decides whether goals can still be added, shows the min/max
     * info, and then shows either the goal list or the empty state.
     */
    private fun bindFutureGoalSection(
        currentSection: SectionUiState,
        currentItem: ItemUiState
    ) {
        // Both result listeners are registered on every bind. A new registration for the same
        // request key replaces the previous one, and either listener triggers a full refresh when
        // the goal screen reports a change.
        registerCreateGoalListener()
        registerEditGoalListener()
        val canAdd = currentSection.actions.contains(ACTION_ADD_ITEM)
        val isCategorized = currentSection.categoryBasedZaldeNor
        configureLayoutManager(isCategorized)
        // This value goes to setLoaded, and onCreateMenu reads it back through isLoaded to decide
        // whether to show the add-goal item. For categorized sections the ADD_ITEM right is
        // required, together with ReviewRatingHelper's hasAnyFlaggedCategory being true and
        // allGoalCountsMatch being false. For other sections, room must be left: max 5 with
        // current 3 gives true, max 5 with current 5 gives false.
        val canLoadCurrent = if (isCategorized) {
            canAdd && with(ReviewRatingHelper) {
                currentItem.hasAnyFlaggedCategory() && !currentItem.allGoalCountsMatch()
            }
        } else {
            canAdd && currentSection.maxGoalCount > currentSection.currentGoalCount
        }
        viewModel.setLoaded(canLoadCurrent)

        binding.imgCategoryInfo.visibility = if (isCategorized) View.VISIBLE else View.GONE
        // The info row appears only when adding is allowed and at least one goal exists. The
        // min/max text inside it is also limited to sections still below their maximum. For
        // example, min 1, max 3 and current 3 shows the row but hides the text.
        binding.futureGoalInfo.visibility =
            if (canAdd && currentSection.currentGoalCount != 0) View.VISIBLE else View.GONE
        binding.txtFutureGoalInfo.text = getString(
            R.string.goal_min_max,
            currentSection.minGoalCount,
            currentSection.maxGoalCount
        )
        binding.txtFutureGoalInfo.visibility =
            if (canAdd &&
                currentSection.currentGoalCount != 0 &&
                currentSection.maxGoalCount > currentSection.currentGoalCount
            ) View.VISIBLE else View.GONE

        // For categorized sections, each category becomes an expandable group. Categories without
        // an id are dropped, and the expanded flag is restored from categoryExpandedState. Other
        // sections list each goal as a standalone row.
        val items: List<ReviewGroupItem> = if (isCategorized) {
            currentItem.futureGoalCategories?.mapNotNull { cat ->
                val id = cat.categoryId ?: return@mapNotNull null
                CategoryGroupItem(
                    categoryId = id,
                    categoryName = cat.categoryName ?: "Unnamed",
                    goalCount = cat.zaldeNor?.size ?: 0,
                    maxCount = cat.maximumGoals ?: 0,
                    isExpanded = categoryExpandedState[id] ?: false,
                    goals = cat.zaldeNor ?: emptyList()
                )
            } ?: emptyList()
        } else {
            currentItem.futureGoalBasicDetail.map { StandaloneGoalItem(it) }
        }

        // With no goals, the create button is visible only with the ADD_ITEM right and a positive
        // maximum. When the right is missing, the button is also made non-clickable and tinted
        // grey.
        if (items.isEmpty()) {
            binding.emptyGoals.root.visibility = View.VISIBLE
            val button = binding.emptyGoals.btnCreateGoal
            button.visibility = if (canAdd && currentSection.maxGoalCount > 0) View.VISIBLE else View.GONE
            // The message is filled with the section's minimum and maximum goal counts.
            binding.emptyGoals.emptyStateText.text = AppContext.get().getString(
                R.string.no_goals_message,
                currentSection.minGoalCount,
                currentSection.maxGoalCount
            )
            if (canAdd) {
                button.isClickable = true
                button.backgroundTintList =
                    ColorStateList.valueOf(ThemeUtil.primaryColor)
                button.setOnClickListener {
                    openCreateGoal()
                }
            } else {
                button.isClickable = false
                button.backgroundTintList =
                    ColorStateList.valueOf(
                        AppContext.get().getColor(R.color.teambs_selected_grey)
                    )
            }
        } else {
            binding.emptyGoals.root.visibility = View.GONE
            binding.rcGoalItems.visibility = View.VISIBLE
            // A fresh adapter is built on each bind. Detail navigation is enabled only when the
            // section grants VIEW_DETAILS, and this fragment receives the adapter's callbacks.
            // goalAdapter is assigned only in this branch, and onCategoryToggled reads it only
            // when that adapter calls back.
            goalAdapter = ReviewGoalsAdapter(
                detailsEnabled = currentSection.actions.contains(ACTION_VIEW_DETAILS),
                actionListener = this
            )
            binding.rcGoalItems.adapter = goalAdapter
            goalAdapter.submitList(items)
        }
    }

    /**
     * Puts stored text into an answer field, converting markup with fromHtml. An editable field
     * keeps an empty value so the user can type. A read-only field with blank text shows a
     * not-provided message instead: the answer message when isAnswerText is true, the comment
     * message otherwise.
     */
    private fun setAnswerText(
        editText: AppCompatEditText,
        strData: String?,
        isEnabled: Boolean,
        isAnswerText: Boolean = false
    ) {
        if (isEnabled) {
            editText.setText(strData.fromHtml())
        } else {
            if (!strData.isNullOrBlank()) {
                editText.setText(strData.fromHtml())
            } else {
                val res = if (isAnswerText) R.string.answer_not_provided else R.string.comment_not_provided
                editText.setText(getString(res))
            }
        }
    }

    /**
     * Binds a question item in order: the title, the optional comment, one answer widget chosen by
     * question type, and then other raters' entries when the section has summaries enabled.
     */
    private fun bindQuestionItem(
        currentSection: SectionUiState,
        currentItem: ItemUiState,
        isEditAllowed: Boolean
    ) {
        binding.layoutQuestion.root.visibility = View.VISIBLE
        val detail = currentItem.questionDetail
        // In required sections a red star is appended to the title. The content description swaps
        // the star for a spoken phrase that says the item is required.
        if (currentSection.isEachItemRequired) {
            binding.layoutQuestion.questionText.text = detail?.questionText?.appendRedStar()
            binding.layoutQuestion.questionText.contentDescription =
                detail?.questionText?.let {
                    "$it, ${getString(R.string.required_item_red_star_accessibility)}"
                }
        } else {
            binding.layoutQuestion.questionText.text = detail?.questionText
            binding.layoutQuestion.questionText.contentDescription = detail?.questionText
        }

        if (currentSection.isCommentSupported && currentSection.isCommentEnabled) {
            val commentText = currentItem.currentUserEntry?.ratingItemDetail?.comment
            binding.layoutQuestion.edtRatingComment.visibility = View.VISIBLE
            // The "more" link shows only when ReviewRatingHelper.containsMarkup finds markup in
            // the comment. Tapping it opens the full comment in a dialog.
            binding.layoutQuestion.txtVwMoreCmt.visibility =
                if (ReviewRatingHelper.containsMarkup(commentText)) View.VISIBLE else View.GONE
            binding.layoutQuestion.edtRatingComment.setText(commentText.fromHtml())
            binding.layoutQuestion.edtRatingComment.isEnabled = isEditAllowed
            setAnswerText(binding.layoutQuestion.edtRatingComment, commentText, isEditAllowed)
            // The watcher is attached only after the stored text is in the field. Loading that
            // text therefore does not count as an edit and is not sent back to the view model.
            if (isEditAllowed) {
                questionCommentWatcher =
                    AnswerTextWatcher(true, true, currentItem, binding.layoutQuestion.txtVwMoreCmt)
                binding.layoutQuestion.edtRatingComment.addTextChangedListener(questionCommentWatcher)
            }
            binding.layoutQuestion.txtVwMoreCmt.setOnClickListener { onCommentInfoClick(currentItem) }
        } else {
            binding.layoutQuestion.edtRatingComment.visibility = View.GONE
            binding.layoutQuestion.txtVwMoreCmt.visibility = View.GONE
        }

        // Every answer widget is hidden first, and the branch for the question type then shows
        // one. A null or unknown type leaves no answer widget visible.
        binding.layoutQuestion.rcChoiceView.visibility = View.GONE
        binding.layoutQuestion.edtEssayAnswer.visibility = View.GONE
        binding.layoutQuestion.txtDateSelection.visibility = View.GONE
        binding.layoutQuestion.txtVwMoreAnswer.visibility = View.GONE

        when (detail?.questionType) {
            ReviewQuestionType.YES_NO.value,
            ReviewQuestionType.MULTI_CHOICE.value,
            ReviewQuestionType.LIKERT.value -> {
                binding.layoutQuestion.rcChoiceView.visibility = View.VISIBLE
                // Single selection applies unless the question allows multiple responses. With
                // editing off, the adapter receives isEditAllowed as false.
                binding.layoutQuestion.rcChoiceView.adapter = ChoiceAdapter(
                    detail?.choices ?: emptyList(),
                    detail?.allowMultipleResponses ?: false,
                    isEditAllowed,
                    object : ChoiceAdapter.OnSelectionChangedListener {
                        override fun onSelectionChanged(
                            latestAnswer: List<String>,
                            noInternet: Boolean
                        ) {
                            // With no connection, the choice is not posted and only a snackbar is
                            // shown.
                            if (noInternet) {
                                SnackbarHelper.showSnackbar(
                                    binding.root,
                                    AppContext.get().getString(R.string.no_internet_connection)
                                )
                                return
                            }
                            // The item must have an id here. A null id throws.
                            val itemId = currentItem.itemId!!
                            val detailText = currentItem.currentUserEntry?.ratingItemDetail?.comment
                            // Posts the new choices together with the item's current comment, so
                            // saving an answer carries the comment along. answerTemp joins the
                            // choices with commas: ["a", "b"] gives "a,b", and an empty list gives
                            // "".
                            viewModel.setItemRatingHelper(
                                ReviewItemRatingPostHelper(
                                    observableId = itemId,
                                    comment = detailText,
                                    questionChoiceResponse = latestAnswer,
                                    answerTemp = latestAnswer.joinToString(",")
                                )
                            )
                        }
                    }
                )
            }

            ReviewQuestionType.ESSAY.value -> {
                // Essay answers follow the same steps as comments. The differences are the answer
                // not-provided message and a watcher flagged as question text rather than comment.
                val essayText = currentItem.currentUserEntry?.ratingItemDetail?.questionEssayResponse
                binding.layoutQuestion.edtEssayAnswer.visibility = View.VISIBLE
                binding.layoutQuestion.txtVwMoreAnswer.visibility =
                    if (ReviewRatingHelper.containsMarkup(essayText)) View.VISIBLE else View.GONE
                binding.layoutQuestion.edtEssayAnswer.setText(essayText.fromHtml())
                binding.layoutQuestion.edtEssayAnswer.isEnabled = isEditAllowed
                setAnswerText(binding.layoutQuestion.edtEssayAnswer, essayText, isEditAllowed, true)
                if (isEditAllowed) {
                    essayAnswerWatcher =
                        AnswerTextWatcher(false, true, currentItem, binding.layoutQuestion.txtVwMoreAnswer)
                    binding.layoutQuestion.edtEssayAnswer.addTextChangedListener(essayAnswerWatcher)
                }
                binding.layoutQuestion.txtVwMoreAnswer.setOnClickListener { onAnswerInfoClick(currentItem) }
            }

            // Shows the stored date in its locale form. The click handler is set only when editing
            // is allowed, and the view is disabled otherwise.
            ReviewQuestionType.DATE_TYPE.value -> {
                binding.layoutQuestion.txtDateSelection.visibility = View.VISIBLE
                binding.layoutQuestion.txtDateSelection.text =
                    currentItem.currentUserEntry?.ratingItemDetail?.questionDateResponse?.dateWithLocale?.locale
                binding.layoutQuestion.txtDateSelection.isEnabled = isEditAllowed
                if (isEditAllowed) {
                    binding.layoutQuestion.txtDateSelection.setOnClickListener { onDateClick(currentItem) }
                }
            }
        }

        // An entry from another rater is listed when it has a comment or a non-empty response text
        // resolved against this question's choices.
        if (currentSection.isSummaryEnabled) {
            val entries = currentItem.userEntryList
                .filter {
                    !it.ratingItemDetail?.comment.isNullOrEmpty() ||
                        ReviewRatingHelper.getResponseText(
                            it.ratingItemDetail,
                            detail?.choices
                        ).isNullOrEmpty().not()
                }
            bindOtherComments(entries, currentSection.sectionRatingScale, currentItem, false)
        }
    }

    /**
     * The full comment opens only when there is one to show.
     */
    private fun onCommentInfoClick(currentItem: ItemUiState) {
        if (!currentItem.currentUserEntry?.ratingItemDetail?.comment.isNullOrEmpty()) {
            showWebDialog(
                getString(R.string.comment),
                currentItem.currentUserEntry?.ratingItemDetail?.comment.orEmpty()
            )
        }
    }

    /**
     * The full essay answer opens only when there is one to show.
     */
    private fun onAnswerInfoClick(currentItem: ItemUiState) {
        if (!currentItem.currentUserEntry?.ratingItemDetail?.questionEssayResponse.isNullOrEmpty()) {
            showWebDialog(
                getString(R.string.answer),
                currentItem.currentUserEntry?.ratingItemDetail?.questionEssayResponse.orEmpty()
            )
        }
    }

    /**
     * The item id is required and must be non-null.
     */
    private fun onDateClick(currentItem: ItemUiState) {
        openDatePicker(currentItem.itemId!!, currentItem)
    }

    /**
     * Binds a rating item in order: the title, the description, the rating scale, the comment, and
     * then other raters' entries.
     */
    private fun bindRatingItem(
        currentSection: SectionUiState,
        currentItem: ItemUiState,
        isEditAllowed: Boolean,
        isNumericRating: Boolean
    ) {
        binding.layoutRating.root.visibility = View.VISIBLE
        // Summary items wrap their name in a summary title format.
        val itemTitle = if (currentItem.isSummaryItem) {
            getString(R.string.item_summary_title, currentItem.name)
        } else {
            currentItem.name
        }

        if (currentSection.isEachItemRequired) {
            binding.layoutRating.itemTitle.text = itemTitle?.appendRedStar()
            binding.layoutRating.itemTitle.contentDescription =
                itemTitle?.let { "$it, ${getString(R.string.required_item_red_star_accessibility)}" }
        } else {
            binding.layoutRating.itemTitle.text = itemTitle
            binding.layoutRating.itemTitle.contentDescription = itemTitle
        }

        // A description with markup always gets the "more" link. A plain description gets a
        // pre-draw listener, which runs once the text has been laid out and then decides whether
        // the link is needed.
        if (!currentItem.description.isNullOrEmpty()) {
            if (ReviewRatingHelper.containsMarkup(currentItem.description)) {
                binding.layoutRating.txtVwMoreDesc.visibility = View.VISIBLE
            } else {
                setupRatingComponentTruncation(binding.layoutRating.txtSecDes, binding.layoutRating.txtVwMoreDesc)
            }
            binding.layoutRating.txtSecDes.visibility = View.VISIBLE
            binding.layoutRating.txtVwMoreDesc.setOnClickListener { onMoreDescriptionClick(currentItem) }
            binding.layoutRating.txtSecDes.text = currentItem.description.fromHtml()
        } else {
            binding.layoutRating.txtSecDes.visibility = View.GONE
            binding.layoutRating.txtVwMoreDesc.visibility = View.GONE
        }

        if (currentSection.isRatingSupported && currentSection.isRatingEnabled) {
            // A summary item's rating is locked unless the section overrides ratings or has
            // exactly one item. For example, a summary item with no override in a 4-item section
            // is locked, while the same item in a 1-item section stays editable.
            val isChangeRatingEnabled =
                !(currentItem.isSummaryItem &&
                    !currentSection.isSectionOverrideRating &&
                    currentSection.itemList.size != 1)

            if (isEditAllowed && isChangeRatingEnabled) {
                binding.layoutRating.ratingLblGroup.visibility = View.VISIBLE
                binding.layoutRating.imgRatingInfoAction.setOnClickListener {
                    onRatingLabelClick(currentItem, currentSection, isNumericRating)
                }
            } else {
                binding.layoutRating.ratingLblGroup.visibility = View.GONE
            }

            // The value group is shown even when the rating is locked, so the current choice stays
            // visible as read-only. The selected-rating text uses the primary colour only when it
            // can be changed, and grey otherwise.
            binding.layoutRating.ratingValueGroup.visibility = View.VISIBLE
            setupRatingComponent(
                viewModel.toRatingItemUiModels(
                    currentSection.sectionRatingScale,
                    currentItem.currentUserEntry?.ratingItemDetail?.ratingLevel?.id,
                    isNumericRating
                ),
                enableRating = isEditAllowed && isChangeRatingEnabled,
                item = currentItem,
                scales = currentSection.sectionRatingScale
            )
            binding.layoutRating.txtSelectedRating.setTextColor(
                if (isEditAllowed && isChangeRatingEnabled) ThemeUtil.primaryColor else
                    ContextCompat.getColor(requireContext(), R.color.gray)
            )
            // The name is looked up by the level id. A level that is not in the scale gives null, and
            // the text is hidden.
            val selectedRating = if (currentItem.currentUserEntry?.ratingItemDetail?.ratingLevel?.id != null) {
                currentSection.sectionRatingScale?.find {
                    it.id == currentItem.currentUserEntry?.ratingItemDetail?.ratingLevel?.id
                }?.name
            } else {
                null
            }
            SnackbarHelper.setTextOrHide(binding.layoutRating.txtSelectedRating, selectedRating)
            // The content description adds the "selected" suffix only when a rating name exists.
            // Otherwise it is empty.
            binding.layoutRating.txtSelectedRating.contentDescription =
                if (selectedRating.isNullOrBlank()) "" else
                    "$selectedRating; ${getString(review.rating.R.string.a11y_selected)}"
        } else {
            binding.layoutRating.ratingLblGroup.visibility = View.GONE
            binding.layoutRating.ratingValueGroup.visibility = View.GONE
        }

        // The rating comment works like the question comment: the text is set before the watcher
        // is attached, and the "more" link appears only for markup.
        if (currentSection.isCommentSupported && currentSection.isCommentEnabled) {
            binding.layoutRating.edtRatingComment.visibility = View.VISIBLE
            val commentText = currentItem.currentUserEntry?.ratingItemDetail?.comment
            binding.layoutRating.txtVwMoreCmt.visibility =
                if (ReviewRatingHelper.containsMarkup(commentText)) View.VISIBLE else View.GONE
            binding.layoutRating.edtRatingComment.isEnabled = isEditAllowed
            setAnswerText(binding.layoutRating.edtRatingComment, commentText, isEditAllowed)
            if (isEditAllowed) {
                ratingCommentWatcher =
                    AnswerTextWatcher(true, false, currentItem, binding.layoutRating.txtVwMoreCmt)
                binding.layoutRating.edtRatingComment.addTextChangedListener(ratingCommentWatcher)
            }
            binding.layoutRating.txtVwMoreCmt.setOnClickListener { onMoreCommentClick(currentItem) }
        } else {
            binding.layoutRating.edtRatingComment.visibility = View.GONE
            binding.layoutRating.txtVwMoreCmt.visibility = View.GONE
        }

        // An entry from another rater is listed when it has a comment or any rating level.
        if (currentSection.isSummaryEnabled) {
            val entries = currentItem.userEntryList
                .filter {
                    !it.ratingItemDetail?.comment.isNullOrEmpty() ||
                        it.ratingItemDetail?.ratingLevel != null
                }
            bindOtherComments(entries, currentSection.sectionRatingScale, currentItem, true)
        }
    }

    /**
     * The pre-draw listener on the view tree runs after layout and before drawing, which is when
     * truncation can be measured.
     */
    private fun setupRatingComponentTruncation(
        textView: AppCompatTextView,
        moreTextView: AppCompatTextView
    ) {
        textView.viewTreeObserver.addOnPreDrawListener(
            ShowMoreIfTruncatedListener(textView, moreTextView)
        )
    }

    private fun onMoreDescriptionClick(currentItem: ItemUiState) {
        if (!currentItem.description.isNullOrEmpty()) {
            showWebDialog(getString(R.string.item_desc), currentItem.description)
        }
    }

    /**
     * Opens the rating scale sheet with this item's id. The non-empty itemID is what makes
     * registerItemSelectListener treat the pick as a rating selection. Numeric values are hidden
     * when numeric rating is off.
     */
    private fun onRatingLabelClick(
        currentItem: ItemUiState,
        currentSection: SectionUiState,
        isNumericRating: Boolean
    ) {
        showReviewSheet(
            ReviewSheetRoot(
                itemType = ReviewItemSheetType.EMBEDDED_COUNT.value,
                title = getString(R.string.review2_select_rating),
                itemID = currentItem.itemId,
                shouldHideNumericRatings = !isNumericRating,
                listItems = viewModel.toReviewSheetItems(currentSection.sectionRatingScale)
            )
        )
    }

    private fun onMoreCommentClick(currentItem: ItemUiState) {
        if (!currentItem.currentUserEntry?.ratingItemDetail?.comment.isNullOrBlank()) {
            showWebDialog(
                getString(R.string.comment),
                currentItem.currentUserEntry?.ratingItemDetail?.comment.orEmpty()
            )
        }
    }

    /**
     * All full-text dialogs are shown through the activity's fragment manager under the
     * "webDialog" tag.
     */
    private fun showWebDialog(title: String, description: String) {
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            DescriptionSheet.create(title, description),
            "webDialog"
        )
    }

    /**
     * On tablets, goal creation replaces this screen on the back stack; elsewhere it opens as a
     * dialog. isResultEnabled is the inverse of the tablet flag. The section id comes from
     * viewModel.currentSectionId, which bindUiState keeps matched to the section on screen.
     */
    private fun openCreateGoal() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val fragment = CreateGoalFragment.newInstance(
                isBenchMark = false,
                isResultEnabled = !AppshellConfiguration.getInstance().isTablet,
                goalFlow = CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL,
                reviewId = reviewId,
                sectionId = viewModel.currentSectionId
            )
            if (AppshellConfiguration.getInstance().isTablet) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, fragment)
            } else {
                FragmentUtils.showDialogFragment(fragmentManager, fragment, "createGoalFragment")
            }
        }
    }

    /**
     * Same as openCreateGoal, but also passes the category picked in the category sheet.
     */
    private fun openCreateGoalInCategory(categoryId: String?) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val fragment = CreateGoalFragment.newInstance(
                isBenchMark = false,
                isResultEnabled = !AppshellConfiguration.getInstance().isTablet,
                goalFlow = CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL,
                reviewId = reviewId,
                sectionId = viewModel.currentSectionId,
                categoryId = categoryId
            )
            if (AppshellConfiguration.getInstance().isTablet) {
                FragmentUtils.replaceFragmentWithDefaultBackStack(fragmentManager, fragment)
            } else {
                FragmentUtils.showDialogFragment(fragmentManager, fragment, "createGoalFragment")
            }
        }
    }

    /**
     * The action ids match those built in onGoalActionClicked. Edit replaces this screen on phones
     * and opens as a dialog on other devices. Delete asks for confirmation first, and only the
     * positive button deletes. A null or unrecognised action does nothing.
     */
    private fun handleGoalAction(action: FutureGoalActions?, goalId: String?, itemId: String?) {
        when {
            action?.id == "menu_edit" -> {
                val fragment = CreateGoalFragment.newInstance(
                    false,
                    !AppshellConfiguration.getInstance().isTablet,
                    CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL,
                    goalId,
                    reviewId,
                    viewModel.currentSectionId,
                    itemId
                )
                if (AppshellConfiguration.getInstance().isPhone) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(
                        requireActivity().supportFragmentManager,
                        fragment
                    )
                } else {
                    FragmentUtils.showDialogFragment(
                        requireActivity().supportFragmentManager,
                        fragment,
                        "createGoalFragment"
                    )
                }
            }

            action?.id == "menu_delete" -> {
                DialogHelper.showDialog(
                    requireContext(),
                    title = getString(R.string.goal_delete_title),
                    message = getString(R.string.goal_delete_content),
                    positiveButtonCallback = { _, _ -> onDeleteConfirmed(goalId, itemId) },
                    positiveButtonTitle = getString(R.string.yes_delete),
                    negativeButtonCallback = { _, _ -> onDeleteCancelled() },
                    cancellable = true
                )
            }
        }
    }

    /**
     * Runs only after the user confirms in the delete dialog.
     */
    private fun onDeleteConfirmed(goalId: String?, itemId: String?) {
        deleteFutureGoal(goalId.toString(), itemId.toString())
    }

    /**
     * Cancelling does nothing beyond closing the dialog.
     */
    private fun onDeleteCancelled() = Unit

    private fun isOfflineAndNotify(): Boolean {
        // No network connection is treated as offline. The user is notified, and true tells the caller
        // to abort.
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            SnackbarHelper.showSnackbar(
                binding.root,
                AppContext.get().getString(R.string.no_internet_connection)
            )
            return true
        }
        return false
    }

    /**
     * Detaches the watchers from the previous bind and clears their fields. This is needed because
     * bindUiState puts new text into the same edit texts, and a watcher left attached would fire
     * for that text and save it against the previous item.
     */
    private fun removeTextWatchers() {
        if (ratingCommentWatcher != null) {
            binding.layoutRating.edtRatingComment.removeTextChangedListener(ratingCommentWatcher)
            ratingCommentWatcher = null
        }
        if (essayAnswerWatcher != null) {
            binding.layoutQuestion.edtEssayAnswer.removeTextChangedListener(essayAnswerWatcher)
            essayAnswerWatcher = null
        }
        if (questionCommentWatcher != null) {
            binding.layoutQuestion.edtRatingComment.removeTextChangedListener(questionCommentWatcher)
            questionCommentWatcher = null
        }
    }

    /**
     * True only when a state is loaded and the current section is category-based. The add-goal
     * menu uses this to choose between the category picker and opening creation directly.
     */
    private fun isCurrentSectionActive(): Boolean {
        val state = viewModel.getReviewBookLiveData().value?.data
        val section = state?.let { it.sectionList[it.currentSectionIndex] }
        return section?.categoryBasedZaldeNor == true
    }

    /**
     * Hides every panel, the goal list and the goal info so that bindUiState can show only those
     * for the current item. Nothing from the previous item stays visible.
     */
    private fun hideAllSections() {
        binding.layoutQuestion.root.visibility = View.GONE
        binding.layoutRating.root.visibility = View.GONE
        binding.layoutRating.otherCommentGroup.visibility = View.GONE
        binding.layoutQuestion.otherCommentGroup.visibility = View.GONE
        binding.rcGoalItems.visibility = View.GONE
        binding.emptyGoals.root.visibility = View.GONE
        binding.futureGoalInfo.visibility = View.GONE
        binding.imgCategoryInfo.visibility = View.GONE
    }

    private fun createViewModel(): ReviewBookDetailViewModel {
        return SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            ReviewBookDetailViewModel::class.java
        )
    }

    private fun readReviewId(): String = arguments?.getString(KEY_REVIEW_ID, "") ?: ""

    /**
     * Listens on the activity's fragment manager for picks from the review bottom sheet, for as
     * long as the view lifecycle lasts. Android 13 and later use the typed getParcelable, and
     * older versions use the deprecated one. Picks are routed three ways: "1401" rows open goal
     * creation in that category, rows without an itemID are section choices from the all-sections
     * sheet, and rows with an itemID are rating picks for that item.
     */
    private fun registerItemSelectListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            REQUEST_KEY_ITEM_SELECT_LISTENER,
            viewLifecycleOwner
        ) { _, result ->
            val selectedItem = if (result.containsKey(RESULT_REVIEW_ITEM)) {
                if (AndroidVersionChecks.isAndroid13OrLater()) {
                    result.getParcelable(
                        RESULT_REVIEW_ITEM,
                        ReviewSheetRoot.ReviewSheetItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<ReviewSheetRoot.ReviewSheetItem>(RESULT_REVIEW_ITEM)
                }
            } else {
                null
            }

            selectedItem?.let { item ->
                when {
                    item.type == "1401" -> {
                        openCreateGoalInCategory(item.id)
                    }
                    item.itemID.isNullOrEmpty() -> viewModel.selectSection(item.id)
                    else -> {
                        // When offline, a rating pick stops here before any text or list changes.
                        if (isOfflineAndNotify()) return@let
                        // selectRatingSheetItem returns three values: the updated scale list,
                        // whether progress should be shown, and whether the pick removed the
                        // current rating. A removal clears the selected-rating text.
                        val (updatedItems, selectedRatingScale, isDeselect) =
                            viewModel.selectRatingSheetItem(item)
                        if (isDeselect) {
                            SnackbarHelper.setTextOrHide(binding.layoutRating.txtSelectedRating, null)
                            binding.layoutRating.txtSelectedRating.contentDescription = ""
                        } else {
                            SnackbarHelper.setTextOrHide(binding.layoutRating.txtSelectedRating, item.name)
                            binding.layoutRating.txtSelectedRating.contentDescription =
                                if (item.name.isNullOrBlank()) "" else
                                    "${item.name}; ${getString(review.rating.R.string.a11y_selected)}"
                        }
                        if (selectedRatingScale) {
                            showHideProgress(true)
                        }
                        ratingComponentAdapter.submitList(updatedItems)
                    }
                }
            }
        }
    }

    /**
     * Rebinds the whole screen from one state. Any exception during binding is caught and shown as
     * a generic error, so a partly bound screen can remain.
     */
    private fun bindUiState(uiState: ReviewBookUiState) {
        try {
            binding.txtMainCounter.visibility = View.VISIBLE
            binding.footerView.visibility = View.VISIBLE
            binding.headerGroup.visibility = View.VISIBLE
            // The old watchers are removed before any text is replaced.
            removeTextWatchers()

            // The current section is looked up by index in the section list.
            val section = uiState.sectionList[uiState.currentSectionIndex]

            // Keeps currentSectionId matched to the section shown. Goal creation, editing,
            // deletion and the category flow all read it. A null id becomes "".
            viewModel.currentSectionId = section.sectionId ?: ""

            // The plural form is chosen by the section's item count, and the position is shown
            // one-based. For example, index 0 in a 4-item section reads as item 1 of 4.
            val itemCountText = requireContext().resources.getQuantityString(
                R.plurals.reviewSection_currentsectionIndex,
                section.totalSectionItem,
                uiState.currentSectionItemIndex + 1,
                section.totalSectionItem
            )
            if (section.isEachItemRequired) {
                binding.txtSectionTitle.text = section.name?.appendRedStar()
                binding.txtSectionTitle.contentDescription =
                    "${section.name?.let { "$it, ${getString(R.string.required_item_red_star_accessibility)}" }} " +
                        itemCountText
            } else {
                binding.txtSectionTitle.text = section.name
                // Without the required phrase, the name and count are joined with no separator.
                binding.txtSectionTitle.contentDescription = section.name + itemCountText
            }

            binding.txtSecItemCount.text = getString(
                R.string.rating_pager_counter,
                uiState.currentSectionItemIndex + 1,
                section.totalSectionItem
            )
            // The main counter uses the overall position across all sections, also one-based.
            binding.txtMainCounter.text = getString(
                R.string.rating_pager_counter,
                uiState.currentItemIndex + 1,
                uiState.totalItemCount
            )
            binding.txtMainCounter.contentDescription =
                requireContext().resources.getQuantityString(
                    R.plurals.reviewItem_currentSectionIndex,
                    uiState.totalItemCount,
                    uiState.currentItemIndex + 1,
                    uiState.totalItemCount
                )
            // The previous control is hidden on the first item overall. INVISIBLE keeps its space,
            // so the footer layout does not shift.
            binding.grpPrevAction.visibility =
                if (uiState.currentItemIndex == 0) View.INVISIBLE else View.VISIBLE

            val currentItem = section.itemList[uiState.currentSectionItemIndex]
            // Editing is allowed only when raterStatus contains "DELIBERATE". A null status leaves
            // every answer read-only.
            val isRatingAllowed = uiState.raterStatus?.contains(RATER_STATUS_DELIBERATE) == true
            hideAllSections()
            // The section item counter is hidden for goal sections that are not category-based.
            binding.txtSecItemCount.visibility =
                if (section.type == TYPE_FUTURE_GOAL && !section.categoryBasedZaldeNor) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Only goal sections compute their own loaded flag. Question and rating items set it
            // to false, so the add-goal menu item is hidden for them.
            if (section.type == TYPE_FUTURE_GOAL) {
                bindFutureGoalSection(section, currentItem)
            } else if (currentItem.isQuestionItem) {
                viewModel.setLoaded(false)
                bindQuestionItem(section, currentItem, isRatingAllowed)
            } else {
                viewModel.setLoaded(false)
                bindRatingItem(section, currentItem, isRatingAllowed, uiState.isNumericRatingEnabled)
            }

            // imgNextAction runs onBackClick, which moves forward or leaves on the last item.
            // imgPrevAction runs onNextClick, which steps back. Both lambdas capture this uiState.
            binding.imgNextAction.setOnClickListener { onBackClick(uiState) }
            binding.imgAllSecAction.setOnClickListener { onAllSectionsClick(uiState) }
            binding.imgCategoryInfo.setOnClickListener { onCategoryInfoClick(currentItem) }
            binding.imgPrevAction.setOnClickListener { onNextClick() }

            // On the last item the forward control shows the forward arrow and is described as
            // submit. Otherwise it shows the down arrow and is described as next.
            if (uiState.currentItemIndex == uiState.totalItemCount - 1) {
                binding.arrowIcon.setImageResource(R.drawable.ic_arrow_forward)
                binding.imgNextAction.contentDescription = getString(R.string.submit)
            } else {
                binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down)
                binding.imgNextAction.contentDescription = getString(R.string.next)
            }

            // Rebuilds the options menu so the add-goal item follows the setLoaded value from this
            // bind.
            requireActivity().invalidateOptionsMenu()
        } catch (_: Exception) {
            showError(getString(R.string.err_something_went_wrong))
        }
    }

    /**
     * On the last item overall, this pops the activity's back stack. Otherwise it asks the view
     * model to move forward. Only when a move happened does it scroll to the top and announce the
     * new section title.
     */
    private fun onBackClick(uiState: ReviewBookUiState) {
        if (uiState.currentItemIndex == uiState.totalItemCount - 1) {
            FragmentUtils.popBackStack(requireActivity().supportFragmentManager)
            return
        }
        if (viewModel.moveToNextItem()) {
            binding.scrollView.fullScroll(View.FOCUS_UP)
            binding.txtSectionTitle.announceInScope(
                binding.txtSectionTitle.text.toString(), 0L, viewLifecycleOwner.lifecycleScope
            )
        }
    }

    /**
     * Shows every section in the sheet. Those rows carry no itemID, so a pick reaches
     * viewModel.selectSection.
     */
    private fun onAllSectionsClick(uiState: ReviewBookUiState) {
        showReviewSheet(
            ReviewSheetRoot(
                itemType = ReviewItemSheetType.RIGHT_COUNT.value,
                title = getString(R.string.all_sections),
                listItems = uiState.allSectionsList
            )
        )
    }

    /**
     * Lists the current item's categories, built by ReviewRatingHelper, under a "categories"
     * lead-in.
     */
    private fun onCategoryInfoClick(currentItem: ItemUiState) {
        showReviewSheet(
            ReviewSheetRoot(
                itemType = ReviewItemSheetType.DESCRIPTION_WITH_BULLETED_LIST.value,
                title = getString(R.string.category),
                description = "${getString(R.string.categories)} - ",
                listItems = with(ReviewRatingHelper) { currentItem.toSheetItems() }
            )
        )
    }

    /**
     * Steps back one item and, when a move happened, scrolls to the top and announces the section
     * title, the same as the forward step.
     */
    private fun onNextClick() {
        if (viewModel.moveToPreviousItem()) {
            binding.scrollView.fullScroll(View.FOCUS_UP)
            binding.txtSectionTitle.announceInScope(
                binding.txtSectionTitle.text.toString(), 0L, viewLifecycleOwner.lifecycleScope
            )
        }
    }

    /**
     * Every review sheet uses the "ratingDialog" tag on the activity's fragment manager.
     */
    private fun showReviewSheet(reviewSheetRoot: ReviewSheetRoot) {
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            ReviewBottomSheetFragment.newInstance(reviewSheetRoot),
            "ratingDialog"
        )
    }

    /**
     * Category groups always get a single column. Otherwise, phones get one column and other
     * devices a two-column grid. It is called with false at startup and with the section's flag on
     * each goal bind.
     */
    private fun configureLayoutManager(isCategorized: Boolean = false) {
        binding.rcGoalItems.layoutManager = when {
            isCategorized -> LinearLayoutManager(requireContext())
            AppshellConfiguration.getInstance().isPhone ->
                LinearLayoutManager(requireContext())
            else -> GridLayoutManager(requireContext(), 2)
        }
    }

    /**
     * Builds a new rating adapter for this item and scale and shows the list built by the view
     * model. Each callback updates the selected-rating text, sends the change through
     * updateRatingSelection, shows progress when the second value of the result is true, and
     * submits the first value as the new list.
     */
    private fun setupRatingComponent(
        mutableList: List<RatingModel>?,
        enableRating: Boolean,
        item: ItemUiState,
        scales: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>?
    ) {
        ratingComponentAdapter = RatingAdapter(
            null,
            object : RatingAdapter.OnRatingSelectedListener {
                override fun onRatingCleared(
                    pos: Int,
                    selectedItemId: String?,
                    selectedRatingItem: RatingModel?
                ) {
                    // Clearing a rating when offline stops before anything changes. Otherwise the
                    // text is cleared and a null level is sent.
                    if (isOfflineAndNotify()) return
                    SnackbarHelper.setTextOrHide(binding.layoutRating.txtSelectedRating, null)
                    binding.layoutRating.txtSelectedRating.contentDescription = ""
                    val result = viewModel.updateRatingSelection(item, null, sectionRatingScale = scales)
                    if (result.second) {
                        showHideProgress(true)
                    }
                    ratingComponentAdapter.submitList(result.first)
                }

                override fun onRatingSelected(
                    pos: Int,
                    selectedItemId: String?,
                    ratingItem: RatingModel?
                ) {
                    // A null rating model is ignored, and the offline check runs before any text
                    // changes.
                    val selectedRatingItem = ratingItem ?: return
                    if (isOfflineAndNotify()) return
                    SnackbarHelper.setTextOrHide(binding.layoutRating.txtSelectedRating, selectedRatingItem.name)
                    binding.layoutRating.txtSelectedRating.contentDescription =
                        if (selectedRatingItem.name.isNullOrBlank()) "" else
                            "${selectedRatingItem.name}; " +
                            "${getString(review.rating.R.string.a11y_selected)}"
                    // The level sent to the view model is built from the model's name and
                    // ratingId, together with its value and the section scale.
                    val result = viewModel.updateRatingSelection(
                        item,
                        ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel(
                            selectedRatingItem.name,
                            selectedRatingItem.ratingId
                        ),
                        selectedRatingItem.value,
                        scales
                    )
                    if (result.second) {
                        showHideProgress(true)
                    }
                    ratingComponentAdapter.submitList(result.first)
                }
            },
            true
        )
        // The adapter receives the inverse of enableRating.
        ratingComponentAdapter.setHasSelection(!enableRating)
        binding.layoutRating.ratingRecycler.adapter = ratingComponentAdapter
        ratingComponentAdapter.submitList(mutableList)
        // The scroll is posted so it runs after the list has been laid out. When nothing is
        // selected, indexOfFirst gives -1, which fails the indices check, so no scroll happens.
        if (mutableList?.isNotEmpty() == true) {
            val index = mutableList.indexOfFirst { it.isSelected }
            if (index in mutableList.indices) {
                binding.layoutRating.ratingRecycler.post { scrollToSelected(index) }
            }
        }
    }

    private fun scrollToSelected(index: Int) {
        binding.layoutRating.ratingRecycler.layoutManager?.scrollToPosition(index)
    }

    /**
     * Saves typed text for one item. The two flags go straight to updateCommentOrQuestion: (true,
     * false) for a rating comment, (true, true) for a question comment, and (false, true) for an
     * essay answer. It is an inner class so it can reach the fragment's view model and offline
     * check.
     */
    inner class AnswerTextWatcher(
        private val isComment: Boolean,
        private val isQuestion: Boolean,
        private val currentItem: ItemUiState,
        private val txtMore: AppCompatTextView
    ) : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            // Not implemented
        }

        override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            // Not implemented
        }

        /**
         * Sends the full text on every change. When offline, each change shows the snackbar and
         * nothing is sent. Blank or whitespace-only text hides the "more" link, and this watcher
         * never shows it again.
         */
        override fun afterTextChanged(s: Editable) {
            if (!isOfflineAndNotify()) {
                viewModel.updateCommentOrQuestion(isComment, isQuestion, currentItem, s.toString())
            }
            if (s.toString().trim().isEmpty()) {
                txtMore.visibility = View.GONE
            }
        }
    }

    /**
     * When the goal screen returns GOAL_LIST_REFRESH as true, the whole book is reloaded as a
     * refresh for the same review id, without passing a section.
     */
    private fun registerCreateGoalListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "GOAL_CREATE_REQUEST_FUTURE",
            viewLifecycleOwner
        ) { requestKey, result ->
            if (requestKey == "GOAL_CREATE_REQUEST_FUTURE" &&
                result.getBoolean("GOAL_LIST_REFRESH")
            ) {
                viewModel.loadReviewBook(reviewId, isRefresh = true)
            }
        }
    }

    private fun registerEditGoalListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "GOAL_EDIT_REQUEST_FUTURE",
            viewLifecycleOwner
        ) { requestKey, result ->
            if (requestKey == "GOAL_EDIT_REQUEST_FUTURE" &&
                result.getBoolean("GOAL_LIST_REFRESH")
            ) {
                viewModel.loadReviewBook(reviewId, isRefresh = true)
            }
        }
    }

    /**
     * Applies theme colours and accessibility settings once per view: headings for titles, role
     * descriptions, and enlarged touch targets for the small controls.
     */
    private fun applyViewStyles() {
        binding.progressBar.setIndicatorColor(ThemeUtil.primaryColor)
        ImageViewCompat.setImageTintList(binding.layoutRating.imgRatingInfoAction, ThemeUtil.primaryTint)
        ImageViewCompat.setImageTintList(binding.imgCategoryInfo, ThemeUtil.primaryTint)
        ImageViewCompat.setImageTintList(binding.imgNextAction, ThemeUtil.primaryTint)
        ImageViewCompat.setImageTintList(binding.imgPrevAction, ThemeUtil.primaryTint)
        ImageViewCompat.setImageTintList(binding.imgActionIcon, ThemeUtil.primaryTint)
        ThemeUtil.applyPrimaryButtonStyle(binding.emptyGoals.btnCreateGoal)
        binding.layoutRating.txtVwMoreDesc.setTextColor(ThemeUtil.actionableColor)
        binding.layoutRating.txtVwMoreCmt.setTextColor(ThemeUtil.primaryColor)
        binding.layoutQuestion.txtVwMoreCmt.setTextColor(ThemeUtil.primaryColor)
        binding.layoutQuestion.txtVwMoreAnswer.setTextColor(ThemeUtil.primaryColor)
        binding.layoutRating.txtSelectedRating.setTextColor(ThemeUtil.primaryColor)
        AccessibilityUtil.setHeading(binding.txtSectionTitle)
        AccessibilityUtil.setHeading(binding.layoutRating.txtOtherCntLbl)
        AccessibilityUtil.setHeading(binding.layoutQuestion.txtOtherCntLbl)
        AccessibilityUtil.setRoleDescription(binding.imgPrevAction)
        AccessibilityUtil.setRoleDescription(binding.imgNextAction)
        AccessibilityUtil.setRoleDescription(binding.imgAllSecAction)
        AccessibilityUtil.setRoleDescription(binding.imgCategoryInfo)
        AccessibilityUtil.setRoleDescription(binding.layoutRating.txtVwMoreDesc)
        AccessibilityUtil.setRoleDescription(binding.layoutRating.txtVwMoreCmt)
        AccessibilityUtil.setRoleDescription(binding.layoutQuestion.txtVwMoreCmt)
        AccessibilityUtil.setRoleDescription(binding.layoutQuestion.txtVwMoreAnswer)
        AccessibilityUtil.setRoleDescription(binding.layoutRating.imgRatingInfoAction)
        AccessibilityUtil.enlargeTouchTarget(binding.imgPrevAction)
        AccessibilityUtil.enlargeTouchTarget(binding.imgNextAction)
        AccessibilityUtil.enlargeTouchTarget(binding.imgAllSecAction)
        AccessibilityUtil.enlargeTouchTarget(binding.imgCategoryInfo)
        AccessibilityUtil.enlargeTouchTarget(binding.layoutRating.txtVwMoreDesc)
        AccessibilityUtil.enlargeTouchTarget(binding.layoutRating.txtVwMoreCmt)
        AccessibilityUtil.enlargeTouchTarget(binding.layoutQuestion.txtVwMoreCmt)
        AccessibilityUtil.enlargeTouchTarget(binding.layoutQuestion.txtVwMoreAnswer)
        AccessibilityUtil.enlargeTouchTarget(binding.layoutRating.imgRatingInfoAction)
    }

    /**
     * The LiveData is observed with the view lifecycle, so updates stop at onDestroyView, when the
     * binding is cleared.
     */
    private fun observeUiState() {
        viewModel.getReviewBookLiveData().observe(viewLifecycleOwner) { resource ->
            handleUiState(resource)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            this@ReviewBookDetailFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState()
            }
        }
    }

    /**
     * Flips the group's expanded flag and records it in categoryExpandedState so later rebinds
     * keep it. It then puts a copied item into a new list rather than changing the shown item. If
     * no row with that key is found, nothing is submitted.
     */
    override fun onCategoryToggled(categoryItem: CategoryGroupItem) {
        val newExpanded = !categoryItem.isExpanded
        categoryExpandedState[categoryItem.getItemKey()] = newExpanded
        val currentList = goalAdapter.currentList.toMutableList()
        val index = currentList.indexOfFirst { it.getItemKey() == categoryItem.getItemKey() }
        if (index != -1) {
            currentList[index] = (currentList[index] as CategoryGroupItem).copy(isExpanded = newExpanded)
            goalAdapter.submitList(currentList)
        }
    }

    /**
     * Goals without an id are ignored. Otherwise the goal detail screen replaces this one on the
     * back stack, with the review, current section and goal item ids.
     */
    override fun onGoalClicked(goalItem: ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail) {
        goalItem.id?.let { goalId ->
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager,
                FutureGoalDetailFragment.newInstance(goalId, reviewId, viewModel.currentSectionId, goalItem.itemId)
            )
        }
    }

    /**
     * The action listener for this goal is registered before the menu opens, so the menu's result
     * reaches handleGoalAction with this goal's ids. Edit and delete are offered only when the
     * goal's own actions allow them. With neither, the menu opens empty.
     */
    override fun onGoalActionClicked(goalItem: ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail) {
        registerActionListener(goalItem.id, goalItem.itemId)
        val actionList = mutableListOf<FutureGoalActions>().apply {
            if (goalItem.actions?.contains(ACTION_EDIT_GOAL_DEFINITION) == true) {
                add(FutureGoalActions(id = "menu_edit", menuName = AppContext.get().getString(R.string.edit_goal)))
            }
            if (goalItem.actions?.contains(ACTION_DELETE_ITEM) == true) {
                add(FutureGoalActions(id = "menu_delete", menuName = AppContext.get().getString(R.string.delete)))
            }
        }
        FragmentUtils.showDialogFragment(
            requireActivity().supportFragmentManager,
            GenericMenuListBottomSheetFragment.newInstance(getString(R.string.actions_title), actionList),
            "actions"
        )
    }

    /**
     * Loading shows progress. Success hides it and binds, or shows a generic error when data is
     * null. Error hides progress and shows the message from the resource.
     */
    private fun handleUiState(result: Resource2<ReviewBookUiState>) = when (result.status) {
        Status.LOADING -> showHideProgress(true)
        Status.SUCCESS -> {
            showHideProgress(false)
            result.data?.let { bindUiState(it) } ?: showError(getString(R.string.err_something_went_wrong))
        }
        Status.ERROR -> {
            showHideProgress(false)
            showError(result.message, null, true)
        }
    }

    /**
     * The menu provider is tied to the view lifecycle and is active only while RESUMED. The
     * add-goal item's visibility comes from isLoaded and is refreshed by invalidateOptionsMenu in
     * bindUiState.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_review_book_detail, menu)
                menu.findItem(R.id.action_add_goal).isVisible = viewModel.isLoaded()
                menu.findItem(R.id.action_add_goal).contentDescription =
                    AppContext.get().getString(R.string.create_goal)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    R.id.action_add_goal -> {
                        // In category-based sections the user first picks a category in
                        // showRatingSheet. In other sections goal creation opens directly.
                        if (isCurrentSectionActive()) {
                            showRatingSheet()
                        } else {
                            openCreateGoal()
                        }
                        true
                    }
                    else -> false
                }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Registered again each time a goal's menu opens, replacing the previous listener. The goalId
     * and itemId it captures therefore belong to the last goal tapped.
     */
    private fun registerActionListener(goalId: String?, itemId: String?) {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ACTION_REQUEST",
            viewLifecycleOwner
        ) { _, bundle ->
            val action = if (bundle.containsKey("SELECTED_ACTION")) {
                if (AndroidVersionChecks.isAndroid13OrLater()) {
                    bundle.getParcelable("SELECTED_ACTION", FutureGoalActions::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<FutureGoalActions>("SELECTED_ACTION")
                }
            } else {
                null
            }
            handleGoalAction(action, goalId, itemId)
        }
    }

    /**
     * When offline, nothing is sent and the stored date stays as it was. Otherwise the new date is
     * written into the item's stored response so the shown state matches. The server-format date
     * is then posted with the item's current comment. If the item has no stored response object,
     * only the post happens.
     */
    private fun onDatePicked(
        currentItem: ItemUiState,
        itemId: String,
        selectedDate: LocalizedDate
    ) {
        if (isOfflineAndNotify()) return
        currentItem.currentUserEntry?.ratingItemDetail?.questionDateResponse?.dateWithLocale =
            selectedDate.toSabaDateMoshi()
        val dateString = toServerDateString(selectedDate.date)
        val comment = currentItem.currentUserEntry?.ratingItemDetail?.comment
        viewModel.setItemRatingHelper(
            ReviewItemRatingPostHelper(
                observableId = itemId,
                comment = comment,
                questionDateResponse = dateString
            )
        )
    }

    /**
     * Collects the flow from fetchRatingItem for this goal on the IO dispatcher and handles each
     * result on the main thread. Loading shows progress. Success hides it and reloads the whole
     * book. Error hides it and shows the message.
     */
    private fun deleteFutureGoal(goalId: String, itemId: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchRatingItem(
                reviewId,
                viewModel.currentSectionId,
                itemId,
                goalId
            ).collectLatest { result ->
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        Status.LOADING -> showHideProgress(true)
                        Status.SUCCESS -> {
                            showHideProgress(false)
                            viewModel.loadReviewBook(reviewId, isRefresh = true)
                        }
                        Status.ERROR -> {
                            showHideProgress(false)
                            showError(result.message, null, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * When offline, nothing changes. Otherwise the stored date is set to null, and an empty date,
     * an empty choice list and an empty answer are posted, while the comment is kept.
     */
    private fun onDateCleared(currentItem: ItemUiState, itemId: String) {
        if (isOfflineAndNotify()) return
        currentItem.currentUserEntry?.ratingItemDetail?.questionDateResponse?.dateWithLocale = null
        val comment = currentItem.currentUserEntry?.ratingItemDetail?.comment
        viewModel.setItemRatingHelper(
            ReviewItemRatingPostHelper(
                observableId = itemId,
                comment = comment,
                questionDateResponse = "",
                questionChoiceResponse = emptyList(),
                answerTemp = ""
            )
        )
    }

    /**
     * Opens the date picker for a date question, with limits taken from the question's date
     * policy. When offline, it only shows the snackbar.
     */
    fun openDatePicker(itemId: String, currentItem: ItemUiState) {
        if (isOfflineAndNotify()) return
        val detail = currentItem.questionDetail
        val dateType = detail?.datePolicyType.orEmpty()
        var fromAfterTime: Long? = null
        var toBeforeTime: Long? = null

        // DATE_AFTER and DATE_BETWEEN take the first choice's date as the lower limit.
        // DATE_BETWEEN takes the second choice as the upper limit, and DATE_BEFORE takes the first
        // choice as the upper limit. A missing choice leaves that limit null.
        if (dateType == ReviewDateType.DATE_AFTER.value ||
            dateType == ReviewDateType.DATE_BETWEEN.value
        ) {
            detail?.choices?.getOrNull(0)?.choiceDate?.dateWithLocale?.date?.let { fromAfterTime = it }
        }

        if (dateType == ReviewDateType.DATE_BETWEEN.value) {
            toBeforeTime = detail?.choices?.getOrNull(1)?.choiceDate?.dateWithLocale?.date
        } else if (dateType == ReviewDateType.DATE_BEFORE.value) {
            toBeforeTime = detail?.choices?.getOrNull(0)?.choiceDate?.dateWithLocale?.date
        }

        val calendar = Calendar.getInstance()
        // The DATE_AFTER limit moves one day later and the DATE_BEFORE limit one day earlier. For
        // example, "after day D" gives D + 1 as the earliest limit. DATE_BETWEEN limits are passed
        // unchanged.
        when (currentItem.questionDetail?.datePolicyType) {
            ReviewDateType.DATE_AFTER.value -> {
                if (fromAfterTime != null) {
                    calendar.time = Date(fromAfterTime!!)
                    calendar.add(Calendar.DATE, 1)
                    fromAfterTime = calendar.timeInMillis
                }
            }

            ReviewDateType.DATE_BEFORE.value -> {
                if (toBeforeTime != null) {
                    calendar.time = Date(toBeforeTime!!)
                    calendar.add(Calendar.DATE, -1)
                    toBeforeTime = calendar.timeInMillis
                }
            }
        }

        val datePickerDialog = DatePickerDialog2(
            { selectedDate ->
                onDatePicked(currentItem, itemId, selectedDate)
            },
            binding.layoutQuestion.txtDateSelection,
            true,
            fromAfterTime,
            toBeforeTime,
            { onDateCleared(currentItem, itemId) }
        )

        // The picker starts on the stored answer's date, or on today when there is none. The month
        // is stored one-based because Calendar.MONTH counts from 0, so January is stored as 1.
        val bundle = Bundle()
        val calendarNew = Calendar.getInstance()
        currentItem.currentUserEntry?.ratingItemDetail?.questionDateResponse?.dateWithLocale?.date?.let {
            calendarNew.time = Date(it)
        }
        bundle.putInt("day", calendarNew.get(Calendar.DAY_OF_MONTH))
        bundle.putInt("month", calendarNew.get(Calendar.MONTH) + 1)
        bundle.putInt("year", calendarNew.get(Calendar.YEAR))
        datePickerDialog.setArguments(bundle)
        // Shown through the activity's framework fragment manager, not the support manager used
        // for every other dialog here.
        datePickerDialog.show(requireActivity().getFragmentManager(), "datePicker")
    }

    private fun collectUiState() = Unit

    companion object {
        private const val KEY_REVIEW_ID = "review_id"
        private const val KEY_SECTION_ID = "section_id"
        private const val RESULT_REVIEW_ITEM = "review_item"
        private const val REQUEST_KEY_ITEM_SELECT_LISTENER = "item_select_listener"
        private const val RATER_STATUS_DELIBERATE = "DELIBERATE"
        private const val ACTION_ADD_ITEM = "ADD_ITEM"
        private const val ACTION_VIEW_DETAILS = "VIEW_DETAILS"
        private const val ACTION_EDIT_GOAL_DEFINITION = "EDIT_GOAL_DEFINITION"
        private const val ACTION_DELETE_ITEM = "DELETE_ITEM"
        private const val TYPE_FUTURE_GOAL = "1400"

        /**
         * Builds the fragment with its arguments. An empty sectionId makes onViewCreated load with
         * isStartResume set, starting at the first unanswered item.
         */
        fun newInstance(reviewID: String, sectionId: String = ""): ReviewBookDetailFragment =
            ReviewBookDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_REVIEW_ID, reviewID)
                    putString(KEY_SECTION_ID, sectionId)
                }
            }
    }
}
