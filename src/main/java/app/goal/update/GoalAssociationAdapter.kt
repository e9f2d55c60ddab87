/*
 * Shows a goal's associated learning items as RecyclerView cards. Each card has a name, a status,
 * an optional due line and a circle icon whose background, image and status text color depend on
 * the item's type and status. On each bind, onBindViewHolder first restores the recycled holder to
 * the layout defaults the holder captured when it was created. It then fills in the text and picks
 * at most one of five style helpers, based on the type and on the color resource that
 * LearningStatusMapper returns for the status. Taps are passed to the listener with the bound
 * position and item.
 */
package app.goal.update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.LearningStatusMapper
import app.binding2.CardItemBinding3
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.util.AppContext

/**
 * The adapter reads the given list directly, so the caller keeps ownership of it and has to notify
 * the adapter after changing it, as with any RecyclerView adapter.
 */
class GoalAssociationAdapter(private val learnings: ArrayList<GoalDetailResponse.GoalDetail.GoalAssociation.Learning>, private val listener: OnLearningClickListener) : RecyclerView.Adapter<GoalAssociationAdapter.LearningViewHolder>() {
    /**
     * The three type labels are localized strings loaded once per adapter. An item's type value
     * selects a styling branch only if it equals one of them exactly, so a value that matches none
     * keeps the default look.
     */
    private val firstTypeLabel = AppContext.get().getString(R.string.btn_take)
    private val secondTypeLabel = AppContext.get().getString(R.string.learning_system)
    private val thirdTypeLabel = AppContext.get().getString(R.string.manager_assessment)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LearningViewHolder {
        val viewBinding = CardItemBinding3.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return LearningViewHolder(viewBinding)
    }

