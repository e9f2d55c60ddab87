/*
 * Feeds paged workspace pages to a RecyclerView and appends one network-state row while the state
 * is set and not loaded. getItemCount, getItemViewType and setNetworkState all derive from
 * shouldShowNetworkState, so the row count, the row type and the change notices stay in step. Page
 * rows bind through WorkspacePageViewHolder and report clicks to callback. The state row gets
 * retryCallBack. Layout resource ids serve as the view type values.
 */
package app.workspace.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import paging.BasePagingAdapter
import app.paging.NetworkState
import app.paging.NetworkStateViewHolder
import com.garrinix.screens.workspace.data.WorkspacePageBean

class WorkspacePagesAdapter(private val retryCallBack: () -> Unit,
                            private val dataBindingComponent: DataBindingComponent, private val callback: (WorkspacePageBean?) -> Unit) :
    BasePagingAdapter<WorkspacePageBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * null means no extra row, the same as loaded.
     */
    private var networkState: NetworkState? = null

    private fun shouldShowNetworkState(): Boolean {
        return networkState != null && networkState != NetworkState.loaded
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            R.layout.workspace_page_base -> {
                (holder as WorkspacePageViewHolder).bind(getItem(position), callback)
            }
            R.layout.network_state_item -> (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    /**
     * A non-empty payload list only rebinds the page data. The cast requires the position to be a
     * page row, not the state row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            (holder as WorkspacePageViewHolder).bindPage(item)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.workspace_page_base -> WorkspacePageViewHolder.create(parent, dataBindingComponent)
            R.layout.network_state_item -> NetworkStateViewHolder.create(parent, retryCallBack)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * Sends the smallest notice. If the extra row appears or disappears, it inserts or removes at
     * super.getItemCount(), which counts only pages and so is the index of that row. If the row
     * stays but the state differs, it refreshes the last row. Example with 10 pages: loaded to
     * loading inserts row 10, then loading to error changes row 10.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = networkState
        val hadExtraRow = shouldShowNetworkState()
        networkState = newNetworkState
        val hasExtraRow = shouldShowNetworkState()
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
     * Pages plus one while the state row shows, for example 10 pages while loading gives 11.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (shouldShowNetworkState()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position can be the state row, and only while it is shown.
        return if (shouldShowNetworkState() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.workspace_page_base
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WorkspacePageBean>() {
            override fun areItemsTheSame(
                oldItem: WorkspacePageBean,
                newItem: WorkspacePageBean
            ): Boolean {
                // Identity and contents both compare toString output, so an item counts as the
                // same only when that text is equal. Any change in it shows as a removal plus an
                // insertion rather than an update.
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(oldItem: WorkspacePageBean, newItem: WorkspacePageBean): Boolean {
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
