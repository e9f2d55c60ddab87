/*
 * Holds one feed entry's settings as a data class, with an optional list of Language values.
 */
package app.feed3

import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType

/**
 * Only index is a var, and it takes part in the generated equals and hashCode, so changing it
 * changes equality.
 */
data class Feeds ( val feedId: String,
                   val feedType: FeedType,
                   val defaultLabel: String,
                   val label: String,
                   val url: String?,
                   val visible: Boolean,
                   var index: Int,
                   val only: String?,
                   val tooltip: String,
                   val languages: List<Language>?)
