/*
 * Shows person search results as checkable rows and reports each check change to a
 * PersonClickHandler. ListAdapter diffs each submitted list with PersonDiffCallback, and every
 * holder binds a row and writes the checked state back into item.vals.isChecked.
 */
package app.share3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SharePersonItemBinding
import com.garrinix.screens.workspace.share.data.SharePersonApiModel
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

class SharePersonAdapter(
    private val clickHandler: PersonClickHandler
) : ListAdapter<SharePersonApiModel.Result, SharePersonAdapter.PersonViewHolder>(PersonDiffCallback()) {

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<SharePersonItemBinding>(
            layoutInflater, R.layout.list_item_share_people, parent, false
        )
        return PersonViewHolder(binding, clickHandler)
    }

    /**
     * Identity and contents use the same test on vals, so matching items are never reported as
     * changed; any difference in vals appears as a removal plus an insertion instead of an update.
     */
    private class PersonDiffCallback : DiffUtil.ItemCallback<SharePersonApiModel.Result>() {

        override fun areItemsTheSame(
            oldItem: SharePersonApiModel.Result,
            newItem: SharePersonApiModel.Result
        ): Boolean = oldItem.vals == newItem.vals

        override fun areContentsTheSame(
            oldItem: SharePersonApiModel.Result,
            newItem: SharePersonApiModel.Result
        ): Boolean = oldItem.vals == newItem.vals
    }


    class PersonViewHolder(
        private val binding: SharePersonItemBinding,
        private val clickHandler: PersonClickHandler
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SharePersonApiModel.Result) {
            binding.person = item.vals
            // A tap anywhere on the row toggles the checkbox, which fires the listener below, so
            // row taps and checkbox taps follow one path.
            binding.rowContainer.setOnClickListener {
                binding.selectCheckBox.toggle()
            }
            // isChecked is written before the handler is called, so the handler sees the new
            // state. The tint is primary when checked and reset to default when cleared.
            binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
                item.vals.isChecked = isChecked
                clickHandler.onPersonClicked(item.vals)
                if (isChecked) {
                    binding.selectCheckBox.buttonTintList = ThemeUtil.primaryTint
                } else {
                    binding.selectCheckBox.buttonTintList = null
                }
            }
            // Tablets allow the name to wrap onto a second line
            binding.nameText.maxLines = if (AppshellConfiguration.instance.isTablet) {
                2
            } else {
                1
            }
        }
    }

    /**
     * Receives the Person whose isChecked was just updated by the row's checkbox.
     */
    interface PersonClickHandler {
        fun onPersonClicked(person: SharePersonApiModel.Result.Person)
    }

}
