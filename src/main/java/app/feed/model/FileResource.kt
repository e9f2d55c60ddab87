/*
 * Serializable record of one file's details; every field is nullable, so any may be absent.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key file_url fills fileUrl, while other properties keep their own names.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FileResource")
data class FileResource(
    val id: Long?,
    val fileType: String?,
    val fileName: String?,
    @SerialName("file_url") val fileUrl: String?,
    val available: Boolean?
)
