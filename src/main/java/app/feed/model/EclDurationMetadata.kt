package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [EclDurationMetadata] holds the calculated duration metadata returned by the API.
 *
 * @property calculatedDuration The raw calculated duration value.
 * @property calculatedDurationDisplay A formatted duration string for display.
 */
@Serializable
data class EclDurationMetadata(

    /**
     * The numeric value of the calculated duration.
     * Nullable to handle missing metadata.
     */
    @SerialName(value = "calculated_duration")
    val calculatedDuration: Long?,

    /**
     * The formatted representation of the calculated duration for UI display.
     */
    @SerialName(value = "calculated_duration_display")
    val calculatedDurationDisplay: String?
)
