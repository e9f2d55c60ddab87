/*
 * Holds one immutable completion flag next to a mutable error and loading flag.
 */
package calrolix

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError

data class MarkCompleteUiState(
    val isCompleted: Boolean = false,
    var error: NetworkError? = null,
    var loading: Boolean = false
)
