/*
 * Holds the serializable profile of whoever assigned an item, mapping the JSON key "avatarimages"
 * onto avatarImages.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Assignor")
data class Assignor(
    val id: Long?,
    val name: String?,
    val avatar: Avatar?,
    val pictureUrl: String?,
    @SerialName("avatarimages")
    val avatarImages: AvatarImages?
)
