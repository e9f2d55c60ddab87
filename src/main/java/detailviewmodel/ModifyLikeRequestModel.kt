/*
 * Serializable wrapper that places one social action under the vote field when encoded.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class ModifyLikeRequestModel(val vote : SocialActionRequestModel)
