/*
 * Wraps three network requests, each in an anonymous NetworkOnlyBoundResource whose createCall
 * returns that request's LiveData, and hands the resource's asLiveData back to the caller. Every
 * request object gets the shared AppExecutors, and postData is passed through unchanged.
 */
package app.myteam.filter

import androidx.lifecycle.LiveData

import app.core.ApiResource
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource

import app.bramelia.network.GlobalSearchCatalogRequest
import app.bramelia.network.HeldLearningEventRequest
import app.bramelia.network.MandatoryLearningListRequest

import com.garrinix.screens.myteam.bramelia.data.LearningBean

class LearningRepository(private val appExecutors: AppExecutors) {
    fun fetchTeamOrderList(postData: String): LiveData<ApiResource<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return HeldLearningEventRequest(appExecutors).postHeldLearningEvent(postData)
            }
        }.asLiveData
    }

    fun fetchFilterOptions(postData: String): LiveData<ApiResource<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return MandatoryLearningListRequest(appExecutors).postMandatoryList(postData)
            }
        }.asLiveData
    }

    /**
     * Works like the two methods above, except that the result type is LearningBean rather than a
     * raw String and sortBy is sent to searchCatalog ahead of postData.
     */
    fun fetchLearningsSorted(sortBy:String,postData: String): LiveData<ApiResource<LearningBean>> {
        return object : NetworkOnlyBoundResource<LearningBean>() {
            override fun createCall(): LiveData<Resource<LearningBean>> {
                return GlobalSearchCatalogRequest(appExecutors).searchCatalog(sortBy, postData)
            }
        }.asLiveData
    }
}
