/*
 * Renders a paged list of catalog resources as cards. For each card it picks the label, thumbnail,
 * badge, visible metadata and click target from the item's type string. onCreateViewHolder
 * inflates one card layout for every row, and onBindViewHolder passes each non-null item and the
 * adapter's single click handler to ResourceViewHolder.bind. bind clears the optional metadata
 * views, reads two feature flags, then hands off to exactly one type binder, which turns some
 * views back on and wires one handler method. All view state lives in the recycled binding, so
 * each bind must undo whatever an earlier item left behind.
 */
package app.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ResourceCardBinding
import app.accessibility.AccessibilityUtil
import com.garrinix.R
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.squareup.picasso.Picasso
import paging.BasePagingAdapter
import java.util.Locale

/**
 * Keeps one click handler for the whole list and passes it to a holder at every bind. The handler
 * decides what a tap does; the adapter only chooses which of its methods a card calls.
 */
class CategoryDetailAdapter(
    private val clickHandler: ResourceClickHandler
) : BasePagingAdapter<CategoryDetailModel.ResourceItem, RecyclerView.ViewHolder>(ResourceDiffCallback()) {

    /**
     * Both checks compare whole items with ==, so identity and contents are the same question
     * here. An item whose fields differ at all counts as a different item, and DiffUtil handles it
     * as a removal plus an insertion.
     */
    private class ResourceDiffCallback : DiffUtil.ItemCallback<CategoryDetailModel.ResourceItem>() {
        override fun areItemsTheSame(
            oldItem: CategoryDetailModel.ResourceItem,
            newItem: CategoryDetailModel.ResourceItem
        ) = oldItem == newItem

        /**
         * DiffUtil calls this only after areItemsTheSame returned true. With the same equality
         * test, that means it returns true whenever it is called.
         */
        override fun areContentsTheSame(
            oldItem: CategoryDetailModel.ResourceItem,
            newItem: CategoryDetailModel.ResourceItem
        ) = oldItem == newItem
    }

    /**
     * One callback per destination, and several item types share a method. BOOKMARKLIST, unknown
     * types, BLOG and BLOGS all call onPackageClick, and CENTRA_EVENT calls onVideoClick.
     */
    interface ResourceClickHandler {
        fun onGroupClick(item: CategoryDetailModel.ResourceItem)
        fun onWorkspaceClick(item: CategoryDetailModel.ResourceItem)
        fun onPackageClick(item: CategoryDetailModel.ResourceItem)
        fun onCourseClick(item: CategoryDetailModel.ResourceItem)
        fun onPlaylistClick(item: CategoryDetailModel.ResourceItem)
        fun onCertificationClick(item: CategoryDetailModel.ResourceItem)
        fun onChannelClick(item: CategoryDetailModel.ResourceItem)
        fun onOpenClick(item: CategoryDetailModel.ResourceItem)
        fun onLxpContentClick(item: CategoryDetailModel.ResourceItem)
        fun onCurriculumClick(item: CategoryDetailModel.ResourceItem)
        fun onVideoClick(item: CategoryDetailModel.ResourceItem)
        fun onPersonClick(item: CategoryDetailModel.ResourceItem)
    }

    /**
     * Owns one inflated card binding and rebinds it for each item it is recycled onto. The binders
     * keep no state between calls beyond what they write into the views.
     */
    class ResourceViewHolder(private val binding: ResourceCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Order matters here. First the generic accessibility text, then hideMetaViews clears the
         * optional views, then one type binder may show some of them again, and last the rating
         * colours apply whatever the branch decided.
         */
        fun bind(
            item: CategoryDetailModel.ResourceItem, clickHandler: ResourceClickHandler
        ) {
            // Publishes the item to the layout's binding variable so layout expressions can read
            // its fields.
            binding.resourceItem = item

            // The spoken label for the type text is the localized navigation string followed by
            // the title. For a title of "Intro to SQL" it reads the navigation word, then "Intro
            // to SQL".
            binding.typeText.contentDescription =
                "${AppContext.getResources().getString(R.string.navigation)} ${item.title}"

            // Makes screen readers announce the whole card as a button. This matches the click
            // listener that every binder sets on rootView.
            AccessibilityUtil.setRoleDescription(binding.rootView, "button")


            // Holds only the social-enabled flag from the app configuration. Binders that take
            // isWeb show their rating exactly when it is true.
            val isWeb =
                AppshellConfiguration.getInstance().funcBean.isSocialEnabled
            // Needs both the stored SHOW_WEB_2_ACTIONS preference and the social flag. Preference
            // true with social off gives false, and so does social on with the preference false.
            // The certification, playlist, curriculum, package, LXP content and course binders
            // gate their rating on this stricter flag.
            val isShowWeb2Actions =
                SecurePrefs.getInstance()
                    .getBoolean("SHOW_WEB_2_ACTIONS") && AppshellConfiguration.getInstance().funcBean.isSocialEnabled


            // Binders only ever switch views to VISIBLE, so every optional view is reset before
            // dispatch. Without this, a recycled card would keep the rating, likes or divider
            // shown for its previous item.
            hideMetaViews()

            // Dispatch is an exact, case-sensitive match on the type string, so "Video" or "video"
            // reaches bindDefault, not bindVideo. Aliases such as CENTRA_EVENT and CENTRAEVENT
            // share one branch.
            when (item.type) {
                "PERSON" -> bindPerson(binding, item, clickHandler)
                "CERTIFICATION" -> bindCertification(binding, item, clickHandler, isShowWeb2Actions)
                "CENTRA_EVENT", "CENTRAEVENT" -> bindCentraEvent(
                    binding, item, clickHandler, isWeb
                )

                "UPDATE", "DISCUSSION", "DISCUSSIONMESSAGE" -> bindUpdateLike(
                    binding, item, clickHandler
                )

                "PLAYLIST" -> bindPlaylist(binding, item, clickHandler, isShowWeb2Actions)
                "CURRICULUM" -> bindCurriculum(binding, item, clickHandler, isShowWeb2Actions)
                "WORKSPACE" -> bindWorkspace(binding, item, clickHandler, isWeb)
                "PACKAGE" -> bindPackage(binding, item, clickHandler, isShowWeb2Actions)
                "BOOKMARKLIST" -> bindBookmarkList(binding, item, clickHandler)
                "URL" -> bindUrl(binding, item, clickHandler, isWeb)
                "BLOG", "BLOGS", "BLOGPOST" -> bindBlog(
                    binding, item, clickHandler, isWeb
                )

                "FILE" -> bindFile(binding, item, clickHandler, isWeb)
                "IDEA" -> bindIdea(binding, item, clickHandler)
                "PAGE" -> bindPage(binding, item, clickHandler, isWeb)
                "GROUP" -> bindGroup(binding, item, clickHandler, isWeb)
                "ISSUE" -> bindIssue(binding, item, clickHandler)
                "VIDEO", "VIDEOCONTENT" -> bindVideo(
                    binding, item, clickHandler, isWeb
                )
                "CHANNEL" -> bindChannel(binding, item, clickHandler, isWeb)
                "LXPCONTENT" -> bindLxpContent(binding, item, clickHandler, isShowWeb2Actions)
                "COURSE" -> bindCourse(binding, item, clickHandler, isShowWeb2Actions)
                else -> bindDefault(binding, item, clickHandler)
            }

            // Applied after the branch, so every card's rating gets the theme's primary colour and
            // drawable tint whether or not the branch made it visible.
            binding.textViewRating.setTextColor(ThemeUtil.primaryColor)
            binding.textViewRating.compoundDrawableTintList = ThemeUtil.primaryTint
        }

        /**
         * iconImage and avatarFrame become INVISIBLE rather than GONE, so they keep their layout
         * space while hidden; the text views and divider give theirs up. statusText is left alone
         * because every binder overwrites it. Exactly one image slot is shown again, either by
         * bindThumbnail or by bindBadgeThumbnail.
         */
        private fun hideMetaViews() {
            binding.textViewRating.visibility = View.GONE
            binding.textViewLikes.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.textViewStatus.visibility = View.GONE
            binding.iconImage.visibility = View.INVISIBLE
            binding.avatarFrame.visibility = View.INVISIBLE
        }

        /**
         * Shows the square icon slot and fills it from item.imageUrl or from placeholderRes, then
         * sets the corner badge. avatarFrame stays invisible.
         */
        private fun bindThumbnail(
            binding: ResourceCardBinding,
            item: CategoryDetailModel.ResourceItem,
            placeholderRes: Int,
            badgeRes: Int
        ) {
            binding.iconImage.visibility = View.VISIBLE

            // A null, empty or whitespace-only URL takes the placeholder branch instead of a
            // network load.
            if (!item.imageUrl.isNullOrBlank()) {
                // Clears any tint left from an earlier placeholder bind so the downloaded image
                // keeps its own colours.
                binding.iconImage.imageTintList = null
                Picasso.get().load(item.imageUrl.replace("http://", "https://"))
                    .noFade()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .fit().centerCrop()
                    .into(binding.iconImage)
            } else {
                // Cancels any load still pending on this recycled view. Otherwise an earlier
                // item's image could arrive later and replace the placeholder set next.
                Picasso.get().cancelRequest(binding.iconImage)
                binding.iconImage.setImageResource(placeholderRes)
                // Placeholder drawables take the theme's primary tint, while loaded images have
                // their tint cleared above.
                binding.iconImage.imageTintList = ThemeUtil.primaryTint

            }

            // The badge is set on every call, so a recycled card never keeps the previous type's
            // badge.
            binding.badgeImage.setImageResource(badgeRes)
        }

        /**
         * Works like bindThumbnail but targets avatarImage inside avatarFrame and leaves iconImage
         * invisible. Only bindPerson uses it.
         */
        private fun bindBadgeThumbnail(
            binding: ResourceCardBinding,
            item: CategoryDetailModel.ResourceItem,
            placeholderRes: Int,
            badgeRes: Int
        ) {
            binding.avatarFrame.visibility = View.VISIBLE

            if (!item.imageUrl.isNullOrBlank()) {
                binding.avatarImage.imageTintList = null
                Picasso.get().load(item.imageUrl.replace("http://", "https://"))
                    .noFade().placeholder(placeholderRes)
                    .error(placeholderRes).fit().centerCrop()
                    .into(binding.avatarImage)
            } else {
                // Same reason as in bindThumbnail: a late response for an earlier item must not
                // overwrite this placeholder.
                Picasso.get().cancelRequest(binding.avatarImage)
                binding.avatarImage.setImageResource(placeholderRes)
                binding.avatarImage.imageTintList = ThemeUtil.primaryTint
            }

            binding.badgeImage.setImageResource(badgeRes)
        }

        /**
         * People get the avatar-style thumbnail and no rating, likes or price. hideMetaViews
         * already hid those views and nothing here shows them again.
         */
        private fun bindPerson(
            binding: ResourceCardBinding,
            item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler
        ) {
            bindBadgeThumbnail(
                binding,
                item,
                R.drawable.image_avatar_person,
                R.drawable.resource_person_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.pp)
            // The spoken form puts desc_resource before the visible label. Every binder builds
            // statusText's description this way.
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.pp)}"
            binding.rootView.setOnClickListener { clickHandler.onPersonClick(item) }
        }

        /**
         * The rating shows only when isShowWeb2Actions is true, and the price shows whenever it is
         * non-null. Flag true with price "$20" shows rating, divider and price. Flag false shows
         * the price alone. Flag true with no price shows the rating with no divider.
         */
        private fun bindCertification(
            binding: ResourceCardBinding,
            item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler,
            isShowWeb2Actions: Boolean
        ) {
            bindThumbnail(
                binding,
                item,
                R.drawable.image_category_network,
                R.drawable.resource_certificate_badge
            )
            binding.statusText.text =
                AppContext.getResources().getString(R.string.certification_singular_caps)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.certification_singular_caps)}"
            binding.rootView.setOnClickListener { clickHandler.onCertificationClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            // Only the global flag counts here; the item's own showWeb2Actions is not read, unlike
            // in bindPlaylist and bindCourse.
            if (isShowWeb2Actions) binding.textViewRating.visibility = View.VISIBLE

            // A null price leaves subtitleText GONE, as hideMetaViews set it.
            if (item.price != null) {
                binding.subtitleText.text = item.price
                binding.subtitleText.visibility = View.VISIBLE
            }

            binding.subtitleText.contentDescription =
                "${AppContext.getResources().getString(R.string.price)} ${item.price}"

            // The divider separates rating from price, so it appears only when both are on screen.
            // Reading the view's visibility reuses the flag decision made above.
            if (binding.textViewRating.visibility == View.VISIBLE && item.price != null) {
                binding.divider.visibility = View.VISIBLE
            }
        }

        /**
         * Taps go to onVideoClick, the same callback VIDEO items use. The rating depends on the
         * social flag alone, and there is no price or status.
         */
        private fun bindCentraEvent(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding,
                item,
                R.drawable.image_category_education,
                R.drawable.resource_centra_badge
            )

            binding.statusText.text = AppContext.getResources().getString(R.string.centraevent)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.centraevent)}"
            binding.rootView.setOnClickListener { clickHandler.onVideoClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            // The rating text and description are set either way; only visibility depends on the
            // flag.
            if (isWeb) {
                binding.textViewRating.visibility = View.VISIBLE

            }
        }

        /**
         * Shared by UPDATE, DISCUSSION and DISCUSSIONMESSAGE. These cards show one label and a
         * like count, with no rating, status or divider.
         */
        private fun bindUpdateLike(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler
        ) {
            bindThumbnail(
                binding,
                item,
                R.drawable.image_category_creative,
                R.drawable.resource_update_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.update)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.update)}"
            binding.rootView.setOnClickListener { clickHandler.onOpenClick(item) }

            // A null likes value is shown and spoken as 0, so null gives the description "0
            // Likes". The count is always visible for these types.
            binding.textViewLikes.text = item.likes ?: "0"
            binding.textViewLikes.visibility = View.VISIBLE
            binding.textViewLikes.contentDescription = "${item.likes ?: "0"} Likes"
        }

        /**
         * Follows bindCertification's rating, price and divider rules, but the rating also needs
         * the item's own showWeb2Actions. With the global flag true and the item's flag false,
         * only a non-null price shows, and without a divider.
         */
        private fun bindPlaylist(
            binding: ResourceCardBinding,
            item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler,
            isShowWeb2Actions: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_default_playlist, R.drawable.playlist_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.playlist)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.playlist)}"
            binding.rootView.setOnClickListener { clickHandler.onPlaylistClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isShowWeb2Actions && item.showWeb2Actions) binding.textViewRating.visibility = View.VISIBLE

            if (item.price != null) {
                binding.subtitleText.text = item.price
                binding.subtitleText.visibility = View.VISIBLE
            }

            binding.subtitleText.contentDescription =
                "${AppContext.getResources().getString(R.string.price)} ${item.price}"

            if (binding.textViewRating.visibility == View.VISIBLE && item.price != null) {
                binding.divider.visibility = View.VISIBLE
            }
        }

        /**
         * Uses the same layout rules as bindCertification; only the images, label and
         * onCurriculumClick differ.
         */
        private fun bindCurriculum(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isShowWeb2Actions: Boolean
        ) {
            bindThumbnail(
                binding,
                item,
                R.drawable.image_category_finance,
                R.drawable.resource_curriculum_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.curriculum)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.curriculum)}"
            binding.rootView.setOnClickListener { clickHandler.onCurriculumClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isShowWeb2Actions) binding.textViewRating.visibility = View.VISIBLE

            if (item.price != null) {
                binding.subtitleText.text = item.price
                binding.subtitleText.visibility = View.VISIBLE
            }

            binding.subtitleText.contentDescription =
                "${AppContext.getResources().getString(R.string.price)} ${item.price}"

            if (binding.textViewRating.visibility == View.VISIBLE && item.price != null) {
                binding.divider.visibility = View.VISIBLE
            }
        }

        /**
         * Shows a rating under the social flag and a status line instead of a price. The divider
         * needs both to be visible.
         */
        private fun bindWorkspace(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_other, R.drawable.resource_other_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.workspace)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.workspace)}"
            binding.rootView.setOnClickListener { clickHandler.onWorkspaceClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) binding.textViewRating.visibility = View.VISIBLE

            if (item.status != null) {
                // The text is the localized status label, a colon, then the raw value, so status
                // ACTIVE shows the label followed by ": ACTIVE".
                binding.textViewStatus.text =
                    "${AppContext.getResources().getString(R.string.status)}: ${item.status}"
                binding.textViewStatus.visibility = View.VISIBLE
            }

            // The nested checks mean rating visible and status visible. With the social flag off,
            // a status still appears, but with no divider.
            if (binding.textViewRating.visibility == View.VISIBLE) {
                if (binding.textViewStatus.visibility == View.VISIBLE) {
                    binding.divider.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Uses the same rating, price and divider rules as bindCertification, routed to
         * onPackageClick.
         */
        private fun bindPackage(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isShowWeb2Actions: Boolean
        ) {
            bindThumbnail(
                binding,
                item,
                R.drawable.image_category_productivity,
                R.drawable.resource_package_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.resource_package_caps)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.resource_package_caps)}"
            binding.rootView.setOnClickListener { clickHandler.onPackageClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isShowWeb2Actions) binding.textViewRating.visibility = View.VISIBLE

            if (item.price != null) {
                binding.subtitleText.text = item.price
                binding.subtitleText.visibility = View.VISIBLE
            }

            binding.subtitleText.contentDescription =
                "${AppContext.getResources().getString(R.string.price)} ${item.price}"

            if (binding.textViewRating.visibility == View.VISIBLE && item.price != null) {
                binding.divider.visibility = View.VISIBLE
            }
        }

        /**
         * BOOKMARKLIST cards call onPackageClick and show only the thumbnail, badge and label.
         */
        private fun bindBookmarkList(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_personal, R.drawable.resource_personal_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.learning_plan)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.learning_plan)}"
            binding.rootView.setOnClickListener { clickHandler.onPackageClick(item) }
        }

        /**
         * Links open through onOpenClick. The rating follows the social flag, and there is no
         * price, status or divider.
         */
        private fun bindUrl(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_stock, R.drawable.resource_stock_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.link)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.link)}"
            binding.rootView.setOnClickListener { clickHandler.onOpenClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) binding.textViewRating.visibility = View.VISIBLE
        }

        /**
         * One binder serves three type strings. The click target is chosen at tap time from
         * item.type.
         */
        private fun bindBlog(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_project, R.drawable.resource_project_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.blog)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.blog)}"
            binding.rootView.setOnClickListener {
                // BLOGPOST opens through onOpenClick, while BLOG and BLOGS go to onPackageClick.
                if (item.type == "BLOGPOST") {
                    clickHandler.onOpenClick(item)
                } else {
                    clickHandler.onPackageClick(item)
                }
            }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) {
                binding.textViewRating.visibility = View.VISIBLE
            }
            // Status and divider follow the same rule as in bindWorkspace: status when non-null,
            // divider only with both rating and status showing.
            if (item.status != null) {
                binding.textViewStatus.text =
                    "${AppContext.getResources().getString(R.string.status)}: ${item.status}"
                binding.textViewStatus.visibility = View.VISIBLE
            }
            if (binding.textViewRating.visibility == View.VISIBLE) {
                if (binding.textViewStatus.visibility == View.VISIBLE) {
                    binding.divider.visibility = View.VISIBLE
                }
            }
        }


        /**
         * Uses the same images as bindDefault but a fixed label. Files open through onOpenClick
         * and show a rating under the social flag.
         */
        private fun bindFile(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_product, R.drawable.resource_product_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.file)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.file)}"
            binding.rootView.setOnClickListener { clickHandler.onOpenClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) binding.textViewRating.visibility = View.VISIBLE
        }

        /**
         * Ideas always show a like count and show a status when one is present. There is no
         * rating.
         */
        private fun bindIdea(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_science, R.drawable.resource_science_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.idea)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.idea)}"
            binding.rootView.setOnClickListener { clickHandler.onOpenClick(item) }

            if (item.status != null) {
                binding.textViewStatus.text =
                    "${AppContext.getResources().getString(R.string.status)}: ${item.status}"
                binding.textViewStatus.visibility = View.VISIBLE
            }
            binding.textViewLikes.text = item.likes ?: "0"
            binding.textViewLikes.visibility = View.VISIBLE
            binding.textViewLikes.contentDescription = "${item.likes ?: "0"} Likes"

            // The likes check is always true, since the view was just made visible. The divider
            // therefore depends only on item.status being non-null.
            if (binding.textViewLikes.visibility == View.VISIBLE) {
                if (binding.textViewStatus.visibility == View.VISIBLE) {
                    binding.divider.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Uses the same layout rules as bindWorkspace, opened through onOpenClick.
         */
        private fun bindPage(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_website, R.drawable.resource_website_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.website)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.website)}"
            binding.rootView.setOnClickListener { clickHandler.onOpenClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) binding.textViewRating.visibility = View.VISIBLE

            if (item.status != null) {
                binding.textViewStatus.text =
                    "${AppContext.getResources().getString(R.string.status)}: ${item.status}"
                binding.textViewStatus.visibility = View.VISIBLE
            }

            if (binding.textViewRating.visibility == View.VISIBLE) {
                if (binding.textViewStatus.visibility == View.VISIBLE) {
                    binding.divider.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Groups show a rating under the social flag and route taps to onGroupClick.
         */
        private fun bindGroup(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_mobile, R.drawable.resource_mobile_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.group)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.group)}"
            binding.rootView.setOnClickListener { clickHandler.onGroupClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) binding.textViewRating.visibility = View.VISIBLE
        }

        /**
         * Uses the same rules as bindIdea: likes always, status when non-null, and a divider
         * whenever the status shows.
         */
        private fun bindIssue(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_issue, R.drawable.resource_issue_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.issue)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.issue)}"
            binding.rootView.setOnClickListener { clickHandler.onOpenClick(item) }

            if (item.status != null) {
                binding.textViewStatus.text =
                    "${AppContext.getResources().getString(R.string.status)}: ${item.status}"
                binding.textViewStatus.visibility = View.VISIBLE
            }
            binding.textViewLikes.text = item.likes ?: "0"
            binding.textViewLikes.visibility = View.VISIBLE
            binding.textViewLikes.contentDescription = "${item.likes ?: "0"} Likes"
            // As in bindIdea, this reduces to a check on the status view alone.
            if (binding.textViewLikes.visibility == View.VISIBLE) {
                if (binding.textViewStatus.visibility == View.VISIBLE) {
                    binding.divider.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Shared by VIDEO and VIDEOCONTENT. Both get the same label and rating rule but route
         * differently on tap.
         */
        private fun bindVideo(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_virtual, R.drawable.resource_virtual_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.resource_video)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.resource_video)}"
            binding.rootView.setOnClickListener {
                // Only the exact string VIDEO reaches onVideoClick; VIDEOCONTENT goes to
                // onOpenClick.
                if (item.type == "VIDEO") {
                    clickHandler.onVideoClick(item)
                } else {
                    clickHandler.onOpenClick(item)
                }
            }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) binding.textViewRating.visibility = View.VISIBLE
        }

        /**
         * Channels route to onChannelClick and show a rating under the social flag.
         */
        private fun bindChannel(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isWeb: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_video, R.drawable.resource_video_badge
            )
            binding.statusText.text = AppContext.getResources().getString(R.string.vanilla_channel)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.vanilla_channel)}"
            binding.rootView.setOnClickListener { clickHandler.onChannelClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isWeb) binding.textViewRating.visibility = View.VISIBLE
        }

        /**
         * The rating follows isShowWeb2Actions alone, without the per-item flag that playlists and
         * courses also check.
         */
        private fun bindLxpContent(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isShowWeb2Actions: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.swim_lxp_categ, R.drawable.lxp_resource_badge
            )

            binding.statusText.text = AppContext.getResources().getString(R.string.lxp_content_caps)
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${AppContext.getResources().getString(R.string.lxp_content_caps)}"
            binding.rootView.setOnClickListener { clickHandler.onLxpContentClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            if (isShowWeb2Actions) binding.textViewRating.visibility = View.VISIBLE
        }

        /**
         * The type label is replaced by a pluralized class count. Otherwise this follows
         * bindPlaylist's rating, price and divider rules, including the per-item showWeb2Actions
         * check.
         */
        private fun bindCourse(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler, isShowWeb2Actions: Boolean
        ) {
            bindThumbnail(
                binding, item, R.drawable.image_category_llp, R.drawable.resource_llp_badge
            )
            // numberOfClassesOrZero both picks the plural form and fills the format argument. A
            // count of 3 picks the form for 3 and inserts 3; in English, 0 takes the "other" form.
            binding.statusText.text = AppContext.getResources().getQuantityString(
                R.plurals.number_of_classes,
                item.numberOfClassesOrZero,
                item.numberOfClassesOrZero
            )
            // The spoken text repeats the same pluralized string after desc_resource, so the label
            // and its description stay in step.
            binding.statusText.contentDescription =
                "${AppContext.getResources().getString(R.string.desc_resource)} ${
                    AppContext.getResources().getQuantityString(
                        R.plurals.number_of_classes,
                        item.numberOfClassesOrZero,
                        item.numberOfClassesOrZero
                    )
                }"
            binding.rootView.setOnClickListener { clickHandler.onCourseClick(item) }

            binding.textViewRating.text = item.formattedRating
            binding.textViewRating.contentDescription =
                "${item.formattedRating} ${AppContext.getResources().getString(R.string.stars)}"
            // The rating shows only when both the global isShowWeb2Actions and the item's
            // showWeb2Actions are true.
            if (isShowWeb2Actions && item.showWeb2Actions) binding.textViewRating.visibility = View.VISIBLE

            if (item.price != null) {
                binding.subtitleText.text = item.price
                binding.subtitleText.visibility = View.VISIBLE
            }

            binding.subtitleText.contentDescription =
                "${AppContext.getResources().getString(R.string.price)} ${item.price}"

            if (binding.textViewRating.visibility == View.VISIBLE && item.price != null) {
                binding.divider.visibility = View.VISIBLE
            }
        }

        // Unknown types are labelled with their capitalized type name
        private fun bindDefault(
            binding: ResourceCardBinding, item: CategoryDetailModel.ResourceItem,
            clickHandler: ResourceClickHandler
        ) {
            // Falls back to the same product images as bindFile, and taps go to onPackageClick.
            bindThumbnail(
                binding, item, R.drawable.image_category_product, R.drawable.resource_product_badge
            )
            // Lowercases the whole type, then titlecases only the first character, both in
            // Locale.ENGLISH so the result does not depend on the device locale. WEBINAR becomes
            // "Webinar" and LEARNING_ITEM becomes "Learning_item".
            binding.statusText.text =
                item.type.lowercase(Locale.ENGLISH).replaceFirstChar { it.titlecase(Locale.ENGLISH) }
            binding.statusText.contentDescription = "${
                AppContext.getResources().getString(
                    R.string.desc_resource
                )
            } ${item.type.lowercase(Locale.ENGLISH).replaceFirstChar { it.titlecase(Locale.ENGLISH) }}"
            binding.rootView.setOnClickListener { clickHandler.onPackageClick(item) }
        }
    }

    /**
     * Every row uses one layout and one holder class, whatever viewType is. attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ResourceCardBinding>(
            LayoutInflater.from(parent.context), R.layout.catalog_category_detail_cell, parent, false
        )
        return ResourceViewHolder(binding)
    }

    /**
     * Positions whose item is null are not rebound. The cast matches onCreateViewHolder, which
     * only creates ResourceViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            (holder as ResourceViewHolder).bind(item, clickHandler)
        }
    }
}
