package app.profile.lov

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RadioButtonBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.util.ThemeUtil

/**
 * Shows one radio button per item. At most one button is checked, and selectedPosition holds its
 * index.
 */
class SingleSelectAdapter(
    private val items: List<ProfileFieldLovModel.Item>,
    private val itemSelectedListener: OnItemSelectedListener,
    private val selectedItemIdOrKey: String? // idOrKey of the item which needs to be first selected
) : RecyclerView.Adapter<SingleSelectAdapter.RadioViewHolder>() {

    /**
     * -1 matches no position, so every button binds unchecked until a click or a preselection
     * match.
     */
    private var selectedPosition = -1
    private var isInitialLoad = true // Flag to handle initial load once

    // Define a custom ViewHolder class
    inner class RadioViewHolder(binding: RadioButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        val radioButton: MaterialRadioButton = binding.button
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        // Inflate the item view
        val binding =
            RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        // Get the data for the current position
        val item = items[holder.bindingAdapterPosition]

        // Bind the data to the view holder's views
        holder.radioButton.text = item.displayName

        // The preselection matches either the id or the item name, and it applies once. After the
        // first match isInitialLoad is false, so later rebinds cannot override a user's click.
        if (selectedItemIdOrKey != null && isInitialLoad && (items[holder.bindingAdapterPosition].id == selectedItemIdOrKey
                    || items[holder.bindingAdapterPosition].name == selectedItemIdOrKey)
        ) {
            selectedPosition = holder.bindingAdapterPosition
            isInitialLoad = false
        }

        // Set RadioButton checked state based on position
        holder.radioButton.isChecked = (selectedPosition == holder.bindingAdapterPosition)

        // Set a click listener on the RadioButton to handle selection
        holder.radioButton.setOnClickListener(View.OnClickListener { v: View? ->
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
            // Update the selected position when a RadioButton is clicked
            selectedPosition = holder.bindingAdapterPosition

            // The listener gets the item before the refresh. This keeps the caller's stored
            // selection in line with the checked button.
            itemSelectedListener.onItemSelected(items[holder.bindingAdapterPosition]) // Invoke the listener
            // Refresh the adapter to update the checked state of all items
            notifyDataSetChanged()

        })

        holder.radioButton.buttonTintList = ThemeUtil.primaryTint
    }

    override fun getItemCount(): Int {
        // Return the total number of items in your data set
        return items.size
    }

    /**
     * Only the index is reset. Bound views keep their checked state until they are bound again.
     */
    fun clearSelection() {
        selectedPosition = -1
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(item: ProfileFieldLovModel.Item)
    }
}
