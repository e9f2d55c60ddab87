package app.checkins.skill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.TextItemBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder

/**
 * Each string is its own identity, so equal strings count as one row and an edited string is
 * diffed as a removal plus an insertion.
 */
class TextItemAdapter(private val bindingComponent: DataBindingComponent, appExecutors: AppExecutors) :
    BaseBindingAdapter<String, TextItemBinding>
        (appExecutors, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup): BindingViewHolder<TextItemBinding> {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.text_item, parent, false,
            bindingComponent
        ) as TextItemBinding
        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: TextItemBinding, item: String, position: Int) {
        // The layout reads the whole row from this one string.
        binding.text = item
    }

}
