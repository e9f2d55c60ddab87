/*
 * Holds the playlist paging stream and the current filter. The filter code's sort parameter is
 * pushed into a LiveData, and each emitted value starts a repository query whose paging data is
 * cached in the view model scope. A flag lets the screen tell a reload it asked for from ordinary
 * page loads.
 */
package app.filter3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.playlist.data.model.PlaylistResponse
import javax.inject.Inject
import playlist2.PlaylistRepository

class PlaylistViewModel @Inject constructor(
    private val repository: PlaylistRepository
) : ViewModel() {

    private val filterLiveData = MutableLiveData("")

    // 201 is the default filter code.
    var filterValue: Int = 201
        private set

    private var refreshRequested = false

    init {
        // Replaces the empty start value before any observer attaches, so the first query uses the
        // default filter's sort parameter.
        filterLiveData.value = FilterManager.codeToSortParam[filterValue].toString()
        AnalyticsUtil.logModule(MODULE_ID)
    }

    val playlist: LiveData<PagingData<PlaylistResponse.PlayItem>> = filterLiveData.switchMap { searchTerm ->
        loadPlaylist(searchTerm)
    }

    private fun loadPlaylist(searchTerm: String?): LiveData<PagingData<PlaylistResponse.PlayItem>> {
        val liveData = repository.getPlayItems(searchTerm!!)
        return liveData.cachedIn(viewModelScope)
    }

    fun isRefreshRequested() = refreshRequested

    fun isDefaultFilter() = filterValue == 201

    fun refresh() {
        refreshRequested = true
        // Setting the same value still notifies observers, so switchMap reruns the query with the
        // unchanged term.
        filterLiveData.value = filterLiveData.value
    }

    fun setFilter(filterVal: Int) {
        refreshRequested = true
        filterValue = filterVal
        filterLiveData.value = FilterManager.codeToSortParam[filterValue].toString()
    }

    fun setRefreshRequested(requested: Boolean) {
        refreshRequested = requested
    }

    companion object {
        const val MODULE_ID = "syslv000000000003995"
    }
}
