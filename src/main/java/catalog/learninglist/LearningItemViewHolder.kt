/*
 * Binds one catalog learning item to a card view, choosing the icon, type label, thumbnail and tap
 * action from the item's learningEventType string. bind first sets the title, rating and price
 * views with their accessibility descriptions. A when over the type string then fills the
 * type-specific views, and theme colours are applied last. updateContentDescription is a lighter
 * rebind for partial updates that refreshes only the model and two descriptions. create inflates
 * the card through data binding with the supplied component.
 */
package catalog.learninglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.AbstractLearningCardBinding
import com.garrinix.screens.learning.catalog_new.adapter.CatalogRibbonAdapter
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * All view access goes through this one binding. Because RecyclerView reuses holders, each bind
 * must reset every view it touches.
 */
class LearningItemViewHolder(private val binding: AbstractLearningCardBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    fun bind(item: LearningModel, clickHandler: CatalogRibbonAdapter.ClickHandler) {
        // The rating row shows only when all three conditions hold: the item's flag, the rating
        // feature flag, and the stored "SHOW_WEB_2_ACTIONS" preference. If any of them is false,
        // statusText is hidden.
        val isWebAction = item.showWeb2Action
            && AppshellConfiguration.getInstance().funcBean.isRatingEnabled
            && SecurePrefs.getInstance().getBoolean("SHOW_WEB_2_ACTIONS")
        // Hands the item to the layout's binding variable. The setters below then write specific
        // views directly.
        binding.setLearningModel(item)
        // Each description puts a localized label before the value so screen readers announce what
        // the text is, e.g. the name label followed by the display name.
        binding.titleText.setContentDescription(
            AppContext.resources.getString(R.string.name)
                    + " " + item.learningEvent.displayName
        )
        binding.statusText.setVisibility(
            if (isWebAction) View.VISIBLE else View.GONE
        )
        // The rating description is set even when statusText has just been hidden.
        binding.statusText.setContentDescription(
            item.formattedAverageRating + " " + AppContext.resources.getString(R.string.ratings)
        )
        // A null price range shows an empty subtitle instead of leaving the previous item's text
        // in a reused view.
        binding.subtitleText.setText(if (item.priceRange != null) item.priceRange else "")
        binding.subtitleText.setContentDescription(
            AppContext.resources.getString(R.string.price)
                    + " " + item.priceRange
        )
        // Clips the icon to its view outline, so loaded pictures take the same shape as the
        // placeholder background.
        binding.icon.setClipToOutline(true)
        // The whole card is tappable, so its root is announced with the button role.
        AccessibilityUtil.setRoleDescription(binding.root, "button")
        // Matches exact upper-case type strings; any other value, including different casing,
        // falls into else. Every branch sets the same four things (icon, type text with
        // description, click listener, thumbnail), so a recycled holder never keeps another type's
        // values.
        when (item.learningEventType) {
            "CURRICULUM" -> {
                // With a non-blank URL, the tint is cleared so the photo keeps its own colours,
                // and the type icon serves as both placeholder and error image. Without one, the
                // type icon is shown with the primary tint. The tint is set on both paths because
                // a reused ImageView keeps its last tint.
                if (!item.courseImageUrl.isNullOrBlank()) {
                    binding.icon.setImageTintList(null)
                    Picasso.get().load(
                        item.courseImageUrl.replace(
                            "http://",
                            "https://"
                        )
                    )
                        .noFade().placeholder(R.drawable.ic_curriculum).error(R.drawable.ic_curriculum)
                        .fit().centerCrop().into(binding.icon)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_curriculum)
                    binding.icon.setImageTintList(ThemeUtil.primaryTint)
                }
                // Curricula, packages, certifications and subscriptions show a fixed localized
                // type name. Courses show a class count instead.
                binding.dateText.setText(
                    AppContext.resources.getString(
                        R.string.curricula
                    )
                )
                binding.dateText.setContentDescription(
                    AppContext.resources.getString(R.string.filter_type) + " "
                            + AppContext.resources.getString(R.string.curricula)
                )
                // The listener is replaced on every bind and captures this item, so a recycled
                // card never reports its previous item.
                binding.root.setOnClickListener(
                    View.OnClickListener { v: View? -> onCurriculumClick(clickHandler, item, v) })
                binding.thumbnail.setImageResource(R.drawable.thumbnail_curriculum)
            }
            "COURSE" -> {
                if (!item.courseImageUrl.isNullOrBlank()) {
                    binding.icon.setImageTintList(null)
                    Picasso.get().load(
                        item.courseImageUrl.replace(
                            "http://",
                            "https://"
                        )
                    )
                        .noFade().placeholder(R.drawable.ic_course).error(R.drawable.ic_course)
                        .fit().centerCrop().into(binding.icon)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_course)
                    binding.icon.setImageTintList(ThemeUtil.primaryTint)
                }
                // The plural form is chosen from the count, with null treated as 0. The raw value
                // is the format argument. Example: 1 selects the "one" form and 3 the "other"
                // form.
                binding.dateText.setText(
                    AppContext.resources.getQuantityString(
                        R.plurals.classes, item.numberOfClasses
                            ?: 0, item.numberOfClasses
                    )
                )
                binding.dateText.setContentDescription(
                    AppContext.resources.getString(R.string.filter_type) + " " + AppContext.resources
                        .getQuantityString(
                            R.plurals.classes,
                            item.numberOfClasses ?: 0,
                            item.numberOfClasses
                        )
                )
                binding.root.setOnClickListener(
                    View.OnClickListener { v: View? -> onCourseClick(clickHandler, item, v) })
                binding.thumbnail.setImageResource(R.drawable.catalog_thumbnail_course)
            }
            "PACKAGE" -> {
                if (!item.courseImageUrl.isNullOrBlank()) {
                    binding.icon.setImageTintList(null)
                    Picasso.get().load(
                        item.courseImageUrl.replace(
                            "http://",
                            "https://"
                        )
                    )
                        .noFade().placeholder(R.drawable.ic_pkg).error(R.drawable.ic_pkg)
                        .fit().centerCrop().into(binding.icon)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_pkg)
                    binding.icon.setImageTintList(ThemeUtil.primaryTint)
                }
                binding.dateText.setText(
                    AppContext.resources.getString(
                        R.string.package_text
                    )
                )
                binding.dateText.setContentDescription(
                    AppContext.resources.getString(R.string.filter_type) + " "
                            + AppContext.resources.getString(R.string.package_text)
                )
                binding.root.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        onPackageClick(
                            clickHandler,
                            item,
                            v
                        )
                    })
                // Packages reuse the general learning thumbnail rather than a type-specific one.
                binding.thumbnail.setImageResource(R.drawable.catalog_thumbnail_learning)
            }
            "CERTIFICATION" -> {
                if (!item.courseImageUrl.isNullOrBlank()) {
                    binding.icon.setImageTintList(null)
                    Picasso.get().load(
                        item.courseImageUrl.replace(
                            "http://",
                            "https://"
                        )
                    )
                        .noFade().placeholder(R.drawable.ic_certification).error(R.drawable.ic_certification)
                        .fit().centerCrop().into(binding.icon)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_certification)
                    binding.icon.setImageTintList(ThemeUtil.primaryTint)
                }
                binding.dateText.setText(
                    AppContext.resources.getString(
                        R.string.certification
                    )
                )
                binding.dateText.setContentDescription(
                    AppContext.resources.getString(R.string.filter_type) + " "
                            + AppContext.resources.getString(R.string.certification)
                )
                binding.root.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        onCertificationClick(
                            clickHandler,
                            item,
                            v
                        )
                    })
                binding.thumbnail.setImageResource(R.drawable.thumbnail_certification)
            }
            "SUBSCRIPTION" -> {
                if (!item.courseImageUrl.isNullOrBlank()) {
                    binding.icon.setImageTintList(null)
                    Picasso.get().load(
                        item.courseImageUrl.replace(
                            "http://",
                            "https://"
                        )
                    )
                        .noFade().placeholder(R.drawable.ic_subscription).error(R.drawable.ic_subscription)
                        .fit().centerCrop().into(binding.icon)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_subscription)
                    binding.icon.setImageTintList(ThemeUtil.primaryTint)
                }
                binding.dateText.setText(
                    AppContext.resources.getString(
                        R.string.subscription
                    )
                )
                binding.dateText.setContentDescription(
                    AppContext.resources.getString(R.string.filter_type) + " "
                            + AppContext.resources.getString(R.string.subscription)
                )
                binding.root.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        onSubscriptionClick(
                            clickHandler,
                            item,
                            v
                        )
                    })
                // Subscriptions share the course thumbnail, as does the fallback branch.
                binding.thumbnail.setImageResource(R.drawable.catalog_thumbnail_course)
            }

            "PLAYLIST" -> {
                if (!item.courseImageUrl.isNullOrBlank()) {
                    binding.icon.setImageTintList(null)
                    Picasso.get().load(
                        item.courseImageUrl.replace(
                            "http://",
                            "https://"
                        )
                    )
                        .noFade().placeholder(R.drawable.ic_play_list).error(R.drawable.ic_play_list)
                        .fit().centerCrop().into(binding.icon)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_play_list)
                    binding.icon.setImageTintList(ThemeUtil.primaryTint)
                }
                // The label comes from the type string itself: "PLAYLIST" is lower-cased with
                // Locale.ROOT to "playlist", then its first letter is capitalised to "Playlist".
                binding.dateText.setText(item.learningEventType.lowercase(
                    Locale.ROOT).replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() })
                binding.dateText.setContentDescription(
                    AppContext.resources.getString(R.string.filter_type) + " "
                            + item.learningEventType
                        .lowercase(Locale.ROOT).replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() })
                binding.root.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        onPlaylistClick(
                            clickHandler,
                            item, v
                        )
                    })
                binding.thumbnail.setImageResource(R.drawable.thumb_playlist)
            }

            else -> {
                // Unknown types borrow the course icon for the image, placeholder and error.
                if (!item.courseImageUrl.isNullOrBlank()) {
                    binding.icon.setImageTintList(null)
                    Picasso.get().load(
                        item.courseImageUrl.replace(
                            "http://",
                            "https://"
                        )
                    )
                        .noFade().placeholder(R.drawable.ic_course).error(R.drawable.ic_course)
                        .fit().centerCrop().into(binding.icon)
                } else {
                    binding.icon.setImageResource(R.drawable.ic_course)
                    binding.icon.setImageTintList(ThemeUtil.primaryTint)
                }
                // Unknown types are formatted the same way with a fixed English locale, so
                // "WEBINAR" becomes "Webinar" on every device and locale-specific casing rules
                // (such as the Turkish dotted I) do not change letters.
                binding.dateText.setText(
                    item.learningEventType.lowercase(Locale.ENGLISH)
                        .replaceFirstChar { it.titlecase(Locale.ENGLISH) })
                binding.dateText.setContentDescription(
                    AppContext.resources.getString(R.string.filter_type) + " ${
                        item.learningEventType.lowercase(Locale.ENGLISH)
                            .replaceFirstChar { it.titlecase(Locale.ENGLISH) }
                    }"
                )
                binding.root.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        onDefaultItemClick(
                            clickHandler,
                            item,
                            v
                        )
                    })
                binding.thumbnail.setImageResource(R.drawable.catalog_thumbnail_course)
            }
        }
        // Runs after the when for every type, so the status text always takes the current theme
        // colour.
        binding.statusText.setTextColor(ThemeUtil.primaryColor)
        binding.statusText.compoundDrawableTintList = ThemeUtil.primaryTint
    }

    /**
     * Called for partial updates. It refreshes the model and the title and rating descriptions
     * only; images, listeners, visibility and type text keep their earlier values. It accepts a
     * null item and uses safe calls on it.
     */
    fun updateContentDescription(item: LearningModel?) {
        binding.setLearningModel(item)
        binding.titleText.setContentDescription(
            AppContext.resources.getString(R.string.name)
                    + " " + item?.learningEvent?.displayName
        )
        binding.statusText.setContentDescription(
            (if (item != null) item.formattedAverageRating else null) + " "
                    + AppContext.resources.getString(R.string.ratings)
        )
    }

    /**
     * Each helper forwards the item to one ClickHandler callback. Certification goes to start,
     * curriculum to click, course to share, playlist to details, and package, subscription and
     * unknown types to bookmark. Handler names do not follow the type names, so check this mapping
     * before changing one.
     */
    private fun onCertificationClick(
        clickHandler: CatalogRibbonAdapter.ClickHandler,
        item: LearningModel,
        v: View?
    ) {
        clickHandler.onLearningStartClick(item)
    }

    private fun onCurriculumClick(
        clickHandler: CatalogRibbonAdapter.ClickHandler,
        item: LearningModel,
        v: View?
    ) {
        clickHandler.onLearningClick(item)
    }

    private fun onDefaultItemClick(
        clickHandler: CatalogRibbonAdapter.ClickHandler,
        item: LearningModel,
        v: View?
    ) {
        clickHandler.onLearningBookmarkClick(item)
    }

    private fun onCourseClick(clickHandler: CatalogRibbonAdapter.ClickHandler, item: LearningModel, v: View?) {
        clickHandler.onLearningShareClick(item)
    }

    private fun onSubscriptionClick(
        clickHandler: CatalogRibbonAdapter.ClickHandler,
        item: LearningModel,
        v: View?
    ) {
        clickHandler.onLearningBookmarkClick(item)
    }

    private fun onPackageClick(
        clickHandler: CatalogRibbonAdapter.ClickHandler,
        item: LearningModel,
        v: View?
    ) {
        clickHandler.onLearningBookmarkClick(item)
    }

    private fun onPlaylistClick(
        clickHandler: CatalogRibbonAdapter.ClickHandler,
        item: LearningModel,
        v: View?
    ) {
        clickHandler.onLearningDetailsClick(item)
    }

    companion object {
        /**
         * Inflates the card without attaching it to the parent, because RecyclerView attaches item
         * views itself. The dataBindingComponent is passed to the inflated binding.
         */
        fun create(
            parent: ViewGroup,
            dataBindingComponent: DataBindingComponent
        ): RecyclerView.ViewHolder {
            val binding: AbstractLearningCardBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_catalog_learning,
                parent,
                false,
                dataBindingComponent
            )
            return LearningItemViewHolder(binding)
        }
    }
}
