/*
 * Shows the list items of one ReviewSheetRoot as rows, with the row text chosen by the sheet's
 * item type, and reports row taps to a ReviewSheetListener. A null sheetRoot or a null item list
 * gives zero rows. Click handling is wired only when the sheet is editable, and each tap is
 * resolved back to an item through the holder's current position.
 */
package app.review2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.ReviewSheetItemBinding
import com.garrinix.screens.obdalia.ReviewItemSheetType
import com.garrinix.screens.obdalia.common.ReviewSheetRoot
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import dashboard.counts.formatCount
import review.rating2.ReviewRatingHelper

class ReviewSheetAdapter(private val sheetRoot: ReviewSheetRoot?, private val listener: ReviewSheetListener) : RecyclerView.Adapter<ReviewSheetAdapter.SheetItemViewHolder>() {
    private fun onItemClicked(holder: SheetItemViewHolder, view: View) {
        // -1 is RecyclerView.NO_POSITION, so taps on a holder that is no longer bound are ignored.
        if (holder.bindingAdapterPosition == -1) return
        if (sheetRoot == null) return

        val type = sheetRoot.itemType
        val list = sheetRoot.listItems
        // getOrNull returns null instead of throwing if the list has become shorter than the
        // position, so the listener must accept a null item.
        listener.onReviewSheetItemSelected(type, list?.getOrNull(holder.bindingAdapterPosition))
    }

    override fun onBindViewHolder(holder: SheetItemViewHolder, position: Int) {
        if (sheetRoot == null) return

        sheetRoot.listItems?.let { items ->
            // Safely retrieve item or skip if index is invalid
            val item = items.getOrNull(position)
            if (item != null) {
                holder.bindItem(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SheetItemViewHolder {
        val binding = ReviewSheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = SheetItemViewHolder(binding)
        // Editability is read once, when the holder is created; rows of a non-editable sheet get
        // no click listener and are not marked as important for accessibility.
        if (sheetRoot != null && sheetRoot.isEditable) {
            //handle edit
            binding.getRoot().setOnClickListener(View.OnClickListener { view -> onItemClicked(holder, view) })
            AccessibilityUtil.setAccessibilityImportant(binding.getRoot(), true)
        }
        return holder
    }


    /**
     * Returns the number of list items, or 0 when the sheet or its list is null.
     */
    override fun getItemCount(): Int {
        return if (sheetRoot == null) {
            0
        } else sheetRoot.listItems?.size ?: 0
    }

    interface ReviewSheetListener {
        fun onReviewSheetItemSelected(itemType: Int, selectedItem: ReviewSheetRoot.ReviewSheetItem?)
    }

    inner class SheetItemViewHolder(private val binding: ReviewSheetItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindItem(item: ReviewSheetRoot.ReviewSheetItem) {
            //Show number of amount received for embedded count screen
            if (sheetRoot != null && (sheetRoot.itemType == ReviewItemSheetType.EMBEDDED_COUNT.value)) {
                // On the embedded-count sheet the count is folded into the title (count 4 and name
                // "A" give "4 - A") and countView is hidden. An unrated id uses the weight string
                // in place of the number, and this check takes precedence over
                // shouldHideNumericRatings.
                val text: String = if (ReviewRatingHelper.isUnratedLevelId(item.id)) {
                    (AppContext.getContext().getString(R.string.weight) + " - " + item.name)
                } else if (sheetRoot.shouldHideNumericRatings) {
                    // Show name only
                    item.name
                } else {
                    item.count.toString() + " - " + item.name
                }
                binding.titleView.setText(text)
                binding.countView.setVisibility(View.GONE)
            } else {
                // Other sheet types show the name and the count in separate views, with the count
                // passed through formatCount.
                binding.titleView.setText(item.name)
                binding.countView.setVisibility(View.VISIBLE)
                binding.countView.setText(formatCount(item.count))
            }
            var isDivider = item.type == "1400"
            // This hides the count for divider rows, whatever the branch above chose.
            if (isDivider || item.type == "1401") binding.countView.setVisibility(View.GONE)
            // isDivider is reassigned here, so from this line on it tests type 1401 only.
            isDivider = item.type == "1401"
            if (isDivider) {
                // A null isEnabled counts as enabled. A disabled row is dimmed to half alpha, does
                // not deliver clicks, and gets a description made of its name followed by a
                // resource string.
                val isEnabled: Boolean = if (item.isEnabled == null) true else ((item.isEnabled as Boolean))
                binding.titleView.setAlpha(if (isEnabled) 1f else 0.5f)
                binding.getRoot().setEnabled(isEnabled)
                if (!isEnabled) {
                    binding.getRoot().setContentDescription((item.name + ", " + AppContext.getContext().getString(R.string.review_sheet_adapter_content_description)))
                } else {
                    binding.getRoot().setContentDescription(null)
                }
            } else {
                // All other rows reset alpha, enabled state and description, because holders are
                // recycled and may still show the disabled look from an earlier 1401 row.
                binding.titleView.setAlpha(1f)
                binding.countView.setAlpha(1f)
                binding.getRoot().setEnabled(true)
                binding.getRoot().setContentDescription(null)
            }
        }
    }
}
