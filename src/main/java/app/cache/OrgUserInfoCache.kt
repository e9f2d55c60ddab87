/*
 * Keeps one in-memory snapshot of the organization's details and the user's info. save builds it
 * from the organization, user and super-admin API models, and clear, or a save with no
 * organization, drops it. Every other member reads the snapshot through getOrgDetail and turns it
 * into a feed list, a permission or role check, or a display flag. With no snapshot stored, the
 * getters return false, an empty list or SHOW_NOTHING, except isReviewEnabled, which returns true.
 */
package app.cache

import app.contenttype.MessageLogger
import app.feed3.Feeds
import app.feed3.LanguageDetail
import app.feed3.OrgDetailAndUserInfoRequiredDataModel
import app.feed3.OrganizationDetailApiModel
import app.feed3.SuperAdminApiModel
import app.feed3.UserInfoApiModel
import app.feed3.getConfigBoolean
import app.feed3.getCalroLix
import app.feed3.getSkillLevelsLocalisation
import app.feed3.isBiaEnabled
import app.feed3.isContentTypeStandardizationEnabled
import app.feed3.isCreatorShownInCard
import app.feed3.isProviderHidden
import app.feed3.withUnspecifiedLanguage
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.ShowProviderOrAuthorEnum

object OrgUserInfoCache {

    private const val TAG = "KMP_Test"

    /**
     * Null means nothing is stored. isEmpty tests exactly this, and each getter maps it to its
     * default answer.
     */
    private var cache: OrgDetailAndUserInfoRequiredDataModel? = null

    fun clear() {
        cache = null
    }

    /**
     * Keeps feeds in their original order. Custom feeds stay when they have a non-blank url,
     * whatever their visibility. TodayUserLearning, TeamLearning, Featured and MyAssignment feeds
     * stay only when visible is true, and every other type is dropped. For example, a Custom feed
     * with url " " is removed, while a Custom feed with a url and visible false stays. With no
     * snapshot or no feeds, the result is empty.
     */
    fun getFilteredFeeds(): List<Feeds> {
        var feeds: List<Feeds> = emptyList()
        getOrgDetail()?.feeds?.let { list ->

            feeds = list.filterTo(ArrayList()) { data ->

                if (data.feedType == FeedType.Custom && !data.url.isNullOrBlank()) {
                    return@filterTo true
                }

                // Comparing with true means a visible of false or null leaves the feed out.
                if (data.feedType == FeedType.TodayUserLearning && data.visible == true) {
                    return@filterTo true
                }

                if (data.feedType == FeedType.TeamLearning && data.visible == true) {
                    return@filterTo true
                }

                if (data.feedType == FeedType.Featured && data.visible == true) {
                    return@filterTo true
                }

                if (data.feedType == FeedType.MyAssignment && data.visible == true) {
                    return@filterTo true
                }
                return@filterTo false
            }
        }


        return feeds
    }

    fun getTagList(): List<String> {
        return getOrgDetail()?.getFilteredPermissions() ?: emptyList()
    }

    /**
     * These checks match exact strings, so "admin" and "Admin" differ. A missing snapshot or a
     * null list gives false through the == true comparison.
     */
    fun isAdminOnly(): Boolean {
        return getOrgDetail()?.permissions?.contains("ADMIN_ONLY") == true
    }

    fun isAdmin(): Boolean {
        return getOrgDetail()?.roles?.contains("admin") == true
    }

    fun canMarkComplete(): Boolean {
        return getOrgDetail()?.permissions?.contains("MARK_AS_COMPLETE") == true
    }

    /**
     * The early return stops a null id from matching a stored null userInfoId. It also stops a
     * match with the null the safe call yields when nothing is cached, which would compare as
     * equal.
     */
    fun isCurrentUser(userID: Long?): Boolean {
        if (userID == null) {
            return false
        }
        return getOrgDetail()?.userInfoId == userID
    }

    /**
     * Both flags must be true, and save stores false for either one when the config lacks it.
     */
    fun isAccessible(): Boolean {
        return getOrgDetail()?.isWalletEnabled == true && getOrgDetail()?.enableSmartCardPriceField == true
    }

    // Only consults the multilingual setting when the config service is enabled
    fun isReviewEnabled(): Boolean {
        // A missing multilingualContent counts as true. So review is off only when
        // configServiceEnabled is true and multilingualContent is explicitly false.
        return if (getOrgDetail()?.configServiceEnabled == true) getOrgDetail()?.multilingualContent ?: true else true
    }

