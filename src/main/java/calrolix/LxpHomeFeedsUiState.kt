/*
 * Holds the root feed items, which stay null until set, an optional error paired with a string,
 * and a required status.
 */
package calrolix

import app.feed3.LxpRootItemModel
import app.resource.ResourceError
import com.garrinix.helperJetpack.Status

data class LxpHomeFeedsUiState(
    var allFeeds: List<LxpRootItemModel>? = null,
    var error: Pair<ResourceError, String>? = null,
    var status: Status
)
