/*
 * Drives a poll card. initialize loads a poll and its earlier attempts into three state flows: the
 * poll data, the current index, and a map of answers keyed by poll item id. These flows are
 * combined into one player UI state. Navigation methods move the index within the poll count,
 * answer methods replace entries in the answer map, and the check methods read the same flows.
 * submitPollAnswers turns the answer map into a request body, calls the repository and reports
 * loading, success or error through the submit status flow, which resetSubmitStatus clears.
 */
package calrolix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contenttype.MessageLogger
import app.feed.timeout
import app.feed.repository.PollRepository
import app.offering.findMatchingSlot
import app.poll.PollApiModel
import app.poll.SubmitPollPostBodyData
import app.resource.LxpResource
import app.resource.NetworkResult
import detailviewmodel.CardAction
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LxpPollCardViewModel(
    viewModelCoroutineScope: CoroutineScope,
    private val pollRepository: PollRepository,
) : ViewModel(viewModelCoroutineScope) {

    private val logTag: String = "LxpPollCardViewModel"
    /**
     * Number of poll items, set by initialize. nextPoll, isLastPoll and hasNextPoll use it for
     * their bounds instead of the combined UI state, and it stays 0 until initialize receives a
     * poll.
     */
    private var pollCount: Int = 0

    private val currentIndexState = MutableStateFlow(0)
    private val currentIndexFlow: StateFlow<Int> = currentIndexState

    /**
     * Null means there is no submission outcome to show. Otherwise it holds loading, success or
     * error, tagged with the launching card action.
     */
    private val submitStatusState = MutableStateFlow<LxpResource<CardAction>?>(null)
    val submitStatusFlow = submitStatusState.asStateFlow()

    private val pollDataState = MutableStateFlow(LxpPollCardData())
    val pollDataFlow = pollDataState.asStateFlow()

    /**
     * Answers keyed by poll item id. Every write replaces the whole map, so the flow emits a new
     * instance.
     */
    private val selectedAnswersState = MutableStateFlow(HashMap<Int, PollAnswerMemoryItem>())

    /**
     * Recomputed whenever any of the three flows emits. Review mode is on only when the poll was
     * opened with ViewResponses.
     */
    private val playerUiStateFlow = combine(
        pollDataFlow,
        currentIndexFlow,
        selectedAnswersState
    ) { pollData, currentIndex, selectedAnswers ->
        val isReviewMode = pollData.cardActionResponsibleForPollLaunch == CardAction.ViewResponses
        val polls = pollData.poll?.pollItems.orEmpty()
        // Equals the size of polls, and is 0 when the poll or its item list is null.
        val count = pollData.poll?.pollItems?.size ?: 0
        LxpPollPlayerUiState(
            isInReviewMode = isReviewMode,
            pollList = polls,
            selectedAnswerOptionMap = selectedAnswers,
            currentPollIndex = currentIndex,
            totalPollCount = count
        )
    }.stateIn(
        scope = viewModelScope,
        started = timeout,
        initialValue = LxpPollPlayerUiState()
    )

    fun getPlayerUiStateFlow() = playerUiStateFlow

    fun initialize(
        pollDetails: PollApiModel?,
        languageCode: String?,
        cardActionResponsibleForPollLaunch: CardAction
    ) {
        // A null poll skips all state setup and instead posts an UNKNOWN error for the launching
        // action.
        pollDetails?.let {
            pollCount = it.pollItems?.size ?: 0
            pollDataState.update { _ ->
                LxpPollCardData(
                    poll = it,
                    cardActionResponsibleForPollLaunch = cardActionResponsibleForPollLaunch,
                    language = languageCode
                )
            }

            MessageLogger.log(
                logTag + ", LxpPollCardViewModel -> (initialize) _lxpPollCardData.poll: " + pollDataState.value.poll
            )
            MessageLogger.log(
                logTag + ", LxpPollCardViewModel -> (initialize) _lxpPollCardData.lang: " + pollDataState.value.language
            )
            MessageLogger.log(
                logTag + ", LxpPollCardViewModel -> (initialize) _lxpPollCardData.action: " + pollDataState.value.cardActionResponsibleForPollLaunch
            )

            // Built in full before it is published, so collectors see one complete map rather than
            // a series of partial updates.
            val initialAnswers = HashMap<Int, PollAnswerMemoryItem>()
            it.pollItems?.forEach {item ->
                val key = item.id

                // Null attempts count as attempted, while an empty list counts as not attempted:
                // null gives true, [] gives false, and one attempt gives true.
                val isAttempted = item.pollAttempts?.isNotEmpty() ?: true

                val selectedOptions =
                    when {
                        // A selected slot is looked up only in review mode; otherwise the item
                        // starts with none.
                        cardActionResponsibleForPollLaunch == CardAction.ViewResponses -> item.findMatchingSlot()
                        else -> null
                }

                // Previously chosen options are only restored when reviewing responses
                val selectedAnswers =
                    if (cardActionResponsibleForPollLaunch == CardAction.ViewResponses && item.pollAttempts?.isEmpty() != true) {
                        // Only the first attempt's selected options are restored; later attempts
                        // are ignored.
                        item.pollAttempts?.get(0)?.selectedOptions
                    } else {
                        null
                    }

                // The vote count falls back to 0 when the item has no attempt count.
                val question = PollAnswerMemoryItem(
                    selectedPollOption = selectedOptions,
                    isAttempted = isAttempted,
                    pollVoteCounts = item.questionAttemptsCount ?: 0,
                    answerList = selectedAnswers.orEmpty().toMutableSet()
                )
                // Items that share an id overwrite each other, so the last one wins.
                initialAnswers[key]  = question

            }
            selectedAnswersState.update { initialAnswers }

            MessageLogger.log(
                logTag + ", LxpPollCardViewModel -> (initialize) pollSelectedAnswerOptionMap : " + selectedAnswersState.value
            )

            // Every initialize call restarts navigation at the first item.
            currentIndexState.value = 0
            MessageLogger.log(
                logTag + ", LxpPollCardViewModel -> (initialize) current Index : " + currentIndexState.value
            )
        } ?: run {
            // The error is posted from a coroutine, so it may arrive after initialize has
            // returned.
            viewModelScope.launch{
                submitStatusState.update { LxpResource.error("UNKNOWN", cardActionResponsibleForPollLaunch) }
            }
        }

    }

    fun getCurrentIndexFlow() = currentIndexFlow

    fun selectPosition(currentPosition: Int) {
        // Ignores requests for the current index and for indexes outside 0 until totalPollCount.
        // With 3 polls, -1 and 3 are rejected while 2 is accepted.
        if (currentIndexFlow.value != currentPosition
            && currentPosition > -1
            && currentPosition < playerUiStateFlow.value.totalPollCount) {
            currentIndexState.value = currentPosition
        }
    }

    fun nextPoll() {
        // Stops at the last item: with pollCount 3, index 2 stays at 2.
        if (currentIndexState.value < pollCount - 1) {
            currentIndexState.value += 1
        }
    }

    fun onSingleSelectAnswer(questionId: Int, pollOptionId: Int) {
        // Works on a copy, so the map that was already emitted is not changed in place.
        val currentMap = HashMap(selectedAnswersState.value)
        // Replaces any earlier entry for the question, dropping its prior vote count and selected
        // slot so that only the new option remains.
        val question = PollAnswerMemoryItem(
            isAttempted = true,
            pollVoteCounts = 0,
            answerList = setOf(pollOptionId).toMutableSet())
        currentMap[questionId] =  question
        selectedAnswersState.value = HashMap(currentMap)

        MessageLogger.log(
            logTag + ", LxpPollCardViewModel -> (onAnswerOptionSelectedSingleSelectQuestionType) " + selectedAnswersState.value
        )
    }

    fun previousPoll() {
        if (currentIndexFlow.value > 0) {
            currentIndexState.value -= 1
        }
    }

    /**
     * With pollCount 0 this compares the index against -1, so it is false.
     */
    fun isLastPoll(): Boolean =currentIndexFlow.value == pollCount - 1

    fun hasNextPoll() : Boolean  = currentIndexFlow.value < pollCount - 1

    fun hasPreviousPoll() : Boolean   = currentIndexFlow.value > 0

    fun resetSubmitStatus() { submitStatusState.value = null }

    fun hasAnyAnswer() : Boolean {
        // Review mode never counts as having an answer. Otherwise any entry marked attempted makes
        // this true, including entries that initialize set to attempted.
        return pollDataFlow.value.cardActionResponsibleForPollLaunch != CardAction.ViewResponses &&
                selectedAnswersState.value.values.any { it.isAttempted }
    }

    /**
     * True only when at least one mandatory item has an attempted entry and no mandatory item's
     * entry is unattempted. Mandatory items without an entry are skipped, and a poll with no
     * mandatory items yields false. Example: mandatory item 1 attempted and mandatory item 2 not
     * attempted gives false.
     */
    fun isSubmitAllowed(): Boolean {
        var hasAnswered = false

        pollDataFlow.value.poll?.pollItems?.forEach { item ->
            if (item.mandatory == true) {
                val selectedMandatoryPoll = selectedAnswersState.value[item.id]

                selectedMandatoryPoll?.let {
                    MessageLogger.log(
                        logTag + ", LxpPollCardViewModel -> (isPollSubmitAllowed) selectedMandatoryPoll : $selectedMandatoryPoll"
                    )
                    hasAnswered = if (selectedMandatoryPoll.isAttempted) {
                        selectedMandatoryPoll.isAttempted
                    } else {
                        // Returns from isSubmitAllowed itself, ending the loop at the first
                        // unattempted mandatory entry.
                        return false
                    }
                }

            }
        }

        MessageLogger.log(
            logTag + ", LxpPollCardViewModel -> (isPollSubmitAllowed) : " + hasAnswered.toString()
        )

        return hasAnswered
    }

    fun submitPollAnswers() {
        viewModelScope.launch(Dispatchers.IO) {
            // Cards opened in review mode never submit.
            if (pollDataFlow.value.cardActionResponsibleForPollLaunch == CardAction.ViewResponses) { return@launch }

            val pollData = pollDataFlow.value
            val postBody = SubmitPollPostBodyData(
                completionLanguage = pollDataFlow.value.language,
                submittedAnswer = buildAnswerMap()
            )

            // A null launching action is reported as StartPoll.
            val selectedCardAction = pollDataFlow.value.cardActionResponsibleForPollLaunch ?: CardAction.StartPoll
            // Loading is published before the network call, so observers can show progress while
            // it runs.
            submitStatusState.value = LxpResource.loading(selectedCardAction)
            val response = pollRepository.submitPoll(
                cardId = pollData.poll?.id.toString(),
                postBody = postBody
            )
            when (response) {
                is NetworkResult.Success -> {
                    submitStatusState.value = LxpResource.success(selectedCardAction)
                }

                is NetworkResult.Error -> {
                    // The error is cast to NetworkError, and its name becomes the message.
                    submitStatusState.value = LxpResource.error(
                        msg = (response.error as NetworkError).name,
                        selectedCardAction
                    )
                }
            }
        }
    }

    /**
     * Drops entries with no chosen options: {3: {7}, 5: {}} becomes {3: [7]}.
     */
    private fun buildAnswerMap(): Map<Int, List<Int>> {
        return selectedAnswersState.value.mapNotNull { (pollId, memory) ->
            if (memory.answerList.isNotEmpty()) {
                pollId to memory.answerList.toList()
            } else null
        }.toMap()
    }
}
