/*
 * Serializable record of a mention's avatar images, names, handle and id, where every field
 * accepts null.
 */
package app.model.comment

import detailviewmodel.Avatarimages

@kotlinx.serialization.Serializable
data class Mention(

    val avatarimages: Avatarimages?,

    val firstName: String?,

    val handle: String?,

    val id: Int?,

    val lastName: String?,

    val name: String?
)
