/*
 * Builds a Paging 3 Flow of filter options whose pages come from the checklist filter service.
 */
package app.checklist2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garrinix.screens.filter.newFilter.data.FilterOption
import kotlinx.coroutines.flow.Flow

class ChecklistFilterPagerProvider(
    private val checklistFilterRepository: ChecklistFilterApiService,
) {
    fun pagingData(postBody : String): Flow<PagingData<FilterOption>> {
        return Pager (
            config = PagingConfig(pageSize = 5),
            pagingSourceFactory = { ChecklistFilterPagingSource(checklistFilterRepository,postBody) },
        ).flow
    }
}
