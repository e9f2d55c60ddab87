/*
 * Shows a review's rating details: the cycle start and end dates, the cycle and form instructions,
 * and separate lists of reviewers and approvers, all inside a card. The fragment reads
 * ReviewDetailsViewModel from its parent fragment and observes ratingInfoLiveData from
 * onViewCreated. Each state it receives switches between a progress bar and the card, and then
 * either binds the bean or shows an error notification. viewModelFactory must be assigned before
 * the view is created, because the lazy view model reads it on first access. The "more" buttons
 * open the full instruction text in a GenericDescriptionDialog.
 */
package com.garrinix.screens.obdalia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.accessibility.AccessibilityUtil
import app.base.SensorOrientationFragment
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.obdalia.viewmodel.ReviewDetailsViewModel
import app.review2.ReviewersApproversAdapter
import app.tracking.ScreenContract
import attachments.GenericDescriptionDialog
import app.binding2.ProgressCardBinding
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil

class ReviewRatingFragment : SensorOrientationFragment(true), ScreenContract {
    /**
     * Holds a value only between onCreateView and onDestroyView. Reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: ProgressCardBinding? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to requireParentFragment(), so this fragment shares its parent's view model instance
     * instead of creating its own. requireParentFragment() throws if this fragment is not nested
     * in another fragment.
     */
    private val viewModel by lazy { SabaViewModelProviders.getViewModel(requireParentFragment(), viewModelFactory, ReviewDetailsViewModel::class.java) }
    /**
     * Evaluated once, on first access. It is null when there are no arguments or the "reviewId"
     * key is absent.
     */
    private val reviewId by lazy { arguments?.getString("reviewId") }

    //region  Binding
    private val binding
        get() = _binding!!
    //endregion

    companion object {
        /**
         * Stores reviewId under the same "reviewId" key that the lazy reviewId property reads
         * back.
         */
        fun newInstance(reviewId: String?): ReviewRatingFragment {
            return ReviewRatingFragment().apply {
                val bundle = Bundle()
                bundle.putString("reviewId", reviewId)
                setArguments(bundle)
            }
        }
    }

