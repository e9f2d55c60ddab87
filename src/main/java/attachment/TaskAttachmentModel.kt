/*
 * Holds one task attachment: attachmentId, isUrlAttachment and isFromGallery must be passed, only
 * isFromGallery can change after construction, and every other property defaults to null.
 */
package attachment

import android.net.Uri

data class TaskAttachmentModel(
    val extension: String? = null,
    val file: String? = null,
    val attachmentId: String,
    val locked: Boolean? = null,
    val url: String? = null,
    val itemExpired: Boolean? = null,
    val resourceStream: ResourceStream? = null,
    val name: String? = null,
    val isUrlAttachment: Boolean,
    val uri: Uri? = null,
    var isFromGallery :Boolean) {

    data class ResourceStream (
        val name: String? = null,
        val contentType: String? = null
    )
}
