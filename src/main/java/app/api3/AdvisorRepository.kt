/*
 * Removes an advisor for a target person by sending an HTTP DELETE whose URL ends in the user id,
 * and reports success as LiveData of a Boolean Resource. Each removeAdvisor call builds a new
 * anonymous ComputableLiveData. Its compute issues the request through the inherited sendRequest
 * and turns onSuccess or onError into a Resource.
 */
package app.api3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource

class AdvisorRepository(private val appExecutors: AppExecutors) : SabaMobileRequest() {

    private val urlPrefix = "/Acme/api/platform/mobile/advisor?targetPersonId="

    fun removeAdvisor(userId: String)  : LiveData<Resource<Boolean>> {
        return object : ComputableLiveData<Resource<Boolean>>(appExecutors) {

            override fun compute(): Resource<Boolean> {
                var result : Resource<Boolean> = Resource.error(Throwable("errorMessage"))
                // userId is appended without encoding as the targetPersonId query value, so an id
                // of 42 yields advisor?targetPersonId=42; no body is sent.
                sendRequest(urlPrefix + userId,
                        "DELETE",
                        null,
                        null,
                        null,
                        null,
                        "application/json",
                        true,
                        null,
                        null,
                        false,
                        true,
                        object : ApiCallback {
                            override fun onSuccess(response: String) {
                                result = Resource.success(true)
                            }

                            override fun onError(t: Throwable) {
                                result = Resource.error(t)
                            }
                        }
                )

                return result
            }
        }.liveData
    }
}
