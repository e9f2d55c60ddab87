/*
 * Shows LOV entries as radio-button rows. A row is checked when its displayName or its name equals
 * the selectedValue given when the adapter was built. selectedValue is fixed for the adapter's
 * life, so a tap does not move the check. It only reports the item and its current position to the
 * LovSelectionListener, and showing a different choice needs an adapter built with the new value.
 * Rows are diffed by id and then by equality, as in LovListAdapter.
 */
package registerdrop.ui.lov

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioOptionItemBinding
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.util.ThemeUtil

/**
 * A null selectedValue leaves every row unchecked.
 */
class SingleChoiceLovAdapter(
    private val selectedValue: String?,
    private val listener: LovSelectionListener
) : ListAdapter<RegistrationQuestionsModel.CustomField.ListOfVals.Lov, SingleChoiceLovAdapter.SingleChoiceLovViewHolder>(
    SingleChoiceLovDiffCallback()
) {

    interface LovSelectionListener {
        fun onItemClick(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, position: Int)
    }

    class SingleChoiceLovViewHolder(private val binding: RadioOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov,
            listener: LovSelectionListener,
            position: Int,
            selectedValue: String?
        ) {
            // Only displayName is shown as the label, but the match below also accepts name.
            binding.radioButton.text = item.displayName
            
            // Set the tint color from ThemeUtil
            binding.radioButton.buttonTintList = ColorStateList.valueOf(ThemeUtil.primaryColor)
            
            // Check if this item is the selected one
            if (selectedValue != null && (item.displayName == selectedValue || item.name == selectedValue)) {
                // For example, a selectedValue of "M" checks a row whose name is "M" even if its
                // displayName is "Male". Any row that matches is checked, not only the first.
                binding.radioButton.isChecked = true
            } else {
                // The check is cleared explicitly because holders are recycled. A holder last
                // bound to the selected row would otherwise stay checked for a different item.
                binding.radioButton.isChecked = false
            }

            // The whole row is the tap target. The position passed is the row's current one.
            binding.root.setOnClickListener {
                // adapterPosition is read when the tap happens, and it is RecyclerView.NO_POSITION
                // (-1) if the row is mid-removal.
                listener.onItemClick(item, adapterPosition)
            }
        }
    }

    private class SingleChoiceLovDiffCallback : DiffUtil.ItemCallback<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>() {
        override fun areItemsTheSame(oldItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, newItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov): Boolean {
            // Rows with the same id are treated as the same entry even if their labels change.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, newItem: RegistrationQuestionsModel.CustomField.ListOfVals.Lov): Boolean {
            // A changed name or displayName fails this check, so the row is rebound and its
            // checked state is worked out again.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleChoiceLovViewHolder {
        // Passing false leaves it to RecyclerView to attach the row view.
        val binding = RadioOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SingleChoiceLovViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SingleChoiceLovViewHolder, position: Int) {
        // The same selectedValue goes to every holder, which is why the check state follows from
        // the constructor argument alone.
        holder.bind(getItem(position), listener, position, selectedValue)
    }
}
