/*
 * Serializable data for one training session: schedule, time zone, registration limits and counts,
 * meeting and recording details, calendar file and registrations.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

/**
 * Only the two session fields have defaults, so input may omit them; the other fields are nullable
 * but have no default.
 */
@Serializable
data class TrainingDetails(
    val id: String?,
    val startDate: String?,
    val endDate: String?,
    val timeZone: String?,
    val registrationType: String?,
    val conferencingTool: String?,
    val registrationLimit: Int?,
    val registrationsCount: Int?,
    val lastRegistrationDate: String?,
    val meetingDetails: String?,
    val meetingDetailType: String?,
    val recordingDetails: String?,
    val icsFile: String?,
    val registrations: Registrations?,
    // Where the session is joined: its online link, else its place.
    val sessionUrl: String? = null,
    val sessionLocation: String? = null
)
