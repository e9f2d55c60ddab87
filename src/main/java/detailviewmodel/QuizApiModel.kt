/*
 * Serializable quiz model that nests questions inside a quiz and answer options inside each
 * question, so a single decode builds the whole tree.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, a nullable field without a default must still appear as a key, even
 * as null.
 */
@Serializable
data class QuizApiModel(
    val canBeEdited: Boolean?,
    val canDownloadReport: Boolean?,
    val cardId: Long,
    val hasAttempted: Boolean?,
    val id: Long,
    val mandatory: Boolean?,
    val passed: Boolean?,
    val passingCriteria: Int?,
    val quizQuestions: List<QuizQuestion>?,
    val reanswerable: Boolean?,
    val averageScore: Float?,
    val quizPassedAttempts: Int?,
    val quizAttemptsCount:Int?
) {
    /**
     * isRequired is the only field here with a default, so it alone may be missing from the input.
     */
    @Serializable
    data class QuizQuestion(
        val id: Long,
        val isSingleChoice: Boolean?,
        val passed: Boolean?,
        val question: String?,
        val questionAttempts: List<Long>?,
        val questionOptions: List<QuestionOption>?,
        val isRequired: Boolean? = null
    ) {
        /**
         * isCorrect can be null, so code reading it must handle that case.
         */
        @Serializable
        data class QuestionOption(
            val id: Long,
            val isCorrect: Boolean?,
            val option: String?
        )
    }
}
