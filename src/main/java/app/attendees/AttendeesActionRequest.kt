/*
 * Request body that moves the listed training registrations from current_state to new_state; every
 * field is required.
 */
package app.attendees

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttendeesActionRequest (
    @SerialName("current_state")
    val currentState: String,

    @SerialName("new_state")
    val newState: String,

    @SerialName("training_registration_ids")
    val regIDs: List<String>
)
