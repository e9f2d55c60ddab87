/*
 * Wraps three remote calls as LiveData of ApiResource: a Boolean eligibility check, a
 * ToShareWithApiResponseBean fetched for an InterestSearchRequest, and a Boolean result for
 * posting a share body. Each method builds a new NetworkOnlyBoundResource whose createCall
 * constructs the matching repository with the shared appExecutors, and then returns that
 * resource's result LiveData.
 */
package app.share

import androidx.lifecycle.LiveData
import app.core.ApiResource
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.metime.request.InterestSearchRequest
import app.share2.BooleanParser
import app.share2.CanEmailGroupMembersRepository
import app.share2.ShareEmailRepository
import app.share2.ToShareWithParser
import app.share2.ToShareWithRepository
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseBean

class ShareRepository(private val appExecutors: AppExecutors) {
    /**
     * Each call creates a new repository and resource instance; appExecutors is the only object
     * passed in from this class.
     */
    fun fetchShareEligibility(): LiveData<ApiResource<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean?>> {
                return CanEmailGroupMembersRepository(appExecutors, BooleanParser()).canEmailGroupMembers()
            }
        }.getResult()
    }

    fun shareWithUsers(toShareWithApiRequestBean: InterestSearchRequest): LiveData<ApiResource<ToShareWithApiResponseBean>> {
        return object : NetworkOnlyBoundResource<ToShareWithApiResponseBean>() {
            override fun createCall(): LiveData<Resource<ToShareWithApiResponseBean?>> {
                // The request bean is captured by the anonymous object and passed on when
                // createCall runs.
                return ToShareWithRepository(appExecutors, ToShareWithParser()).getToShareWith(
                    toShareWithApiRequestBean
                )
            }
        }.getResult()
    }

    fun submitShareRequest(postBody: String): LiveData<ApiResource<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                // postBody is handed to the repository unchanged.
                return ShareEmailRepository(appExecutors).postShare(postBody)
            }
        }.getResult()
    }
}
