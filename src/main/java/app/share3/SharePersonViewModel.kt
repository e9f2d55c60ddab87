/*
 * Runs person search and share submission through SharePersonRepository. Setting query reruns
 * searchPeople through switchMap, and results follows only the LiveData for the latest query.
 * share passes an already built JSON string through unchanged.
 */
package app.share3

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.LiveDataUtils
import app.core.Resource2
import com.garrinix.screens.workspace.share.data.SharePersonApiModel
import share.repository.SharePersonRepository

class SharePersonViewModel(
    private val repository: SharePersonRepository
) : ViewModel() {

    val query = MutableLiveData<String>()

    /**
     * Each new query value replaces the previous search's LiveData, so results from an older query
     * are no longer delivered.
     */
    val results: LiveData<Resource2<SharePersonApiModel>> = query.switchMap {
        searchPeople(it)
    }

    // Only queries longer than two characters hit the repository
    private fun searchPeople(query: String): LiveData<Resource2<SharePersonApiModel>> = if (query.length > 2) {
        repository.searchPersons(query)
    } else {
        // For a query of two characters or fewer, e.g. "ab", the repository is not called.
        LiveDataUtils.absent()
    }

    fun share(data: String): LiveData<Resource2<String>> = repository.fetchPersonData(data)
}
