package myteam.bramelia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.binding2.BrameLiaErrorBinding
import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean
import com.garrinix.spc.BR

class ErrorsAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors
) :
    BaseBindingAdapter<SuccessFailureBean.Errors, BrameLiaErrorBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<SuccessFailureBean.Errors>() {
            override fun areItemsTheSame(
                oldItem: SuccessFailureBean.Errors,
                newItem: SuccessFailureBean.Errors
            ): Boolean {
                // Rows are matched by assignee, so DiffUtil treats two errors with the same
                // assigneeId as the same item.
                return oldItem.assigneeId == newItem.assigneeId
            }

            override fun areContentsTheSame(
                oldItem: SuccessFailureBean.Errors,
                newItem: SuccessFailureBean.Errors
            ): Boolean {
                // Relies on Errors equality, so any differing field causes the row to rebind.
                return oldItem == newItem
            }

        }
    ) {
    override fun createBinding(parent: ViewGroup): BindingViewHolder<BrameLiaErrorBinding> {
        // Passing dataBindingComponent lets the row layout's binding adapters use the component
        // supplied by the screen.
        val binding = DataBindingUtil.inflate<BrameLiaErrorBinding>(
            LayoutInflater.from(parent.context),
            R.layout.summary_failure_layout, parent, false, dataBindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: BrameLiaErrorBinding,
        item: SuccessFailureBean.Errors, position: Int
    ) {
        // BR.errors must name a variable declared in assign_learning_error; setVariable ignores
        // unknown names and binds nothing.
        binding.setVariable(BR.errors, item)
    }
}
