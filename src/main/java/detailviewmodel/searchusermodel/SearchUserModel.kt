package detailviewmodel.searchusermodel

import kotlinx.serialization.Serializable

/**
 * The users search answer for @-mention suggestions.
 */
@Serializable
class SearchUserModel
