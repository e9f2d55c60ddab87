/*
 * Holds the scheduling, registration, meeting and recording details of one live event, with
 * hand-written value equality, hashing and text form. Unlike its neighbours it carries no
 * serialization annotation. Only id and isRecording are non-null, and the other twelve properties
 * may be null. equals, hashCode and toString cover all fourteen properties in the same order, so a
 * property added to the constructor has to be added to all three.
 */
package detailviewmodel

class LiveEventDetails(
    val id: String,
    val startDate: String?,
    val endDate: String?,
    val timeZone: String?,
    val registrationType: String?,
    val registrationLimit: Int?,
    val registrationsCount: Int?,
    val lastRegistrationDate: String?,
    val meetingDetails: String?,
    val meetingDetailType: String?,
    val recordingDetails: String?,
    val isRecording: Boolean,
    val registrationID: String?,
    val registrationState: String?
) {
    /**
     * Comparison stops at the first differing property. Dates and times are compared as raw
     * strings, so the same instant written in two different forms counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveEventDetails) return false
        if (id != other.id) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (timeZone != other.timeZone) return false
        if (registrationType != other.registrationType) return false
        if (registrationLimit != other.registrationLimit) return false
        if (registrationsCount != other.registrationsCount) return false
        if (lastRegistrationDate != other.lastRegistrationDate) return false
        if (meetingDetails != other.meetingDetails) return false
        if (meetingDetailType != other.meetingDetailType) return false
        if (recordingDetails != other.recordingDetails) return false
        if (isRecording != other.isRecording) return false
        if (registrationID != other.registrationID) return false
        if (registrationState != other.registrationState) return false
        return true
    }

    override fun hashCode(): Int {
        // id is non-null, so it seeds the hash directly with no null fallback.
        var result = id.hashCode()
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + (registrationType?.hashCode() ?: 0)
        result = 31 * result + (registrationLimit?.hashCode() ?: 0)
        result = 31 * result + (registrationsCount?.hashCode() ?: 0)
        result = 31 * result + (lastRegistrationDate?.hashCode() ?: 0)
        result = 31 * result + (meetingDetails?.hashCode() ?: 0)
        result = 31 * result + (meetingDetailType?.hashCode() ?: 0)
        result = 31 * result + (recordingDetails?.hashCode() ?: 0)
        // isRecording is a non-null Boolean and is hashed directly, which on the JVM adds 1231 for
        // true or 1237 for false.
        result = 31 * result + isRecording.hashCode()
        result = 31 * result + (registrationID?.hashCode() ?: 0)
        result = 31 * result + (registrationState?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties appear as the text null.
     */
    override fun toString(): String {
    return "LiveEventDetails(id=$id, startDate=$startDate, endDate=$endDate, timeZone=$timeZone, " +
            "registrationType=$registrationType, registrationLimit=$registrationLimit, " +
            "registrationsCount=$registrationsCount, lastRegistrationDate=$lastRegistrationDate, " +
            "meetingDetails=$meetingDetails, meetingDetailType=$meetingDetailType, " +
            "recordingDetails=$recordingDetails, isRecording=$isRecording, registrationID=$registrationID, " +
            "registrationState=$registrationState)"
    }
}
