/*
 * Shows landing page rows in a RecyclerView list and reports taps back to the screen through a
 * PositionListener. The fragment builds LandingPageModel rows and submits them with submitList. On
 * each tap the listener updates the selection flags and asks for a rebind. onBindViewHolder then
 * reads each row's name and isSelected to set the check icon, the title and the subtitle. One
 * entry, matched by a string resource, takes its title from SecurePrefs instead of the model.
 */
package app.checklist.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRowBinding
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil

class LandingPageAdapter(private val listener: PositionListener) :
    ListAdapter<LandingPageModel, LandingPageAdapter.LandingPageViewHolder>(LandingPageDiffCallback()) {

    private class LandingPageDiffCallback : DiffUtil.ItemCallback<LandingPageModel>() {
        override fun areItemsTheSame(oldItem: LandingPageModel, newItem: LandingPageModel): Boolean {
            return oldItem.isSelected == newItem.isSelected
        }

        override fun areContentsTheSame(oldItem: LandingPageModel, newItem: LandingPageModel): Boolean {
            return oldItem.name == newItem.name
        }
    }

    class LandingPageViewHolder(binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val layout: ConstraintLayout = binding.contentLayout
        val checkImage: ImageView = binding.iconView
        val titleView: TextView = binding.titleView
        val subtitleView: TextView = binding.subtitleView
    }

    override fun onBindViewHolder(holder: LandingPageViewHolder, position: Int) {
        val model = getItem(position)

        // GONE rather than INVISIBLE, so unselected rows give up the icon's space.
        holder.checkImage.visibility = if (model.isSelected) View.VISIBLE else View.GONE
        holder.titleView.text = model.name
        // The individual workspace entry shows its configured name plus a subtitle
        holder.subtitleView.visibility = if (model.name == AppContext.getContext().getString(R.string.landing_page_adapter)) {
            holder.titleView.text = SecurePrefs.getInstance().getString("individual_workspace_name")
            View.VISIBLE
        } else View.GONE
        // The listener gets the position captured at bind time, and the fragment uses it as an
        // index into its own row list.
        holder.layout.setOnClickListener {
            listener.onPositionSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageViewHolder {
        val binding = ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = LandingPageViewHolder(binding)
        // The tint is the same for every row, so it is set once per created holder rather than on
        // every bind.
        viewHolder.checkImage.imageTintList = ThemeUtil.primaryTint
        return viewHolder
    }

}
