/*
 * Shows goal rows in a list: a progress line built from the goal's percentage, a due-date line
 * colored by overdue state, and a status line that may add the goal's weight. The base adapter
 * diffs new lists with the callback below, then calls createViewHolder to make rows and bindItem
 * to fill them. A row click sends the bound item to the GoalListListener given at construction.
 */
package app.goals.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.accessibility.AccessibilityUtil
import app.binding2.GoalItemBinding
import app.core.AppExecutors
import app.core.boldPrefixSpan
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.screens.goals.goalList.GoalListBean.GoalListResult
import com.garrinix.util.AppContext

class GoalListAdapter(
    appExecutors: AppExecutors,
    private val listener: GoalListListener
) : BaseBindingAdapter<GoalListResult, GoalItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<GoalListResult>() {
        /**
         * Two items count as unchanged when their toString text matches, so only changes that
         * toString shows cause a rebind.
         */
        override fun areContentsTheSame(oldItem: GoalListResult, newItem: GoalListResult): Boolean =
            oldItem.toString() == newItem.toString()

        /**
         * Rows are matched across lists by itemId.
         */
        override fun areItemsTheSame(oldItem: GoalListResult, newItem: GoalListResult): Boolean =
            oldItem.itemId == newItem.itemId
    }
) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<GoalItemBinding> {
        val binding = GoalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        AccessibilityUtil.setRoleDescription(binding.root, "button")
        // The click reads binding.item when the click happens, so a recycled holder reports the
        // item bindItem stored there last.
        binding.root.setOnClickListener { view -> onRowClick(binding, view) }

        return BindingViewHolder(binding)
    }

    private fun onRowClick(binding: GoalItemBinding, view: View?) {
        listener.onGoalClick(binding.item)
    }

    override fun bindItem(binding: GoalItemBinding, item: GoalListResult, position: Int) {
        binding.item = item
        binding.title.text = formatPercent(item.percentage.toString())
        bindDueDate(binding.txtDueDate, item)
        bindStatus(binding.txtActive, item)
        // Applies pending data-binding changes now rather than on the next frame, so the row shows
        // the new item before it is drawn.
        binding.executePendingBindings()
    }

    private fun formatPercent(percent: String?): String =
        AppContext.context().getString(R.string.progress_string, percent)

    private fun bindDueDate(dueText: TextView, goalBean: GoalListResult) {
        // Overdue rows show the overdue label, a space and the raw due date in swipe_delete_color;
        // other rows use date_color and pass the due-date label and date through boldPrefixSpan.
        val context = dueText.context
        // A null overdue counts as not overdue.
        if (goalBean.overdue == true) {
            val overdueTitle = AppContext.context().getString(R.string.overdue_string)
            val body = overdueTitle + " " + goalBean.dueDate
            dueText.setTextColor(ContextCompat.getColor(context, R.color.swipe_delete_color))
            dueText.text = body
        } else {
            dueText.setTextColor(ContextCompat.getColor(context, R.color.date_color))
            dueText.text = (AppContext.context().getString(R.string.goals_due_date) + " ").boldPrefixSpan(
                goalBean.dueDate
            )
        }
    }

    private fun bindStatus(statusText: TextView, goalBean: GoalListResult) {
        // Only string or integer weights are shown; boolean-like values are skipped
        val weight = when {
            goalBean.weight is String || goalBean.weight is Int -> {
                when {
                    goalBean.weight == "false" || goalBean.weight == "true" -> ""
                    goalBean.weight == "NA" ->
                        " " + AppContext.context().getString(R.string.weight_na)
                    else -> " " + goalBean.weight + "%"
                }
            }
            else -> ""
        }

        // With a weight, the visible text joins the status and the weight label with "  |  ". The
        // spoken description reads the status label, the status, a period, then the weight label
        // and the weight, which already starts with a space.
        if (weight.isNotEmpty()) {
            val systemStatusText =
                goalBean.itemDisplayStatus + "  |  " + AppContext.context()
                    .getString(R.string.goal_weight) + " "

            statusText.setText(systemStatusText.boldPrefixSpan(weight))
            statusText.contentDescription =
                AppContext.context().getString(R.string.goal_status) + " " +
                    goalBean.itemDisplayStatus + ". " +
                    AppContext.context().getString(R.string.goal_weight) +
                    weight
        } else {
            // Without a weight, only itemDisplayStatus is shown.
            statusText.setText(goalBean.itemDisplayStatus)
        }
    }
}
