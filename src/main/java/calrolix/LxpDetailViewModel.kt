package calrolix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.cachedIn
import detailviewmodel.CardAction
import detailviewmodel.ContentToLike
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import app.ui.comment.CommentUi
import detailviewmodel.ScormLaunchLinkApiModel
import detailviewmodel.DetailViewApiModel
import detailviewmodel.getFeedDetailUIModel
import app.feed.repository.DetailViewRepository
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.resource.NetworkResult
import app.resource.LxpResource
import mention.MentionUser
import app.contenttype.PickerConstants

class LxpDetailViewModel(
    viewModelCoroutineScope: CoroutineScope,
    private val repository: DetailViewRepository
) : ViewModel(viewModelCoroutineScope) {

    private val uiStateFlow = MutableStateFlow<PagingData<CommentUi>?>(null)

    /** The card whose comments are paged and whose like/bookmark actions are sent. */
    var currentCardId: String = ""

    /** The paging collection of the comments loaded last. */
    private var commentsJob: Job? = null

    /** The latest page config; cardsLoadCollector reads the last one replayed. */
    val pageConfigFlow = MutableSharedFlow<PageConfig>(replay = 1)

    private val completeStateFlow = MutableStateFlow<MarkCompleteUiState?>(null)
    val completeState: StateFlow<MarkCompleteUiState?> = completeStateFlow

    private val launchStateFlow = MutableStateFlow<ScormLaunchUiState?>(null)
    val launchState: StateFlow<ScormLaunchUiState?> = launchStateFlow

    /** The comments now presented, refreshed on every paging event. */
    private val presentedComments = MutableStateFlow<List<CommentUi>>(emptyList())

    val dataPresenter = PagingEventHandler()

    val cardDetailState = MutableStateFlow(LxpDetailUiState())

    /** The card screen's state as the screens read it. */
    val uiState: StateFlow<LxpDetailUiState> = cardDetailState

    private val actionResultFlow = MutableStateFlow<LxpResource<CardAction>?>(null)
    val actionResult: StateFlow<LxpResource<CardAction>?> = actionResultFlow

    /** The comment being edited: its id, its text, and whether editing is on. */
    private val editStateFlow = MutableStateFlow(Triple("", "", false))

    /** The card's slug, set by the comments screen that opens with it. */
    private var slugId: String = ""

    private val mentionedUsersFlow = MutableStateFlow<LxpResource<List<MentionUser>>?>(null)

    /** The users offered for the @mention being typed in a comment. */
    val mentionedUsers: StateFlow<LxpResource<List<MentionUser>>?> = mentionedUsersFlow

    /** Searches the users matching the text typed after '@'; the answer lands in mentionedUsers. */
    fun findMentionUser(query: String) {
        viewModelScope.launch {
            mentionedUsersFlow.value = LxpResource.loading(null)
            mentionedUsersFlow.value = when (val result = repository.searchCards(query)) {
                // The handle is what goes into the comment; the full name is shown beside the picture.
                is NetworkResult.Success -> LxpResource.success(
                    result.data.users.orEmpty().map { MentionUser(it.handle, it.name, it.avatarimages?.small) }
                )
                is NetworkResult.Error -> LxpResource.error(result.error.toString(), null)
            }
        }
    }

    fun clearActionResult() {
        actionResultFlow.value = null
    }

    /** Loads the card by its slug in the given language; the answer lands in cardDetailState. */
    fun getCardDetails(cardSlug: String?, languageCode: String?) {
        viewModelScope.launch {
            cardDetailState.emit(cardDetailState.value.copy(isLoading = true, error = null))
            when (val result = repository.getCardBySlug(cardSlug ?: "", languageCode ?: "")) {
                is NetworkResult.Success -> cardDetailsCollector(result.data)
                is NetworkResult.Error -> cardDetailsErrorCollector(result.error)
            }
        }
    }

    /** Loads the card the screen was opened for, in the card's own language. */
    fun initialize(cardSlug: String) {
        getCardDetails(cardSlug, null)
    }

    fun setBookmark(cardId: String, isBookmarked: Boolean) {
        viewModelScope.launch { bookmarkModifier(isBookmarked, cardId) }
    }

    fun likeCard(cardId: String, isLiked: Boolean, contentType: ContentToLike) {
        viewModelScope.launch { likeModifier(isLiked, cardId, contentType) }
    }

    fun rateCard(cardId: String, rating: Int) {
        viewModelScope.launch { handleCardAction(repository.rateCard(cardId, rating.toLong()), CardAction.Rate) }
    }

    /** Mails the quiz report; the result comes back as the EmailReportOfQuiz action. */
    fun sendQuizEmailReport(quizId: String) {
        viewModelScope.launch { handleCardAction(repository.reportCardView(quizId), CardAction.EmailReportOfQuiz) }
    }

    /** Asks for the card's launch link in the language given; the link lands in launchState. */
    fun loadScormLaunchUrl(cardId: String, language: String) {
        viewModelScope.launch {
            launchStateFlow.value = ScormLaunchUiState(loading = true)
            when (val result = repository.getCardByLanguage(cardId, language)) {
                is NetworkResult.Success -> scormLaunchCollector(result.data)
                is NetworkResult.Error -> launchStateFlow.value = ScormLaunchUiState(error = result.error)
            }
        }
    }

    /** Marks the card complete, reloads it, then reports the completion in completeState. */
    fun markComplete(cardId: String, slugId: String, language: String) {
        viewModelScope.launch {
            completeStateFlow.value = MarkCompleteUiState(loading = true)
            when (val result = repository.getCardMetadata(cardId)) {
                is NetworkResult.Success -> {
                    markCompleteCollector(slugId, language)
                    completeStateFlow.value = MarkCompleteUiState(isCompleted = true)
                }
                is NetworkResult.Error -> completeStateFlow.value = MarkCompleteUiState(error = result.error)
            }
        }
    }

    /** Registers for (Register) or leaves (Unregister) the live event, then reloads the card. */
    fun registerUnRegisterTraining(liveEventId: String, cardId: String, language: String, actions: CardAction) {
        viewModelScope.launch {
            val result = if (actions == CardAction.Register) {
                repository.getTrainingProgress(liveEventId)
            } else {
                repository.getTraining(liveEventId)
            }
            when (result) {
                is NetworkResult.Success -> {
                    handleCardAction(NetworkResult.Success(Unit), actions)
                    getCardDetails(cardId, language)
                }
                is NetworkResult.Error -> handleCardAction(NetworkResult.Error(result.error), actions)
            }
        }
    }

    fun setSlugId(slug: String) {
        slugId = slug
    }

    fun getComments(): MutableStateFlow<Triple<String, String, Boolean>> = editStateFlow

    /** Pages the card's comments into getPagingData. */
    fun loadComments(cardId: String) {
        currentCardId = cardId
        commentsJob?.cancel()
        commentsJob = viewModelScope.launch {
            val config = PageConfig()
            pageConfigFlow.emit(config)
            cardsLoadCollector(config)
        }
    }

    /** Drops the comments paged so far; the next loadComments pages them anew. */
    fun refreshComments() {
        uiStateFlow.value = null
    }

    fun postComment(cardId: String, comment: String) {
        viewModelScope.launch { handleCardAction(repository.postComment(cardId, comment), CardAction.CreateComment) }
    }

    fun updateComment(cardId: String, commentId: String, comment: String) {
        viewModelScope.launch {
            handleCardAction(repository.editComment(cardId, commentId, comment), CardAction.UpdateComment)
        }
    }

    fun deleteComment(cardId: String, commentId: String) {
        viewModelScope.launch {
            handleCardAction(repository.deleteComment(cardId, commentId), CardAction.DeleteComment)
        }
    }

    private val reportReasonsFlow = MutableStateFlow<List<String>>(emptyList())

    private val reportStateFlow = MutableStateFlow<LxpResource<CardAction>?>(null)

    /** The report request in flight; LOADING while it is sent. */
    val reportReasonsState: StateFlow<LxpResource<CardAction>?> = reportStateFlow

    /** Each report reason as (its key, the text shown for it). */
    fun getReportOptions(): List<Pair<String, String>> =
        PickerConstants.reportReasons.map { it to it.replace('-', ' ').replaceFirstChar { c -> c.uppercase() } }

    fun getReportReasons(): StateFlow<List<String>> = reportReasonsFlow

    fun loadReportOptions() {
        reportReasonsFlow.value = getReportOptions().map { it.second }
    }

    /** Reports the comment for the reason given; the result comes back as the ReportComment action. */
    fun reportComment(commentId: String, reportType: String) {
        viewModelScope.launch {
            reportStateFlow.value = LxpResource.loading(CardAction.ReportComment)
            val result = repository.translateComment(commentId, reportType)
            reportStateFlow.value = null
            handleCardAction(result, CardAction.ReportComment)
        }
    }

    /** Reports the outcome of a card action as a success or error carrying the action. */
    private fun handleCardAction(result: NetworkResult<Unit, NetworkError>, action: CardAction) {
        actionResultFlow.value = when (result) {
            is NetworkResult.Success -> LxpResource.success(action)
            is NetworkResult.Error -> LxpResource.error(result.error.toString(), action)
        }
    }

    /** A saved bookmark change is mirrored on the card shown. */
    private suspend fun handleBookmarkResult(result: NetworkResult<Unit, NetworkError>) {
        val card = cardDetailState.value.card ?: return
        if (result is NetworkResult.Success) {
            cardDetailState.emit(
                cardDetailState.value.copy(card = card.copy(isBookmarked = !card.isBookmarked))
            )
        }
    }

    /** A saved like on the card changes the card shown. */
    private suspend fun updateLikeState(
        result: NetworkResult<Unit, NetworkError>, contentType: ContentToLike, isLiked: Boolean
    ) {
        handleCardAction(result, CardAction.LikeContent)
        if (result !is NetworkResult.Success || contentType != ContentToLike.Card) return
        val card = cardDetailState.value.card ?: return
        cardDetailState.emit(cardDetailState.value.copy(card = card.copy(isLiked = isLiked)))
    }

    fun getCompleteState(): MutableStateFlow<MarkCompleteUiState?> = completeStateFlow

    fun getLaunchState(): MutableStateFlow<ScormLaunchUiState?> = launchStateFlow

    fun getPagingData(): Flow<PagingData<CommentUi>> = uiStateFlow.filterNotNull()

    private fun handlePagingEvent() {
        presentedComments.value = dataPresenter.snapshot().items
    }

    private suspend fun cardsLoadCollector(response: PageConfig) {
        // A page size of zero shows an empty list without calling the repository.
        if (response.pageSize == 0){
            uiStateFlow.value = PagingData.empty()
        } else {
            // Loads with the most recently emitted page config
            val cachedResult = repository.getCommentsPaged(
                currentCardId, pageConfigFlow.replayCache.last()
            ).cachedIn(viewModelScope)
            // collectLatest cancels handling of an older PagingData when a newer one arrives.
            cachedResult.collectLatest {
                pagingStateCollector(it)
            }
        }
    }

    private suspend fun pagingStateCollector(value: PagingData<CommentUi>) {
        uiStateFlow.value = value
    }

    private suspend fun pagingFlowCollector() {
        getPagingData().collectLatest { value ->
            pagingDataCollector(value)
        }
    }

    private suspend fun pagingDataCollector(value: PagingData<CommentUi>) {
        dataPresenter.collectFrom(value)
    }



    inner class PagingEventHandler : PagingDataPresenter<CommentUi>() {
        /**
         * Every paging event, whatever its type, calls handlePagingEvent.
         */
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommentUi>) {
            handlePagingEvent()
        }
    }

    private suspend fun markCompleteCollector(
        lmsType: String?, id: String?
    ) {
        getCompleteState().emit(
            MarkCompleteUiState(
                loading = true, isCompleted = false
            )
        )
        getCardDetails(lmsType, id)
        // The state is reset to null after 500 ms, so observers see the loading state only
        // briefly.
        delay(500L)
        getCompleteState().emit(null)
    }

    private suspend fun cardDetailsCollector(response: DetailViewApiModel) {
        cardDetailState.emit(
            cardDetailState.value.copy(
                card = getFeedDetailUIModel(response), isLoading = false
            )
        )
    }

    private suspend fun cardDetailsErrorCollector(error: NetworkError) {
        cardDetailState.emit(
            cardDetailState.value.copy(
                error = error, isLoading = false
            )
        )
    }

    private suspend fun scormLaunchCollector(response: ScormLaunchLinkApiModel) {
        getLaunchState().emit(
            ScormLaunchUiState(
                scormLaunchLink = response
            )
        )
        // The launch state is cleared after 500 ms, so the same response is not kept in the state.
        delay(500L)
        getLaunchState().emit(null)
    }

    private suspend fun bookmarkModifier(isBookmarked: Boolean, currentCardId: String) {
        // A false isBookmarked removes the bookmark. Both branches report the result before the
        // card action.
        if (isBookmarked.not()) {
            repository.removeCardPreference(
                currentCardId, ContentToLike.Card.value
            ).also {
                handleBookmarkResult(it)
                handleCardAction(it, CardAction.UnBookmarkContent)
            }
        } else {
            repository.setCardPreference(
                currentCardId, ContentToLike.Card.value
            ).also {
                handleBookmarkResult(it)
                handleCardAction(it, CardAction.BookmarkContent)
            }
        }
    }

    private suspend fun likeModifier(
        isLiked: Boolean, currentCardId: String, contentType: ContentToLike
    ) {
        // isLiked is the state being set: false unsets the content type, true sets it.
        if (isLiked.not()) {
            repository.unsetCardContentType(
                currentCardId, contentType.value
            ).also { updateLikeState(it, contentType, isLiked) }
        } else {
            repository.setCardContentType(
                currentCardId, contentType.value
            ).also { updateLikeState(it, contentType, isLiked) }
        }
    }

    private fun likeStateUpdater(
        isLiked: Boolean, id: String?, it: CommentUi
    ): CommentUi {
        // The count moves by one in the direction of isLiked, so 3 recent likes give 4 when liking
        // and 2 when unliking. It is computed for every item, but only the item with the matching
        // id takes it.
        val count = if (isLiked) it.votesCount + 1 else it.votesCount - 1
        // Keeps the id part before the first "|" and appends the new like count
        val newContext = "${it.id.split("|").getOrNull(0)?.plus("|")}$count"
        // The id is compared by its string form. Items with other ids are returned unchanged.
        return if ("${it.commentId}" == id) it.copy(
            id = newContext,
            votesCount = count,
            isUpvoted = isLiked
        )
        else it
    }

    /**
     * Each item passes through likeStateUpdater with the same like flag and card id, and the
     * mapped result replaces the whole flow value.
     */
    private fun updateUiStateOfLikeForCard(pagingData: PagingData<CommentUi>, like: Boolean, cardId : String) {
        viewModelScope.launch {
            val updatedPage = pagingData.map {
                likeStateUpdater(isLiked = like, id = cardId, it = it)
            }
            uiStateFlow.value = updatedPage
        }
    }

}
