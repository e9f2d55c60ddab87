/*
 * Shows a list of people in rows inflated from layout_contributor_list_item, with row identity and
 * content changes decided by the DiffUtil callback handed to BaseBindingAdapter along with the
 * executors. The two overrides supply inflation and per-row binding to that base class. Each row
 * shows a name taken from streamUrl and an avatar taken from albumName, falling back to
 * default_user. In edit mode each row also shows a status icon, and tapping it reports the row's
 * current adapter position to the constructor callback.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileHeaderBinding3
import app.core.AppExecutors
import app.model2.MediaTrack as Person
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.spc.R
import com.garrinix.util.AppshellConfiguration

class ContributorAdapter(
    dataBindingComponent:DataBindingComponent,
    appExecutors:AppExecutors,
    private val isEditMode:Boolean,
    private val callback:(Int) -> Unit
):BaseBindingAdapter<Person,ProfileHeaderBinding3>(
    appExecutors,
    object:DiffUtil.ItemCallback<Person>() {
        /**
         * Rows are matched by identifier alone, so an item that keeps its identifier is treated as
         * the same row, updated or moved, rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem:Person,newItem:Person):Boolean {
            return oldItem.identifier == newItem.identifier
        }
        /**
         * Contents compare identifier, name and image, so a changed name or image for the same
         * identifier rebinds the row.
         */
        override fun areContentsTheSame(oldItem:Person,newItem:Person):Boolean {
            return oldItem.identifier == newItem.identifier &&
                oldItem.streamUrl == newItem.streamUrl &&
                oldItem.albumName == newItem.albumName
        }
    }
) {
    // Assigned in the init block from the constructor parameter of the same name, and passed to
    // DataBindingUtil.inflate so the row layout's binding adapters come from this component.
    private val dataBindingComponent:DataBindingComponent
    // Forwards only the adapter position to callback.
    private fun onItemClicked(position:Int,view:View?) {
        callback(position)
    }

    override fun createViewHolder(parent:ViewGroup):BindingViewHolder<ProfileHeaderBinding3> {
        // attachToParent is false because the RecyclerView attaches row views itself.
        val binding:ProfileHeaderBinding3 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_contributor_list_item,
            parent, false, dataBindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding:ProfileHeaderBinding3,
        item:Person,
        position:Int
    ) {
        binding.setProfile(item)
        // streamUrl holds the person's display name, which TaskDetailViewModel fills from
        // CheckinUser.userName.
        binding.nameLabel.text = item.streamUrl

        // Null or empty albumName sets default_user directly, so a reused row never keeps another
        // person's avatar; any other value is loaded with default_user as the placeholder.
        if (item.albumName == null || item.albumName.isEmpty()) {
            binding.avatarImage.setImageResource(R.drawable.default_user)
        } else {
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.avatarImage, item.albumName, R.drawable.default_user)
        }
        // isEditMode is fixed for the adapter's lifetime, so every row shows the icon or none
        // does, and the listener is attached only in edit mode.
        binding.statusIcon.visibility = if (isEditMode) View.VISIBLE else View.GONE
        if (isEditMode) {
            // The position is read from the RecyclerView when the icon is tapped.
            binding.statusIcon.setOnClickListener { view ->
                val recyclerView = binding.root.parent as? RecyclerView
                // The position is looked up at tap time, so a row bound at 2 reports 1 once an
                // earlier item is removed; if the row has no RecyclerView parent, the bind-time
                // position is used, and NO_POSITION, such as during removal, is ignored.
                val current = recyclerView?.getChildAdapterPosition(binding.root) ?: position
                if (current != RecyclerView.NO_POSITION) onItemClicked(current, view)
            }

        }
    }

    init {
        this.dataBindingComponent = dataBindingComponent
    }
}
