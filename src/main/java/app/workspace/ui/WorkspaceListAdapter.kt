/*
 * Shows child workspaces as data-bound rows in a RecyclerView via BaseBindingAdapter. The diff
 * matches items by id and compares content by whole-bean equality. bindItem sets the bean and
 * wires row clicks through the companion helper to the constructor's callback. It also fills the
 * page count, the badge and the name line limit from the bean and the app configuration.
 */
package app.workspace.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.WorkspaceItemBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.screens.workspace.data.WorkspaceBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

class WorkspaceListAdapter(
    private val dataBindingComponent: DataBindingComponent, appExecutors: AppExecutors,
    private val onItemClickCallback: (WorkspaceBean) -> Unit) : BaseBindingAdapter<WorkspaceBean,
        WorkspaceItemBinding>(appExecutors,
        object : DiffUtil.ItemCallback<WorkspaceBean>() {
            override fun areItemsTheSame(oldItem: WorkspaceBean, newItem: WorkspaceBean): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Contents compare the whole bean, so an item that keeps its id is rebound by the diff
             * when other fields change.
             */
            override fun areContentsTheSame(oldItem: WorkspaceBean, newItem: WorkspaceBean): Boolean {
                return oldItem == newItem
            }
        }) {
    // Read once when the adapter is built, so a later configuration change does not reach the rows
    // until a new adapter is created.
    private val showBadge: Boolean = AppshellConfiguration.getInstance().getFuncBean().isBadgeEnabled()
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<WorkspaceItemBinding> {
        val binding: WorkspaceItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.child_wslist_item_workspace,
                parent, false, dataBindingComponent)
        return BindingViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(
        binding: WorkspaceItemBinding,
        item: WorkspaceBean,
        position: Int
    ) {
        binding.setWorkspace(item)
        binding.root.setOnClickListener { view ->
            onItemClick(this@WorkspaceListAdapter, item, view)
        }
        // The count is both the plural selector and the format argument, so 1 picks the singular
        // form and 5 picks the plural form showing 5.
        binding.dateView.text = AppContext.getResources()
            .getQuantityString(R.plurals.workspace_page_count,
                item.totalPageCount,
                item.totalPageCount)
        val statusView = binding.statusView
        // Both branches set visibility, because a recycled view may still carry the other state
        // from its previous item.
        if (showBadge) {
            statusView.setVisibility(View.VISIBLE)
            statusView.setTextColor(ThemeUtil.primaryColor)
            statusView.setCompoundDrawableTintList(ThemeUtil.primaryTint)
        }
        else {
            statusView.setVisibility(View.GONE)
        }
        // Evaluated on every bind: tablets allow two lines for the name, other devices one.
        binding.nameView.maxLines = if ((AppshellConfiguration.getInstance().isTablet)) 2 else 1
    }

    companion object {
        private fun onItemClick(
            adapter: WorkspaceListAdapter, bean: WorkspaceBean,
            view: View) {
            adapter.onItemClickCallback(bean)
        }
    }
}
