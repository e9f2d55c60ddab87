package app.review2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.LearnerRowBinding
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration

class MilestoneOwnersAdapter(
    private val stepOwners: List<ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner>
) : RecyclerView.Adapter<MilestoneOwnersAdapter.MilestoneOwnerViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MilestoneOwnerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: LearnerRowBinding = LearnerRowBinding.inflate(inflater, parent, false)
        return MilestoneOwnerViewHolder(binding)
    }

    override fun getItemCount(): Int = stepOwners.size

    override fun onBindViewHolder(
        holder: MilestoneOwnerViewHolder,
        position: Int
    ) {
        // The position is passed so the holder can hide the separator on the last row.
        holder.bind(stepOwners[position], position)
    }

    /**
     * ViewHolder for milestone owner rows.
     *
     * Displays owner information including:
     * - Avatar: Loaded from the owner's picture URL
     * - Name: Owner's display name
     * - Role: Review owner text or the accountability type name
     * - Date: Evaluation due date (if present)
     * - Completion: Checkmark icon when the status key is "COMPLETE"
     *
     * Screen reader: Sets compound content descriptions combining owner name and status.
     *
     * @property binding [LearnerRowBinding] providing views: titleText, subtitleText, badgeText (role), circleAvatar, imageAvatar (completed mark), divider
     */
    inner class MilestoneOwnerViewHolder(
        private val binding: LearnerRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Applies accessibility content descriptions for TalkBack support.
         *
         * Sets compound content descriptions that combine a label with the
         * visible text, so screen readers also announce completion status.
         *
         * @param stepOwner Owner data used for status (name is read from binding.subtitleText)
         */
        private fun setAccessibilityDescriptions(
            stepOwner: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner
        ) {
            // The status suffix is empty for a null status or for any key other than the two
            // listed. The name is read from subtitleText, so bind() must set it first.
            binding.subtitleText.contentDescription = AppContext.context.getString(R.string.title2) + " " +
                    binding.subtitleText.text + " " + when (stepOwner.status?.key) {
                    "COMPLETE" -> {
                        AppContext.context.getString(R.string.lblCompleted_CR)
                    }

                    "INCOMPLETE" -> {
                        AppContext.context.getString(R.string.review_score_incomplete)
                    }

                    else -> {
                        ""
                    }
                }
            binding.badgeText.contentDescription =
                AppContext.context.getString(R.string.role_text) + " " + binding.badgeText.text
            binding.titleText.contentDescription =
                AppContext.context.getString(R.string.LearnerDate) + " " + binding.titleText.text
        }

        /**
         * Binds owner data to the ViewHolder views.
         *
         * Handles anonymous results (shows the no-accountability text and hides the role),
         * identifies review owners, loads avatar images, shows the evaluation due date,
         * shows the completion checkmark when status is COMPLETE, and applies accessibility
         * descriptions when a screen reader is active.
         *
         * @param stepOwner Owner data of a review step
         * @param position Zero-based position - the separator is hidden on the last item
         */
        fun bind(
            stepOwner: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner,
            position: Int
        ) {
            // A null flag counts as not anonymous. Anonymous rows hide the role but leave its old
            // text in place.
            if (stepOwner.isResultAnonymous == true) {
                binding.subtitleText.text = AppContext.context.getString(R.string.no_accountability)
                binding.badgeText.visibility = View.GONE
            } else {
                // Visibility is restored here because a recycled row may have been anonymous.
                binding.badgeText.visibility = View.VISIBLE
                binding.subtitleText.text = stepOwner.owner?.displayName
                binding.badgeText.text =
                    if (stepOwner.isReviewOwner == true) AppContext.context.getString(R.string.review_owner) else stepOwner.accountabilityType?.name
            }
            // Only the exact key "COMPLETE" shows the checkmark. A null status hides it.
            binding.imageAvatar.visibility =
                if (stepOwner.status?.key == "COMPLETE") View.VISIBLE else View.GONE

            // A missing date at any level of the chain hides the date view and clears its text.
            val evalDate = stepOwner.evaluationDueDate?.dateWithLocale?.locale
            binding.titleText.visibility = if (evalDate != null) View.VISIBLE else View.GONE
            binding.titleText.text = evalDate

            val configuration = AppshellConfiguration.getInstance()
            configuration.loadThumbnail(binding.circleAvatar, stepOwner.pictureURL, false)

            // For example, with 3 owners only position 2 hides the separator.
            binding.divider.visibility =
                if (position == stepOwners.size - 1) View.GONE else View.VISIBLE

            // Descriptions are set only if a screen reader is active at bind time. This runs last
            // because it reads the texts set above.
            if (AccessibilityUtil.isScreenReaderActive(binding.root.context)) {
                setAccessibilityDescriptions(stepOwner)
            }
        }
    }
}
