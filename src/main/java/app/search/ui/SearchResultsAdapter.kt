/*
 * A paged RecyclerView adapter that sorts each result into one of two row kinds by its object
 * type, inflates a binding per kind, and fills resource rows from the view model's display triple
 * plus the item's own fields. Every click is passed to the SearchClickHandler with the item and
 * the position it was bound at. The DiffUtil callback treats a row as the same item by id and
 * type, and as unchanged by name and query.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AvatarTextItemBinding
import app.binding2.ListRowBinding
import search.di.SearchResultBean
import search.di.SearchViewModel

/**
 * The search results, a page at a time: a person as a row of picture and name, anything else as a
 * row of its icon, name, type and date, owner and the learner's status. A row opens its item; a
 * resource's owner opens the owner's profile.
 */
class SearchResultsAdapter(
    private val clickHandler: SearchClickHandler,
    private val viewModel: SearchViewModel
) : PagingDataAdapter<SearchResultBean, RecyclerView.ViewHolder>(DIFF) {

    /**
     * onItemClick is wired to the whole row of both kinds; onPersonClick is wired only to the
     * owner text of resource rows.
     */
    interface SearchClickHandler {
        fun onItemClick(searchResultBean: SearchResultBean, position: Int)
        fun onPersonClick(searchResultBean: SearchResultBean, position: Int)
    }

    class PersonHolder(val binding: AvatarTextItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ResourceHolder(val binding: ListRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * peek reads the item without triggering a page load and gives null for a placeholder, which
     * falls to RESOURCE. For example, objectType "PERSON" gives 1, while "COURSE" or a null item
     * gives 0.
     */
    override fun getItemViewType(position: Int): Int =
        if (peek(position)?.objectType == "PERSON") PERSON else RESOURCE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is one of the two companion constants that getItemViewType returned for this
        // position.
        return if (viewType == PERSON) PersonHolder(AvatarTextItemBinding.inflate(inflater, parent, false))
        else ResourceHolder(ListRowBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike peek, getItem also lets the paging library load around this position. A
        // placeholder not yet loaded returns null, and the row is left as it was.
        val item = getItem(position) ?: return
        // position is captured at bind time, so the handler gets the index the row had when it was
        // last bound.
        holder.itemView.setOnClickListener { clickHandler.onItemClick(item, position) }
        if (holder is PersonHolder) {
            holder.binding.nameText.text = item.objectName
            // Returning here keeps a person row to its name, so none of the resource fields below
            // are touched.
            return
        }
        // Any holder that is not a PersonHolder was created as a ResourceHolder by
        // onCreateViewHolder.
        val binding = (holder as ResourceHolder).binding
        // Only the first and third values of the view model's result are used; the second is
        // discarded.
        val (icon, _, typeAndDate) = viewModel.resultDisplay(item)
        binding.avatarImage.setImageDrawable(icon)
        binding.titleText.text = item.objectName
        binding.subtitleText.text = typeAndDate
        // The field named dateText carries the owner. It is hidden when the owner is null or
        // empty, and its click goes to onPersonClick rather than onItemClick.
        binding.dateText.text = item.objectOwner
        binding.dateText.visibility = if (item.objectOwner.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.dateText.setOnClickListener { clickHandler.onPersonClick(item, position) }
        binding.statusText.text = item.query
        binding.statusText.visibility = if (item.query.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.scoreText.text = item.rating
        // The score's visibility follows isShowWeb20 alone, so it can be visible with a null or
        // empty rating.
        binding.scoreText.visibility = if (item.isShowWeb20) View.VISIBLE else View.GONE
    }

    companion object {
        private const val RESOURCE = 0
        private const val PERSON = 1

        /**
         * Identity needs both id and type to match, so equal ids of different types are different
         * rows. Contents compare only name and query, so a change in owner or rating alone does
         * not rebind the row.
         */
        private val DIFF = object : DiffUtil.ItemCallback<SearchResultBean>() {
            override fun areItemsTheSame(oldItem: SearchResultBean, newItem: SearchResultBean) =
                oldItem.objectId == newItem.objectId && oldItem.objectType == newItem.objectType

            override fun areContentsTheSame(oldItem: SearchResultBean, newItem: SearchResultBean) =
                oldItem.objectName == newItem.objectName && oldItem.query == newItem.query
        }
    }
}
