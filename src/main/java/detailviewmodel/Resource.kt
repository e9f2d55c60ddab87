/*
 * Serializable resource with title, type, URLs and image alt text; all fields accept null.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class Resource(
    val description : String?,
    val id : Int?,
    val imageUrl: String?,
    val title: String?,
    val type : String?,
    val url: String?,
    val imageAltText: String?
)
