package myteam.bramelia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.binding2.SuccessFailureBinding
import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean
import com.garrinix.spc.BR

class SuccessDetailAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors
) :
    BaseBindingAdapter<SuccessFailureBean.SuccessDetail, SuccessFailureBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<SuccessFailureBean.SuccessDetail>() {
            override fun areItemsTheSame(
                oldItem: SuccessFailureBean.SuccessDetail,
                newItem: SuccessFailureBean.SuccessDetail
            ): Boolean {
                // Identity is the nested learning event id, so two details for the same event
                // count as one item to DiffUtil.
                return oldItem.learningEvent.learningEventId == newItem.learningEvent.learningEventId
            }

            override fun areContentsTheSame(
                oldItem: SuccessFailureBean.SuccessDetail,
                newItem: SuccessFailureBean.SuccessDetail
            ): Boolean {
                // Relies on SuccessDetail equality, so a change anywhere in the item, including
                // its learning event, causes a rebind.
                return oldItem == newItem
            }

        }
    ) {
    override fun createBinding(parent: ViewGroup): BindingViewHolder<SuccessFailureBinding> {
        // Inflated with the owner's binding component so binding adapters used by success_failure
        // resolve.
        val binding = DataBindingUtil.inflate<SuccessFailureBinding>(
            LayoutInflater.from(parent.context),
            R.layout.summary_successful_layout, parent, false, dataBindingComponent
        )
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: SuccessFailureBinding,
        item: SuccessFailureBean.SuccessDetail, position: Int
    ) {
        // BR.succeeded must name a variable declared in success_failure; setVariable ignores
        // unknown names and binds nothing.
        binding.setVariable(BR.succeeded, item)
    }
}
