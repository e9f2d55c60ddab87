package detailviewmodel.searchusermodel

import app.model.comment.Mention
import kotlinx.serialization.Serializable

/**
 * The users search answer for @-mention suggestions.
 */
@Serializable
class SearchUserModel(val users: List<Mention>? = null)
