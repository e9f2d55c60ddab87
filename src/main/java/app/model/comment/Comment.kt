package app.model.comment

import kotlinx.serialization.Serializable

/**
 * One comment of a Comments page. Every field is nullable, so a payload may omit any of them.
 */
@Serializable
data class Comment(
    val id: Int?,
    val message: String?,
    val votesCount: Int?,
    val updatedAt: String?,
    val isReported: Boolean?,
    val isEdited: Boolean?,
    val isUpvoted: Boolean?,
    val user: CommentUser?,
    val mentions: List<Mention?>?
)
