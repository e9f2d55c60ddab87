/*
 * Shows a vertical list of catalog ribbons, giving each ribbon a layout chosen by its viewType. A
 * list submitted to this ListAdapter flows through three steps: getItemViewType turns the ribbon's
 * CellType into its ordinal, onCreateViewHolder inflates the matching layout and holder for that
 * ordinal, and onBindViewHolder casts the holder back by the same ordinal and binds it. Error and
 * shimmer holders show only the ribbon title. The normal holders build nested adapters or chips
 * and send taps to the shared ClickHandler. DiffCallback decides which ribbons count as the same
 * across list updates.
 */
package com.garrinix.screens.learning.catalog_new.adapter

import app.accessibility.AccessibilityUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardItemBinding10
import app.binding2.ChipGroupBinding
import app.binding2.ListSectionBinding
import app.binding2.PlainBinding
import app.binding2.RecyclerListBinding7
import app.binding2.ShimmerBinding
import app.binding2.ShimmerBindingBase
import app.binding2.ShimmerLoadingBinding
import com.garrinix.R
import com.garrinix.screens.learning.catalog_new.data.model.CatalogCategoryModel.CategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel.LearningEvent
import com.garrinix.screens.learning.catalog_new.data.model.CatalogMetaModel.CatalogRibbon
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LayoutFactory

/**
 * The click handler is held for the adapter's lifetime and is passed only to the three normal
 * holders when they bind.
 */
