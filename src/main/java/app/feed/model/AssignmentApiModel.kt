/*
 * Serializable payload holding an assignment list, a custom date string and a count, each
 * nullable.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.AssignmentApiModel")
data class AssignmentApiModel(
    val assignments: List<Assignment>?,
    val customDate: String?,
    val assignmentCount: Int?
)
