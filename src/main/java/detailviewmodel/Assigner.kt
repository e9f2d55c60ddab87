/*
 * Serializable person record; every field, including the nested avatar images, may be null.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Avatar images use the key avatarimages.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.Assigner")
data class Assigner(
    val id: Long?,
    val handle: String?,
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    @SerialName("avatarimages")
    val avatarImages: Avatarimages?,
)
