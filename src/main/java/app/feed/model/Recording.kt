/*
 * Serializable record of a recording's HLS and MP4 locations; every field is nullable.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Recording")
data class Recording(
    val id: Long?,
    val hlsLocation: String?,
    val mp4Location: String?
)
