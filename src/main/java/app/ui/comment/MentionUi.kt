package app.ui.comment

/**
 * A user mentioned in a comment.
 */
data class MentionUi(
    val id: String,
    val userId: Int,
    val handle: String
)
