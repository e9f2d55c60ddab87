/*
 * Serializable comment author record; every field, from avatar images to numeric id, is nullable.
 */
package app.model.comment

import detailviewmodel.Avatarimages
import kotlinx.serialization.Serializable

@Serializable
data class CommentUser(
    val avatarimages: Avatarimages?,
    val firstName: String?,
    val handle: String?,
    val id: Int?,
    val lastName: String?,
    val name: String?
)
