/*
 * Renders a list of goal rows, each showing a name, a due-date line, a percent-complete badge, a
 * status chip and an optional weight line. onCreateViewHolder inflates a card binding, and
 * onBindViewHolder fills it from goalList[position], then hands off to bindItem for the icon tint
 * and click wiring. selectedPosition is held in the adapter and read on every bind to choose the
 * row background. Setting it does not redraw anything, so the caller must rebind affected rows
 * afterwards.
 */
package com.garrinix.screens.goals.goalList

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.R
import com.garrinix.screens.goals.goalList.GoalListBean.GoalListResult
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil
import app.binding2.ItemCardBinding2

/**
 * The list is read by index and size only and is never changed here, so data changes need a new
 * adapter or an external notify call.
 */
class GoalListAdapter(
    private val goalList: List<GoalListResult>,
    private val listener: GoalClickListener
) : RecyclerView.Adapter<GoalListAdapter.GoalListViewHolder>() {
    /**
     * Starts at 0, so on non-phone layouts the first row shows as selected until
     * setSelectedPosition is called.
     */
    private var selectedPosition = 0

    class GoalListViewHolder(private val binding: ItemCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        val goalNameView: AppCompatTextView = binding.txtGoalNameList
        val percentView: AppCompatTextView = binding.txtGoalListPercent
        val dueDateView: AppCompatTextView = binding.txtGoalListDueDate
        val statusView: AppCompatTextView = binding.txtGoalListStatus
        val weightView: AppCompatTextView = binding.txtGoalListWeight
        val goalImage: ImageView = binding.imgGoal

        /**
         * The click lambda captures the position passed in at bind time, so the listener receives
         * that position even if rows later move without a rebind.
         */
        fun bindItem(
            item: GoalListResult,
            listener: GoalClickListener,
            position: Int
        ) {

            goalImage.imageTintList = ThemeUtil.primaryTint
            itemView.setOnClickListener { listener.onGoalClick(item, position) }
        }
    }

    /**
     * Implemented by the screen hosting the list, which gets the tapped row's item and its
     * position.
     */
    interface GoalClickListener {
        fun onGoalClick(
            item: GoalListResult,
            position: Int
        )
    }

    override fun onBindViewHolder(
        holder: GoalListViewHolder,
        position: Int
    ) {
        val item = goalList[position]
        // Highlighting applies only when the configuration is not a phone; on phones every row
        // gets the ripple background. The else branch also resets recycled views that were
        // highlighted earlier.
        if (!AppshellConfiguration.getInstance().isPhone && selectedPosition == position) {

            holder.itemView.background =
                AppContext.getContext().getDrawable(R.drawable.activity_background)
        } else {

            holder.itemView.background =
                AppContext.getContext().getDrawable(R.drawable.list_ripple)
        }
        holder.goalNameView.text = item.itemName
        // A null overdue flag falls into the normal due-date branch, just like false.
        if (item.overdue == true) {
            val dueText = AppContext.getContext().getString(R.string.overdue_text)
            val dueDateStr = dueText + " " + item.dueDate
            holder.dueDateView.setTextColor(
                AppContext.getContext().getColor(R.color.dueOverdueTextColor)
            )
            holder.dueDateView.text = dueDateStr
        } else {
            // The label holds a %%D%% placeholder, so a label "Due: %%D%%" with dueDate X becomes
            // "Due: X".
            val dueText = AppContext.getContext().getString(R.string.lp_due_date_label_34)
            val dueDateStr = dueText.replace("%%D%%", item.dueDate)
            holder.dueDateView.setTextColor(
                AppContext.getContext().getColor(R.color.dueTextColor)
            )
            holder.dueDateView.text = dueDateStr
        }
        // percentage is converted to a String before being passed as the format argument, so the
        // resource's placeholder must take a string.
        val progress = AppContext.getContext()
            .getString(R.string.percentCompleteTextTv_label_08, item.percentage.toString())
        holder.percentView.text = progress
        holder.percentView.setTextColor(
            ThemeUtil.primaryColor
        )
        holder.percentView.backgroundTintList =
            ColorStateList.valueOf(ThemeUtil.trackColor)
        holder.statusView.text = item.itemDisplayStatus
        applyStatusStyle(item.statusId, holder)
        // Any other runtime type, including null, hides the weight line.
        if (item.weight is String || item.weight is Int) {
            // The strings "true" and "false" mean there is no weight to show, so the line is
            // hidden.
            if (item.weight == "false" || item.weight == "true") {
                holder.weightView.visibility = View.GONE
            } else {
                holder.weightView.visibility = View.VISIBLE
                var weightStr = AppContext.getContext()
                    .getString(R.string.progress_schedule_weight_label_61)
                // "NA" shows the label followed by the localized N/A text instead of a percentage.
                if (item.weight == "NA") {
                    weightStr =
                        weightStr + " " + AppContext.getContext().getString(R.string.N_A_label_01)
                } else {
                    // For example, weight "25" produces the label, a space, then "25%".
                    weightStr = weightStr + " " + item.weight + "%"
                }
                holder.weightView.text = weightStr
            }
        } else {
            holder.weightView.visibility = View.GONE
        }

        holder.bindItem(item, listener, position)
    }

    /**
     * Picks a chip background and text color for three known status ids. Any other id sets
     * nothing, so the view keeps whatever style it last had.
     */
    private fun applyStatusStyle(
        statusId: String,
        holder: GoalListViewHolder
    ) {
        when (statusId) {
            "gstts000000000001000" -> {
                holder.statusView.setBackgroundResource(R.drawable.not_started_background)
                holder.statusView.setTextColor(AppContext.getContext().getColor(R.color.statusTextNotStarted))
            }

            "gstts000000000001001" -> {
                holder.statusView.setBackgroundResource(R.drawable.in_progress_background)
                holder.statusView.setTextColor(AppContext.getContext().getColor(R.color.statusTextInProgress))
            }

            "gstts000000000001002" -> {
                holder.statusView.setBackgroundResource(R.drawable.completed_background)
                holder.statusView.setTextColor(AppContext.getContext().getColor(R.color.statusTextCompleted))
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GoalListViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemCardBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GoalListViewHolder(binding)
    }

    /**
     * Only stores the index; rows pick up the change the next time they are bound.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getItemCount(): Int {
        return goalList.size
    }
}
