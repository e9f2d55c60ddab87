/*
 * Shows one review's detail screen: header fields, overall rating, due date, status label, a
 * bottom bar with a submit or resume button, and a tab strip kept in step with a pager of three
 * child screens. onViewCreated builds the tabs, starts five loads through ReviewDetailsViewModel
 * and registers observers on its LiveData. Each observer shows progress on LOADING, hides it and
 * reports on ERROR, and binds views on SUCCESS. Submitting runs in a fixed order: button click,
 * validation request, confirm dialog when no section fails, submit request, then a full reload.
 * The review id comes only from the "reviewId" argument, and every action returns early when it is
 * missing.
 */
package com.garrinix.screens.obdalia

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import app.accessibility.AccessibilityUtil
import app.base.SensorOrientationFragment
import app.core.SabaViewModelProviders
import databinding.FragmentReviewDetailBinding
import app.activitystream.ui.GenericPagerAdapter
import app.activitystream.ui.PagerItem
import review.rating2.ReviewRatingHelper
import app.observers.ReviewFragment
import app.review.sheet.ReviewBookDetailFragment
import app.cynomex.ReviewLabelResolver
import ui.tabs.CustomTabViewDataBean
import tabs.TabListener
import tabs.TabsAdapter
import app.tracking.ScreenContract
import app.obdalia.viewmodel.ReviewDetailsViewModel
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewActionType
import com.garrinix.screens.obdalia.data.ReviewBasicDetailBean
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean.ReviewRatingInfoData
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.DialogHelper
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import com.garrinix.util.replaceFragmentWithDefaultBackStack

/**
 * Implements TabListener so a tab tap moves the pager; the page callback further down moves the
 * tab selection back, so tab and page stay matched by position.
 */
class ReviewDetailFragment : SensorOrientationFragment(true), ScreenContract, TabListener {

