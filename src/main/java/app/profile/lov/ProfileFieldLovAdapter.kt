package app.profile.lov

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CheckBoxItemBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.util.ThemeUtil

class ProfileFieldLovAdapter(
    private val items: List<ProfileFieldLovModel.Item>,
    private val itemSelectedListener: ItemSelectedListener,
    // When non-null, items whose id is contained are shown as checked
    private val selectedItemIdOrKey: Set<String?>?,
) : RecyclerView.Adapter<ProfileFieldLovAdapter.ViewHolder>() {
    // Ids checked now: the preselection first, then every click, so a rebound row shows its
    // own item's state
    private val checkedIds: MutableSet<String?> = selectedItemIdOrKey?.toMutableSet() ?: mutableSetOf()

    fun interface ItemSelectedListener {
        fun onItemSelected(item: ProfileFieldLovModel.Item, isChecked: Boolean)
    }

    inner class ViewHolder(binding: CheckBoxItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val checkBox: MaterialCheckBox = binding.checkBox
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is read from the list at bind time, so the label and the click callback refer
        // to the same item.
        val item = items[holder.bindingAdapterPosition]

        // Shows itemName whenever displayName is null.
        holder.checkBox.text = item.displayName ?: item.name

        // Reflect the current checked state of this item, starting from the preselection.
        // The set holds nullable ids, so an item with a null id is checked when the set
        // contains null.
        holder.checkBox.isChecked = checkedIds.contains(item.id)

        holder.checkBox.setOnClickListener {
            // The checkbox has already toggled when the click arrives, so this reports the new
            // checked state.
            if (holder.checkBox.isChecked) checkedIds.add(item.id) else checkedIds.remove(item.id)
            itemSelectedListener.onItemSelected(item, holder.checkBox.isChecked)
        }
        holder.checkBox.buttonTintList = ThemeUtil.primaryTint
    }
}
