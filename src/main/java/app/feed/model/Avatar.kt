/*
 * Serializable set of four avatar image strings by size, each nullable and without a default.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Avatar")
data class Avatar(
    val tiny: String?,
    val small: String?,
    val medium: String?,
    val large: String?
)
