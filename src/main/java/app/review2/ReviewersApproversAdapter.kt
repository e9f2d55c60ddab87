/*
 * Builds the RecyclerView rows for a review's reviewers or approvers: each row shows an avatar and
 * a name, and, when the adapter is built for reviewers, a rating block. Binding runs from
 * onBindViewHolder to ReviewerViewHolder.bind, which fills the avatar and name and then passes the
 * rating block to bindOverallRating. That method picks bindIncompleteRating, bindCompletedRating
 * or bindRatingValues, and bindRatingValues falls back to bindNumericRatingDisabled when numeric
 * rating is off. The constructor flags are fixed for the adapter, so all rows of one list use the
 * same display mode and only the item data varies. Accessibility labels are built from text
 * already placed in the views, so they are set after that text.
 */
package app.review2

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ReviewItemBinding2
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import review.rating2.ReviewRatingHelper

/**
 * Lists the reviewers and approvers of a review. For reviewers, each row also shows the
 * rater's overall rating, laid out according to the rating flags passed to the constructor:
 *   numeric + percent → percent text + level text
 *   numeric + number  → circle + level text
 *   numeric disabled  → level text only
 *   no rating level   → review icon or completed icon
 *   no rater score    → rating views hidden
 */
class ReviewersApproversAdapter(private val reviewersApproversList: List<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices>, private val isReviewer: Boolean, private val isNumericRatingEnabled: Boolean, private val showOverallScoreAsPercent: Boolean, private val canHaveRaterOverallScore: Boolean) : RecyclerView.Adapter<ReviewersApproversAdapter.ReviewerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated with attachToRoot false because RecyclerView adds the item view to
        // the parent itself; the parent is passed only so the root's layout params are resolved.
        val binding = app.binding2.ReviewItemBinding2.inflate(inflater, parent, false)
        return ReviewerViewHolder(binding)
    }

    /**
     * The adapter keeps the list given to its constructor and has no method to replace it, so the
     * count is that list's size.
     */
    override fun getItemCount(): Int = reviewersApproversList.size

    override fun onBindViewHolder(holder: ReviewerViewHolder, position: Int) {
        // The position indexes the list directly; the holder reads the adapter's constructor flags
        // because it is an inner class.
        holder.bind(reviewersApproversList[position])
    }

    /**
     * Reads the title text already on the view, so it must be called after bind has set the name;
     * bind calls it on every row, whether or not a screen reader is running.
     */
    private fun applyAccessibilityLabel(
        binding: app.binding2.ReviewItemBinding2
    ) {
        val title = AppContext.context.getString(R.string.title2)
        binding.title.contentDescription = "$title ${binding.title.text}"
    }

    /**
     * Determines which rating display mode to show:
     *
     *   canHaveRaterOverallScore == false → hide rating views entirely
     *   overallRatingLevel != null        → bindRatingValues() handles numeric/percent
     *   overallRatingLevel == null:
     *     raterStatus != COMPLETE         → show review icon
     *     raterStatus == COMPLETE         → show completed icon
     */
    private fun bindOverallRating(
        binding: app.binding2.ReviewItemBinding2,
        reviewersApproversItem: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices
    ) {
        // The flag is checked first, so with it off no rating data is read at all, even when the
        // item carries a level.
        if (canHaveRaterOverallScore) {
            if (reviewersApproversItem.overallRatingLevel == null) {
                // Any raterStatus other than the exact string COMPLETE, including null, takes the
                // review-icon path.
                if (reviewersApproversItem.raterStatus != "COMPLETE") {
                    bindIncompleteRating(binding)
                } else {
                    bindCompletedRating(binding)
                }
            } else {
                bindRatingValues(binding, reviewersApproversItem)
            }
        } else {
            // The separator is hidden as well, since with no rating block it would divide nothing.
            binding.reviewerRatingLayout.visibility = View.GONE
            binding.verticalSeparator.visibility = View.GONE
        }
    }

    /** Rater status != COMPLETE → review icon and text in the accent color. */
    private fun bindIncompleteRating(
        binding: app.binding2.ReviewItemBinding2
    ) {
        // Only the status icon is shown; the score and percent views are hidden in case a recycled
        // row left them visible.
        binding.reviewerRatingLayout.binding.statusIcon.visibility = View.VISIBLE
        binding.reviewerRatingLayout.binding.scoreText.visibility = View.GONE
        binding.reviewerRatingLayout.binding.percentText.visibility = View.GONE
        binding.reviewerRatingLayout.binding.statusText.text = AppContext.context.getString(R.string.Review)
        binding.reviewerRatingLayout.binding.statusText.contentDescription =
            "${AppContext.context.getString(R.string.ariaLabel2)} ${binding.reviewerRatingLayout.binding.statusText.text}"
        binding.reviewerRatingLayout.binding.statusText.setTextColor(
            AppContext.context.getColor(R.color.warningAccent)
        )
        // The icon image is swapped, but the ring around it comes from the view's background,
        // which is recolored below.
        binding.reviewerRatingLayout.binding.statusIcon.setImageResource(R.drawable.ic_pencil_tip)
        val drawable = binding.reviewerRatingLayout.binding.statusIcon.background
        // Only a GradientDrawable background gets the stroke; any other background type keeps its
        // own look.
        if (drawable is GradientDrawable) {
            // One dp is converted to pixels because setStroke takes its width in pixels.
            val strokeWidth = AppContext.dpToPx(1).toInt()
            drawable.setStroke(strokeWidth, AppContext.context.getColor(R.color.warningAccent))
        }
    }

    /** Rater status == COMPLETE → completed icon and text in the accent color. */
    private fun bindCompletedRating(
        binding: app.binding2.ReviewItemBinding2
    ) {
        // Same view setup as bindIncompleteRating; only the text and the icon image differ.
        binding.reviewerRatingLayout.binding.statusIcon.visibility = View.VISIBLE
        binding.reviewerRatingLayout.binding.scoreText.visibility = View.GONE
        binding.reviewerRatingLayout.binding.percentText.visibility = View.GONE
        binding.reviewerRatingLayout.binding.statusText.text = AppContext.context.getString(R.string.PlanCardCompleted)
        binding.reviewerRatingLayout.binding.statusText.contentDescription =
            "${AppContext.context.getString(R.string.ariaLabel2)} ${binding.reviewerRatingLayout.binding.statusText.text}"
        binding.reviewerRatingLayout.binding.statusText.setTextColor(
            AppContext.context.getColor(R.color.warningAccent)
        )
        binding.reviewerRatingLayout.binding.statusIcon.setImageResource(R.drawable.ic_done_circle)
        val drawable = binding.reviewerRatingLayout.binding.statusIcon.background
        if (drawable is GradientDrawable) {
            val strokeWidth = AppContext.dpToPx(1).toInt()
            drawable.setStroke(strokeWidth, AppContext.context.getColor(R.color.warningAccent))
        }
    }

    /**
     * isNumericRatingEnabled == false → shows scoreContainer and
     * statusText with the level name (or the no-rating text), in the secondary text color.
     */
    private fun bindNumericRatingDisabled(
        binding: app.binding2.ReviewItemBinding2,
        reviewersApproversItem: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices
    ) {
        // This is the only rating path that sets scoreContainer visible; the icon and both numeric
        // views are hidden so only the level text shows.
        binding.reviewerRatingLayout.binding.scoreContainer.visibility = View.VISIBLE
        binding.reviewerRatingLayout.binding.statusIcon.visibility = View.GONE
        binding.reviewerRatingLayout.binding.scoreText.visibility = View.GONE
        binding.reviewerRatingLayout.binding.percentText.visibility = View.GONE

        val textViewRating = binding.reviewerRatingLayout.binding.statusText
        // When the level id equals this fixed id, the no-rating string replaces the level's
        // display name; any other id shows displayName, which may be null.
        textViewRating.text = if (reviewersApproversItem.overallRatingLevel?.id == "rtlvl000000000000006") {
            AppContext.context.getString(R.string.NoRating)
        } else {
            reviewersApproversItem.overallRatingLevel?.displayName
        }
        textViewRating.setTextColor(
            AppContext.context.getColor(R.color.textSecondary)
        )
    }

    /**
     * isNumericRatingEnabled == true → numeric display.
     * Two sub-modes based on showOverallScoreAsPercent:
     *   true  → percentage display (percentText) with the level name
     *   false → number-circle display (scoreText) with "{value} - {levelName}"
     * Otherwise falls back to bindNumericRatingDisabled().
     */
    private fun bindRatingValues(
        binding: app.binding2.ReviewItemBinding2,
        reviewersApproversItem: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices
    ) {
        if (isNumericRatingEnabled) {
            // Both numeric sub-modes hide the status icon and use the secondary text color before
            // picking percent or number layout.
            binding.reviewerRatingLayout.binding.statusIcon.visibility = View.GONE
            binding.reviewerRatingLayout.binding.statusText.setTextColor(
                AppContext.context.getColor(R.color.textSecondary)
            )
            if (showOverallScoreAsPercent) {
                binding.reviewerRatingLayout.binding.scoreText.visibility = View.GONE
                binding.reviewerRatingLayout.binding.percentText.visibility = View.VISIBLE
                // INVISIBLE, not GONE, keeps the separator's space in the layout while hiding it
                // in percent mode.
                binding.verticalSeparator.visibility = View.INVISIBLE
                binding.reviewerRatingLayout.binding.statusText.text =
                    if (reviewersApproversItem.overallRatingLevel?.id == "rtlvl000000000000006") {
                        AppContext.context.getString(R.string.NoRating)
                    } else {
                        reviewersApproversItem.overallRatingLevel?.displayName
                    }
                // Only the first list entry is shown, with a percent sign added: [85, 70] shows
                // 85%, and a null or empty list shows an empty string.
                binding.reviewerRatingLayout.binding.percentText.text =
                    reviewersApproversItem.percentRating?.firstOrNull()?.let { "$it%" } ?: ""
            } else {
                binding.reviewerRatingLayout.binding.scoreText.visibility = View.VISIBLE
                binding.verticalSeparator.visibility = View.VISIBLE
                // A present value is shown as its string form, 3 giving 3; the fixed level id
                // shows the n/a text instead, and a null value leaves the circle empty.
                binding.reviewerRatingLayout.binding.scoreText.text =
                    if (reviewersApproversItem.overallRatingLevelValue != null) {
                        if (reviewersApproversItem.overallRatingLevel?.id == "rtlvl000000000000006") {
                            AppContext.context.getString(R.string.na_text)
                        } else {
                            reviewersApproversItem.overallRatingLevelValue.toString()
                        }
                    } else {
                        ""
                    }
                // Shows the first rating value and the level name, e.g. [3.5] with "Meets" → "3.5
                // - Meets". A missing or empty list shows the level name alone.
                binding.reviewerRatingLayout.binding.statusText.text =
                    if (reviewersApproversItem.overallRatingLevel?.id == "rtlvl000000000000006") {
                        // The fixed level id shows the no-rating text, so no number is prefixed in
                        // that case.
                        AppContext.context.getString(R.string.NoRating)
                    } else {
                        (reviewersApproversItem.overallRatingValue?.firstOrNull()?.let { "$it - " } ?: "") +
                            "${reviewersApproversItem.overallRatingLevel?.displayName}"
                    }
            }
        } else {
            bindNumericRatingDisabled(binding, reviewersApproversItem)
        }
        // Accessibility sub-labels
        if (binding.reviewerRatingLayout.binding.scoreText.text.isNullOrEmpty()) {
            binding.reviewerRatingLayout.binding.scoreText.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            binding.reviewerRatingLayout.binding.scoreText.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            binding.reviewerRatingLayout.binding.scoreText.contentDescription =
                "${AppContext.context.getString(R.string.OverallRatingScore1)} ${binding.reviewerRatingLayout.binding.scoreText.text}"
        }
        // The status label is built from whichever text the chosen mode wrote above, so it must
        // stay after all the branches.
        binding.reviewerRatingLayout.binding.statusText.contentDescription =
            "${AppContext.context.getString(R.string.ariaLabel2)} ${binding.reviewerRatingLayout.binding.statusText.text}"
    }

    inner class ReviewerViewHolder(
        private val binding: app.binding2.ReviewItemBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            reviewersApproversItem: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices
        ) {
            AppshellConfiguration.getInstance().loadThumbnail(
                binding.avatar,
                reviewersApproversItem.pictureURL,
                false
            )
            // The name assigned here is replaced by the conditional assignment that follows.
            binding.title.text = reviewersApproversItem.personName
            // The helper judges placeholder users by the accountability type id. They show the
            // no-accountability text in place of a name, and this replaces the value set on the
            // line above.
            binding.title.text = if (ReviewRatingHelper.isPlaceholderUser(reviewersApproversItem.accountabilityType?.id)) {
                AppContext.context.getString(R.string.no_accountability)
            } else {
                reviewersApproversItem.personName
            }
            // Reviewer rows show the rating block; approver rows hide both it and the separator,
            // and because rows are recycled, each branch sets these visibilities explicitly.
            if (isReviewer) {
                binding.reviewerRatingLayout.visibility = View.VISIBLE
                binding.verticalSeparator.visibility = View.VISIBLE
                // Changing the height and assigning the params back is what makes the view take
                // the new size; editing the params object alone would not request a new layout.
                val params = binding.verticalSeparator.layoutParams
                params.height = 20
                binding.verticalSeparator.layoutParams = params
                // Runs after the block is made visible, though bindOverallRating may hide it again
                // when rater scores are not allowed.
                bindOverallRating(binding, reviewersApproversItem)
            } else {
                binding.verticalSeparator.visibility = View.GONE
                binding.reviewerRatingLayout.visibility = View.GONE
            }
            // Runs last so the description uses the final title, which may be the
            // no-accountability text rather than the person's name.
            applyAccessibilityLabel(binding)
        }
    }
}
