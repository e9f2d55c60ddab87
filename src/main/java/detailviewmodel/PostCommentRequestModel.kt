/*
 * Serializable wrapper that places one comment request under the comment field when encoded.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class PostCommentRequestModel(val comment : CommentRequestModel)
