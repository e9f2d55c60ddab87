/*
 * Keeps a quiz session in state flows: the loaded quiz, the current question index, the selected
 * options per question id, summary visibility and the submission status. loadQuiz has to run
 * first, because it seeds the answer map, sets totalQuestions, resets the index and hides the
 * summary. Navigation and option methods then change the index or replace the answer map.
 * zalvoTraPlayerUiState merges the details, index and answers into one screen state.
 * submitQuizAnswers posts the answers through the repository and reports loading, error or success
 * on cardActionStateFlow until clearCardAction resets it.
 */
package calrolix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contenttype.MessageLogger
import app.feed.timeout
import app.feed.repository.QuizRepository
import app.resource.LxpResource
import app.resource.NetworkResult
import detailviewmodel.CardAction
import detailviewmodel.QuizApiModel
import detailviewmodel.SubmitQuizPostBodyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ZalvoTraCardViewModel(
    viewModelCoroutineScope: CoroutineScope,
    private val quizCardRepository: QuizRepository
) : ViewModel(viewModelCoroutineScope) {

    /**
     * Set only by loadQuiz and used as the bound for next and last navigation, so it stays 0 until
     * a non-null quiz is loaded.
     */
    private var totalQuestions: Int = 0
    private val logTag = "ZalvoTraCardViewModel-----------------"

    private val currentQuestionIndex = MutableStateFlow(0)
    val currentQuestionIndexState: StateFlow<Int> = currentQuestionIndex

    /**
     * Null means nothing to report; submission sets loading, then error or success, and loadQuiz
     * sets error when given no quiz.
     */
    private val cardActionState: MutableStateFlow<LxpResource<CardAction>?> = MutableStateFlow(null)
    val cardActionStateFlow: StateFlow<LxpResource<CardAction>?> = cardActionState.asStateFlow()

    private val quizDetailsState = MutableStateFlow(ZalvoTraCardData())
    val quizDetailsStateFlow: StateFlow<ZalvoTraCardData> = quizDetailsState.asStateFlow()


    /**
     * Each update installs a new map instead of changing the held one, since a StateFlow emits
     * only when its value changes.
     */
    private val selectedAnswersState =
        MutableStateFlow(HashMap<Long, QuestionAnswerMemoryItem>()) //questionId, selectedOptionIdList,isAttempted

    private val summaryPageVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val summaryPageVisibleStateFlow: StateFlow<Boolean> =
        summaryPageVisibleState.asStateFlow()
    /**
     * Recomputed whenever any of the three flows changes, and holds an empty default state until
     * the first combination. Review mode is derived solely from the launch action being
     * ReviewQuiz.
     */
    val zalvoTraPlayerUiState = combine(
        quizDetailsStateFlow,
        currentQuestionIndexState,
        selectedAnswersState
    ) { quizDetails, currentQuestionIndex, selectedAnswers ->
        val quiz = quizDetails.quiz
        ZalvoTraPlayerUiState(
            isMandatory = quiz?.mandatory == true,
            isInReviewMode = quizDetails.cardActionResponsibleForQuizLaunch == CardAction.ReviewQuiz,
            questionList = quiz?.quizQuestions ?: emptyList(),
            selectedAnswerOptionMap = selectedAnswers,
            currentQuestionIndex = currentQuestionIndex,
            totalQuestionCount = quiz?.quizQuestions?.size ?: 0
        )

    }.stateIn(viewModelScope, timeout,
        ZalvoTraPlayerUiState()
    )


    /**
     * Converts each answer set to a list keyed by question id. If the quiz is already attempted,
     * empty answers stay empty lists; otherwise they become null, e.g. {1:{5}, 2:{}} gives {1:[5],
     * 2:[]} or {1:[5], 2:null}.
     */
    private fun buildSelectedAnswerMap(): Map<Long, List<Long>?> {
        val quiz = quizDetailsStateFlow.value.quiz
        val answers = selectedAnswersState.value

        return if (quiz?.hasAttempted == true) {
            answers.mapValues { (_, item) ->
                item.answerList.toList()
            }
        } else {
            answers.mapValues { (_, item) ->
                item.answerList.ifEmpty { null }?.toList()
            }
        }
    }

    /**
     * A null quiz leaves all other state untouched and only publishes an UNKNOWN error tagged with
     * the launch action.
     */
    fun loadQuiz(
        quizDetails: QuizApiModel?,
        languageCode: String?,
        cardActionResponsibleForQuizLaunch: CardAction,
    ) {
        if (quizDetails != null) {
            totalQuestions = quizDetails.quizQuestions?.size ?: 0
            val initialAnswers = HashMap<Long, QuestionAnswerMemoryItem>()

            // Every question gets an entry, prefilled from questionAttempts only in review mode,
            // and it counts as attempted only when its set is non-empty.
            quizDetails.quizQuestions?.forEach { question ->
                val selectedOptions =
                    if (cardActionResponsibleForQuizLaunch == CardAction.ReviewQuiz) {
                        question.questionAttempts?.toMutableSet() ?: mutableSetOf()
                    } else mutableSetOf()

                initialAnswers[question.id] =
                    QuestionAnswerMemoryItem(selectedOptions, selectedOptions.isNotEmpty())
            }

            selectedAnswersState.update { initialAnswers }
            quizDetailsState.update {
                ZalvoTraCardData(
                    quiz = quizDetails,
                    language = languageCode,
                    cardActionResponsibleForQuizLaunch = cardActionResponsibleForQuizLaunch
                )
            }

            // A reload starts at the first question with the summary hidden.
            currentQuestionIndex.value = 0
            setSummaryPageVisible(false)
        } else {
            cardActionState.update {
                LxpResource.error("UNKNOWN", cardActionResponsibleForQuizLaunch)
            }
        }
    }

    /**
     * @return true if any question has attempted answer
     */
    fun hasAnyAnswer(): Boolean {
        return selectedAnswersState.value.values.any { it.isAttempted }
    }

    /**
     * Non-mandatory quizzes always pass; mandatory ones need a non-empty map with every entry
     * attempted, e.g. two questions with one empty set returns false.
     */
    fun allQuestionsAnswered(): Boolean {
        val quiz = quizDetailsStateFlow.value.quiz
        if (quiz?.mandatory == true) {
            val answers = selectedAnswersState.value.values
            if (answers.isEmpty() || answers.any { !it.isAttempted }) {
                return false
            }
        }
        return true
    }

    fun selectQuestion(selectedQuestionIndex: Int) {
        // Out-of-range indices are ignored, with the bound taken from the combined UI state rather
        // than totalQuestions.
        if (selectedQuestionIndex > -1 && selectedQuestionIndex < zalvoTraPlayerUiState.value.totalQuestionCount) {
            setSummaryPageVisible(false)
            currentQuestionIndex.value = selectedQuestionIndex
        }
    }

    fun goToNextQuestion() {
        // Stops at the last index, and with zero questions it does nothing.
        if (currentQuestionIndex.value < totalQuestions - 1) {
            currentQuestionIndex.value++
        }

    }

    /**
     * Copies both the map and the option set, so the previously emitted state is not altered.
     * Deselecting the only option, e.g. {7} minus 7, leaves an empty set marked not attempted.
     */
    fun toggleOption(questionId: Long, quizOptionId: Long, isSelected: Boolean) {
        val currentMap = selectedAnswersState.value.toMutableMap()

        val optionAttemptedList =
            currentMap[questionId]?.answerList?.toMutableSet() ?: mutableSetOf()

        if (isSelected) {
            optionAttemptedList.add(quizOptionId)
        } else {
            optionAttemptedList.remove(quizOptionId)
        }

        currentMap[questionId] =
            QuestionAnswerMemoryItem(optionAttemptedList, optionAttemptedList.isNotEmpty())
        selectedAnswersState.value = HashMap(currentMap)

    }

    /**
     * Replaces any earlier selection for the question with this single option.
     */
    fun selectSingleOption(questionId: Long, quizOptionId: Long) {
        val currentMap = selectedAnswersState.value.toMutableMap()
        currentMap[questionId] = QuestionAnswerMemoryItem(mutableSetOf(quizOptionId), true)
        selectedAnswersState.value = HashMap(currentMap)
    }

    fun goToPreviousQuestion() {
        // Never moves below the first question.
        if (currentQuestionIndex.value > 0) {
            currentQuestionIndex.value--
        }
    }

    fun clearCardAction() {
        cardActionState.value = null
    }

    fun setSummaryPageVisible(isSummaryPageVisible: Boolean) {
        summaryPageVisibleState.value = isSummaryPageVisible
    }

    fun submitQuizAnswers() {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing launch action falls back to StartQuiz, and every status update carries it
            // so observers can tell which flow it belongs to.
            val cardAction = quizDetailsStateFlow.value.cardActionResponsibleForQuizLaunch ?: CardAction.StartQuiz
            cardActionState.value = LxpResource.loading(cardAction)
            MessageLogger.log("$logTag, -> ($cardAction) loading true")
            val currentQuiz = quizDetailsStateFlow.value
            val requestData =
                SubmitQuizPostBodyData(currentQuiz.language, buildSelectedAnswerMap())
            // A network error becomes an error resource holding the error's name, and a success
            // carries no payload beyond the action.
            when (val result =
                quizCardRepository.submitQuiz(currentQuiz.quiz?.id.toString(), requestData)) {
                is NetworkResult.Error -> {
                    MessageLogger.log("$logTag, -> ($cardAction)  error true")
                    cardActionState.value = LxpResource.error(result.error.name, cardAction)
                }

                is NetworkResult.Success -> {
                    MessageLogger.log("$logTag, -> ($cardAction)  success true")
                    cardActionState.value = LxpResource.success(cardAction)
                }
            }
        }
    }

    /**
     * Hides the summary and jumps to the last index without the range check that selectQuestion
     * performs.
     */
    fun goToLastQuestion() {
        setSummaryPageVisible(false)
        currentQuestionIndex.value = totalQuestions - 1
    }
}
