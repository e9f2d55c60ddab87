package app.feed3

import kotlinx.serialization.Serializable

/** The organisation detail the server-info call returns; the fields OrgUserInfoCache.save keeps. */
@Serializable
data class OrganizationDetailApiModel(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val isOpen: Boolean? = null,
    val configs: List<ConfigItem>? = null,
    val languageDetails: List<LanguageDetail>? = null,
    val allowedMediaMimeTypes: AllowedMediaMimeTypes? = null,
    val superAdminUrl: String? = null,
    val organizationStandardTypes: List<OrganizationStandardTypes>? = null,
)
