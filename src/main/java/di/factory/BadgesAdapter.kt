/*
 * Shows badges in a RecyclerView where each bean's badgeType picks the row layout: 1 gives a
 * header with the two-text layout, and any other value gives an image-and-title row, but only type
 * 2 rows are filled with data. The adapter keeps the caller's list and changes it in place.
 * toggleSelection flips isSelected on beans and redraws every row. onBindViewHolder then turns
 * isSelected into a highlighted background and a visible check image, and records that position.
 * Taps go to BadgeClickListener with the bound position and bean, and the highlight changes only
 * through toggleSelection.
 */
package di.factory

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.ImageTextBinding
import app.binding2.TextPairBinding2
import com.garrinix.spc.R
import com.garrinix.spc.bean.BadgesBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import java.io.File
import org.apache.commons.io.FilenameUtils

class BadgesAdapter(
    mList: ArrayList<BadgesBean>,
    private val listener: BadgeClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the list object the caller passed in, not a copy, so the caller also sees the
     * isSelected changes that toggleSelection makes.
     */
    private val badges: ArrayList<BadgesBean> = mList
    /**
     * Folder that is checked for a locally stored icon before the badge URL is loaded.
     */
    private val badgeDir: File = AppshellConfiguration.getInstance().getBadgesDirectory()
    /**
     * Position of the selected badge, or -1 when none is selected; toggleSelection sets it, and so
     * does onBindViewHolder when it binds a selected bean.
     */
    private var selectedPosition = -1

    interface BadgeClickListener {
        fun onBadgeClick(position: Int, badgesBean: BadgesBean)
    }

    /**
     * Type 1 gets the header layout, while type 2 and any unknown type get the image-and-text
     * layout, so every view type still gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            // header row
            1 -> BadgeViewHolder(
                TextPairBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // badge row
            2 -> BadgeViewHolder(
                ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> BadgeViewHolder(
                ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val badge = badges[position]

        // Only badge rows are bound; header holders and holders of any other type keep their
        // freshly inflated views.
        if (holder.itemViewType == 2) {

            val vh = holder as BadgeViewHolder
            // This cast holds because view type 2 is always inflated with ImageTextBinding in
            // onCreateViewHolder.
            val binding = vh.binding as ImageTextBinding

            val fileName = FilenameUtils.getName(
                badges[position].badgeURL
            )

            // An icon stored under badgeDir, named by FilenameUtils.getName from the badge URL, is used first.
            // Otherwise the URL is loaded with ic_badge as the placeholder.
            val file = File("$badgeDir/$fileName")

            if (file.exists()) {
                AppshellConfiguration.getInstance().loadImageFile(
                    binding.leftImage,
                    file,
                    R.drawable.ic_badge
                )
            } else {
                AppshellConfiguration.getInstance().loadImageWithPlaceholder(
                    binding.leftImage,
                    badges[position].badgeURL,
                    R.drawable.ic_badge
                )
            }

            // Selection handling
            if (badge.isSelected) {
                // Records the selected row while it is drawn, so a later toggleSelection can clear
                // it; for example, a bean already selected at position 3 leaves selectedPosition
                // at 3.
                selectedPosition = position

                binding.container.setBackground(
                    ResourcesCompat.getDrawable(
                        AppContext.getResources(),
                        R.drawable.bg_badge_selected, null
                    )
                )
                binding.container.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ThemeUtil.trackColor
                    )
                )
                binding.rightImage.visibility = View.VISIBLE
            } else {
                binding.container.setBackground(
                    AppContext.getResources().getDrawable(R.drawable.bg_badge_normal)
                )
                // Holders are reused, so the tint must be cleared; otherwise a view that last
                // showed a selected badge would keep its track-color tint.
                binding.container.setBackgroundTintList(null)
                binding.rightImage.visibility = View.GONE
            }

            // The check image is tinted on every bind, including when it is hidden.
            binding.rightImage.getDrawable()
                .setTint(ThemeUtil.primaryColor)

            binding.title.text = badges[position].badgeDisplayName

            // The click handler captures this position and bean at bind time; after
            // toggleSelection calls notifyDataSetChanged, visible rows are rebound and receive
            // fresh values.
            vh.bind(position, badge, listener)
        }
    }

    override fun getItemCount() = badges.size

    /**
     * The bean's badgeType is the view type, so the header that getBadges inserts with badgeType 1
     * gets the header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return badges[position].badgeType
    }

    /**
     * Tapping the selected row clears it, and tapping another row clears the old one first. For
     * example, with row 2 selected, toggleSelection(5) sets bean 2 to false, bean 5 to true and
     * selectedPosition to 5; calling toggleSelection(5) again resets it to -1. The whole list is
     * redrawn because up to two rows change.
     */
    fun toggleSelection(position: Int) {

        if (selectedPosition == position) {
            val oldBadge = badges[selectedPosition]
            oldBadge.isSelected = false
            badges[selectedPosition] = oldBadge
            selectedPosition = -1
        } else {

            if (selectedPosition != -1) {
                val oldBadge = badges[selectedPosition]
                oldBadge.isSelected = false
                badges[selectedPosition] = oldBadge
            }

            selectedPosition = position
            val newBadge = badges[position]
            newBadge.isSelected = true
            badges[position] = newBadge
        }

        notifyDataSetChanged()
    }

    class BadgeViewHolder(
        viewBinding: ViewBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        val binding: ViewBinding = viewBinding

        fun bind(
            position: Int,
            badgesBean: BadgesBean,
            listener: BadgeClickListener?
        ) {
            // Replaces any listener left from the holder's earlier use; when listener is null,
            // taps do nothing.
            itemView.setOnClickListener { view ->
                listener?.onBadgeClick(position, badgesBean)
            }
        }
    }
}
