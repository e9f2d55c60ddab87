/*
 * Runs a person search as LiveData: each call builds a new SearchPersonRepository with its own
 * SearchPersonParser, then hands that repository's LiveData to a NetworkOnlyBoundResource and
 * returns the result.
 */
package person.search

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import com.garrinix.screens.admin.walkin.search.data.SearchPersonApiModel

class SearchPersonLoader(
    private val appExecutors: AppExecutors,
) {

    fun searchPeople(query:String): LiveData<Resource2<SearchPersonApiModel>> {
        return object : NetworkOnlyBoundResource<SearchPersonApiModel>() {
            override fun createCall(): LiveData<Resource<SearchPersonApiModel>> {
                return SearchPersonRepository(
                    appExecutors,
                    SearchPersonParser()
                ).search(query)
            }
        }.result
    }
}
