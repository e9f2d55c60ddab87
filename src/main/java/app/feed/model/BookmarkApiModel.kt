/*
 * Serializable wrapper holding an optional set of bookmarks.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bookmark property maps to the serialized key "bookmarks".
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.BookmarkApiModel")
data class BookmarkApiModel(
    @SerialName("bookmarks")
    val bookmark: Bookmarks? ,
)
