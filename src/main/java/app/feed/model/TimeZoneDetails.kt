/*
 * Serializable time zone entry holding a nullable default name and a nullable translated name.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.TimeZoneDetails")
data class TimeZoneDetails(
    val defaultName: String?,
    val translatedName: String?
)
