/*
 * Paged RecyclerView adapter that shows instructor classes as data-bound rows and highlights the
 * parts of each class name that match a live search query. In two-pane mode it also marks the row
 * whose classId equals the selected item. Each bind starts one coroutine that collects the query
 * flow and, when two-pane, adds one LiveData observer. Both are tracked per holder and are
 * cancelled or removed when that holder is bound again. DIFF_CALLBACK decides row identity by
 * classId and statusKey.
 */
package app.di.factories

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean
import com.garrinix.util.ThemeUtil
import app.binding2.InstructorClassItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import paging.BasePagingAdapter
import app.recycler.BindingViewHolder
import java.util.TreeMap
import java.util.WeakHashMap

internal class InstructorClassListAdapter(
    private val dataBindingComponent: DataBindingComponent,
    private val callback: (InstructorClassBean, Int) -> Unit,
    private val query: Flow<String>,
    private val lifeCycleOwner: LifecycleOwner,
    private val selectedItem: LiveData<InstructorClassBean?>,
    private val mTwoPane: Boolean
) : BasePagingAdapter<InstructorClassBean, BindingViewHolder<out InstructorClassItemBinding>>(DIFF_CALLBACK) {

    /**
     * Per-holder query coroutine and selection observer, kept so a recycled holder can drop the
     * ones from its previous item; weak keys let entries go when a holder is collected.
     */
    private val queryJobs = WeakHashMap<BindingViewHolder<*>, Job>()
    private val selectedObservers = WeakHashMap<BindingViewHolder<*>, Observer<InstructorClassBean?>>()

    override fun onBindViewHolder(holder: BindingViewHolder<out InstructorClassItemBinding>, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // Clearing these first stops an old coroutine or observer from writing the previous item's
        // text or background into this reused row.
        queryJobs.remove(holder)?.cancel()
        selectedObservers.remove(holder)?.let { selectedItem.removeObserver(it) }
        item?.let {
            binding.instructorClass = it
            binding.time.text = it.name

            queryJobs[holder] = lifeCycleOwner.lifecycleScope.launch {
                // collectLatest drops the work for a query as soon as a newer one arrives.
                // Collection lasts until the row is bound again or the owner's lifecycleScope ends.
                query.collectLatest {
                    // Blank queries, and names without a case-insensitive match of the trimmed
                    // query, fall back to the plain name.
                    if (it.isNullOrBlank().not() &&
                        (item.name?.contains(it.trim(), true) == true)
                    ) {
                        val highlightMap = item.name?.let { name ->
                            findHighlightRanges(name, it.trim())
                        }
                        val text = SpannableString(item.name).apply {
                            highlightMap?.forEach {
                                setSpan(ForegroundColorSpan(ThemeUtil.primaryColor), it.key, it.value, 0)
                            }
                        }
                        binding.time.text = text
                    } else {
                        binding.time.text = item.name
                    }
                }
            }

            if (mTwoPane) {
                // binding.lifecycleOwner was set to lifeCycleOwner in onCreateViewHolder, so the
                // !! does not fail for holders made there.
                selectedItem.observe(binding.lifecycleOwner!!, Observer<InstructorClassBean?> {
                    if (it != null && it.classId == item.classId) {
                        binding.root.setBackgroundResource(app.R.drawable.item_selected_bg)
                    } else {
                        binding.root.setBackgroundResource(app.R.drawable.bg_with_bottom_border)
                    }
                }.also { selectedObservers[holder] = it })
            }
            // The click reports the item and the position captured when this bind ran.
            binding.root.setOnClickListener(View.OnClickListener { callback.invoke(item!!, position) })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<InstructorClassItemBinding> {
        val binding: InstructorClassItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            app.R.layout.instructor_class_item,
            parent,
            false,
            dataBindingComponent

        )
        // The lifecycle owner lets the layout's LiveData bindings update, and it is the owner used
        // for the selection observer.
        binding.lifecycleOwner = lifeCycleOwner
        binding.icon.imageTintList = ThemeUtil.primaryTint
        return BindingViewHolder(binding)
    }

    // Maps the start of every case-insensitive match of query in className to the match's end.
    private fun findHighlightRanges(className: String, query: String): Map<Int, Int> {
        // A TreeMap keeps ranges ordered by start. For className "Math Mathematics" and query
        // "math", the first match gives 0→4. The loop then searches from 1 and finds 5→9, then
        // searches from 6, finds nothing and stops, giving {0→4, 5→9}. Searching from index + 1
        // also keeps overlapping matches: "aaa" with "aa" gives {0→2, 1→3}.
        val result = TreeMap<Int, Int>()
        var index = className.indexOf(query, ignoreCase = true)
        val end = index + query.length
        result.put(index, end)
        while (index >= 0) {
            val start = index + 1
            index = className.indexOf(query, start, ignoreCase = true)
            if (index != -1 && (index + query.length) != -1) {
                result.put(index, index + query.length)
            }
        }
        return result
    }

    companion object {
        /**
         * Both checks compare the same two fields, so a row DiffUtil treats as the same item is
         * also treated as unchanged and is not rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InstructorClassBean>() {
            override fun areItemsTheSame(oldItem: InstructorClassBean, newItem: InstructorClassBean): Boolean =
                (oldItem.classId == newItem.classId) && (oldItem.statusKey == newItem.statusKey)

            override fun areContentsTheSame(oldItem: InstructorClassBean, newItem: InstructorClassBean): Boolean =
                (oldItem.classId == newItem.classId) && (oldItem.statusKey == newItem.statusKey)
        }
    }
}
