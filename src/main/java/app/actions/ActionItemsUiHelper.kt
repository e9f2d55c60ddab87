/*
 * Maps action items to a navigation target and styles their list-card views. resolveDetailsRoute
 * picks a route from the item's category and type, and calls resolveOfferingType to turn an
 * offering id into an offering code when a course needs one. bindProviderOrAuthor fills a feed
 * item's author or provider block according to the org-wide display setting. bindDueDate restyles
 * one due-date label from the item's type, overdue flag and date. The object keeps no state, and
 * the binding calls write straight into the views passed in.
 */
package app.actions

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.cache.OrgUserInfoCache
import app.core.isBlend
import app.core.isVirtc
import app.feed.model.FeedItemUiModel
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.ShowProviderOrAuthorEnum
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import security.resolveFileStackUrl

object ActionItemsUiHelper {

    /**
     * Returns a pair of route and offering type. The second part is filled only for a pending
     * course approval, and "" to "" means no known destination. Conditions are checked top to
     * bottom, so the specific Approvals and Learning types must stay above the general
     * Learning/Approvals branch, which would otherwise catch them.
     */
    fun resolveDetailsRoute(actionItemsBean: ActionItemsBean): Pair<String, String> {
        val category = actionItemsBean.todoCategory.categoryName
        val itemType = actionItemsBean.itemType
        val additionalInfo = actionItemsBean.additionalInfo

        return when {
            category == "Goals" -> "goal_details" to ""
            category == "Approvals" && itemType == "TODOLIST_APPROVALS" -> "common_list_details" to ""
            category == "Learning" && itemType == "CHECKLISTS" -> "checklist" to ""
            category == "Approvals" && itemType == "SELF_ASSESSMENTS_APPROVALS" -> "skill_approval" to ""
            category == "Learning" || category == "Approvals" -> {
                // A missing additionalInfo or offeringId becomes an empty string, so
                // resolveOfferingType is never given null.
                val offeringIdType = additionalInfo?.offeringId ?: ""
                // For COURSE and TRANSCRIPT_APPROVALS the order is: a pending transcript approval
                // or pending external course, then a pending course, then registration. Example:
                // type COURSE, pendingApproval true, not external, and an offeringId that contains
                // "class" but is not a blend id gives "COURSE_APPROVAL" to "ILT". A
                // TRANSCRIPT_APPROVALS item that is not pending falls through to the registration
                // or course_details cases.
                when (itemType) {
                    "CURRICULUM" -> "curriculum_details" to ""
                    "CERTIFICATION" -> "certification_details" to ""
                    "COURSE", "TRANSCRIPT_APPROVALS" -> if (actionItemsBean.pendingApproval &&
                        (additionalInfo?.isExternalCourse == true || itemType == "TRANSCRIPT_APPROVALS")
                    ) {
                        "TRANSCRIPT_APPROVALS" to ""
                    } else if (itemType == "COURSE" && actionItemsBean.pendingApproval) {
                        "COURSE_APPROVAL" to resolveOfferingType(offeringIdType)
                    } else if (additionalInfo?.isRegistration == true) {
                        // For registrations the offering code itself becomes the route, so this
                        // yields "class_details" when the id matches no known type.
                        resolveOfferingType(offeringIdType) to ""
                    } else {
                        "course_details" to ""
                    }
                    else -> "" to ""
                }
            }
            category == "Followups" && itemType == "REVIEWS" -> "review_details" to ""
            else -> "" to ""
        }
    }

    /**
     * The first match wins, so an id that is a blend id and also contains "class" yields "BLEND".
     * The "class" and "dowbt" substring checks ignore case.
     */
    fun resolveOfferingType(offeringId: String): String {
        return when {
            offeringId.isBlend -> "BLEND"
            offeringId.contains("class", ignoreCase = true) -> "ILT"
            offeringId.isVirtc -> "VC"
            offeringId.contains("dowbt", ignoreCase = true) -> "WBT"
            else -> "class_details"
        }
    }

