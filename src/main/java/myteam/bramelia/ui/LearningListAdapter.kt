/*
 * Lists LearningBean.Results rows in a RecyclerView through BaseBindingAdapter, diffing on id for
 * identity and on equals for content. Every bind sets the row's item together with the view
 * model's current learning bean. It then restyles and labels the due-date view, so a recycled row
 * does not keep another item's styling or labels.
 */
package myteam.bramelia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.accessibility.AccessibilityUtil
import app.binding2.ItemBinding
import app.core.AppExecutors
import app.myteam.filter.LearningSearchViewModel
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.screens.myteam.bramelia.data.LearningBean
import com.garrinix.screens.myteam.bramelia.data.ResultDescriptions
import com.garrinix.util.ThemeUtil

class LearningListAdapter(private val dataBindingComponent: DataBindingComponent, private val viewModel: LearningSearchViewModel, appExecutors: AppExecutors) :
BaseBindingAdapter<LearningBean.Results, ItemBinding>(appExecutors, object : DiffUtil.ItemCallback<LearningBean.Results>() {
    /**
     * Rows with the same id are treated as the same item and are updated in place instead of being
     * removed and reinserted; equals then decides whether the row rebinds.
     */
    override fun areItemsTheSame(oldItem: LearningBean.Results, newItem: LearningBean.Results): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: LearningBean.Results, newItem: LearningBean.Results): Boolean = oldItem == newItem
}) {

    // attachToParent is false because the RecyclerView attaches the row itself; the shared binding
    // component is passed so its binding adapters apply to the row.
    override fun createViewHolder(parent: ViewGroup) = BindingViewHolder(DataBindingUtil.inflate<ItemBinding>(LayoutInflater.from(parent.context), R.layout.learning_list_layout, parent, false, dataBindingComponent))

    override fun bindItem(binding: ItemBinding, item: LearningBean.Results, position: Int) {
        binding.setResults(item)
        // The count is read when the row binds, so rows already on screen keep the old value until
        // they are bound again.
        // 50 is the id under which the row bindings take the learning bean, whose selected count
        // they show.
        binding.setVariable(50, viewModel.learningBean.value)

        ThemeUtil.applyCompoundDrawableTint(binding.dueDateView)
        binding.dueDateView.setHintTextColor(ThemeUtil.primaryColor)
        ThemeUtil.applyBackgroundTint(binding.dueDateView)
        AccessibilityUtil.enlargeTouchTarget(binding.dueDateView)
        AccessibilityUtil.setRoleDescription(binding.dueDateView, "button")
        // Rebuilt from each item on every bind, so a recycled row does not read out the previous
        // item.
        binding.dueDateView.contentDescription = ResultDescriptions.describe(item)
        AccessibilityUtil.setRoleDescription(binding.container, "button")
    }
}
