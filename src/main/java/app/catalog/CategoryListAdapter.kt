/*
 * Shows a plain, fully loaded list of catalog categories with the same see-all cell, binding,
 * accessibility text and click reporting as the paged category adapter, but on top of ListAdapter,
 * which diffs each submitted list off the main thread before updating rows. Holders come from
 * onCreateViewHolder and receive each item plus the shared handler in onBindViewHolder.
 */
package app.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.setRoleDescription
import app.binding2.CategoryItemBinding
import com.garrinix.R
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.util.AppContext

class CategoryListAdapter(
    private  val clickHandler: CategoryListClickHandler
) : ListAdapter<CatalogCategoryModel.CategoryModel, CategoryListAdapter.CategoryListViewHolder>(CategoryListDiffCallback()) {

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it,clickHandler) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryListViewHolder {
        // Inflated without attaching to the parent, since RecyclerView adds the row itself; the
        // cast requires the layout's binding to be CategoryItemBinding.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.catalog_category_see_all_cell,
            parent,false) as CategoryItemBinding
        return CategoryListViewHolder(view)
    }

    class CategoryListViewHolder(private val binding : CategoryItemBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(item: CatalogCategoryModel.CategoryModel, clickHandler: CategoryListClickHandler) {
            binding.category = item
            binding.rootView.setRoleDescription("button")
            // Read aloud as the label, a space and the name, for example Category Art.
            binding.titleView.contentDescription =  AppContext.getContext().getString(R.string.category_label) + " " + item.name
            // The listener captures the item bound now; rebinding the holder replaces it, so a
            // recycled row never reports its old item.
            binding.rootView.setOnClickListener { clickHandler.onCategoryClick(item) }
        }
    }

    private class CategoryListDiffCallback : DiffUtil.ItemCallback<CatalogCategoryModel.CategoryModel>() {
        override fun areItemsTheSame(oldItem: CatalogCategoryModel.CategoryModel, newItem: CatalogCategoryModel.CategoryModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CatalogCategoryModel.CategoryModel, newItem: CatalogCategoryModel.CategoryModel): Boolean {
            return oldItem == newItem
        }
    }


    interface CategoryListClickHandler {
        fun onCategoryClick(item:CatalogCategoryModel.CategoryModel)
    }
}
