package app.feed3

import app.contenttype.PickerConstants
import detailviewmodel.Avatarimages

/**
 * Bundles an organisation's details with one user's info in one value. Most user fields default to
 * null, but configServiceEnabled, multilingualContent and isContentTypeStandardizationEnable have
 * no default, so callers must pass them even when null.
 */
data class OrgDetailAndUserInfoRequiredDataModel(
    val orgId: Long? = null,
    val orgName: String,
    val description: String,
    val isOpen: Boolean? = null,
    val feeds: List<Feeds>,
    val allowedMediaMimeTypes: AllowedMediaMimeTypes? = null,
    val userInfoId: Long? = null,
    val email: String? = null,
    val name: String? = null,
    val handle: String? = null,
    val isSuspended: Boolean? = null,
    val followingCount: Long? = null,
    val followersCount: Long? = null,
    val roles: List<String>? = null,
    // default name for Roles
    val rolesDefaultNames: List<String>? = null,
    val permissions: List<String>? = null,
    val onboardingCompleted: Boolean? = null,
    val step: Long? = null,
    val filestackApiKey: String? = null,
    val pubnubKeys: PubnubKeys? = null,
    val filestackApp: String? = null,
    val filestackAppV2: String? = null,
    val showCreatorInCard: Boolean,
    val hideProvider: Boolean,
    val languageDetailList: List<LanguageDetail>,
    val profile: Profile? = null,
    val superAdminUrl: String? = null,
    val configServiceEnabled: Boolean?,
    val multilingualContent: Boolean?,
    val avatarImages: Avatarimages? = null,
    val pictureUrl: String? = null,
    val isWalletEnabled: Boolean,
    val enableSmartCardPriceField: Boolean,
    val enabledBIA: Boolean? = null,
    val skillLevelsLocalisation: SkillLevelLocalisation? = null,
    val isContentTypeStandardizationEnable: Boolean?,
    val organizationStandardTypes: List<OrganizationStandardTypes>
) {
    // Keeps only the permissions that also appear in PickerConstants.contentPermissions. The
    // result keeps the order of permissions and drops duplicates; a null permissions list gives an
    // empty list.
    fun getFilteredPermissions(): List<String> {
        // For example, permissions ["A", "B", "A"] with contentPermissions holding only "A" gives
        // ["A"].
        return permissions?.intersect(PickerConstants.contentPermissions.toSet())?.toList() ?: emptyList()
    }
}
