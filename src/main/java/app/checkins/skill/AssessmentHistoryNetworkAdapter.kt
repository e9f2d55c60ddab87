/*
 * Feeds paged AssessmentHistoryBean rows into a RecyclerView and adds one footer row that shows
 * the current NetworkState. PagingDataAdapter supplies the items. setNetworkState decides whether
 * the footer exists and sends RecyclerView the insert, remove or change event it needs.
 * getItemCount and getItemViewType add that extra last position on top of the paged count. The
 * view type is a layout resource id, and onCreateViewHolder and onBindViewHolder switch on it to
 * pick AssessmentHistoryViewHolder or NetworkStateViewHolder.
 */
package app.checkins.skill

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.NetworkState
import app.paging.NetworkStateViewHolder
import com.garrinix.screens.checkins.data.AssessmentHistoryBean

internal class AssessmentHistoryNetworkAdapter(
        retryCallBack: () -> Unit,
        dataBindingComponent: DataBindingComponent)
    : PagingDataAdapter<AssessmentHistoryBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val dataBindingComponent: DataBindingComponent
    private val retryCallback: () -> Unit
    /**
     * The state shown by the footer. It is null until setNetworkState is first called, and while
     * it is null no footer row exists.
     */
    private var networkState: NetworkState? = null

    init {
        this.retryCallback = retryCallBack
        this.dataBindingComponent = dataBindingComponent
    }

    /**
     * @return true if footer is showing.
     */
    private fun shouldShowFooter(): Boolean {
        // The footer exists whenever a state is set and it is not loaded; a null state means
        // no footer.
        return networkState != null && networkState != NetworkState.loaded
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The view type comes from getItemViewType, so only the last position can be the footer,
        // and only while shouldShowFooter is true.
        when (getItemViewType(position)) {
            R.layout.overall_proficiency_history_item -> (holder as AssessmentHistoryViewHolder).bind(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateViewHolder).bind(networkState)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // With payloads the row is rebound with the current item;
        // without them a full bind runs.
        if (payloads.isNotEmpty()) {
            val item = getItem(position)
            (holder as AssessmentHistoryViewHolder).bind(item)
        } else
            onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.overall_proficiency_history_item -> return AssessmentHistoryViewHolder.create(parent, dataBindingComponent)
            R.layout.network_state_item -> return NetworkStateViewHolder.create(parent, retryCallback)
        }
        // Reached only when viewType is neither of the two layout ids that getItemViewType can
        // return.
        throw IllegalArgumentException("unknown view type $viewType")
    }

    /**
     * @param newNetworkState the network view item.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        // The footer check must run both before and after the field is assigned, because
        // shouldShowFooter reads the field itself.
        val hadExtraRow = shouldShowFooter()
        this.networkState = newNetworkState
        val hasExtraRow = shouldShowFooter()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // super.getItemCount() counts only the paged items, so it is the footer's index.
                // With 10 items, the footer at position 10 is removed.
                notifyItemRemoved(super.getItemCount())
            } else {
                // With 10 items, going from null or loaded to a loading state inserts the footer
                // at position 10.
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            // The footer stays but its state differs, so only that row is rebound. itemCount
            // already includes the footer, so 10 items give index 10.
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        // The footer adds exactly one position past the paged items. 10 items plus a footer give
        // 11.
        return super.getItemCount() + if (shouldShowFooter()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With a footer and 10 items, only position 10 gets the footer layout. All other positions
        // are item rows.
        return if (shouldShowFooter() && position == itemCount - 1) {
            R.layout.network_state_item
        } else R.layout.overall_proficiency_history_item
    }

    companion object {

        /**
         * Both identity and content compare the beans' toString output. Any change in that text
         * counts as a different item, so the row is removed and a new one inserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AssessmentHistoryBean>() {
            override fun areItemsTheSame(oldItem: AssessmentHistoryBean, newItem: AssessmentHistoryBean): Boolean {
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(oldItem: AssessmentHistoryBean, newItem: AssessmentHistoryBean): Boolean {
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
