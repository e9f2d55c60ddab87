/*
 * Holds a decoded page of comments and turns it into UI rows in one pass. Every missing value
 * becomes an empty string, zero, false or empty list, timestamps become relative-time text, and
 * the avatar URL is picked from the author's image set.
 */
package app.model.comment

import app.attendees.pickAvatarUrl
import app.contenttype.formatRelativeTime
import app.ui.comment.CommentUi
import app.ui.comment.MentionUi
import kotlinx.serialization.Serializable

@Serializable
data class Comments(
    val comments: List<Comment>?,
    val total: Int?
) {
    /**
     * A null comments list yields an empty list; total is never read here.
     */
    suspend fun mapToCommentUi(): List<CommentUi> {
        // Elements themselves may be null.
        return comments?.map { comment ->

            val user = comment?.user
            // Example: id 42 with 3 votes gives "42|3", while a null id gives an empty id and
            // commentId 0.
            CommentUi(
                // "<id>|<votes>"; a missing vote count is written as "null"
                id = comment?.id?.let { id ->
                    val vote = comment.votesCount
                    "$id|$vote"
                } ?: "",

                commentId = comment?.id ?: 0,
                commentDescription = comment?.message ?: "",
                votesCount = comment?.votesCount ?: 0,
                timeStamp = comment?.updatedAt?.let { formatRelativeTime(it) } ?: "",
                isReported = comment?.isReported ?: false,
                isEdited = comment?.isEdited ?: false,
                isUpvoted = comment?.isUpvoted ?: false,
                avatarUrl = pickAvatarUrl(user?.avatarimages) ?: "",
                name = user?.name ?: "",
                handle = user?.handle ?: "",
                userId = user?.id ?: 0,
                mentions = comment?.mentions
                    ?.map { mention ->
                        MentionUi(
                            id = mention?.handle ?: "",
                            userId = mention?.id ?: 0,
                            handle = mention?.name ?: ""
                        )
                    } ?: emptyList()
            )

        } ?: emptyList()
    }
}
