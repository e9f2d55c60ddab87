package app.ui.comment

/**
 * One comment as the comment list shows it. id is "<commentId>|<votesCount>", so a changed like
 * count gives the row a new key.
 */
data class CommentUi(
    val id: String,
    val commentId: Int,
    val commentDescription: String,
    val votesCount: Int,
    val timeStamp: String,
    val isReported: Boolean,
    val isEdited: Boolean,
    val isUpvoted: Boolean,
    val avatarUrl: String,
    val name: String,
    val handle: String,
    val userId: Int,
    val mentions: List<MentionUi>
)
