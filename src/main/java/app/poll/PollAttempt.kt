/*
 * Pairs an id with a list of chosen option integers, serialized under id and selected_options; the
 * list may be null.
 */
package app.poll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.mobilesharedmodule.model.detailviewmodel.pollModel.PollAttempt")
data class PollAttempt(
    @SerialName("id") val id: Int,
    @SerialName("selected_options") val selectedOptions: List<Int>?
)
