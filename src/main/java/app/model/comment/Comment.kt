package app.model.comment

import kotlinx.serialization.Serializable

/**
 * One comment of a Comments page. Every field is nullable, so a payload may omit any of them.
 */
@Serializable
data class Comment(
    val id: Int? = null,
    val message: String? = null,
    val votesCount: Int? = null,
    val updatedAt: String? = null,
    val isReported: Boolean? = null,
    val isEdited: Boolean? = null,
    val isUpvoted: Boolean? = null,
    val user: CommentUser? = null,
    val mentions: List<Mention?>? = null
)
