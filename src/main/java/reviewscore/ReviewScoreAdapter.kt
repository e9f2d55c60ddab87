/*
 * A RecyclerView adapter shows one row per reviewer Score in the item_review_reviewers layout.
 * bindItem puts the score, the review detail and labels into the data binding, then calls
 * bindScoreState. bindScoreState picks one of three looks for the row's rating bar: not rated,
 * incomplete, or a score display. That choice depends on the review's reviewScoreMethod, on
 * whether the current user is the rater, and on the score's completion and value. The score
 * display in turn chooses percent, numeric level or plain text based on the CourseDetail.
 */
package reviewscore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.accessibility.AccessibilityUtil
import app.binding2.ReviewDetailBinding
import app.core.AppExecutors
import app.model2.CourseDetail
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.R
import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewScoreState
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import review.rating2.ReviewRatingHelper

/**
 * reviewDetail supplies the rating configuration and the rater labels. restReviewDetail supplies
 * the score method and the detail model shown in each row.
 */
class ReviewScoreAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val reviewDetail: CourseDetail,
    private val restReviewDetail: RestReviewDetailsModel
) : BaseBindingAdapter<Score, ReviewDetailBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<Score>() {
        /**
         * Both identity and content compare the toString forms, so two scores count as the same
         * item only when their whole string form matches.
         */
        override fun areItemsTheSame(oldItem: Score, newItem: Score): Boolean {
            return oldItem.toString() == newItem.toString()
        }

        override fun areContentsTheSame(oldItem: Score, newItem: Score): Boolean {
            return oldItem.toString() == newItem.toString()
        }
    }
) {

    // Outlines the numeric score badge with a 1dp red stroke. The badge background must be a
    // GradientDrawable, or the cast throws.
    private fun applyStroke(binding: ReviewDetailBinding) {
        // Apply stroke color to the score text
        val scoreDrawable = binding.ratingBar.binding.scoreText.background as android.graphics.drawable.GradientDrawable
        scoreDrawable.setStroke(
            AppContext.dpToPx(1).toInt(),
            AppContext.resources.getColor(R.color.VT_red, null)
        )
    }


    private fun bindScoreState(item: Score, binding: ReviewDetailBinding) {
        // The score method is shared by every row, so all rows take the same branch of the outer
        // when.
        val state = restReviewDetail.restReviewDetail.reviewScoreMethod
        when (state) {
            // For these manual or disabled methods every row shows "not rated", whatever its
            // score.
            ReviewScoreState.NO_OLD.state,
            ReviewScoreState.NO.state,
            ReviewScoreState.NO_SET_MANUALLY.state->{
              showNotRated(binding)
            }
            ReviewScoreState.YES_CALCULATED_WITH_ALLOW_OVERRIDE_ON.state,
            ReviewScoreState.YES_CALCULATE_WITH_ALLOW_OVERRIDE_OFF.state -> {
                // The current user's own row needs a finalized score before it shows a value,
                // while other raters' rows only need a complete one.
                if (ReviewRatingHelper.isCurrentUserRater(item)) {
                    when {
                        // The first matching condition wins. If none matches, for example a
                        // positive score that is not yet finalized, this method leaves the rating
                        // views as they were.
                        ReviewRatingHelper.isFinalized(item) && ReviewRatingHelper.hasPositiveScore(item) -> bindScoreDisplay(binding, item)
                        ReviewRatingHelper.isComplete(item) && ReviewRatingHelper.hasNoScore(item) -> showNotRated(binding)
                        ReviewRatingHelper.isIncomplete(item) && ReviewRatingHelper.hasNoScore(item) -> showEmptyState(binding)
                        ReviewRatingHelper.hasNoScore(item) -> showEmptyState(binding)
                    }
                } else {
                    // Apart from the first condition, the same order applies as for the current
                    // user's row, ending with a catch-all for any score that has no value.
                    when {
                        ReviewRatingHelper.isComplete(item) && ReviewRatingHelper.hasPositiveScore(item) -> bindScoreDisplay(binding, item)
                        ReviewRatingHelper.isComplete(item) && ReviewRatingHelper.hasNoScore(item) -> showNotRated(binding)
                        ReviewRatingHelper.isIncomplete(item) && ReviewRatingHelper.hasNoScore(item) -> showEmptyState(binding)
                        ReviewRatingHelper.hasNoScore(item) -> showEmptyState(binding)
                    }
                }
            }
        }
    }

    // Incomplete look: the score and percent views are hidden, and a warning icon is shown with
    // red "incomplete" text.
    private fun showEmptyState(binding: ReviewDetailBinding) {
        binding.ratingBar.binding.statusIcon.visibility = View.VISIBLE
        binding.ratingBar.binding.scoreText.visibility = View.GONE
        binding.ratingBar.binding.percentText.visibility = View.GONE
        binding.ratingBar.binding.statusText.text = AppContext.resources.getString(R.string.review_score_incomplete)
        binding.ratingBar.binding.statusText.setTextColor(AppContext.resources.getColor(R.color.VT_red, null))
        binding.ratingBar.binding.statusIcon.setImageResource(R.drawable.ic_warning_vt_20)
        // The icon background is cast to GradientDrawable so the 1dp red ring can be drawn around
        // it.
        val statusIconDrawable = binding.ratingBar.binding.statusIcon.background as android.graphics.drawable.GradientDrawable
        statusIconDrawable.setStroke(
            AppContext.dpToPx(1).toInt(),
            AppContext.resources.getColor(R.color.VT_red, null)
        )
    }

    // Matches the incomplete look except for the text and a lock icon in place of the warning.
    private fun showNotRated(binding: ReviewDetailBinding) {
        binding.ratingBar.binding.statusIcon.visibility = View.VISIBLE
        binding.ratingBar.binding.scoreText.visibility = View.GONE
        binding.ratingBar.binding.percentText.visibility = View.GONE
        binding.ratingBar.binding.statusText.text = AppContext.resources.getString(R.string.review_score_not_rated)
        binding.ratingBar.binding.statusText.setTextColor(AppContext.resources.getColor(R.color.VT_red, null))
        binding.ratingBar.binding.statusIcon.setImageResource(R.drawable.ic_lock_gray_24)
        val statusIconDrawable = binding.ratingBar.binding.statusIcon.background as android.graphics.drawable.GradientDrawable
        statusIconDrawable.setStroke(
            AppContext.dpToPx(1).toInt(),
            AppContext.resources.getColor(R.color.VT_red, null)
        )
    }

    // Used when numeric rating is off: the score container stays visible, but only the green
    // status text shows the score.
    private fun showScoreText(binding: ReviewDetailBinding) {
        binding.ratingBar.binding.scoreContainer.visibility = View.VISIBLE
        binding.ratingBar.binding.statusIcon.visibility = View.GONE
        binding.ratingBar.binding.scoreText.visibility = View.GONE
        binding.ratingBar.binding.percentText.visibility = View.GONE
        // Reads the score from the binding instead of a parameter, so bindItem must set
        // binding.score first, or the text becomes null.
        binding.ratingBar.binding.statusText.text = binding.score?.let { ReviewRatingHelper.formatScoreText(it, false) }
        binding.ratingBar.binding.statusText.setTextColor(AppContext.resources.getColor(R.color.VT_green, null))
    }

    private fun bindScoreDisplay(binding: ReviewDetailBinding, item: Score) {
        // Percent display takes priority over the numeric level when both are allowed by the
        // course detail.
        if (ReviewRatingHelper.isNumericRatingEnabled(reviewDetail)) {
            if (ReviewRatingHelper.shouldShowPercentRating(reviewDetail)) {
                binding.ratingBar.binding.statusIcon.visibility = View.GONE
                binding.ratingBar.binding.scoreText.visibility = View.GONE
                binding.ratingBar.binding.percentText.visibility = View.VISIBLE
                // The divider is INVISIBLE rather than GONE, so it still takes up its space in the
                // layout.
                binding.divider.visibility = View.INVISIBLE
                binding.ratingBar.binding.statusText.setTextColor(AppContext.resources.getColor(R.color.VT_green, null))
                binding.ratingBar.binding.statusText.text = ReviewRatingHelper.formatScoreText(item, false)
                binding.ratingBar.binding.percentText.text = ReviewRatingHelper.formatPercentage(item)
            } else {
                binding.divider.visibility = View.VISIBLE
                binding.ratingBar.binding.statusIcon.visibility = View.GONE
                binding.ratingBar.binding.scoreText.visibility = View.VISIBLE
                binding.ratingBar.binding.percentText.visibility = View.GONE
                binding.ratingBar.binding.statusText.setTextColor(AppContext.resources.getColor(R.color.VT_green, null))
                // A null integer level leaves the badge text null.
                binding.ratingBar.binding.scoreText.text = item.ratingLvlIntegerValue?.toString()
                binding.ratingBar.binding.statusText.text = ReviewRatingHelper.formatScoreText(item, true)
                applyStroke(binding)
            }
        } else {
            showScoreText(binding)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ReviewDetailBinding> {
        // attachToParent is false because RecyclerView attaches the row itself. The binding
        // component is passed in so the layout's binding adapters can resolve.
        val binding = DataBindingUtil.inflate<ReviewDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_review_reviewers, parent, false, dataBindingComponent
        )

        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: ReviewDetailBinding, item: Score, position: Int) {
        // Must come before bindScoreState, because showScoreText reads the score back from the
        // binding.
        binding.score = item
        binding.setDetail(restReviewDetail.restReviewDetail.reviewDetailModel)

        // The flag is true when the helper says this rater may release their own score under the
        // course's rules.
        binding.setFlag(ReviewRatingHelper.canReleaseOwnScore(reviewDetail, item))
        binding.dateText.text = ReviewRatingHelper.getRaterLabel(item, reviewDetail)


        // Decides which rating-bar views are visible and what they show for this row.
        bindScoreState(item, binding)

        binding.reviewerCommentTitle.setTextColor(ThemeUtil.primaryColor)
        AccessibilityUtil.setHeading(binding.reviewerCommentTitle)
    }
}
