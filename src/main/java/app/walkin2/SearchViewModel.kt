/*
 * Turns query text into search results. Each new query value is switch-mapped to a new source, and
 * the previous source is dropped, so only the latest query's results reach observers.
 */
package app.walkin2

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.LiveDataUtils
import app.core.Resource2
import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel
import javax.inject.Inject
import person.search.SearchPersonLoader

class SearchViewModel @Inject
constructor(private val repository: SearchPersonLoader) : ViewModel() {

    private val queryLiveData: MutableLiveData<String> = MutableLiveData()
    private val resultsLiveData: LiveData<Resource2<SearchPersonApiModel>>

    val query: MutableLiveData<String>
        get() = queryLiveData

    val results: LiveData<Resource2<SearchPersonApiModel>>
        get() = resultsLiveData

    init {
        resultsLiveData = queryLiveData.switchMap { input -> this.search(input) }
    }

    private fun search(query: String): LiveData<Resource2<SearchPersonApiModel>> {
        // Only queries longer than two characters reach the loader: "abc" searches, "ab" gets
        // LiveDataUtils.absent() instead.
        return if (query.length > 2) {
            repository.searchPeople(query)
        } else LiveDataUtils.absent()
    }
}
