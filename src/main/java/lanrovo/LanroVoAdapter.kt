/*
 * RecyclerView adapter that shows a list of LanroVoBean rows and reports taps through
 * ItemCallback. onCreateViewHolder inflates LanroVoItemBinding, and onBindViewHolder passes the
 * item at that position to the holder's bind. bind fills in the text, content descriptions and
 * placeholder images, then bindStatus swaps in status-specific images and label color. The adapter
 * reads the list it was given and never copies it.
 */
package lanrovo

import app.accessibility.AccessibilityUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrinix.spc.R
import com.garrinix.spc.databinding.LanroVoItemBinding
import com.garrinix.util.AppContext
import app.core.ItemCallback

class LanroVoAdapter(
    private val items: ArrayList<LanroVoBean>,
    private val listener: ItemCallback<LanroVoBean>,

) : RecyclerView.Adapter<LanroVoAdapter.LanroVoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanroVoViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val binding = LanroVoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanroVoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanroVoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, listener)
    }

    override fun getItemCount(): Int = items.size

    inner class LanroVoViewHolder(private val viewBinding: ViewBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {
            /**
             * onCreateViewHolder only passes LanroVoItemBinding, so this cast holds.
             */
            private val typedBinding = viewBinding as LanroVoItemBinding
            /**
             * Row views are reused, so every field is set again on each call, and the click
             * listener is replaced so a tap reports the current item.
             */
            fun bind(item: LanroVoBean, listener: ItemCallback<LanroVoBean>) {
                AccessibilityUtil.setRoleDescription(typedBinding.root, "button")
                typedBinding.subtitle.text = item.itemName
                // Content descriptions put a localized label in front of the shown text, so screen
                // readers announce what the value is.
                typedBinding.subtitle.contentDescription = AppContext.context.getString(R.string.lbl_goals)+" "+item.itemName

                typedBinding.label.text = item.itemDisplayStatus
                typedBinding.label.contentDescription = AppContext.context.getString(R.string.tc_connectedgoals_status)+" "+ item.itemDisplayStatus

                // The placeholder is set before bindStatus so a reused row with an unmatched
                // status does not keep the previous row's images.
                typedBinding.thumbnail.setBackgroundResource(R.drawable.goal_status_placeholder)
                typedBinding.thumbnail.setImageResource(R.drawable.goal_status_placeholder)
                // The due_date string must hold a format placeholder for the date in the user's
                // time zone.
                typedBinding.title.text = String.format(AppContext.context.getString(R.string.due_date), item.dueDate.dateInUserTimeZone)

                bindStatus(item.itemStatus)
                itemView.setOnClickListener { listener.onItemSelected(item) }
            }

    /**
     * Status codes are matched exactly; an unmatched code keeps the placeholder images from bind,
     * and the label's text color is not set here for it.
     */
    fun bindStatus(itemType: String) {
        when (itemType) {

            "gstts000000000001000" -> {
                typedBinding.thumbnail.setBackgroundResource(R.drawable.circle_low_orange_bg)
                typedBinding.thumbnail.setImageResource(R.drawable.ic_in_progress)
                typedBinding.label.setTextColor(AppContext.context.getColor(R.color.low_orange))
            }

            "gstts000000000001001" -> {
                typedBinding.thumbnail.setBackgroundResource(R.drawable.circle_less_greenish_bg)
                typedBinding.thumbnail.setImageResource(R.drawable.ic_completed_tasks)
                typedBinding.label.setTextColor(AppContext.context.getColor(R.color.less_greenish_color))
            }

            "gstts000000000001002" -> {
                // This case uses the same label color as the first case, with different images.
                typedBinding.thumbnail.setBackgroundResource(R.drawable.circle_less_brownish_bg)
                typedBinding.thumbnail.setImageResource(R.drawable.ic_draft_icon)
                typedBinding.label.setTextColor(AppContext.context.getColor(R.color.low_orange))
            }
        }
    }
}
}
