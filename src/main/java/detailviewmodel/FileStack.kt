/*
 * Holds metadata for one stored file and gives it value equality over every constructor property.
 * kotlinx.serialization maps it to and from JSON under a fixed serial name. Each property name is
 * used as its key, except four properties that take snake_case keys. Every property is nullable,
 * so any of them may hold null. equals, hashCode and toString each walk the same thirteen
 * properties in declaration order, and equals and hashCode must be changed together so that equal
 * instances keep equal hashes.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.FileStack")
class FileStack(
    val filename: String?,
    val mimetype: String?,
    val size: Long?,
    val source: String?,
    val url: String?,
    val handle: String?,
    val status: String?,
    @SerialName("scorm_course")
    val scormCourse: Boolean?,
    val thumbnail: String?,
    val key: String?,
    @SerialName("thumbnail_key")
    val thumbnailKey: String?,
    @SerialName("alt_text")
    val altText: String?,
    @SerialName("is_cover_image")
    val isCoverImage: Boolean?
) {
    /**
     * Two instances are equal only when every property matches, and a null property equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileStack) return false

        if (filename != other.filename) return false
        if (mimetype != other.mimetype) return false
        if (size != other.size) return false
        if (source != other.source) return false
        if (url != other.url) return false
        if (handle != other.handle) return false
        if (status != other.status) return false
        if (scormCourse != other.scormCourse) return false
        if (thumbnail != other.thumbnail) return false
        if (key != other.key) return false
        if (thumbnailKey != other.thumbnailKey) return false
        if (altText != other.altText) return false
        if (isCoverImage != other.isCoverImage) return false

        return true
    }

    /**
     * A null property adds 0. Before each next property is added, the running value is multiplied
     * by 31, wrapping silently on Int overflow, so an instance with every property null hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = filename?.hashCode() ?: 0
        result = 31 * result + (mimetype?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (scormCourse?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (thumbnailKey?.hashCode() ?: 0)
        result = 31 * result + (altText?.hashCode() ?: 0)
        result = 31 * result + (isCoverImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FileStack(filename=$filename, mimetype=$mimetype, size=$size, source=$source, url=$url, " +
                "handle=$handle, status=$status, scormCourse=$scormCourse, thumbnail=$thumbnail, " +
                "key=$key, thumbnailKey=$thumbnailKey, altText=$altText, isCoverImage=$isCoverImage)"
    }
}
