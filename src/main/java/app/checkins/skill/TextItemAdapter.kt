/*
 * Lists plain strings in data-bound rows inflated from group_item and sets each string as the
 * row's text. Strings are compared by value for both identity and contents, so an edited string
 * counts as a removal plus an insertion.
 */
package app.checkins.skill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.TextItemBinding4
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder

class TextItemAdapter(private val bindingComponent: DataBindingComponent, appExecutors: AppExecutors) :
    BaseBindingAdapter<String, TextItemBinding4>
        (appExecutors, object : DiffUtil.ItemCallback<String>() {
        /**
         * With value equality, repeated strings such as two entries "A" have the same identity,
         * and each matches the other in the diff.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TextItemBinding4> {
        // The cast holds only while group_item's generated binding is TextItemBinding4.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.group_item, parent, false,
            bindingComponent
        ) as TextItemBinding4
        return BindingViewHolder(binding)
    }

    override fun bindItem(binding: TextItemBinding4, item: String, position: Int) {
        binding.setText(item)
    }

}
