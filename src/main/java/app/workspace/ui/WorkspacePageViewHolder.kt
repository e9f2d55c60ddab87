/*
 * Binds one workspace page row. Data binding delivers the page to the layout, and a click passes
 * the page back to the caller's callback. The status label, title line limit and author/date line
 * are set by hand. Whether the label shows is read from the app's feature configuration when each
 * holder is built. create inflates list_item_pagetab with the supplied binding component and is
 * how the adapter builds these holders.
 */
package app.workspace.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.WorkspacePageBaseBinding
import com.garrinix.screens.workspace.data.WorkspacePageBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

class WorkspacePageViewHolder(
    private val binding: WorkspacePageBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once at construction, so a changed setting reaches only holders created afterwards.
     */
    private val showStatusLabel: Boolean = AppshellConfiguration.getInstance().getFuncBean().isBadgeEnabled()
    fun bind(
        post: WorkspacePageBean?,
        callback: (WorkspacePageBean?) -> Unit
    ) {
        bindPage(post)
        // The listener captures this bind's post, so a recycled holder reports the page it
        // currently shows, not an earlier one.
        binding.root.setOnClickListener { onPageClicked(callback, post, it) }
        when{
            showStatusLabel->{
                binding.thirdText.visibility=View.VISIBLE
                binding.thirdText.setTextColor(ThemeUtil.primaryColor)
                binding.thirdText.compoundDrawableTintList = ThemeUtil.primaryTint
            }
            else->{
                binding.thirdText.visibility=View.GONE               }
        }
        // Tablets allow two lines for the first text, other devices one.
        binding.firstText.maxLines = if(AppshellConfiguration.getInstance().isTablet) 2 else 1
        // A null post leaves secondText with whatever an earlier bind set on this recycled view.
        post?.let {
            // Any status containing "draft" uses the modified wording. Both formats take the
            // creator's name and the creation date's locale text.
            if(it.status.contains("draft")){
                binding.secondText.text = AppContext.getResources().getString(R.string.mobile_postModifiedFormat,it.createdBy.name,it.createdOn.date.locale)
            }else{
                binding.secondText.text = AppContext.getResources().getString(R.string.mobile_postCreatedFormat,it.createdBy.name,it.createdOn.date.locale)
            }
        }
    }
    /**
     * The adapter also calls this alone for payload updates. Those refresh the page data but keep
     * the existing click listener, label and second line.
     */
    fun bindPage(item: WorkspacePageBean?) {
        binding.setWorkspacePage(item)
    }

    private fun onPageClicked(
        callback: (WorkspacePageBean?) -> Unit,
        post: WorkspacePageBean?,
        view: View
    ) {
        callback(post)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            dataBindingComponent: DataBindingComponent
        ): RecyclerView.ViewHolder {
            val binding =
                DataBindingUtil.inflate<WorkspacePageBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_pagetab, parent, false,
                    dataBindingComponent
                )
            return WorkspacePageViewHolder(binding)
        }

    }
}