    override fun onBindViewHolder(userHolder: LearningViewHolder, position: Int) {
        val learningData = learnings[position]
        val learningAttributesData = learningData.attributeList
        userHolder.nameView.text = learningAttributesData?.name?.value
        userHolder.statusView.text = learningAttributesData?.statusName?.value
        // Holders are reused, and several status combinations below apply no style at all, so the
        // captured defaults are restored first. Without this, a recycled card would keep the
        // previous item's icon, background and status color.
        userHolder.circleImageView.background = userHolder.defaultCircleBackground
        userHolder.circleImageView.setImageDrawable(userHolder.defaultCircleImage)
        userHolder.statusView.setTextColor(userHolder.defaultStatusColors)
        // A null or empty due date hides the due line. Otherwise the line is made visible again,
        // since a recycled view may have been hidden by an earlier bind.
        if (learningAttributesData?.dueDate?.value.isNullOrEmpty()) {
            userHolder.dueOnView.visibility = View.GONE
        } else {
            // The holder keeps the view's original text, a template holding the %%D%% placeholder
            val dueOnTemplate = userHolder.dueOnTemplate
            // replace swaps every occurrence of %%D%%, so a template "Due %%D%%" with value V
            // becomes "Due V".
            val dueDateText = learningAttributesData?.dueDate?.value?.let { dueOnTemplate.replace("%%D%%", it) }.toString()
            userHolder.dueOnView.visibility = View.VISIBLE
            userHolder.dueOnView.text = dueDateText
        }
        val learningTypeName = learningAttributesData?.type?.value
        if (learningTypeName == firstTypeLabel) {
            // Course items are styled from the status code, while the other two types use the
            // status id.
            val learningCourseStatus = learningAttributesData?.statusCode?.value
            val learningCourseStatusColorCode = learningCourseStatus?.let { LearningStatusMapper.getCourseStatusColorRes(it) }
            when {
                learningCourseStatus == null -> applyMutedStyle(learningTypeName, userHolder)
                LearningStatusMapper.isUnsuccessfulCourseStatus(learningCourseStatus) && learningCourseStatusColorCode == R.color.error_color -> applyTertiaryStyle(learningTypeName, userHolder)
                LearningStatusMapper.isUnsuccessfulCourseStatus(learningCourseStatus) && learningCourseStatusColorCode == R.color.warning_color -> applyQuaternaryStyle(learningTypeName, userHolder)
                learningCourseStatusColorCode == R.color.error_color -> applyPrimaryStyle(learningTypeName, userHolder)
                learningCourseStatusColorCode == R.color.warning_color -> applySecondaryStyle(learningTypeName, userHolder)
                else -> {}
            }
        } else if (learningTypeName == secondTypeLabel) {
            val learningModuleStatus = learningAttributesData?.statusId?.value
            val learningModuleStatusColorCode = learningModuleStatus?.let { LearningStatusMapper.getStatusColorRes(it) }
            // This branch assumes the status id is present; the non-null assertion throws if it is
            // null.
            val isActive = LearningStatusMapper.isActiveStatus(learningModuleStatus!!)
            // Same ordering as for courses, but keyed on whether the status is active. An active
            // status mapped to primary_text_color_2 is muted, while an inactive one with that
            // color, or any status with another color, keeps the defaults.
            when {
                isActive && learningModuleStatusColorCode == R.color.error_color -> applyTertiaryStyle(learningTypeName, userHolder)
                isActive && learningModuleStatusColorCode == R.color.warning_color -> applyQuaternaryStyle(learningTypeName, userHolder)
                learningModuleStatusColorCode == R.color.error_color -> applyPrimaryStyle(learningTypeName, userHolder)
                learningModuleStatusColorCode == R.color.warning_color -> applySecondaryStyle(learningTypeName, userHolder)
                isActive && learningModuleStatusColorCode == R.color.primary_text_color_2 -> applyMutedStyle(learningTypeName, userHolder)
                else -> {}
            }
        } else if (learningTypeName == thirdTypeLabel) {
            // Assessments follow the same rules as the module branch above, including the need for
            // a status id.
            val learningAssessmentStatus = learningAttributesData?.statusId?.value
            val learningAssessmentStatusColorCode = learningAssessmentStatus?.let { LearningStatusMapper.getStatusColorRes(it) }
            val isActive = LearningStatusMapper.isActiveStatus(learningAssessmentStatus!!)
            when {
                isActive && learningAssessmentStatusColorCode == R.color.error_color -> applyTertiaryStyle(learningTypeName, userHolder)
                isActive && learningAssessmentStatusColorCode == R.color.warning_color -> applyQuaternaryStyle(learningTypeName, userHolder)
                learningAssessmentStatusColorCode == R.color.error_color -> applyPrimaryStyle(learningTypeName, userHolder)
                learningAssessmentStatusColorCode == R.color.warning_color -> applySecondaryStyle(learningTypeName, userHolder)
                isActive && learningAssessmentStatusColorCode == R.color.primary_text_color_2 -> applyMutedStyle(learningTypeName, userHolder)
                else -> {}
            }
        }
        // The listener is set on every bind, so a recycled view's click handler is replaced by one
        // for this item.
        userHolder.bindClickListener(position, learnings[position], listener)
    }

