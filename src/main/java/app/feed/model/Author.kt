/*
 * Serializable feed author with nested AvatarImages and Profile values.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are nullable but have no defaults, so default Json decoding still requires each key;
 * avatarImages is read from the avatarimages key.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Author")
data class Author(
    val id: Long?,
    val handle: String?,
    @SerialName("avatarimages")
    val avatarImages: AvatarImages?,
    val name: String?,
    val fullName: String?,
    val profile: Profile?,
    val isSuspended: Boolean?,
    val jobTitle: String?
)
