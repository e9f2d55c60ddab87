/*
 * Binds one WorkspaceBean to a data-bound list_item_workspace row and forwards row clicks to a
 * callback with that bean. create inflates the binding with the supplied DataBindingComponent and
 * themes the status text; bind fills the whole row, while rebind only swaps the bound bean for
 * partial updates.
 */
package workspace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.WorkspaceItemBindingBase
import com.garrinix.R
import com.garrinix.screens.workspace.data.WorkspaceBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

class WorkspaceViewHolder(private val binding: WorkspaceItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, dataBindingComponent: DataBindingComponent): RecyclerView.ViewHolder {
            val view = DataBindingUtil.inflate<WorkspaceItemBindingBase>(LayoutInflater.from(parent.context), R.layout.list_item_workspace, parent, false,dataBindingComponent)
            view.statusText.compoundDrawableTintList = ThemeUtil.primaryTint
            view.statusText.setTextColor(ThemeUtil.primaryColor)
            return WorkspaceViewHolder(view)
        }
    }

    /**
     * Read once per holder at construction, so a later change to the flag reaches only holders
     * created afterwards.
     */
    private val tintEnabled = AppshellConfiguration.instance.funcBean.isRatingEnabled

    fun bind(post: WorkspaceBean?, callback: (WorkspaceBean?) -> Unit) {
        binding.setWorkspace(post)
        binding.root.setOnClickListener {
            callback(post)
        }
        // totalPageCount both selects the plural form and fills in the number, with 0 used when
        // the bean is null.
        binding.dateText.text = AppContext.resources.getQuantityString(R.plurals.days, post?.totalPageCount ?: 0, post?.totalPageCount ?: 0)
        if (tintEnabled) {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.setTextColor(ThemeUtil.primaryColor)
            binding.statusText.compoundDrawableTintList = ThemeUtil.primaryTint
        } else {
            binding.statusText.visibility = View.GONE
        }
        // Tablets allow two title lines, other devices one.
        binding.titleText.maxLines = if (AppshellConfiguration.instance.isTablet) 2 else 1
    }

    fun rebind(item: WorkspaceBean?){
        binding.setWorkspace(item)
    }

}
