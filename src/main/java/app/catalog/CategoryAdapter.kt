/*
 * Shows paged catalog categories as rows that each inflate the see-all cell layout, fill it
 * through data binding, add accessibility text and report taps to the supplied click handler.
 * onCreateViewHolder builds each holder, then onBindViewHolder hands the loaded item and the
 * shared handler to the holder's bind. Item diffing uses one callback in which both identity and
 * contents are plain equality.
 */
package app.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.setRoleDescription
import paging.BasePagingAdapter
import app.binding2.CategoryItemBinding
import com.garrinix.R
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel
import com.garrinix.util.AppContext

class CategoryAdapter(private  val clickHandler: CategoryClickHandler
) : BasePagingAdapter<CatalogCategoryModel.CategoryModel, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // When getItem returns null, bind is not called, so a recycled holder keeps whatever it
        // showed before.
        getItem(position)?.let { holder.bind(it,clickHandler) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // The cast assumes the layout's generated binding class is CategoryItemBinding; any other
        // class throws ClassCastException here.
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.catalog_category_see_all_cell,
            parent,false) as CategoryItemBinding
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder(private val binding : CategoryItemBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(item: CatalogCategoryModel.CategoryModel, clickHandler: CategoryClickHandler) {
            binding.category = item
            binding.rootView.setRoleDescription("button")
            // Screen readers hear the category label, a space, then the name, so a label Category
            // and a name Art read as Category Art.
            binding.titleView.contentDescription =  AppContext.getContext().getString(R.string.category_label) + " " + item.name
            binding.rootView.setOnClickListener { clickHandler.onCategoryClick(item) }
        }
    }

    private class CategoryDiffCallback : DiffUtil.ItemCallback<CatalogCategoryModel.CategoryModel>() {
        override fun areItemsTheSame(oldItem: CatalogCategoryModel.CategoryModel, newItem: CatalogCategoryModel.CategoryModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CatalogCategoryModel.CategoryModel, newItem: CatalogCategoryModel.CategoryModel): Boolean {
            return oldItem == newItem
        }
    }


    interface CategoryClickHandler {
        fun onCategoryClick(item:CatalogCategoryModel.CategoryModel)
    }
}
