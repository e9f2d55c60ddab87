/*
 * One answer option with its translated labels and a count, decoded via kotlinx.serialization.
 */
package app.poll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PollOptionItem(
    @SerialName("id")
    val id: Int,
    val languages: List<OptionLanguage>?,
    @SerialName("count")
    val count: Int?,
)
