/*
 * Serializable wrapper for a single nullable launch link string, carried under the key launchLink.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.ScormLaunchLinkApiModel")
data class ScormLaunchLinkApiModel(
    val launchLink: String?,

    )
