/*
 * Shows ReviewListBean rows in a RecyclerView, each with a check icon and a weight field. Tapping
 * a row flips isChecked on the bean itself, redraws the icon and reports +1 or -1 to the
 * CountListener. Typing into a focused weight field writes the text back into the bean's weight.
 * So the list items are changed in place rather than copied.
 */
package app.goals.repository

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DialogInputBinding
import app.goal.ReviewListBean
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil

class GoalReviewAdapter(
    private val listener: CountListener
) : ListAdapter<ReviewListBean, GoalReviewAdapter.ReviewViewHolder>(DiffCallback()) {

    /**
     * Binding also replaces the click listener and the text watcher. A recycled holder then acts
     * only on the item bound last.
     */
    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val item = getItem(position)

        holder.reviewTitle.text = item.name
        holder.reviewStatus.text = item.status
        updateRadioIcon(item.isChecked, holder)

        val weightString = AppContext.getResources().getString(R.string.goal_weight)
        if (item.isWeighted) {
            holder.reviewWeight.text = weightString
            holder.goalWeightEdit.visibility = View.VISIBLE
            holder.goalWeightEdit.setText(item.weight)
        } else {
            holder.goalWeightEdit.visibility = View.GONE
            // The weight must be integer text here, since parseInt throws otherwise. For example,
            // "0" or "-1" shows the N/A text and "5" shows "<weight label> : 5".
            val value = if (Integer.parseInt(item.weight) <= 0) {
                "$weightString: ${AppContext.getResources().getString(R.string.na)}"
            } else {
                "$weightString : ${item.weight}"
            }
            holder.reviewWeight.text = value
        }

        holder.addGoalLayout.setOnClickListener {
            // Passes the adapter in explicitly because the handler lives in the companion object.
            onToggleClick(item, this, holder, it)
        }

        // The old watcher is removed before the new one is added. Otherwise an old watcher would
        // keep writing typed text into a previously bound item.
        holder.weightWatcher?.let { holder.goalWeightEdit.removeTextChangedListener(it) }
        holder.weightWatcher = ReviewTextWatcher(item, holder.goalWeightEdit).also {
            holder.goalWeightEdit.addTextChangedListener(it)
        }
    }

    companion object {
        private fun onToggleClick(
            item: ReviewListBean,
            adapter: GoalReviewAdapter,
            holder: ReviewViewHolder,
            it: View
        ) {
            item.isChecked = !item.isChecked
            adapter.updateRadioIcon(item.isChecked, holder)
            // A row that was just unchecked reports -1 and a row that was just checked reports +1,
            // so the listener can keep a running total.
            adapter.listener.onCountChanged(if (!item.isChecked) -1 else 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = DialogInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder =  ReviewViewHolder(binding)
        // The tint is applied once per holder when it is created, not on every bind.
        ThemeUtil.applyEditTextTint(viewHolder.goalWeightEdit, false)
        return viewHolder
    }

    class ReviewViewHolder(viewBinding: DialogInputBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val addGoalLayout: ConstraintLayout = viewBinding.rootLayout
        val radioImage: ImageView = viewBinding.iconView
        val reviewTitle: TextView = viewBinding.titleView
        val reviewStatus: TextView = viewBinding.subtitleView
        val reviewWeight: TextView = viewBinding.hintView
        val goalWeightEdit: EditText = viewBinding.inputField
        /**
         * This holds the watcher attached at the last bind so the next bind can detach it.
         */
        var weightWatcher: TextWatcher? = null
    }

    /**
     * Both checks use the same equality, so DiffUtil treats "same item" and "same content" alike.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ReviewListBean>() {
        override fun areItemsTheSame(oldItem: ReviewListBean, newItem: ReviewListBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReviewListBean, newItem: ReviewListBean): Boolean {
            return oldItem == newItem
        }
    }

    private class ReviewTextWatcher(
        private val reviewList: ReviewListBean,
        private val editText: EditText
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The focus check stops the setText done during binding from writing back into the
            // bean. Only edits made while the field has focus are saved.
            if (editText.hasFocus()) {
                reviewList.weight = s.toString()
            }
        }
    }


    /**
     * Picks the checked or unchecked radio drawable from the flag and sets it on the holder's
     * icon.
     */
    private fun updateRadioIcon(isSelected: Boolean, holder: ReviewViewHolder) {
        val icon = if (isSelected) {
            AppContext.getResources().getDrawable(R.drawable.ic_radio_check, null)
        } else {
            AppContext.getResources().getDrawable(R.drawable.ic_radio_uncheck, null)
        }
        holder.radioImage.setImageDrawable(icon)
    }

}
