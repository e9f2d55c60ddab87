/*
 * Binds each checklist sub-goal as one RecyclerView row, showing its name, evaluator names,
 * completion checkbox, request-evaluation button, attachment count, latest comment and a nested
 * rating list. onBindViewHolder runs a fixed series of bind helpers, all reading the shared
 * checklistDetailBean and checklistOverallSyncStatus. It then calls ItemViewHolder.bindListeners,
 * which forwards row clicks, checkbox changes and button taps to ItemActionListener with the held
 * checklist id and item id. Rating choices do not go through the listener; they go through the two
 * lambdas handed to a per-row RatingAdapter. Whether the checkbox and rating list accept input
 * depends on lock state, evaluator rights, pending evaluation, held-checklist state and whether a
 * sync is running.
 */
package checklist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Space
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.GoalCardBinding3
import com.google.android.material.button.MaterialButton
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import checklist.util.ChecklistHelper

/**
 * Rows are looked up by index in checklistSectionItemsList, and getItemCount reads its size, so
 * changes to that list only show once the adapter is notified. checklistOverallSyncStatus is fixed
 * per adapter instance and read at every bind, so a new sync state needs a new adapter or a
 * rebind.
 */
class ChecklistItemAdapter
/**
 * Constructor for initializing the checklist sub-goal adapter.
 *
 * @param checklistSectionItemsList list of checklist sub-goals to display.
 * @param checklistDetailBean       checklist detail model.
 * @param listener                  callback listener for sub-goal actions.
 */(
    private val checklistSectionItemsList: MutableList<ChecklistDetailBean.SectionDetails.ItemDetails>,
    private val checklistDetailBean: ChecklistDetailBean,
    private val listener: ItemActionListener,
    private val onRatingItemChecked: (String?, ChecklistDetailBean.Rating.RatingLevel?) -> Unit,
    private val onRatingItemUnchecked: (Int?, String?, ChecklistDetailBean.Rating.RatingLevel?) -> Unit,
    private val checklistOverallSyncStatus: ChecklistSyncStatus
) : RecyclerView.Adapter<ChecklistItemAdapter.ItemViewHolder>() {
    /**
     * Listener interface for handling user actions on checklist sub-goals.
     */
    interface ItemActionListener {
        /**
         * Called from the request-evaluation button with the fixed status string "2" and the full
         * item bean.
         */
        fun onEvaluationRequested(
            checklistId: String?,
            itemId: String?,
            status: String?,
            checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails?
        )

        /**
         * Called when the box becomes checked and no forced comment is missing; status is always
         * "300".
         */
        fun onItemChecked(checklistId: String?, itemId: String?, status: String?)

        /**
         * Called whenever the box becomes unchecked, with status "100", including when
         * dispatchCheckChanged reverts a rejected check.
         */
        fun onItemUnchecked(checklistId: String?, itemId: String?, status: String?)

        /**
         * Called instead of onItemChecked when the item forces a comment but has none; the box is
         * reset right after.
         */
        fun onDismiss()

        /**
         * Triggered when a sub-goal is clicked.
         *
         * @param pos                      adapter position of the item.
         * @param checklistBean            checklist detail model.
         * @param checklistSectionItemBean checklist sub-goal model.
         * @param isItemEnabled            true if the current user can evaluate the item.
         */
        fun onItemClicked(
            pos: Int,
            checklistBean: ChecklistDetailBean?,
            checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails?,
            isItemEnabled: Boolean
        )
    }

    /**
     * Renders sub-goal data and handles item interactions.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Throws if the list shrank without the adapter being notified, since position comes from
        // RecyclerView's last known count.
        val itemBean = checklistSectionItemsList.get(position)
        val isChecklistLocked = checklistDetailBean.locked

        // Order matters here. bindEvaluationButtons must run before bindAttachments, which reads
        // the button's visibility. bindCompletionState removes the old check listener before
        // setting isChecked, and bindListeners runs last, so setting the recycled checkbox's state
        // never fires a callback.
        styleCheckBox(holder)
        bindItemName(holder, itemBean)
        bindEvaluators(holder, itemBean)
        // Computed once per bind and used twice: for enabling the checkbox, and as the
        // isItemEnabled flag passed to onItemClicked.
        val isEvaluator = hasCurrentUserEvaluator(itemBean)
        setupAccessibility(holder, itemBean, isChecklistLocked, isEvaluator)
        bindCompletionState(holder, itemBean)
        bindEvaluationButtons(holder, itemBean)
        bindAttachments(holder, itemBean)
        bindComments(holder, itemBean)
        bindRatingContent(holder, itemBean)
        holder.bindListeners(
            position,
            itemBean,
            checklistDetailBean,
            listener,
            isEvaluator
        )
    }

    /**
     * Checks if the current user is an evaluator.
     */
    private fun hasCurrentUserEvaluator(checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails): Boolean {
        // A checklist-level evaluator flag grants rights on every item without checking the
        // per-item list.
        if (checklistDetailBean.isEvaluator) {
            return true
        }

        val evaluators = checklistSectionItemBean.taskEvaluators
        if (evaluators != null) {
            evaluators.forEach { evaluator ->
                if (evaluator.id == SecurePrefs.getInstance().getString("userId")) {
                    return true
                }
            }
        }
        // Reached when the per-item evaluator list is null, empty or has no matching id.
        return false
    }

    /**
     * Configures checkbox size and touch target.
     */
    private fun styleCheckBox(holder: ItemViewHolder) {
        val checkBoxView: AppCompatCheckBox = holder.checkBox
        AccessibilityUtil.enlargeTouchTarget(checkBoxView)
    }

    /**
     * Binds sub-goal title.
     */
    private fun bindItemName(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        holder.itemNameView.text =
            checklistSectionItemBean.taskName
    }

    /**
     * Formats and displays evaluator names for the sub-goal.
     */
    private fun bindEvaluators(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        val evaluators = checklistSectionItemBean.taskEvaluatorNames
        val evaluatorTextView: AppCompatTextView = holder.evaluatorNameView

        // taskEvaluatorNames is used as a single preformatted string; an empty string hides the
        // line entirely.
        if (evaluators.isNotEmpty()) {
            evaluatorTextView.visibility = View.VISIBLE
            val evaluatorText =
                AppContext.getResources().getString(R.string.by_lbl).replace("%%E%%", evaluators)
            evaluatorTextView.text = evaluatorText
        } else {
            evaluatorTextView.visibility = View.GONE
        }
    }

    /**
     * Sets accessibility attributes and control states.
     */
    private fun setupAccessibility(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails,
        isChecklistLocked: Boolean,
        hasCurrentUserAssignedEvaluator: Boolean
    ) {
        val itemView = holder.itemView
        // The whole row is announced as a button because bindListeners makes itemView clickable.
        AccessibilityUtil.setRoleDescription(itemView, "button")

        val checkBoxView: AppCompatCheckBox = holder.checkBox
        checkBoxView.contentDescription = checklistSectionItemBean.taskName
        checkBoxView.buttonTintList = ThemeUtil.checkedStateTint

        // A locked checklist disables the box regardless of evaluator rights or sync state.
        if (isChecklistLocked) {
            checkBoxView.isEnabled = false
        } else {
            val isEditable =
                hasCurrentUserAssignedEvaluator && checklistDetailBean.isPendingEvaluation
            val isChecklistActive =
                checklistOverallSyncStatus != ChecklistSyncStatus.SYNC_IN_PROGRESS
            // All three must hold. Example: the user is an evaluator, the checklist is pending
            // evaluation and held, but a sync is in progress, so the box stays disabled.
            checkBoxView.isEnabled = isEditable && isChecklistActive && with(ChecklistHelper) { checklistDetailBean.isHeldChecklist() }
        }
    }

    /**
     * Checks the box when the item is completed.
     */
    private fun bindCompletionState(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        // This is a substring match, so any status containing "SUCCESSFUL" counts. The box is
        // checked for such items and cleared otherwise.
        holder.checkBox.setOnCheckedChangeListener(null)
        // Because the listener was removed just above, this assignment cannot trigger
        // dispatchCheckChanged with the previous item's data on a recycled holder.
        holder.checkBox.isChecked = checklistSectionItemBean.status?.contains("SUCCESSFUL") == true
    }

    /**
     * Binds and styles evaluation request buttons.
     */
    private fun bindEvaluationButtons(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        ThemeUtil.applyTextPrimary(holder.requestEvaluationButton)
        holder.requestEvaluationButton.strokeColor = ThemeUtil.primaryTint
        // Sets the visibility of the button, spacer and parent layout, which bindAttachments then
        // inspects.
        setupRequestEvaluationButton(holder, checklistSectionItemBean)
    }

    /**
     * Displays attachment count.
     */
    private fun bindAttachments(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        // A null flag counts as not allowed, because only an explicit true passes.
        if (checklistSectionItemBean.allowEvaluationItemAttachments == true) {
            // Null attachments count as zero, so the plural string still renders, e.g. the "0"
            // form.
            val attachmentCount = if (checklistSectionItemBean.attachments != null) {
                checklistSectionItemBean.attachments.size
            } else {
                0
            }
            // getQuantityString picks the plural form from attachmentCount and also formats that
            // number into it, e.g. 1 selects the singular form and 3 the plural one under English
            // rules.
            holder.attachmentsView.text =
                AppContext.getResources().getQuantityString(
                    R.plurals.attachments,
                    attachmentCount,
                    attachmentCount
                )

            if (holder.requestEvaluationButton.visibility == View.VISIBLE) {
                holder.attachmentsView.setTextColor(
                    AppContext.getResources().getColor(
                        com.garrinix.theming.R.color.adaptiveTextPrimary,
                        null
                    )
                )
            } else {
                holder.attachmentsView.setTextColor(
                    AppContext.getResources().getColor(
                        com.garrinix.theming.R.color.adaptiveTextPrimary,
                        null
                    )
                )
            }
        } else {
            holder.attachmentsView.visibility = View.GONE
        }
    }

    /**
     * Displays comments field for sub-goal.
     */
    private fun bindComments(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        // A null flag is treated as comments disabled.
        if (checklistSectionItemBean.allowOverallItemComment == true) {
            val comments: List<ChecklistDetailBean.Comments>? =
                checklistSectionItemBean.itemComments
            if (comments != null && !comments.isEmpty()) {
                // The last list entry is treated as the most recent comment; only that one is
                // shown.
                val recentComment: ChecklistDetailBean.Comments =
                    comments.last()
                holder.commentInput.setText(recentComment.comment)
                // A missing created-on label hides the timestamp view rather than showing empty
                // text.
                if (recentComment.getCreatedOnLabel() != null) {
                    holder.commentDateTimeView.text =
                        recentComment.getCreatedOnLabel()
                } else {
                    holder.commentDateTimeView.visibility = View.GONE
                }
            } else {
                // Cleared explicitly so a recycled row does not keep the previous item's comment
                // text, which the emptiness checks below rely on.
                holder.commentInput.setText("")
            }
            if (!checklistSectionItemBean.hasAddCommentAction()) {
                if (holder.commentInput.text.isEmpty()) {
                    holder.commentLayout.visibility = View.GONE
                    holder.ratingSeparator.visibility = View.GONE
                }
            } else if (holder.commentInput.text.isEmpty()) {
                holder.commentLayout.visibility = View.GONE
                holder.ratingSeparator.visibility = View.GONE
            }
        } else {
            // With item comments disabled, both the comment block and the separator above the
            // rating area are hidden.
            holder.commentLayout.visibility = View.GONE
            holder.ratingSeparator.visibility = View.GONE
        }
    }

    /**
     * Displays rating, selected value, and rating list.
     */
    private fun bindRatingContent(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        // The rating scale belongs to the checklist and is shared by all rows; only the chosen
        // level (ratedLevel) is per item.
        val ratingBeanData: ChecklistDetailBean.Rating? =
            checklistDetailBean.rating
        if (ratingBeanData != null) {
            val ratingLevels: List<ChecklistDetailBean.Rating.RatingLevel>? = ratingBeanData.ratingLevel
            if (ratingLevels != null) {
                val ratedLevel: ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel? =
                    checklistSectionItemBean.ratedLevel
                if (ratedLevel != null) {
                    // A ratedLevel whose name is null is shown the same way as no ratedLevel at
                    // all: the "not rated" label in the light text color.
                    val selectedRating: String? = ratedLevel.name
                    if (selectedRating != null) {
                        holder.selectedRatingNameView.text = selectedRating
                        holder.selectedRatingNameView.setTextColor(ThemeUtil.primaryTint)
                    } else {
                        holder.selectedRatingNameView.text =
                            AppContext.getResources().getString(R.string.not_rated_lbl)
                        holder.selectedRatingNameView.setTextColor(
                            AppContext.getResources().getColor(
                                com.garrinix.theming.R.color.adaptiveTextLight,
                                null
                            )
                        )
                    }
                } else {
                    holder.selectedRatingNameView.text =
                        AppContext.getResources().getString(R.string.not_rated_lbl)
                    holder.selectedRatingNameView.setTextColor(
                        AppContext.getResources().getColor(
                            com.garrinix.theming.R.color.adaptiveTextLight,
                            null
                        )
                    )
                }
                // A new RatingAdapter is built on every bind with this item's id and current
                // ratedLevel, so the nested list always reflects the bound item. Selections reach
                // the outer code only through the two lambdas.
                val ratingAdapter = RatingAdapter(
                    checklistSectionItemBean.id, checklistSectionItemBean.ratedLevel,
                    ratingLevels, onRatingItemChecked, onRatingItemUnchecked
                )
                holder.ratingRecycler.adapter = ratingAdapter

                // Any one of these dims the selected rating: the item cannot be rated, a sync is
                // in progress, or the checklist is not held.
                if (!with(ChecklistHelper) { checklistSectionItemBean.canRate() } || checklistOverallSyncStatus == ChecklistSyncStatus.SYNC_IN_PROGRESS || !with(ChecklistHelper) { checklistDetailBean.isHeldChecklist() }
                ) {
                    val ratingAdapter1: RatingAdapter? = holder.ratingRecycler.adapter as RatingAdapter?
                    if (ratingAdapter1 != null) ratingAdapter1.setEnabled(true)

                    // Dims the selected-rating label to 30% opacity as a visual cue for the cases
                    // above.
                    holder.selectedRatingNameView.alpha = 0.3f
                }
            } else {
                // With a rating config but no levels, the rating bar is hidden just as when there
                // is no rating at all.
                holder.ratingBarLayout.visibility = View.GONE
            }
        } else {
            holder.ratingBarLayout.visibility = View.GONE
        }
    }

    /**
     * Configures and updates visibility of "Request Evaluation" button.
     */
    private fun setupRequestEvaluationButton(
        holder: ItemViewHolder,
        checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails
    ) {
        // The button shows only when the item allows re-evaluation and another evaluator exists;
        // either check failing hides it.
        val isEditable = with(ChecklistHelper) { checklistSectionItemBean.canRequestReevaluation() }
        val isVisibile = with(ChecklistHelper) { checklistSectionItemBean.hasOtherEvaluator() }
        if (isEditable && isVisibile) {
            holder.requestEvaluationButton.visibility = View.VISIBLE
            holder.spacer.visibility = View.VISIBLE
            holder.parentRequestLayout.visibility = View.VISIBLE
            // Chooses between the "evaluate again" and "request evaluation" labels for the same
            // button; the click handler sends status "2" in both cases.
            if (with(ChecklistHelper) { checklistSectionItemBean.canRerequestEvaluation() }) {
                holder.requestEvaluationButton.text =
                    AppContext.getResources().getString(R.string.evaluate_again_lbl)
            } else {
                holder.requestEvaluationButton.text =
                    AppContext.getResources().getString(R.string.request_evaluation_lbl)
            }
        } else {
            // The button, spacer and parent layout are hidden together so no empty gap remains in
            // the row.
            holder.requestEvaluationButton.visibility = View.GONE
            holder.spacer.visibility = View.GONE
            holder.parentRequestLayout.visibility = View.GONE
        }
    }

    /**
     * Inflates layout for item view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = GoalCardBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    /**
     * Returns number of items.
     */
    override fun getItemCount(): Int {
        return checklistSectionItemsList.size
    }

    companion object {
        const val ITEM_LIMIT: Int = 8
    }

    // Caches each child view from the binding once, so each bind only reads fields instead of
    // looking views up again.
    class ItemViewHolder internal constructor(binding: GoalCardBinding3) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val itemNameView: AppCompatTextView
        val evaluatorNameView: AppCompatTextView
        val attachmentsView: AppCompatTextView
        val commentInput: EditText
        val commentDateTimeView: AppCompatTextView
        val ratingRecycler: RecyclerView
        val checkBox: AppCompatCheckBox
        val commentLayout: ConstraintLayout
        val requestEvaluationButton: MaterialButton
        val selectedRatingNameView: AppCompatTextView
        val ratingBarLayout: ConstraintLayout
        val ratingSeparator: View
        val spacer: Space
        val parentRequestLayout: ConstraintLayout

        init {
            itemNameView = binding.filterSelectionTitle
            evaluatorNameView = binding.txtDesc
            attachmentsView = binding.txtDesc1
            commentInput = binding.inputText
            commentDateTimeView = binding.txtDesc2
            ratingRecycler = binding.rcvLinesView
            checkBox = binding.checkBox
            commentLayout = binding.llTodoRow
            requestEvaluationButton = binding.cascadeSecondaryButton
            selectedRatingNameView = binding.txtRate
            ratingBarLayout = binding.llTodoRow2
            ratingSeparator = binding.linesDivider
            spacer = binding.space
            parentRequestLayout = binding.llTodoRow3
        }

        private fun dispatchRequestEvaluation(
            checklistBean: ChecklistDetailBean,
            itemClickListener: ItemActionListener,
            checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails,
            v: View?
        ) {
            // Uses the held checklist id, not a section id, together with the item's id.
            itemClickListener.onEvaluationRequested(
                checklistBean.heldChecklistId, checklistSectionItemBean.id,
                "2", checklistSectionItemBean
            )
        }

        private fun dispatchCheckChanged(
            checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails,
            itemClickListener: ItemActionListener,
            holder: ItemViewHolder,
            checklistBean: ChecklistDetailBean, buttonView: CompoundButton?, isChecked: Boolean
        ) {
            // The check event comes from user interaction only, because bindCompletionState
            // removes the listener before setting the state.
            if (isChecked) {
                // An item that forces an evaluation comment cannot be checked while it has no
                // comments. The listener is told to dismiss, and the box is reverted.
                if (checklistSectionItemBean.isForceEvaluationItemComment()
                    && checklistSectionItemBean.isCommentsEmpty()
                ) {
                    itemClickListener.onDismiss()
                    // The listener is still attached here, so this change fires
                    // dispatchCheckChanged again with isChecked false, which calls onItemUnchecked
                    // with "100" after onDismiss.
                    holder.checkBox.isChecked = false
                } else {
                    itemClickListener.onItemChecked(
                        checklistBean.heldChecklistId,
                        checklistSectionItemBean.id, "300"
                    )
                }
            } else {
                itemClickListener.onItemUnchecked(
                    checklistBean.heldChecklistId,
                    checklistSectionItemBean.id, "100"
                )
            }
        }

        private fun dispatchItemClick(
            itemClickListener: ItemActionListener, position: Int,
            checklistBean: ChecklistDetailBean?,
            checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails?,
            isChecklistActionVisible: Boolean, v: View?
        ) {
            // isChecklistActionVisible carries the isEvaluator value computed in onBindViewHolder.
            itemClickListener.onItemClicked(
                position,
                checklistBean,
                checklistSectionItemBean,
                isChecklistActionVisible
            )
        }

        /**
         * Attaches listeners for user interactions.
         */
        fun bindListeners(
            pos: Int,
            checklistSectionItemBean: ChecklistDetailBean.SectionDetails.ItemDetails,
            checklistBean: ChecklistDetailBean,
            listener: ItemActionListener,
            isItemEnabled: Boolean
        ) {
            // pos and the beans are captured at bind time, so a click reports the position and
            // data from this row's last bind.
            itemView.setOnClickListener { it: View? ->
                dispatchItemClick(
                    listener,
                    pos,
                    checklistBean,
                    checklistSectionItemBean,
                    isItemEnabled,
                    it
                )
            }
            // Passed along so dispatchCheckChanged can reset this holder's checkbox when a check
            // is rejected.
            val holder = this
            // Attached after bindCompletionState has set the initial state, so only later user
            // toggles reach the listener.
            checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                dispatchCheckChanged(
                    checklistSectionItemBean,
                    listener,
                    holder,
                    checklistBean,
                    buttonView,
                    isChecked
                )
            }
            // Replaces any click listener left over from a previous bind of this recycled holder.
            requestEvaluationButton.setOnClickListener { it: View? ->
                dispatchRequestEvaluation(
                    checklistBean,
                    listener,
                    checklistSectionItemBean,
                    it
                )
            }
        }
    }
}