    fun bindProviderOrAuthor(binding: app.binding2.AvatarListItemBinding, item: FeedItemUiModel?) {
        // SHOW_NOTHING hides both blocks and returns before the item is read, so it applies even
        // when item is null.
        if (OrgUserInfoCache.getShowProviderOrAuthor() == ShowProviderOrAuthorEnum.SHOW_NOTHING) {
            binding.infoLayout.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
            return
        }

        // With no item or no author detail, the method returns without changing visibility, so the
        // views keep whatever state they had.
        val authorInfo = item?.authorDetail ?: return

        if (authorInfo.isProvider) {
            val avatarImageUrl: String? = resolveFileStackUrl(binding.root.context, authorInfo.providerImage)

            // INVISIBLE rather than GONE keeps the hidden block's space in the layout.
            binding.infoLayout.visibility = View.INVISIBLE
            binding.actionLayout.visibility = View.VISIBLE
            binding.detailText.text = authorInfo.authorName

            app.core.SnackbarHelper.loadImage(
                binding.providerImage,
                avatarImageUrl,
                R.drawable.lxp_detail_placeholder_icon
            )
        } else {
            val avatarImageUrl: String? = resolveFileStackUrl(binding.root.context, authorInfo.imageUrlSmall)

            binding.infoLayout.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.INVISIBLE
            binding.subtitleView.text = authorInfo.authorName

            if (authorInfo.title.isNullOrEmpty()) {
                binding.authorNameDesignation.visibility = View.GONE
            } else {
                binding.authorNameDesignation.visibility = View.VISIBLE
                binding.authorNameDesignation.text = authorInfo.title
            }

            app.core.SnackbarHelper.loadImage(
                binding.authorProfileImage,
                avatarImageUrl,
                R.drawable.ic_profile_pic_new
            )

            binding.ivAuthorSuspendedIndicator.visibility =
                if (authorInfo.isSuspended) View.VISIBLE else View.GONE
        }
    }

    /**
     * The label is made visible first and then styled one of three ways. Approval types show the
     * item description with HTML stripped. Overdue items show the overdue text plus a date. All
     * other items show the due text.
     */
    fun bindDueDate(item: ActionItemsBean, dueDate: AppCompatTextView, shouldUseOuterLocale: Boolean) {
        dueDate.visibility = View.VISIBLE
        if (item.itemType == "TRANSCRIPT_APPROVALS" || item.itemType == "SELF_ASSESSMENTS_APPROVALS") {
            dueDate.setTextColor(ContextCompat.getColor(dueDate.context, R.color.colorGray40))
            dueDate.text = AppshellConfiguration.getInstance().stripHtml(item.itemDescription ?: "") ?: ""

            // An empty stripped description makes the label INVISIBLE with a border background, so
            // it still holds its space.
            if (dueDate.text.isNullOrEmpty().not()) {
                dueDate.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(dueDate.context, R.color.red_EF3F54)
                )
                dueDate.background = ContextCompat.getDrawable(dueDate.context, R.drawable.shape_ovel_bg)
                TextViewCompat.setTextAppearance(dueDate, R.style.Label07_26_ovel_bg)
            } else {
                dueDate.visibility = View.INVISIBLE
                dueDate.background = ContextCompat.getDrawable(dueDate.context, R.drawable.shape_oval_border)
            }
        } else if (item.overdue) {
            // Uses the outer locale string and falls back to the nested dateWithLocale one. If
            // both are null, only the overdue text and a trailing space remain.
            val overdueStr: String =
                AppContext.get().getString(R.string.str_actionItem_cardview_overdue_text) + " " +
                        (item.dueDate?.locale ?: item.dueDate?.dateWithLocale?.locale).orEmpty()

            dueDate.setTextColor(
                ContextCompat.getColor(dueDate.context, R.color.white_FFFFFF)
            )
            dueDate.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(dueDate.context, R.color.red_EF3F54)
            )
            dueDate.text = overdueStr
            dueDate.background = ContextCompat.getDrawable(dueDate.context, R.drawable.shape_ovel_bg)
            TextViewCompat.setTextAppearance(dueDate, R.style.Label07_26_ovel_bg)
        } else {
            // shouldUseOuterLocale picks exactly one of the two date strings, with no fallback, so
            // a null choice becomes blank.
            val dateStr: String = (if (shouldUseOuterLocale) item.dueDate?.locale else {
                item.dueDate?.dateWithLocale?.locale
            }).orEmpty()

            // A blank date shows the lbl_due and lbl_today strings joined by a space.
            if (dateStr.isBlank()) {
                dueDate.setTextColor(ContextCompat.getColor(dueDate.context, R.color.colorGray6F))
                dueDate.backgroundTintList = ColorStateList.valueOf(
                    AppContext.get().resources.getColor(R.color.border_color_transparent, null)
                )
                val dueText = AppContext.get().getString(R.string.lbl_due) +
                        " " + AppContext.get().getString(R.string.lbl_today)
                dueDate.text = dueText
                dueDate.background = ContextCompat.getDrawable(dueDate.context, R.drawable.shape_oval_border)
            } else {
                val dueText = AppContext.get().getString(R.string.lbl_due) + " " + dateStr
                dueDate.backgroundTintList = ColorStateList.valueOf(
                    AppContext.get().resources.getColor(R.color.border_color_transparent, null)
                )
                dueDate.text = dueText
                dueDate.background = ContextCompat.getDrawable(dueDate.context, R.drawable.shape_oval_border)
                TextViewCompat.setTextAppearance(dueDate, R.style.Label06_20_grey_light_6F)
                // The text color is set after setTextAppearance because an appearance that defines
                // a color would otherwise replace it.
                dueDate.setTextColor(ContextCompat.getColor(dueDate.context, R.color.colorGray6F))
            }
        }
    }
}
