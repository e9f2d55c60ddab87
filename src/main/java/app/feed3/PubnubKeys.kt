/*
 * Pair of nullable subscribe and publish strings; with no defaults, default decoding needs both
 * keys present.
 */
package app.feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.orgDetailAndUserInfo.PubnubKeys")
data class PubnubKeys(
    @SerialName("subscribe") val subscribe: String?,
    @SerialName("publish") val publish: String?
)