    /**
     * Non-null only between onCreateView and onDestroyView. The getter below throws outside that
     * window, which is why every observer is tied to viewLifecycleOwner rather than to the
     * fragment.
     */
    private var _binding: FragmentReviewDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Must be assigned before the first viewModel access, which happens in onViewCreated through
     * reloadAll; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that viewModelFactory can be set after construction; the first read fixes the
     * instance used for the rest of this fragment's life.
     */
    private val viewModel: ReviewDetailsViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, ReviewDetailsViewModel::class.java)
    }

    /**
     * Both adapters are assigned in setupViewPager, which onViewCreated runs before any observer
     * can reach bindBasicDetail, where they are used to drop the Timeline tab.
     */
    private lateinit var genericViewPagerAdapter: GenericPagerAdapter
    private lateinit var customTabViewAdapter: TabsAdapter

    /**
     * Reads the same "reviewId" key that newInstance writes; null when the fragment was created
     * without arguments.
     */
    private val reviewIdArg: String? by lazy { arguments?.getString("reviewId") }

    fun getReviewId(): String? = reviewIdArg

    /**
     * Walks the action map in its iteration order and binds the button to the first entry flagged
     * as primary. Non-primary entries seen before it hide the button, and an empty map leaves it
     * untouched. Example: {COMPLETE: not primary, FINALIZE: primary} first hides the button, then
     * shows it with finalize_title and a click that opens ReviewFragment with FINALIZE.
     */
    private fun bindActionButton(b: ReviewBasicDetailBean) {
        var headerActionType: ReviewActionType? = null
        var buttonText: String

        // Only the first primary action is shown on the submit button
        for ((action, reviewAction) in b.reviewBasicDetail?.actions.orEmpty()) {
            if (reviewAction.isPrimaryAction == true) {
                binding.bottomSection.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnSubmit.backgroundTintList = ThemeUtil.primaryTint
                // Maps the key to a label and records the action type; the FINALIZE, COMPLETE,
                // SUBMIT_FOR_APPROVAL and release keys all end up in onFinalizeClick.
                buttonText = when (action) {
                    ReviewActionType.FINALIZE.actionKey -> {
                        headerActionType = ReviewActionType.FINALIZE
                        AppContext.appContext().getString(R.string.finalize_title)
                    }
                    ReviewActionType.COMPLETE.actionKey -> {
                        headerActionType = ReviewActionType.COMPLETE
                        AppContext.appContext().getString(R.string.complete_title)
                    }
                    ReviewActionType.SUBMIT_FOR_APPROVAL.actionKey -> {
                        headerActionType = ReviewActionType.SUBMIT_FOR_APPROVAL
                        AppContext.appContext().getString(R.string.submit_for_approval)
                    }
                    // SUBMIT_AND_RELEASE and RELEASE share one label but keep distinct action
                    // types, so ReviewFragment still receives the one that was offered.
                    ReviewActionType.SUBMIT_AND_RELEASE.actionKey,
                    ReviewActionType.RELEASE.actionKey -> {
                        headerActionType = if (action == ReviewActionType.SUBMIT_AND_RELEASE.actionKey) {
                            ReviewActionType.SUBMIT_AND_RELEASE
                        } else {
                            ReviewActionType.RELEASE
                        }
                        AppContext.appContext().getString(R.string.submit_and_release_title)
                    }
                    "SUBMIT_RATINGS" -> {
                        binding.btnSubmit.setOnClickListener { onSubmitRatingsClick(it) }
                        AppContext.appContext().getString(R.string.submit_ratings)
                    }
                    else -> {
                        binding.btnSubmit.visibility = View.GONE
                        ""
                    }
                }
                binding.btnSubmit.text = buttonText
                break
            } else {
                binding.btnSubmit.visibility = View.GONE
            }
        }

        // Set after the loop so the listener carries the final action type; skipped when no
        // finalize-type key matched.
        headerActionType?.let { actionType ->
            binding.btnSubmit.setOnClickListener { onFinalizeClick(actionType, it) }
        }
    }

    /**
     * First step of the submit flow: shows progress and requests validation sections;
     * observeValidation then chooses between the error alert and the confirm dialog.
     */
    private fun onSubmitRatingsClick(view: View) {
        val revId = getReviewId() ?: return
        showProgress(resources.getString(R.string.processing))
        viewModel.getReviewValidationSections(revId)
    }

    /**
     * Reads the last result held by bookRatingLiveData: the outer value is the resource, its value
     * the pair whose first part holds the book. If that load has not succeeded yet, both flags
     * fall back to false, so ReviewFragment opens without the comment section and without
     * mandatory date and comment.
     */
    private fun onFinalizeClick(action: ReviewActionType, view: View) {
        val revId = getReviewId() ?: return
        val rLiveData = viewModel.bookRatingLiveData.value

        val bookLiveData = rLiveData?.value
        val book = bookLiveData?.first?.reviewBook
        val submitBtn = book?.showFinalizeDateAndComments ?: false
        val isManduate = book?.mandateFinalizeDateAndComment ?: false
        val fm = requireActivity().supportFragmentManager
        // Uses the activity's fragment manager, so ReviewFragment is managed at activity level
        // rather than as a child of this screen.
        fm.replaceFragmentWithDefaultBackStack(
            ReviewFragment.Companion.newInstance(
                /* reviewId = */ revId,
                /* actionType = */ action,
                /* showCommentSection = */ submitBtn,
                /* mandatoryDateAndComment = */ isManduate
            )
        )
    }

    // Outlined style for the resume button
    private fun styleResumeButton() {
        // Create button border with primary color
        val outlineDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // setStroke width and cornerRadius are raw pixels, so the 2 px border and 16 px
            // corners look thinner on denser screens.
            setStroke(2, ThemeUtil.primaryColor)
            cornerRadius = 16f
        }
        binding.btnResume.background = outlineDrawable
        // Set text color to primary color
        binding.btnResume.setTextColor(ThemeUtil.primaryColor)
    }

    // overall rating info.
    private fun bindOverallRating(b: ReviewRatingInfoData, r: ReviewUserIndices?) {
        // Score, label, level text and divider are shown or hidden together; a null or false
        // canHaveReviewOverallScore hides all four.
        if (b.canHaveReviewOverallScore == true) {
            binding.overallScore.visibility = View.VISIBLE
            binding.overallRatingLbl.visibility = View.VISIBLE
            binding.overallRatingTxt.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            // With no rating level on the index, the text tells a manually set score
            // (no_rating_set, secondary colour) from a missing one (rating_not_set, red).
            if (r?.overallRatingLevel == null) {
                if (b.isManuallySetOverallScore == true) {
                    binding.overallRatingTxt.text = AppContext.appContext().getString(R.string.no_rating_set)
                    binding.overallRatingTxt.setTextColor(
                        AppContext.appContext().resources.getColor(
                            R.color.materialsecondarycolor,
                            null
                        )
                    )
                } else {
                    binding.overallRatingTxt.text = AppContext.appContext().getString(R.string.rating_not_set)
                    binding.overallRatingTxt.setTextColor(
                        AppContext.appContext().resources.getColor(
                            R.color.red,
                            null
                        )
                    )
                }
                // A single space clears any earlier score; being blank, it also makes the
                // accessibility check below mark the score as not important.
                binding.overallScore.text = " "
            } else {
                bindOverallScore(binding, b, r)
            }
        } else {
            binding.overallScore.visibility = View.GONE
            binding.overallRatingLbl.visibility = View.GONE
            binding.overallRatingTxt.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
        // Hidden from screen readers because the score's description below already begins with the
        // overall_score_colon text.
        binding.overallRatingLbl.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Runs on every branch, hidden ones included: a blank score such as " " is skipped by
        // screen readers, otherwise it is read as overall_score_colon followed by the score text,
        // for example 85.50%.
        if (!binding.overallScore.text.isNullOrBlank()) {
            binding.overallScore.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.overallScore.contentDescription =
                AppContext.appContext().getString(R.string.overall_score_colon) + " " + binding.overallScore.text
        } else {
            binding.overallScore.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // Built from the level text as it stands after binding, even when the view is gone.
        binding.overallRatingTxt.contentDescription =
            AppContext.appContext().getString(R.string.level) + " " + binding.overallRatingTxt.text
    }

    /**
     * Shows the resume button only to a rater whose status is DELIBERATE and who has not answered
     * everything. currentUser is the index whose userId equals the stored "userId"; r is the index
     * observeBookAndRatings matched the same way, and supplies the section ratings counted below.
     */
    private fun bindResumeButton(
        b: ReviewRatingInfoData,
        book: ReviewBookBean?,
        r: ReviewUserIndices?
    ) {
        val currentUser = b.reviewUserIndices?.filter { rIndex ->
            rIndex.userId == SecurePrefs.getInstance().getString("userId")
        }?.firstOrNull()
        val isDeliberated = currentUser?.raterStatus == "DELIBERATE"
        if (isDeliberated) {
            var isFullyRated = true
            var hasRatingLevel = false
            val list = book?.reviewBook?.sections
            // getResponseCounts returns a pair of counts per section; any section whose two counts
            // differ marks the book as not fully rated. return@forEach only skips to the next
            // section, so later sections are still checked and can still set hasRatingLevel.
            list?.forEach({ section ->
                val pairRating =
                    ReviewRatingHelper.getResponseCounts(
                        section,
                        r?.sectionRatings?.toMutableMap(),
                        r
                    )
                if (pairRating.first != pairRating.second) {
                    isFullyRated = false
                    return@forEach
                }
                // Any section whose type is not "1200" sets hasRatingLevel; a section that
                // returned early above never reaches this line.
                if (!section.type.equals("1200")) {
                    hasRatingLevel = true
                }
            })
            // Example: two sections with counts (3,3) and (1,2) leave isFullyRated false, so the
            // bottom bar and button are shown.
            if (isFullyRated) {
                binding.btnResume.visibility = View.GONE
            } else {
                binding.bottomSection.visibility = View.VISIBLE
                binding.btnResume.visibility = View.VISIBLE
                // Net effect of the two checks: the text is resume when the user already has
                // section ratings or a section set hasRatingLevel, and raters_submit_rating
                // otherwise.
                if (currentUser?.sectionRatings?.toMutableMap()?.isNotEmpty() == true || hasRatingLevel) {
                    if (currentUser?.sectionRatings?.toMutableMap()?.isEmpty() == true && !hasRatingLevel) {
                        binding.btnResume.text =
                            AppContext.appContext().getString(R.string.raters_submit_rating)
                    } else {
                        binding.btnResume.text =
                            AppContext.appContext().getString(R.string.resume)
                    }
                } else {
                    binding.btnResume.text =
                        AppContext.appContext().getString(R.string.raters_submit_rating)
                }
                binding.btnResume.setOnClickListener {
                    onResumeClick(it)
                }
            }
        } else {
            // Non-DELIBERATE raters and users with no matching index never see the button; the
            // bottom bar itself is left as bindActionButton set it.
            binding.btnResume.visibility = View.GONE
        }
    }

    /**
     * Opens the book detail for the same review id through the activity's fragment manager.
     */
    private fun onResumeClick(v: View) {
        val reviewId = getReviewId() ?: return
        val fm = requireActivity().supportFragmentManager
        fm.replaceFragmentWithDefaultBackStack(
            ReviewBookDetailFragment.newInstance(reviewId)
        )
    }

    /**
     * Binds the header texts with their spoken descriptions, then the action button.
     */
    private fun bindBasicDetail(b: ReviewBasicDetailBean) {
        binding.reviewTitle.text = b.reviewBasicDetail?.cycleName
        binding.label3Text.text = b.reviewBasicDetail?.cycleType
        binding.label4Text.text = b.reviewBasicDetail?.reviewee?.personName
        // Set content descriptions for accessibility
        AccessibilityUtil.setHeading(binding.reviewTitle)
        binding.label3Text.contentDescription =
            AppContext.appContext().getString(R.string.review_cycle_type) + " " + b.reviewBasicDetail?.cycleType
        binding.label4Text.contentDescription = AppContext.appContext()
            .getString(R.string.user) + AppContext.appContext()
            .getString(R.string.colon) + " " + b.reviewBasicDetail?.reviewee?.personName
        bindActionButton(b)
        // Must run after bindActionButton: a COMPLETE review hides the whole bottom bar even when
        // a primary action just made it visible.
        if (b.reviewBasicDetail?.reviewStatusKey == "COMPLETE") {
            binding.bottomSection.visibility = View.GONE
        }
        // For MRA cycles the Timeline tab and its page are removed together, by tab id and by the
        // "Timeline" tag given in setupViewPager, so tab positions still match page positions.
        if (b.reviewBasicDetail?.cycleType == "MRA") {
            customTabViewAdapter.removeTabById(R.id.tab_demo2)
            genericViewPagerAdapter.removeFragment("Timeline")
        }

    }

    /**
     * Positive button of the confirm dialog: shows progress and submits, and observeSubmitResult
     * handles the outcome. The dialog is dismissed even when the id is missing.
     */
    private fun onConfirmSubmit(dialog: DialogInterface, which: Int) {
        getReviewId()?.let {
            showProgress(
                resources.getString(
                    R.string.processing
                )
            ); viewModel.submitReview(it)
        }
        dialog.dismiss()
    }

    /**
     * Only closes the dialog; nothing is submitted and the submit button stays as it was.
     */
    private fun onCancelSubmit(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Called only for an index that has a rating level. Percent mode splits three ways: the fixed
     * level id below shows not-applicable texts, numeric mode shows the first percentRating entry
     * with a percent sign, otherwise the level value is the score and "value - name" the text.
     * Without percent mode the score is a blank tinted marker beside the level name or
     * not-applicable text.
     */
    private fun bindOverallScore(
        binding: FragmentReviewDetailBinding,
        b: ReviewRatingInfoData,
        r: ReviewUserIndices
    ) {
        if (b.showOverallScoreAsPercent == true) {
            if (r.overallRatingLevel?.id == "rtlvl000000000000006") {
                binding.overallScore.text =
                    AppContext.appContext().getString(R.string.not_applicable)
                binding.overallRatingTxt.text =
                    AppContext.appContext().getString(R.string.not_applicable_different_language)
                binding.overallRatingTxt.setTextColor(
                    AppContext.appContext().resources.getColor(
                        R.color.materialsecondarycolor,
                        null
                    )
                )
            } else {
                if (b.isNumericRatingEnabled == true) {
                    // Clearing the background removes the tinted marker the non-percent branch
                    // sets, since the same view is rebound on each result.
                    binding.overallScore.background = null
                    binding.overallScore.text = r.percentRating?.get(0) + "%"
                    binding.overallRatingTxt.text = r.overallRatingLevel?.displayName
                    binding.overallRatingTxt.setTextColor(
                        AppContext.appContext().resources.getColor(
                            R.color.materialsecondarycolor,
                            null
                        )
                    )
                    binding.overallScore.setTextColor(
                        AppContext.appContext().resources.getColor(
                            R.color.materialsecondarycolor,
                            null
                        )
                    )
                    // Compared as a string, so only the exact "100.00" gets 12sp; "85.50" becomes
                    // "85.50%" at 14sp, while "100.00%" is one character longer.
                    if (r.percentRating?.get(0) == "100.00") {
                        binding.overallScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    } else {
                        binding.overallScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    }
                } else {
                    binding.overallScore.text = r.overallRatingLevelValue?.toString()

                    // Example: overallRatingValue ["3"] with a level named "Exceeds" gives "3 -
                    // Exceeds".
                    binding.overallRatingTxt.text =
                        r.overallRatingValue?.get(0).toString() + " - " + r.overallRatingLevel?.displayName
                    binding.overallRatingTxt.setTextColor(
                        AppContext.appContext().resources.getColor(
                            R.color.materialsecondarycolor,
                            null
                        )
                    )
                }
            }
        } else {
            // No number is shown here: the blank score with an orange-yellow tint acts as a
            // marker, and its blank text also drops it from screen readers in bindOverallRating.
            binding.overallScore.text = " "
            binding.overallScore.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.orangeyellow
                )
            )
            binding.overallRatingTxt.text = if (r.overallRatingLevel?.id == "rtlvl000000000000006") {
                AppContext.appContext().getString(R.string.not_applicable_different_language)
            } else {
                r.overallRatingLevel?.displayName
            }
            binding.overallRatingTxt.setTextColor(
                AppContext.appContext().resources.getColor(
                    R.color.materialsecondarycolor,
                    null
                )
            )
        }
    }

    /**
     * Builds three tabs and three pages in matching order (Details, Reviews, Timeline), each page
     * created for the same review id; index i in both lists is the same screen, which
     * onTabSelected and the page callback rely on. The third PagerItem argument is the tag
     * bindBasicDetail uses to remove the Timeline page.
     */
    private fun setupViewPager() {
        val tabFragmentList = ArrayList<PagerItem>()
        val customViewTabData = ArrayList<CustomTabViewDataBean>()

        // ---- Details ----
        val detailsFrag = ReviewRatingFragment.newInstance(getReviewId())
        tabFragmentList.add(
            PagerItem(
                AppContext.appContext().getString(R.string.review_label_details),
                detailsFrag,
                "Details"
            )
        )
        customViewTabData.add(createTabData(AppContext.appContext().getString(R.string.review_label_details), tabId = R.id.tab_demo))

        // ---- Reviews ----
        val reviewsFrag = ReviewDetailsFragment.newInstance(getReviewId())
        tabFragmentList.add(
            PagerItem(
                AppContext.appContext().getString(R.string.review_label_reviews),
                reviewsFrag,
                "Reviews"
            )
        )
        customViewTabData.add(createTabData(AppContext.appContext().getString(R.string.review_label_reviews), tabId = R.id.tab_demo1))

        // ---- Timeline ----
        val timelineFrag = ReviewTimelineFragment.newInstance(getReviewId())
        tabFragmentList.add(
            PagerItem(
                AppContext.appContext().getString(R.string.review_label_timeline),
                timelineFrag,
                "Timeline"
            )
        )
        customViewTabData.add(createTabData(AppContext.appContext().getString(R.string.review_label_timeline), tabId = R.id.tab_demo2))

        // Select first tab initially.
        customViewTabData.firstOrNull { !it.selected }?.selected = true

        // Adapters & bindings.
        customTabViewAdapter = TabsAdapter(this)
        // Every tab was created unselected, so the firstOrNull line above selects Details. Change
        // animations are then turned off so selection updates do not cross-fade; that cast throws
        // if the list's animator is not a SimpleItemAnimator.
        binding.recyclerView.adapter = customTabViewAdapter
        customTabViewAdapter.setTabs(customViewTabData)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Uses childFragmentManager and this fragment's lifecycle, so the page fragments live as
        // children of this screen.
        genericViewPagerAdapter = GenericPagerAdapter(childFragmentManager, lifecycle, tabFragmentList)
        binding.pager.adapter = genericViewPagerAdapter
    }

    /**
     * Tab tap moves the pager; the page callback then writes the same position back into the tab
     * adapter.
     */
    override fun onTabSelected(customTabViewDataBean: CustomTabViewDataBean, position: Int) {
        binding.pager.currentItem = position
    }

    /**
     * Each observer in this group repeats the same pattern, so hideProgressDialogOnUi runs on
     * every success or error even while other loads are still running.
     */
    private fun observeDetailState() {
        viewModel.basicDetailLiveData.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    res.value?.let { bindBasicDetail(it) }
                }

                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(res.info, null, true)
                }

                Status.LOADING -> showProgress(resources.getString(R.string.processing))
            }
        }
    }

    /**
     * Acts only on steps flagged current; with no current step the due-date view keeps its
     * previous visibility, and with several, the last one's date remains.
     */
    private fun observeMilestones() {
        viewModel.milestonesLiveData.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    res.value?.let { milestonesBean ->
                        milestonesBean.reviewMilestones.reviewSteps?.forEach { step ->
                            if (step?.currentStep == true) {
                                binding.dueDate.visibility = View.VISIBLE
                                // The step's own due date wins; the owner fallback is tried only
                                // without one, and the view is hidden when neither gives a date.
                                step.stepDueDate?.let { due ->
                                    binding.dueDate.text =
                                        AppContext.appContext()
                                            .getString(R.string.review_step_due) + " " +
                                                due.dateWithLocale?.locale
                                } ?: run {
                                    // Fall back to the current user's evaluation due date
                                    val due = step.stepOwners?.firstOrNull { it?.owner?.id == SecurePrefs.getInstance().getString(
                                        "userId") }?.evaluationDueDate?.dateWithLocale?.locale
                                    if (due != null) {
                                        binding.dueDate.text =
                                            AppContext.appContext()
                                                .getString(R.string.review_step_due) + " " +
                                                    due
                                    } else {
                                        binding.dueDate.visibility = View.GONE
                                    }
                                }
                            }

                        }
                    }
                }
                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(res.info, null, true)
                }

                Status.LOADING -> showProgress(resources.getString(R.string.processing))
            }

        }
    }

    /**
     * Uses the index with a null userId for the overall rating, unlike observeBookAndRatings,
     * which picks the current user's index for the resume button.
     */
    private fun observeRatingInfo() {
        viewModel.ratingInfoLiveData.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    res.value?.let { ratingInfodData ->
                        val userConfigure =
                            ratingInfodData.reviewRatingInfo.reviewUserIndices?.firstOrNull { it.userId == null }
                        bindOverallRating(ratingInfodData.reviewRatingInfo, userConfigure)
                    }
                }
                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(res.info, null, true)
                }

                Status.LOADING -> showProgress(resources.getString(R.string.processing))
            }
        }
    }

    /**
     * Passes the action keys and milestone data to ReviewLabelResolver and shows the status text
     * only for a non-empty label; when the review has no action map the status view keeps its
     * earlier visibility.
     */
    private fun observeCombinedData() {
        viewModel.basicMilestonesLiveData.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    val response = res.value ?: return@observe
                    val basicResponse = response.first
                    val milestonesResponse = response.second
                    // set milestone label
                    val list = basicResponse.reviewBasicDetail?.actions?.keys?.toList()
                    if (list != null) {
                        val milestoneLabel =
                            ReviewLabelResolver.getMilestoneLabel(list, milestonesResponse)
                        if (!milestoneLabel.isNullOrEmpty()) {
                            binding.reviewStatusTxt.visibility = View.VISIBLE
                            binding.reviewStatusTxt.text = milestoneLabel
                            binding.reviewStatusTxt.contentDescription =
                                AppContext.appContext().getString(R.string.status_colon) + " " + milestoneLabel
                        } else {
                            binding.reviewStatusTxt.visibility = View.GONE
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(res.info, null, true)
                }

                Status.LOADING -> showProgress(resources.getString(R.string.processing))
            }
        }
    }

    /**
     * The index matched to the stored "userId" feeds bindResumeButton; onFinalizeClick later reads
     * this LiveData's last value for its flags.
     */
    private fun observeBookAndRatings() {
        viewModel.bookRatingLiveData.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    val bookAndRapoirData =
                        res.value ?: return@observe

                    val first = bookAndRapoirData.first
                    val second = bookAndRapoirData.second
                    val userConfigure = second.reviewRatingInfo.reviewUserIndices?.firstOrNull {
                        it.userId == SecurePrefs.getInstance().getString("userId")
                    }
                    bindResumeButton(second.reviewRatingInfo, first, userConfigure)
                }
                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(res.info, null, true)
                }
                Status.LOADING -> showProgress(resources.getString(R.string.processing))
            }
        }
    }

    /* ------------------------------------------------------------------
     * LiveData observers – Submit result & Validation results
     * ------------------------------------------------------------------ */
    private fun observeSubmitResult() {
        // LOADING does nothing here because onConfirmSubmit has already shown progress.
        viewModel.submitLiveData.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    Toast.makeText(requireContext(), getString(R.string.review_submitted), Toast.LENGTH_LONG).show()
                    // All bottom controls are hidden before reloadAll refetches the five sources,
                    // whose observers then rebind header, buttons and rating.
                    binding.btnSubmit.visibility = View.GONE
                    binding.btnResume.visibility = View.GONE
                    binding.bottomSection.visibility = View.GONE
                    reloadAll()
                    // clearSubmitState is called on both outcomes, after the result has been
                    // shown.
                    viewModel.clearSubmitState()
                }
                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(res.info, null, true)
                    viewModel.clearSubmitState()
                }
                Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Any returned section with a non-null id counts as a validation error. LOADING is ignored
     * because onSubmitRatingsClick already showed progress.
     */
    private fun observeValidation() {
        viewModel.validationLiveData.observe(viewLifecycleOwner) { res ->
            when (res.state) {
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    val sectionListId = arrayListOf<String>()
                    val validationBean = res.value
                    validationBean?.list?.forEach { section ->
                        section.id?.let { sectionListId.add(it) }
                    }
                    // Example: one section with an id shows the alert; an empty or null list opens
                    // the confirm dialog.
                    if (sectionListId.size > 0) {
                        baseActivity.showAlert(resources.getString(R.string.found_validation_errors))
                    } else {
                        showSubmitConfirmDialog()
                    }
                    viewModel.clearValidation()
                }
                Status.ERROR -> {
                    hideProgressDialogOnUi()
                    showNotificationWithBoolean(res.info, null, true)
                    viewModel.clearValidation()
                }
                Status.LOADING -> {
                }
            }
        }
    }


    /**
     * Issues five requests for the same review id, whose results arrive through the observers
     * registered in onViewCreated; loads nothing when the id is missing.
     */
    private fun reloadAll() {
        val id = getReviewId() ?: return
        viewModel.getReviewBasicDetail(id)
        viewModel.getReviewRatingInfo(id)
        viewModel.getReviewSections(id)
        viewModel.getReviewTabFullResponse(id)
        viewModel.getReviewStatusFullResponse(id)
    }

    /**
     * Hides the host's bottom navigation while this screen is resumed; onPause shows it again, so
     * the two stay paired.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is SPCActivity) {
            (requireActivity() as SPCActivity).hideBottomNav()
        }
    }

    /**
     * setupViewPager must assign both adapters before reloadAll and the observers, because
     * bindBasicDetail and the page callback use them. Calling reloadAll before observing loses
     * nothing, since LiveData hands its latest value to an observer once it becomes active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(getString(R.string.messageReloadData), true)
        binding.progressBar.setIndeterminateTintList(ThemeUtil.primaryTint)
        binding.headerImage.setImageTintList(ThemeUtil.primaryTint)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        setupViewPager()
        reloadAll()
        observeDetailState()
        observeRatingInfo()
        observeMilestones()
        observeCombinedData()
        observeValidation()
        observeSubmitResult()
        observeBookAndRatings()
        styleResumeButton()
    }

    /**
     * Page swipes update the tab adapter's selected position, the reverse direction of
     * onTabSelected.
     */
    private val pageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            customTabViewAdapter.selectedPosition = position
        }
    }


    /**
     * The colour defaults are evaluated at each call, so requireContext needs the fragment
     * attached; every tab starts unselected.
     */
    private fun createTabData(
        tabName: String,
        selectedColor: Int = ThemeUtil.primaryColor,
        unselectedColor: Int = ContextCompat.getColor(requireContext(), R.color.pinegreen),
        tabId: Int
    ): CustomTabViewDataBean {
        // Positional order: selected flag, selected colour, name, unselected colour, id.
        return CustomTabViewDataBean(
            false,
            selectedColor,
            tabName,
            unselectedColor,
            tabId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment manager adds the root to the container.
        _binding = FragmentReviewDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Restores the bottom navigation hidden in onResume, again only for an SPCActivity host.
     */
    override fun onPause() {
        super.onPause()
        if (requireActivity() is SPCActivity) {
            (requireActivity() as SPCActivity).showBottomNavigation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, because the binding getter throws once it is null.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String): ReviewDetailFragment {
            // Stores the id under "reviewId", the key reviewIdArg reads; an instance created any
            // other way has a null id and every action becomes a no-op.
            val frag = ReviewDetailFragment()
            val args = Bundle()
            args.putString("reviewId", id)
            frag.arguments = args
            return frag
        }
    }

    /* ------------------------------------------------------------------
     * Confirmation dialog for submit
     * ------------------------------------------------------------------ */
    private fun showSubmitConfirmDialog() {
        // Final step before submitting, reached only from observeValidation when no section
        // failed; Submit goes to onConfirmSubmit, No to onCancelSubmit.
        DialogHelper.showDialog(
            context = requireContext(),
            title = AppContext.appContext().getString(R.string.submit_review),
            message = AppContext.appContext().getString(R.string.are_you_sure),
            positiveButtonTitle = AppContext.appContext().getString(R.string.submit),
            positiveButtonCallback = { dialog, i -> onConfirmSubmit(dialog, i) },
            negativeButtonTitle = AppContext.appContext().getString(R.string.no),
            negativeButtonCallback = { dialog, i -> onCancelSubmit(dialog, i) }
        )
    }
}
