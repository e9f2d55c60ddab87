/*
 * Lists a question's choices as checkboxes when several may be picked, or as radio buttons when
 * only one may. A tap writes isSelected directly onto the passed Choice objects, keeps
 * selectedAnswers (the chosen ids) in step, and reports that list to OnSelectionChangedListener. A
 * tap counts only while the network is connected; otherwise the row is redrawn from its unchanged
 * state and the listener is told there is no internet. A disabled adapter greys the widgets,
 * attaches no click handlers and tracks no ids.
 */
package app.review2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CheckboxRadioItemBinding
import com.garrinix.R
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppshellConfiguration
class ChoiceAdapter(
    private val choices: List<ReviewBookBean.ReviewBook.Section.Item.Choice>,
    private val allowMultiSelection: Boolean,
    private val isEnabled: Boolean,
    private val listener: OnSelectionChangedListener
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    /**
     * Seeded from the choices already marked selected, skipping null ids and duplicates; stays
     * empty when the adapter is disabled.
     */
    private val selectedAnswers = if (isEnabled) {
        choices.filter { it.isSelected }.mapNotNull { it.choiceId }.distinct().toMutableList()
    } else {
        mutableListOf()
    }

    /**
     * While online, latestAnswer is the adapter's own mutable list, so later taps keep changing
     * it; offline, it is an empty list with noInternet true.
     */
    interface OnSelectionChangedListener {
        fun onSelectionChanged(latestAnswer: List<String>, noInternet: Boolean)
    }

    inner class ChoiceViewHolder(private val binding: CheckboxRadioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(choice: ReviewBookBean.ReviewBook.Section.Item.Choice) {
            // Re-adding on every bind does no harm because addAnswer skips ids already present.
            if (choice.isSelected) {
                addAnswer(choice.choiceId)
            }
            if (allowMultiSelection) {
                binding.checkBox.text = choice.choiceText
                binding.checkBox.visibility = View.VISIBLE
                binding.radioButton.visibility = View.GONE
                binding.checkBox.isChecked = choice.isSelected
                binding.checkBox.isEnabled = isEnabled
            } else {
                binding.radioButton.text = choice.choiceText
                binding.radioButton.visibility = View.VISIBLE
                binding.checkBox.visibility = View.GONE
                binding.radioButton.isChecked = choice.isSelected
                binding.radioButton.isEnabled = isEnabled
            }
        }
    }

    /**
     * Does nothing when disabled; when enabled the id must be non-null, since the !! throws on
     * null.
     */
    private fun addAnswer(answerID: String?) {
        if (isEnabled) {
            if (!selectedAnswers.contains(answerID!!)) {
                selectedAnswers.add(answerID)
            }
        }
    }

    private fun removeAnswer(answerID: String?) {
        if (isEnabled) {
            if (selectedAnswers.contains(answerID!!)) {
                selectedAnswers.remove(answerID)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val binding = CheckboxRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ChoiceViewHolder(binding)
        if (isEnabled) {
            binding.radioButton.buttonTintList = ThemeUtil.checkedTint
            binding.checkBox.buttonTintList = ThemeUtil.primaryTint
            // Handlers read the holder's position at click time, so a holder reused for another
            // row acts on that row.
            binding.radioButton.setOnClickListener { onChoiceClick(holder, it) }
            binding.checkBox.setOnClickListener { onCheckClick(holder, it) }
        } else {
            val disabledTint = ColorStateList.valueOf(
                ContextCompat.getColor(parent.context, R.color.colorTextLight)
            )
            binding.radioButton.buttonTintList = disabledTint
            binding.checkBox.buttonTintList = disabledTint
        }
        return holder
    }

    private fun onChoiceClick(holder: ChoiceViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION, meaning the holder no longer maps to a row, so the click
        // is dropped.
        if (position == -1) {
            return
        }
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            // Example: with A selected, tapping B makes the ids [B], clears A, sets B, and the
            // full refresh redraws both rows; tapping B again empties the ids and redraws only B,
            // so a radio choice can be turned off.
            if (!choices[position].isSelected) {
                selectedAnswers.clear()
                addAnswer(choices[position].choiceId)
                choices.firstOrNull { it.isSelected }?.isSelected = false
                choices[position].isSelected = true
                notifyDataSetChanged()
            } else {
                selectedAnswers.clear()
                choices[position].isSelected = false
                notifyItemChanged(position)
            }
            listener.onSelectionChanged(selectedAnswers, false)
        } else {
            // The button has already toggled itself on the tap, and redrawing from the unchanged
            // model flips it back.
            notifyItemChanged(position)
            listener.onSelectionChanged(emptyList(), true)
        }
    }

    private fun onCheckClick(holder: ChoiceViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (position == -1) {
            return
        }
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            // Checkboxes toggle only the tapped choice, adding or removing its id and leaving the
            // other choices untouched.
            if (choices[position].isSelected) {
                removeAnswer(choices[position].choiceId)
                choices[position].isSelected = false
                notifyItemChanged(position)
            } else {
                addAnswer(choices[position].choiceId)
                choices[position].isSelected = true
                notifyItemChanged(position)
            }
            listener.onSelectionChanged(selectedAnswers, false)
        } else {
            notifyItemChanged(position)
            listener.onSelectionChanged(emptyList(), true)
        }
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.bind(choices[position])
    }

    override fun getItemCount(): Int = choices.size
}
