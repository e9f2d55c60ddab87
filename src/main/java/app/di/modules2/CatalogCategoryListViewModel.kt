/*
 * Combines the search text and the numeric sort id into one flow; whenever either changes, the
 * repository is asked for category pages with the matching sort key appended.
 */
package app.di.modules2

import androidx.lifecycle.ViewModel
import app.inject.client.CatalogRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class CatalogCategoryListViewModel(private val repository: CatalogRepository): ViewModel() {
    val searchQuery = MutableStateFlow("")
    val sortType = MutableStateFlow(0)

    init {
        // 102 is the name A-Z sort key
        sortType.value = 102
    }

    fun getCategoryResults() = searchQuery.combine(sortType) { filterText, sortType ->
        repository.categoryPages(filterText + "&sortBy=${FilterDataSource.sortKeys[sortType]}")
    }
}
