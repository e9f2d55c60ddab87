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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.resource.NetworkResult
import app.core.Resource

class LxpDetailViewModel(
    viewModelCoroutineScope: CoroutineScope,
    private val repository: DetailViewRepository
) : ViewModel(viewModelCoroutineScope) {

    private val uiStateFlow = MutableStateFlow<PagingData<CommentUi>?>(null)

    /** The card whose comments are paged and whose like/bookmark actions are sent. */
    var currentCardId: String = ""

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

    private val actionResultFlow = MutableStateFlow<Resource<CardAction>?>(null)
    val actionResult: StateFlow<Resource<CardAction>?> = actionResultFlow

    fun clearActionResult() {
        actionResultFlow.value = null
    }

    /** Loads the card by its slug in the given language; the answer lands in cardDetailState. */
    fun getCardDetails(cardSlug: String?, languageCode: String?) {
        viewModelScope.launch {
            cardDetailState.emit(cardDetailState.value.copy(isLoading = true, errorState = null))
            when (val result = repository.getCardBySlug(cardSlug ?: "", languageCode ?: "")) {
                is NetworkResult.Success -> cardDetailsCollector(result.data)
                is NetworkResult.Error -> cardDetailsErrorCollector(result.error)
            }
        }
    }

    /** Reports the outcome of a card action as a success or error carrying the action. */
    private fun handleCardAction(result: NetworkResult<Unit, NetworkError>, action: CardAction) {
        actionResultFlow.value = when (result) {
            is NetworkResult.Success -> Resource.success(action)
            is NetworkResult.Error -> Resource.error(Throwable(result.error.toString()))
        }
    }

    /** A saved bookmark change is mirrored on the card shown. */
    private suspend fun handleBookmarkResult(result: NetworkResult<Unit, NetworkError>) {
        val card = cardDetailState.value.cardDetails ?: return
        if (result is NetworkResult.Success) {
            cardDetailState.emit(
                cardDetailState.value.copy(cardDetails = card.copy(isBookmarked = !card.isBookmarked))
            )
        }
    }

    /** A saved like on the card changes the card shown. */
    private suspend fun updateLikeState(
        result: NetworkResult<Unit, NetworkError>, contentType: ContentToLike, isLiked: Boolean
    ) {
        if (result !is NetworkResult.Success || contentType != ContentToLike.Card) return
        val card = cardDetailState.value.cardDetails ?: return
        cardDetailState.emit(cardDetailState.value.copy(cardDetails = card.copy(isLiked = isLiked)))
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
                cardDetails = getFeedDetailUIModel(response), isLoading = false
            )
        )
    }

    private suspend fun cardDetailsErrorCollector(error: NetworkError) {
        cardDetailState.emit(
            cardDetailState.value.copy(
                errorState = error, isLoading = false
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
