/*
 * Shows a list of InfoObject entries in a RecyclerView through BaseBindingAdapter, which gets the
 * executors and an id-based DiffUtil callback. createViewHolder inflates one data-bound row per
 * holder. For each position, bindItem sets the bound object, routes row clicks through the
 * companion helper to the constructor's callback, and loads the avatar.
 */
package app.workspace.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.InfoItemBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.screens.workspace.data.moshi.InfoObject
import com.squareup.picasso.Picasso

class InfoListAdapter(private val dataBindingComponent: DataBindingComponent,
                      appExecutors: AppExecutors,
                      private val onItemClickCallback: (InfoObject) -> Unit)
    : BaseBindingAdapter<InfoObject, InfoItemBinding>(appExecutors,
        object : DiffUtil.ItemCallback<InfoObject>() {
            override fun areItemsTheSame(oldItem: InfoObject, newItem: InfoObject): Boolean {
                // Rows are matched across list updates by id alone, so an object that keeps its id
                // keeps its row.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: InfoObject, newItem: InfoObject): Boolean {
                return oldItem.id == newItem.id
            }
        }) {

    override fun createViewHolder(
        parent: ViewGroup
    ): BindingViewHolder<InfoItemBinding> {
        val binding: InfoItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.infolist_item_workspace,
                parent, false, dataBindingComponent)
        return BindingViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(
        binding: InfoItemBinding,
        item: InfoObject,
        position: Int
    ) {
        binding.setInfoObject(item)
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.root.setOnClickListener { view ->
            onItemClick(this@InfoListAdapter, item, view)
        }
        val urlString = item.pictureUrl
        // Any type other than exactly "PERSON", including null, falls back to the group image.
        val defaultResource = if (item.type == "PERSON") R.drawable.person else R.drawable.group_of_people
        if (urlString.isNullOrEmpty()) {
            binding.avatar.setImageResource(defaultResource)
        }
        else {
            // The default image also serves as Picasso's placeholder, so the row shows it until
            // the download arrives.
            Picasso.get().load(urlString).placeholder(defaultResource).into(binding.avatar)
        }
    }

    companion object {
        private fun onItemClick(
                adapter: InfoListAdapter, infoObject: InfoObject,
                view: View) {
            adapter.onItemClickCallback(infoObject)
        }
    }
}
