/*
 * Lists learner evaluations in a RecyclerView, one row per item, and routes each row's action
 * button to a listener supplied by the caller. Rows are inflated from item_class_evaluation and
 * filled by the view holder's bind. New lists are diffed by full equality.
 */
package app.classdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ButtonRowBinding
import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel
import com.garrinix.util.AppContext
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil

class LearnerEvaluationAdapter(
    private val clickHandler: OnEvaluationClickListener

) : ListAdapter<LearnerEvaluationModel, LearnerEvaluationAdapter.LearnerEvaluationViewHolder>(LearnerEvaluationDiffCallback()) {

    /**
     * Receives the item that was captured when the row was last bound.
     */
    interface OnEvaluationClickListener {
        fun onItemClick(item: LearnerEvaluationModel)
    }

    /**
     * Bind the ListAdapter to RecyclerView
     * @param holder holder instance
     * @param position item position
     */
    override fun onBindViewHolder(holder: LearnerEvaluationViewHolder, position: Int) { holder.bind(getItem(position), clickHandler) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnerEvaluationViewHolder {
        val binding = DataBindingUtil.inflate<ButtonRowBinding>(LayoutInflater.from(parent.context), R.layout.item_class_evaluation, parent, false)
        return LearnerEvaluationViewHolder(binding)
    }

    /**
     * separate logic for comparing items in list
     */
    class LearnerEvaluationDiffCallback : DiffUtil.ItemCallback<LearnerEvaluationModel>() {

        /**
         * Both checks use the model's equality, so an item with any changed field counts as a
         * different item. DiffUtil then removes and reinserts its row instead of updating it in
         * place. areContentsTheSame is only reached for items already judged the same, so it
         * returns true there.
         */
        override fun areItemsTheSame(oldItem: LearnerEvaluationModel, newItem: LearnerEvaluationModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LearnerEvaluationModel, newItem: LearnerEvaluationModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holder instance for ListAdapter Generic
     * @property binding item binder instance
     */
   class LearnerEvaluationViewHolder(private val binding: ButtonRowBinding) : RecyclerView.ViewHolder(binding.root) {

       /**
        * The clicked view is ignored, and only the item reaches the listener.
        */
       private fun handleClick(clickHandler: OnEvaluationClickListener, item: LearnerEvaluationModel, v: View?) {
           clickHandler.onItemClick(item)
       }

       /**
        * Bind the data to UI item
        */
       fun bind(item: LearnerEvaluationModel, clickHandler: OnEvaluationClickListener) {

           // Tint and button style are applied again on every bind, so a recycled row always
           // carries the current primary theme.
           ImageViewCompat.setImageTintList(binding.iconView, ThemeUtil.primaryTint)
           ThemeUtil.applyPrimaryButtonStyle(binding.actionButton)

           binding.messageText.text = item.evaluationName

           // isActive is compared with true, so a null value hides the button just as false does.
           if (item.isActive == true) {
               binding.actionButton.visibility = View.VISIBLE
           } else {
               binding.actionButton.visibility = View.GONE
           }
           // The listener is replaced on each bind, so a recycled row reports its current item
           // rather than the item it showed before.
           binding.actionButton.setOnClickListener { v: View? -> this.handleClick(clickHandler, item, v) }

           // Tag rows follow a fixed order: submitted, expired, completed, each added only when
           // its date is present. For example, an item with dateSubmitted and dateCompleted but no
           // dateExpired gets two rows, submitted first. Labels come from the application context,
           // not from the row's view.
           val tags: MutableList<Pair<String, String>> = ArrayList()
           if (item.dateSubmitted != null) {
               tags.add(Pair(AppContext.getContext().getString(R.string.hint_evaluation_submitted_date), item.dateSubmitted?.dateInUserTimeZone ?: ""))
           }
           if (item.dateExpired != null) {
               tags.add(Pair(AppContext.getContext().getString(R.string.hint_evaluation_expired_date), item.dateExpired?.dateInUserTimeZone ?: ""))
           }
           if (item.dateCompleted != null) {
               tags.add(Pair(AppContext.getContext().getString(R.string.hint_evaluation_completed_date), item.dateCompleted?.dateInUserTimeZone ?: ""))
           }
           LayoutFactory.addTagRows(binding.container, tags)
       }
    }
}
