/*
 * Holds paginated home feed items, an optional error paired with a string, and a loading flag.
 */
package calrolix

import app.resource.ResourceError

data class LxpHomeFeedsPaginatedUiState(
    var feeds: List<Any> = emptyList(),
    var error: Pair<ResourceError, String>? = null,
    var loading: Boolean = false
)
