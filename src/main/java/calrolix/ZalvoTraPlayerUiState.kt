/*
 * Holds the snapshot the quiz player renders: mode flags, questions, answers keyed by question id,
 * current index and count, with defaults describing an empty quiz.
 */
package calrolix

import detailviewmodel.QuizApiModel

data class ZalvoTraPlayerUiState(
    val isMandatory: Boolean = false,
    val isInReviewMode: Boolean = false,
    val questionList: List<QuizApiModel.QuizQuestion> = emptyList(),
    val selectedAnswerOptionMap: HashMap<Long, QuestionAnswerMemoryItem> = HashMap(),
    val currentQuestionIndex: Int = 0,
    val totalQuestionCount: Int = 0,
)
