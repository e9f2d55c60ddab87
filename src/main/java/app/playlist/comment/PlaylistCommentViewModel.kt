/*
 * Supplies paged rating comments for one playlist, filtered by rating. The filter string and a
 * refresh counter are combined, so either change restarts the repository query through
 * flatMapLatest. setPlayId should run before collection starts, since the id is read each time the
 * filter emits.
 */
package app.playlist.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.garrinix.screens.playlist.data.model.PlaylistCommentResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.flatMapLatest
import playlist2.PlaylistRepository

class PlaylistCommentViewModel(
    private val repository: PlaylistRepository
) : ViewModel() {

    /**
     * Stays empty until setPlayId sets "all".
     */
    private val _filterRating = MutableStateFlow("")
    private val _refreshCount = MutableStateFlow(0)
    private val _playId = MutableLiveData<String>()

    /**
     * Holds the selected radio-button id, not the filter string.
     */
    private var _filter: Int = R.id.rb_all
    private val _isDataAvailable = MutableLiveData<Boolean>().apply { value = false }

    // Clears and restores the filter and bumps the refresh count so the comments flow emits again
    fun refresh() {
        val value = _filterRating.value
        _filterRating.value = ""
        _filterRating.value = value
        _refreshCount.value = _refreshCount.value + 1
    }

    fun setPlayId(playID: String) {
        _playId.value = playID
        _filterRating.value = "all"
    }

    fun setFilter(filter: Int) {
        _filter = filter
        // The map is looked up by radio id. An id with no entry yields the string "null".
        _filterRating.value =
            FragmentViewModelHolder.ratingFilterMap[_filter].toString()
    }

    fun getPlayId(): MutableLiveData<String> {
        return _playId
    }

    fun getIsDataAvailable(): MutableLiveData<Boolean> {
        return _isDataAvailable
    }

    fun getFilter(): Int {
        return _filter
    }

    fun getCommentsList(): Flow<PagingData<PlaylistCommentResponse.CommentDetailResponse.RatingCommentsDetails>> =
        combine(_filterRating, _refreshCount) { filter, _ -> filter }.flatMapLatest { filter ->
            repository.getRatingComments(filter, playId = _playId.value ?: "", false)
        }

    fun isFilterAll(): Boolean {
        return _filter == R.id.rb_all
    }

    suspend fun isDataAvailable(): Boolean {
        // Counts PagingData emissions rather than comments, and returns only when the flow
        // completes.
        val data = getCommentsList().count()
        return data > 0
    }
}
