/*
 * Shows completed-course rows in a RecyclerView, with each row held as a string map. ListAdapter
 * computes list changes with ItemDiffCallback, and each view holder fills its binding from the
 * map. A row tap passes that row's map to the click handler supplied to the adapter.
 */
package app.ui.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.MapValueBinding
import com.garrinix.R
import com.garrinix.util.AppContext

class CompletedCourseAdapter(
    private val clickHandler: OnItemClickListener
) : ListAdapter<HashMap<String, String>, CompletedCourseAdapter.CourseViewHolder>(CompletedCourseAdapter.ItemDiffCallback()) {

    interface OnItemClickListener {
        fun onItemClick(item: HashMap<String, String>)
    }

    /**
     * The cast succeeds only if the binding generated for item_add_completed_course is a
     * MapValueBinding; otherwise it throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder =
        CourseViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_add_completed_course,
                parent,
                false
            ) as MapValueBinding,
            clickHandler
        )

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<HashMap<String, String>>() {
        override fun areItemsTheSame(
            oldItem: HashMap<String, String>,
            newItem: HashMap<String, String>
        ): Boolean {
            // Rows count as the same item when their "part_no" values match, which includes two
            // rows that both lack the key.
            return oldItem["part_no"] == newItem["part_no"]
        }

        override fun areContentsTheSame(
            oldItem: HashMap<String, String>,
            newItem: HashMap<String, String>
        ): Boolean {
            // Compares every key and value, so any change in a field rebinds the row.
            return oldItem == newItem
        }
    }

    class CourseViewHolder(
        private val binding: MapValueBinding,
        private val clickHandler: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HashMap<String, String>) {
            binding.setMap(item)

            // The text fields are set directly, along with passing the map to the binding.
            binding.text.text = item["name"]
            // A row without "part_no" shows the localized label followed by "null".
            binding.text2.text =
                AppContext.getContext().getString(R.string.ppr_review) + " " + item["part_no"]
            binding.mapLayout.setOnClickListener { clickHandler.onItemClick(item) }
            // The role description is set on every bind, so recycled views still announce the row
            // as a button.
            AccessibilityUtil.setRoleDescription(binding.mapLayout, "button")
        }
    }
}
