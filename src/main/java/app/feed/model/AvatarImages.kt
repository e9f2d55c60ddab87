/*
 * Serializable set of four sized avatar image strings, with the same fields as Avatar but its own
 * serial name.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.AvatarImages")
data class AvatarImages(
    val tiny: String?,
    val small: String?,
    val medium: String?,
    val large: String?
)
