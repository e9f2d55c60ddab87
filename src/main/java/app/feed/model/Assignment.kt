/*
 * Carries one decoded assignment, with dates as unparsed nullable strings.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties lack defaults, so absent keys fail decoding unless Json sets explicitNulls to false.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Assignment")
data class Assignment(
    val id: Long?,
    val state: String?,
    val completedAt: String?,
    val dueAt: String?,
    val startDate: String?,
    val startedAt: String?,
    val assignor: Assignor?,
    val assignable: Assignable?,
    val createdAt: String?,
    val assignedDate: String?,
    val isSelfAssigned: Boolean?,
)
