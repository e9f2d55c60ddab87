/*
 * Serializable wrapper that places one social action under the bookmark field when encoded.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class ModifyBookmarkRequestModel(val bookmark : SocialActionRequestModel)
