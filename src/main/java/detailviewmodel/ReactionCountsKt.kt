/*
 * Splits a quiz's questions into passed and failed counts, or returns null when the quiz has no
 * question list.
 */
package detailviewmodel

fun QuizApiModel.countReactions() : ReactionCounts ?{
    val quizQuestions = this.quizQuestions ?: return null
    val passed = quizQuestions.count{ it.passed == true}
    // Questions whose passed flag is null or false count as failures; for example, [true, null,
    // false] gives 1 passed and 2 failed.
    val failed = quizQuestions.size - passed
    return ReactionCounts(passed,failed)
}
