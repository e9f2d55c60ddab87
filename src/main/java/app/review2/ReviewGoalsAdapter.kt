/*
 * Renders a mixed list of category rows and standalone goal cards in a RecyclerView, and both
 * kinds fill their goal rows through the shared bindGoal routine. getItemViewType maps each item's
 * class to 1 or 2, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the
 * item back, so all three must agree. On every bind, a category row rebuilds its nested goal rows
 * from scratch and animates its chevron and layout change. Taps are forwarded to the
 * ReviewActionListener rather than changing state here, and this adapter reads
 * CategoryGroupItem.isExpanded but never writes it.
 */
package app.review2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.accessibility.AccessibilityUtil
import app.binding2.CardBinding
import app.binding2.ExamHeaderBinding
import app.binding2.EvriRaRowBinding
import app.binding2.ToolbarDividerBinding
import app.core.boldPrefixSpan
import com.garrinix.screens.obdalia.ObdaLiaConstants
import com.garrinix.screens.obdalia.data.ReviewBookBean.ReviewBook.Section.FutureGoalBasicDetail
import com.garrinix.spc.R
import com.garrinix.util.AppContext

/**
 * Adapter using Views/ViewBinding.
 *
 * Uses ListAdapter for efficient updates.
 */
class ReviewGoalsAdapter(
    private val detailsEnabled: Boolean,
    private val actionListener: ReviewActionListener
) : ListAdapter<ReviewGroupItem,  RecyclerView.ViewHolder>(GoalItemDiffCallback()) {

    companion object {

        /**
         * Hidden views in this adapter use this value. GONE removes a view from layout, so a
         * hidden line takes no space in the row.
         */
        private const val HIDDEN_VISIBILITY = View.GONE
    }

    /***********************************************************************************
     * Populates the binding with data from the FutureGoalBasicDetail object.
    ***********************************************************************************/
    private fun bindGoal(binding: ExamHeaderBinding, goalItem: FutureGoalBasicDetail) {
        // Each content description puts a label string before the value, so a screen reader
        // announces what the value is as well as the value itself.
        binding.dateView.setText(goalItem.title)
        binding.dateView.setContentDescription(AppContext.getContext().getString(R.string.review_goals_adapter_content_description) + goalItem.title)

        // Goal Details (Due Date)
        val dueDate = goalItem.dueDate
        binding.titleView.setContentDescription(AppContext.getContext().getString(R.string.review_goals_adapter_content_description_2) + goalItem.dueDate)
        // isNullOrEmpty treats both null and "" as having no due date, and in that case the
        // due-date line is removed.
        if (!dueDate.isNullOrEmpty()) {
            binding.titleView.setVisibility(View.VISIBLE)
            // goalItem.dueDate is read again here instead of the checked local, which is why the
            // `?: ""` fallback is present.
            binding.titleView.setText(
                (AppContext.getContext().getString(R.string.review_goals_adapter) + " ").boldPrefixSpan(goalItem.dueDate ?: "")
            )
        } else {
            binding.titleView.setVisibility(HIDDEN_VISIBILITY)
        }

        // "%" is appended unless the weight equals string resource R.string.weight. For example, weight
        // "25" gives "<label> 25%".
        binding.scoreView.setText(
            AppContext.getContext().getString(R.string.review_goals_adapter_2) +
                    " " +
                    (goalItem.weight ?: "") +
                    if (goalItem.weight != AppContext.getContext().getString(R.string.weight)
                    ) "%"
                    else ""
        )

        // Show unrated if unrated
        binding.scoreView.setContentDescription(AppContext.getContext().getString(R.string.review_goals_adapter_content_description_3) +
                (if (goalItem.weight == AppContext.getContext().getString(R.string.weight))
                    AppContext.getContext().getString(R.string.review_goals_adapter_3) else (goalItem.weight + "%")))
        // The label is always joined to the value, even when the value is empty; the visibility
        // lines below then hide the view, so an empty categoryName or visibility shows no bare
        // label.
        binding.subtitleView.setText(AppContext.getContext().getString(R.string.review_goals_adapter_4) + " " + goalItem.categoryName)
        binding.statusView.setText(AppContext.getContext().getString(R.string.review_goals_adapter_5) + " " + goalItem.visibility)

        binding.subtitleView.setVisibility(if (goalItem.categoryName.isNullOrEmpty()) HIDDEN_VISIBILITY else View.VISIBLE)
        binding.statusView.setVisibility(if (goalItem.visibility.isNullOrEmpty()) HIDDEN_VISIBILITY else View.VISIBLE)
        // The descriptions copy the final text, so a screen reader hears the same label-plus-value
        // the user sees.
        binding.subtitleView.setContentDescription(binding.subtitleView.getText())
        binding.statusView.setContentDescription(binding.statusView.getText())
        // Options/More Action (Icon)
        // Visibility control: hide 'more' button if no actions exist
        binding.imageView.setVisibility(if (ObdaLiaConstants.GoalAction.hasActions(goalItem.actions)) View.VISIBLE else HIDDEN_VISIBILITY)
        // The more button gets a button role, a label that includes the title and an enlarged
        // touch target, so it is announced and reachable as a separate control.
        AccessibilityUtil.setRoleDescription(binding.imageView, "button")
        val label = AppContext.getContext().getString(R.string.acs_more_options, goalItem.title)
        binding.imageView.setContentDescription(label)
        AccessibilityUtil.setAccessibilityImportant(binding.imageView, true)
        AccessibilityUtil.enlargeTouchTarget(binding.imageView)

        // The whole row is made accessible as one unit. Its click listener is attached only when
        // detailsEnabled is true; otherwise this method gives the row no listener.
        AccessibilityUtil.setAccessibilityImportant(binding.getRoot(), true)
        if (detailsEnabled) {
            binding.getRoot().setOnClickListener(View.OnClickListener { v: View? ->
                this.onGoalRowClick(
                    goalItem,
                    v
                )
            })
        }

        // This listener is set on every bind, whatever the visibility chosen above; when the
        // button is GONE it simply cannot receive taps.
        binding.imageView.setOnClickListener(View.OnClickListener { v: View? ->
            this.onGoalMoreClick(
                goalItem,
                v
            )
        })
    }

    /**
     * Each bind attaches a new listener, so the goal passed on is the one from the most recent
     * bind of this row.
     */
    private fun onGoalRowClick(goalItem: FutureGoalBasicDetail, view: View?) {
        actionListener.onGoalClicked(goalItem)
    }

    /**
     * Same pattern as onGoalRowClick, but it reports the more-options action instead of the row
     * tap.
     */
    private fun onGoalMoreClick(goalItem: FutureGoalBasicDetail, anchorView: View?) {
        actionListener.onGoalActionClicked(goalItem)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts rely on getItemViewType() mapping CategoryGroupItem to 1 and StandaloneGoalItem to 2,
        // matching the holders created in onCreateViewHolder. Changing one side alone causes a ClassCastException.
        if (holder is CategoryViewHolder) {
            holder.bind(this.getItem(position) as CategoryGroupItem)
        } else if (holder is GoalViewHolder) {
            holder.bind(this.getItem(position) as StandaloneGoalItem)
        }
    }




    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating from the parent's context lets the rows pick up the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        // These values must stay in step with those returned by getItemViewType().
        return when (viewType) {
            1 -> {
                // attachToParent is false because RecyclerView attaches item views itself.
                val binding = EvriRaRowBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding)
            }
            2 -> {
                val binding = CardBinding.inflate(inflater, parent, false)
                GoalViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Any ReviewGroupItem other than these two classes throws here. Because ReviewGroupItem is
     * sealed, a new subclass has to be added both here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item  = this.getItem(position)
        return when (item) {
            is CategoryGroupItem -> 1 // VIEW_TYPE_CATEGORY
            is StandaloneGoalItem -> 2 // VIEW_TYPE_GOAL
            else -> throw IllegalArgumentException("Unknown view type at position $position")
        }
    }

    /**
     * areContentsTheSame compares whole items, so any field change, isExpanded included, counts as
     * new content. areItemsTheSame compares only keys.
     */
    private class GoalItemDiffCallback : DiffUtil.ItemCallback<ReviewGroupItem>() {
        override fun areContentsTheSame(
            oldItem: ReviewGroupItem,
            newItem: ReviewGroupItem
        ): Boolean = oldItem == newItem

        /**
         * A matching key lets DiffUtil treat an entry as the same row, and then areContentsTheSame
         * decides whether it is rebound. For example, an item whose only change is isExpanded
         * keeps its categoryId, so it is reported as changed and bind() runs again with the new
         * state.
         */
        override fun areItemsTheSame(
            oldItem: ReviewGroupItem,
            newItem: ReviewGroupItem
        ): Boolean = oldItem.getItemKey() == newItem.getItemKey()
    }

    // ========================================================
    // 3. CATEGORY VIEW HOLDER
    // ========================================================
    inner class CategoryViewHolder(
        private val binding: EvriRaRowBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * The header listener is attached once per holder rather than on each bind, so it looks up
         * the current item by position when tapped.
         */
        init {
            // Listener is attached to the header view
            binding.layout.setOnClickListener(View.OnClickListener { v: View? ->
                this.onHeaderClick(
                    v
                )
            })
        }

        private fun onHeaderClick(view: View?) {
            // bindingAdapterPosition can be NO_POSITION, for example after the item has been
            // removed, and taps in that state are dropped instead of reading an invalid index.
            if (this.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The cast holds because this holder is only ever created for view type 1, which
                // getItemViewType returns only for CategoryGroupItem.
                val item = this@ReviewGoalsAdapter.getItem(this.bindingAdapterPosition) as CategoryGroupItem
                actionListener.onCategoryToggled(item)
            }
        }


        /**
         * Each goal gets a newly inflated row. The container must be cleared first, as bind()
         * does, or rows would accumulate across binds.
         */
        private fun bindGoals(goals: List<FutureGoalBasicDetail>) {
            val inflater = LayoutInflater.from(this.itemView.getContext())
            goals.forEachIndexed  { index, item ->
                // Inflate a goal row into the goals container
                val wi = ToolbarDividerBinding.inflate(inflater, binding.container, false)

                // Each row's divider sits above it and is shown from the second row on; for
                // example, three goals give GONE, VISIBLE, VISIBLE.
                wi.divider.setVisibility(if (index > 0) View.VISIBLE else HIDDEN_VISIBILITY)


                // Nested rows go through bindGoal, so they get the same text, accessibility setup
                // and listeners as standalone cards.
                bindGoal(wi.toolbar, item)

                // Add the fully bound goal item view to the parent ViewGroup
                binding.container.addView(wi.getRoot())
            }
        }

        fun bind(item: CategoryGroupItem) {
            // Animate Icon Rotation (ChevronUp/Down animation)
            val targetRotation = if (item.isExpanded) 180f else 0f
            // ViewPropertyAnimator rotates from the icon's current angle, so rebinding with an
            // unchanged state produces no visible movement; 180 degrees means expanded and 0 means
            // collapsed.
            binding.iconView.animate().rotation(targetRotation).setDuration(200).start()

            // Animate Goals Container Layout (TransitionManager ensures smooth reflow)
            val transition = TransitionSet()
                .addTransition(ChangeBounds())
                .addTransition(Fade())
                .setDuration(200)
            // This call must come before the text, child and visibility changes below, because it
            // captures the current layout and then animates to the layout those changes produce.
            TransitionManager.beginDelayedTransition(binding.getRoot(), transition)

            // The header reads like "Name (3/5)" for goalCount 3 and maxCount 5. goalCount is
            // shown as supplied, not counted from goals.size.
            binding.titleView.setText(item.categoryName + " (" + item.goalCount + "/" + item.maxCount + ")")

            // Dynamically cleanup and re-inflate nested goals
            binding.container.removeAllViews()

            // View Visibility Management
            if (item.isExpanded) {
                binding.divider.setVisibility(View.VISIBLE) // Show divider

                if (item.goals.isEmpty()) {
                    // 1. Empty Set State: Show subtitle, hide container
                    binding.subtitleView.setVisibility(View.VISIBLE)
                    binding.container.setVisibility(HIDDEN_VISIBILITY)
                } else {
                    // 2. Populated State: Hide subtitle, show container
                    binding.subtitleView.setVisibility(HIDDEN_VISIBILITY)
                    binding.container.setVisibility(View.VISIBLE)
                    // Rows are only inflated while the category is expanded; a collapsed category
                    // keeps the empty container cleared above.
                    bindGoals(item.goals)
                }
            } else {
                // 3. Collapsed State: Hide everything except header
                binding.divider.setVisibility(HIDDEN_VISIBILITY)
                binding.subtitleView.setVisibility(HIDDEN_VISIBILITY)
                binding.container.setVisibility(HIDDEN_VISIBILITY)
            }
        }
    }

    // ========================================================
    // 2. STANDALONE GOAL VIEW HOLDER
    // ========================================================
    inner class GoalViewHolder(
        private val binding: CardBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * Only the inner content binding is filled; the card wrapper gets no text or listener
         * here.
         */
        fun bind(item: StandaloneGoalItem) {
            val goalItem = item.goalDetail
            bindGoal(binding.contentBinding, goalItem)
        }


    }
}
