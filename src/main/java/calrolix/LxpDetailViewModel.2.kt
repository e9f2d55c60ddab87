package calrolix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import app.comment.CommentUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LxpDetailViewModel: ViewModel() {

    private val uiStateFlow = MutableStateFlow<PagingData<CommentUi?>?>(null)

    /**
     * Each item passes through LikeStateUpdater with the same like flag and card id, and the
     * mapped result replaces the whole flow value.
     */
    private fun updateUiStateOfLikeForCard(pagingData: PagingData<CommentUi?>, like: Boolean, cardId : String) {
        viewModelScope.launch {
            val updatedPage = pagingData.map {
                LikeStateUpdater(like = like, cardId = cardId, currentValue = it)
            }
            uiStateFlow.value = updatedPage
        }
    }

}
