package workspace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.social.ListingLoader
import app.workspace.paging.PageKeyedWorkspaceDataSource
import com.garrinix.screens.workspace.data.WorkspaceBean
import javax.inject.Inject

/**
 * State of the workspace list: the filter (sort and selection), the search mode and the typed
 * query, and the pages of workspaces they select, loaded through the listing API 30 at a time.
 */
class WorkspaceViewModel @Inject constructor(private val api: ListingLoader) : ViewModel() {

    val filter = MutableLiveData<WorkspaceFilter>()
    val searchMode = MutableLiveData(false)
    val searchQuery = MutableLiveData<String?>()
    private var scrollRestored = false

    // The filter with the typed query, if any, in place of its own.
    private val listing = MediatorLiveData<WorkspaceFilter>().apply {
        addSource(filter) { value = withQuery(it, searchQuery.value) }
        addSource(searchQuery) { query -> filter.value?.let { value = withQuery(it, query) } }
    }

    val pagingData: LiveData<PagingData<WorkspaceBean>> = listing.switchMap { current ->
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            PageKeyedWorkspaceDataSource(api, current.selection, current.sort, current.query)
        }.liveData.cachedIn(viewModelScope)
    }

    private fun withQuery(filter: WorkspaceFilter, query: String?): WorkspaceFilter =
        if (query.isNullOrBlank()) filter else filter.copy(query = query)

    /** A sort or selection other than the list's initial one (recently updated, all). */
    fun isFilterActive(): Boolean {
        val current = filter.value ?: return false
        return current.sort != DEFAULT_SORT || current.selection != DEFAULT_SELECTION
    }

    fun isScrollRestored(): Boolean = scrollRestored

    fun setScrollRestored(restored: Boolean) {
        scrollRestored = restored
    }

    /** A click on the search bar opens the search mode. */
    fun onContainerClicked() {
        searchMode.value = true
    }

    private companion object {
        const val PAGE_SIZE = 30
        const val DEFAULT_SORT = "recentlyupdated"
        const val DEFAULT_SELECTION = "all"
    }
}
