/*
 * UI state for a SCORM launch: fetched link, network error and loading flag, with error and
 * loading mutable.
 */
package calrolix

import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import detailviewmodel.ScormLaunchLinkApiModel

data class ScormLaunchUiState(
    val scormLaunchLink: ScormLaunchLinkApiModel? = null,
    var error: NetworkError? = null,
    var loading: Boolean = false
)
