/*
 * Renders RatingModel choices as list rows and reports taps to an OnRatingSelectedListener without
 * changing its own list. ListAdapter diffs submitted lists by ratingId. onBindViewHolder passes
 * RatingViewHolder.bind the item, the listener, the adapter-wide hasSelection flag, the position
 * and isNewState. bind then fills the value text, margins, selected or unselected colours and
 * click handling. hasSelection arrives in bind as disableRating; when true it stops click wiring
 * and background replacement, and nothing here refreshes rows that are already shown when it
 * changes.
 */
package reviewscore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.SectionItemBinding
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import review.rating2.ReviewRatingHelper

class RatingAdapter(
    private val ratedLevel: RatingModel?,
    private val listener: OnRatingSelectedListener,
    private val isNewState:Boolean=false
) : ListAdapter<RatingModel, RatingAdapter.RatingViewHolder>(RatingDiffCallback()) {

    /**
     * Read both when a holder is created and at every bind, so a change only reaches rows that are
     * created or bound afterwards.
     */
    private var hasSelection = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        // The cast requires item_rating_component to generate SectionItemBinding; any other
        // binding class throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_rating_component,
            parent,
            false
        ) as SectionItemBinding
        
        // Only holders created while both flags are true get bg_rating. bind never replaces the
        // background when disableRating is true, so those holders keep it.
        if (isNewState && hasSelection) {
            binding.subtitleView.background = ContextCompat.getDrawable(parent.context, R.drawable.bg_rating)
        }
        
        return RatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem, listener,hasSelection,position,isNewState)
    }

    /**
     * Does not notify the adapter; the new value shows only when rows are next created or bound.
     */
    fun setHasSelection(selected: Boolean) {
        hasSelection = selected
    }

    /**
     * Fired from handleClick. onRatingSelected gets an empty string id and the tapped item;
     * onRatingCleared gets the tapped ratingId and a null item.
     */
    interface OnRatingSelectedListener {
        fun onRatingSelected(pos: Int, selectedItemId: String?, selectedRatingItem: RatingModel?)
        fun onRatingCleared(pos: Int, selectedItemId: String?, selectedRatingItem: RatingModel?)
    }

    class RatingViewHolder(private val binding: SectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A leftDp of 0 is written as 0 px without conversion, while any other leftDp, and rightDp
         * always, goes through dpToPx. The params are edited in place and assigned back so the
         * view requests a new layout.
         */
        private fun setMargins(binding: SectionItemBinding, leftDp: Int, rightDp: Int) {
            // Get existing layout params and modify only margins
            val layoutParams =
                binding.subtitleView.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.marginStart = when {
                leftDp != 0 -> AppContext.dpToPx(leftDp).toInt()
                else -> leftDp
            }

            layoutParams.marginEnd = AppContext.dpToPx(rightDp).toInt()

            binding.subtitleView.layoutParams = layoutParams
        }
        /**
         * Picks the subtitle text. For value -1 or a level that ReviewRatingHelper reports as
         * unrated it shows the select_all string at 12sp; otherwise it shows the number at 18sp,
         * or an empty string when shouldHideNumericRatings is set. Example: value 4, not unrated
         * and not hidden, gives "4" at 18sp; in the normal branch a null value leaves text and
         * size untouched.
         */
        private fun bindValueText(binding: SectionItemBinding, ratingItem: RatingModel) {
            when {
                ratingItem.shouldHideNumericRatings -> {
                    when {
                        // If value is -1 or unrated, show the unrated label
                        ratingItem.value == -1 || (ratingItem.value != null && ReviewRatingHelper.isUnratedRatingLevel(ratingItem)) -> {
                            binding.subtitleView.text = AppContext.resources.getString(R.string.select_all)
                            binding.subtitleView.setTextSize(12f)
                        }
                        // Otherwise show empty
                        else -> {
                            // Text size is not changed in this branch.
                            binding.subtitleView.text = ""
                        }
                    }
                }
                else -> {
                    // For normal display
                    ratingItem.value?.let { value ->
                        when {
                            // If value is -1, show the unrated label
                            value == -1 -> {
                                binding.subtitleView.text = AppContext.resources.getString(R.string.select_all)
                                binding.subtitleView.setTextSize(12f)
                            }
                            // If unrated level (from helper), show the unrated label
                            ReviewRatingHelper.isUnratedRatingLevel(ratingItem) -> {
                                binding.subtitleView.text = AppContext.resources.getString(R.string.select_all)

                                binding.subtitleView.setTextSize(12f)
                            }
                            // Otherwise show the actual value
                            else -> {
                                binding.subtitleView.text = value.toString()
                                binding.subtitleView.setTextSize(18f)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Selected text is always white. A row that is enabled and in the new state also gets a
         * primary-tinted shape_color background. The model's isSelected is set to true, which
         * takes part in the equality RatingDiffCallback compares.
         */
        private fun applySelectedStyle(binding: SectionItemBinding, ratingItem: RatingModel, isNewState: Boolean, disableRating: Boolean) {
            if (isNewState && !disableRating) {
                binding.subtitleView.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_color
                )
                // Tinting a mutated drawable keeps the primary colour from spreading to other
                // shape_color drawables that share the same constant state.
                binding.subtitleView.background.mutate().setTint(ThemeUtil.primaryColor)
            }
            binding.subtitleView.setTextColor(AppContext.resources.getColor(R.color.white_F5F5F5, null))
            binding.subtitleView.isSelected = true
            ratingItem.isSelected = true
        }

        /**
         * In the new state, unselected text is grey 4E4E4E for enabled rows and grey 969696 for
         * disabled ones; in the old state it is always 969696. Enabled new-state rows get a fresh,
         * untinted shape_color, which replaces a tinted background left on a recycled holder by a
         * selected bind.
         */
        private fun applyUnselectedStyle(binding: SectionItemBinding, ratingItem: RatingModel, isNewState: Boolean, disableRating: Boolean) {
            if (isNewState) {
                binding.subtitleView.setTextColor(AppContext.resources.getColor(
                    if (!disableRating) R.color.grey_4E4E4E else R.color.grey_969696,
                    null
                ))
                if (!disableRating) {
                    binding.subtitleView.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.shape_color
                    )
                }
            } else {
                binding.subtitleView.setTextColor(AppContext.resources.getColor(R.color.grey_969696, null))
            }
            
            binding.subtitleView.isSelected = false
            // Writes back to the model so the item records the state that is drawn.
            ratingItem.isSelected = false
        }


        /**
         * A row is selected when its own ratedLevelId is non-null and equals its ratingId:
         * ratedLevelId "b" with ratingId "b" is selected, and a null ratedLevelId never is. Steps
         * run as text, margins, selection style, then click wiring, so the styles overwrite
         * colours left by earlier binds of a recycled holder.
         */
        fun bind(
            ratingItem: RatingModel,
            listener: OnRatingSelectedListener,
            disableRating: Boolean,
            position: Int,
            isNewState: Boolean
        ) {
            // The item goes to the layout first, and the manual text, margin and style settings
            // below are applied over it.
            binding.setSection(ratingItem)

            // Use helper function to handle value text logic
            bindValueText(binding, ratingItem)

            // Set margins based on position
            when (position) {
                0 -> setMargins(binding, 0, 9)
                else -> setMargins(binding, 9, 9)
            }

            // Handle selection state
            val isSelected = ratingItem.ratedLevelId != null &&
                    ratingItem.ratedLevelId == ratingItem.ratingId

            if (isSelected) {
                // Screen readers hear the name, then "; ", then the status_selected text.
                binding.subtitleView.contentDescription = ratingItem.name +"; " +AppContext.resources.getString(R.string.status_selected)

                applySelectedStyle(binding, ratingItem, isNewState, disableRating)
            }else{
                applyUnselectedStyle(binding, ratingItem, isNewState, disableRating)
                binding.subtitleView.contentDescription = ratingItem.name
            }

            // disableRating is the adapter's hasSelection flag. A disabled row in the old state
            // loses its click listener; in the new state the current listener is left as it is.
            if (!disableRating) {
                AccessibilityUtil.setRoleDescription(binding.container)
                // The lambda captures the position at bind time, so the listener gets the index
                // the row had when it was last bound.
                binding.container.setOnClickListener { handleClick(ratingItem, this, listener, position, it) }
            } else {
                // Remove click listener if disabled and not in new state
                if (!isNewState) {
                    binding.container.setOnClickListener(null)
                }
            }
        }

        companion object {
            /**
             * Tapping the row whose ratingId equals ratedLevelId clears it, sending that ratingId
             * and a null item. Tapping any other row, or any row when ratedLevelId is null,
             * selects it with an empty id and the item. No style changes here, so the screen
             * updates only after the listener submits a new list or the rows are rebound.
             */
            private fun handleClick(
                ratingItem: RatingModel,
                viewHolder: RatingViewHolder,
                listener: OnRatingSelectedListener,
                position: Int,
                it: View?
            ) {
                if (ratingItem.ratedLevelId != null) {
                    if (ratingItem.ratedLevelId == ratingItem.ratingId) {
                        // Deselect
                        listener.onRatingCleared(position, ratingItem.ratingId, null)
                    } else {
                        // Select new rating
                        listener.onRatingSelected(position, "", ratingItem)
                    }
                } else {
                    // No previous selection, select this rating
                    listener.onRatingSelected(position, "", ratingItem)
                }
            }
        }
    }

    /**
     * Rows match by ratingId. Contents compare every constructor field of the data class,
     * including isSelected and ratedLevelId, so a changed selection rebinds the row.
     */
    private class RatingDiffCallback : DiffUtil.ItemCallback<RatingModel>() {
        override fun areItemsTheSame(oldItem: RatingModel, newItem: RatingModel): Boolean =
            oldItem.ratingId == newItem.ratingId

        override fun areContentsTheSame(oldItem: RatingModel, newItem: RatingModel): Boolean =
            oldItem == newItem
    }
}
