/*
 * Shows dashboard count cards in a RecyclerView, one per CommonCountModel, with diffing run by the
 * base adapter. createViewHolder sets accessibility roles, theme colours and click handlers once
 * per holder. bindItem then sets labels, visibility and screen-reader text for each item. The
 * click handlers read the card's model back from binding.viewModel when tapped, so bindItem must
 * assign it before any tap reaches the listener.
 */
package dashboard.counts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.accessibility.AccessibilityUtil
import app.binding2.DetailCardBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.R
import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil

class CountItemAdapter(
    appExecutors: AppExecutors,
    private val listener: CountModelListener
) : BaseBindingAdapter<CommonCountModel, DetailCardBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<CommonCountModel>() {
        /**
         * Items count as unchanged only when their toString output is identical, so any field that
         * appears in that string forces a rebind.
         */
        override fun areContentsTheSame(oldItem: CommonCountModel, newItem: CommonCountModel): Boolean {
            return oldItem.toString() == newItem.toString()
        }

        /**
         * Rows are matched by headerName, so two cards with the same header are treated as one
         * row.
         */
        override fun areItemsTheSame(oldItem: CommonCountModel, newItem: CommonCountModel): Boolean {
            return oldItem.headerName == newItem.headerName
        }
    }
) {

    // Returns the heading label and the secondary label; action items get the literal
    // "ACTION_ITEMS", which bindItem tests to hide the arrow.
    private fun getCountLabels(countType: CountType): Pair<String, String> {
        return when (countType) {
            CountType.ACTION_ITEMS -> Pair("ACTION_ITEMS", "")
            CountType.GOALS -> Pair(
                AppContext.getContext().getString(R.string.goals),
                AppContext.getContext().getString(R.string.detailed_view)
            )

            CountType.SKILLS -> Pair(
                AppContext.getContext().getString(R.string.skills),
                AppContext.getContext().getString(R.string.strengths)
            )

            CountType.LEARNINGS -> Pair(
                AppContext.getContext().getString(R.string.learnings),
                ""
            )
        }
    }

    // Builds the text by concatenation with no separators, so a total of 4 on the skills card is
    // read as "4" followed directly by the skills string.
    private fun bindCountItem(binding: DetailCardBinding, item: CommonCountModel) {
        val labels = getCountLabels(item.countType)

        // Set accessibility metadata for screen readers
        binding.txtDescription.contentDescription = "${item.totalCount}${labels.first}"
        binding.txtViewAll.contentDescription = "${binding.txtViewAll.text}${labels.second}"

        // Enable heading navigation for labels within the card
        AccessibilityUtil.setHeading(binding.txtGoalsLabel)

        // Apply content descriptions to action elements
        setActionDescription(binding.actionBelowTarget, item.countItemList[0], labels.first)
        // Together with the calls around it, this expects countItemList to hold at least three
        // entries, in below, on and beyond target order; a shorter list throws here.
        setActionDescription(binding.actionOnTarget, item.countItemList[1], labels.first)
        setActionDescription(binding.actionBeyondTarget, item.countItemList[2], labels.first)
    }

    // A null countItem makes both safe calls yield null, which the string template writes out as
    // the text "null" before the header.
    private fun setActionDescription(view: View, countItem: CommonCountModel.CountItem?, headerName: String) {
        view.contentDescription = "${countItem?.itemCount}${countItem?.itemName}$headerName"
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DetailCardBinding> {
        val holder = BindingViewHolder(
            DetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        // Set up clickable elements with accessibility support
        AccessibilityUtil.enlargeTouchTarget(holder.binding.txtDescription)
        AccessibilityUtil.enlargeTouchTarget(holder.binding.txtViewAll)

        // Designate interactive elements with proper accessibility roles
        AccessibilityUtil.setRoleDescription(holder.binding.txtDescription, "button")
        AccessibilityUtil.setRoleDescription(holder.binding.actionBelowTarget, "button")
        AccessibilityUtil.setRoleDescription(holder.binding.actionOnTarget, "button")
        AccessibilityUtil.setRoleDescription(holder.binding.actionBeyondTarget, "button")
        AccessibilityUtil.setRoleDescription(holder.binding.txtViewAll, "button")

        holder.binding.txtViewAll.setTextColor(ThemeUtil.primaryColor)
        holder.binding.imgArrow.imageTintList = ThemeUtil.primaryTint

        holder.binding.txtDescription.setOnClickListener { onCountItemClick(holder.binding, it) }
        // Handle click events for each count segment
        holder.binding.actionBelowTarget.setOnClickListener { onBelowTargetClick(holder.binding, it) }
        holder.binding.actionOnTarget.setOnClickListener { onOnTargetClick(holder.binding, it) }
        holder.binding.actionBeyondTarget.setOnClickListener { onBeyondTargetClick(holder.binding, it) }
        holder.binding.txtViewAll.setOnClickListener { onViewAllClick(holder.binding, it) }

        return holder
    }

    private fun onCountItemClick(binding: DetailCardBinding, view: View) {
        binding.viewModel?.let { listener.onCountModelChanged(it) }
    }

    private fun onBelowTargetClick(binding: DetailCardBinding, view: View) {
        // Does nothing while no model is bound; index 0, the below-target entry, goes to
        // onCountItemSelected.
        binding.viewModel?.countItemList?.get(0)?.let { listener.onCountItemSelected(it) }
    }

    private fun onOnTargetClick(binding: DetailCardBinding, view: View) {
        // The on-target entry goes to onCountItemChanged, a different callback from the one the
        // below-target tap uses.
        binding.viewModel?.countItemList?.get(1)?.let { listener.onCountItemChanged(it) }
    }

    private fun onBeyondTargetClick(binding: DetailCardBinding, view: View) {
        binding.viewModel?.countItemList?.get(2)?.let { listener.onCountItemClicked(it) }
    }

    private fun onViewAllClick(binding: DetailCardBinding, view: View) {
        // Sends the same index 0 entry through the same callback as the below-target tap, so the
        // listener gets identical calls from both.
        binding.viewModel?.countItemList?.get(0)?.let { listener.onCountItemSelected(it) }
    }

    override fun bindItem(binding: DetailCardBinding, item: CommonCountModel, position: Int) {
        // Assigned first so that the click handlers and executePendingBindings below both see this
        // item.
        binding.viewModel = item
        val labels: Pair<String, String> = getCountLabels(item.countType)

        // Both branches set visibility because holders are recycled; otherwise a strip hidden for
        // one item would stay hidden for the next.
        if (item.hideViewAllStrip) {
            binding.txtGoalsLabel.visibility = View.GONE
            binding.txtViewAll.visibility = View.GONE
        } else {
            binding.txtGoalsLabel.text = labels.second
            binding.txtGoalsLabel.visibility = View.VISIBLE
            binding.txtViewAll.visibility = View.VISIBLE
        }
        // Only the action-items marker hides the arrow, and the else branch restores it on
        // recycled views.
        if (labels.first.equals("ACTION_ITEMS")) {
            binding.imgArrow.visibility = View.GONE
        }else{
            binding.imgArrow.visibility = View.VISIBLE
        }
        bindCountItem(binding, item)

        // Applies the bound viewModel now rather than on the next frame, so the row shows this
        // item's values immediately.
        binding.executePendingBindings()
    }

}
