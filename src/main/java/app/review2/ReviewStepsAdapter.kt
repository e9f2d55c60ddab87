/*
 * Binds a list of review steps into timeline rows of a RecyclerView, one ProfileCardBinding per
 * row. Each bind first lays the row out as an expanded current step with owner, due date and
 * sequence number. It then switches finished steps (COMPLETE or INCOMPLETE) to a collapsed summary
 * card, or tints the step number of other steps by status. The connecting line, owner-list click
 * and accessibility labels are set last. Taps are passed to the ReviewStepListener together with
 * the row's binding, so the listener can change that row's views directly. Later steps overwrite
 * visibility set by earlier ones, so the call order inside bind is what decides the final layout.
 */
package app.review2

import app.accessibility.AccessibilityUtil
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.garrinix.screens.obdalia.ObdaLiaConstants.TimelineStatus
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import app.binding2.ProfileCardBinding

/**
 * Rows are indexed straight into reviewSteps, and the last-row checks compare positions with
 * reviewSteps.size, so the list must not change without the adapter being notified.
 */
class ReviewStepsAdapter(
    private val reviewSteps: List<ReviewMilestonesData.ReviewSteps>,
    private val clickListener: ReviewStepListener
): RecyclerView.Adapter<ReviewStepsAdapter.ReviewStepViewHolder>() {

    /**
     * Each callback gets the clicked row's live binding. In the code below, a tap on
     * completedStepCard goes to onCurrentStepClick and a tap on collapseBtn goes to
     * onCompletedStepClick.
     */
    interface ReviewStepListener {
        fun onCompletedStepClick(item: ReviewMilestonesData.ReviewSteps, binding: ProfileCardBinding)
        fun onCurrentStepClick(item: ReviewMilestonesData.ReviewSteps, binding: ProfileCardBinding)
        /**
         * Receives the step's owners with null entries removed, or null when the step has no owner
         * list.
         */
        fun onStepOwnersClick(stepOwners: List<ReviewMilestonesData.ReviewSteps.StepOwner>?, stepName: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewStepViewHolder {
        val layout = LayoutInflater.from(parent.context)
        val binding = ProfileCardBinding.inflate(layout, parent, false)
        return ReviewStepViewHolder(binding)
    }

    /**
     * One row per review step, with no headers or footers.
     */
    override fun getItemCount(): Int = reviewSteps.size
    override fun onBindViewHolder(holder: ReviewStepViewHolder, position: Int) {
        holder.bind(reviewSteps[position], position)
    }

    inner class ReviewStepViewHolder(private val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Forwards the tap only when stepSequence is non-null, otherwise it does nothing.
         */
        private fun onStepOwnersButtonClick(reviewStep: ReviewMilestonesData.ReviewSteps, adapter: ReviewStepsAdapter, v: View) {
            reviewStep.stepSequence?.also {
                adapter.clickListener.onStepOwnersClick(reviewStep.stepOwners?.filterNotNull(), reviewStep.stepName)
            }
        }

        /**
         * Runs after bindStepDetails and overrides the expanded layout that it set. Finished steps
         * become a collapsed card, and all other statuses keep the expanded layout with a colored
         * step number.
         */
        private fun bindStepState(reviewStep: ReviewMilestonesData.ReviewSteps, position: Int) = binding.run {
            when (reviewStep.reviewStepStatus) {
                // Finished steps are shown as a collapsed summary card
                "COMPLETE", "INCOMPLETE" -> {
                    timeLineCard.visibility = View.GONE
                    stepNumber.visibility = View.GONE
                    verticalLine.visibility = View.GONE
                    currentStepTxt.visibility = View.GONE
                    collapseBtn.visibility = View.GONE
                    completedStepCard.visibility = View.VISIBLE
                    completedStepImg.visibility = View.VISIBLE
                    // The line under a collapsed card links it to the next row, so the final row
                    // hides it: with 5 steps, only position 4 gets GONE.
                    verticalLineCompleted.visibility = if (position != reviewSteps.size - 1) View.VISIBLE else View.GONE
                    // The REVIEW_COMPLETED step has no expand button and cannot be clicked. Its
                    // label gets an end margin instead (32 on tablets, 16 otherwise), and these
                    // values are passed to setMargin as they are.
                    if (reviewStep.stepName == "REVIEW_COMPLETED") {
                        expandItemBtn.visibility = View.GONE
                        completedStepCard.isClickable = false
                        // Both branches rebuild the constraints from the current layout and set
                        // the margin explicitly, so a recycled row never keeps the margin of the
                        // step it showed before.
                        val set = ConstraintSet()
                        set.clone(layoutContent)
                        set.setMargin(emailText.id, ConstraintSet.END, if (AppshellConfiguration.getInstance().isTablet()) 32 else 16)
                        set.applyTo(layoutContent)
                    } else {
                        expandItemBtn.visibility = View.VISIBLE
                        completedStepCard.isClickable = true
                        val set = ConstraintSet()
                        set.clone(layoutContent)
                        set.setMargin(emailText.id, ConstraintSet.END, 0)
                        set.applyTo(layoutContent)
                    }
                    // The label comes from TimelineStatus keyed by stepName, and a null stepName
                    // leaves the label empty.
                    emailText.text = reviewStep.stepName?.let { TimelineStatus.valueAt(it).status }
                    completedStepCard.background = ContextCompat.getDrawable(root.context, app.R.drawable.review_timeline_step)
                    // After the listener has handled the tap, screen reader focus moves to
                    // currentStepTxt, the title of the expanded layout.
                    completedStepCard.setOnClickListener {
                        clickListener.onCurrentStepClick(reviewStep, this)
                        AccessibilityUtil.setAccessibilityFocus(currentStepTxt)
                    }
                    // The reverse of the card click: collapsing notifies the listener and then
                    // sends focus back to the summary card.
                    collapseBtn.setOnClickListener {
                        clickListener.onCompletedStepClick(reviewStep, this)
                        AccessibilityUtil.setAccessibilityFocus(completedStepCard)
                    }
                }
                else -> {
                    timeLineCard.visibility = View.VISIBLE
                    stepNumber.visibility = View.VISIBLE
                    verticalLine.visibility = View.VISIBLE
                    currentStepTxt.visibility = View.VISIBLE
                    completedStepCard.visibility = View.GONE
                    completedStepImg.visibility = View.GONE
                    verticalLineCompleted.visibility = View.GONE
                    collapseBtn.visibility = View.GONE
                    stepNumber.setTextColor(ContextCompat.getColor(root.context, R.color.nfm_slate90))

                    // INPROGRESS gets blue, OVERDUE gets red, and any other status, including
                    // PENDING or null, gets the neutral slate tint.
                    if (reviewStep.reviewStepStatus == "INPROGRESS") {
                        stepNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.sec_primary_blue))
                    } else if (reviewStep.reviewStepStatus == "OVERDUE") {
                        stepNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.sec_primary_red))
                    } else {
                        stepNumber.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.nfm_slate_20))
                    }
                }
            }
        }

        /**
         * Finished steps use blue title text and all others use slate. This is set on every bind,
         * so recycled rows do not keep the old color.
         */
        private fun bindStepTextColor(reviewStep: ReviewMilestonesData.ReviewSteps) = binding.run {
            if (reviewStep.reviewStepStatus == "COMPLETE" || reviewStep.reviewStepStatus == "INCOMPLETE") {
                currentStepTxt.setTextColor(ContextCompat.getColor(root.context,R.color.nfm_primary_blue))
            } else {
                currentStepTxt.setTextColor(ContextCompat.getColor(root.context,R.color.nfm_slate80))
            }
        }

        /**
         * Always starts from the expanded layout and resets the owner button and line visibility,
         * so every bind begins from a known state whatever the row showed before.
         */
        private fun bindStepDetails(reviewStep: ReviewMilestonesData.ReviewSteps) = binding.run {
            // Only the first owner is shown. A null or empty stepOwners list leaves the owner
            // fields empty.
            val data = reviewStep.stepOwners?.firstOrNull()
            currentStepTxt.visibility = View.VISIBLE
            timeLineCard.visibility = View.VISIBLE
            verticalLine.visibility = View.VISIBLE
            stepNumber.visibility = View.VISIBLE
            date.visibility = View.VISIBLE
            completedStepCard.visibility = View.GONE
            completedStepImg.visibility = View.GONE
            verticalLineCompleted.visibility = View.GONE
            stepOwnersListBtn.visibility = View.GONE
            collapseBtn.visibility = View.GONE

            valueText.text = data?.owner?.displayName
            // The step's own due date wins. Without it, the first owner's evaluation due date is
            // used, and if both are missing the date text is cleared.
            date.text = reviewStep.stepDueDate?.dateWithLocale?.locale
                ?: data?.evaluationDueDate?.dateWithLocale?.locale
            // The evaluator string is shown only when isReviewOwner is explicitly true. Otherwise
            // the owner's accountability type is shown, or nothing when no owner exists.
            nameText.text = if (data?.isReviewOwner == true)
                AppContext.getContext().getString(R.string.globalText_evaluator)
            else
                data?.accountabilityType?.displayName
            stepNumber.text = reviewStep.stepSequence.toString()
            currentStepTxt.text = reviewStep.stepName?.let { TimelineStatus.valueAt(it).status }
            AppshellConfiguration.getInstance().loadThumbnail(avatarImage, data?.pictureURL, false)

            // On tablets the title and card sit to the right of the step number. On phones the
            // title moves below the number and is aligned to its start edge, while the card's
            // constraint stays as cloned.
            val set = ConstraintSet()
            set.clone(layoutFooter)
            if (AppshellConfiguration.getInstance().isTablet()) {
                set.connect(currentStepTxt.id, ConstraintSet.START, stepNumber.id, ConstraintSet.END)
                set.connect(timeLineCard.id, ConstraintSet.START, stepNumber.id, ConstraintSet.END)
            } else {
                set.connect(currentStepTxt.id, ConstraintSet.START, stepNumber.id, ConstraintSet.START)
                set.connect(currentStepTxt.id, ConstraintSet.TOP, stepNumber.id, ConstraintSet.BOTTOM)
            }
            set.applyTo(layoutFooter)
        }

        /**
         * Builds descriptions from texts that earlier binds have already set, so it must run after
         * them. A COMPLETE step reads as the completed string, the colon string, then its label.
         * PENDING uses the locked-stage string. Other statuses get an empty prefix, so the
         * description starts with a space.
         */
        private fun bindAccessibility(reviewStep: ReviewMilestonesData.ReviewSteps) = binding.run {
            emailText.contentDescription = "${if (reviewStep.reviewStepStatus == "COMPLETE" ||
                reviewStep.reviewStepStatus == "INCOMPLETE")
            AppContext.getContext().getString(R.string.currentReview_timeline_completed)
            else if (reviewStep.reviewStepStatus == "PENDING")
            AppContext.getContext().getString(R.string.currentReview_locked_stage)
            else ""} ${AppContext.getContext().getString(com.garrinix.resource.R.string.colon)} ${emailText.text}"

            currentStepTxt.contentDescription = "${if (reviewStep.reviewStepStatus == "COMPLETE" ||
                    reviewStep.reviewStepStatus == "INCOMPLETE")
                AppContext.getContext().getString(R.string.currentReview_timeline_completed)
            else if (reviewStep.reviewStepStatus == "PENDING")
                AppContext.getContext().getString(R.string.currentReview_locked_stage)
            else ""} ${AppContext.getContext().getString(com.garrinix.resource.R.string.colon)} ${currentStepTxt.text}"

            // For finished steps, collapseBtn is hidden from screen readers. currentStepTxt takes
            // over its click and is announced as a collapse button. Other steps drop that click, so
            // a row recycled from a finished step does not collapse through the old step's button.
            if (reviewStep.reviewStepStatus == "COMPLETE" ||
                reviewStep.reviewStepStatus == "INCOMPLETE") {
                collapseBtn.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                currentStepTxt.setOnClickListener {
                    collapseBtn.performClick()
                }
                AccessibilityUtil.setClickActionAndRole(currentStepTxt, AppContext.getContext().getString(R.string.iPAJobAid_collapse), "button")
            } else {
                currentStepTxt.setOnClickListener(null)
            }

            valueText.contentDescription = "${AppContext.getContext().getString(R.string.currentReview_evaluator_role)} ${valueText.text}"
            date.contentDescription = "${AppContext.getContext().getString(R.string.currentReview_due_on)} ${date.text}"
            nameText.contentDescription = "${AppContext.getContext().getString(R.string.currentReview_reviewrole)} ${nameText.text}"
            // The expand action is added on every bind, even while completedStepCard is hidden or
            // not clickable.
            AccessibilityUtil.setClickActionAndRole(completedStepCard, AppContext.getContext().getString(R.string.iPAJobAid_expand), "button")
            // A null owner list counts as one owner here, so only two or more owners add the
            // multiple-owner action to timeLineCard.
            val size = reviewStep.stepOwners?.size ?: 1
            if (size > 1)
                AccessibilityUtil.setClickActionAndRole(timeLineCard, AppContext.getContext().getString(R.string.currentReview_multiple_stepowner), "button")

            stepNumber.contentDescription = "${AppContext.getContext().getString(R.string.currentReview_stage)} ${stepNumber.text}"
        }
        /**
         * Order matters: details reset the layout, state collapses finished steps, then the line,
         * owner list and accessibility refine the result.
         */
        fun bind(reviewStep: ReviewMilestonesData.ReviewSteps, position: Int) = binding.run {

            bindStepDetails(reviewStep)
            bindStepState(reviewStep, position)
            bindStepTextColor(reviewStep)

            // Overrides the visibility set by bindDetails: the expanded-layout line is hidden for
            // finished steps and for the last row.
            verticalLine.visibility = if (reviewStep.reviewStepStatus == "COMPLETE" || reviewStep.reviewStepStatus == "INCOMPLETE"
                || position == reviewSteps.size - 1) View.GONE else View.VISIBLE

            // A null stepOwners counts as no owners, so a recycled row drops the owner-list click
            // of the step it showed before.
            reviewStep.stepOwners.orEmpty().also {
                if (it.size > 1) {
                    stepOwnersListBtn.visibility = View.VISIBLE
                    timeLineCard.setOnClickListener { v -> onStepOwnersButtonClick(reviewStep, this@ReviewStepsAdapter, v) }
                }
                else {
                    stepOwnersListBtn.visibility = View.GONE
                    timeLineCard.setOnClickListener(null)
                }
            }

            // Applied to every status, not only finished ones, so any row that is not
            // REVIEW_COMPLETED ends with a visible expand button and a clickable card.
            expandItemBtn.visibility = if (reviewStep.stepName == "REVIEW_COMPLETED") View.GONE else View.VISIBLE
            completedStepCard.isClickable = reviewStep.stepName != "REVIEW_COMPLETED"
            // Called last so the descriptions read the final texts and visibilities.
            bindAccessibility(reviewStep)
        }
    }
}
