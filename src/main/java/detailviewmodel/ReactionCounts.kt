package detailviewmodel

/**
 * Two counts over a quiz's questions: passed ones first, the rest second.
 */
data class ReactionCounts(
    val primaryCount: Int,
    val secondaryCount: Int
)
