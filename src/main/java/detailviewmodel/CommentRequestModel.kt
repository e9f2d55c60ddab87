/*
 * Serializable request body that carries a single comment message.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class CommentRequestModel(
    val message: String
)
