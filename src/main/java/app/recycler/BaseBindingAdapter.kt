/*
 * RecyclerView list adapter whose diffing runs on the app's background executor. Subclasses build
 * holders in createViewHolder and fill rows in bindItem. Pending bindings are then flushed inside
 * each bind pass.
 */
package app.recycler

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.core.AppExecutors

abstract class BaseBindingAdapter<T, V : ViewDataBinding>(appExecutors: AppExecutors, diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, BindingViewHolder<out V>>(AsyncDifferConfig.Builder(diffCallback).setBackgroundThreadExecutor(appExecutors.backgroundExecutor()).build()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<V> {
        return createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out V>, position: Int) {
        bindItem(holder.binding, getItem(position), holder.adapterPosition)
        // Applies the bound values now instead of on the next frame, so a recycled row never
        // briefly shows old data.
        holder.binding.executePendingBindings()
    }

    protected abstract fun bindItem(binding: V, item: T, position: Int)
    protected abstract fun createViewHolder(parent: ViewGroup): BindingViewHolder<V>

}
