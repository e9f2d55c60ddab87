package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param calculatedDuration Calculated duration
 * @param calculatedDurationDisplay The display value of calculated duration
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.EclDurationMetadata")
data class EclDurationMetadata(
    @SerialName("calculated_duration")
    val calculatedDuration: Long?,
    @SerialName("calculated_duration_display")
    val calculatedDurationDisplay: String?
)
