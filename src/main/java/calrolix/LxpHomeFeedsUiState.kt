package calrolix

import app.feed3.FeedItem
import app.resource.ResourceError
import com.zalnovik.mobilesharedmodule.calrolix.Status

/**
 * status has no default, so every instance must supply it.
 */
data class LxpHomeFeedsUiState(
    var allFeeds: List<FeedItem>? = null,
    var error: Pair<ResourceError, String>? = null,
    var status: Status
)
