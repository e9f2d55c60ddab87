/*
 * Shows skill proficiency levels as data-bound rows. createViewHolder inflates proficiency_item
 * with the given binding component, and bindItem sets each level bean on that row's binding.
 */
package app.checkins.skill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.SkillLevelBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean

class ProficiencyLevelAdapter(
    private val bindingComponent: DataBindingComponent,
    appExecutors: AppExecutors
) :
    BaseBindingAdapter<SkillProficiencyLevelBean, SkillLevelBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<SkillProficiencyLevelBean>() {
            /**
             * Two beans with the same proficiencyName count as the same row even when other fields
             * differ; areContentsTheSame then decides whether that row is rebound.
             */
            override fun areItemsTheSame(oldItem: SkillProficiencyLevelBean, newItem: SkillProficiencyLevelBean): Boolean
                    = oldItem.proficiencyName == newItem.proficiencyName

            /**
             * Contents compare the whole bean, so a change in any field of the bean rebinds an
             * existing row.
             */
            override fun areContentsTheSame(oldItem: SkillProficiencyLevelBean, newItem: SkillProficiencyLevelBean): Boolean
                    = oldItem == newItem
        }
    ) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SkillLevelBinding> {
        // The cast holds only while proficiency_item's generated binding is SkillLevelBinding; any
        // other binding type throws ClassCastException here.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.proficiency_item, parent,
            false,
            bindingComponent
        ) as SkillLevelBinding
        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: SkillLevelBinding, item: SkillProficiencyLevelBean, position: Int) {
        binding.skillLevel = item
    }
}
