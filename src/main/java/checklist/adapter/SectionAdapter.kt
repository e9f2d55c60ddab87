/*
 * Lists checklist sections as collapsible headers, each with a nested list of items whose adapter
 * the itemAdapter factory builds on every bind. Taps on the header, title or count all go through
 * the arrow's click, which toggles the ExpandableLayout. Expansion updates turn the arrow and
 * write shouldExpand back into the section model, and each bind restores the layout from that
 * flag. Header accessibility state is refreshed through AccessibilityUtil after binding and after
 * header taps, and setSections replaces the whole list.
 */
package checklist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.SessionItemBinding2
import com.garrinix.R
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean.SectionDetails.ItemDetails
import com.garrinix.util.AppContext
import com.garrinix.util.ExpandableLayout

/**
 * itemAdapter receives a section's non-null item list and returns the adapter for that section's
 * nested RecyclerView.
 */
class SectionAdapter(private var sectionDetailListBean: List<SectionDetails>, private val itemAdapter: (List<ItemDetails>) -> ChecklistItemAdapter) :
    RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

    private fun copySections(): MutableList<SectionDetails> {
        return sectionDetailListBean.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SectionViewHolder(
            SessionItemBinding2.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // Set Data.
        val details = sectionDetailListBean[position]
        holder.titleView.setText(details.name)

        // The count is zero-padded to two digits, so no items gives "00", 7 gives "07" and 12
        // stays "12"; the same string feeds the content description and the visible count.
        var itemCount: String? = String.format("%02d", 0)
        if (details.itemDetails != null) {
            itemCount = String.format("%02d", details.itemDetails!!.size)
        }

        // Set the initial rotation of the arrow based on the expansion state
        holder.arrowView.setRotation(holder.expandableLayout.getExpansion() * 180)

        // Content description for the section header
        holder.itemView.setContentDescription(details.name + " " + itemCount + " " + AppContext.getContext()
            .getString(R.string.key_items_label))
        // Tapping anywhere on the header acts like an arrow tap and then re-applies the expandable
        // accessibility state.
        holder.itemView!!.setOnClickListener { view -> onHeaderClick(holder, this@SectionAdapter, view) }

        AccessibilityUtil.enlargeTouchTarget(holder.titleView)
        AccessibilityUtil.enlargeTouchTarget(holder.countView)
        AccessibilityUtil.enlargeTouchTarget(holder.arrowView)

        // Count label with space and label for items
        holder.countView.setText(itemCount + " " + AppContext.getContext()
            .getString(R.string.key_items_label))

        // Each bind installs a fresh listener tied to this position's details, so a recycled
        // holder writes shouldExpand into the section it now shows.
        holder.expandableLayout.setOnExpansionUpdateListener { expansionFraction, state ->
            onExpansionChanged(
                holder,
                details,
                expansionFraction,
                state
            )
        }
        // Set click listeners for interaction
        holder.arrowView.setOnClickListener { view -> onArrowClick(holder, view) }
        holder.titleView.setOnClickListener { view -> onTitleClick(holder, view) }
        holder.countView.setOnClickListener { view -> onCountClick(holder, view) }

        // Restore the expansion state
        holder.expandableLayout.setExpanded(details.shouldExpand)


        bindExpansion(holder)

        val items = details.itemDetails
        if (items != null) {
            // A section without items gets a null adapter, so a recycled holder does not keep
            // showing another section's items.
            holder.itemList.setAdapter(itemAdapter.invoke(items))
        } else {
            holder.itemList.setAdapter(null)
        }
    }

    private fun onHeaderClick(
        holder: SectionViewHolder,
        sectionAdapter: SectionAdapter,
        view: View
    ) {

        // performClick runs the arrow's listener, which toggles the layout; bindExpansion then
        // updates the header's accessibility state.
        holder.arrowView.performClick()
        bindExpansion(holder)

    }

    /**
     * The arrow turns with the fraction, so 0 gives 0 degrees, 0.5 gives 90 and 1 gives 180.
     */
    private fun onExpansionChanged(
        holder: SectionViewHolder,
        details: SectionDetails,
        expansionFraction: Float,
        state: Int
    ) {
        // Manually adjust the rotation based on the expansion fraction
        holder.arrowView.setRotation(expansionFraction * 180) // Rotate the arrow during expansion

        // Update shouldExpand state in the data model when the layout is expanded or collapsed
        when (state) {
            // Only states 3 and 0 change the flag; any other state leaves shouldExpand as it was.
            3 -> details.shouldExpand =
                true

            0 -> details.shouldExpand =
                false
        }
    }

    // Listener for arrow clicks
    private fun onArrowClick(holder: SectionViewHolder, view: View) {
        // Toggle the expansion
        holder.expandableLayout.toggle()
    }

    // Listener for title clicks
    private fun onTitleClick(holder: SectionViewHolder, view: View) {
        // Toggle the expansion through the arrow
        holder.arrowView.performClick()
    }

    // Listener for count label clicks
    private fun onCountClick(holder: SectionViewHolder, view: View) {
        holder.arrowView.performClick()
    }

    private fun bindExpansion(holder: SectionViewHolder) {
        // Runs after setExpanded in onBindViewHolder and after each header tap.
        AccessibilityUtil.setExpandableAccessibility(holder.itemView, holder.expandableLayout)
    }

    override fun getItemCount(): Int {
        return sectionDetailListBean.size
    }


    /**
     * Builds a new list from the given sections, so later edits to the caller's list do not change
     * what the adapter holds.
     */
    fun setSections(list: List<SectionDetails>) {
        val copy = copySections()
        copy.clear()
        copy.addAll(list)

        notifyDataSetChanged()
        this.sectionDetailListBean = copy
    }


    /**
     * Maps the binding's generic views to section roles: subtitleView shows the count, avatarView
     * is the arrow and recyclerView holds the section's items.
     */
    class SectionViewHolder(binding: SessionItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        val titleView: AppCompatTextView = binding.titleView
        val countView: AppCompatTextView = binding.subtitleView
        val arrowView: AppCompatImageView = binding.avatarView
        val expandableLayout: ExpandableLayout = binding.expandableLayout
        val itemList: RecyclerView = binding.recyclerView


    }
}
