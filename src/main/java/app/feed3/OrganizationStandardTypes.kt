/*
 * Serializable record of one standard type; the class-level serial name is used in place of the
 * Kotlin class name.
 */
package app.feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.orgDetailAndUserInfo.OrganizationStandardTypes")
data class OrganizationStandardTypes(
    @SerialName("id") var id: Int? = 0,
    @SerialName("slug") var slug: String? = null,
    @SerialName("label") var label: String? = null,
    @SerialName("isDefault") var isDefault: Boolean? = false,
)
