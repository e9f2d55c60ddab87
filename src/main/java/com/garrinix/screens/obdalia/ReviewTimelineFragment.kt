/*
 * Shows a review's milestone steps as a timeline from the shared view model's milestonesLiveData,
 * and on request opens a bottom sheet listing a step's owners. The view model is scoped to the
 * parent fragment, so it is shared with sibling screens. On success the non-null steps go to
 * ReviewStepsAdapter together with a TimelineItemListener. That listener routes owner taps back to
 * showStepOwners and restyles step cards when a completed or current step is tapped. The sheet's
 * binding is inflated with the main view and released, with the dialog dismissed, in
 * onDestroyView.
 */
package com.garrinix.screens.obdalia

import app.accessibility.AccessibilityUtil
import app.review2.MilestoneOwnersAdapter
import app.review2.ReviewStepsAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.SensorOrientationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.GuidelineHelper
import com.garrinix.util.ThemeUtil
import app.core.ApiResource
import app.core.SabaViewModelProviders
import app.binding2.ProfileCardBinding
import app.binding2.ProgressRecyclerBinding
import app.binding2.ScreenDetailBinding
import javax.inject.Inject
import app.tracking.ScreenContract
import app.obdalia.viewmodel.ReviewDetailsViewModel

class ReviewTimelineFragment : SensorOrientationFragment(true),ScreenContract {

    /**
     * Valid only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: ProgressRecyclerBinding? = null
    /**
     * Content of the bottom sheet, never attached to the fragment's own view.
     */
    private var sheetBinding: ScreenDetailBinding? = null

    private fun getBinding(): ProgressRecyclerBinding =
        binding!!
    /**
     * Built on first access and reused for the fragment's lifetime, so it needs an attached
     * context at that point.
     */
    private val bottomSheetDialog by lazy {
        BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetTheme
        )
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved at first use from the parent fragment's scope, which needs viewModelFactory to be
     * set by then.
     */
    private val sharedViewModel: ReviewDetailsViewModel by lazy {
        val parent = requireParentFragment()
        SabaViewModelProviders.getViewModel(
            parent,
            viewModelFactory,
            ReviewDetailsViewModel::class.java
        )
    }

    private fun getSheetBinding(): ScreenDetailBinding =
        sheetBinding!!

    /**
     * Read from the arguments once; null when no id was passed.
     */
    private val reviewId: String? by lazy {
        readReviewId()
    }


