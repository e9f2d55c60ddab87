/*
 * Shows QuestionBean items in a RecyclerView through data binding, with list diffs computed on the
 * background executor taken from AppExecutors. Rows are inflated from one layout, get theme tints
 * on their true and false buttons, and report a tap by handing the row's current adapter position
 * to the callback given to the constructor. Items count as the same when their questionId matches
 * and as unchanged when they are equal.
 */
package assessment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.QuestionItemBinding4
import app.core.AppExecutors
import app.recycler.BindingViewHolder
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil

class QuestionListAdapter(appExecutors: AppExecutors,
                          private val callback: (Int) -> Unit,
                          diffCallback: DiffUtil.ItemCallback<QuestionBean> =
                              object : DiffUtil.ItemCallback<QuestionBean>() {
                                  override fun areItemsTheSame(oldItem: QuestionBean, newItem: QuestionBean): Boolean {
                                      // Identity is by questionId alone, so an item whose other
                                      // fields change is updated in place rather than removed and
                                      // re-added.
                                      return oldItem.questionId == newItem.questionId
                                  }

                                  override fun areContentsTheSame(oldItem: QuestionBean, newItem: QuestionBean): Boolean {
                                      return oldItem == newItem

                                  }
                              }) :
        ListAdapter<QuestionBean, BindingViewHolder<out ViewDataBinding>>(AsyncDifferConfig.Builder<QuestionBean>(diffCallback)
                .setBackgroundThreadExecutor(appExecutors.backgroundThread())
                .build()) {

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(80, item)
        // Runs the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous question.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding: QuestionItemBinding4 = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_assessment_question, parent, false)
        val holder = BindingViewHolder<ViewDataBinding>(binding)
        // The listener keeps the holder rather than a position, so the position is read at tap
        // time and follows any moves since the row was bound.
        binding.root.setOnClickListener { v -> onItemClicked(this, holder,v) }
        binding.trueButton.setCompoundDrawableTintList(ThemeUtil.checkedTint)
        binding.falseButton.backgroundTintList = ThemeUtil.checkedTint
        return holder
    }

    companion object {
        private fun onItemClicked(adapter: QuestionListAdapter, holder: BindingViewHolder<*>, view: View) {
            adapter.callback(holder.adapterPosition)
        }

    }
}
