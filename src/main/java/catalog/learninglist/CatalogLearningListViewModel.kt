/*
 * Holds the catalog list's search text and type filter as state flows, and turns each pair of
 * values into a new paged stream from the repository. Any change to either flow emits a fresh
 * inner Flow of PagingData, so collectors get one stream per query/filter combination.
 */
package catalog.learninglist

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.inject.client.LearningRepository
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel.LearningModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class CatalogLearningListViewModel(private val repository: LearningRepository) : ViewModel() {

    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val filter: MutableStateFlow<String> = MutableStateFlow<String>("")
    var isLoading = false

    /**
     * An empty filter and "all" both mean that no filter parameter is sent.
     */
    val isAllFilter:Boolean
        get() = filter.value.isEmpty() || filter.value=="all"


    fun getLearningList(): Flow<Flow<PagingData<LearningModel>>> {
        return combine(
            searchQuery,
            filter
        ) { query, filter ->
             isLoading=false
            // Uses a page size of 20. A real filter is appended to the query text. Example: query
            // "java" and filter "course" become "java&filter=course". isAllFilter reads the filter
            // property's current value, not the lambda parameter.
            repository.learningPages(20,
                if (isAllFilter) query else("$query&filter=$filter")
            )
        }
    }
}
