/*
 * Shows each class offering from a class-selection response as a card in a RecyclerView. The
 * card's icon and title come from the delivery type, the part number is the subtitle, and a list
 * of label/value rows follows. ListAdapter diffs each submitted list with DiffCallback.
 * onCreateViewHolder inflates the card layout and ViewHolder.bind fills it for one item. Both card
 * buttons pass the bound item to the ClickListener given to the constructor, which decides what
 * details and selection mean.
 */
package app.norrevio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrinix.screens.learning.certification_curriculam.register.data.ClassListForSelectClassModel
import com.garrinix.spc.R
import app.binding2.ItemCardActionsBinding
import com.garrinix.util.AppContext
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil

class ClassListAdapter(
    private val clickHandler: ClickListener
) : ListAdapter<ClassListForSelectClassModel.Result, ClassListAdapter.ViewHolder>(
    DiffCallback()
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCardActionsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ClassListForSelectClassModel.Result, clickHandler: ClickListener) {
            // The cast holds because onCreateViewHolder, the only place a ViewHolder is created
            // here, always passes an ItemCardActionsBinding; any other binding type would throw
            // ClassCastException.
            val binding = binding as ItemCardActionsBinding
            binding.avatarImage.setImageResource(
                EnrollmentUtils.getTypeIcon(
                    item.delivery?.displayName
                )
            )
            binding.titleText.text = item.delivery?.displayName

            binding.subtitleText.text = item.partNo

            // mutableMapOf keeps insertion order, so rows appear as cost, duration, language, then
            // the instructor-led extras. Each let skips a null value, so a row shows only when its
            // value exists, and a repeated label would overwrite the earlier row.
            val map = mutableMapOf<String, String?>()

            item.money?.string?.let {
                map[AppContext.context.getString(R.string.text_cost)] = it
            }

            item.durationString?.let {
                map[AppContext.context.getString(R.string.text_duration)] = it
            }

            item.language?.displayName?.let {
                map[AppContext.context.getString(R.string.text_language)] = it
            }

            // Only an exact match on the display name adds the location, seats and waitlist rows;
            // any other or null delivery type gets just the common rows.
            when (item.delivery?.displayName) {
                "Instructor-Led" -> {
                    item.location?.displayName?.let {
                        map.put(AppContext.context.getString(R.string.offering_available_location), it)
                    }

                    item.availableSeat?.toInt()?.let {
                        map.put(AppContext.context.getString(R.string.offering_seats), it.toString())
                    }
                    // The waitlist row needs at least two entries and shows the one at index 1; a
                    // null list or a one-entry list adds no row.
                    if ((item.wtListed?.size ?: 0) > 1)
                        map[AppContext.context.getString(R.string.waitListD_lable)] =
                            item.wtListed!![1].toString()
                }
            }

            LayoutFactory.addMapRows(binding.actionContainer, map, null)

            binding.secondaryButton.setOnClickListener {
                clickHandler.onSelectClick(item)
            }
            ImageViewCompat.setImageTintList(binding.avatarImage, ThemeUtil.primaryTint)
            // The details button is shown only when baseDeliveryType equals 100; its click
            // listener is set whether or not the button is visible.
            binding.primaryButton.isVisible = item.delivery?.baseDeliveryType == 100
            binding.primaryButton.setOnClickListener {
                clickHandler.onDetailsClick(item)
            }
            ImageViewCompat.setImageTintList(binding.avatarImage, ThemeUtil.primaryTint)
            ThemeUtil.applyPrimaryButtonStyle(binding.secondaryButton)
            ThemeUtil.applyOutlinedButtonStyle(binding.primaryButton)
        }
    }

    /**
     * Items with equal ids are treated as the same row, which lets the row be updated in place or
     * moved; the row is rebound only when equals reports that the old and new item differ.
     */
    private class DiffCallback: DiffUtil.ItemCallback<ClassListForSelectClassModel.Result>() {
        override fun areContentsTheSame(
            oldItem: ClassListForSelectClassModel.Result,
            newItem: ClassListForSelectClassModel.Result
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ClassListForSelectClassModel.Result,
            newItem: ClassListForSelectClassModel.Result
        ) = oldItem.id == newItem.id
    }

    interface ClickListener {
        fun onDetailsClick(result: ClassListForSelectClassModel.Result)
        fun onSelectClick(result: ClassListForSelectClassModel.Result)
    }
}
