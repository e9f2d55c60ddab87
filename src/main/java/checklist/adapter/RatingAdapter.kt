/*
 * Shows the rating levels of one checklist item as a row of tappable labels and reports taps to
 * the owner through two callbacks. Each bind sets the label text, margins and selected look by
 * comparing the item with the fixed ratedLevel, then either wires a click handler or dims the
 * label, depending on the flag set by setEnabled. A tap on the already rated level calls
 * onRatingItemUnchecked, and a tap on any other level calls onRatingItemChecked. The adapter never
 * changes ratedLevel itself, a private val, so a new selection shows only when the owner supplies
 * a new adapter.
 */
package checklist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.TwoTextBinding
import com.garrinix.R
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.Rating.RatingLevel
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext

/**
 * checkListItemId is passed unchanged to both callbacks; a null ratedLevel means no level is
 * rated, otherwise its id is compared with each RatingLevel.ratingId.
 */
class RatingAdapter(
    private val checkListItemId: String,
    private val ratedLevel: RatedLevel?,
    private val ratingList: List<RatingLevel>,
    private val onRatingItemChecked: (String, RatingLevel) -> Unit,
    private val onRatingItemUnchecked: (Int, String, RatingLevel?) -> Unit
) :
    RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    // When set, ratings are shown read-only: not clickable and dimmed
    private var isRatingEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RatingViewHolder(TwoTextBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val ratingItem = ratingList[position]
        bindRatingValue(holder, ratingItem)
        AccessibilityUtil.setRoleDescription(
            holder.itemView,
            AppContext.getContext().getString(R.string.cd_button_label) + "button"
        )

        AccessibilityUtil.enlargeTouchTarget(holder.itemView)
        AccessibilityUtil.enlargeTouchTarget(holder!!.ratingText)
        // The first label gets no start margin and every later one 9 dp, with a 9 dp end margin on
        // all; position 0 gives marginStart 0, position 3 gives AppContext.dpToPx(9).
        val marginStartDp = if (position == 0) 0 else 9
        applyMargins(holder, marginStartDp.toInt(), 9)

        // Marking also rewrites ratingItem.isSelected, so the model's selected flags follow
        // ratedLevel on every bind.
        if (ratedLevel != null && ratedLevel!!.id == ratingItem.ratingId) {
            markSelected(holder, ratingItem)
        } else {
            markUnselected(holder, ratingItem)
        }

        // A false flag means interactive, so the label stays clickable at full opacity and gets a
        // listener; true takes the else branch, which dims it to 0.3 alpha and removes the
        // listener.
        if (!isRatingEnabled) {
            holder.itemView.isClickable = true
            holder!!.ratingText!!.setAlpha(1.0f)
            if ((ratedLevel?.id ?: null) == ratingItem.ratingId) {
                // Selected: a double tap deselects
                holder.itemView!!.setContentDescription(AppContext.getContext().getString(R.string.cd_selected_ratings) + holder!!.ratingText!!.getText())
                AccessibilityUtil.setClickActionAndRole(
                    holder.itemView,
                    AppContext.getContext().getString(R.string.cd_double_tap_to_deselect),
                    AppContext.getContext().getString(R.string.cd_button_label) + "button"
                )
            } else {
                // Not selected: a double tap selects
                holder!!.itemView.setContentDescription(holder.ratingText!!.getText().toString())
                AccessibilityUtil.setClickActionAndRole(
                    holder.itemView,
                    AppContext.getContext().getString(R.string.cd_double_tap_to_select),
                    AppContext.getContext().getString(R.string.cd_button_label) + "button"
                )

            }
            // The lambda captures the bind-time position and hands the tap to onRatingClick, which
            // picks between the two callbacks.
            holder.itemView.setOnClickListener { view ->
                onRatingClick(
                    this@RatingAdapter,
                    ratingItem,
                    position,
                    view
                )
            }

        } else {
            // In the dimmed state the description still names the rated level first, and both
            // branches append the double_tap_to_choose_a_selection string.
            if (ratedLevel?.id == ratingItem.ratingId) {
                holder.itemView.setContentDescription(
                    AppContext.getContext().getString(R.string.cd_selected_ratings) + holder!!.ratingText!!.getText() + AppContext.getContext().getString(
                        R.string.double_tap_to_choose_a_selection
                    )
                )


            } else {
                holder.itemView!!.setContentDescription(
                    holder.ratingText!!.getText()!!
                        .toString() + AppContext.getContext().getString(R.string.double_tap_to_choose_a_selection)
                )
            }


            // Removing the listener as well as clearing isClickable matters because a recycled
            // holder may still carry the listener set during an earlier interactive bind.
            holder.itemView.isClickable = false
            holder.itemView.setOnClickListener(null)
            holder!!.ratingText!!.setAlpha(0.3f)

        }

    }

    /**
     * Only stores the flag; labels already on screen keep their old look until they are bound
     * again, for example after the owner calls a notify method.
     */
    fun setEnabled(enabled: Boolean) {
        isRatingEnabled = enabled
    }

    override fun getItemCount(): Int {
        return ratingList.size
    }

    /**
     * ratingAdapter is this adapter as passed from onBindViewHolder, whose callbacks are invoked
     * below.
     */
    private fun onRatingClick(
        ratingAdapter: RatingAdapter,
        ratingItem: RatingLevel,
        position: Int,
        view: View
    ) {

        // With a rated level of id "b", tapping "b" calls onRatingItemUnchecked(position,
        // checkListItemId, null) and tapping "a" calls onRatingItemChecked(checkListItemId, a);
        // with no rated level every tap checks.
        if (ratedLevel != null) {
            if (ratedLevel!!.id == ratingItem.ratingId) {
                ratingAdapter.onRatingItemUnchecked.invoke(
                    position,
                    checkListItemId,
                    null
                )
            } else {
                ratingAdapter.onRatingItemChecked.invoke(
                    checkListItemId,
                    ratingItem
                )
            }
        } else {
            ratingAdapter.onRatingItemChecked.invoke(
                checkListItemId,
                ratingItem
            )
        }

    }

    /**
     * Exposes only firstText of the two-text binding, which holds the rating label.
     */
    class RatingViewHolder(binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val ratingText: AppCompatTextView = binding.firstText
    }

    private fun applyMargins(holder: RatingViewHolder, marginStartDp: Int, marginEndDp: Int) {

        // The cast needs the label's parent to be a ConstraintLayout; writing the params back with
        // setLayoutParams makes the new margins take effect.
        val layoutParams = holder!!.ratingText!!.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.marginStart = if (marginStartDp == 0) 0 else AppContext.dpToPx(marginStartDp).toInt()
        layoutParams.marginEnd = AppContext.dpToPx(marginEndDp).toInt()
        holder!!.ratingText!!.setLayoutParams(layoutParams)
    }

    /**
     * An integerValue of -1 shows the dont_know label at 12 sp instead of a number, while 3 shows
     * "3"; a null integerValue leaves the text as it is.
     */
    private fun bindRatingValue(holder: RatingViewHolder, ratingItem: RatingLevel) {
        if (ratingItem.integerValue != null) {
            val intValue = ratingItem.integerValue!!.toInt()
            if (intValue != -1) {
                holder!!.ratingText!!.setText(intValue.toString())
            } else {
                holder!!.ratingText!!.setText(AppContext.getContext().getString(R.string.dont_know_label))
                holder!!.ratingText!!.setTextSize(12.0f)
            }
        }
    }

    /**
     * Applies the theme's selected tint and the selected text color, and sets the view's selected
     * state.
     */
    private fun markSelected(holder: RatingViewHolder, ratingItem: RatingLevel) {
        holder!!.ratingText!!.setBackgroundTintList(ThemeUtil.selectedTint)
        holder!!.ratingText!!.setTextColor(
            AppContext.getContext().getColor(R.color.color_solid_blue_disabled)
        )
        holder!!.ratingText!!.setSelected(true)
        ratingItem.isSelected = true
    }

    /**
     * Resets the text color, selected state and model flag, but leaves the background tint
     * unchanged.
     */
    private fun markUnselected(holder: RatingViewHolder, ratingItem: RatingLevel) {
        holder!!.ratingText!!.setTextColor(
            AppContext.getContext().getColor(R.color.color_solid_white_disabled)
        )
        holder!!.ratingText!!.setSelected(false)
        ratingItem.isSelected = false
    }
}
