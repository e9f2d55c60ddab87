/*
 * Shows the values of one filter as radio buttons, with exactly one checked. The adapter keeps a
 * selected index that decides which radio is checked on every bind. A tap stores the new index,
 * passes the tapped item to the FilterRightSelectionListener and then rebinds all rows, so the
 * previously checked radio clears. Callers can preset the index with setSelectedPosition.
 */
package app.filter.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.RadioItemBinding
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.ThemeUtil

class FilterRightAdapter(
    private val items: ArrayList<FilterBeanRight>,
    private val listener: FilterRightSelectionListener
) : RecyclerView.Adapter<FilterRightAdapter.FilterRightViewHolder>() {

    private var selectedPosition: Int = 0

    interface FilterRightSelectionListener {
        fun onItemSelected(item: FilterBeanRight?)
    }

    class FilterRightViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val radioButton: RadioButton = binding.radioButton
    }

    /**
     * The listener receives the item before notifyDataSetChanged runs, so the radios still show
     * the old selection while it is working.
     */
    private fun onItemClick(position: Int, view: View?) {
        selectedPosition = position
        listener!!.onItemSelected(items!!.get(position))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterRightViewHolder, position: Int) {
        val context = holder.itemView.getContext()
        // Holders are not recycled while a screen reader is running, which keeps accessibility
        // focus on the views already shown.
        holder.setIsRecyclable(!AccessibilityUtil.isScreenReaderActive(context))
        holder.radioButton.setText(items!!.get(position)!!.filterValue)
        holder.radioButton.setChecked(selectedPosition == position)
        holder.radioButton.setOnClickListener(View.OnClickListener { view -> onItemClick(position, view) })
        AccessibilityUtil.enlargeTouchTarget(holder.radioButton)
        holder.radioButton.setButtonTintList(ThemeUtil.primaryTint)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterRightViewHolder {
        return FilterRightViewHolder(
            RadioItemBinding.inflate(
                LayoutInflater.from(
                    parent.getContext()
                ), parent, false
            )
        )
    }

    /**
     * Only the field changes; the caller must notify the adapter for the radios to redraw.
     */
    fun setSelectedPosition(selectedPositionRight: Int) {
        this.selectedPosition = selectedPositionRight
    }

    override fun getItemCount(): Int {
        return items!!.size
    }
}
