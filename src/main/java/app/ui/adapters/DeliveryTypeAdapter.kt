/*
 * Displays a fixed list of delivery-type options as title rows and reports the tapped option and
 * its position to a listener. The click listener is attached once per holder in onCreateViewHolder
 * and looks up the holder's position when the tap happens. Because holders are reused,
 * onBindViewHolder sets the title and calls bindPosition on every bind.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.TitleOnlyItemBinding
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseDeliveryTypeBean
import com.garrinix.util.LogUtil

/**
 * The list is kept as given, and the adapter offers no way to replace it or announce changes.
 */
class DeliveryTypeAdapter(
    private val items: List<AddCompletedCourseDeliveryTypeBean>,
    private val listener: DeliveryTypeListener
) : RecyclerView.Adapter<DeliveryTypeAdapter.DeliveryTypeViewHolder>() {

    inner class DeliveryTypeViewHolder(private val binding: TitleOnlyItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPosition(position: Int) {
            binding.containertitlelayout.apply {
                // The first row requests accessibility focus 50 ms after each bind, so it can take
                // focus again when it scrolls back into view.
                if (position == 0) {
                    // first option gets announced after a short delay
                    AccessibilityUtil.setAccessibilityFocus(this, delayInMillis = 50L)
                } else {
                    LogUtil.logLong("SPC", "Non-zero position")
                }
            }
            binding.titles.apply {
                AccessibilityUtil.setRoleDescription(this, "button")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryTypeViewHolder {
        val binding = TitleOnlyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = DeliveryTypeViewHolder(binding)
        binding.containertitlelayout.setOnClickListener {
            // One listener serves the holder for all its rebinds, so the position is read at tap
            // time rather than captured when the holder is created.
            listener.onOptionSelected(holder.adapterPosition, items[holder.adapterPosition])
        }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DeliveryTypeViewHolder, position: Int) {
        val option = items[position]
        // Looks the title view up by id on every bind instead of reading it from the binding.
        holder.itemView.findViewById<TextView>(R.id.titles).text = option.displayName
        holder.bindPosition(position)
    }

    interface DeliveryTypeListener {
        fun onOptionSelected(position: Int,item: AddCompletedCourseDeliveryTypeBean)
    }
}
