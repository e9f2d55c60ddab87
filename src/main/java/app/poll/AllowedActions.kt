/*
 * Holds a poll's three nullable permission flags for viewing stats, editing and answering, each
 * mapped from its JSON key.
 */
package app.poll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.mobilesharedmodule.model.detailviewmodel.pollModel.AllowedActions")
data class AllowedActions(
    @SerialName("view_stats") val viewStats: Boolean?,
    @SerialName("edit") val edit:Boolean?,
    @SerialName("answer") val answer: Boolean?
)