class CatalogRibbonAdapter(private val clickHandler: ClickHandler) :
    ListAdapter<CatalogRibbon, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Each constant's ordinal serves as the RecyclerView view type int. The three overrides below
     * must all agree on this mapping: EMPTY is ordinal 0 and is also the fallback for any
     * unmatched value.
     */
    enum class CellType {
        EMPTY,
        ERROR,
        SHIMMER_FEATURED_CATEGORY,
        SHIMMER_ALL_CATEGORY,
        SHIMMER_LEARNING,
        NORMAL_FEATURED_CATEGORY,
        NORMAL_ALL_CATEGORY,
        NORMAL_LEARNING
    }

    /**
     * Each listed CellType maps to its own ordinal, so NORMAL_LEARNING gives 7. EMPTY and any
     * value the branches do not name fall to the else branch and give 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).viewType) {
            CellType.ERROR -> CellType.ERROR.ordinal
            CellType.SHIMMER_FEATURED_CATEGORY -> CellType.SHIMMER_FEATURED_CATEGORY.ordinal
            CellType.SHIMMER_ALL_CATEGORY -> CellType.SHIMMER_ALL_CATEGORY.ordinal
            CellType.SHIMMER_LEARNING -> CellType.SHIMMER_LEARNING.ordinal
            CellType.NORMAL_FEATURED_CATEGORY -> CellType.NORMAL_FEATURED_CATEGORY.ordinal
            CellType.NORMAL_ALL_CATEGORY -> CellType.NORMAL_ALL_CATEGORY.ordinal
            CellType.NORMAL_LEARNING -> CellType.NORMAL_LEARNING.ordinal
            else -> CellType.EMPTY.ordinal
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches the item view
     * itself. Any view type without its own branch, including EMPTY's 0, gets the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            CellType.ERROR.ordinal -> {
                val binding = DataBindingUtil.inflate<CardItemBinding10>(inflater, R.layout.card_item_10, parent, false)
                ErrorViewHolder(binding)
            }
            CellType.SHIMMER_FEATURED_CATEGORY.ordinal -> {
                val binding = DataBindingUtil.inflate<ShimmerBindingBase>(inflater, R.layout.catalog_ribbon_featured_category_shimmer, parent, false)
                ShimmerFeaturedCategoryViewHolder(binding)
            }
            CellType.SHIMMER_ALL_CATEGORY.ordinal -> {
                val binding = DataBindingUtil.inflate<ShimmerBinding>(inflater, R.layout.catalog_ribbon_all_categories_shimmer, parent, false)
                ShimmerAllCategoryViewHolder(binding)
            }
            CellType.SHIMMER_LEARNING.ordinal -> {
                val binding = DataBindingUtil.inflate<ShimmerLoadingBinding>(inflater, R.layout.catalog_ribbon_learning_shimmer, parent, false)
                ShimmerLearningViewHolder(binding)
            }
            CellType.NORMAL_FEATURED_CATEGORY.ordinal -> {
                val binding = DataBindingUtil.inflate<RecyclerListBinding7>(inflater, R.layout.catalog_ribbon_featured_category, parent, false)
                NormalFeaturedCategoryViewHolder(binding)
            }
            CellType.NORMAL_ALL_CATEGORY.ordinal -> {
                val binding = DataBindingUtil.inflate<ChipGroupBinding>(inflater, R.layout.catalog_ribbon_all_categories, parent, false)
                NormalAllCategoryViewHolder(binding)
            }
            CellType.NORMAL_LEARNING.ordinal -> {
                val binding = DataBindingUtil.inflate<ListSectionBinding>(inflater, R.layout.catalog_ribbon_learning, parent, false)
                NormalLearningViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<PlainBinding>(inflater, R.layout.catalog_ribbon_empty, parent, false)
                EmptyViewHolder(binding)
            }
        }
    }

    /**
     * holder.itemViewType is the int that created this holder, so each cast matches the class
     * built in onCreateViewHolder. EMPTY has no branch, so an empty holder is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            CellType.ERROR.ordinal -> {
                (holder as ErrorViewHolder).bind(getItem(position))
            }
            CellType.SHIMMER_FEATURED_CATEGORY.ordinal -> {
                (holder as ShimmerFeaturedCategoryViewHolder).bind(getItem(position))
            }
            CellType.SHIMMER_ALL_CATEGORY.ordinal -> {
                (holder as ShimmerAllCategoryViewHolder).bind(getItem(position))
            }
            CellType.SHIMMER_LEARNING.ordinal -> {
                (holder as ShimmerLearningViewHolder).bind(getItem(position))
            }
            CellType.NORMAL_FEATURED_CATEGORY.ordinal -> {
                (holder as NormalFeaturedCategoryViewHolder).bind(getItem(position), clickHandler)
            }
            CellType.NORMAL_ALL_CATEGORY.ordinal -> {
                (holder as NormalAllCategoryViewHolder).bind(getItem(position), clickHandler)
            }
            CellType.NORMAL_LEARNING.ordinal -> {
                (holder as NormalLearningViewHolder).bind(getItem(position), clickHandler)
            }
        }
    }

    /**
     * In this adapter only onCategoryClick and onSeeAllClick are called directly. The handler is
     * also passed into the nested featured-category and learning adapters.
     */
    interface ClickHandler {
        fun onCategoryClick(item: CategoryModel)

        //Learning
        fun onLearningClick(item: LearningModel)

        //All Category
        fun onSeeAllClick(title: String)

        fun onLearningBookmarkClick(item: LearningModel)

        fun onLearningStartClick(item: LearningModel)

        fun onLearningDetailsClick(item: LearningModel)

        fun onLearningShareClick(item: LearningModel)
    }


    class ErrorViewHolder constructor(private val binding: CardItemBinding10) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows the ribbon title in the error card's text view.
         */
        fun bind(item: CatalogRibbon) {
            binding.detailView.text = item.title
        }
    }

    class ShimmerFeaturedCategoryViewHolder constructor(private val binding: ShimmerBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CatalogRibbon) {
            binding.placeholderText.text = item.title
        }
    }

    class NormalFeaturedCategoryViewHolder constructor(private val binding: RecyclerListBinding7) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind creates a new nested adapter and replaces the one used by the holder's
         * previous ribbon. That adapter also receives the ribbon title.
         */
        fun bind(item: CatalogRibbon, clickHandler: ClickHandler) {
            binding.emptyText.text = item.title
            AccessibilityUtil.setHeading(binding.emptyText)

            val adapter = CatalogFeaturedCategoryAdapter(clickHandler, item.title)
            binding.list.adapter = adapter

            // For this view type, the ribbon's data is treated as a list of CategoryModel.
            val list = item.data as List<CategoryModel>
            // The threshold is 6 on phones and 12 otherwise. On a phone, 6 categories produce 7
            // submitted entries, with the placeholder last, while 5 categories are submitted as
            // they are.
            if (list.size >= if (AppshellConfiguration.getInstance().isPhone()) 6 else 12) {
                // Trailing placeholder entry appended when the ribbon is full
                val viewAllItem: CategoryModel = CategoryModel(false, "", "", "")
                adapter.submitList(list + viewAllItem)
            } else {
                adapter.submitList(list)
            }
        }
    }

    class ShimmerAllCategoryViewHolder constructor(private val binding: ShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CatalogRibbon) {
            binding.label.text = item.title
        }
    }

    class NormalAllCategoryViewHolder constructor(private val binding: ChipGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled between ribbons, so every view property set here is set again on
         * each bind.
         */
        fun bind(item: CatalogRibbon, clickHandler: ClickHandler) {
            binding.titleView.text = item.title
            AccessibilityUtil.setHeading(binding.titleView)


            // Builds the accessibility label for the see-all control. When the ribbon title equals
            // the learning tab label, the plural learning label is used in its place. Otherwise
            // the label is the see-all text, a space, and the ribbon title.
            val title = if (item.title == AppContext.getContext().getString(R.string.learning_tab_label)) {
                AppContext.getContext().getString(R.string.title_see_all_label) + " " + AppContext.getContext().getString(R.string.learning_label_plural)
            } else {
                AppContext.getContext().getString(R.string.title_see_all_label) + " " + item.title
            }
            // The see-all text is announced with the role "button" and with the composed label as
            // its description.
            AccessibilityUtil.setRoleDescription(binding.subtitleView, "button")

            binding.subtitleView.contentDescription = title

            // The handler receives the raw ribbon title, not the composed accessibility label.
            binding.subtitleView.setOnClickListener { clickHandler.onSeeAllClick(item.title) }

            // This clears chips left by the ribbon this holder showed before. Without it, recycled
            // holders would keep adding chips on top of old ones.
            binding.chipGroup.removeAllViews()

            // One chip is created per data entry, and each entry is cast to CategoryModel. Empty
            // data leaves the group with no chips.
            for (data in item.data) {
                val model = data as CategoryModel
                val chip = LayoutFactory.createChip(model.name, binding.root.context)
                // Each chip is announced as the category button label followed by the category
                // name, and a tap passes that model to onCategoryClick.
                chip.contentDescription = AppContext.getContext().getString(R.string.btn_category_label) + " " + model.name
                chip.setOnClickListener { clickHandler.onCategoryClick(model) }

                binding.chipGroup.addView(chip)
            }
            // The see-all text takes the current theme's primary color on every bind.
            binding.subtitleView.setTextColor(ThemeUtil.primaryColor)
        }

    }

    class ShimmerLearningViewHolder constructor(private val binding: ShimmerLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CatalogRibbon) {
            // Shows the ribbon title in the learning shimmer layout.
            binding.loadingText.text = item.title
        }
    }

    class NormalLearningViewHolder constructor(private val binding: ListSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Works like the featured-category holder, but uses a learning adapter and LearningModel
         * entries.
         */
        fun bind(item: CatalogRibbon, clickHandler: ClickHandler) {
            binding.headerText.text = item.title
            AccessibilityUtil.setHeading(binding.headerText)

            val adapter = CatalogLearningAdapter(clickHandler, item.title)
            binding.itemsList.adapter = adapter
            val list = item.data as List<LearningModel>
            // The threshold is again 6 on phones and 12 otherwise. A ribbon at or above it gets
            // one extra LearningModel appended, built from zeros and empty strings with its last
            // argument set to true.
            if (list.size >= if (AppshellConfiguration.getInstance().isPhone()) 6 else 12) {
                // Trailing placeholder entry appended when the ribbon is full
                val viewAllItem = LearningModel(0, 0.0, 0, "", LearningEvent("", ""), "", 0, "", true)
                adapter.submitList(list + viewAllItem)
            } else {
                adapter.submitList(list)
            }
        }
    }

    /**
     * This holder has no bind method and shows only the inflated empty layout.
     */
    class EmptyViewHolder constructor(private val binding: PlainBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Used by ListAdapter to compare the old and new ribbon lists when a new list is submitted.
     */
    private class DiffCallback : DiffUtil.ItemCallback<CatalogRibbon>() {

        override fun areItemsTheSame(oldItem: CatalogRibbon, newItem: CatalogRibbon): Boolean {
            // Identity rests on sequenceNumber alone. A ribbon that keeps its sequenceNumber but
            // changes title, viewType or data counts as the same ribbon with new contents, so the
            // diff rebinds it.
            return oldItem.sequenceNumber == newItem.sequenceNumber
        }

        /**
         * Ribbons that share a sequenceNumber are rebound only when viewType, title or data
         * differ. The data check relies on the list's equals, so element-wise equal lists count as
         * unchanged.
         */
        override fun areContentsTheSame(oldItem: CatalogRibbon, newItem: CatalogRibbon): Boolean {
            return oldItem.sequenceNumber == newItem.sequenceNumber &&
                oldItem.viewType == newItem.viewType &&
                oldItem.title == newItem.title &&
                oldItem.data == newItem.data
        }
    }
}
