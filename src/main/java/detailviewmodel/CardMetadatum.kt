/*
 * Card metadata decoded by kotlinx.serialization; each field is nullable, so JSON null values are
 * accepted.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardMetadatum(
    @SerialName("id") val id: Long?,
    val plan: String?,
    @SerialName("isHtmlContent") val isHtmlContent: Boolean?,
    val awardSkills: Boolean?
)
