/*
 * Pages TaskCommentsBean rows and adds one network-state row after them whenever networkState is
 * non-null and not runningState. getItemCount and getItemViewType both ask hasVisibleState, so
 * that row is always the last position. Changing the state through setNetworkState sends the
 * matching insert, remove or change notification. Layout ids double as view types.
 */
package attachment

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.learning.taskMVVM.data.model.TaskCommentsBean
import com.garrinix.spc.R
import app.paging.NetworkState
import app.paging.NetworkStateViewHolder

class TaskCommentsAdapter(
    private val retryCallBack: () -> Unit,
    private val dataBindingComponent: DataBindingComponent,
    private val callback: (TaskCommentsBean?) -> Unit
) : PagingDataAdapter<TaskCommentsBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private var networkState: NetworkState? = null


    /**
     * A null state or runningState means no extra row; any other state adds one.
     */
    private fun hasVisibleState(): Boolean {
        val networkState = networkState
        return networkState != null && networkState != NetworkState.runningState
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.task_comment_item -> (holder as TaskCommentViewHolder).bind(
                getItem(position),
                callback
            )

            R.layout.network_state_item -> (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    /**
     * Any non-empty payload list rebinds only the comment data and keeps the existing click
     * listener. An empty list falls through to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            val posts = getItem(position)
            (holder as TaskCommentViewHolder).updateTaskComment(posts)
        } else {
            onBindViewHolder(holder, position)
        }

    }

    /**
     * viewType is the layout id returned by getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.task_comment_item -> TaskCommentViewHolder.create(parent, dataBindingComponent);
            R.layout.network_state_item -> NetworkStateViewHolder.create(parent, retryCallBack)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * super.getItemCount() is the paged count without the extra row, so it is also the index of
     * that row. With 10 comments, going from null to an error state inserts at 10, and going back
     * to runningState removes at 10. Switching between two different visible states changes index
     * itemCount - 1, which is 10.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow: Boolean = hasVisibleState()
        this.networkState = newNetworkState
        val hasExtraRow: Boolean = hasVisibleState()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * For example, 10 paged comments plus a visible state gives 11 rows.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasVisibleState()) 1 else 0
    }

    /**
     * Without a visible state, every position, the last one included, is a comment row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasVisibleState() && position == itemCount - 1) R.layout.network_state_item else R.layout.task_comment_item
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TaskCommentsBean>() {
            override fun areItemsTheSame(oldItem: TaskCommentsBean, newItem: TaskCommentsBean): Boolean {
                return oldItem.id == newItem.id
            }

            // Returning false makes DiffUtil treat every item matched by id as changed, so all
            // matched rows rebind.
            override fun areContentsTheSame(oldItem: TaskCommentsBean, newItem: TaskCommentsBean): Boolean {
                return false
            }

        }
    }
}
