/*
 * Shows the proficiency levels as a list, one row per level, with all content drawn by the
 * layout's data binding from the bound level.
 */
package app.evrira.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.ProficiencyBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.R
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean

class ProficiencyLevelAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
   ) : BaseBindingAdapter<CompetencyDetailsBean.ProficiencyLevels, ProficiencyBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<CompetencyDetailsBean.ProficiencyLevels>() {
        /**
         * Rows are keyed and compared by name alone, so two levels with the same name count as one
         * unchanged row, and a change to any other field does not rebind it.
         */
        override fun areItemsTheSame(
            oldItem: CompetencyDetailsBean.ProficiencyLevels,
            newItem: CompetencyDetailsBean.ProficiencyLevels
        ) = oldItem.name == newItem.name

        override fun areContentsTheSame(
            oldItem: CompetencyDetailsBean.ProficiencyLevels,
            newItem: CompetencyDetailsBean.ProficiencyLevels
        ) = oldItem.name == newItem.name
    }
) {

    // Only inflates the row; unlike the other adapters, no styling is applied to the new view.
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ProficiencyBinding> {
        val binding = DataBindingUtil.inflate<app.binding2.ProficiencyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_skill_proficiency,
            parent,
            false, dataBindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: ProficiencyBinding,
        item: CompetencyDetailsBean.ProficiencyLevels,
        position: Int
    ) {
        // Rendering comes entirely from the layout's data binding of the level.
        binding.setLevel(item)
    }
}