    companion object {
        /**
         * Stores the id under the "reviewId" key that readReviewId reads.
         */
        fun newInstance(reviewId: String?): ReviewTimelineFragment {
            val fragment = ReviewTimelineFragment()
            val args = Bundle().apply {
                putString("reviewId", reviewId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressRecyclerBinding.inflate(inflater, container, false)
        sheetBinding = ScreenDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Runs after onCreateView, so both bindings are available for the guidelines, the observer and
     * the sheet setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().progressBar.indeterminateTintList = ThemeUtil.primaryTint
        applyGuidelinePositions()
        observeMilestones()
        setupBottomSheet()
    }

    private fun readReviewId(): String? = arguments?.getString("reviewId")
    private fun observeMilestones() {
        sharedViewModel.milestonesLiveData.observe(viewLifecycleOwner, ::handleMilestonesState)
    }

    /**
     * On SUCCESS, data that is not a ReviewMilestonesBean is ignored. Null steps leave the adapter
     * null. Null entries are dropped, e.g. [a, null, b] gives two rows.
     */
    private fun handleMilestonesState(result: ApiResource<*>) {
        when (result.status) {
            Status.LOADING -> setLoading(true)

            Status.SUCCESS -> {
                setLoading(false)
                val bean = result.data as? ReviewMilestonesBean
                if (bean != null) {
                    val steps = bean.reviewMilestones.reviewSteps
                    getBinding().recyclerView.apply {
                        adapter = steps?.let {
                            ReviewStepsAdapter(
                                it.filterNotNull(),
                                TimelineItemListener(this@ReviewTimelineFragment)
                            )
                        }
                    }
                }
            }

            Status.ERROR -> {
                setLoading(false)
                // On error the list is shown again as it was, and the message goes to a
                // notification.
                showNotificationWithBoolean(result.message, null,true)
            }
        }
    }
    /**
     * Runs on each view creation, giving the shared dialog the new sheet root. Tapping the icon
     * closes the sheet, and the title is marked as an accessibility heading.
     */
    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(getSheetBinding().getRoot())
        bottomSheetDialog.setCancelable(true)
        getSheetBinding().contentLayout.setBackground(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        )
        getSheetBinding().iconImage.setOnClickListener { view -> onCloseClicked(view) }
        AccessibilityUtil.setHeading(getSheetBinding().titleText)
    }

    /**
     * The title comes from looking up the step name in TimelineStatus, and a null name leaves it
     * empty. A null owner list sets the adapter to null, which clears the owners of any step shown
     * before.
     */
    private fun showStepOwners(
        list: List<ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner>?,
        stepName: String?
    ) {
        getSheetBinding().titleText.text =
            stepName?.let { ObdaLiaConstants.TimelineStatus.valueAt(it).status }
        getSheetBinding().recyclerView.adapter = list?.let { MilestoneOwnersAdapter(it) }

        // Open the dialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.peekHeight = sheetMaxHeight
        bottomSheetDialog.show()
    }

    /**
     * Uses 70% of the screen height, e.g. 2400 px gives 1680 px. If requireActivity throws, it
     * falls back to 500 dp in pixels.
     */
    private val sheetMaxHeight: Int
        get() {
            return try {
                (requireActivity().resources.displayMetrics.heightPixels * 0.7).toInt()
            } catch (_: Exception) {
                AppContext.dpToPx(500).toInt()
            }
        }

    private fun onCloseClicked(view: View) {
        bottomSheetDialog.dismiss()
    }

    /**
     * The progress bar and the list are never visible at the same time.
     */
    private fun setLoading(loading: Boolean) {
        getBinding().progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        getBinding().recyclerView.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    /**
     * A nested rather than inner class, so it receives the fragment explicitly. The adapter calls
     * it with the row's card binding.
     */
    class TimelineItemListener(private val fragment: ReviewTimelineFragment) : ReviewStepsAdapter.ReviewStepListener {
        override fun onStepOwnersClick(
            stepOwners: List<ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner>?,
            stepName: String?
        ) {
            fragment.showStepOwners(stepOwners, stepName)
        }

        /**
         * A completed step shows only the left card; the bottom card, title and left icon are
         * hidden.
         */
        override fun onCompletedStepClick(
            item: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps,
            binding: ProfileCardBinding
        ) {
            binding.cardLeft.setVisibility(View.VISIBLE)
            binding.cardBottom.setVisibility(View.GONE)
            binding.titleText.setVisibility(View.GONE)
            binding.iconLeft.setVisibility(View.GONE)

        }

        /**
         * A current step shows the bottom card, title, subtitle and left icon, gives the bottom
         * card a rounded background and then re-anchors the title against the right icon.
         */
        override fun onCurrentStepClick(
            item: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps,
            binding: ProfileCardBinding
        ) {
            binding.cardLeft.setVisibility(View.GONE)
            binding.cardBottom.setVisibility(View.VISIBLE)
            binding.titleText.setVisibility(View.VISIBLE)
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.iconLeft.setVisibility(View.VISIBLE)

            binding.cardBottom.setBackground(
                ContextCompat.getDrawable(
                    binding.getRoot().getContext(),
                    R.drawable.shape_static_rounded_rectangle
                )
            )
            // Cloning keeps the footer's existing constraints, so only the connections set below
            // change.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.layoutFooter)

            // On tablets the title and bottom card both start at the icon's end, side by side. On
            // phones the title is aligned to the icon's start and placed below it.
            if (AppshellConfiguration.getInstance().isTablet) {
                constraintSet.connect(
                    binding.titleText.id,
                    ConstraintSet.START,
                    binding.iconRight.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    binding.cardBottom.id,
                    ConstraintSet.START,
                    binding.iconRight.id,
                    ConstraintSet.END
                )
            } else {
                constraintSet.connect(
                    binding.titleText.id,
                    ConstraintSet.START,
                    binding.iconRight.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    binding.titleText.id,
                    ConstraintSet.TOP,
                    binding.iconRight.id,
                    ConstraintSet.BOTTOM
                )
            }

            constraintSet.applyTo(binding.layoutFooter)
        }

    }

    /**
     * Moves the sheet's guidelines only on tablets.
     */
    private fun applyGuidelinePositions() {
        val config = AppshellConfiguration.getInstance()

        if (config.isTablet) {
            GuidelineHelper.applyTabletGuidelines(
                getSheetBinding().startGuideline,
                getSheetBinding().endGuideline,
                true
            )
        }
    }

    /**
     * Dismisses the dialog first so it does not outlive the view, then clears both bindings after
     * super.
     */
    override fun onDestroyView() {
        bottomSheetDialog.dismiss()
        super.onDestroyView()
        binding = null
        sheetBinding = null
    }

}
