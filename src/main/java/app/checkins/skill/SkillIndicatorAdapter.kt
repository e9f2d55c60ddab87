/*
 * Shows SkillBehaviouralIndicatorBean rows through BaseBindingAdapter. Each row inflates its
 * layout with the given DataBindingComponent and receives its bean as a binding variable. The diff
 * callback given in the constructor keys rows on their index, so an edited bean keeps its row and
 * is only rebound.
 */
package app.checkins.skill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.binding2.SkillIndicatorBinding
import com.garrinix.screens.checkins.data.SkillBehaviouralIndicatorBean

internal class SkillIndicatorAdapter(private val dataBindingComponent: DataBindingComponent,
                                     appExecutors: AppExecutors)
    : BaseBindingAdapter<SkillBehaviouralIndicatorBean, SkillIndicatorBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<SkillBehaviouralIndicatorBean>() {
            override fun areItemsTheSame(oldItem: SkillBehaviouralIndicatorBean, newItem: SkillBehaviouralIndicatorBean): Boolean {
                // Items match by their index value compared with ===; content compares the whole bean,
                // so an item keeping its index is rebound when its other fields change.
                return oldItem.index === newItem.index
            }

            override fun areContentsTheSame(oldItem: SkillBehaviouralIndicatorBean, newItem: SkillBehaviouralIndicatorBean): Boolean {
                return oldItem == newItem
            }
        }) {

    // The row is not attached to the parent at inflation, because RecyclerView attaches it. The
    // DataBindingComponent is passed so the layout's binding adapters can use it.
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SkillIndicatorBinding> {
        val binding = DataBindingUtil.inflate<SkillIndicatorBinding>(
                LayoutInflater.from(parent.context),
                R.layout.bi_item,
                parent,
                false,
                dataBindingComponent)

        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: SkillIndicatorBinding, item: SkillBehaviouralIndicatorBean, position: Int) {
        // Setting the bean is the whole bind step. Everything shown in the row comes from the
        // layout's own binding expressions.
        binding.setSkill(item)
    }
}
