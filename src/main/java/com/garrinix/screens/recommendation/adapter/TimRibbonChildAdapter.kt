/*
 * Renders one ribbon's items as a horizontal row of cards, ending in a see-all card when the
 * parent adapter appended its empty placeholder. getItemViewType picks the SEE_ALL or TIM layout
 * per position, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the
 * holder either the ribbon model or the item. Item holders choose a type icon, an optional avatar
 * URL and whether the ignore control shows. They forward card and thumb taps to the shared
 * TimRibbonAdapter.ClickHandler, and the see-all card forwards taps with the ribbon itself.
 */
package com.garrinix.screens.recommendation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.R
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem
import com.garrinix.screens.recommendation.data.model.TimRibbonModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import app.binding2.CardTextBinding5
import app.binding2.RecommendationItemBindingBase

class TimRibbonChildAdapter(
    private val timRibbonModel: TimRibbonModel,
    private val clickHandler: TimRibbonAdapter.ClickHandler
) : ListAdapter<TimRecommendationItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * View types are passed to RecyclerView as enum ordinals, so getItemViewType and
     * onCreateViewHolder agree only while both compare against these same constants.
     */
    enum class ViewHolderType {
        SEE_ALL,
        TIM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both layouts inflate with attachToParent false, since RecyclerView attaches the returned
        // holder's view itself.
        return if (viewType == ViewHolderType.SEE_ALL.ordinal) {
            val binding = DataBindingUtil.inflate<CardTextBinding5>(
                inflater,
                R.layout.see_all_tim_item,
                parent,
                false
            )
            // The see-all text color is set once at inflation from ThemeUtil.primaryColor, and
            // binding does not touch it again.
            binding.text.setTextColor(ThemeUtil.primaryColor)
            SeeAllViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<RecommendationItemBindingBase>(
                inflater,
                R.layout.tim_cell,
                parent,
                false
            )
            TimItemViewHolder(binding)
        }
    }

    // An item without id and type is the trailing "see all" card.
    override fun getItemViewType(position: Int): Int {
        // Both fields must be null or empty; an item with an id but no type still gets the TIM
        // card.
        if (getItem(position).itemId.isNullOrEmpty() && getItem(position).itemType.isNullOrEmpty()) return ViewHolderType.SEE_ALL.ordinal
        return ViewHolderType.TIM.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch follows the holder's own view type, which RecyclerView set from
        // getItemViewType, so each cast matches the holder made in onCreateViewHolder.
        if (holder.itemViewType == ViewHolderType.SEE_ALL.ordinal) {
            (holder as SeeAllViewHolder).bindSeeAll(timRibbonModel, clickHandler)
        } else {
            (holder as TimItemViewHolder).bindItem(getItem(position), clickHandler, timRibbonModel)
        }
    }

    /**
     * Pairs count as the same item only when == holds for the whole item, and only such pairs have
     * their contents compared, by itemId alone.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<TimRecommendationItem>() {
        override fun areItemsTheSame(
            oldItem: TimRecommendationItem,
            newItem: TimRecommendationItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TimRecommendationItem,
            newItem: TimRecommendationItem
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }
    }

    class SeeAllViewHolder(private val binding: CardTextBinding5) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The card click reports the ribbon rather than the placeholder item, so the handler
         * learns which ribbon to expand; each rebind replaces the listener.
         */
        fun bindSeeAll(item: TimRibbonModel, clickHandler: TimRibbonAdapter.ClickHandler) {
            binding.card.setOnClickListener {
                onSeeAllClick(clickHandler, item, it)
            }
        }

        private fun onSeeAllClick(
            clickHandler: TimRibbonAdapter.ClickHandler,
            item: TimRibbonModel,
            view: View
        ) {
            clickHandler.onSeeAllClick(item)
        }
    }

    class TimItemViewHolder(private val binding: RecommendationItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(
            item: TimRecommendationItem,
            clickHandler: TimRibbonAdapter.ClickHandler,
            timRibbonModel: TimRibbonModel
        ) {
            // A mixed ribbon picks the icon by each item's own type.
            if (timRibbonModel.title == AppContext.context.getString(R.string.recommended_for_you)) {
                applyIcon(item.itemType, item)
            } else {
                // Other ribbons use their title as the icon key for every card; for example, a
                // "Blogs" ribbon gives all its cards ic_blogs. The check above is an exact,
                // case-sensitive match with the localized recommended_for_you string.
                applyIcon(timRibbonModel.title, item)
            }
            // applyIcon has already stored imageUrlErrorDrawable on the item, so the binding
            // receives the item with that field set.
            binding.item = item
            // For Learning and People items, ownerPicture is applied after the profile card
            // picture, so it wins when both are set. Blank or null URLs leave imageUrl null, so a
            // recycled card does not keep another item's picture.
            binding.imageUrl = null
            // Only Learning and People items, matched by itemType and ignoring case, look for an
            // avatar; other kinds keep imageUrl null.
            if (item.itemType.equals("Learning", true) || item.itemType.equals(
                    "People",
                    true
                )
            ) {
                // let is called on the possibly null URL itself, so isNullOrBlank covers a missing
                // extendedData, profileCard or picture alike.
                item.extendedData?.profileCard?.pictureURL.let { avatarUrl ->
                    if (!avatarUrl.isNullOrBlank()) binding.imageUrl = avatarUrl
                }
                item.extendedData?.ownerPicture.let { avatarUrl ->
                    if (!avatarUrl.isNullOrBlank()) binding.imageUrl = avatarUrl
                }
            }
            // Listeners are replaced on every bind, so taps always report the item currently shown
            // in this recycled card.
            binding.cardView.setOnClickListener { onItemClick(clickHandler, item, it) }
            binding.thumbView.setOnClickListener { onIgnoreClick(clickHandler, item, it) }
            // The thumb view is visible only if some action has the key
            // "IGNORE_RECOMMENDATION", and hidden otherwise, so a recycled card drops it.
            val ignoreActions =
                item.actions?.filter { action -> (action.actionKey == "IGNORE_RECOMMENDATION") }
            // A null actions list leaves ignoreActions null, which also hides the thumb.
            binding.thumbView.visibility = if (!ignoreActions.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        private fun onItemClick(
            clickHandler: TimRibbonAdapter.ClickHandler,
            item: TimRecommendationItem,
            view: View
        ) {
            clickHandler.onItemClick(item)
        }

        private fun onIgnoreClick(
            clickHandler: TimRibbonAdapter.ClickHandler,
            item: TimRecommendationItem,
            view: View
        ) {
            // This holder only reports the item; any follow-up, such as removing the card, is left
            // to the handler.
            clickHandler.onIgnoreClick(item)
        }

        /**
         * The tint is reapplied on each call, so every icon shares the theme's primary color. Each
         * branch sets the avatar image and stores the same resource in item.imageUrlErrorDrawable,
         * changing the item itself. Types match case-insensitively and the first match wins; a
         * null or unknown type, or the plural "Skills", reaches the else branch, which reuses the
         * Pages icon.
         */
        private fun applyIcon(itemType: String?, item: TimRecommendationItem) {
            binding.avatarView.imageTintList = ThemeUtil.primaryTint
            when {
                itemType.equals("People", true) -> {
                    (R.drawable.login_placeholder).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Links", true) || itemType.equals(
                    "Link",
                    true
                ) -> {
                    (R.drawable.ic_link_icon).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Pages", true) || itemType.equals(
                    "Page",
                    true
                ) -> {
                    (R.drawable.ic_helpcenter_no_image).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Blogs", true) || itemType.equals(
                    "Blog",
                    true
                ) -> {
                    (R.drawable.ic_blogs).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Issues", true) || itemType.equals(
                    "Issue",
                    true
                ) -> {
                    (R.drawable.ic_issues).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Ideas", true) || itemType.equals(
                    "Idea",
                    true
                ) -> {
                    (R.drawable.ic_ideas).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                // Learning ids that start with "cour" in exactly that case get the course
                // placeholder, as "course-7" does; "Course-7" or any other id gets ic_learning.
                itemType.equals("Learning", true) -> {
                    (if (item.itemId.startsWith("cour", false)) {
                        (R.drawable.course_placeholder)
                    } else {
                        (R.drawable.ic_learning)
                    }).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Skill", true) -> {
                    (R.drawable.ic_skills).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Files", true) || itemType.equals(
                    "File",
                    true
                ) -> {
                    (R.drawable.ic_baseline_insert_drive_file_24).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                itemType.equals("Groups", true) || itemType.equals(
                    "Group",
                    true
                ) -> {
                    (R.drawable.ic_group_placeholders).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                // Both "VideoChannels" and "VideoChannel" map to channel_placeholder, matching the
                // header label mapping in TimRibbonAdapter.
                itemType.equals("VideoChannels", true) || itemType.equals(
                    "VideoChannel",
                    true
                ) -> {
                    (R.drawable.channel_placeholder).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
                else -> {
                    (R.drawable.ic_helpcenter_no_image).apply {
                        binding.avatarView.setImageResource(this)
                        item.imageUrlErrorDrawable = this
                    }
                }
            }
        }
    }
}
