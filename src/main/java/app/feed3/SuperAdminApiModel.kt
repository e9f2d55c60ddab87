/*
 * Wraps multilingual content, which is read from the hyphenated JSON key "multilingual-content"
 * through @SerialName.
 */
package app.feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuperAdminApiModel(
    @SerialName("multilingual-content")
    val multilingualContent: MultilingualContent?,
)
