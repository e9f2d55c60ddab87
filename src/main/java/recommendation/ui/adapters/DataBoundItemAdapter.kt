/*
 * Shows rating rows in a recycler list: the base adapter gets a diff callback and the executors,
 * and this class inflates each row with the supplied binding component and hands each RatingModel
 * to the row's binding.
 */
package recommendation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.binding2.RatingRowBinding
import com.garrinix.R
import io.RatingModel

class DataBoundItemAdapter(private val dataBindingComponent: DataBindingComponent,
                           appExecutors: AppExecutors)
    : BaseBindingAdapter<RatingModel, RatingRowBinding>(appExecutors,
        object : DiffUtil.ItemCallback<RatingModel>() {
            /**
             * Identity and content both compare hashCode, so two models with equal hash codes
             * count as the same unchanged row and are not rebound.
             */
            override fun areItemsTheSame(oldItem: RatingModel, newItem: RatingModel): Boolean =
                    oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(oldItem: RatingModel, newItem: RatingModel): Boolean =
                    oldItem.hashCode() == newItem.hashCode()
        }) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RatingRowBinding> {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<RatingRowBinding>(LayoutInflater.from(parent.context),
                R.layout.lxp_content_rating_item, parent, false, dataBindingComponent)
        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: RatingRowBinding, item: RatingModel, position: Int) {
        binding.setViewModel(item)
    }

}
