package calrolix

import app.feed3.FeedResult
import app.resource.ResourceError
import com.garrinix.helperJetpack.Status

/**
 * status has no default, so every instance must supply it.
 */
data class LxpHomeFeedsUiState(
    var allFeeds: List<FeedResult>? = null,
    var error: Pair<ResourceError, String>? = null,
    var status: Status
)
