/*
 * Shows paged learning items in a RecyclerView and adds one footer row for the network state
 * whenever that state is set and is not running. Layout resource ids double as view type codes:
 * onCreateViewHolder builds a holder from the type, and onBindViewHolder casts back to it.
 * getItemCount, getItemViewType and setNetworkState all rely on shouldShowFooter, so the footer
 * row is always the last position. setNetworkState compares the row count before and after a
 * change to send the matching insert, remove or change notification.
 */
package catalog.learninglist

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.NetworkState
import app.paging.NetworkStateViewHolder
import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel
import paging.BasePagingAdapter

class LearningListAdapter(
    private val retryCallback: () -> Unit,
    private val dataBindingComponent: DataBindingComponent,
    private val clickHandler: CatalogRibbonAdapter.ClickHandler
) : BasePagingAdapter<LearningModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private var networkState: NetworkState? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The cast holds because onCreateViewHolder creates a NetworkStateViewHolder for
            // exactly this type.
            R.layout.layout_network_state -> (holder as NetworkStateViewHolder).bind(networkState)
            R.layout.abstract_learning_card -> {
                val item = getItem(position)
                // A null item leaves the reused card as it was.
                if (item != null) {
                    (holder as LearningItemViewHolder?)!!.bind(
                        item,
                        clickHandler
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // Any non-empty payload triggers only the description refresh, which casts to
        // LearningItemViewHolder. Payload updates are therefore expected only for item rows.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            (holder as LearningItemViewHolder?)!!.updateContentDescription(item)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.abstract_learning_card -> LearningItemViewHolder.create(
                parent,
                dataBindingComponent
            )
            R.layout.layout_network_state -> NetworkStateViewHolder.create(
                parent,
                retryCallback
            )
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    private fun shouldShowFooter(): Boolean {
        return networkState != null && networkState != NetworkState.running
    }

    override fun getItemCount(): Int {
        // The footer adds one row. Example: 10 loaded items with an error state give 11 rows.
        return super.getItemCount() + if (shouldShowFooter()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer takes the final position. Example: with 11 rows, position 10 is the footer
        // and positions 0 to 9 are cards.
        return if (shouldShowFooter() && position == itemCount - 1) {
            R.layout.layout_network_state
        } else {
            R.layout.abstract_learning_card
        }
    }

    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState: NetworkState? = networkState
        val previousExtraRow = shouldShowFooter()
        networkState = newNetworkState
        val hasExtraRow = shouldShowFooter()
        // When footer visibility flips, it is removed or inserted at super.getItemCount(), the
        // index just past the last item. If the footer stays visible but the state changes (e.g.
        // from one error to another), only that last row is rebound.
        if (previousExtraRow != hasExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LearningModel> = object : DiffUtil.ItemCallback<LearningModel>() {
            override fun areContentsTheSame(oldItem: LearningModel, newItem: LearningModel): Boolean {
                // Contents are compared through toString(), so a change is detected only if
                // LearningModel's toString includes the changed field.
                return (oldItem.toString() == newItem.toString())
            }

            override fun areItemsTheSame(oldItem: LearningModel, newItem: LearningModel): Boolean {
                // Item identity relies on LearningModel's equals, so two items count as the same
                // row exactly when they are equal.
                return oldItem == newItem
            }
        }
    }
}
