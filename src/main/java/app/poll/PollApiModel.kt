/*
 * Describes one poll with its permissions, card id, questions and attempt status.
 */
package app.poll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.mobilesharedmodule.model.detailviewmodel.pollModel.PollApiModel")
data class PollApiModel(
    val allowedActions: AllowedActions?,
    val id: Int,                         // poll ID
    val cardId: Int,
    @SerialName("questions") val pollItems: List<PollItem>?,
    val hasAttempted: Boolean?,
    val pollAttemptsCount: Int?
)
