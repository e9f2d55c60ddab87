/*
 * Binds team members into switch rows of team_person_layout. Each row gets its person, the shared
 * list model and the filter view model as layout variables. Toggling a row's switch writes the
 * choice straight into that person's isMandatorySelected and rewrites the switch's spoken
 * description. Diffing keys rows by personId.
 */
package myteam.bramelia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.myteam.filter.LearningRequirementViewModel
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.binding2.PersonItemBinding
import com.garrinix.screens.myteam.bramelia.data.PersonListModel
import com.garrinix.screens.myteam.bramelia.data.PersonListModel.PersonBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import com.garrinix.spc.BR

class PersonListAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val viewModel: LearningRequirementViewModel,
    private val bean: PersonListModel?
) : BaseBindingAdapter<PersonBean, PersonItemBinding>(appExecutors, object :
    DiffUtil.ItemCallback<PersonBean>() {
    override fun areItemsTheSame(oldItem: PersonBean, newItem: PersonBean): Boolean {
        // Identity is the profile's personId, so the same person in a refreshed list keeps its
        // row.
        return oldItem.basicProfile.personId == newItem.basicProfile.personId
    }

    override fun areContentsTheSame(oldItem: PersonBean, newItem: PersonBean): Boolean {
        return oldItem == newItem
    }
}) {
    private fun onPersonSelectionChanged(bean: PersonBean, binding: PersonItemBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // The item object itself is mutated, so the selection lives in the list data and survives
        // rebinding of the row.
        bean.isMandatorySelected = isChecked
        val label = AppContext.getResources().getString(R.string.txt_selected)
        // Checked gives the selected label followed by fullName, while unchecked gives just the
        // name, so screen readers announce the state only when the switch is on.
        if(isChecked) {
            binding.activeSwitch.setContentDescription(label
                    + " "
                    + bean.basicProfile.fullName
                    + "  ")
        } else {
            binding.activeSwitch.setContentDescription(bean.basicProfile.fullName
                    + " ")
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PersonItemBinding> {
        val binding = DataBindingUtil.inflate<PersonItemBinding>(
            LayoutInflater.from(parent.getContext()),
            R.layout.team_person_layout, parent, false, dataBindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: PersonItemBinding, item: PersonBean, position: Int) {
        binding.setVariable(BR.personBean, item)
        binding.setVariable(BR.personListModel, bean)
        binding.setVariable(BR.viewModel, viewModel)
        // The listener is replaced on every bind, so a recycled switch updates the person now
        // shown and not the one bound to it before.
        binding.activeSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onPersonSelectionChanged(item, binding, buttonView, isChecked) }
        val view = binding.activeSwitch
        ThemeUtil.applySwitchTint(view)
    }
}
