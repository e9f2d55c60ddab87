/*
 * Lists evaluators with a radio-style icon. Tapping a row flips the bean's isChecked in place,
 * redraws the icon at once and reports the item and position to callBack. bindItem restores the
 * icon from isChecked, so selection lives on the beans, not on the views. The title combines the
 * first role with the requested-on date when either is present.
 */
package attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.garrinix.screens.learning.taskMVVM.data.model.TaskEvaluatorBean
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.core.AppExecutors
import app.binding2.TaskEvaluatorItemBinding

/**
 * callBack receives the bean after its isChecked has already been flipped, together with the
 * position captured at bind time.
 */
class TaskEvaluatorAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val callBack : (TaskEvaluatorBean, Int) -> Unit,
    appExecutors: AppExecutors
) :
    BaseBindingAdapter<TaskEvaluatorBean, TaskEvaluatorItemBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<TaskEvaluatorBean>() {
            override fun areItemsTheSame(
                oldItem: TaskEvaluatorBean,
                newItem: TaskEvaluatorBean
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TaskEvaluatorBean,
                newItem: TaskEvaluatorBean
            ): Boolean {
                return oldItem.id == newItem.id
            }

        }
    ) {


    // The toggle comes first so that both the icon and the callback see the new value. The icon is
    // drawn straight into this binding rather than waiting for a rebind.
    private fun onItemClick(item: TaskEvaluatorBean, binding:TaskEvaluatorItemBinding, position: Int, view: View?) {
        item.isChecked = !item.isChecked
        setCheckedIcon(item.isChecked, binding)
        callBack(item,position)

    }

    // Checked rows get ic_radio_selected with the primary tint. Unchecked rows clear the tint to
    // null so a recycled view does not keep a tint left over from an earlier checked row.
    private fun setCheckedIcon(isChecked: Boolean, binding: TaskEvaluatorItemBinding) {
        if (isChecked) {
            val icon = AppContext.getResources().getDrawable(R.drawable.ic_radio_selected,null)
            binding.iconView.imageTintList = ThemeUtil.primaryTint
            binding.iconView.setImageDrawable(icon)
        } else {
            val icon = AppContext.getResources().getDrawable(R.drawable.ic_ico_radiocheckon,null)
            binding.iconView.imageTintList = null
            binding.iconView.setImageDrawable(icon)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TaskEvaluatorItemBinding> {
        return BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_task_evaluator_list,
                parent,
                false,
                dataBindingComponent
            )
        )
    }

    override fun bindItem(binding: TaskEvaluatorItemBinding, item: TaskEvaluatorBean, position: Int) {
        // The variable is set first, and then subtitleText is written directly with fullName.
        binding.setTaskEvaluator(item)
        binding.subtitleText.text = item.fullName

        setCheckedIcon(item.isChecked,binding)

        // Only the first role is shown; role stays null when roles is null or empty.
        var role : String? = null
        if (item.roles != null && item.roles!!.isNotEmpty()) {
            role = item.roles!![0]
        }

        // With both a date and a role, the title is the role, a bar and the requested_on string.
        // With only the date, it is just the requested_on string. Without a date, the title is the
        // role, and a null role clears the text.
        item.requestedOn?.let {
            binding.titleText.text = role?.let { roleName ->
                "$roleName | ${
                    AppContext.getResources().getString(
                        R.string.requested_on,
                        it.dateInUserTimeZone
                    )
                }"
            } ?: AppContext.getResources().getString(R.string.requested_on, it.dateInUserTimeZone)
        } ?: run {
            binding.titleText.text = role
        }
        // The click target is contentLayout, and the position it passes is the one from this bind.
        binding.contentLayout.setOnClickListener { view ->
            onItemClick(item,binding, position, view)
        }
    }


}
