/*
 * Holds a poll answer: chosen option, attempt flag, vote count and answer set.
 */
package calrolix

import app.poll.PollOptionItem

data class PollAnswerMemoryItem (val selectedPollOption : PollOptionItem? = null, var isAttempted : Boolean = false,
                                 val pollVoteCounts :Int, val answerList: Set<Int>)
