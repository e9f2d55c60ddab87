/*
 * Decoded attendee list response where either field may be null; toAttendees reads only
 * registrations.
 */
package app.attendees

import detailviewmodel.Registrations
import kotlinx.serialization.Serializable

@Serializable
data class AttendeesApiModel(
    val total: Int?,
    val registrations: List<Registrations>?,
)
