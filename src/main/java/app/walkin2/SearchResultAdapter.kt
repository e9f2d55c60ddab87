/*
 * Displays search results as a RecyclerView list of person rows. Each row binds the result's vals
 * person and hands clicks to the ClickHandler given by the owner. Diffing compares only vals.
 */
package app.walkin2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PersonItemBinding3
import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel.Result

class SearchResultAdapter(private val clickHandler: SearchResultAdapter.ClickHandler) : ListAdapter<Result, SearchResultAdapter.ResultViewHolder>(ResultDiffCallback()) {

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<PersonItemBinding3>(inflater, R.layout.learner_item_search, parent, false)
        return ResultViewHolder(binding, clickHandler)
    }

    /**
     * Both checks use the same vals equality, so a person whose data changed counts as a different
     * item and is removed and inserted, not rebound.
     */
    private class ResultDiffCallback : DiffUtil.ItemCallback<Result>() {

        override fun areItemsTheSame(oldItem: Result, newItem: Result): Boolean {
            return oldItem.vals == newItem.vals
        }

        override fun areContentsTheSame(oldItem: Result, newItem: Result): Boolean {
            return oldItem.vals == newItem.vals
        }
    }

    class ResultViewHolder constructor(private val binding: PersonItemBinding3, private val clickHandler: SearchResultAdapter.ClickHandler) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: Result) {
            binding.setPerson(item.vals)
            // The listener is set again on every bind, so a recycled holder reports its current
            // item.
            binding.container.setOnClickListener { view: View -> notifyClick(item, view) }
        }

        /**
         * Only the person from vals reaches the handler; the clicked view is not used.
         */
        private fun notifyClick(result: Result, view: View) {
            clickHandler.onPersonClick(result.vals)
        }
    }

    interface ClickHandler {
        fun onPersonClick(person: Result.Person)
    }
}
