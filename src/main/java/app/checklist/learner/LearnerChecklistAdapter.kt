/*
 * Paged RecyclerView adapter that turns each stored checklist-learner row into a learner card. At
 * bind time each `ChecklistLearnerDBTable` row is converted by `toLearnerSearchBean` into a
 * search-result bean, and the view holder fills the name, avatar, organization, action button and
 * a block of label/value tag rows from that bean. The adapter-level `showOnlyCompleted` flag is
 * read during every bind, so it decides whether a card shows a completion date or a due date. Taps
 * on the whole row and taps on the action button both pass the bean to the listener's
 * `onItemClicked`.
 */
package app.checklist.learner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.LearnerSearchItemBinding
import app.learning.remotekeys.ChecklistLearnerDBTable
import com.garrinix.screens.fendaRio.data.model.ChecklistLearnerSearchResultBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.CircleImageView
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil
import paging.BasePagingAdapter

class LearnerChecklistAdapter(val listener: OnLearnerClickListener) : BasePagingAdapter<ChecklistLearnerDBTable,
        LearnerChecklistAdapter.LearnerViewHolder>(LearnerDiffCallback()) {

    /**
     * Read in `bindInfoRows` on each bind, so changing it only affects cards bound afterwards;
     * visible rows keep their old date row until they are rebound.
     */
    var showOnlyCompleted: Boolean = false
    interface OnLearnerClickListener {
        fun onItemClicked(item: ChecklistLearnerSearchResultBean)
    }

    class LearnerDiffCallback : DiffUtil.ItemCallback<ChecklistLearnerDBTable>() {
        /**
         * A row keeps its identity only while `heldChecklistId`, `learnerId` and `id` all match,
         * so a change in any of them is diffed as a removal plus an insertion rather than an
         * in-place update.
         */
        override fun areItemsTheSame(oldItem: ChecklistLearnerDBTable, newItem: ChecklistLearnerDBTable) =
            oldItem.heldChecklistId == newItem.heldChecklistId &&
                    oldItem.learnerId == newItem.learnerId &&
                    oldItem.id == newItem.id

        /**
         * Relies on the table type's own `equals` to decide whether a visible row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: ChecklistLearnerDBTable, newItem: ChecklistLearnerDBTable) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: LearnerViewHolder, position: Int) {
        // When `getItem` returns null, binding is skipped and a recycled holder keeps whatever it
        // last displayed.
        getItem(position)?.let { holder.bind(it.toLearnerSearchBean()) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnerViewHolder {
        val binding = LearnerSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LearnerViewHolder(binding)
    }

    /**
     * Only the four `EnrollmentUtils` codes get their own text; any other status, including
     * missing details, falls through to the not-applicable string.
     */
    private fun statusTextFor(bean: ChecklistLearnerSearchResultBean): String {
        return when (bean.learnerChecklistDetails?.status) {
            EnrollmentUtils.codeExtraA -> AppContext.context.getString(R.string.checklist_not_yet_started)
            EnrollmentUtils.codeExtraB -> AppContext.context.getString(R.string.checklist_in_progress)
            EnrollmentUtils.codeExtraC -> AppContext.context.getString(R.string.checklist_status_overdue)
            EnrollmentUtils.codeExtraD -> AppContext.context.getString(R.string.checklist_status_cancelled)
            else -> AppContext.context.getString(R.string.a_l_notApplicable)
        }
    }

    private fun loadLearnerPicture(pictureURL: String?, learnerImage: CircleImageView) {
        // Placeholder for missing or non-http pictures; the loader still receives the URL
        if (pictureURL.isNullOrEmpty() || !pictureURL.startsWith("http")) {
            learnerImage.setImageResource(R.drawable.profile_icon)
        }
        AppshellConfiguration.getInstance().loadThumbnail(learnerImage, pictureURL, false)
    }

    inner class LearnerViewHolder(private val binding: LearnerSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindInfoRows(item: ChecklistLearnerSearchResultBean) {
            // Holders are recycled, so the previous item's tag rows must be cleared or new rows
            // would pile up under them.
            binding.badgeContainer.removeAllViews()
            // Insertion order sets display order (Status, Source, date, Location), and because
            // labels are the keys, two labels resolving to the same text would collapse into one
            // row holding the later value.
            val map = linkedMapOf<String, String>()

            // Status
            val statusLabel = AppContext.context.getString(R.string.status)
            map[statusLabel] = statusTextFor(item)

            // Source
            val dueLabel = AppContext.context.getString(R.string.checklist_check_list_source_label)
            // Null and blank sources both fall back to the not-applicable text, so the Source row
            // is never left empty.
            val dueValue = item.learnerChecklistDetails?.source.takeIf {!it.isNullOrBlank() } ?: AppContext.context.getString(R.string.a_l_notApplicable)
            map[dueLabel] = dueValue

            // Location
            val locLabel = AppContext.context.getString(R.string.location)
            val locValue = item.learnerChecklistDetails?.location?.displayName ?: AppContext.context.getString(R.string.a_l_notApplicable)
            // Exactly one date row is added: the completion date in completed-only mode, otherwise
            // the due date.
            if (showOnlyCompleted){

                val completedLabel = AppContext.context.getString(R.string.details_completedOn)
                val completedValue = item.learnerChecklistDetails?.completedOn?.locale ?: AppContext.context.getString(R.string.a_l_notApplicable)
                map[completedLabel] = completedValue
            }
            else{
                val dueDateLabel = AppContext.context.getString(R.string.item_checkist_due_date)
                val dueDateValue = item.learnerChecklistDetails?.dueDate?.locale ?: AppContext.context.getString(R.string.a_l_notApplicable)
                map[dueDateLabel] = dueDateValue
            }


            // Location is computed earlier but inserted only here so that it lands after the date
            // row.
            map[locLabel] = locValue

            LayoutFactory.addTagRows(binding.badgeContainer, map.toList(), 2, 2)
        }

        private fun bindDetails(item: ChecklistLearnerSearchResultBean) {
            binding.nameText.text = item.learnerChecklistDetails?.learnerName
            loadLearnerPicture(item.learnerChecklistDetails?.pictureURL, binding.avatarImage)
            binding.detailText.text = item.learnerChecklistDetails?.organization
            // Hiding the view with GONE instead of leaving it empty collapses its space when there
            // is no organization.
            binding.detailText.visibility =
                if (!item.learnerChecklistDetails?.organization.isNullOrBlank()) View.VISIBLE else View.GONE

            bindInfoRows(item)

            ThemeUtil.applyPrimaryButtonStyle(binding.actionButton)
        }

        fun bind(item: ChecklistLearnerSearchResultBean) {
            binding.root.setOnClickListener{
                onRowClicked(item)
            }
            // The spoken label is the evaluate or view-evaluation text chosen by `canEvaluate`,
            // followed by the learner name and the localized word for button.
            binding.actionButton.contentDescription = (if (item.learnerChecklistDetails?.canEvaluate == true) AppContext.context.getString(
                R.string.evaluate) else
                AppContext.context.getString(R.string.checklist_view_evaluation)) + " " +
                    item.learnerChecklistDetails?.learnerName + " " + AppContext.context.getString(R.string.button)
            binding.actionButton.setOnClickListener {
                onButtonClicked(item)
            }
            // Hands the bean to the layout's data-binding variable before the explicit field
            // assignments in `bindDetails`.
            binding.setLearnerSearchResult(item)

            bindDetails(item)

            AccessibilityUtil.setRoleDescription(binding.root, "button")
        }

        /**
         * Row taps and button taps call the same listener method with the same bean.
         */
        private fun onRowClicked(item: ChecklistLearnerSearchResultBean) {
            listener.onItemClicked(item)
        }

        private fun onButtonClicked(item: ChecklistLearnerSearchResultBean) {
            listener.onItemClicked(item)
        }
    }
}
