/*
 * Serializable holder for an optional list of bookmarked cards.
 */
package app.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field name cards is also its serialized key, since no SerialName overrides it.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.Bookmarks")
data class Bookmarks(
    val cards: List<Card>? ,
)