    /**
     * Passes the description as given, with HTML intact, so the dialog gets the full text. The
     * inline labels show only the stripped text. Using the default back stack lets Back return to
     * this screen.
     */
    private fun showDetailSheet(description: String, title: String) {
        var prevReportFragment = GenericDescriptionDialog.newInstance()
        val data = Bundle()
        data.putString("data_webview", description)
        data.putString("title", title)
        prevReportFragment.setArguments(data)

        FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().getSupportFragmentManager(), prevReportFragment)
    }

    private fun observeViewModel() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // handleState never runs while _binding is null.
        viewModel.ratingInfoLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

    }

    private fun handleState(state: Resource2<ReviewRatingInfoBean?>) {
        when (state.state) {
            Status.LOADING -> showLoading(true)
            Status.SUCCESS -> {
                showLoading(false)
                bindRatingDetails(state.value)
            }

            Status.ERROR -> {
                showLoading(false)

                // A failure hides both the spinner and the stale card contents behind
                // showLoading(false), then reports state.info.
                showNotificationWithBoolean(state.info, null, true)
            }
        }
    }


    private fun bindRatingDetails(ratingInfoBean: ReviewRatingInfoBean?) {
        val ratingDetails = ratingInfoBean?.reviewRatingInfo
        binding.counterLabel.text =
            "${AppContext.getContext().getString(R.string.start)} ${ratingDetails?.cyclePeriodStart?.dateWithLocale?.locale}"
        binding.valueLabelTwo.text =
            "${AppContext.getContext().getString(R.string.end)} ${ratingDetails?.cyclePeriodEnd?.dateWithLocale?.locale}"
        AccessibilityUtil.setHeading(binding.dateLbl)
        AccessibilityUtil.setHeading(binding.ReviewersLbl)
        AccessibilityUtil.setHeading(binding.approversLbl)
        binding.moreBtnForCycleDesc.setTextColor(ThemeUtil.actionableColor)
        binding.moreBtnForFormDesc.setTextColor(ThemeUtil.actionableColor)

        bindDescriptions(ratingInfoBean)


        val selfReviewer = ratingDetails?.reviewUserIndices?.firstOrNull {
            it.userId == null
        }

        // Keeps entries that have a userId and isReviewer exactly true, so a null flag counts as
        // false. An entry with both isReviewer and isApprover true appears in both lists.
        var reviewers = ratingDetails?.reviewUserIndices
            ?.filter { it.userId != null }
            ?.filter { it.isReviewer == true }

        var approvers = ratingDetails?.reviewUserIndices
            ?.filter { it.userId != null }
            ?.filter { it.isApprover == true }

        // When approvers is null or empty, the list, its label and the bottom divider are all
        // hidden.
        if (approvers.isNullOrEmpty()) {
            binding.approversRv.visibility = View.GONE
            binding.dividerBottom?.visibility = View.GONE
            binding.approversLbl.visibility = View.GONE
        }


        // Each missing flag in ratingDetails falls back to false, so a null bean still produces an
        // adapter with an empty list. The second argument is true for the reviewer adapter and
        // false for the approver adapter.
        binding.secondList.adapter = ReviewersApproversAdapter(
            reviewers ?: emptyList(),
            true,
            ratingDetails?.isNumericRatingEnabled ?: false,
            ratingDetails?.showOverallScoreAsPercent ?: false,
            ratingDetails?.canHaveRaterOverallScore ?: false
        )

        binding.approversRv.adapter = ReviewersApproversAdapter(
            approvers ?: emptyList(),
            false,
            ratingDetails?.isNumericRatingEnabled ?: false,
            ratingDetails?.showOverallScoreAsPercent ?: false,
            ratingDetails?.canHaveRaterOverallScore ?: false
        )

        // The listeners capture the bean from this emission, so every rebind replaces them with
        // handlers for the latest data.
        binding.moreBtnForCycleDesc.setOnClickListener {
            onCycleMoreClick(ratingInfoBean, it)
        }

        binding.moreBtnForFormDesc.setOnClickListener {
            onFormMoreClick(ratingInfoBean, it)
        }
    }


    private fun bindDescriptions(ratingInfoBean: ReviewRatingInfoBean?) {
        val plainDescriptionCycle =
            ratingInfoBean?.reviewRatingInfo?.cycleInstruction

        // A null or whitespace-only instruction shows the no-data label and hides the "more"
        // button, since there is nothing to expand.
        if (plainDescriptionCycle.isNullOrBlank()) {
            binding.subtitleLabel.text = AppContext.getContext().getString(R.string.no_data_label)
            binding.moreBtnForCycleDesc.visibility = View.GONE
        } else {
            // Stripping can leave nothing, for example when the instruction holds only markup. In
            // that case a fallback string is shown instead of an empty label.
            val wiredMessage = AppshellConfiguration.getInstance()
                .stripHtml(plainDescriptionCycle)
            binding.subtitleLabel.text = if (wiredMessage.isBlank()) {
                AppContext.getContext()
                    .getString(R.string.CMP0806trim8)
            } else {
                wiredMessage
            }
        }
        AccessibilityUtil.setHeading(binding.cycleInstructionsLbl)
        AccessibilityUtil.setHeading(binding.formInstructionsLbl)
        binding.moreBtnForCycleDesc.setContentDescription(
            AppContext.getContext().getString(R.string.expandInstruction)
        )
        // Sets the role description to "button" so the "more" link is announced as a button.
        AccessibilityUtil.setRoleDescription(binding.moreBtnForCycleDesc, "button")
        binding.moreBtnForFormDesc.setContentDescription(AppContext.getContext().getString(R.string.expandFormInstruction))
        AccessibilityUtil.setRoleDescription(binding.moreBtnForFormDesc, "button")

        val plainDescriptionForm = ratingInfoBean?.reviewRatingInfo?.formInstruction
        if (plainDescriptionForm.isNullOrBlank()) {
            binding.valueLabelFour.text = AppContext.getContext().getString(R.string.no_data_label)
            binding.moreBtnForFormDesc.visibility = View.GONE
        } else {
            val wiredMessage = AppshellConfiguration.getInstance()
                .stripHtml(plainDescriptionForm)
            binding.valueLabelFour.text = if (wiredMessage.isBlank()) {
                AppContext.getContext()
                    .getString(R.string.CMP0806trim8)
            } else {
                wiredMessage
            }
        }
    }

    private fun onFormMoreClick(
        ratingInfoBean: ReviewRatingInfoBean?,
        view: View
    ) {
        // A non-null instruction is passed unstripped to the dialog. Blank values never reach here
        // by tap, because bindDescriptions hides the button in that case.
        ratingInfoBean?.reviewRatingInfo?.formInstruction?.let {
            showDetailSheet(
                it,
                AppContext.getContext().getString(R.string.review_form_instructions)
            )
        }
    }

    private fun onCycleMoreClick(
        ratingInfoBean: ReviewRatingInfoBean?,
        view: View
    ) {
        ratingInfoBean?.reviewRatingInfo?.cycleInstruction?.let {
            showDetailSheet(
                it,
                AppContext.getContext().getString(R.string.cycle_instructions)
            )
        }
    }

    /**
     * The spinner and the card are always opposite: true shows only the spinner, and false shows
     * only the card.
     */
    private fun showLoading(b: Boolean) {
        binding.progressBar.visibility = if (b) View.VISIBLE else View.GONE


       binding.parentCard.visibility = if (!b) View.VISIBLE else View.GONE
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.setIndeterminateTintList(ThemeUtil.primaryTint)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProgressCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view hierarchy while the fragment instance itself
        // may live on, for example on the back stack.
        _binding = null
    }
}
