/*
 * Shows related goals as cards. Each LanroVoBean is handed to the binding, its due date is
 * formatted into the subtitle, and its itemStatus selects the icon background, icon image and
 * count text color. LanroVoDiffCallback matches cards by itemId, and a tap on the card reports the
 * bean to LanroVoClickListener.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemBadgeCardBinding
import com.garrinix.util.AppContext
import lanrovo.LanroVoBean

class LanroVoAdapter(private val clickHandler: LanroVoClickListener) :
    ListAdapter<LanroVoBean, LanroVoAdapter.LanroVoViewHolder>(
        LanroVoDiffCallback()
    ) {

    override fun onBindViewHolder(holder: LanroVoViewHolder, position: Int) {
        val lanroVo = getItem(position)
        holder.bind(lanroVo, clickHandler)
    }

    /**
     * Inflates item_related_goal into ItemBadgeCardBinding without attaching it; RecyclerView
     * attaches the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanroVoViewHolder {
        val binding = DataBindingUtil.inflate<ItemBadgeCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_related_goal,
            parent,
            false
        )
        return LanroVoViewHolder(binding)
    }

    interface LanroVoClickListener {
        fun onGoalClicked(item: LanroVoBean)
    }

    class LanroVoViewHolder(private val binding: ItemBadgeCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(lanroVo: LanroVoBean, clickHandler: LanroVoClickListener) {
            // setItem lets the layout's own binding expressions read the bean; the views set below
            // are written directly.
            binding.setItem(lanroVo)
            // due_date_colon is used as a format string, with the due date in the user's time zone
            // as its single argument.
            binding.subtitleView.text =
                String.format(
                    AppContext.getResources().getString(R.string.due_date_colon),
                    lanroVo.dueDate.dateInUserTimeZone
                )
            // Only these three exact status strings change the icon and count color. Any other
            // value sets nothing in this block.
            when (lanroVo.itemStatus) {
                "gstts000000000001000" -> {
                    binding.iconView.setBackgroundResource(R.drawable.rounded_light_red)
                    binding.iconView.setImageResource(R.drawable.exclamation_mark_red)
                    binding.countView.setTextColor(AppContext.getResources().getColor(R.color.red))
                }
                "gstts000000000001001" -> {
                    binding.iconView.setBackgroundResource(R.drawable.rounded_yellow)
                    binding.iconView.setImageResource(R.drawable.exclamation_mark_orange)
                    binding.countView.setTextColor(AppContext.getResources().getColor(R.color.orange))
                }
                "gstts000000000001002" -> {
                    binding.iconView.setBackgroundResource(R.drawable.rounded_green)
                    binding.iconView.setImageResource(R.drawable.checked)
                    binding.countView.setTextColor(AppContext.getResources().getColor(R.color.red))
                }
            }
            // A tap on cardView reports the bound bean to the listener.
            binding.cardView.setOnClickListener {
                clickHandler.onGoalClicked(lanroVo)
            }
        }
    }

    /**
     * Goals are matched by itemId, and content changes are detected with LanroVoBean
     * equality.
     */
    private class LanroVoDiffCallback : DiffUtil.ItemCallback<LanroVoBean>() {
        /**
         * A goal whose other fields change but whose itemId stays the same is updated in place,
         * not removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: LanroVoBean,
            newItem: LanroVoBean
        ): Boolean = oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(
            oldItem: LanroVoBean,
            newItem: LanroVoBean
        ): Boolean =
            oldItem == newItem
    }
}
