/*
 * Binds a list of ImpressionBean items into RecyclerView rows of the ProfileHeaderBinding5 layout
 * and reports row and person taps to an ImpressionClickListener. Selection is kept in two places:
 * selectedPosition in the adapter and the selected flag on each bean. onBindViewHolder reads that
 * flag to pick the row border. selectPosition moves both and asks RecyclerView to rebind the old
 * and new rows, while notifySelected replays the current selection to the listener and falls back
 * to the first row. The casts in binding assume every holder came from onCreateViewHolder as an
 * ItemViewHolder.
 */
package com.garrinix.screens.impression.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrinix.screens.impression.data.ImpressionBean
import com.garrinix.spc.R
import app.binding2.ProfileHeaderBinding5
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ThemeUtil

class ImpressionAdapter(
    mList: ArrayList<ImpressionBean>,
    private val listener: ImpressionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is selected; selectPosition and notifySelected check it against the size of
     * impressions before indexing.
     */
    private var selectedPosition = -1
    /**
     * One shared gray-tinted drawable is handed to every badge image load as its placeholder; the
     * init block tints it only when getDrawable returned one.
     */
    private val badgePlaceholder: Drawable? =
        ResourcesCompat.getDrawable(AppContext.getInstance().resources,
            R.drawable.badge_reward, null)

    init {
        badgePlaceholder?.setTint(Color.GRAY)
    }

    /**
     * getItemCount reads this list on every call, so a caller that swaps or edits it must also
     * notify the adapter.
     */
    var impressions = mList

    class ItemViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setItemClick(
            impressionBean: ImpressionBean,
            listener: ImpressionClickListener, prevSelectedPosition: Int, position: Int
        ) {
            // prevSelectedPosition is the adapter's selection when this row was bound, and it is
            // refreshed only when the row is rebound; e.g. rows bound while row 2 was selected
            // ignore a tap on row 2 only.
            itemView.setOnClickListener {
                if (position != prevSelectedPosition)
                    listener.onImpressionSelected(position, impressionBean)
            }
        }

        /**
         * The cast holds because onCreateViewHolder always builds holders from
         * ProfileHeaderBinding5.
         */
        fun setPersonClick(personId: String, listener: ImpressionClickListener) {
            (binding as ProfileHeaderBinding5).pb.setOnClickListener {
                listener.onPersonClick(personId)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val itemBinding = ProfileHeaderBinding5.inflate(layoutInflater, viewGroup, false)
        return ItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val impressionBean = impressions[position]

        val holder = viewHolder as ItemViewHolder

        // Both branches set a background, so a recycled row never keeps the previous item's
        // border.
        if (impressionBean.selected)
            holder.itemView.setBackgroundResource(R.drawable.selected_impression_list_border)
        else
            holder.itemView.setBackgroundResource(R.drawable.impression_list_border)

        val binding = (holder.binding as ProfileHeaderBinding5)
        binding.tvName.text = impressionBean.impressionText
        // Joins date and time as "date • time"; appending into a StringBuilder makes the result
        // plain text.
        binding.tvManager.text = StringBuilder().append(SpannableString(impressionBean.submittedOn.dateInUserTimeZone))
            .append(" \u2022 " + impressionBean.submittedOn.timeInUserTimeZone)
        // tvPosition shows only for acknowledged impressions, and its color and tints follow the
        // theme either way.
        binding.tvPosition.visibility = if (impressionBean.ack) View.VISIBLE else View.GONE
        binding.tvPosition.setTextColor(ThemeUtil.primaryColor)
        binding.tvPosition.compoundDrawableTintList = ThemeUtil.primaryTint
        binding.tvPosition.backgroundTintList = ColorStateList.valueOf(ThemeUtil.trackColor)

        // For first-person impressions the avatar and name show the other party: the submitter
        // when received, otherwise the recipient, whose id the pb tap then reports.
        if (!impressionBean.thirdPerson) {
            binding.pb.visibility = View.VISIBLE
            if (impressionBean.received) {
                (holder.binding as ProfileHeaderBinding5).tvHobbies.text =
                    impressionBean.submittedBy.name
                AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.pb,
                    impressionBean.submittedBy.imageUrl,
                    R.drawable.ic_person_gray)
                holder.setPersonClick(impressionBean.submittedBy.id, listener)
            } else {
                binding.tvHobbies.text = impressionBean.submittedFor.name
                AppshellConfiguration.getInstance().loadImageWithPlaceholder(binding.pb,
                    impressionBean.submittedFor.imageUrl,
                    R.drawable.ic_person_gray)
                holder.setPersonClick(impressionBean.submittedFor.id, listener)
            }
        } else {
            // Third-person rows clear the name and the click listener, so a recycled row neither
            // shows nor reports the previous person; INVISIBLE keeps the avatar's space in the
            // layout.
            binding.tvHobbies.text = null
            binding.pb.setOnClickListener(null)
            binding.pb.visibility = View.INVISIBLE
        }

        // Rows without a badge drop the icon entirely with GONE, unlike the avatar above.
        if (impressionBean.badge != null) {
            binding.omhicon.visibility = View.VISIBLE
            AppshellConfiguration.getInstance().loadImageDrawable(binding.omhicon,
                impressionBean.badge.badgeURL, badgePlaceholder)
        } else binding.omhicon.visibility = View.GONE

        // Passes the current selection so the row's click handler can ignore taps on the
        // already-selected row.
        holder.setItemClick(impressionBean, listener, selectedPosition, position)
    }

    override fun getItemCount(): Int = impressions.size

    /**
     * Reports the selection to the listener, choosing row 0 when nothing is selected and the list
     * is non-empty. It neither sets the bean's flag nor refreshes a row. An empty list, or an
     * index past the end after rows were removed, reports nothing.
     */
    fun notifySelected() {
        if (selectedPosition == -1 && impressions.size > 0) selectedPosition = 0

        if (selectedPosition != -1 && selectedPosition < impressions.size) {  //data not deleted
            val impressionBean = impressions[selectedPosition]
            listener.onImpressionSelected(selectedPosition, impressionBean)
        }
    }

    /**
     * Clears and rebinds the old row, then marks and rebinds the new one; e.g. going from 2 to 5
     * sets bean 2 false and bean 5 true and rebinds rows 2 and 5. position must be a valid index,
     * or the list access throws.
     */
    fun selectPosition(position: Int) {
        if (selectedPosition != -1 && selectedPosition < impressions.size) {
            impressions[selectedPosition].selected = false
            notifyItemChanged(selectedPosition)
        }

        if (position == 0) selectedPosition = -1

        selectedPosition = position
        impressions[position].selected = true

        notifyItemChanged(position)
    }

    /**
     * onImpressionSelected receives both the index and its bean; onPersonClick receives the id of
     * the submitter or recipient shown in the row.
     */
    interface ImpressionClickListener {
        fun onImpressionSelected(position: Int, impressionBean: ImpressionBean)
        fun onPersonClick(personId: String)
    }
}
