/*
 * Drives a screen that carries out one review action: finalize, complete, submit for approval,
 * submit and release, or release. It lets the user view, override or type a rating before posting.
 * Loading runs as a chain: bindViewModel fetches the details, handleReviewDetails stores them and
 * fetches the score, and the score set in the view model is observed by onReviewScoreChanged,
 * which binds the overall rating, raters, approvers and override section. User edits to the range
 * field, rating list, override switch and comment flow back into the view model, whose updateState
 * and overrideEnabled flags steer reloadRatingData and updateSubmitButton. onSubmitClicked builds
 * a JSON body per action type and observes the post, which ends in a dialog that leaves the
 * screen.
 */
package app.observers

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.reviewMVVM.data.model.AdditionalDataModel
import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel
import com.garrinix.screens.reviewMVVM.data.model.ReviewPercentModel
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel
import com.garrinix.screens.reviewMVVM.ui.OverallRatingBarView
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewActionType
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewOverrideRatingUpdateState
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewScoreState
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ESignatureUtil
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil
import app.accessibility.AccessibilityUtil
import app.base.BaseFragment
import app.tracking.ScreenContract
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.appendRedStar
import app.core.showSnackbar
import app.recycler.FragmentHolderProvider
import app.binding2.RatingReviewBinding
import app.binding2.ResultItemBinding
import app.model2.CourseDetail
import app.model2.LevelHolder
import app.model2.LocalizedDate
import app.model2.ReviewRecord
import reviewscore.RatingModel
import reviewscore.RatingAdapter
import reviewscore.ReviewerAdapter
import reviewscore.ApproverAdapter
import reviewscore.ReviewScoreAdapter
import review.rating2.ReviewRatingHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class ReviewFragment : BaseFragment(), ScreenContract {
    companion object {
        /**
         * Packs the four values under the keys that the lazy reviewId, reviewActionType,
         * showDateAndComment and mandateDateAndComment fields read back, so a key renamed here
         * must be renamed there too.
         */
        fun newInstance(
            id: String,
            actionType: ReviewActionType,
            showDateAndComment: Boolean,
            mandateDateAndComment: Boolean
        ): ReviewFragment {
            val fragment = ReviewFragment()
            fragment.arguments = Bundle().apply {
                putString("id", id)
                putSerializable("review_action_type", actionType)
                putBoolean("show_date_and_comment", showDateAndComment)
                putBoolean("mandate_date_and_comment", mandateDateAndComment)
            }
            return fragment
        }
    }

    /**
     * Field-injected; it must be set before the first access of viewModel, whose lazy initializer
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed to the reviewer, approver and score list adapters.
     */
    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Shared by the layout inflation in onCreateView and by the reviewer, approver, score and
     * rating list adapters.
     */
    private val dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    private lateinit var binding: RatingReviewBinding
    private lateinit var approverAdapter: ReviewerAdapter
    private lateinit var reviewParticipantAdapter: ApproverAdapter
    private lateinit var overrideRatingComponentAdapter: RatingAdapter
    private var reviewDetailBean: CourseDetail? = null
    /**
     * Created on first use, after injection; every later access in this class returns that same
     * lazily built instance.
     */
    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory, ReviewScoreViewModel::class.java
        )
    }
    /**
     * Read once from the arguments. When it is null, every reviewId?.let block is skipped,
     * including the initial detail load in bindViewModel.
     */
    private val reviewId by lazy { arguments?.getString("id") }
    private val reviewActionType: ReviewActionType? by lazy {
        arguments?.getSerializable("review_action_type") as ReviewActionType
    }
    /**
     * Maps a rater's party id to the label from ReviewRatingHelper.getRaterLabel. bindRaters fills
     * it, and the same map is handed to ReviewerAdapter and to getReviewerDisplayName in
     * applyPersonData, so rater labels must be stored before approvers are bound. A repeated party
     * id overwrites its earlier label.
     */
    private val overrideMap by lazy { HashMap<String, String>() }
    /**
     * Both flags default to false when the fragment has no arguments.
     */
    private val showDateAndComment by lazy { arguments?.getBoolean("show_date_and_comment") ?: false }
    private val mandateDateAndComment by lazy { arguments?.getBoolean("mandate_date_and_comment") ?: false }

    /**
     * Runs validateManualNumber on each edit of the manual range field. bindManualRating and the
     * switch-off path remove this watcher around their own setText calls, so the value they write
     * is not validated as if typed.
     */
    private val rangeInputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val str = s.toString()
            validateManualNumber(str)
        }
    }

    /**
     * Marks the comment as the latest source of change and re-evaluates the action button through
     * the fromComments branch of updateSubmitButton. bindOverriddenComment detaches it while
     * loading the saved comment, so that load does not arrive here.
     */
    private val overriddenCommentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            viewModel.updateState = ReviewOverrideRatingUpdateState.FROM_OVERRIDE_COMMENT
            updateSubmitButton(true)
        }
    }

    /**
     * Observers are kept as fields so that every fetch of the same kind reuses one handler. Each
     * one is attached with viewLifecycleOwner, so delivery stops when the view is destroyed.
     */
    private val reviewScoreObserver =
        Observer<Resource2<ReviewScoreModel>> {
            handleReviewScoreResult(it)
        }
    private val submitResultObserver =
        Observer<Resource2<String>> {
            handleActionResult(it)
        }
    private val ratingPercentObserver =
        Observer<Resource2<ReviewPercentModel>> {
            handleRatingPercent(it)
        }
    private val revertObserver =
        Observer<Resource2<Boolean>> {
            handleRevertResult(it)
        }
    private val additionalDataObserver =
        Observer<Resource2<AdditionalDataModel>> {
            handleAdditionalData(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped under the same flag that skips inflation in onCreateView, so the loading chain
        // starts only when a new binding was made.
        if (!viewDestroyed) {
            // Starts the chain: detail fetch, then score fetch, then binding in
            // onReviewScoreChanged.
            bindViewModel()
        }
        // Resize mode applies while this screen is shown, and onDestroy sets pan mode back, so the two
        // must change together.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Bottom navigation is hidden only when the host is SPCActivity; onDestroy shows it again
        // under the same check.
        if (activity is SPCActivity)
            (activity as SPCActivity).hideBottomNavigation()
        // Passes the action type's screen title to showSnackbarMessage; the title is null when no
        // action type was given.
        showSnackbarMessage(reviewActionType?.screenTitle, true)
        AccessibilityUtil.setHeading(binding.textViewReviewCycleTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When viewDestroyed is true, the binding from an earlier call is returned as it stands
        // instead of being inflated again.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_review_actions,
                container,
                false,
                dataBindingComponent
            )
            // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (activity is SPCActivity)
            (activity as SPCActivity).showBottomNavigation()
    }

    /**
     * Receives the person data requested by loadAdditionalData. A null or empty map leaves the
     * lists as they are, and an error shows a generic no-data snackbar.
     */
    private fun handleAdditionalData(input: Resource2<AdditionalDataModel>) {
        when (input.state) {
            Status.LOADING -> {}
            Status.SUCCESS -> {
                val data = input.value
                val personsData = data?.map
                if (personsData != null && personsData.isNotEmpty()) {
                    applyApproverData(personsData)
                }
            }
            Status.ERROR -> {
                binding.root.showSnackbar(getString(R.string.knowledge_base_no_data_found))
            }
        }
    }

    /**
     * Makes a new ReviewerAdapter on each call and shares overrideMap with it so rows can show
     * rater labels. A null detail leaves the list untouched.
     */
    private fun bindApprovers(reviewDetailApp: CourseDetail?) {
        if (reviewDetailApp != null) {
            approverAdapter = ReviewerAdapter(dataBindingComponent, appExecutors, overrideMap)
            binding.feedbackList.adapter = approverAdapter
            // Filtered the same way as in bindApproversSection, which calls this only after that
            // filter returned a non-empty list.
            val approvers = filterApprovers(reviewDetailApp.items)
            approverAdapter.submitList(approvers)
        }
    }

    /**
     * Fills each media participant of the detail from three sources in turn. The person map
     * supplies the picture URL to setAlbumName and the name to setStreamUrl. A matching approver
     * record sets the version text to the reviewer display name. A matching rater score then sets
     * it to the rater label, so when both match, the rater label is what remains.
     */
    private fun applyPersonData(map: Map<String, AdditionalDataModel.PersonData?>, reviewDetailApp: CourseDetail) {
        for (participant in reviewDetailApp.media) {
            // containsKey is tested because map values may be null; a key with a null value passes
            // null to both setters.
            if (map.containsKey(participant.identifier)) {
                val personData = map[participant.identifier]
                participant.setAlbumName(personData?.pictureURL)
                participant.setStreamUrl(personData?.personName)
            }
            val approverRecord = reviewDetailApp.items.firstOrNull { it.approverId == participant.identifier }
            if (approverRecord != null) {
                participant.setVersion(ReviewRatingHelper.getReviewerDisplayName(approverRecord, overrideMap))
            }
            // Read from the current score data in the view model. With no score loaded yet, only
            // the person data and the approver name are applied.
            val ratersScoreSummary = viewModel.getScoreData().value?.restReviewScore?.ratersScoreSummary
            if (ratersScoreSummary != null) {
                val raterScore = ratersScoreSummary.firstOrNull { participant.identifier == it?.reviewRater?.party?.id }
                if (raterScore != null) {
                    participant.setVersion(ReviewRatingHelper.getRaterLabel(raterScore, reviewDetailApp))
                }
            }
        }
    }

    /**
     * Casts the secondary icon's background to GradientDrawable, so the layout must give it a
     * shape background. The stroke is 1 dp wide in the selected-item color.
     */
    private fun setGradientStroke(overallRatingHolder: ResultItemBinding) {
        val drawable = overallRatingHolder.secondaryIcon.background as GradientDrawable
        drawable.setStroke(
            AppContext.dpToPx(1).toInt(),
            AppContext.getResources().getColor(R.color.serch_selected_item_color, null)
        )
    }

    /**
     * Asks the view model for the percentage matching ratingValue, but only while the percentage
     * field is visible; the answer arrives in handleRatingPercent. Nothing is requested without a
     * review id.
     */
    private fun requestRatingPercent(ratingValue: String) {
        if (binding.reviewOverrideRatingLayout.binding.editTextEnterManualPercentageRange.visibility == View.VISIBLE) {
            reviewId?.let {
                viewModel.getReviewPercent(it, ratingValue).observe(viewLifecycleOwner, ratingPercentObserver)
            }
        }
    }

    /**
     * Writes the calculated overall percentage into the percentage field when overrides are
     * allowed and the detail is in percent mode. With no score data, the field is emptied.
     */
    private fun refreshOverrideValue() {
        if (viewModel.isOverrideAllowed()) {
            val detail = reviewDetailBean
            if (detail != null && ReviewRatingHelper.shouldShowPercentRating(detail)) {
                val scoreModel = viewModel.getScoreData().value
                val percent = scoreModel?.let { viewModel.formatOverallPercent(it) } ?: ""
                setPercentText(percent)
            }
        }
    }

    // Enables the action button once an override rating (and, when shown, an override comment) is present
    private fun updateSubmitButton(fromComments: Boolean = false) {
        val overriddenComment = binding.reviewOverrideRatingLayout.binding.editTextOverridenComment
        // A hidden comment field counts as filled, so the comment is required only while it is
        // shown.
        val isCommentFilled =
            overriddenComment.visibility != View.VISIBLE || !overriddenComment.text.isNullOrBlank()
        // fromComments is true only when called from the comment watcher. That branch can also
        // enable the button from a selected rating when no override rating exists.
        if (fromComments) {
            // Without an override rating, the comment must be filled and one of two things must
            // hold: a selected rating whose label is not the note text, or an override last
            // changed through the comment with overrideEnabled set. Example: a rating is selected,
            // the label shows a level name and the comment field is hidden, so the button is
            // enabled and the note hidden.
            if (viewModel.getOverrideRating().value == null) {
                if (viewModel.getSelectedRating().value != null
                    && binding.reviewOverrideRatingLayout.binding.overrideRatingValue.text !=
                    AppContext.getResources().getString(R.string.note)
                    && isCommentFilled
                ) {
                    LayoutFactory.applyEnabledState(binding.buttonAction, true)
                    binding.textViewNote.visibility = View.GONE
                    return
                }
                if (viewModel.updateState == ReviewOverrideRatingUpdateState.FROM_OVERRIDE_COMMENT
                    && viewModel.overrideEnabled
                    && isCommentFilled
                ) {
                    LayoutFactory.applyEnabledState(binding.buttonAction, true)
                    binding.textViewNote.visibility = View.GONE
                    return
                }
                // No condition met: the button drops to half alpha and the note is shown.
                LayoutFactory.applyEnabledState(binding.buttonAction, false, 0.5f)
                binding.textViewNote.visibility = View.VISIBLE
            } else {
                if (isCommentFilled) {
                    LayoutFactory.applyEnabledState(binding.buttonAction, true)
                    binding.textViewNote.visibility = View.GONE
                    return
                }
                LayoutFactory.applyEnabledState(binding.buttonAction, false, 0.5f)
                binding.textViewNote.visibility = View.VISIBLE
            }
        } else {
            // On the range field and rating list path, an override rating together with a filled
            // comment enables the button.
            if (viewModel.getOverrideRating().value != null && isCommentFilled) {
                LayoutFactory.applyEnabledState(binding.buttonAction, true)
                binding.textViewNote.visibility = View.GONE
                return
            }
            // With no override rating, a range entry with overrideEnabled set in the view model
            // also enables the button when the comment is filled.
            if (viewModel.updateState == ReviewOverrideRatingUpdateState.FROM_RANGE_MANUALLY
                && viewModel.overrideEnabled
                && isCommentFilled
            ) {
                LayoutFactory.applyEnabledState(binding.buttonAction, true)
                binding.textViewNote.visibility = View.GONE
                return
            }
            LayoutFactory.applyEnabledState(binding.buttonAction, false, 0.5f)
            binding.textViewNote.visibility = View.VISIBLE
        }
    }

    /**
     * The first call builds the RatingAdapter with its selection callbacks and attaches it to the
     * disabled override list. Later calls with refreshRatedLevelAndComment true reuse that
     * adapter, so a refresh must not come before the first bind.
     */
    private fun setRatingLevels(
        ratingLevels: List<RatingModel>?, overallRating: RatingModel?, refreshRatedLevelAndComment: Boolean = false
    ) {
        if (!refreshRatedLevelAndComment) {
            overrideRatingComponentAdapter = RatingAdapter(
                overallRating, object : RatingAdapter.OnRatingSelectedListener {
                    // Clearing the rated level shows the range fields only when access is denied and
                    // the cleared level has this id. Other levels leave visibility unchanged.
                    override fun onRatingCleared(position: Int, ratingId: String?, item: RatingModel?) {
                        // updateState is set before the selection reaches the view model.
                        // reloadRatingData branches on it, and any state other than
                        // FROM_RANGE_MANUALLY makes it write the override rating into the range
                        // field.
                        viewModel.updateState = ReviewOverrideRatingUpdateState.FROM_RATING
                        viewModel.selectOverrideRating(item)
                        val detail = viewModel.getReviewDetail().value
                        if (detail != null && ReviewRatingHelper.isAccessDenied(detail)
                            && ratingId == "rtlvl000000000000006"
                        ) {
                            showOverrideRanges()
                        }
                    }

                    // With access denied, picking the level with id rtlvl000000000000006 hides
                    // both range fields, while any other level shows them through
                    // showOverrideRanges. Without access denial, visibility stays as it is.
                    override fun onRatingSelected(position: Int, ratingId: String?, item: RatingModel?) {
                        viewModel.updateState = ReviewOverrideRatingUpdateState.FROM_RATING
                        val detail = viewModel.getReviewDetail().value
                        if (detail != null && ReviewRatingHelper.isAccessDenied(detail)) {
                            if (item?.ratingId == "rtlvl000000000000006") {
                                setManualRangeVisibility(true)
                                setPercentageRangeVisibility(true)
                            } else {
                                showOverrideRanges()
                            }
                        }
                        viewModel.selectOverrideRating(item)
                    }
                }
            )
            // The adapter starts with setHasSelection(true) and the list disabled;
            // enableRatingAdapter and the override switch change both.
            overrideRatingComponentAdapter.setHasSelection(true)
            binding.reviewOverrideRatingLayout.binding.overrideRatingList.isEnabled = false
            binding.reviewOverrideRatingLayout.binding.overrideRatingList.adapter = overrideRatingComponentAdapter
            overrideRatingComponentAdapter.submitList(ratingLevels)
        } else {
            // Refresh path: clears the list and resubmits it on the adapter made by the first
            // call.
            overrideRatingComponentAdapter.submitList(null)
            overrideRatingComponentAdapter.submitList(ratingLevels)
        }
        // On both paths, the label under the list is rebound from overallRating.
        bindRatedLevel(overallRating)
    }

    /**
     * Checks a typed range value against the view model's minimum and maximum and turns it into an
     * override selection. Example with min 1 and max 5: "0.5" is below the minimum and "7" is
     * above the maximum, and both clear the selection. "3.456" selects the level containing it but
     * highlights the field for having more than two decimals, and "3.5" selects normally. A
     * non-numeric string compares as 0 in both checks, passes them and ends in
     * selectRatingForNumber, whose parse failure selects null.
     */
    private fun validateManualNumber(score: String?) {
        // Cleared on every call; of the branches here, only the above-maximum one sets it again.
        viewModel.overrideEnabled = false

        if (score != null && !score.isBlank()) {
            val minScore = viewModel.getMinScore().value
            // Below the minimum with access denied, the default level from findLevelSixRating is
            // selected and both range fields are hidden. Without access denial, the field is
            // highlighted and the selection cleared.
            if (minScore != null && (score.toDoubleOrNull()?.compareTo(minScore.toDouble()) ?: 0) < 0) {
                val detail = viewModel.getReviewDetail().value
                if (detail != null && ReviewRatingHelper.isAccessDenied(detail)) {
                    applyDefaultRatingLevel()
                    setManualRangeVisibility(true)
                    setPercentageRangeVisibility(true)
                    return
                }
                setRangeStrokeHighlight()
                clearManualRange()
                return
            }

            val maxScore = viewModel.getMaxScore().value
            if (maxScore != null && (score.toDoubleOrNull()?.compareTo(maxScore.toDouble()) ?: 0) > 0) {
                setRangeStrokeHighlight()
                viewModel.overrideEnabled = true
                clearManualRange()
                return
            }

            // Decimals are counted in the text after the first dot, so "3." has an empty part and
            // passes as valid.
            if (score.contains(".")) {
                val decimalPart = score.split(".")[1]
                if (decimalPart.length > 2) {
                    setRangeStrokeHighlight()
                    selectRatingForNumber(score)
                } else {
                    setRangeStrokeNormal()
                    selectRatingForNumber(score)
                }
            } else {
                setRangeStrokeNormal()
                selectRatingForNumber(score)
            }
        } else {
            val detail = viewModel.getReviewDetail().value
            if (detail != null && ReviewRatingHelper.isAccessDenied(detail)) {
                applyDefaultRatingLevel()
                setManualRangeVisibility(true)
                setPercentageRangeVisibility(true)
            } else {
                setRangeStrokeHighlight()
                clearManualRange()
            }
        }
    }

    /**
     * Same stroke as setGradientStroke, applied to the title text's background, which must
     * likewise be a GradientDrawable.
     */
    private fun setOverallStroke(ratingBarHolder: ResultItemBinding) {
        val drawable = ratingBarHolder.titleText.background as GradientDrawable
        drawable.setStroke(
            AppContext.dpToPx(1).toInt(),
            AppContext.getResources().getColor(R.color.serch_selected_item_color, null)
        )
    }

    /**
     * Passes FROM_RANGE_MANUALLY along with the null selection. In reloadRatingData, that state
     * keeps the typed text rather than rewriting it.
     */
    private fun clearManualRange() {
        viewModel.selectOverrideRating(null, ReviewOverrideRatingUpdateState.FROM_RANGE_MANUALLY)
    }

    /**
     * Stores each rater's label in overrideMap before the list is shown. The score adapter is set
     * only when both detail objects are present; otherwise the list gets a null adapter and stays
     * empty.
     */
    private fun bindRaters(
        raters: List<ReviewScoreModel.RestReviewScore.Score>,
        reviewDetailApp: CourseDetail?,
        reviewDetailInfo: RestReviewDetailsModel?
    ) {
        for (score in raters) {
            val partyId = score.reviewRater?.party?.id
            if (partyId != null) {
                overrideMap[partyId] = ReviewRatingHelper.getRaterLabel(score, reviewDetailApp)
            }
        }
        var mAdapter: ReviewScoreAdapter? = null
        if (reviewDetailApp != null && reviewDetailInfo != null) {
            mAdapter = ReviewScoreAdapter(
                dataBindingComponent,
                appExecutors,
                reviewDetailApp,
                reviewDetailInfo
            )
        }
        binding.attachmentList.adapter = mAdapter
        mAdapter?.submitList(raters)
    }

    /**
     * Adjusts the override controls by the review's score method. Manually set reviews hide the
     * switch, comment and revert controls, open the range field and rating list at full alpha, and
     * enable the action button only when access is denied. The two calculated methods only touch
     * the button, and only when the default score has no score: disabled when overrides are on,
     * enabled when they are off. The two NO methods and any other value change nothing.
     */
    private fun updateOverrideControls(reviewScoreModel: ReviewScoreModel) {
        val scoreMethod = viewModel.getReviewDetails().value?.restReviewDetail?.reviewScoreMethod
        if (scoreMethod != ReviewScoreState.NO_OLD.state && scoreMethod != ReviewScoreState.NO.state) {
            if (scoreMethod == ReviewScoreState.NO_SET_MANUALLY.state) {
                binding.reviewOverrideRatingLayout.binding.reviewOverrideCheckLayout.visibility = View.GONE
                binding.reviewOverrideRatingLayout.binding.titleOverriddenComment.visibility = View.GONE
                binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.visibility = View.GONE
                binding.reviewOverrideRatingLayout.binding.revertToCalculatedLayout.visibility = View.GONE
                binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.isEnabled = true
                binding.reviewOverrideRatingLayout.binding.overrideRatingTitle.alpha = 1.0f
                binding.reviewOverrideRatingLayout.binding.overrideRatingValue.alpha = 1.0f
                binding.reviewOverrideRatingLayout.binding.overrideRatingList.alpha = 1.0f
                enableRatingAdapter()
                binding.textViewNote.visibility = View.VISIBLE
                val detail = viewModel.getReviewDetail().value
                if (detail != null && ReviewRatingHelper.isAccessDenied(detail)) {
                    LayoutFactory.applyEnabledState(binding.buttonAction, true)
                } else {
                    LayoutFactory.applyEnabledState(binding.buttonAction, false, 0.5f)
                }
            } else if (scoreMethod == ReviewScoreState.YES_CALCULATED_WITH_ALLOW_OVERRIDE_ON.state) {
                val defaultScore = reviewScoreModel.restReviewScore.reviewScore?.defaultScore
                if (defaultScore != null && ReviewRatingHelper.hasNoScore(defaultScore)) {
                    LayoutFactory.applyEnabledState(binding.buttonAction, false, 0.5f)
                }
            } else if (scoreMethod == ReviewScoreState.YES_CALCULATE_WITH_ALLOW_OVERRIDE_OFF.state) {
                val defaultScore = reviewScoreModel.restReviewScore.reviewScore?.defaultScore
                if (defaultScore != null && ReviewRatingHelper.hasNoScore(defaultScore)) {
                    LayoutFactory.applyEnabledState(binding.buttonAction, true)
                }
            }
        }
    }

    /**
     * Binds approvers when the filter leaves any; otherwise hides the list and its title. In both
     * cases, person data is then requested for the view model's ids.
     */
    private fun bindApproversSection(reviewDetailApp: CourseDetail?) {
        val approvers = filterApprovers(reviewDetailApp?.items)
        if (!approvers.isNullOrEmpty()) {
            bindApprovers(reviewDetailApp)
            AccessibilityUtil.setHeading(binding.textViewApproversTitle)
        } else {
            binding.feedbackList.visibility = View.GONE
            binding.textViewApproversTitle.visibility = View.GONE
        }
        // Runs even when no approvers are shown, because the fetched person data also fills the
        // participant list for submit-type actions.
        reviewId?.let {
            loadAdditionalData(it)
        }
    }

    /**
     * Fills an overall rating row from the default score. With overrides allowed and percent mode,
     * the percentage goes to the status text and the subtitle uses formatScore(false). With
     * overrides allowed otherwise, the integer level value becomes the title, the subtitle uses
     * formatScore(true) and the title is stroked. Without overrides, the title is replaced by the
     * icon.
     */
    private fun bindCalculatedScore(overallData: ReviewScoreModel, overallRatingHolder: ResultItemBinding) {
        if (viewModel.isOverrideAllowed()) {
            val detail = reviewDetailBean
            if (detail != null && ReviewRatingHelper.shouldShowPercentRating(detail)) {
                overallRatingHolder.titleText.visibility = View.GONE
                overallRatingHolder.statusText.visibility = View.VISIBLE
                overallRatingHolder.statusText.text = overallData.restReviewScore.reviewScore
                    ?.defaultScore
                    ?.let { ReviewRatingHelper.formatPercentage(it) }
                overallRatingHolder.subtitleText.text = overallData.restReviewScore.reviewScore?.defaultScore
                    ?.let { viewModel.formatScore(false, it) }
                return
            }
            overallRatingHolder.titleText.text =
                overallData.restReviewScore.reviewScore?.defaultScore?.ratingLvlIntegerValue.toString()
            overallRatingHolder.subtitleText.text = overallData.restReviewScore.reviewScore?.defaultScore
                ?.let { viewModel.formatScore(true, it) }
            setOverallStroke(overallRatingHolder)
        } else {
            overallRatingHolder.titleText.visibility = View.GONE
            overallRatingHolder.icon.visibility = View.VISIBLE
            overallRatingHolder.subtitleText.text = overallData.restReviewScore.reviewScore?.defaultScore
                ?.let { viewModel.formatScore(false, it) }
        }
    }

    /**
     * Applies fetched person data once the detail is known. For submit-type actions, the media
     * participants are filled and pushed to the participant list; for every action, approver
     * records get their image URL. The records are changed in place, so the approver list is
     * redrawn with notifyDataSetChanged rather than a new submission.
     */
    private fun applyApproverData(data: Map<String, AdditionalDataModel.PersonData?>) {
        // Nothing is applied while the view model has no detail.
        val reviewDetail = viewModel.getReviewDetail().value ?: return
        val type = reviewActionType
        val isSubmitAction = type != null && (type == ReviewActionType.SUBMIT_FOR_APPROVAL ||
                type == ReviewActionType.SUBMIT_AND_RELEASE ||
                type == ReviewActionType.RELEASE)

        if (isSubmitAction) {
            applyPersonData(data, reviewDetail)
            reviewParticipantAdapter.submitList(reviewDetail.media)
        }

        for (record in reviewDetail.items) {
            if (data.containsKey(record.approverId)) {
                val person = data[record.approverId]
                record.imageUrl = person?.pictureURL
            }
        }

        // Mirrors filterApprovers: submit-type actions keep the list only if a record has status
        // 200 or 300, and other actions keep every record.
        val approvers = if (isSubmitAction) {
            filterApprovers(reviewDetail.items)
        } else {
            reviewDetail.items
        }

        if (!approvers.isNullOrEmpty()) {
            approverAdapter.notifyDataSetChanged()
        } else {
            binding.textViewApproversTitle.visibility = View.GONE
            binding.feedbackList.visibility = View.GONE
        }
    }

    /**
     * Turns the rating list on, calls setHasSelection(false) on its adapter as the reverse of the
     * switch-off path, then redraws every row.
     */
    private fun enableRatingAdapter() {
        binding.reviewOverrideRatingLayout.binding.overrideRatingList.isEnabled = true
        (binding.reviewOverrideRatingLayout.binding.overrideRatingList.adapter as RatingAdapter?)
            ?.setHasSelection(false)
        binding.reviewOverrideRatingLayout.binding.overrideRatingList.adapter?.notifyDataSetChanged()
    }

    /**
     * Decides whether the percentage field shows. It is shown only when overrides are allowed, the
     * detail is in percent mode and the action cannot submit for approval; it then holds the
     * calculated percent, or stays empty when manual rating is required. When the action can
     * submit for approval, both range fields are hidden instead.
     */
    private fun bindPercentageRange(reviewScoreModel: ReviewScoreModel) {
        if (viewModel.isOverrideAllowed()) {
            val detail = reviewDetailBean
            if (detail != null && ReviewRatingHelper.shouldShowPercentRating(detail)) {
                if (viewModel.canSubmitForApproval()) {
                    setManualRangeVisibility(true)
                    setPercentageRangeVisibility(true)
                } else {
                    binding.reviewOverrideRatingLayout.binding.textViewPercentageRangeTitle.visibility = View.VISIBLE
                    binding.reviewOverrideRatingLayout.binding.editTextEnterManualPercentageRange.visibility =
                        View.VISIBLE
                    val percent = viewModel.formatOverallPercent(reviewScoreModel)
                    if (!viewModel.isManualRatingRequired()) {
                        setPercentText(percent)
                    } else {
                        setPercentText("")
                    }
                }
            } else {
                binding.reviewOverrideRatingLayout.binding.textViewPercentageRangeTitle.visibility = View.GONE
                binding.reviewOverrideRatingLayout.binding.editTextEnterManualPercentageRange.visibility = View.GONE
            }
        } else {
            binding.reviewOverrideRatingLayout.binding.textViewPercentageRangeTitle.visibility = View.GONE
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualPercentageRange.visibility = View.GONE
        }
    }

    /**
     * Prefills the range field with the calculated score in the #838383 text color, or leaves it
     * empty when manual rating is required; the switch-on path later sets #393C3C. The validation
     * watcher is attached here only for manually set reviews; other methods attach it when the
     * switch is turned on.
     */
    private fun bindManualRange(reviewScoreModel: ReviewScoreModel) {
        if (viewModel.isOverrideAllowed()) {
            val score = viewModel.formatOverallScore(reviewScoreModel)
            if (!viewModel.isManualRatingRequired()) {
                binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setText(score)
            } else {
                binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setText("")
            }
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setTextColor(Color.parseColor("#838383"))
            if (viewModel.getReviewDetails().value?.restReviewDetail?.reviewScoreMethod ==
                ReviewScoreState.NO_SET_MANUALLY.state
            ) {
                binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.addTextChangedListener(
                    rangeInputWatcher
                )
            }
            if (viewModel.canSubmitForApproval()) {
                setManualRangeVisibility(true)
                setPercentageRangeVisibility(true)
            }
        } else {
            // Without override permission, the range field, its title and its guideline are
            // hidden.
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.visibility = View.GONE
            binding.reviewOverrideRatingLayout.binding.textViewEnterRangeTitle.visibility = View.GONE
            binding.reviewOverrideRatingLayout.binding.layoutOverrideRatingBarGuideLine.visibility = View.GONE
        }
    }

    // For submit-type actions, approvers are only shown when one has status "200" or "300"
    private fun filterApprovers(approvers: List<ReviewRecord>?): List<ReviewRecord>? {
        // Actions other than the three submit types keep every record, a null list included.
        if (reviewActionType?.actionKey != ReviewActionType.SUBMIT_FOR_APPROVAL.actionKey &&
            reviewActionType?.actionKey != ReviewActionType.SUBMIT_AND_RELEASE.actionKey &&
            reviewActionType?.actionKey != ReviewActionType.RELEASE.actionKey
        ) {
            return approvers
        }
        if (approvers != null &&
            approvers.firstOrNull { it.statusKey == "200" || it.statusKey == "300" } != null
        ) {
            return approvers
        }
        // A submit-type action with no such record, or with no list, yields null, which both
        // callers treat like an empty list.
        return null
    }

    /**
     * Selects the level returned by findLevelSixRating, tagged as a range entry. It is used when
     * the range input is empty or below the minimum while access is denied.
     */
    private fun applyDefaultRatingLevel() {
        val ratingLevel = viewModel.findLevelSixRating()
        viewModel.selectOverrideRating(ratingLevel, ReviewOverrideRatingUpdateState.FROM_RANGE_MANUALLY)
    }

    /**
     * Requests person data only when the view model has ids to ask for; otherwise participants and
     * approvers keep no pictures or fetched names.
     */
    private fun loadAdditionalData(id: String) {
        val listOfIds = viewModel.allIds
        if (listOfIds.isNotEmpty()) {
            viewModel.fetchAdditionalData(id, listOfIds)
                .observe(viewLifecycleOwner, additionalDataObserver)
        }
    }

    /**
     * Resets the label under the rating list to the note string in the review color.
     * updateSubmitButton compares this label with the note string to tell whether a level is
     * shown.
     */
    private fun setDefaultNote() {
        binding.reviewOverrideRatingLayout.binding.overrideRatingValue.text =
            AppContext.getResources().getString(R.string.note)
        binding.reviewOverrideRatingLayout.binding.overrideRatingValue.setTextColor(
            AppContext.getResources().getColor(R.color.review_color, null)
        )
    }

    /**
     * Picks the level whose inclusive min..max range holds the value. Every level is tested and
     * the last match wins, so with levels 0–2 and 2–4, a value of 2 selects the second. A level
     * missing a bound is skipped, and a parse failure leaves the selection null, which clears the
     * override.
     */
    private fun selectRatingForNumber(score: String) {
        var selectedRating: RatingModel? = null
        try {
            val numeric = score.toDouble()
            val levels = viewModel.getRatingLevels().value
            if (levels != null) {
                for (level in levels) {
                    if (level.minValue != null && level.maxValue != null
                        && level.minValue!!.toDouble().compareTo(numeric) <= 0
                        && level.maxValue!!.toDouble().compareTo(numeric) >= 0
                    ) {
                        selectedRating = level
                    }
                }
            }
        } catch (e: Exception) {
            // Ignore malformed input and treat as invalid range
        }
        viewModel.selectOverrideRating(selectedRating, ReviewOverrideRatingUpdateState.FROM_RANGE_MANUALLY)
    }

    /**
     * Chooses how a rating bar shows the overall score, by score method. Manually set reviews show
     * the calculated rating only once the score has been overridden, and a no-rating mark
     * otherwise. Calculated reviews show the score when the feedback score truncates to above 0
     * and a fallback otherwise: 0.6 becomes 0 and goes to the fallback, while 1.2 is shown. The
     * two NO methods hide the bar.
     */
    private fun bindOverallRating(reviewScoreModel: ReviewScoreModel, overallRatingBarView: OverallRatingBarView) {
        val scoreMethod = viewModel.getReviewDetails().value?.restReviewDetail?.reviewScoreMethod
        if (scoreMethod != ReviewScoreState.NO_OLD.state && scoreMethod != ReviewScoreState.NO.state) {
            if (scoreMethod == ReviewScoreState.NO_SET_MANUALLY.state) {
                val overridden = reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.scoreOverridden == true
                if (overridden) {
                    bindCalculatedRating(overallRatingBarView.binding, reviewScoreModel)
                } else {
                    bindNoRating(overallRatingBarView.binding)
                }
            } else if (scoreMethod == ReviewScoreState.YES_CALCULATED_WITH_ALLOW_OVERRIDE_ON.state
                || scoreMethod == ReviewScoreState.YES_CALCULATE_WITH_ALLOW_OVERRIDE_OFF.state
            ) {
                val calculatedScore = reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.feedbackScore
                if (calculatedScore != null && calculatedScore.toDouble().toInt() > 0) {
                    bindCalculatedScore(reviewScoreModel, overallRatingBarView.binding)
                } else {
                    bindScoreFallback(overallRatingBarView.binding, reviewScoreModel)
                }
            }
        } else {
            overallRatingBarView.visibility = View.GONE
        }
    }

    /**
     * Loads the saved comment, but only when the score was overridden, with the watcher detached
     * so the load does not count as an edit. Removing the watcher before adding it also keeps
     * repeated score loads from stacking watchers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindOverriddenComment(reviewScoreModel: ReviewScoreModel) {
        binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.removeTextChangedListener(
            overriddenCommentWatcher
        )
        if (reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.scoreOverridden == true) {
            binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.setText(
                reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.comments ?: ""
            )
        } else {
            binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.setText("")
        }
        binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.addTextChangedListener(
            overriddenCommentWatcher
        )
        binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.setOnTouchListener { view, event ->
            onOverriddenCommentTouch(view, event)
        }
    }

    /**
     * Produces the rating text sent with an action. It returns null when the review has no
     * override flag, or when neither manual-set scoring nor the switch is on. A visible range
     * field wins, giving its text, or null when blank. Otherwise actions that can submit for
     * approval send "0". Failing that, the override rating's value is used, then the selected
     * rating's value, each truncated to an integer (4.8 becomes "4"), and "0" when neither exists.
     */
    private fun resolveRatingInput(): String? {
        val isManualRating = viewModel.getReviewDetails().value?.restReviewDetail?.reviewScoreMethod ==
                ReviewScoreState.NO_SET_MANUALLY.state
        val isOverrideEnabled = binding.reviewOverrideRatingLayout.binding.overrideSwitch.isChecked
        if (viewModel.hasOverrideScoreFlag() && (isManualRating || isOverrideEnabled)) {
            val manualRange = binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange
            if (manualRange.visibility == View.VISIBLE) {
                return if (!manualRange.text.toString().isBlank()) manualRange.text.toString() else null
            }
            if (viewModel.canSubmitForApproval()) {
                return "0"
            }
            viewModel.getOverrideRating().value?.value?.let {
                return it.toInt().toString()
            }
            viewModel.getSelectedRating().value?.value?.let {
                return it.toInt().toString()
            }
            return "0"
        }
        return null
    }

    /**
     * While the comment field has focus, the parent is told not to intercept touches, so drags go
     * to the field; the lock is lifted on ACTION_UP. Returning false leaves the event to the
     * field's own handling.
     */
    private fun onOverriddenCommentTouch(view: View, event: MotionEvent): Boolean {
        if (view.hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Shows the returned percentage with a percent sign, so 62.5 becomes 62.5%. A success without
     * a value shows 0.00%.
     */
    private fun handleRatingPercent(result: Resource2<ReviewPercentModel>) {
        when (result.state) {
            Status.LOADING -> {}
            Status.SUCCESS -> {
                val percentageStr = result.value?.percentageRating?.let { "$it%" } ?: "0.00%"
                setPercentText(percentageStr)
            }
            Status.ERROR -> {
                binding.root.showSnackbar(getString(R.string.knowledge_base_no_data_found))
            }
        }
    }

    /**
     * setOnCheckedChangeListener replaces any earlier listener, so repeated score loads leave a
     * single handler.
     */
    private fun bindOverrideSwitch() {
        binding.reviewOverrideRatingLayout.binding.overrideSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onOverrideSwitchChanged(buttonView, isChecked)
        }
    }

    /**
     * Turning the switch off returns the section to its calculated state: the range field is
     * locked and refilled with the calculated score, and the percent and saved comment are
     * restored. The controls are dimmed to 0.4, the list is locked and relabelled, and the button
     * is enabled unless an override-allowed review has no default score. Turning it on unlocks and
     * brightens everything and enables the button only when an override rating exists and
     * overrideEnabled is set.
     */
    private fun onOverrideSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.isEnabled = isChecked
            // Removed before the refill so the calculated score is not validated as a typed value.
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.removeTextChangedListener(
                rangeInputWatcher
            )
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setText(
                viewModel.getScoreData().value?.let { viewModel.formatOverallScore(it) }
            )
            refreshOverrideValue()
            binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.isEnabled = isChecked
            if (viewModel.getScoreData().value?.restReviewScore?.reviewScore?.defaultScore?.scoreOverridden == true) {
                binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.setText(
                    viewModel.getScoreData().value?.restReviewScore?.reviewScore?.defaultScore?.comments ?: ""
                )
            } else {
                binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.setText("")
            }
            binding.reviewOverrideRatingLayout.binding.overrideRatingTitle.alpha = 0.4f
            binding.reviewOverrideRatingLayout.binding.overrideRatingValue.alpha = 0.4f
            binding.reviewOverrideRatingLayout.binding.titleOverriddenComment.alpha = 0.4f
            // Only a fully opaque list is dimmed; any other alpha is kept.
            if (binding.reviewOverrideRatingLayout.binding.overrideRatingList.alpha == 1.0f) {
                binding.reviewOverrideRatingLayout.binding.overrideRatingList.alpha = 0.4f
            }
            binding.reviewOverrideRatingLayout.binding.overrideRatingList.isEnabled = false
            (binding.reviewOverrideRatingLayout.binding.overrideRatingList.adapter as RatingAdapter?)
                ?.setHasSelection(true)
            overrideRatingComponentAdapter.submitList(null)
            overrideRatingComponentAdapter.submitList(viewModel.getRatingLevels().value)
            binding.reviewOverrideRatingLayout.binding.overrideRatingList.adapter?.notifyDataSetChanged()
            // While overrides are off, the list is labelled with the calculated selection, not the
            // override.
            bindRatedLevel(viewModel.getSelectedRating().value)
            binding.textViewNote.visibility = View.GONE
            val defaultScore = viewModel.getScoreData().value?.restReviewScore?.reviewScore?.defaultScore
            if (viewModel.getReviewDetails().value?.restReviewDetail?.reviewScoreMethod ==
                ReviewScoreState.YES_CALCULATED_WITH_ALLOW_OVERRIDE_ON.state
                && defaultScore != null && ReviewRatingHelper.hasNoScore(defaultScore)
            ) {
                LayoutFactory.applyEnabledState(binding.buttonAction, false, 0.5f)
            } else {
                LayoutFactory.applyEnabledState(binding.buttonAction, true)
            }
            // Re-applies the access-denial visibility of the range fields for the new switch
            // state.
            refreshRatingVisibility()
        } else {
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.isEnabled = isChecked
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setText(
                viewModel.getScoreData().value?.let { viewModel.formatOverallScore(it) }
            )
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setTextColor(Color.parseColor("#393C3C"))
            binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.isEnabled = isChecked
            binding.reviewOverrideRatingLayout.binding.overrideRatingTitle.alpha = 1f
            binding.reviewOverrideRatingLayout.binding.overrideRatingValue.alpha = 1f
            binding.reviewOverrideRatingLayout.binding.overrideRatingList.alpha = 1f
            binding.reviewOverrideRatingLayout.binding.titleOverriddenComment.alpha = 1f
            enableRatingAdapter()
            binding.textViewNote.visibility = View.VISIBLE
            if (viewModel.getOverrideRating().value != null && viewModel.overrideEnabled) {
                LayoutFactory.applyEnabledState(binding.buttonAction, true)
                binding.textViewNote.visibility = View.GONE
            } else {
                LayoutFactory.applyEnabledState(binding.buttonAction, false, 0.5f)
            }
            // Attached after the refill, so the watcher added here sees only later edits.
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.addTextChangedListener(
                rangeInputWatcher
            )
            refreshRatingVisibility()
        }
    }

    /**
     * The detail result is observed together with the id so the success handler can go on to fetch
     * the score.
     */
    private fun loadReviewDetails(id: String) {
        viewModel.fetchReviewDetails(id).observe(viewLifecycleOwner) { handleReviewDetails(id, it) }
    }

    /**
     * Shows or hides the override section by the override flag. When the flag is set, it binds the
     * section's parts in a fixed order. Rating levels are bound before the switch handler is set,
     * because switching resubmits to the rating adapter that setRatingLevels creates.
     */
    private fun bindOverrideSection(showOverride: Boolean, reviewScoreModel: ReviewScoreModel) {
        AccessibilityUtil.setHeading(binding.textViewOverrideTitle)
        AccessibilityUtil.setHeading(binding.reviewOverrideRatingLayout.binding.titleOverriddenComment)
        binding.textViewOverrideTitle.visibility = if (!showOverride) View.GONE else View.VISIBLE
        binding.reviewOverrideRatingLayout.visibility = if (showOverride) View.VISIBLE else View.GONE
        if (viewModel.hasOverrideScoreFlag()) {
            bindOverrideRatingBar(reviewScoreModel)
            binding.reviewOverrideRatingLayout.binding.overrideRatingTitle.text =
                Html.fromHtml(viewModel.primaryActionLabel, Html.FROM_HTML_MODE_LEGACY)
            binding.reviewOverrideRatingLayout.binding.titleOverriddenComment.text =
                Html.fromHtml(viewModel.secondaryActionLabel, Html.FROM_HTML_MODE_LEGACY)
            // Levels are mapped from the filtered list, and the level matching the rated score is
            // chosen and marked through updateRatingLevels before binding.
            val ratingLevels = viewModel.mapToRatingLevels(viewModel.filteredRatingLevels)
            val rating = viewModel.selectRatingByScore(viewModel.ratedScore, ratingLevels)
            setRatingLevels(viewModel.updateRatingLevels(ratingLevels, rating?.ratingId), rating)
            updateOverrideControls(reviewScoreModel)
            bindManualRange(reviewScoreModel)
            bindPercentageRange(reviewScoreModel)
            bindOverrideSwitch()
            bindRevertButton(reviewScoreModel)
            bindOverriddenComment(reviewScoreModel)
        }
    }

    /**
     * A success with a level stores it, sets up the screen and then fetches the score. The order
     * matters because score binding reads the detail from reviewDetailBean and from the view
     * model, which initReviewDetail fills. A success without a level only hides the progress.
     */
    private fun handleReviewDetails(id: String, result: Resource2<LevelHolder>) {
        when (result.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }

            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                reviewDetailBean = result.value?.level
                if (reviewDetailBean != null) {
                    initReviewDetail()
                    loadReviewScore(id)
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotificationWithBoolean(result.info, null, true)
            }
        }
    }

    /**
     * Binds the rating bar inside the override section; bindOverallRatingBar applies the same
     * logic to the top-level bar.
     */
    private fun bindOverrideRatingBar(reviewScoreModel: ReviewScoreModel) {
        bindOverallRating(
            reviewScoreModel,
            binding.reviewOverrideRatingLayout.binding.reviewOverrideOverallRatingLayout
        )
    }

    /**
     * A level with a rated level id shows its name, and an unrated level shows the unrated string. A
     * missing level, no rated level id or a rating that should be cleared all fall back to the note.
     */
    private fun bindRatedLevel(ratedLevel: RatingModel?) {
        if (ratedLevel != null) {
            if (!viewModel.isManualRatingRequired()) {
                var label: String? = ratedLevel.ratedLevelId?.let { ratedLevel.name }
                if (label != null) {
                    if (ReviewRatingHelper.isUnratedRatingLevel(ratedLevel)) {
                        label = AppContext.getResources().getString(R.string.unrated)
                    }
                    binding.reviewOverrideRatingLayout.binding.overrideRatingValue.text = label
                    binding.reviewOverrideRatingLayout.binding.overrideRatingValue.setTextColor(ThemeUtil.primaryColor)
                } else {
                    setDefaultNote()
                }
            } else {
                setDefaultNote()
            }
        } else {
            setDefaultNote()
        }
    }

    /**
     * The revert control appears only for an overridden score, and its click first asks the view
     * model whether the review is locked.
     */
    private fun bindRevertButton(reviewScoreModel: ReviewScoreModel) {
        val overridden = reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.scoreOverridden == true
        if (overridden) {
            binding.reviewOverrideRatingLayout.binding.revertToCalculatedLayout.visibility = View.VISIBLE
            binding.reviewOverrideRatingLayout.binding.revertButton.setOnClickListener { onRevertClicked(it) }
        } else {
            binding.reviewOverrideRatingLayout.binding.revertToCalculatedLayout.visibility = View.GONE
        }
    }

    /**
     * Uses the shared reviewScoreObserver, so the first load and reloads after a revert take the
     * same path.
     */
    private fun loadReviewScore(id: String) {
        viewModel.fetchReviewScore(id).observe(viewLifecycleOwner, reviewScoreObserver)
    }

    /**
     * Without a review id, the click does nothing.
     */
    private fun onRevertClicked(view: View) {
        reviewId?.let {
            viewModel.checkReviewLocked(it).observe(viewLifecycleOwner, revertObserver)
        }
    }

    /**
     * Null entries in the rater summary are dropped before binding. An absent or empty summary
     * hides the reviewers list and title.
     */
    private fun bindReviewers(data: ReviewScoreModel) {
        val raters = data.restReviewScore.ratersScoreSummary
        if (!raters.isNullOrEmpty()) {
            bindRaters(
                raters.filterNotNull(),
                viewModel.getReviewDetail().value,
                viewModel.getReviewDetails().value
            )
            AccessibilityUtil.setHeading(binding.textViewReviewersTitle)
        } else {
            binding.attachmentList.visibility = View.GONE
            binding.textViewReviewersTitle.visibility = View.GONE
        }
    }

    /**
     * Styles both buttons from the theme and labels the action button with the action type's
     * button title.
     */
    private fun bindSubmitButton() {
        ThemeUtil.applyPrimaryButtonStyle(binding.buttonAction)
        ThemeUtil.applyTextPrimary(binding.submitButton)
        binding.submitButton.setStrokeColor(ColorStateList.valueOf(ThemeUtil.primaryColor))
        binding.buttonAction.text = reviewActionType?.buttonTitle
    }

    private fun bindOverallRatingBar(reviewScoreModel: ReviewScoreModel) {
        bindOverallRating(reviewScoreModel, binding.reviewOverallRatingLayout)
    }

    /**
     * Does nothing once the fragment is no longer attached to an activity.
     */
    private fun returnToPreviousScreen() {
        activity?.supportFragmentManager?.let {
            FragmentUtils.popBackStack(it)
        }
    }

    /**
     * Stores the detail in the view model, with its session id and the action type (FINALIZE when
     * none was given), before listeners are wired and the due-date label is read.
     */
    private fun initReviewDetail() {
        reviewDetailBean?.let {
            viewModel.setReviewDetail(it)
            viewModel.updateReviewDetail(it.sessionId)
            viewModel.setActionType(reviewActionType ?: ReviewActionType.FINALIZE)
        }
        startListeningToEvents()
        bindSubmitButton()
        binding.dateText.text = viewModel.dueDateLabel
    }

    /**
     * Acts only when access is denied: an unrated selected level hides both range fields, and any
     * other selection, or none, shows them through showOverrideRanges.
     */
    private fun refreshRatingVisibility() {
        val detail = viewModel.getReviewDetail().value
        if (detail != null && ReviewRatingHelper.isAccessDenied(detail)) {
            val selected = viewModel.getSelectedRating().value
            if (selected != null && ReviewRatingHelper.isUnratedRatingLevel(selected)) {
                setManualRangeVisibility(true)
                setPercentageRangeVisibility(true)
            } else {
                showOverrideRanges()
            }
        }
    }

    /**
     * Sets which sections show for the action. FINALIZE shows the acknowledgement block and, when
     * requested, the date and comment fields, marked with a red star when also mandatory. The
     * other actions hide the note and enable the button at once. The summary is shown for the
     * three submit types, and the generic comment only for COMPLETE.
     */
    private fun bindActionType() {
        when (reviewActionType) {
            ReviewActionType.FINALIZE -> {
                binding.acknowledgementLayout.visibility = View.VISIBLE
                binding.summaryLayout.visibility = View.GONE
                binding.textViewOverrideTitle.visibility = View.GONE
                binding.reviewOverrideRatingLayout.visibility = View.GONE
                binding.reviewGenericCommentLayout.visibility = View.GONE
                binding.commentLayout.visibility = if (showDateAndComment) View.VISIBLE else View.GONE
                binding.parentDateLayout.visibility = if (showDateAndComment) View.VISIBLE else View.GONE
                binding.textViewOneOnOneMeet.visibility = if (!showDateAndComment) View.GONE else View.VISIBLE
                if (showDateAndComment && mandateDateAndComment) {
                    binding.textViewOneOnOneMeet.text =
                        AppContext.getResources().getString(R.string.append_red_star).appendRedStar()
                    binding.commentInput.hint =
                        AppContext.getResources().getString(R.string.review_append_red_star).appendRedStar()
                }
            }

            ReviewActionType.COMPLETE -> {
                binding.acknowledgementLayout.visibility = View.GONE
                binding.summaryLayout.visibility = View.GONE
                binding.textViewNote.visibility = View.GONE
                LayoutFactory.applyEnabledState(binding.buttonAction, true)
                binding.reviewGenericCommentLayout.visibility = View.VISIBLE
            }

            ReviewActionType.SUBMIT_FOR_APPROVAL -> {
                binding.acknowledgementLayout.visibility = View.GONE
                binding.summaryLayout.visibility = View.VISIBLE
                binding.textViewNote.visibility = View.GONE
                LayoutFactory.applyEnabledState(binding.buttonAction, true)
                binding.reviewGenericCommentLayout.visibility = View.GONE
                AccessibilityUtil.setHeading(binding.submitTextInstruction)
            }

            ReviewActionType.SUBMIT_AND_RELEASE, ReviewActionType.RELEASE -> {
                binding.acknowledgementLayout.visibility = View.GONE
                binding.summaryLayout.visibility = View.VISIBLE
                AccessibilityUtil.setHeading(binding.submitTextInstruction)
                // The final comment field is hidden for these actions; onSubmitClicked sends the
                // stored finalization comments instead.
                binding.finalCommentInput.visibility = View.GONE
                binding.textViewNote.visibility = View.GONE
                LayoutFactory.applyEnabledState(binding.buttonAction, true)
                binding.reviewGenericCommentLayout.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * The parameter means hide. True hides the range field, its title and its guideline and also
     * closes the soft keyboard; false shows them.
     */
    private fun setManualRangeVisibility(hide: Boolean) {
        if (hide) {
            baseActivity.hideSoftKeyboard()
        }
        binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.visibility =
            if (hide) View.GONE else View.VISIBLE
        binding.reviewOverrideRatingLayout.binding.textViewEnterRangeTitle.visibility =
            if (hide) View.GONE else View.VISIBLE
        binding.reviewOverrideRatingLayout.binding.layoutOverrideRatingBarGuideLine.visibility =
            if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Must run before person data arrives, because applyApproverData submits to this adapter for
     * submit-type actions.
     */
    private fun setupParticipantList() {
        reviewParticipantAdapter = ApproverAdapter(dataBindingComponent, appExecutors)
        binding.commentList.adapter = reviewParticipantAdapter
    }

    /**
     * Same hide convention as setManualRangeVisibility, without touching the keyboard.
     */
    private fun setPercentageRangeVisibility(hide: Boolean) {
        binding.reviewOverrideRatingLayout.binding.textViewPercentageRangeTitle.visibility =
            if (hide) View.GONE else View.VISIBLE
        binding.reviewOverrideRatingLayout.binding.editTextEnterManualPercentageRange.visibility =
            if (hide) View.GONE else View.VISIBLE
    }

    /**
     * Wires the screen once the detail is known. The score observer registered here drives
     * onReviewScoreChanged, and the rating-enable observer drives reloadRatingData.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun startListeningToEvents() {
        bindActionType()
        setupParticipantList()
        if (reviewActionType == ReviewActionType.FINALIZE) {
            // Only FINALIZE uses the acknowledgement rule; the other actions get their button
            // state from bindActionType and the override logic.
            updateSubmitEnabled()
        }
        viewModel.getScoreData().observe(viewLifecycleOwner) { onReviewScoreChanged(it) }
        binding.submitButton.setOnClickListener { onBackClicked(it) }
        // One Calendar, taken at setup, serves as both the picker's initial date and its upper
        // bound for every opening.
        val calendar = Calendar.getInstance()
        binding.commentLabel.setOnClickListener { showDatePicker(calendar, it) }
        binding.acknowledgementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onDateToggleChanged(buttonView, isChecked)
        }
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        // commentLabel holds the picked date, so a date chosen in onDateSet also re-evaluates the
        // button.
        binding.commentLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        binding.buttonAction.setOnClickListener { onSubmitClicked(it) }
        binding.commentInput.setOnTouchListener { view, event -> onCommentInputTouch(view, event) }
        binding.noteInput.setOnTouchListener { view, event -> onNoteInputTouch(view, event) }
        viewModel.getRatingEnable().observe(viewLifecycleOwner) { onRefreshRequested(it) }
    }

    /**
     * Handles a calculated score that truncates to 0 or is missing. With access denied and default
     * level id rtlvl000000000000006, the row says the score is missing and shows unrated;
     * otherwise the percentage fallback is shown.
     */
    private fun bindScoreFallback(binding: ResultItemBinding, reviewScoreModel: ReviewScoreModel) {
        val detail = viewModel.getReviewDetail().value
        if (detail != null && ReviewRatingHelper.isAccessDenied(detail)
            && reviewScoreModel.restReviewScore.reviewScore?.defaultScore?.ratingLevelId == "rtlvl000000000000006"
        ) {
            bindNoOverrideScore(binding)
            return
        }
        bindPercentageFallback(binding)
    }

    /**
     * Bound to the secondary button; it hands the press to the activity's back handling.
     */
    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * mutate() gives this field its own drawable state, so the stroke change does not reach other
     * views that share the background. The background must be a StateListDrawable whose second
     * child is a GradientDrawable; its stroke becomes 1 dp in review_to_int_color.
     */
    private fun setRangeStrokeHighlight() {
        val drawable =
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.background.mutate() as StateListDrawable
        val shape = (drawable.constantState as DrawableContainer.DrawableContainerState)
            .children[1] as GradientDrawable
        shape.setStroke(AppContext.dpToPx(1).toInt(), AppContext.getResources().getColor(R.color.review_to_int_color, null))
    }

    /**
     * Dates after the Calendar's moment are blocked through maxDate. Styling runs after show(),
     * when the dialog's views exist.
     */
    private fun showDatePicker(calendar: Calendar, anchor: View) {
        val dialog = DatePickerDialog(
            requireContext(),
            0,
            { picker, year, month, day -> onDateSet(picker, year, month, day) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.maxDate = calendar.timeInMillis
        dialog.show()
        ThemeUtil.styleDatePicker(dialog)
    }

    /**
     * Replaces the title with the mark icon and a no-rating subtitle, and strokes the icon
     * background.
     */
    private fun bindNoRating(binding: ResultItemBinding) {
        binding.titleText.visibility = View.GONE
        binding.secondaryIcon.visibility = View.VISIBLE
        binding.secondaryIcon.setImageResource(R.drawable.ic_mark)
        binding.subtitleText.text = AppContext.getResources().getString(R.string.no_rating)
        setGradientStroke(binding)
    }

    /**
     * DatePicker months are zero-based like Calendar.set, so the values pass straight through. The
     * date is formatted with the localized pattern in the default locale, and writing it to
     * commentLabel fires that field's watcher.
     */
    private fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        val selected = Calendar.getInstance()
        selected.set(year, month, day)
        val format: DateFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
        binding.commentLabel.text = format.format(selected.time)
    }

    /**
     * The level id rtlvl000000000000006 gets the no-rating mark; any other overridden score is
     * shown as calculated.
     */
    private fun bindCalculatedRating(
        overallRatingHolder: ResultItemBinding,
        overallData: ReviewScoreModel
    ) {
        if (overallData.restReviewScore.reviewScore?.defaultScore?.ratingLevelId == "rtlvl000000000000006") {
            bindNoRating(overallRatingHolder)
        } else {
            bindCalculatedScore(overallData, overallRatingHolder)
        }
    }

    /**
     * Unchecking disables the comment and date fields but keeps their text, and
     * updateSubmitEnabled then requires the box to be checked.
     */
    private fun onDateToggleChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.commentInput.isEnabled = isChecked
        binding.commentLabel.isEnabled = isChecked
        updateSubmitEnabled()
    }

    /**
     * Shows the missing-score message in the status text and the unrated string as the subtitle.
     */
    private fun bindNoOverrideScore(binding: ResultItemBinding) {
        binding.titleText.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = AppContext.getResources().getString(R.string.calculate_score_error_miss)
        binding.subtitleText.text = AppContext.getResources().getString(R.string.unrated)
    }

    /**
     * Offline, only a snackbar is shown and nothing is posted. Otherwise the progress is shown and
     * the keyboard closed, then a body is built per action type and posted, and handleActionResult
     * hides the progress. SUBMIT_FOR_APPROVAL instead opens the e-signature form and posts from
     * its callback.
     */
    private fun onSubmitClicked(view: View) {
        val networkConnected = AppshellConfiguration.getInstance().isNetworkConnected(context)
        if (!networkConnected) {
            binding.root.showSnackbar(AppContext.getResources().getString(R.string.activate_offline_mode))
            return
        }
        showDefaultProgress()
        baseActivity.hideSoftKeyboard()
        when (reviewActionType) {
            ReviewActionType.FINALIZE -> {
                // FINALIZE sends the comment and the date text from commentLabel, along with the
                // view model's date formatter.
                val comment = binding.commentInput.text.toString()
                val json = viewModel.buildOneOnOneJson(
                    comment,
                    binding.commentLabel.text.toString(),
                    viewModel.dateFormatter
                )
                reviewId?.let { id ->
                    reviewActionType?.actionKey?.let { actionKey ->
                        viewModel.postReviewAction(id, json, actionKey)
                            .observe(viewLifecycleOwner, submitResultObserver)
                    }
                }
            }

            ReviewActionType.COMPLETE -> {
                // COMPLETE sends the resolved rating, the override comment and the note field.
                val ratingValue = resolveRatingInput()
                val note = binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.text.toString()
                val json = viewModel.buildSubmitJson(ratingValue, note, binding.noteInput.text.toString())
                reviewId?.let { id ->
                    reviewActionType?.actionKey?.let { actionKey ->
                        viewModel.postReviewAction(id, json, actionKey)
                            .observe(viewLifecycleOwner, submitResultObserver)
                    }
                }
            }

            ReviewActionType.SUBMIT_FOR_APPROVAL -> {
                launchESignature()
            }

            ReviewActionType.SUBMIT_AND_RELEASE, ReviewActionType.RELEASE -> {
                // These actions take the final comment from the loaded review details, because the
                // final comment field is hidden for them; an absent value sends an empty string.
                val ratingValue = resolveRatingInput()
                val note = binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.text.toString()
                val finalComment =
                    viewModel.getReviewDetails().value?.restReviewDetail?.reviewDetailModel?.finalizationComments ?: ""
                val json = viewModel.buildSubmitJson(ratingValue, note, finalComment)
                reviewId?.let { id ->
                    reviewActionType?.actionKey?.let { actionKey ->
                        viewModel.postReviewAction(id, json, actionKey)
                            .observe(viewLifecycleOwner, submitResultObserver)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * In percent mode, shows 0% in the status text; otherwise shows the stroked icon. Both cases
     * set a subtitle asking to check that a rating was entered, in the drawer item color.
     */
    private fun bindPercentageFallback(binding: ResultItemBinding) {
        val detail = reviewDetailBean
        if (detail != null && ReviewRatingHelper.shouldShowPercentRating(detail)) {
            binding.titleText.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = "0%"
        } else {
            binding.titleText.visibility = View.GONE
            binding.secondaryIcon.visibility = View.VISIBLE
            setGradientStroke(binding)
        }
        binding.subtitleText.text =
            AppContext.getResources().getString(R.string.status_check_that_rating_has_been_entered)
        binding.subtitleText.setTextColor(AppContext.getResources().getColor(R.color.navigation_drawer_item_color, null))
    }

    /**
     * Same parent-intercept handling as onOverriddenCommentTouch, applied to the comment field.
     */
    private fun onCommentInputTouch(view: View, event: MotionEvent): Boolean {
        if (view.hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Same drawable path as setRangeStrokeHighlight, restoring the to_int_color stroke.
     */
    private fun setRangeStrokeNormal() {
        val drawable =
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.background.mutate() as StateListDrawable
        val shape = (drawable.constantState as DrawableContainer.DrawableContainerState)
            .children[1] as GradientDrawable
        shape.setStroke(AppContext.dpToPx(1).toInt(), AppContext.getResources().getColor(R.color.to_int_color, null))
    }

    /**
     * Same parent-intercept handling as onOverriddenCommentTouch, applied to the note field.
     */
    private fun onNoteInputTouch(view: View, event: MotionEvent): Boolean {
        if (view.hasFocus()) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    // The action button needs the acknowledgement checked and, when mandated, a comment and a date
    private fun updateSubmitEnabled() {
        val checked = binding.acknowledgementCheckBox.isChecked
        // Without the mandate flag, comment and date are not needed; commentLabel holds the picked
        // date.
        val hasDateAndComment = if (mandateDateAndComment) {
            !binding.commentInput.text.isNullOrBlank() && !binding.commentLabel.text.isNullOrBlank()
        } else {
            true
        }
        val enabled = checked && hasDateAndComment
        // Sets isEnabled and alpha directly, and the note shows whenever the button is off.
        binding.buttonAction.isEnabled = enabled
        binding.buttonAction.alpha = if (enabled) 1.0f else 0.5f
        binding.textViewNote.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * Any value emitted by getRatingEnable, false or null included, reloads the rating data.
     */
    private fun onRefreshRequested(refresh: Boolean?) {
        reloadRatingData()
    }

    /**
     * Writes an override rating into the range field as a whole number with two zero decimals, so
     * 3.7 becomes 3.00. With no rating, it empties the field and highlights it. The watcher is
     * detached during the write and the cursor moved to the end; then the percentage is requested
     * for the new value, or cleared.
     */
    private fun bindManualRating(overriddenRatingData: RatingModel?) {
        val value = overriddenRatingData?.value?.toInt()?.let {
            "$it.00"
        } ?: ""
        if (value.isBlank()) {
            setRangeStrokeHighlight()
        } else {
            setRangeStrokeNormal()
        }
        binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.removeTextChangedListener(rangeInputWatcher)
        binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setText(value)
        binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.setSelection(
            binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.text?.length ?: 0
        )
        binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.addTextChangedListener(rangeInputWatcher)
        if (value.isBlank()) {
            setPercentText("")
        } else {
            requestRatingPercent(value)
        }
    }

    /**
     * Runs each time score data is set in the view model. Reviewers are bound before approvers
     * because bindRaters fills overrideMap, which the approver adapter and participant names read.
     */
    private fun onReviewScoreChanged(overallData: ReviewScoreModel) {
        bindOverallRatingBar(overallData)
        bindReviewers(overallData)
        bindApproversSection(viewModel.getReviewDetail().value)
        bindOverrideSection(viewModel.hasOverrideScoreFlag(), overallData)
    }

    /**
     * Shows the manual range when overrides are allowed, and the percentage field too in percent
     * mode; it never hides either field.
     */
    private fun showOverrideRanges() {
        if (viewModel.isOverrideAllowed()) {
            setManualRangeVisibility(false)
            val detail = reviewDetailBean
            if (detail != null && ReviewRatingHelper.shouldShowPercentRating(detail)) {
                setPercentageRangeVisibility(false)
            }
        }
    }

    /**
     * Binds the view model to the layout before the detail request starts.
     */
    private fun bindViewModel() {
        binding.setRatingData(viewModel)
        reviewId?.let { loadReviewDetails(it) }
    }

    /**
     * Every write to the percentage field's text goes through here.
     */
    private fun setPercentText(text: String) {
        binding.reviewOverrideRatingLayout.binding.editTextEnterManualPercentageRange.setText(text)
    }

    /**
     * On success, shows a non-cancelable dialog with the action's success message, and its OK
     * button leaves the screen. On error, shows the returned info or a generic no-data text.
     * Loading is ignored because the caller already showed the progress.
     */
    private fun handleActionResult(result: Resource2<String>) {
        when (result.state) {
            Status.LOADING -> {}

            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                baseActivity.hideSoftKeyboard()
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(AppContext.getResources().getString(R.string.navigation_title_info))
                    .setCancelable(false)
                    .setMessage(reviewActionType?.successMessage)
                    .setPositiveButton(
                        AppContext.getResources().getString(R.string.alert_button_ok)
                    ) { dialog, which ->
                        onDialogOkClicked(dialog, which)
                    }
                val dialog = builder.create()
                dialog.show()
                ThemeUtil.styleAlertDialog(dialog)
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                baseActivity.hideSoftKeyboard()
                showNotificationWithBoolean(
                    result.info ?: getString(R.string.knowledge_base_no_data_found),
                    null,
                    true
                )
            }
        }
    }

    private fun onDialogOkClicked(dialog: DialogInterface, which: Int) {
        returnToPreviousScreen()
    }

    /**
     * Opens the audit form and posts the action from its submitAudit callback, passing the form's
     * custom values along. Unlike the other submit paths, the final comment comes from the visible
     * final comment field. Cancel hides the progress, and an error hides it and shows a no-data
     * snackbar.
     */
    private fun launchESignature() {
        ESignatureUtil(object : ESignatureUtil.AuditCallback {
            override fun submitAudit(customValues: HashMap<String, String>?, eSignatureUtil: ESignatureUtil?) {
                // The progress shown by onSubmitClicked is dismissed before the post starts.
                baseActivity.dismissProgress()
                val ratingValue = resolveRatingInput()
                val comment = binding.reviewOverrideRatingLayout.binding.editTextOverridenComment.text.toString()
                val finalComment = binding.finalCommentInput.text.toString()
                val json = viewModel.buildSubmitJson(ratingValue, comment, finalComment)
                reviewId?.let { id ->
                    reviewActionType?.actionKey?.let { actionKey ->
                        viewModel.postReviewAction(id, json, actionKey, customValues)
                            .observe(viewLifecycleOwner, submitResultObserver)
                    }
                }
            }

            override fun onCancel() {
                hideProgressDialogOnUi()
            }

            override fun onError() {
                hideProgressDialogOnUi()
                binding.root.showSnackbar(getString(R.string.knowledge_base_no_data_found))
            }
        }, 1111.toShort()).openAuditForm()
    }

    /**
     * Rebuilds the rating list around the override rating, then syncs the range field. After a
     * range entry, the typed text is kept and only its percentage requested; after any other
     * change, the override rating is written into the field. Both paths end by re-evaluating the
     * button.
     */
    private fun reloadRatingData() {
        val ratingLevels = viewModel.getRatingLevels().value
        setRatingLevels(
            viewModel.updateRatingLevels(ratingLevels, viewModel.getOverrideRating().value?.ratingId, true),
            viewModel.getOverrideRating().value,
            true
        )
        if (viewModel.updateState == ReviewOverrideRatingUpdateState.FROM_RANGE_MANUALLY) {
            if (!binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.text.isNullOrBlank()) {
                requestRatingPercent(binding.reviewOverrideRatingLayout.binding.editTextEnterManualRange.text.toString())
            } else {
                setPercentText("")
            }
            updateSubmitButton()
        } else {
            bindManualRating(viewModel.getOverrideRating().value)
            updateSubmitButton()
        }
    }

    private fun reloadReviewScore() {
        reviewId?.let {
            loadReviewScore(it)
        }
    }

    /**
     * Any successful result refetches the score, which rebinds the screen through
     * onReviewScoreChanged.
     */
    private fun handleRevertResult(result: Resource2<Boolean>) {
        when (result.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }

            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                reloadReviewScore()
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                binding.root.showSnackbar(getString(R.string.knowledge_base_no_data_found))
            }
        }
    }

    /**
     * A success stores the score in the view model, whose observer from startListeningToEvents
     * then binds the screen. A success without a value changes nothing.
     */
    private fun handleReviewScoreResult(result: Resource2<ReviewScoreModel>) {
        when (result.state) {
            Status.LOADING -> {
                showDefaultProgress()
            }

            Status.SUCCESS -> {
                hideProgressDialogOnUi()
                result.value?.let {
                    viewModel.setScoreData(it)
                }
            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotificationWithBoolean(result.info ?: getString(R.string.knowledge_base_no_data_found), null, true)
            }
        }
    }
}
