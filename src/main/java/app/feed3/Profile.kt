/*
 * Serializable profile record with a nested TimeZoneDetails value; every field is nullable, and
 * none has a default.
 */
package app.feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.orgDetailAndUserInfo.Profile")
data class Profile(
    @SerialName("id") val id: Long?,
    @SerialName("timeZone") val timeZone: String?,
    @SerialName("timeZoneDetails") val timeZoneDetails: TimeZoneDetails?,
    @SerialName("language") val language: String?,
    @SerialName("jobTitle") val jobTitle: String?,
    @SerialName("tac_accepted") val tacAccepted: Boolean?
)
