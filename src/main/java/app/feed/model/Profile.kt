/*
 * Serializable user profile record that nests TimeZoneDetails; every field is nullable, so any may
 * be absent.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key tac_accepted fills tacAccepted.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Profile")
data class Profile(
    val id: Long?,
    val timeZone: String?,
    val timeZoneDetails: TimeZoneDetails?,
    val language: String?,
    val jobTitle: String?,
    @SerialName("tac_accepted") val tacAccepted: Boolean?
)
