/*
 * Renders catalog learning items as cards, each styled by its learning event type, plus a see-all
 * card for placeholder entries. Submitted lists are diffed by LearningDiffCallback.
 * getItemViewType marks entries whose type and event id are both blank as see-all, and
 * onCreateViewHolder and onBindViewHolder use that mark to choose the layout and the holder.
 * LearningViewHolder fills in the title, the price, an optional rating, a Picasso-loaded thumbnail
 * with a type-specific fallback icon, a type label and a tap route. Every tap goes to the shared
 * ClickHandler.
 */
package com.garrinix.screens.learning.catalog_new.adapter

import app.accessibility.AccessibilityUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinix.R
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.squareup.picasso.Picasso
import app.binding2.CardTextBinding2
import app.binding2.LearningCardBinding
import java.util.Locale

/**
 * clickHandler receives the taps from both holder kinds; title is read only by the see-all card.
 */
class CatalogLearningAdapter(
        private val clickHandler: CatalogRibbonAdapter.ClickHandler,
        private val title: String
) : ListAdapter<LearningModel, RecyclerView.ViewHolder>(LearningDiffCallback()) {

    /**
     * Only the ordinals are used, as view type ids: SEE_ALL is 0 and NORMAL is 1, so reordering
     * the constants changes the ids.
     */
    enum class ViewHolderType {
        SEE_ALL, NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // SEE_ALL's ordinal gets the card_text layout, and any other view type gets
        // catalog_learning_cell.
        return if (viewType == ViewHolderType.SEE_ALL.ordinal) SeeAllViewHolder(DataBindingUtil.inflate(inflater, R.layout.card_text, parent, false))
        else LearningViewHolder(DataBindingUtil.inflate(inflater, R.layout.catalog_learning_cell, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch follows the view type, so a see-all holder never reads its item and shows the
        // adapter's title instead.
        if (holder.itemViewType == ViewHolderType.SEE_ALL.ordinal) (holder as SeeAllViewHolder).bind(title, clickHandler)
        else (holder as LearningViewHolder).bind(getItem(position), clickHandler)
    }

    /**
     * The type and learningEvent.id must both be null or blank for a see-all card. An entry with
     * type "COURSE" and a blank id, or with a blank type and id "42", still gets a normal card.
     */
    override fun getItemViewType(position: Int) =
            if(getItem(position).learningEventType.isNullOrBlank() && getItem(position).learningEvent.id.isNullOrBlank()) ViewHolderType.SEE_ALL.ordinal else ViewHolderType.NORMAL.ordinal

    /**
     * Items match on learningEvent.id; contents are compared on full equality.
     */
    private class LearningDiffCallback : DiffUtil.ItemCallback<LearningModel>() {
        override fun areItemsTheSame(oldItem: LearningModel, newItem: LearningModel) = oldItem.learningEvent.id == newItem.learningEvent.id
        override fun areContentsTheSame(oldItem: LearningModel, newItem: LearningModel) = oldItem == newItem
    }


    class SeeAllViewHolder(private val binding: CardTextBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String, clickHandler: CatalogRibbonAdapter.ClickHandler) {
            // The listener is set on every bind and replaces the one left by the holder's previous
            // binding.
            binding.cardView.setOnClickListener { onSeeAllClick(clickHandler, title, it) }
            binding.titleView.setTextColor(ThemeUtil.primaryColor)
            // The text joins the profile_lxp_see string and the title with one space; here it is
            // applied only as the title view's content description.
            val text = AppContext.getResources().getString(R.string.profile_lxp_see) + " " + title
            AccessibilityUtil.setRoleDescription(binding.titleView, "button")
            binding.titleView.contentDescription = text
        }

        private fun onSeeAllClick(clickHandler: CatalogRibbonAdapter.ClickHandler, title: String, view: View) =
                clickHandler.onSeeAllClick(title)
    }

    class LearningViewHolder(private val binding: LearningCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binding runs again whenever a holder is recycled. For that reason, the rating
         * visibility, the thumbnail tint and the click listener are set on every path rather than
         * carried over from the previous item.
         */
        fun bind(item: LearningModel, clickHandler: CatalogRibbonAdapter.ClickHandler) {

            binding.statusText.text = item.learningEvent.displayName
            binding.statusText.contentDescription = "${AppContext.getResources().getString(R.string.courseTitle)} ${item.learningEvent.displayName}"
            // orEmpty turns a null price range into an empty string, so the price line shows
            // nothing instead of failing.
            val priceRange = item.priceRange.orEmpty()
            binding.descriptionText.text = priceRange
            binding.descriptionText.contentDescription = "${AppContext.getResources().getString(R.string.label_pricing)} ${item.priceRange}"
            AccessibilityUtil.setRoleDescription(binding.root, "button")

            //for enabling rating
            if (SecurePrefs.getInstance().getBoolean("SHOW_WEB_2_ACTIONS") && AppshellConfiguration.getInstance().funcBean.isRatingEnabled && item.showWeb2Action) {
                // Reached only when the SHOW_WEB_2_ACTIONS pref, the session's rating flag
                // and the item's showWeb2Action are all true. Otherwise the rating view is set to
                // GONE.
                binding.dateText.visibility = View.VISIBLE
                binding.dateText.text = item.formattedAverageRating
                // This is spoken as the rating, a space, then the accessibility_rating string; for
                // example, a rating of "4.5" reads "4.5" followed by that string.
                binding.dateText.contentDescription = "${ item.formattedAverageRating}${" " + AppContext.getResources().getString(R.string.accessibility_rating)}"
            } else
                binding.dateText.visibility = View.GONE


            // This cancels any Picasso load still pending for this image view from the item that
            // was bound before. Otherwise a late result could overwrite this item's image or its
            // fallback icon.
            Picasso.get().cancelRequest(binding.thumbnailImage)

            // Matching is exact and case-sensitive. Each listed type picks its own fallback icon,
            // label and click route, and any other value falls to the else branch with the course
            // icon.
            when (item.learningEventType) {
                "COURSE" -> {

                    // A non-blank URL is loaded with the icon as both placeholder and error image.
                    // A null or blank URL shows the icon directly, tinted with the theme's primary
                    // color.
                    if (!item.courseImageUrl.isNullOrBlank()) {
                        // This clears a tint left by an earlier bind that showed the tinted
                        // fallback icon, which would otherwise colour the loaded image.
                        binding.thumbnailImage.imageTintList = null
                        Picasso.get()
                                .load(item.courseImageUrl.replace("http://", "https://"))
                                .noFade()
                                .placeholder(R.drawable.ic_course)
                                .error(R.drawable.ic_course)
                                .fit().centerCrop()
                                .into(binding.thumbnailImage)

                    } else {
                        binding.thumbnailImage.setImageResource(R.drawable.ic_course)
                        binding.thumbnailImage.imageTintList = ThemeUtil.primaryTint
                    }
                    // The label comes from a string resource, and the spoken form puts the
                    // learning_type string in front of it.
                    binding.durationText.text = AppContext.getResources().getString(R.string.card_public_course)
                    binding.durationText.contentDescription = "${AppContext.getResources().getString(R.string.learning_type)} ${AppContext.getResources().getString(R.string.card_public_course)}"
                    // A null numberOfClasses counts as 0 for both the plural form and the
                    // format argument.
                    binding.titleText.text = AppContext.getResources().getQuantityString(R.plurals.classes_out, (item.numberOfClasses ?: 0), (item.numberOfClasses ?: 0))
                    // The spoken form repeats the plural lookup with the same count and puts the
                    // literal phrase "Number of classes" before it.
                    binding.titleText.contentDescription = "Number of classes " + AppContext.getResources().getQuantityString(R.plurals.classes_out, (item.numberOfClasses?:0), (item.numberOfClasses ?: 0))
                    binding.root.setOnClickListener { onCourseClick(clickHandler, item, it) }
                }

                "PACKAGE" -> {
                    if (!item.courseImageUrl.isNullOrBlank()) {
                        binding.thumbnailImage.imageTintList = null
                        Picasso.get()
                                .load(item.courseImageUrl.replace("http://", "https://"))
                                .noFade()
                                .placeholder(R.drawable.ic_package)
                                .error(R.drawable.ic_package)
                                .fit().centerCrop()
                                .into(binding.thumbnailImage)

                    } else {
                        binding.thumbnailImage.setImageResource(R.drawable.ic_package)
                        binding.thumbnailImage.imageTintList = ThemeUtil.primaryTint
                    }
                    binding.durationText.text = AppContext.getResources().getString(R.string.card_package)
                    binding.durationText.contentDescription = "${AppContext.getResources().getString(R.string.learning_type)} ${AppContext.getResources().getString(R.string.card_package)}"
                    binding.root.setOnClickListener { onPackageClick(clickHandler, item, it) }
                }
                "SUBSCRIPTION" -> {
                    if (!item.courseImageUrl.isNullOrBlank()) {
                        binding.thumbnailImage.imageTintList = null
                        Picasso.get()
                                .load(item.courseImageUrl.replace("http://", "https://"))
                                .noFade()
                                .placeholder(R.drawable.ic_subscription)
                                .error(R.drawable.ic_subscription)
                                .fit().centerCrop()
                                .into(binding.thumbnailImage)

                    } else {
                        binding.thumbnailImage.setImageResource(R.drawable.ic_subscription)
                        binding.thumbnailImage.imageTintList = ThemeUtil.primaryTint
                    }
                    binding.durationText.text = AppContext.getResources().getString(R.string.label_subscription)
                    binding.durationText.contentDescription = "${AppContext.getResources().getString(R.string.learning_type)} ${AppContext.getResources().getString(R.string.label_subscription)}"
                    binding.root.setOnClickListener { onSubscriptionClick(clickHandler, item, it) }
                }
                "CERTIFICATION" -> {
                    if (!item.courseImageUrl.isNullOrBlank()) {
                        binding.thumbnailImage.imageTintList = null
                        Picasso.get()
                                .load(item.courseImageUrl.replace("http://", "https://"))
                                .noFade()
                                .placeholder(R.drawable.ic_certification)
                                .error(R.drawable.ic_certification)
                                .fit().centerCrop()
                                .into(binding.thumbnailImage)

                    } else {
                        binding.thumbnailImage.setImageResource(R.drawable.ic_certification)
                        binding.thumbnailImage.imageTintList = ThemeUtil.primaryTint
                    }
                    binding.durationText.text = AppContext.getResources().getString(R.string.label_certification)
                    binding.durationText.contentDescription = "${AppContext.getResources().getString(R.string.learning_type)} ${AppContext.getResources().getString(R.string.label_certification)}"
                    binding.root.setOnClickListener { onCertificationClick(clickHandler, item, it) }
                }
                "CURRICULUM" -> {
                    if (!item.courseImageUrl.isNullOrBlank()) {
                        binding.thumbnailImage.imageTintList = null
                        Picasso.get()
                                .load(item.courseImageUrl.replace("http://", "https://"))
                                .noFade()
                                .placeholder(R.drawable.ic_curriculum)
                                .error(R.drawable.ic_curriculum)
                                .fit().centerCrop()
                                .into(binding.thumbnailImage)

                    } else {
                        binding.thumbnailImage.setImageResource(R.drawable.ic_curriculum)
                        binding.thumbnailImage.imageTintList = ThemeUtil.primaryTint
                    }
                    binding.durationText.text = AppContext.getResources().getString(R.string.lxp_curriculum)
                    binding.durationText.contentDescription = "${AppContext.getResources().getString(R.string.learning_type)} ${AppContext.getResources().getString(R.string.lxp_curriculum)}"
                    binding.root.setOnClickListener { onCurriculumClick(clickHandler, item, it) }
                }
                "PLAYLIST" -> {
                    if (!item.courseImageUrl.isNullOrBlank()) {
                        binding.thumbnailImage.imageTintList = null
                        Picasso.get()
                                .load(item.courseImageUrl.replace("http://", "https://"))
                                .noFade()
                                .placeholder(R.drawable.ic_playlist_new)
                                .error(R.drawable.ic_playlist_new)
                                .fit().centerCrop()
                                .into(binding.thumbnailImage)

                    } else {
                        binding.thumbnailImage.setImageResource(R.drawable.ic_playlist_new)
                        binding.thumbnailImage.imageTintList = ThemeUtil.primaryTint
                    }
                    // This label is derived from the type itself rather than from a resource.
                    // "PLAYLIST" lowercases under English rules to "playlist", then its first
                    // character is titlecased, giving "Playlist".
                    binding.durationText.text = item.learningEventType.lowercase(Locale.ENGLISH).replaceFirstChar { it.titlecase(Locale.ENGLISH) }
                    binding.durationText.contentDescription = "${AppContext.getResources().getString(R.string.learning_type)} ${item.learningEventType.lowercase(Locale.ENGLISH).replaceFirstChar { it.titlecase(Locale.ENGLISH) }}"
                    binding.root.setOnClickListener { onPlaylistClick(clickHandler, item, it) }
                }
                else -> {

                    if (!item.courseImageUrl.isNullOrBlank()) {
                        binding.thumbnailImage.imageTintList = null
                        Picasso.get()
                                .load(item.courseImageUrl.replace("http://","https://"))
                                .noFade()
                                .placeholder(R.drawable.ic_course)
                                .error(R.drawable.ic_course)
                                .fit().centerCrop()
                                .into(binding.thumbnailImage)

                    } else {
                        binding.thumbnailImage.setImageResource(R.drawable.ic_course)
                        binding.thumbnailImage.imageTintList = ThemeUtil.primaryTint
                    }
                    // Kotlin's lowercase() without a locale uses locale-invariant rules. The first
                    // character is titlecased only if it is lowercase, so "WEBINAR" becomes
                    // "Webinar" and a label starting with a digit keeps that digit.
                    binding.durationText.text = item.learningEventType.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                    binding.durationText.contentDescription = "${AppContext.getResources().getString(R.string.learning_type)} ${item.learningEventType.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }}"
                    binding.root.setOnClickListener { onDefaultClick(clickHandler, item, it) }
                }
            }

            // This runs after the branch for every type and for either rating visibility, so the
            // rating line always takes the theme's primary color and tint.
            binding.dateText.setTextColor(ThemeUtil.primaryColor)
            TextViewCompat.setCompoundDrawableTintList(binding.dateText, ThemeUtil.primaryTint)
        }

        /**
         * Types without their own branch route to onLearningBookmarkClick. None of these handlers
         * uses the clicked view passed in.
         */
        private fun onDefaultClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, view: View) =
                clickHandler.onLearningBookmarkClick(item)

        /**
         * COURSE cards call onLearningShareClick.
         */
        private fun onCourseClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, view: View) =
                clickHandler.onLearningShareClick(item)

        /**
         * PACKAGE cards call onLearningBookmarkClick, the same route as the else branch.
         */
        private fun onPackageClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, view: View) =
                clickHandler.onLearningBookmarkClick(item)

        /**
         * SUBSCRIPTION cards also call onLearningBookmarkClick.
         */
        private fun onSubscriptionClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, view: View) =
                clickHandler.onLearningBookmarkClick(item)

        /**
         * CERTIFICATION cards call onLearningStartClick.
         */
        private fun onCertificationClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, view: View) =
                clickHandler.onLearningStartClick(item)

        /**
         * CURRICULUM cards call onLearningClick.
         */
        private fun onCurriculumClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, view: View) =
                clickHandler.onLearningClick(item)

        /**
         * PLAYLIST cards call onLearningDetailsClick.
         */
        private fun onPlaylistClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, view: View) =
                clickHandler.onLearningDetailsClick(item)
    }
}