    /**
     * Used for error-colored statuses that are neither active nor unsuccessful. It sets the
     * highlight_initial20 background, a danger icon chosen by type and error-colored status text.
     * A type that is none of the three labels leaves the holder as it was reset.
     */
    private fun applyPrimaryStyle(learningTypeName: String?, userHolder: LearningViewHolder) {
        return when (learningTypeName) {
            firstTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_initial20)
                userHolder.circleImageView.setImageResource(R.drawable.ic_danger_for_highlight_initial20)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.error_color))
            }
            secondTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_initial20)
                userHolder.circleImageView.setImageResource(R.drawable.ic_danger_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.error_color))
            }
            thirdTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_initial20)
                userHolder.circleImageView.setImageResource(R.drawable.ic_danger_for_assessment)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.error_color))
            }
            else -> {}
        }
    }

    /**
     * The warning counterpart of applyPrimaryStyle: sample20 background, warning icons chosen by
     * type and warning-colored status text.
     */
    private fun applySecondaryStyle(learningTypeName: String?, userHolder: LearningViewHolder) {
        when (learningTypeName) {
            firstTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_sample20)
                userHolder.circleImageView.setImageResource(R.drawable.ic_warning_for_highlight_sample20)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.warning_color))
            }
            secondTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_sample20)
                userHolder.circleImageView.setImageResource(R.drawable.ic_warning_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.warning_color))
            }
            thirdTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_sample20)
                userHolder.circleImageView.setImageResource(R.drawable.ic_warning_for_assessment)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.warning_color))
            }
        }
    }

    /**
     * Used for active or unsuccessful statuses that map to error_color. It sets the red
     * background, the failed or missed icon for the type and error-colored text.
     */
    private fun applyTertiaryStyle(learningTypeName: String?, userHolder: LearningViewHolder) {
        when (learningTypeName) {
            firstTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_red)
                userHolder.circleImageView.setImageResource(R.drawable.failed_due_filter_icon)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.error_color))
            }
            secondTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_red)
                userHolder.circleImageView.setImageResource(R.drawable.ic_failed_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.error_color))
            }
            thirdTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_red)
                userHolder.circleImageView.setImageResource(R.drawable.ic_missed_due_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.error_color))
            }
        }
    }

    /**
     * Uses the same icons as applyTertiaryStyle; only the background and text color differ, which
     * gives the warning-colored version of that look.
     */
    private fun applyQuaternaryStyle(learningTypeName: String?, userHolder: LearningViewHolder) {
        when (learningTypeName) {
            firstTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_sample)
                userHolder.circleImageView.setImageResource(R.drawable.failed_due_filter_icon)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.warning_color))
            }
            secondTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_sample)
                userHolder.circleImageView.setImageResource(R.drawable.ic_failed_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.warning_color))
            }
            thirdTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_sample)
                userHolder.circleImageView.setImageResource(R.drawable.ic_missed_due_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.warning_color))
            }
        }
    }

    /**
     * Used for a course with no status code and for active modules or assessments whose status
     * maps to primary_text_color_2. It sets the overDue background, the failed or missed icons and
     * primary_text_color_2 text.
     */
    private fun applyMutedStyle(learningTypeName: String?, userHolder: LearningViewHolder) {
        when (learningTypeName) {
            firstTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_overDue)
                userHolder.circleImageView.setImageResource(R.drawable.failed_due_filter_icon)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.primary_text_color_2))
            }
            secondTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_overDue)
                userHolder.circleImageView.setImageResource(R.drawable.ic_failed_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.primary_text_color_2))
            }
            thirdTypeLabel -> {
                userHolder.circleImageView.setBackgroundResource(R.drawable.card_parent_highlight_overDue)
                userHolder.circleImageView.setImageResource(R.drawable.ic_missed_due_filter)
                userHolder.statusView.setTextColor(AppContext.get().getColor(R.color.primary_text_color_2))
            }
        }
    }

    /**
     * The count follows the list's current size, so items added to the list appear once the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return learnings.size
    }

    /**
     * Implemented by the host to react to a tapped card. It receives the adapter position and the
     * item from the list.
     */
    interface OnLearningClickListener {
        fun onLearningClicked(position: Int, learningData: GoalDetailResponse.GoalDetail.GoalAssociation.Learning)
    }

    /**
     * Exposes the binding's views. Before any bind changes them, it also keeps the layout's
     * original due text, circle background, circle image and status text colors, which
     * onBindViewHolder uses as reset values.
     */
    class LearningViewHolder(private val viewBinding: CardItemBinding3) : RecyclerView.ViewHolder(viewBinding.root) {
        val circleImageView = viewBinding.goalActivityCircleImageView
        val statusView = viewBinding.goalActivityStatus
        val dueOnView = viewBinding.goalActivityDueOn
        val nameView = viewBinding.goalActivityName
        /**
         * Read once at construction, so it stays the raw template with its placeholder even after
         * the view's text is overwritten for an item.
         */
        val dueOnTemplate = dueOnView.text.toString()
        val defaultCircleBackground = circleImageView.background
        val defaultCircleImage = circleImageView.drawable
        val defaultStatusColors = statusView.textColors

        /**
         * The position is captured when the item is bound, so it refers to where the item stood at
         * its last bind.
         */
        fun bindClickListener(position: Int, learningData: GoalDetailResponse.GoalDetail.GoalAssociation.Learning, listener: OnLearningClickListener) {
            itemView.setOnClickListener {
                listener.onLearningClicked(position, learningData)
            }
        }
    }
}
