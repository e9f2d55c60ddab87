/*
 * Snapshot of the poll player screen; the defaults describe an empty, non-review state at index
 * zero.
 */
package calrolix

import app.poll.PollItem

data class LxpPollPlayerUiState(
    val isInReviewMode: Boolean = false,
    val pollList: List<PollItem> = listOf<PollItem>(),
    val selectedAnswerOptionMap: HashMap<Int, PollAnswerMemoryItem> = HashMap<Int, PollAnswerMemoryItem>(),
    val currentPollIndex: Int = 0,
    val totalPollCount: Int = 0
)