    /**
     * Null flags count as not true. Creator shown with provider hidden gives SHOW_AUTHOR, and
     * creator shown with provider not hidden gives SHOW_PROVIDER_ELSE_AUTHOR. Creator not shown
     * with provider hidden gives SHOW_NOTHING, and neither flag set gives SHOW_PROVIDER. Since
     * save defaults to creator not shown and provider hidden, missing config ends in SHOW_NOTHING.
     */
    fun getShowProviderOrAuthor(): ShowProviderOrAuthorEnum {
        if (getOrgDetail() == null) {
            return ShowProviderOrAuthorEnum.SHOW_NOTHING
        }
        return if (getOrgDetail()?.showCreatorInCard == true && getOrgDetail()?.hideProvider == true) {
            ShowProviderOrAuthorEnum.SHOW_AUTHOR
        } else if (getOrgDetail()?.showCreatorInCard == true && getOrgDetail()?.hideProvider != true) {
            ShowProviderOrAuthorEnum.SHOW_PROVIDER_ELSE_AUTHOR
        } else if (getOrgDetail()?.showCreatorInCard != true && getOrgDetail()?.hideProvider == true) {
            ShowProviderOrAuthorEnum.SHOW_NOTHING
        } else if (getOrgDetail()?.showCreatorInCard != true && getOrgDetail()?.hideProvider != true) {
            ShowProviderOrAuthorEnum.SHOW_PROVIDER
        } else {
            ShowProviderOrAuthorEnum.SHOW_NOTHING
        }
    }

    fun isEmpty(): Boolean {
        return cache == null
    }

    fun getOrgDetail(): OrgDetailAndUserInfoRequiredDataModel? {
        return cache
    }

    /**
     * A null organization clears the snapshot. Otherwise a new snapshot replaces the old one
     * whole, but only when userInfoApiModel is non-null; if it is null, the previous snapshot
     * stays as it was. Missing values get fixed defaults: empty name, description, feeds and
     * standard types, provider hidden, and wallet and price field off. configServiceEnabled,
     * multilingualContent, enabledBIA and the skill and standardization settings stay null. The
     * language list passes through withUnspecifiedLanguage even when the API sent none.
     */
    fun save(organizationDetailApiModel: OrganizationDetailApiModel?, userInfoApiModel: UserInfoApiModel?, superAdminApiModel: SuperAdminApiModel?) {
        if (organizationDetailApiModel == null) {
            clear()
        } else {
            organizationDetailApiModel.let { orgApi ->
                userInfoApiModel?.let { userApi ->
                    cache = OrgDetailAndUserInfoRequiredDataModel(
                        orgId = orgApi.id,
                        orgName = orgApi.name ?: "",
                        description = orgApi.description ?: "",
                        isOpen = orgApi.isOpen,
                        feeds = orgApi.configs?.getCalroLix(orgApi.languageDetails) ?: emptyList(),
                        allowedMediaMimeTypes = orgApi.allowedMediaMimeTypes,
                        userInfoId = userApi.id,
                        email = userApi.email,
                        name = userApi.name,
                        handle = userApi.handle,
                        isSuspended = userApi.isSuspended,
                        followingCount = userApi.followingCount,
                        followersCount = userApi.followersCount,
                        roles = userApi.roles,
                        rolesDefaultNames = userApi.rolesDefaultNames,
                        permissions = userApi.permissions,
                        onboardingCompleted = userApi.onboardingCompleted,
                        step = userApi.step,
                        filestackApiKey = userApi.filestackApiKey,
                        pubnubKeys = userApi.pubnubKeys,
                        filestackApp = userApi.filestackApp,
                        filestackAppV2 = userApi.filestackAppV2,
                        showCreatorInCard = orgApi.configs?.isCreatorShownInCard() ?: false,
                        hideProvider = orgApi.configs?.isProviderHidden() ?: true,
                        languageDetailList = orgApi.languageDetails?.withUnspecifiedLanguage() ?: emptyList<LanguageDetail>().withUnspecifiedLanguage(),
                        profile = userApi.profile,
                        superAdminUrl = orgApi.superAdminUrl,
                        configServiceEnabled = orgApi.configs?.getConfigBoolean("config_service_enabled"),
                        multilingualContent = superAdminApiModel?.multilingualContent?.value,
                        avatarImages = userApi.avatarimageUrls,
                        pictureUrl = userApi.pictureUrl,
                        isWalletEnabled = orgApi.configs?.getConfigBoolean("wallet") ?: false,
                        enableSmartCardPriceField = orgApi.configs?.getConfigBoolean("enable_smart_card_price_field") ?: false,
                        enabledBIA = orgApi.configs?.isBiaEnabled(),
                        skillLevelsLocalisation = orgApi.configs?.getSkillLevelsLocalisation(),
                        isContentTypeStandardizationEnable = orgApi.configs?.isContentTypeStandardizationEnabled(),
                        organizationStandardTypes = orgApi.organizationStandardTypes?.toList() ?: emptyList()
                    )
                }
            }

            MessageLogger.log("$TAG, OrgDetailAndUserInfoCache -> (setOrganizationDetail) saved required field into cache")
        }
    }
}
