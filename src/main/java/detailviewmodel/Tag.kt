/*
 * Serializable tag whose nullable id and name use matching JSON keys.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    @SerialName("id")
    val id: Int?,

    @SerialName("name")
    val name: String?
)
