/*
 * Renders paged FendaRioDBTable rows as tappable checklist cards. onBindViewHolder hands
 * ChecklistViewHolder.bind the converted bean and the row's isObservational flag, which the holder
 * uses as showOnlyCompleted. The holder fills the title and counts with spoken descriptions. Only
 * when that flag is false does it also fill a due-date chip tinted by days remaining. Taps go to
 * the constructor's ItemClickListener, and DiffCallback matches rows by id.
 */
package app.checklist.learner

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.core.boldPrefixSpan
import app.goals.repository.DateUtils2
import app.learning.remotekeys.FendaRioDBTable
import app.binding2.CatalogLearningCardBinding
import com.garrinix.screens.fendaRio.data.model.FendaRioSearchResultBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import paging.BasePagingAdapter

/**
 * Paging adapter over FendaRioDBTable. Each row is converted to a search bean at bind time.
 */
class FendaRioAdapter(val listener: ItemClickListener) :
    BasePagingAdapter<FendaRioDBTable, FendaRioAdapter.ChecklistViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        // When getItem returns null the holder is not touched at all, so nothing is cleared or
        // rebound for that position.
        getItem(position)?.let {
            val searchResultBean = it.toChecklistSearchBean()
            holder.bind(searchResultBean, it.isObservational)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        val binding = CatalogLearningCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChecklistViewHolder(binding)
    }

    inner class ChecklistViewHolder(private val binding: CatalogLearningCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FendaRioSearchResultBean, showOnlyCompleted: Boolean) {
            // The listener is replaced on every bind so a recycled holder reports the bean it
            // currently shows, not an earlier one.
            binding.root.setOnClickListener {
                listener.onItemClick(item)
            }
            bindItem(item, showOnlyCompleted)
            AccessibilityUtil.setRoleDescription(binding.root, "button")
        }

        private fun bindItem(item: FendaRioSearchResultBean, showOnlyCompleted: Boolean) {
            binding.titleText.text = item.checklistName
            binding.imageView.imageTintList = ThemeUtil.primaryTint
            // Set location count
            binding.footerText.text = item.locationCount.toString()
            // The spoken text is the count immediately followed by the locations label string; the
            // learner badge below follows the same pattern.
            binding.footerText.contentDescription =
                item.locationCount.toString() + AppContext.getResources().getString(R.string.locations_label)
            // Set learner count
            binding.badgeText.text = item.learnerCount.toString()
            binding.badgeText.contentDescription =
                item.learnerCount.toString() + AppContext.getResources().getString(R.string.learners_label)

            if (!showOnlyCompleted) {
                // Green is the colour when no due date value is present; it is only replaced when
                // dueDate and its date are both non-null.
                var bgColor = AppContext.getResources().getColor(R.color.green_status, null)
                // Passes the current time first and the due value second to daysBetween, whose
                // result picks the colour through getDueDateBackgroundColor.
                item.dueDate?.date?.toLong()?.let {
                    bgColor =
                        getDueDateBackgroundColor(
                            DateUtils2.daysBetween(System.currentTimeMillis(), it)
                        )
                }

                val dueDateString = item.dueDate?.locale
                // The chip text depends on locale alone, so a row can have a date-based colour but
                // show the not-available text if locale is null.
                if (dueDateString != null) {
                    binding.subtitleText.text = (AppContext.getResources().getString(R.string.due_prefix) + " ").boldPrefixSpan(
                        dueDateString,
                        true
                    )
                    binding.subtitleText.contentDescription =
                        AppContext.getResources().getString(R.string.due_prefix) + " " + dueDateString
                } else {
                    binding.subtitleText.text = AppContext.getResources().getString(R.string.due_label) + " " +
                        AppContext.getResources().getString(R.string.not_available)
                    binding.subtitleText.contentDescription = AppContext.getResources().getString(R.string.due_label) + " " +
                        AppContext.getResources().getString(R.string.not_available)
                }
                binding.subtitleText.backgroundTintList = ColorStateList.valueOf(bgColor)
            }
            // Visibility is set outside the if so a recycled holder that showed a chip hides it
            // when rebound with showOnlyCompleted true.
            binding.subtitleText.visibility = if (!showOnlyCompleted) View.VISIBLE else View.GONE
        }


        /**
         * Maps the day difference to a status colour: 20 gives green, 14 or 0 gives yellow, and
         * any negative value such as -1 gives red.
         */
        private fun getDueDateBackgroundColor(diffDays: Int): Int {
            return when {
                diffDays in 0..14 -> AppContext.getResources()
                    .getColor(R.color.yellow_light_status, null)

                diffDays > 14 -> AppContext.getResources().getColor(R.color.green_status, null)
                else -> AppContext.getResources().getColor(R.color.red_dark_status, null)
            }
        }
    }

    fun interface ItemClickListener {
        fun onItemClick(item: FendaRioSearchResultBean)
    }

    class DiffCallback : DiffUtil.ItemCallback<FendaRioDBTable>() {
        override fun areContentsTheSame(
            oldItem: FendaRioDBTable,
            newItem: FendaRioDBTable
        ): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(
            oldItem: FendaRioDBTable,
            newItem: FendaRioDBTable
        ): Boolean =
            oldItem.id == newItem.id
    }
}
