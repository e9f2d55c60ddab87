package admin.learner.list

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel.LearnerModel
import com.garrinix.util.ThemeUtil
import java.util.TreeMap
import app.binding2.LearnerItemBinding

/**
 * Adapter class for displaying learners in session
 */
class LearnerListAdapter(
    private val clickHandler: LearnerClickHandler,
    private val queryString: LiveData<String>,
    private val isSelectionModeOn: LiveData<Boolean>,
    private val lifeCycleOwner: LifecycleOwner
) : ListAdapter<LearnerModel, LearnerListAdapter.LearnerViewHolder>(LearnerDiffCallback()) {

    override fun onBindViewHolder(holder: LearnerViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, clickHandler) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<LearnerItemBinding>(
            inflater,
            R.layout.learner_item,
            parent,
            false
        )
        binding.lifecycleOwner = lifeCycleOwner //set lifecycle owner for livedata update on view
        binding.checkBox.buttonTintList = ThemeUtil.primaryTint
        // The shared query and selection-mode LiveData go to each holder, so visible rows update
        // when either value changes without needing a rebind.
        return LearnerViewHolder(binding, queryString, isSelectionModeOn, lifeCycleOwner)
    }

    override fun getItemId(position: Int): Long {
        return (currentList.size * position).toLong()
    }

    override fun getItemCount(): Int{
        return currentList.size
    }

    /*Callback for calculating the diff between two non-null items in a list.
     * Used by ListAdapter to calculate the minimum number of changes between and old list
     * and a new list that's been passed to submitList.*/
    private class LearnerDiffCallback : DiffUtil.ItemCallback<LearnerModel>() {
        override fun areItemsTheSame(oldItem: LearnerModel, newItem: LearnerModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LearnerModel, newItem: LearnerModel): Boolean {
            return oldItem == newItem
        }
    }

    class LearnerViewHolder(
        private val binding: LearnerItemBinding,
        private val queryString: LiveData<String>,
        private val isSelectionModeOn: LiveData<Boolean>,
        private val lifeCycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {
        private var queryObserver: Observer<String>? = null
        private var selectionObserver: Observer<Boolean>? = null

        fun bind(
            item: LearnerModel,
            clickHandler: LearnerClickHandler
        ) {
            binding.setLearner(item)   // Set the variable value in the layout

            //click listener on row


            binding.root.setOnClickListener { view ->
                onRowClicked(this,clickHandler,item,view)
            }


            /*Whenever query string changes, this observer will be called to
             * highlight common substrings of query with the result strings*/
            queryObserver?.let { queryString.removeObserver(it) }
            queryObserver = Observer<String> { query ->
                if (!query.isNullOrBlank() && item.fullName.trim().contains(query.trim(), true)) {
                    // The match is case-insensitive and the query is trimmed. Ranges are searched
                    // in the untrimmed full name, so their offsets line up with the spannable
                    // built from that same string.
                    val matchRangeMap = findMatchRanges(item.fullName, query.trim())
                    val spannable = SpannableString(item.fullName)
                    // Each entry maps an inclusive start to an exclusive end. For example, "Anna
                    // Annan" with query "an" gives 0→2, 5→7 and 8→10.
                    for ((start, end) in matchRangeMap) {
                        spannable.setSpan(ForegroundColorSpan(ThemeUtil.primaryColor), start, end, 0)
                    }
                    binding.emailView.text = spannable
                } else {
                    binding.emailView.text = item.fullName
                }

            }.also { queryString.observe(lifeCycleOwner, it) }
            // GONE rather than INVISIBLE, so the checkbox takes no space outside selection mode.
            selectionObserver?.let { isSelectionModeOn.removeObserver(it) }
            selectionObserver = Observer<Boolean> { selectionModeFlag->
                if(selectionModeFlag)
                {
                    binding.checkBox.visibility = View.VISIBLE
                }else{
                    binding.checkBox.visibility = View.GONE
                }
            }.also { isSelectionModeOn.observe(lifeCycleOwner, it) }
        }

        /*Calculates all the start and end index (as Pair) of common substring of query string
         * with the result string and return it as tree map*/
        private fun findMatchRanges(className: String, queryString: String): MutableMap<Int, Int> {
            // TreeMap keeps the ranges ordered by start index.
            val arrangedMap = TreeMap<Int, Int>()
            val length = queryString.length
            // The caller has already checked that the name contains the query, so startIndex is a
            // real position here.
            val startIndex = className.indexOf(queryString, 0, true)
            arrangedMap[startIndex] = startIndex + length
            var index = startIndex
            // The loop ends once indexOf returns -1, meaning no further occurrence.
            while (index >= 0) {
                // Stepping one past the last start lets overlapping matches be found. For example,
                // "aa" in "aaa" yields 0→2 and 1→3.
                index += 1
                index = className.indexOf(queryString, index, true)
                if (index != -1 && index + length != -1)
                    arrangedMap[index] = index + length
            }
            return arrangedMap
        }

        companion object
        {
            private fun onRowClicked(
                holder: LearnerViewHolder,
                clickHandler: LearnerClickHandler,
                item: LearnerModel,
                it: View?
            ) {
                // In selection mode a tap flips the checkbox before the handler is told about the
                // toggle. Otherwise the tap is reported as a plain item click.
                if (holder.isSelectionModeOn.value == true) {
                    holder.binding.checkBox.isChecked = !holder.binding.checkBox.isChecked
                    clickHandler.onSelectionToggled(item)
                } else {
                    clickHandler.onItemClicked(item)
                }
            }
        }
    }

    interface LearnerClickHandler
    {
        /*Called when learner item is clicked*/
        fun onItemClicked(item: LearnerModel)
        /*Called when learner item selection is toggled*/
        fun onSelectionToggled(item: LearnerModel)
    }
}
