/*
 * Shows catalog categories as cards, plus a see-all card for any entry whose name and id are both
 * null or blank. Submitted lists are diffed with CategoryDiffCallback. getItemViewType picks the
 * card kind for each position, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. Both holder kinds send taps to the shared ClickHandler, and the
 * see-all card shows the adapter's title instead of reading its item.
 */
package com.garrinix.screens.learning.catalog_new.adapter

import app.accessibility.AccessibilityUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.R
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel.CategoryModel
import com.garrinix.screens.recommendation.adapter.LxpRibbonChildAdapter
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import app.binding2.CardBinding2
import app.binding2.CategoryCardBinding

/**
 * The title is used only by the see-all card, both in its label and as the argument to
 * onSeeAllClick.
 */
class CatalogFeaturedCategoryAdapter(private val clickHandler: CatalogRibbonAdapter.ClickHandler,
                                     private val title: String) :
        ListAdapter<CategoryModel, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * Only SEE_ALL's ordinal is read in this class, to recognise the see-all view type; NORMAL is
     * not referenced here.
     */
    enum class ViewHolderType {
        SEE_ALL, NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The card layout is inflated for SEE_ALL's ordinal, and category_card for any other view
        // type, so every other value gets a CategoryViewHolder.
        return if (viewType == ViewHolderType.SEE_ALL.ordinal) SeeAllViewHolder(DataBindingUtil.inflate(inflater, R.layout.card, parent, false))
        else CategoryViewHolder(DataBindingUtil.inflate(inflater, R.layout.category_card, parent, false))

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast follows from the view type, because a holder created for SEE_ALL is always a
        // SeeAllViewHolder, so the item at that position is never read for it.
        if (holder.itemViewType == ViewHolderType.SEE_ALL.ordinal) (holder as SeeAllViewHolder).bind(title, clickHandler)
        else (holder as CategoryViewHolder).bind(getItem(position), clickHandler)
    }

    /**
     * Both fields must be null or blank: name "" with id null gives the see-all type, while name
     * "" with id "7" gives a normal card. The values come from LxpRibbonChildAdapter's enum, and
     * the methods above compare them with this class's SEE_ALL ordinal.
     */
    override fun getItemViewType(position: Int) =
            if(getItem(position).name.isNullOrBlank() && getItem(position).id.isNullOrBlank()) LxpRibbonChildAdapter.ViewHolderType.SEE_ALL.ordinal else LxpRibbonChildAdapter.ViewHolderType.LXP.ordinal

    /**
     * An item is matched by id; contents are then compared on the whole model.
     */
    private class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryModel>() {
        override fun areItemsTheSame(oldItem: CategoryModel, newItem: CategoryModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CategoryModel, newItem: CategoryModel) = oldItem == newItem
    }

    class SeeAllViewHolder(private val binding: CardBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String, clickHandler: CatalogRibbonAdapter.ClickHandler) {
            // The listener is set on every bind because holders are recycled; it replaces the
            // listener from the previous binding.
            binding.card.setOnClickListener { onSeeAllClick(clickHandler, title, it) }
            binding.label.setTextColor(ThemeUtil.primaryColor)
            // For a title X the label reads the profile_lxp_see string, a space, then X, and the
            // same text becomes the content description.
            val text = "${AppContext.getResources().getString(R.string.profile_lxp_see)} $title"
            AccessibilityUtil.setRoleDescription(binding.label, "button")
            binding.label.text = text
            binding.label.contentDescription = text
        }

        private fun onSeeAllClick(clickHandler: CatalogRibbonAdapter.ClickHandler, title: String, view: View) =
            clickHandler.onSeeAllClick(title)
    }

    class CategoryViewHolder(private val binding: CategoryCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryModel, clickHandler: CatalogRibbonAdapter.ClickHandler) {
            binding.setCategory(item)
            // setCategory supplies the visible values through data binding; here only the spoken
            // text is built, as the open_curriculum string followed by the category name.
            binding.title.contentDescription = "${AppContext.getResources().getString(R.string.open_curriculum)} ${item.name}"
            AccessibilityUtil.setRoleDescription(binding.root, "button")
            binding.root.setOnClickListener { onItemClick(clickHandler, item, it) }
        }
        private fun onItemClick(clickHandler: CatalogRibbonAdapter.ClickHandler, model: CategoryModel, view: View) =
            clickHandler.onCategoryClick(model)
    }
}
