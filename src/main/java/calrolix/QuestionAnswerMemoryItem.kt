/*
 * Holds a question's chosen answer values and whether it was attempted.
 */
package calrolix

data class QuestionAnswerMemoryItem(val answerList: Set<Long>,var isAttempted: Boolean = false)
