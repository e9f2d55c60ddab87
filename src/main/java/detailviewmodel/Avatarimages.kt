/*
 * Serializable set of four avatar image strings in tiny, small, medium and large sizes, each
 * nullable.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.Avatarimages")
data class Avatarimages(
    val tiny: String?,
    val small: String?,
    val medium: String?,
    val large: String?,
)
