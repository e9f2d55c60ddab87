/*
 * Offers person search and person-data sharing as LiveData. Each method builds an anonymous
 * NetworkOnlyBoundResource whose createCall gets its LiveData from a sharing repository, then
 * returns getResult(). The AppExecutors given to the constructor is handed to every
 * sub-repository.
 */
package share.repository

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.sharing.SharePersonParser
import app.sharing.SharePersonSearchRepository
import app.sharing.SharePersonShareRepository
import com.garrinix.screens.workspace.share.data.SharePersonApiModel

class SharePersonRepository(private val appExecutors: AppExecutors) {

    /**
     * search persons matching [query]
     */
    fun searchPersons(query: String): LiveData<Resource2<SharePersonApiModel>> {
        return object : NetworkOnlyBoundResource<SharePersonApiModel>() {
            override fun createCall(): LiveData<Resource<SharePersonApiModel>> {
                // A new search repository and parser are built on each createCall, so no
                // repository instance is kept between searches.
                val searchRepository = SharePersonSearchRepository(appExecutors = appExecutors,
                        parser = SharePersonParser())
                // query is captured from the enclosing call and passed on unchanged.
                return searchRepository.searchPersons(query = query)
            }
        }.getResult()
    }


    fun fetchPersonData(data: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // data goes to shareData unchanged, and the result is delivered as a plain String.
                return SharePersonShareRepository(appExecutors = appExecutors)
                        .shareData(data)
            }
        }.getResult()
    }
}
