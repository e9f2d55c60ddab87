/*
 * Turns each combined paging load state into a PagingDataLoadingStates value written to a shared
 * state flow, using the current snapshot size to tell loading, empty, failed-first-load and
 * displayable cases apart. The snapshot flow is only read here, so its size reflects whatever was
 * last written to it before each emit.
 */
package calrolix

import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import app.contenttype.MessageLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PagingLoadStateCollector<T: Any> (private val snapshotList: MutableStateFlow<ItemSnapshotList<T>>, private val pagingLoadState: MutableStateFlow<PagingDataLoadingStates> ) : FlowCollector<CombinedLoadStates?> {
    override suspend fun emit(value: CombinedLoadStates?) {
        handleLoadState(value)
    }

    suspend fun handleLoadState(
        loadStates: CombinedLoadStates?,
    ) {
        // A null state counts as not loading; this reads the source refresh rather than the merged
        // one.
        val loading = loadStates?.source?.refresh is LoadState.Loading
        // True only when refresh finished, no items exist and append hit its end; refresh
        // NotLoading with append not at its end stays false.
        val isListEmpty =
            loadStates?.refresh is LoadState.NotLoading && snapshotList.value.size == 0
                    && loadStates.append.endOfPaginationReached
        // An error while items are already present leaves this false.
        val isInitialError =
            loadStates?.refresh is LoadState.Error && snapshotList.value.size == 0
        // Needs the source refresh finished and at least one item, so a refresh that is still
        // loading hides the list.
        val showList = loadStates?.source?.refresh is LoadState.NotLoading
                && snapshotList.value.size > 0
        MessageLogger.log("CalroLixViewModel -> (observePagingLoadState) isLoading  : $loading")
        MessageLogger.log("CalroLixViewModel -> (observePagingLoadState) isListEmpty  : $isListEmpty")
        MessageLogger.log("CalroLixViewModel -> (observePagingLoadState) isInitialError  : $isInitialError")
        MessageLogger.log("CalroLixViewModel -> (observePagingLoadState) canShowList  : $showList")
        MessageLogger.log("CalroLixViewModel -> (observePagingLoadState) list size : ${snapshotList.value.size}")
        // The whole value is replaced on each emit, so all four flags always come from the same
        // load state.
        pagingLoadState.value = PagingDataLoadingStates(
            isLoading = loading,
            isListEmpty = isListEmpty,
            isInitialError = isInitialError,
            canShowList = showList
        )
    }
}
