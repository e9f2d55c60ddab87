/*
 * Renders each user's entry for a review item as a row with a display name, a tinted profile
 * photo, a subtitle, an optional rating, a response text built from the entry and the choice list,
 * and a comment. The response and comment views share one view-more link: bind hides it first,
 * then applyViewMore shows it when either text holds markup or is cut off after layout. Tapping
 * the link builds an HTML body from the response and comment. It sends that body to
 * OnViewMoreListener as a ReviewSheetRoot, along with the row's displayed name and subtitle.
 */
package app.review2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.ItemDetailBinding
import app.core.SnackbarHelper
import app.core.fromHtml
import app.review.sheet.ReviewBookUiState
import com.garrinix.R
import com.garrinix.screens.obdalia.ReviewItemSheetType
import com.garrinix.screens.obdalia.common.ReviewSheetRoot
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.LayoutFactory
import review.rating2.ReviewRatingHelper

/**
 * ratingScale maps a rating level id to its display name, and isQuestionItem only picks the title
 * of the view-more sheet.
 */
class AnswerCommentAdapter(
    private val entries: List<ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState>,
    private val ratingScale: List<ReviewBookBean.ReviewBook.Section.CycleRatingScale>?,
    private val choices: List<ReviewBookBean.ReviewBook.Section.Item.Choice>?,
    private val isQuestionItem: Boolean,
    private val listener: OnViewMoreListener
) : RecyclerView.Adapter<AnswerCommentAdapter.CommentViewHolder>() {

    /**
     * Receives the sheet built when a row's view-more link is tapped; it is not called when that
     * sheet's body would be empty.
     */
    interface OnViewMoreListener {
        fun onViewMore(reviewSheetRoot: ReviewSheetRoot)
    }

    inner class CommentViewHolder(private val binding: ItemDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(entry: ReviewBookUiState.SectionUiState.ItemUiState.UserEntryUiState) {
            // Placeholder users get a generic label instead of their stored name, and the text set
            // here is read back later for the content description and the view-more sheet.
            binding.detailText.text = if (ReviewRatingHelper.isPlaceholderUser(entry.userId)) {
                AppContext.get().getString(R.string.comment_user)
            } else {
                entry.userName
            }
            binding.personPhoto.setImageTintList(ThemeUtil.primaryTint)
            // The spoken description joins the view-more label, the displayed name and the comment
            // label, so each row's link is announced with whose comment it opens.
            binding.txtVwMoreCmt.contentDescription =
                "${AppContext.get().getString(R.string.view_more_label)}; ${binding.detailText.text} ${AppContext.get().getString(R.string.comment)}"
            SnackbarHelper.loadImage(
                binding.personPhoto,
                LayoutFactory.filterProfileUrl(entry.profileUrl),
                R.drawable.user_icon_small
            )
            SnackbarHelper.setTextOrHide(
                binding.txtCmtSubTitle,
                if (entry.isReviewOwner) {
                    AppContext.get().getString(R.string.review_owner)
                } else {
                    entry.userTitle
                }
            )

            val ratingDetail = entry.ratingItemDetail
            // The rating block shows only when a rating level exists; the score is the name of the
            // scale entry with the same id, or empty text when the scale is null or has no match.
            if (ratingDetail?.ratingLevel != null) {
                binding.ratingGroup.visibility = View.VISIBLE
                binding.scoreText.text =
                    ratingScale?.firstOrNull { it.id == ratingDetail.ratingLevel?.id }?.name
                binding.subtitleText.text = ReviewRatingHelper.getRatingLabel(entry)
            } else {
                binding.ratingGroup.visibility = View.GONE
            }

            // Holders are recycled, so the shared link is reset to hidden before the response and
            // comment each get a chance to reveal it; otherwise a link left visible by an earlier
            // row would stay.
            binding.txtVwMoreCmt.visibility = View.GONE
            val responseText = ReviewRatingHelper.getResponseText(entry.ratingItemDetail, choices)
            if (responseText != null) {
                applyViewMore(binding.txtAnswer, binding.txtVwMoreCmt, responseText)
                binding.txtAnswer.visibility = View.VISIBLE
                binding.txtAnswer.text = responseText.fromHtml()
            } else {
                binding.txtAnswer.visibility = View.GONE
            }

            val commentText = ratingDetail?.comment
            // A comment counts only when it is non-blank and the helper does not treat it as an
            // empty paragraph.
            if (ratingDetail != null && !commentText.isNullOrBlank() &&
                !ReviewRatingHelper.isBlankParagraph(ratingDetail.comment)
            ) {
                applyViewMore(binding.txtComment, binding.txtVwMoreCmt, ratingDetail.comment.orEmpty())
                binding.txtComment.visibility = View.VISIBLE
                binding.txtComment.text = ratingDetail.comment?.fromHtml()
            } else {
                binding.txtComment.visibility = View.GONE
            }

            binding.txtVwMoreCmt.setOnClickListener {
                // Example: response Yes and comment Good give
                // "<b>{answers}:</b><br>Yes<br><br><b>{comment}:</b><br>Good" with the localized
                // labels; the blank-line separator is added only when a response came first.
                val commentDialogText = buildString {
                    ReviewRatingHelper.getResponseText(entry.ratingItemDetail, choices)?.let { response ->
                        append("<b>${AppContext.get().getString(R.string.answers)}:</b><br>")
                        append(response)
                    }

                    entry.ratingItemDetail?.comment?.takeIf { it.isNotBlank() }?.let { comment ->
                        val commentBlock = "<b>${AppContext.get().getString(R.string.comment)}:</b><br>$comment"
                        if (isNotEmpty()) {
                            append("<br><br>")
                        }
                        append(commentBlock)
                    }
                }

                // Nothing is sent when there is neither a response nor a non-blank comment; name
                // and subtitle come from the bound views, so they keep the placeholder and owner
                // substitutions.
                if (commentDialogText.isNotEmpty()) {
                    listener.onViewMore(
                        ReviewSheetRoot(
                            itemType = ReviewItemSheetType.VIEW_MORE_COMMENT.value,
                            title = AppContext.get().getString(
                                if (isQuestionItem) R.string.question_response else R.string.question_comment
                            ),
                            userImage = entry.profileUrl,
                            userTitle = binding.txtCmtSubTitle.text.toString(),
                            userName = binding.detailText.text.toString(),
                            userData = commentDialogText
                        )
                    )
                }
            }
        }
    }

    // Shows the "view more" link when the text has markup or gets ellipsized once laid out.
    private fun applyViewMore(textView: AppCompatTextView, viewMoreText: AppCompatTextView, strData: String) {
        if (ReviewRatingHelper.containsMarkup(strData)) {
            viewMoreText.visibility = View.VISIBLE
            return
        }
        // Line count and ellipsis are known only after layout, so the check waits for the next
        // pre-draw pass; the listener removes itself first so it runs once per call, and returning
        // true lets that frame draw.
        textView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    try {
                        textView.viewTreeObserver.removeOnPreDrawListener(this)
                        val lineCount = textView.lineCount
                        // Only the last line is checked for ellipsis, and single-line text never
                        // reveals the link; for example, three lines with the third truncated show
                        // it.
                        if (lineCount > 1 && textView.layout.getEllipsisCount(lineCount - 1) > 0) {
                            viewMoreText.visibility = View.VISIBLE
                        }
                    } catch (_: Exception) {
                    }
                    return true
                }
            }
        )
    }

    /**
     * The link's color, accessibility role and enlarged touch target are set once per created
     * holder rather than on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.txtVwMoreCmt.setTextColor(ThemeUtil.primaryColor)
        AccessibilityUtil.setRoleDescription(binding.txtVwMoreCmt)
        AccessibilityUtil.enlargeTouchTarget(binding.txtVwMoreCmt)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(entries[position])
    }

    override fun getItemCount(): Int = entries.size
}
