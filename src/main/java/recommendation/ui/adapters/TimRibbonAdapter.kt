/*
 * Binds the recommendation items of one ribbon and forwards taps to a TimItemClickHandler. Each
 * bind chooses an icon key: the ribbon title, or the item's own type for the activity widget
 * ribbon. bindIcon turns that key into a tinted thumbnail plus a matching fallback drawable saved
 * on the item. For Learning and People items, the binding's title variable then receives a picture
 * URL. Diffing treats items with equal itemId as the same entry and rebinds them when any field
 * differs.
 */
package recommendation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecommendationItemBinding3
import com.garrinix.R
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext

class TimRibbonAdapter(private val timRibbonModel: TimRibbonModel, private val clickHandler: TimItemClickHandler) :
    ListAdapter<TimRecommendationItem, TimRibbonAdapter.TimViewHolder>(TimDiffCallback()) {

    /**
     * onItemClicked also gets the card's position, while onActionClicked fires from the small
     * action image.
     */
    interface TimItemClickHandler {
        fun onItemClicked(item: TimRecommendationItem, position: Int)
        fun onActionClicked(item: TimRecommendationItem)
    }

    private class TimDiffCallback : DiffUtil.ItemCallback<TimRecommendationItem>() {
        /**
         * Matching by itemId lets an entry whose fields changed be rebound in place instead of
         * being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: TimRecommendationItem, newItem: TimRecommendationItem) = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: TimRecommendationItem, newItem: TimRecommendationItem) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: TimViewHolder, position: Int) {
        val item = getItem(position)
        // onItemClicked receives the card's current adapter position when that card is tapped.
        holder.bind(item, clickHandler, timRibbonModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimViewHolder =
        TimViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recommendation_item3, parent, false))

    class TimViewHolder(private val binding: RecommendationItemBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TimRecommendationItem, clickHandler: TimItemClickHandler, timRibbonModel: TimRibbonModel, position: Int) {
            val ctxt =AppContext.getContext()
            // The ribbon title is compared against the localized widget title. On any other ribbon
            // every item uses the ribbon title as its key, so a ribbon titled "Blogs" gives each
            // item the blog icon whatever its itemType.
            if (timRibbonModel.title == ctxt.getString(R.string.activity_widget_title)) {
                bindIcon(item.itemType, item)
            } else {
                bindIcon(timRibbonModel.title, item)
            }
            binding.item = item
            // Reset first so a recycled holder does not keep the previous item's picture URL when
            // this item has none.
            binding.title = null
            if (item.itemType.equals("Learning", true) ||
                item.itemType.equals("People", true)) {
                // The owner picture, when present, takes precedence over the profile card picture
                item.extendedData?.profileCard?.let {
                    // Blank URLs are ignored: with both pictures set the owner picture wins, with
                    // only a profile card picture that one is used, and with neither the title
                    // stays null.
                    if (it.pictureURL.isNullOrBlank().not())
                        binding.title = it.pictureURL
                }
                item.extendedData?.ownerPicture?.let {
                    if (it.isNullOrBlank().not()) {
                        binding.title = it
                    }
                }
            }
            // adapterPosition is read when the tap happens, and it can be RecyclerView.NO_POSITION
            // if the item was removed before the tap.
            binding.card.setOnClickListener { clickHandler.onItemClicked(item, adapterPosition) }
            binding.imageView4.setOnClickListener { clickHandler.onActionClicked(item) }
        }

        // Keys compare case-insensitively and most accept both singular and plural forms; every
        // branch sets the thumbnail and the item's fallback drawable to the same resource.
        private fun bindIcon(key: String, item: TimRecommendationItem) {
            // The tint is applied on every call, before the image is set, so every icon shares the
            // primary tint.
            binding.thumbnail.imageTintList = ThemeUtil.primaryTint
            when {
                key.equals("People", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_avatar_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_avatar_48
                }
                key.equals("Link", true) || key.equals("Links", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.ic_lxp_link)
                    item.imageUrlErrorDrawable = R.drawable.ic_lxp_link
                }
                key.equals("Page", true) || key.equals("Pages", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_globe_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_globe_48
                }
                key.equals("Blog", true) || key.equals("Blogs", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_blog_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_blog_48
                }
                key.equals("Issue", true) || key.equals("Issues", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_issue_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_issue_48
                }
                key.equals("Idea", true) || key.equals("Ideas", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.ic_lxp_idea)
                    item.imageUrlErrorDrawable = R.drawable.ic_lxp_idea
                }
                // contains is case-sensitive and matches anywhere in the id, so "xcour1" gets the
                // course icon while "COUR1" does not.
                key.equals("Learning", true) -> {
                    // Course ids get the course icon, other learning items the content icon
                    if (item.itemId.contains("cour")){
                        binding.thumbnail.setImageResource(R.drawable.lxp_course_48)
                        item.imageUrlErrorDrawable = R.drawable.lxp_course_48
                    } else {
                        binding.thumbnail.setImageResource(R.drawable.lxp_content_48)
                        item.imageUrlErrorDrawable = R.drawable.lxp_content_48
                    }
                }
                // Only the singular matches here, so "Skills" reaches the else branch and gets the
                // globe icon.
                key.equals("Skill", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_skill_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_skill_48
                }
                key.equals("File", true) || key.equals("Files", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_file_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_file_48
                }
                key.equals("Group", true) || key.equals("Groups", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_group_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_group_48
                }
                key.equals("VideoChannels", true) || key.equals("VideoChannel", true) -> {
                    binding.thumbnail.setImageResource(R.drawable.lxp_video_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_video_48
                }
                else -> {
                    // Unmatched keys share the globe icon used for pages.
                    binding.thumbnail.setImageResource(R.drawable.lxp_globe_48)
                    item.imageUrlErrorDrawable = R.drawable.lxp_globe_48
                }
            }
        }

    }

}
