/*
 * Describes one video stream's URLs, status, type and optional recording, all nullable.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin package, names this class when it is serialized polymorphically.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.VideoStream")
data class VideoStream(
    val id: Long?,
    val imageUrl: String?,
    val status: String?,
    val uuid: String?,
    val playbackUrl: String?,
    val embedPlaybackUrl: String?,
    val startTime: String?,
    val videoStreamType: String?,
    val recording: Recording?,
)
