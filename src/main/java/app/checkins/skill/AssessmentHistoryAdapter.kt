/*
 * Shows a plain list of AssessmentHistoryBean rows, each drawn by AssessmentHistoryViewHolder.
 * ListAdapter diffs each submitted list against the previous one on a background thread, using the
 * nested callback, and then calls onBindViewHolder for the rows that changed.
 */
package app.checkins.skill

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.checkins.data.AssessmentHistoryBean

/**
 * The DataBindingComponent is only passed on to AssessmentHistoryViewHolder.create, so every row
 * is inflated with it. Every position is one item row, so the holder cast in onBindViewHolder
 * always holds.
 */
internal class AssessmentHistoryAdapter(private val dataBindingComponent: DataBindingComponent) :
        ListAdapter<AssessmentHistoryBean, RecyclerView.ViewHolder>(AssessmentHistoryDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val assessmentHistoryBean = getItem(position)
        (holder as AssessmentHistoryViewHolder).bind(assessmentHistoryBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AssessmentHistoryViewHolder.create(parent, dataBindingComponent)
    }

    /**
     * Both checks use the bean's equals, so a bean with any changed field counts as a different
     * item: DiffUtil removes the old row and inserts a new one rather than rebinding it in place.
     */
    class AssessmentHistoryDiffCallback : DiffUtil.ItemCallback<AssessmentHistoryBean>() {
        override fun areItemsTheSame(oldItem: AssessmentHistoryBean, newItem: AssessmentHistoryBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AssessmentHistoryBean, newItem: AssessmentHistoryBean): Boolean {
            return oldItem == newItem
        }
    }
}
