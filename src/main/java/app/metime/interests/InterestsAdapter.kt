/*
 * Shows paged interests as checkable chips and reports each toggle to the listener. On every bind,
 * the item's selected flag is set from selectedList, and the chip's check listener is detached.
 * The item is then bound and stored in the chip's tag before the listener is attached again. A
 * toggle writes the flag back onto the tagged item. The text, stroke and background color lists
 * are built once per adapter and shared by all chips.
 */
package app.metime.interests

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChipItemBindingBase
import app.interests.MeTimeInterest
import paging.BasePagingAdapter
import com.garrinix.util.ThemeUtil

class InterestsAdapter(
    private val listener: OnInterestCheckedListener,
    private val selectedList: HashSet<MeTimeInterest>?
) : BasePagingAdapter<MeTimeInterest, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks compare only interestName, so a change to any other field, such as selected,
         * is not treated as a content change by the diff.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MeTimeInterest>() {
            override fun areItemsTheSame(oldItem: MeTimeInterest, newItem: MeTimeInterest): Boolean {
                return oldItem.interestName == newItem.interestName
            }

            override fun areContentsTheSame(oldItem: MeTimeInterest, newItem: MeTimeInterest): Boolean {
                return oldItem.interestName == newItem.interestName
            }
        }
    }

    /**
     * The states and colors pair by index: checked first, then unchecked. For example, a checked
     * chip gets ThemeUtil.primaryColor text and ThemeUtil.trackColor background, and an unchecked
     * one gets dark gray on white.
     */
    private var checkedStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
    private var checkedColors = intArrayOf(ThemeUtil.primaryColor, Color.DKGRAY)

    private val textColor = ColorStateList(checkedStates, checkedColors)
    private var backgroundColors = intArrayOf(ThemeUtil.trackColor, Color.WHITE)
    private val backgroundColor = ColorStateList(checkedStates, backgroundColors)


    interface OnInterestCheckedListener {
        fun onInterestChecked(meTimeInterestBean: MeTimeInterest)

    }

    /**
     * Reads the item from the chip's tag, which onBindViewHolder sets for the current position.
     * The flag is updated on the item before the listener is told.
     */
    private fun onChipChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        val chip = compoundButton.tag as MeTimeInterest
        chip.selected = isChecked
        listener.onInterestChecked(chip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChipItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return InterestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InterestViewHolder

        val item = getItem(position)
        // If selectedList is null or lacks the item, the flag becomes false. A null item is left
        // untouched.
        item?.selected = selectedList?.contains(item)  ?: false

        // Detached first so that any checked change made while a recycled holder is rebound does
        // not reach onChipChecked with the previous item's tag.
        viewHolder.binding.chip.setOnCheckedChangeListener(null)
        viewHolder.bind(position, item, listener)
        // Set before the listener is attached again, so a later toggle reads this position's item.
        viewHolder.binding.chip.tag = item

        viewHolder.binding.chip.setOnCheckedChangeListener { compoundButton, isChecked ->
            onChipChecked(compoundButton, isChecked)
        }

        viewHolder.binding.chip.setTextColor(textColor)
        viewHolder.binding.chip.chipStrokeColor = textColor
        viewHolder.binding.chip.setChipBackgroundColor(backgroundColor)
    }

    class InterestViewHolder(val binding: ChipItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, meTimeInterestBean: MeTimeInterest?, listener: OnInterestCheckedListener) {
            binding.item = meTimeInterestBean
            // Applies the data binding immediately rather than on the next frame, so the chip
            // shows this item before its colors are set.
            binding.executePendingBindings()
        }

    }

}
