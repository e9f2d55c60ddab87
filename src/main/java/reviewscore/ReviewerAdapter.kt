/*
 * Lists ReviewRecord entries as review_item rows on top of BaseBindingAdapter, with a DiffUtil
 * callback keyed on id. bindItem hands each record to the binding, then asks statusStyle for a
 * status text, colour and icon. These set the status label, the icon and the colour of the icon's
 * ring. The reviewer line comes from ReviewRatingHelper using the reviewerMap given at
 * construction, and the title is coloured with the theme's primary colour and marked as a heading.
 */
package reviewscore

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.accessibility.AccessibilityUtil
import app.binding2.ReviewItemBinding
import app.core.AppExecutors
import app.model2.ReviewRecord
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import review.rating2.ReviewRatingHelper

class ReviewerAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors, private val reviewerMap: HashMap<String, String>
) :
    BaseBindingAdapter<ReviewRecord, ReviewItemBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<ReviewRecord>() {
            override fun areItemsTheSame(oldItem: ReviewRecord, newItem: ReviewRecord): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ReviewRecord, newItem: ReviewRecord): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    // ── Status resolution ────────────────────────────────────────────────────
    private fun statusStyle(review: ReviewRecord): Triple<String, Int, Int> {
        // Returns (statusText, colorRes, iconRes)
        return when {
            // Checks run top to bottom and the first match wins. statusKey "200" or "300" decides
            // on its own, while "100" decides only together with approverStatus "300" or "400".
            // Everything else depends on the stored userId, so statusKey "100" with approverStatus
            // "200" falls through to that comparison.
            review.statusKey == "200" ->
                Triple(AppContext.resources.getString(R.string.status_approved),              R.color.green_7cb342,   R.drawable.icon_approved)
            review.statusKey == "300" ->
                Triple(AppContext.resources.getString(R.string.status_rejected),              R.color.red_E02124,     R.drawable.icon_rejected)
            review.statusKey == "100" && review.approverStatus == "300" ->
                Triple(AppContext.resources.getString(R.string.status_item_rated),            R.color.green_7cb342,   R.drawable.icon_approved)
            // Gives empty text and an icon resource of 0, while the muted colour is still used for
            // the text and the ring.
            review.statusKey == "100" && review.approverStatus == "400" ->
                Triple("",                                                                     R.color.muted_6E6E6E,   0)
            // Reads the userId from SecurePrefs on every call, which means once per bound row; a
            // missing or different id gives the not-assigned status.
            review.approverId == SecurePrefs.getInstance().getString("userId") ->
                Triple(AppContext.resources.getString(R.string.status_assigned_to_me),        R.color.muted_6E6E6E,   R.drawable.icon_assign_tome)
            else ->
                Triple(AppContext.resources.getString(R.string.status_reviewer_not_assigned), R.color.muted_6E6E6E,   R.drawable.icon_unassign)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ReviewItemBinding> {

        val binding = DataBindingUtil.inflate<ReviewItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.review_item,
            parent,
            false,
            dataBindingComponent
        )

        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: ReviewItemBinding, item: ReviewRecord, position: Int) {
        binding.setReview(item)

        // The destructured triple is ordered as text, colour resource, icon resource, matching
        // what statusStyle returns.
        val (statusText, colorRes, iconRes) = statusStyle(item)
        binding.ratingBar.binding.statusText.text = statusText
        binding.ratingBar.binding.statusText.setTextColor(
            AppContext.resources.getColor(colorRes, null)
        )
        binding.ratingBar.binding.statusIcon.setImageResource(iconRes)

        // The cast requires the status icon's background to be a GradientDrawable. mutate gives
        // this row its own copy, so the stroke set next does not recolour the rings of other rows
        // that share the drawable state.
        val gradientDrawable = (binding.ratingBar.binding.statusIcon.background as GradientDrawable).mutate() as GradientDrawable
        // The ring is 1dp wide, converted to pixels, and drawn in the same colour as the status
        // text.
        gradientDrawable.setStroke(
            AppContext.dpToPx(1).toInt(),
            AppContext.resources.getColor(colorRes, null)
        )

        // The display name comes from ReviewRatingHelper using the reviewerMap passed to the
        // constructor.
        binding.commentText.text = ReviewRatingHelper.getReviewerDisplayName(item,reviewerMap)
        binding.titleText.setTextColor(ThemeUtil.primaryColor)

        AccessibilityUtil.setHeading(binding.titleText)
    }
}
