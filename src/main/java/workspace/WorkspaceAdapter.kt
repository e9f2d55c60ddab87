/*
 * Adapts paged WorkspaceBean items for a RecyclerView and, while a network state other than the
 * loaded one is set, appends one trailing row that shows that state with a retry action. Layout
 * resource ids serve as view types: getItemViewType picks them, onCreateViewHolder builds the
 * matching holder and onBindViewHolder binds it. setNetworkState compares whether the extra row
 * exists before and after the change and sends the one matching insert, remove or change
 * notification.
 */
package workspace

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.NetworkState
import app.paging.NetworkStateViewHolder
import com.garrinix.R
import com.garrinix.screens.workspace.data.WorkspaceBean
import androidx.paging.PagingDataAdapter

class WorkspaceAdapter(private val retryCallBack: () -> Unit,
                       private val dataBindingComponent: DataBindingComponent,
                       private val callback: (WorkspaceBean?) -> Unit
)
    : PagingDataAdapter<WorkspaceBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WorkspaceBean>() {
            override fun areItemsTheSame(oldItem: WorkspaceBean, newItem: WorkspaceBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: WorkspaceBean, newItem: WorkspaceBean): Boolean {
                // Contents count as equal only when both beans give the same toString text, so a
                // change that toString does not show is not treated as an update.
                return oldItem.toString() == newItem.toString()
            }
        }
    }

    private var networkState: NetworkState? = null
    override fun getItemViewType(position: Int): Int {
        // The extra row is always the last position; with 10 paged items and an error state,
        // itemCount is 11 and position 10 gets the network-state layout.
        if (hasExtraRow() && position == itemCount - 1) {
            return R.layout.network_state_item
        } else {
            return R.layout.workspace_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.workspace_item -> (holder as WorkspaceViewHolder).bind(getItem(position), callback)
            R.layout.network_state_item -> (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list marks a partial update, handled by rebinding just the bean; the
        // cast expects a WorkspaceViewHolder at that position.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            (holder as WorkspaceViewHolder).rebind(item)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.workspace_item -> WorkspaceViewHolder.create(parent, dataBindingComponent)
            R.layout.network_state_item -> NetworkStateViewHolder.create(parent, retryCallBack)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // super.getItemCount() is the paged item count, which is exactly the index the
                // extra row occupies or occupied.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * No row is shown for a null or loaded state.
     */
    private fun hasExtraRow() = networkState != null && networkState != NetworkState.loadedState

    override fun getItemCount() = super.getItemCount() + if (hasExtraRow()) 1 else 0
}
