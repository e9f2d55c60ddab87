/*
 * Holds one attendee's display fields, all nullable, as toAttendees fills them.
 */
package app.attendees

data class AttendeeUIModel(
    val id: String?,
    val state: String?,
    val trainingId: String?,
    val fullName: String?,
    val imageURL: String?,
    val handle: String?,
)
