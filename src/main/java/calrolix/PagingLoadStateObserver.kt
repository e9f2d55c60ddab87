/*
 * Collects a presenter's load states in the view model's scope, passing each to a collector that
 * updates the shared loading-state flow.
 */
package calrolix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataPresenter
import androidx.paging.ItemSnapshotList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun <T : Any> ViewModel.observePagingLoadState(pagingDataPresenter: PagingDataPresenter<T>, snapshotList: MutableStateFlow<ItemSnapshotList<T>>, pagingLoadState: MutableStateFlow<PagingDataLoadingStates>) {
    viewModelScope.launch {
        // This collection runs until viewModelScope is cancelled.
        pagingDataPresenter.loadStateFlow.collect(PagingLoadStateCollector(snapshotList , pagingLoadState))
    }
}
