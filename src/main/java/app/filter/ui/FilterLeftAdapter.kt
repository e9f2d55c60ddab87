/*
 * Shows a single-selection list of SearchFilter rows as a category column. The adapter keeps one
 * selected position: that row is drawn bold on the selected color and cannot be clicked, and every
 * other visible row is a clickable button. A click moves the selection, rebinds every row and then
 * reports the new position to the FilterLeftSelectionListener. Rows whose sortOrder is not 0 get
 * their own view type and are inflated at zero size, so they stay in the data but take no space on
 * screen.
 */
package app.filter.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.ItemRowBinding2
import search.SearchFilter
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil

class FilterLeftAdapter(
    private val items: ArrayList<SearchFilter>,
    private val listener: FilterLeftSelectionListener
) : RecyclerView.Adapter<FilterLeftAdapter.FilterLeftViewHolder>() {

    /**
     * Index of the highlighted row; it starts at 0, so the first item is selected before any
     * click.
     */
    private var selectedPosition: Int = 0

    /**
     * Receives the adapter position of a newly selected row, after the rows have been rebound.
     */
    interface FilterLeftSelectionListener {
        fun onFilterSelected(position: Int)
    }

    class FilterLeftViewHolder(private val viewBinding: ItemRowBinding2) : RecyclerView.ViewHolder(viewBinding.getRoot()) {
        val textView: TextView = viewBinding.title
        val imageView: ImageView = viewBinding.icon
    }

    /**
     * The selection is stored and notifyDataSetChanged is called before the listener runs, so the
     * old row loses its highlight and click handling even if the listener works with the adapter.
     */
    private fun onItemClick(index: Int, view: View?) {
        this.selectedPosition = index
        notifyDataSetChanged()
        this.listener.onFilterSelected(index)
    }

    /**
     * Rows with sortOrder 8 return before anything is set on the holder.
     */
    override fun onBindViewHolder(holder: FilterLeftViewHolder, position: Int) {
        if (this.items.get(position).sortOrder == 8) {
            return
        }
        val item = this.items.get(position)
        holder.textView.setText(item.filterName)
        holder.imageView.setVisibility(item.pageSize)
        // The color, typeface, content description and click handling all follow the same test, so
        // the selected row has one consistent look and behavior.
        holder.itemView.setBackgroundColor(AppContext.getContext().getColor(if (this.selectedPosition == position) R.color.selectedCategoryColor else R.color.theme_white))
        if (this.selectedPosition == position) {
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD)
            // The spoken label is a localized selected or not-selected prefix followed by the row
            // title, so a screen reader reports the state before the name.
            holder.textView.setContentDescription(AppContext.getContext().getString(R.string.filter_selected_role_desc) + holder.textView.getText())
        } else {
            holder.textView.setTypeface(Typeface.DEFAULT)
            holder.textView.setContentDescription(AppContext.getContext().getString(R.string.filter_non_selected_role_desc) + holder.textView.getText())
        }
        // The selected row drops its listener and click state, so tapping the current filter again
        // does nothing and is not announced as a button.
        if (this.selectedPosition == position) {
            val itemView = holder.itemView
            itemView.setOnClickListener(null as View.OnClickListener?)
            itemView.setClickable(false)
            AccessibilityUtil.disableClickable(itemView)
        } else {
            val itemView2 = holder.itemView
            itemView2.setClickable(true)
            AccessibilityUtil.setRoleDescription(itemView2, "button")
            // The lambda keeps the position it was bound with; the full rebind after every click
            // keeps that value current.
            holder.itemView.setOnClickListener(View.OnClickListener { view -> onItemClick(position, view) })
        }
        ImageViewCompat.setImageTintList(holder.imageView, ThemeUtil.primaryTint)
    }

    /**
     * Only sortOrder 0 maps to type 0, the normally sized row; every other value maps to type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.items.get(position).sortOrder == 0) 0 else 1
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int): FilterLeftViewHolder {
        val itemRowBinding2: ItemRowBinding2 =
            ItemRowBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
        var filterLeftViewHolder: FilterLeftViewHolder
        if (viewType == 0) {
            filterLeftViewHolder = FilterLeftViewHolder(itemRowBinding2)
        } else {
            // Rows of any other type are collapsed to zero size
            val layoutParams: RecyclerView.LayoutParams = RecyclerView.LayoutParams(0, 0)
            val root: View = itemRowBinding2.getRoot()
            root.layoutParams = layoutParams
            filterLeftViewHolder = FilterLeftViewHolder(itemRowBinding2)
        }
        return filterLeftViewHolder
    }

    /**
     * Only the field is reset; nothing is redrawn until the caller notifies the adapter.
     */
    fun clearSelection() {
        this.selectedPosition = 0
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    companion object
}
