/*
 * Serializable settings for playing content inline: launch URL, media type and completion flag,
 * all nullable.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class ContentInlinePlayConfiguration(
    val launchUrl : String?,
    val mediaType : String?,
    val canMarkComplete : Boolean?
)
