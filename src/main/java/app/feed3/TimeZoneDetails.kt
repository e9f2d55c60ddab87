/*
 * Pairs a time zone's default name with its translated name; both may be null.
 */
package app.feed3

import kotlinx.serialization.Serializable

@Serializable
data class TimeZoneDetails(
    val defaultName: String?,
    val translatedName: String?,
)
